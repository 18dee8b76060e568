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

import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Teacher;
import garvidor.companyapp.training.Base_Partion.Teachers.Activity.TeachersSingle.Act_Teachers_Single;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;

/**
 * The home page's teachers. With type "offline" each image holds a drawable id and rows show only
 * the image; otherwise rows show photo and name, and a tap opens the teacher's page.
 */
public class Adapter_Teachers extends RecyclerView.Adapter<Adapter_Teachers.ViewHolder> {
    private Context context;
    private String type;
    private List<Obj_Teacher> listinfo;
    private ClsSharedPreference sharedPreference;

    public Adapter_Teachers(Context context, String type) {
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
            image = view.findViewById(R.id.iv_teacher);
            title = view.findViewById(R.id.tv_title);
        }
    }

    public void setData(List<Obj_Teacher> listinfo) {
        this.listinfo = listinfo;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_teacher, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Obj_Teacher item = listinfo.get(position);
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
        holder.title.setText(item.getName());
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, Act_Teachers_Single.class);
            intent.putExtra("teacher_uuid", item.getUuid());
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }
}
