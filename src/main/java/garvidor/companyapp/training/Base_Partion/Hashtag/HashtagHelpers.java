// Helpers that Adapter_List_Files_Caret and Fragment_SingleTextPostHashtag share; it holds only the
// methods the code calls.
package garvidor.companyapp.training.Base_Partion.Hashtag;

import android.content.Intent;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Data;

public final class HashtagHelpers {

    private HashtagHelpers() {
    }

    /**
     * One step of copying a list: puts source's item at from into target at index, and returns the
     * next index, from + step.
     */
    public static int copyItem(List<String> source, int from, ArrayList<String> target, int index, int step) {
        target.add(index, source.get(from));
        return from + step;
    }

    /** The file's size in bytes; a missing or non-numeric size throws. */
    public static long fileSize(Obj_Data data) {
        return Long.parseLong(data.getFile().getSize());
    }

    /** Rounds the image's corners with the radius in pixels. */
    public static <T> RequestBuilder<T> roundCorners(int radius, RequestBuilder<T> builder) {
        return builder.transform(new RoundedCorners(radius));
    }

    /** Starts loading the item's image; builder already holds the file URL. */
    public static RequestBuilder<Drawable> loadImage(Obj_Data data, StringBuilder builder, RequestManager manager) {
        return manager.load(builder.append(data.getImagePath()).toString());
    }

    /**
     * Puts the image viewer's count and position extras: countKey gets the number of urls and
     * positionKey the tapped position.
     */
    public static void putImageExtras(List<String> urls, Intent intent, String countKey, String positionKey, int position) {
        intent.putExtra(countKey, urls.size());
        intent.putExtra(positionKey, position);
    }
}
