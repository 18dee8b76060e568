/*
 * Binds a list of ObjCost items to rows that each show a category title, tinted by row position.
 * listinfo starts null, so setData must be called before the RecyclerView asks for its item count.
 * clear and getData then work on the very list that was passed in.
 */
package garvidor.companyapp.training.Base_Partion.FM.home.adapter;

import CustomView.TextImageView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.FM.models.ObjCost;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Obj_Category;
import garvidor.companyapp.training.R;

/**
 * Shows each cost's category title, tinted with the color at the same position in colors, wrapping around.
 */
public class Adapter_FM_Transaction extends RecyclerView.Adapter<Adapter_FM_Transaction.ItemViewHolder> {
    /**
     * Stores the caller's list reference without copying, so clear() also empties the caller's
     * list.
     */
    private List<ObjCost> listinfo;

    private Context continst;
    private onClickListener listener;
    private int[] colors;

    public Adapter_FM_Transaction(Context act, int[] colors){
        this.colors = colors;
        continst = act;
    }
    /**
     * Empties the list without notifying the RecyclerView; the caller must call a notify method
     * for the rows to update.
     */
    public void clear(){
        listinfo.clear();
    }
    public List<ObjCost> getData(){
        return listinfo;
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }
    /**
     * Swaps only the reference; no notify call is made here, so the caller must refresh the
     * RecyclerView.
     */
    public void setData(List<ObjCost> objects) {
        this.listinfo = objects;
    }

    public void setListener(onClickListener listinstance) {
        this.listener = listinstance;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.textImageView.setText(listinfo.get(position).getCategory_title());
        // Positions at or beyond colors.length wrap around to the start of colors.
        if(colors.length > 0){
            // Reached only when colors is non-empty, so the modulo never divides by zero; with 3
            // colors, position 4 uses colors[1] for both the text and the drawable.
            holder.textImageView.setTextColor(colors[position % colors.length]);
            holder.textImageView.setDrawableColor(colors[position % colors.length]);
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_fm_category_chart, viewGroup, false);
        // Each holder keeps the listener that was current when it was created; a later setListener
        // does not reach holders that already exist.
        return new ItemViewHolder(view, listener);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextImageView textImageView;
        private onClickListener listener;

        public ItemViewHolder(View itemView, onClickListener listener) {
            super(itemView);
            // Any exception during view lookup or the cast is printed and swallowed, which leaves
            // textImageView null and the listener unset.
            try {
                _bindViews(itemView);
                this.listener = listener;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void _bindViews(View view) {
            textImageView = (TextImageView) view.findViewById(R.id.tvText);
        }
    }

    public interface onClickListener {
        public void onItemClick(Obj_Category article, String s, String s1, int position);
    }
}
