/*
 * Binds bookmark rows and, on a tap, opens the bookmarked file if a local copy exists. open finds
 * the file from the bookmark's token and type, rebuilds an Obj_File from the bookmark's file,
 * course and training fields, and passes it to Adapter_Offline_Files.openFile. setData swaps in
 * the whole list and redraws every row.
 */
package garvidor.companyapp.training.Base_Partion.Fav_File.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.Base_Partion.Fav_File.Model.Obj_FenteTro;
import garvidor.companyapp.training.Base_Partion.Offline.Adapter.Adapter_Offline_Files;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

/**
 * Rows of bookmarks (title, note, file name, date). A tap opens the bookmarked file when it is on
 * the device.
 */
public class Adapter_FenteTro_File extends RecyclerView.Adapter<Adapter_FenteTro_File.ItemViewHolder> {
    private final Activity activity;
    /**
     * Starts empty so getItemCount is 0 before the first setData.
     */
    private List<Obj_FenteTro> listinfo = new ArrayList<>();

    public Adapter_FenteTro_File(Activity activity) {
        this.activity = activity;
    }

    public void setData(List<Obj_FenteTro> list) {
        // The list is kept by reference and must not be null, because getItemCount calls size() on
        // it.
        listinfo = list;
        notifyDataSetChanged();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout clickLayout;
        public TextView title;
        public TextView content;
        public TextView fileName;
        public TextView date;

        public ItemViewHolder(@NonNull View view) {
            super(view);
            clickLayout = view.findViewById(R.id.ll_click);
            title = view.findViewById(R.id.tv_title);
            content = view.findViewById(R.id.tv_content);
            fileName = view.findViewById(R.id.tv_name_file);
            date = view.findViewById(R.id.tv_date);
        }
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_fentetro_file, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        final Obj_FenteTro fenteTro = listinfo.get(position);
        holder.title.setText(fenteTro.getTitle());
        holder.content.setText(fenteTro.getContent());
        holder.fileName.setText(fenteTro.getName_file());
        holder.date.setText(fenteTro.getDate());
        // The lambda captures this row's bookmark, so a tap acts on the item bound to the holder
        // at bind time.
        holder.clickLayout.setOnClickListener(v -> open(fenteTro));
    }

    private void open(Obj_FenteTro fenteTro) {
        // The lookup key is Global.namefileEncrtput applied to the bookmark's token, together with
        // the bookmark's type.
        File local = Global.getProviderFindFile().getFileByType(Global.namefileEncrtput(fenteTro.getToken()), fenteTro.getType());
        // Both a null result and a path with no file on disk end here with a toast, and nothing is
        // opened.
        if (local == null || !local.exists()) {
            Toast.makeText(activity, "فایل دانلود نشده است", Toast.LENGTH_SHORT).show();
            return;
        }
        // openFile takes an Obj_File, so one is built field by field. The bookmark's title,
        // content, time and final_time are not copied, so only file, course and training data
        // reach openFile.
        Obj_File file = new Obj_File();
        file.setId(fenteTro.getId_file());
        file.setToken(fenteTro.getToken());
        file.setName(fenteTro.getName_file());
        file.setType(fenteTro.getType());
        file.setId_course(fenteTro.getId_course());
        file.setName_course(fenteTro.getName_course());
        file.setId_train(fenteTro.getId_train());
        file.setName_train(fenteTro.getName_train());
        // file_img goes to setImg and train_img to setImg_train, so the names differ between the
        // two models.
        file.setImg(fenteTro.getFile_img());
        file.setCourse_img(fenteTro.getCourse_img());
        file.setImg_train(fenteTro.getTrain_img());
        // The third argument is passed as null here.
        Adapter_Offline_Files.openFile(activity, file, null);
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }
}
