/*
 * Each page is a FrameLayout wrapping the ImageView, because the FrameLayout is what applies the
 * image's margins. The image is center-cropped and then rounded, with the corner radius equal to
 * that margin. The value given to Glide is an Integer for offline pages and a URL string
 * otherwise, and that same type check decides whether a click listener is set.
 */
package garvidor.companyapp.training.Slider;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Slider;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

/**
 * Pages of the home page's top slider, with rounded corners and a margin around each image. With
 * type "offline" each cover holds a drawable id and pages are not clickable (as in
 * AdapterPager_Slider); otherwise the cover is loaded after the stored file URL and a tap opens the
 * slide's target through Global.IntentMain.
 */
public class ImageSlideAdapter_round extends PagerAdapter {
    private final Context context;
    private final List<Obj_Slider> listinfo;
    private final String type;
    private final ClsSharedPreference sharedPreference;

    public ImageSlideAdapter_round(Context context, List<Obj_Slider> listinfo, String type) {
        this.context = context;
        this.listinfo = listinfo;
        this.type = type;
        this.sharedPreference = new ClsSharedPreference(context);
    }

    @Override
    public int getCount() {
        return listinfo.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        final Obj_Slider slider = listinfo.get(position);
        // One dimension in pixels serves as both the inset and the corner radius. For example, a
        // padding_medium of 16 px gives a 16 px margin on every side and 16 px corners.
        int margin = (int) context.getResources().getDimension(R.dimen.padding_medium);
        ImageView imageView = new ImageView(context);
        // FrameLayout.LayoutParams are needed because the image's parent is the FrameLayout page,
        // and that parent is what honours the margins.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.setMargins(margin, margin, margin, margin);
        imageView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        FrameLayout page = new FrameLayout(context);
        page.addView(imageView);

        // In offline mode getCover() must parse as an int, or Integer.valueOf throws
        // NumberFormatException. Passing an Integer makes Glide load it as a resource id rather
        // than as a path.
        Object source = "offline".equals(type)
                ? Integer.valueOf(slider.getCover())
                : sharedPreference.get_file_url() + slider.getCover();
        // The crop is done inside Glide before the rounding, so the corners are cut on the area
        // that is actually shown. Rounding first and then cropping would cut the rounded corners
        // off.
        Glide.with(context)
                .load(source)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_placholder_large)
                .transform(new CenterCrop(), new RoundedCorners(margin))
                .dontAnimate()
                .into(imageView);
        if (!"offline".equals(type)) {
            imageView.setOnClickListener(v -> ((Global) context.getApplicationContext()).IntentMain(context,
                    slider.getFile().getType(), slider.getAction_type(), slider.getTarget(), slider.getAction_uuid(), slider.getFile().getPath()));
        }
        // The wrapper page is added and returned, not the ImageView, so isViewFromObject and
        // destroyItem work on the FrameLayout.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
