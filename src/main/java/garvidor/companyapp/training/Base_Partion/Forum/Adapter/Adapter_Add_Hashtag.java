package garvidor.companyapp.training.Base_Partion.Forum.Adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Adapters.DispatchClickListener;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Obj_Hashtags;
import garvidor.companyapp.training.R;

/**
 * The hashtag rows of the new-question form: one text box per hashtag. What is typed is stored in
 * the row's Obj_Hashtags at once, so getData always holds the current texts. The last row has an
 * add button that appends an empty row; every row but a lone one has a remove button.
 */
public class Adapter_Add_Hashtag extends RecyclerView.Adapter<Adapter_Add_Hashtag.ItemViewHolder> {

    private Context context;
    private List<Obj_Hashtags> items;

    // Entry points used by DispatchClickListener (remove a row) and MultiClickListener (add a row)
    public static void onItemClick(Adapter_Add_Hashtag adapter, int position, View v) {
        adapter.removeRow(position);
    }

    public static void onHashtagClicked(Adapter_Add_Hashtag adapter, ItemViewHolder holder, View v) {
        adapter.addRowAfter(holder);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public EditText hashtagEdit;
        public ImageView addButton;
        public ImageView removeButton;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            hashtagEdit = itemView.findViewById(R.id.et_hashtag);
            addButton = itemView.findViewById(R.id.iv_add);
            removeButton = itemView.findViewById(R.id.iv_remove);
            // One watcher per holder; it writes into whichever row the holder shows now.
            hashtagEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        items.get(position).setNumber(s.toString());
                    }
                }
            });
        }
    }

    public Adapter_Add_Hashtag(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_add_hashtag, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        holder.hashtagEdit.setText(items.get(position).getNumber());

        if (position == items.size() - 1) {
            holder.addButton.setVisibility(View.VISIBLE);
            holder.addButton.setOnClickListener(v -> onHashtagClicked(this, holder, v));
        } else {
            holder.addButton.setVisibility(View.GONE);
        }

        if (items.size() > 1) {
            holder.removeButton.setVisibility(View.VISIBLE);
            // Kind 5 of DispatchClickListener comes back through onItemClick with the bind-time
            // position.
            holder.removeButton.setOnClickListener(new DispatchClickListener(position, 5, this));
        } else {
            holder.removeButton.setVisibility(View.GONE);
        }
    }

    private void addRowAfter(ItemViewHolder holder) {
        Obj_Hashtags hashtag = new Obj_Hashtags();
        hashtag.setNumber("");
        items.add(holder.getAdapterPosition() + 1, hashtag);
        // Every row is rebound, so the add and remove buttons move to the right rows.
        notifyDataSetChanged();
    }

    private void removeRow(int position) {
        items.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The list given to setData, holding what is typed in each row.
     */
    public List<Obj_Hashtags> getData() {
        return items;
    }

    public void setData(List<Obj_Hashtags> data) {
        this.items = data;
    }
}
