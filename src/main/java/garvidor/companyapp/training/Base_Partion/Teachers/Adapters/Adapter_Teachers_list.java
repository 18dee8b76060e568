/*
 * Shows a list of Obj_Teacher as rows, each with a round photo and the teacher's name. The caller
 * creates the adapter, hands it the list through setData, and then attaches it; every bind and the
 * item count read that same list reference. A row tap goes through a DispatchClickListener of kind
 * 13, which calls back into the static onItemClick with the position from bind time. onItemClick
 * then opens the teacher page for that entry.
 */
package garvidor.companyapp.training.Base_Partion.Teachers.Adapters;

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

import garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Adapters.DispatchClickListener;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Teacher;
import garvidor.companyapp.training.Base_Partion.Teachers.Activity.TeachersSingle.Act_Teachers_Single;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;

/**
 * The full teachers list: photo and name per row; a tap opens the teacher's page with the
 * teacher's uuid as "teacher_uuid".
 */
public class Adapter_Teachers_list extends RecyclerView.Adapter<Adapter_Teachers_list.ViewHolder> {
    private Context context;
    private List<Obj_Teacher> listinfo;
    /**
     * Supplies the base file URL that is put in front of each teacher's relative image path.
     */
    private ClsSharedPreference sharedPreference;

    public Adapter_Teachers_list(Context context) {
        this.context = context;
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

    /**
     * Stores the reference without any change notification. listinfo stays null until this is
     * called, so it must come before the RecyclerView asks for getItemCount.
     */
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
        // The URL is the stored base URL followed directly by the image path, with no separator
        // added, so one of the two must supply the slash. DiskCacheStrategy.ALL caches both the
        // source and the transformed image. dontAnimate stops a fade on recycled rows.
        Glide.with(context)
                .load(sharedPreference.get_file_url() + listinfo.get(position).getImage())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_placholder)
                .circleCrop()
                .dontAnimate()
                .into(holder.image);
        holder.title.setText(listinfo.get(position).getName());
        // Kind 13 of DispatchClickListener comes back to onItemClick with this position.
        holder.itemView.setOnClickListener(new DispatchClickListener(position, 13, this));
    }

    @Override
    public int getItemCount() {
        // Throws if setData was never called.
        return listinfo.size();
    }

    /**
     * Static, so the listener needs only the adapter and the position it was bound with. The uuid
     * is read from the list as it is at tap time.
     */
    public static void onItemClick(Adapter_Teachers_list adapter, int position, View view) {
        Intent intent = new Intent(adapter.context, Act_Teachers_Single.class);
        intent.putExtra("teacher_uuid", adapter.listinfo.get(position).getUuid());
        adapter.context.startActivity(intent);
    }
}
