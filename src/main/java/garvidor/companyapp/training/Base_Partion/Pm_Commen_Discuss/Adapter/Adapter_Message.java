/*
 * A RecyclerView adapter that lists the caller's messages and turns a row tap into a screen start.
 * onBindViewHolder fills the row and attaches a listener holding that row's position. onItemClick
 * then reads the message at that position from the current list to build the intent.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.MessageSingle.Act_Message_Single;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Message;
import garvidor.companyapp.training.R;

/**
 * Rows of the message box: title, summary and date. A tap opens the message in Act_Message_Single
 * with its uuid as "message_uuid".
 */
public class Adapter_Message extends RecyclerView.Adapter<Adapter_Message.ItemViewHolder> {
    private final Context context;
    /**
     * Starts empty, so the list shows no rows until setData; a null list would throw in
     * getItemCount.
     */
    private List<Obj_Message> listinfo = new ArrayList<>();

    public Adapter_Message(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list; the caller notifies the adapter.
     */
    public void setData(List<Obj_Message> listinfo) {
        this.listinfo = listinfo;
    }

    public List<Obj_Message> getData() {
        return listinfo;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_message, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        holder.titleText.setText(listinfo.get(position).getTitle());
        holder.summaryText.setText(listinfo.get(position).getSummary());
        holder.dateText.setText(listinfo.get(position).getDate());
        // The listener captures position at bind time and is replaced on each bind, so it follows
        // the row the holder currently shows.
        holder.itemView.setOnClickListener(view -> onItemClick(this, position, view));
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    public static void onItemClick(Adapter_Message adapter, int position, View view) {
        // The intent has no FLAG_ACTIVITY_NEW_TASK, so the constructor's context is expected to be
        // an Activity for startActivity to succeed.
        Intent intent = new Intent(adapter.context, Act_Message_Single.class);
        // The row is looked up again at click time, so the list at that moment decides which
        // message opens.
        intent.putExtra("message_uuid", adapter.listinfo.get(position).getUuid());
        adapter.context.startActivity(intent);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public TextView summaryText;
        public TextView dateText;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_title);
            summaryText = itemView.findViewById(R.id.tv_desc);
            dateText = itemView.findViewById(R.id.tv_date);
        }
    }
}
