/*
 * Binds rows that each show an image, a title and a bookmark count. Tapping a row starts the
 * activity class given to the constructor with the row's uuid and title under the two given extra
 * keys. Because the target and keys are constructor arguments, the same adapter can serve more
 * than one level of the bookmark screens. Images load through Glide from the stored file base URL.
 */
package garvidor.companyapp.training.Base_Partion.Fav_File.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;

/**
 * Rows of the trainings or courses that have bookmarked files (title, image, number of
 * bookmarks). A tap opens the next screen with the row's uuid and title under the given extras.
 */
public class Adapter_FenteTro_Group extends RecyclerView.Adapter<Adapter_FenteTro_Group.ItemViewHolder> {
    private final Context context;
    /**
     * The target activity and the two extra keys are fixed at construction and shared by every
     * row.
     */
    private final Class<?> next;
    private final String uuidExtra, titleExtra;
    /**
     * Built once here and read for the file base URL on every bind.
     */
    private final ClsSharedPreference sharedPreference;
    private List<Obj_Data> listinfo = new ArrayList<>();

    public Adapter_FenteTro_Group(Context context, Class<?> next, String uuidExtra, String titleExtra) {
        this.context = context;
        this.next = next;
        this.uuidExtra = uuidExtra;
        this.titleExtra = titleExtra;
        sharedPreference = new ClsSharedPreference(context);
    }

    public void setData(List<Obj_Data> list) {
        // Stored by reference and must be non-null for getItemCount. Every row is then redrawn.
        listinfo = list;
        notifyDataSetChanged();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout clickLayout;
        public ImageView image;
        public TextView title;
        public TextView countFile;

        public ItemViewHolder(@NonNull View view) {
            super(view);
            clickLayout = view.findViewById(R.id.ll_click);
            image = view.findViewById(R.id.iv_image);
            title = view.findViewById(R.id.tv_title);
            countFile = view.findViewById(R.id.tv_count_file);
        }
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_offline_course, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        final Obj_Data group = listinfo.get(position);
        // The URL is the base URL and the image path joined with no separator. For example, base
        // "B/" and path "x.png" give "B/x.png", and a null path ends the URL in "null".
        // DiskCacheStrategy.ALL caches both the source and resized images, the placeholder shows
        // while loading, and dontAnimate turns off the crossfade.
        Glide.with(context)
                .load(sharedPreference.get_file_url() + group.getImagePath())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_placholder)
                .dontAnimate()
                .into(holder.image);
        holder.title.setText(group.getTitle());
        // The count is followed by a space and a suffix. A count of 3 gives "3 " plus the suffix.
        holder.countFile.setText(group.getCount() + " نشان");
        holder.clickLayout.setOnClickListener(v -> {
            // The listener builds its intent at tap time from the row object captured at bind.
            Intent intent = new Intent(context, next);
            intent.putExtra(uuidExtra, group.getUuid());
            intent.putExtra(titleExtra, group.getTitle());
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }
}
