/*
 * Binds course records to item_offline_course rows. Each row loads the course image from the
 * file-server base plus its path and shows the title and file count. A tap on the ll_click layout
 * starts Act_Offline_File with the course's uuid and title. setData swaps the whole list and
 * redraws every row.
 */
package garvidor.companyapp.training.Base_Partion.Offline.Adapter;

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
import garvidor.companyapp.training.Base_Partion.Offline.Act_Offline_File;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;

/**
 * Rows of the courses of one training the user has downloaded files of (title, image, number of
 * files). A tap opens the course's downloaded files.
 */
public class Adapter_Offline_Course extends RecyclerView.Adapter<Adapter_Offline_Course.ItemViewHolder> {
    private final Context context;
    private final ClsSharedPreference sharedPreference;
    /**
     * Starts empty so getItemCount returns 0 before setData is called.
     */
    private List<Obj_Data> listinfo = new ArrayList<>();

    public Adapter_Offline_Course(Context context) {
        this.context = context;
        sharedPreference = new ClsSharedPreference(context);
    }

    /**
     * The list is kept by reference, not copied, and passing null makes getItemCount throw.
     */
    public void setData(List<Obj_Data> list) {
        listinfo = list;
        // notifyDataSetChanged rebinds every row, since the adapter tracks no per-item changes.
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
        final Obj_Data course = listinfo.get(position);
        Glide.with(context)
                .load(sharedPreference.get_file_url() + course.getImagePath())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_placholder)
                .dontAnimate()
                .into(holder.image);
        holder.title.setText(course.getTitle());
        // getCount is joined to a fixed label after a space, with no number formatting.
        holder.countFile.setText(course.getCount() + " فایل");
        // Only the ll_click layout takes the tap, not the whole item view, so that layout's bounds
        // set the clickable area.
        holder.clickLayout.setOnClickListener(v -> {
            Intent intent = new Intent(context, Act_Offline_File.class);
            // The course uuid and title go under uuid_course and course_name.
            intent.putExtra("uuid_course", course.getUuid());
            intent.putExtra("course_name", course.getTitle());
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }
}
