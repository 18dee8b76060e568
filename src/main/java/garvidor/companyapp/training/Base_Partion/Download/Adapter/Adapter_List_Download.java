/*
 * Binds a list of file records to rows of item_list_download. Each row shows the file and course
 * names, a label picked from the numeric status, and a percent worked out from the bytes already
 * on the device against the declared size. The owner passes the list in through setData and a
 * click listener through the constructor. Tapping a row hands that row's record back to the
 * listener, and nothing here changes the records.
 */
package garvidor.companyapp.training.Base_Partion.Download.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

/**
 * Rows of the download list: file and course name, status and how much of the file is on the
 * device (the length of its local file against its size).
 */
public class Adapter_List_Download extends RecyclerView.Adapter<Adapter_List_Download.ItemViewHolder> {
    private final Context context;
    private final OnItemClickListener listener;
    private List<Obj_File> listinfo = new ArrayList<>();

    public interface OnItemClickListener {
        void onItemClick(Obj_File file);
    }

    public Adapter_List_Download(Context context, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Keeps the caller's list object itself, not a copy of its items, so the caller's later edits
     * show only after another notify. Every row is redrawn.
     */
    public void setData(List<Obj_File> list) {
        listinfo = list;
        notifyDataSetChanged();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout clickLayout;
        public TextView title;
        public TextView courseText;
        public TextView statusText;
        public TextView percentText;
        public ProgressBar progressBar;

        public ItemViewHolder(@NonNull View view) {
            super(view);
            clickLayout = view.findViewById(R.id.ll_click);
            title = view.findViewById(R.id.tv_title);
            courseText = view.findViewById(R.id.tv_course);
            statusText = view.findViewById(R.id.tv_status);
            percentText = view.findViewById(R.id.tv_present);
            progressBar = view.findViewById(R.id.progressbar);
        }
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_list_download, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        final Obj_File file = listinfo.get(position);
        holder.title.setText(file.getName());
        holder.courseText.setText(file.getName_course());
        // Statuses 0, 1 and 2 each get their own label; any other value, such as 3, falls to the
        // default label.
        switch (file.getStatus()) {
            case 0:
                holder.statusText.setText("صف دانلود");
                break;
            case 1:
                holder.statusText.setText("متوقف شده");
                break;
            case 2:
                holder.statusText.setText("دانلود شد");
                break;
            default:
                holder.statusText.setText("در حال دانلود");
                break;
        }
        // Stays 0 when the size text is not a number (Long.parseLong also throws
        // NumberFormatException for null), when the size is 0 or less, or when no local file
        // exists. For example, 512 bytes on disk of a 2048-byte size gives 512 * 100 / 2048 = 25.
        int percent = 0;
        try {
            long size = Long.parseLong(file.getSize());
            File local = Global.getProviderFindFile().getFileByType(Global.namefileEncrtput(file.getToken()), file.getType());
            if (size > 0 && local != null && local.exists()) {
                // Multiplies before dividing so the long arithmetic keeps whole percents instead
                // of truncating the fraction to 0 first.
                percent = (int) (local.length() * 100 / size);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        holder.progressBar.setProgress(percent);
        holder.percentText.setText(percent + "%");
        // The lambda captures this position's record, so a recycled holder points at its new
        // record after each bind.
        holder.clickLayout.setOnClickListener(v -> listener.onItemClick(file));
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }
}
