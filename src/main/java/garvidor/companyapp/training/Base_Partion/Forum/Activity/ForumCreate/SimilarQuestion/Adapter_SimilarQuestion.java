/*
 * Binds similar questions, each showing its title, category, answer excerpt, answer count and an
 * FAQ mark. Each row's click hands that row's question object to the listener. The list comes from
 * setData by reference, so a caller can change it in place and notify the adapter, as
 * Dialog_SimilarQuestions does.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumCreate.SimilarQuestion;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Forum.Model.Obj_SimilarQuestion;
import garvidor.companyapp.training.R;

/**
 * Rows of similar questions: title, category, an excerpt of the answer, the answer count and an
 * FAQ mark. A tapped row goes to the listener. setData and setListener must run before the
 * adapter is attached.
 */
public class Adapter_SimilarQuestion extends RecyclerView.Adapter<Adapter_SimilarQuestion.ItemViewHolder> {

    private Context context;
    /**
     * Null until setData, and must be set before the first layout pass.
     */
    private List<Obj_SimilarQuestion> items;
    /**
     * A single listener serves every row, and it is called on each tap.
     */
    private onClickListener listener;

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText, categoryText, excerptText, answerCountText, faqText;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_title);
            categoryText = itemView.findViewById(R.id.tv_category);
            excerptText = itemView.findViewById(R.id.tv_desc);
            answerCountText = itemView.findViewById(R.id.tv_count_reply);
            faqText = itemView.findViewById(R.id.tvFaq);
        }
    }

    public Adapter_SimilarQuestion(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_similar_question, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        Obj_SimilarQuestion item = items.get(position);
        holder.titleText.setText(item.getTitle());
        holder.categoryText.setText(item.getCategory());
        holder.excerptText.setText(item.getAnswer_excerpt());
        // The count is followed by a suffix with a space before and after it. A count of 5 gives
        // "5 " plus the suffix plus " ".
        holder.answerCountText.setText(item.getAnswer_count() + " پاسخ ");
        // GONE, not INVISIBLE, so non-FAQ rows leave no empty space for the mark.
        holder.faqText.setVisibility(item.isIs_faq() ? View.VISIBLE : View.GONE);
        // The lambda captures the bound question object itself, so a tap returns the question
        // bound at that time.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setData(List<Obj_SimilarQuestion> data) {
        // Stores the caller's list without copying it or notifying.
        this.items = data;
    }

    public void setListener(onClickListener listener) {
        this.listener = listener;
    }

    public interface onClickListener {
        void onItemClick(Obj_SimilarQuestion item);
    }
}
