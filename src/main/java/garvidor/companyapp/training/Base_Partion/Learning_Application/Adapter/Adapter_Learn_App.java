/*
 * Binds a list of Obj_Data items into learning cards in a RecyclerView: each card shows a title, a
 * rich-text description and a thumbnail loaded with Glide from the stored file base URL. Tapping
 * the card or its play icon opens Act_VideoPlayer with the item's file URL. Tapping media inside
 * the description opens either the video player or Act_ShowPic_adpter. The item list comes from
 * setData and must be set before the view asks for a count. On card taps the context is used both
 * to start activities and, cast to Activity, to set transitions.
 */
package garvidor.companyapp.training.Base_Partion.Learning_Application.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.RichText;
import garvidor.companyapp.training.R;

public class Adapter_Learn_App extends RecyclerView.Adapter<Adapter_Learn_App.ItemViewHolder> {

    private Context continst;
    /**
     * Null until setData is called; getItemCount and onBindViewHolder read it directly.
     */
    private List<Obj_Data> listinfo;
    private ClsSharedPreference sharedPreference;
    /**
     * Reference size in pixels from which setViewItem derives the thumbnail height and the play
     * icon size.
     */
    private int sizeScreen;

    public Adapter_Learn_App(Context continst, int sizeScreen) {

        this.continst = continst;
        this.sizeScreen = sizeScreen;
        sharedPreference = new ClsSharedPreference(continst);

    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(continst).inflate(R.layout.item_learn_app, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, final int position) {
        holder.titleView.setText(listinfo.get(position).getTitle());
        // The callback gets the description's media list and the tapped index. Entries holding the
        // ThisIsVideo marker go to the video player; the rest go to the image viewer along with
        // the whole list.
        holder.contentView.setRichText(listinfo.get(position).getDescription(), (images, index) -> {
            // Copied into an ArrayList because putStringArrayListExtra accepts only that type.
            ArrayList<String> theImageOrVideosList = new ArrayList<>();
            for (String s : images) {
                theImageOrVideosList.add(s);
            }
            if (images.get(index).contains("ThisIsVideo")) {
                Intent inVideo = new Intent(continst, Act_VideoPlayer.class);
                // The marker is stripped and the remainder is passed as it is, without the base
                // file URL that the card taps prepend.
                inVideo.putExtra("file_name", images.get(index).replace("ThisIsVideo", ""));
                inVideo.putExtra("type", 1);
                continst.startActivity(inVideo);
            } else {

                Intent i = new Intent(continst, Act_ShowPic_adpter.class);
                // img_count is the full list size, videos included, and img_position is the tapped
                // index into that same list.
                i.putExtra("img_count", images.size());
                i.putExtra("img_position", index);
                i.putStringArrayListExtra("img_url", theImageOrVideosList);
                continst.startActivity(i);
            }
        });
        // Thumbnail URL is the stored file base URL followed by the item's image path.
        Glide.with(continst).load(sharedPreference.get_file_url() + listinfo.get(position).getImagePath())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_placholder_large)
                .dontAnimate()
                .into(holder.imageView);

        // The listener captures the position passed to this bind. The card and play icon listeners
        // launch identical intents.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent inVideo = new Intent(continst, Act_VideoPlayer.class);
                inVideo.putExtra("file_name", sharedPreference.get_file_url() + listinfo.get(position).getFile().getPath());
                inVideo.putExtra("type", 1);
                continst.startActivity(inVideo);
                ((Activity) continst).overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
            }
        });
        holder.playView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent inVideo = new Intent(continst, Act_VideoPlayer.class);
                inVideo.putExtra("file_name", sharedPreference.get_file_url() + listinfo.get(position).getFile().getPath());
                inVideo.putExtra("type", 1);
                continst.startActivity(inVideo);
                ((Activity) continst).overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
            }
        });
        // Resizes this holder's thumbnail and play icon on every bind; see setViewItem.
        setViewItem(holder);
    }

    /**
     * Returns the same list reference stored by setData, not a copy.
     */
    public List<Obj_Data> getData() {
        return listinfo;
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    /**
     * Stores the given list reference as is; no notify call is made here.
     */
    public void setData(List<Obj_Data> items) {
        listinfo = items;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;
        public ImageView playView;
        public TextView titleView;
        public RichText contentView;
        public RelativeLayout itemLayout;


        public ItemViewHolder(View itemView) {
            super(itemView);

            // A failed lookup cast is printed and swallowed, leaving any fields not yet assigned
            // as null.
            try {
                _bindViews(itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void _bindViews(View r) {
            imageView = (ImageView) r.findViewById(R.id.ivImg);
            playView = (ImageView) r.findViewById(R.id.ivPlay);
            titleView = (TextView) r.findViewById(R.id.tvtitle);
            contentView = (RichText) r.findViewById(R.id.tvContent);
            itemLayout = (RelativeLayout) r.findViewById(R.id.rlItem);
        }
    }

    /**
     * Sizes come from integer division of sizeScreen. With 1080, the thumbnail becomes 360 px tall
     * and the play icon a 108 x 108 px square. The thumbnail width keeps its layout value.
     */
    public void setViewItem(ItemViewHolder viewHolder) {
        ViewGroup.LayoutParams params1 = viewHolder.imageView.getLayoutParams();
        params1.height = sizeScreen / 3;
        viewHolder.imageView.setLayoutParams(params1);

        ViewGroup.LayoutParams params2 = viewHolder.playView.getLayoutParams();
        params2.height = sizeScreen / 10;
        params2.width = sizeScreen / 10;
        viewHolder.playView.setLayoutParams(params2);

    }

}
