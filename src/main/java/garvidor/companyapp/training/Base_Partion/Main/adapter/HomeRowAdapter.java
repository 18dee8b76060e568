package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;

/**
 * The rows of a home section. With type "offline" each image holds a drawable id and rows show only
 * the image; otherwise rows show image and title, and a tap opens the row's page. Each section says
 * its layout, image view, and what a row shows and opens.
 */
public abstract class HomeRowAdapter<T> extends RecyclerView.Adapter<HomeRowAdapter.ViewHolder> {
    protected Context context;
    private String type;
    private int layout, imageId;
    private List<T> listinfo;
    private ClsSharedPreference sharedPreference;

    HomeRowAdapter(Context context, String type, int layout, int imageId) {
        this.context = context;
        this.type = type;
        this.layout = layout;
        this.imageId = imageId;
        this.sharedPreference = new ClsSharedPreference(context);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView title;

        ViewHolder(@NonNull View view, int imageId) {
            super(view);
            image = view.findViewById(imageId);
            title = view.findViewById(R.id.tv_title);
        }
    }

    public void setData(List<T> listinfo) {
        this.listinfo = listinfo;
    }

    /** The row's image path on the file server, or its drawable id for "offline". */
    abstract String image(T item);

    abstract String title(T item);

    /** The page a tap on the row opens. */
    abstract Intent open(T item);

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false), imageId);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        T item = listinfo.get(position);
        if ("offline".equals(type)) {
            holder.image.setImageResource(Integer.valueOf(image(item)));
            return;
        }
        Glide.with(context)
                .load(sharedPreference.get_file_url() + image(item))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_placholder)
                .dontAnimate()
                .into(holder.image);
        holder.title.setText(title(item));
        holder.itemView.setOnClickListener(v -> context.startActivity(open(item)));
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }
}
