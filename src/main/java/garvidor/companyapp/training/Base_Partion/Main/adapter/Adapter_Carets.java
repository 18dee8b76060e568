/*
 * Binds each Obj_Carets to a single text chip and a click listener that starts
 * Act_Single_post_Hashtag. The chip text and the extras both come from the same hashtag object,
 * taken at bind time. The type given to the constructor is kept in a field, and the list is read
 * as set by setData without being copied.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Hashtag.Activity.Act_Single_Post_Hashtag.Act_Single_post_Hashtag;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Carets;
import garvidor.companyapp.training.R;

/**
 * Hashtag chips, on the home page ("all") and under files ("file"). Each chip shows its title
 * after a "#", and a tap opens that hashtag's posts with its uuid as "uuid" and its title as
 * "title".
 */
public class Adapter_Carets extends RecyclerView.Adapter<Adapter_Carets.ViewHolder> {
    private Context context;
    private String type;
    private List<Obj_Carets> listinfo;

    public Adapter_Carets(Context context, String type) {
        this.context = context;
        this.type = type;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title;

        public ViewHolder(@NonNull View view) {
            super(view);
            _bindViews(view);
        }

        private void _bindViews(View view) {
            title = view.findViewById(R.id.tv_title);
        }
    }

    public void setData(List<Obj_Carets> listinfo) {
        this.listinfo = listinfo;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_caret, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Held in a local so that the click lambda keeps this row's hashtag.
        Obj_Carets caret = listinfo.get(position);
        // The "#" is added for display only: a title "design" shows "#design", but the extra
        // carries "design".
        holder.title.setText("#" + caret.getTitle());
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, Act_Single_post_Hashtag.class);
            intent.putExtra("uuid", caret.getUuid());
            intent.putExtra("title", caret.getTitle());
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // setData must run before the list is attached, since listinfo has no default list.
        return listinfo.size();
    }
}
