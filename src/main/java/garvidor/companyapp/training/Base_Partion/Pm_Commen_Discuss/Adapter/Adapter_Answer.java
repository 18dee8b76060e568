/*
 * A RecyclerView adapter over a list the caller owns. Each bind fills one answer's three texts and
 * resets its text to the collapsed height, and a tap on the text toggles the height in place. No
 * expanded state is stored per answer, so an expanded text lasts only while its view holder stays
 * on that row.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Answers;
import garvidor.companyapp.training.R;

/**
 * Answers of a discussion: writer, text and date. A long text shows its first COLLAPSED_LINES
 * lines; tapping it shows all of it, tapping again shortens it.
 */
public class Adapter_Answer extends RecyclerView.Adapter<Adapter_Answer.ItemViewHolder> {
    /**
     * Line count of a collapsed text; onViewClick also uses it to tell collapsed from expanded.
     */
    private static final int COLLAPSED_LINES = 3;

    private final Context context;
    private List<Obj_Answers> listinfo = new ArrayList<>();

    public Adapter_Answer(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list; the caller notifies the adapter.
     */
    public void setData(List<Obj_Answers> listinfo) {
        this.listinfo = listinfo;
    }

    public List<Obj_Answers> getData() {
        return listinfo;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_answer, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        holder.nameText.setText(listinfo.get(position).getFull_name());
        holder.descText.setText(listinfo.get(position).getDescription());
        // Reset on every bind because holders are recycled; without it a row could inherit another
        // row's expanded height.
        holder.descText.setMaxLines(COLLAPSED_LINES);
        holder.dateText.setText(listinfo.get(position).getDate());
        holder.descText.setOnClickListener(view -> onViewClick(this, view));
    }

    @Override
    public int getItemCount() {
        // The list given to setData must be non-null. Before any setData call, the empty default
        // gives zero rows.
        return listinfo.size();
    }

    /**
     * view is an answer's text: switches it between its first lines and the whole text.
     */
    public static void onViewClick(Adapter_Answer adapter, View view) {
        TextView textView = (TextView) view;
        // A text at 3 lines goes to Integer.MAX_VALUE, and any other max goes back to 3.
        textView.setMaxLines(textView.getMaxLines() == COLLAPSED_LINES ? Integer.MAX_VALUE : COLLAPSED_LINES);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView descText;
        public TextView dateText;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_name);
            descText = itemView.findViewById(R.id.tv_desc);
            dateText = itemView.findViewById(R.id.tv_date);
        }
    }
}
