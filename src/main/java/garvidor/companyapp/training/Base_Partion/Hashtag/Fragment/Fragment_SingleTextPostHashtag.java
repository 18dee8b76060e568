/*
 * Shows one Obj_Message as a title and a rich-text body, and routes taps on media inside the body
 * to a video player or an image gallery. The message must be given through setMessage before
 * onCreateView runs; without it the inflated layout is returned with nothing filled in.
 * newInstance attaches an empty argument bundle, so the message lives only in the field and is not
 * restored from arguments.
 */
package garvidor.companyapp.training.Base_Partion.Hashtag.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.Hashtag.HashtagHelpers;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Carets;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Message;
import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.Component.RichText;
import garvidor.companyapp.training.R;

public class Fragment_SingleTextPostHashtag extends Fragment {
    private FragmentActivity continst;
    public CustomTextView postTitle;
    public RichText content;
    private Obj_Message message;
    private Adapter_Carets adapter_carets;

    /**
     * The bundle carries no values; callers pass the message through setMessage instead.
     */
    public static Fragment_SingleTextPostHashtag newInstance() {
        Bundle bundle = new Bundle();
        Fragment_SingleTextPostHashtag f = new Fragment_SingleTextPostHashtag();
        f.setArguments(bundle);
        return f;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.single_text_post_hashtag, container, false);
        this._bindViews(view);

        // The host activity is kept here so the image click listener can start activities later.
        continst = getActivity();
        // With no message, the layout is returned before any text or listener is set.
        if (getMessage() == null) {
            return view;
        }

            // The description is rendered as rich text; the listener receives every media URL
            // found in it and the index of the one tapped.
            content.setRichText(getMessage().getDescription(), new RichText.OnRichTextImageClickListener() {
            @Override
            public void imageClicked(List<String> imageUrls, int position) {
                // An ArrayList is built because putStringArrayListExtra accepts only that type;
                // the loop's next index comes from copyItem's return value.
                ArrayList<String> tempListPhotos = new ArrayList<>();
                // fills tempListPhotos from imageUrls
                for (int a = 0; a < imageUrls.size(); a = HashtagHelpers.copyItem(imageUrls, a, tempListPhotos, a, 1)) ;

                // A URL carrying the "ThisIsVideo" marker is treated as video: the marker is
                // removed to form file_name and type 1 is sent to the player.
                if (imageUrls.get(position).contains("ThisIsVideo")) {
                    Intent intent_main = new Intent(continst, Act_VideoPlayer.class);
                    intent_main.putExtra("file_name", imageUrls.get(position).replace("ThisIsVideo", ""));
                    intent_main.putExtra("type", 1);
                    continst.startActivity(intent_main);
                } else {
                    // Any other URL opens the gallery with count and position extras set by the
                    // helper, plus the full URL list under img_url.
                    Intent MyIntent = new Intent(continst, Act_ShowPic_adpter.class);
                    HashtagHelpers.putImageExtras(imageUrls, MyIntent, "img_count", "img_position", position);
                    MyIntent.putStringArrayListExtra("img_url", tempListPhotos);
                    continst.startActivity(MyIntent);
                }
            }
        });

        // Title is set only on the path where a message exists.
        postTitle.setText(getMessage().getTitle());
        return view;
    }

    public Obj_Message getMessage() {
        return message;
    }

    public void setMessage(Obj_Message message) {
        this.message = message;
    }


    private void _bindViews(View view) {
        this.postTitle = view.findViewById(R.id.tv_post_title);
        this.content = view.findViewById(R.id.tv_Content);
        RecyclerView list = view.findViewById(R.id.rv_hashtag);
    }
}
