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

import garvidor.companyapp.training.Base_Partion.Forum.Model.Obj_Category;
import garvidor.companyapp.training.Base_Partion.Category_SIngle.Act_Category_Single;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;

/**
 * The home page's categories. With type "offline" each image holds a drawable id and rows show
 * only the image; otherwise rows show image and title, and a tap opens the category.
 */
public class Adapter_Category extends RecyclerView.Adapter<Adapter_Category.ViewHolder> {
    private Context context;
    private String type;
    private List<Obj_Category> listinfo;
    private ClsSharedPreference sharedPreference;

    public Adapter_Category(Context context, String type) {
        this.context = context;
        this.type = type;
        this.sharedPreference = new ClsSharedPreference(context);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView title;

        public ViewHolder(@NonNull View view) {
            super(view);
            _bindViews(view);
        }

        private void _bindViews(View view) {
            image = view.findViewById(R.id.iv_category);
            title = view.findViewById(R.id.tv_title);
        }
    }

    public void setData(List<Obj_Category> listinfo) {
        this.listinfo = listinfo;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_category_main, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Obj_Category item = listinfo.get(position);
        if ("offline".equals(type)) {
            holder.image.setImageResource(Integer.valueOf(item.getImage()));
            return;
        }
        Glide.with(context)
                .load(sharedPreference.get_file_url() + item.getImage())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_placholder)
                .dontAnimate()
                .into(holder.image);
        holder.title.setText(item.getTitle());
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, Act_Category_Single.class);
            intent.putExtra("product_uuid", item.getUuid());
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }
}
