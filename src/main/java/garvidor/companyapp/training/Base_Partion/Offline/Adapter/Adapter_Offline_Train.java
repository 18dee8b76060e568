/*
 * Binds training records to item_offline_train rows with a square image sized from the screen
 * width, the title and the file count. A tap on ll_click starts Act_Offline_Course with the
 * training's uuid and title. setData swaps the whole list and redraws every row.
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
import garvidor.companyapp.training.Base_Partion.Offline.Act_Offline_Course;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;

/**
 * Rows of the trainings the user has downloaded files of (title, image, number of files). A tap
 * opens the training's downloaded courses.
 */
public class Adapter_Offline_Train extends RecyclerView.Adapter<Adapter_Offline_Train.ItemViewHolder> {
    private final Context context;
    /**
     * Screen width in pixels, and each row's image side is a quarter of it.
     */
    private final int width;
    private final ClsSharedPreference sharedPreference;
    /**
     * Starts empty so getItemCount returns 0 before setData.
     */
    private List<Obj_Data> listinfo = new ArrayList<>();

    /**
     * width is the screen width; the image takes a quarter of it.
     */
    public Adapter_Offline_Train(Context context, int width) {
        this.context = context;
        this.width = width;
        sharedPreference = new ClsSharedPreference(context);
    }

    public void setData(List<Obj_Data> list) {
        // Kept by reference, and a null list makes getItemCount throw.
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
        View view = LayoutInflater.from(context).inflate(R.layout.item_offline_train, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        final Obj_Data train = listinfo.get(position);
        // Both sides are set to width / 4 with integer division, so the image is square. A width
        // of 1080 gives 270 by 270, and 1081 also gives 270.
        ViewGroup.LayoutParams params = holder.image.getLayoutParams();
        params.width = width / 4;
        params.height = width / 4;
        // Applied on every bind so recycled rows get the same size, and setLayoutParams makes the
        // view lay out again with it.
        holder.image.setLayoutParams(params);
        Glide.with(context)
                .load(sharedPreference.get_file_url() + train.getImagePath())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_placholder)
                .dontAnimate()
                .into(holder.image);
        holder.title.setText(train.getTitle());
        // getCount is joined to a fixed label after a space, without number formatting.
        holder.countFile.setText(train.getCount() + " فایل");
        // Only ll_click takes the tap, not the whole row.
        holder.clickLayout.setOnClickListener(v -> {
            Intent intent = new Intent(context, Act_Offline_Course.class);
            // The training uuid and title go under uuid_training and train_name.
            intent.putExtra("uuid_training", train.getUuid());
            intent.putExtra("train_name", train.getTitle());
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }
}
