/*
 * Shows a list of stories as circular icons, each sized to one seventh of the screen width less
 * 52dp. Stories whose uuid appears in the second list given to setData or setNew_notwatch get
 * is_watch set to 2 and a gradient background; all others get a gray border. setData must run
 * before the adapter is attached, because getItemCount and onBindViewHolder read listinfo with no
 * null check. A tap hands the story type, position, currentTime, the whole list and the tapped
 * icon view to the listener passed to the constructor.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Story;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

public class Adapter_Story extends RecyclerView.Adapter<Adapter_Story.ItemViewHolder> {
    /**
     * listinfo is the displayed list and is changed in place when flags are set. not_watch is only
     * used to match items by uuid.
     */
    private List<Obj_Story> listinfo, not_watch;
    private Context context;
    private String type;
    private ClsSharedPreference sharedPreference;
    /**
     * Passed through unchanged to the listener on each click.
     */
    private long currentTime;
    public OnStoryClickListener onStoryClickListener;
    public interface OnStoryClickListener {
        void onStoryClick(String type, int position, long currentTime, List<Obj_Story> list, ImageView img);
    }

    /**
     * listinfo stays null until setData is called.
     */
    public Adapter_Story(Context context, String type, OnStoryClickListener onStoryClickListener) {
        this.context = context;
        this.type = type;
        this.sharedPreference = new ClsSharedPreference(context);
        this.onStoryClickListener = onStoryClickListener;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_story, parent, false);
        return new ItemViewHolder(view);
    }

    public List<Obj_Story> getData() {
        return listinfo;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        setViewItems(holder);
        // Only the value 2 selects the gradient. Any other value, including 0 set by
        // setNew_notwatch, gets the gray-bordered background.
        if (listinfo.get(position).getIs_watch() == 2) {
            holder.contentLayout.setBackground(context.getResources().getDrawable(R.drawable.bg_gradient));
        } else {
            holder.contentLayout.setBackground(context.getResources().getDrawable(R.drawable.bg_white_border_gray));
        }
        // type_file 1 loads getIcon_path and 0 loads getImgPath. Any other value starts no Glide
        // load for this holder.
        if (listinfo.get(position).getType_file() == 1) {
            // The URL is the file base URL from preferences joined directly with the item path,
            // with no separator added here.
            Glide.with(context)
                    .load(sharedPreference.get_file_url() + listinfo.get(position).getIcon_path())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.ic_placholder)
                    .circleCrop()
                    .dontAnimate()
                    .into(holder.iconView);
        } else if (listinfo.get(position).getType_file() == 0) {
            Glide.with(context)
                    .load(sharedPreference.get_file_url() + listinfo.get(position).getImgPath())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.ic_placholder)
                    .circleCrop()
                    .dontAnimate()
                    .into(holder.iconView);
        }

        // position is captured when the row is bound and sent as is when the row is clicked.
        holder.clickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onStoryClickListener.onStoryClick(type, position, currentTime, listinfo, holder.iconView);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    /**
     * setData does not call notifyDataSetChanged, so the caller has to refresh if the adapter is
     * already showing rows. Matching compares every not_watch entry with every item, so two
     * stories matching one id costs 2 × n checks. An item whose uuid appears more than once is
     * simply set to 2 again. Items with no match keep whatever flag they already had.
     */
    public void setData(List<Obj_Story> listinfo, List<Obj_Story> not_watch, long currentTime) {
        this.listinfo = listinfo;
        this.not_watch = not_watch;
        this.currentTime = currentTime;

        if (not_watch != null)
            for (int i = 0; i < not_watch.size(); i++) {
                for (int j = 0; j < listinfo.size(); j++) {
                    if (not_watch.get(i).getUuid().equals(listinfo.get(j).getUuid())) {
                        listinfo.get(j).setIs_watch(2);
                    }
                }
            }
    }

    /**
     * Every flag is first reset to 0, so a story missing from the new list loses its gradient.
     * Matching items are then marked 2 again. The argument and listinfo must both be non-null,
     * since size() is called on each.
     */
    public void setNew_notwatch(List<Obj_Story> not_watch) {
        if (this.not_watch != null && this.not_watch.size() > 0) {
            this.not_watch.clear();
        }
        for (int i = 0; i < listinfo.size(); i++) {
            listinfo.get(i).setIs_watch(0);
        }
        this.not_watch = not_watch;
        for (int i = 0; i < this.not_watch.size(); i++) {
            for (int j = 0; j < listinfo.size(); j++) {
                if (this.not_watch.get(i).getUuid().equals(listinfo.get(j).getUuid())) {
                    listinfo.get(j).setIs_watch(2);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * The width and height use the same value, so cells are square. For example, if getSizeScreen
     * gives 1080 and 52dp converts to 156 px, (1080 − 156) / 7 = 132 px, with integer division.
     */
    public void setViewItems(ItemViewHolder holder) {
        ViewGroup.LayoutParams params = holder.rootLayout.getLayoutParams();
        params.width = (Global.getSizeScreen(context) - Global.converDpToPixel(52, context)) / 7;
        params.height = (Global.getSizeScreen(context) - Global.converDpToPixel(52, context)) / 7;
        holder.rootLayout.setLayoutParams(params);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout clickLayout, rootLayout, contentLayout;
        public ImageView iconView;

        public ItemViewHolder(View view) {
            super(view);
            // If binding throws, the error is only printed and the view fields can stay null.
            try {
                _bindViews(view);
            } catch (Exception exp) {
                exp.printStackTrace();
            }
        }

        private void _bindViews(View view) {
            iconView = (ImageView) view.findViewById(R.id.iv_imge);
            clickLayout = (ConstraintLayout) view.findViewById(R.id.clClick);
            rootLayout = (ConstraintLayout) view.findViewById(R.id.root);
            contentLayout = (ConstraintLayout) view.findViewById(R.id.clContent);
            ConstraintLayout clOne = (ConstraintLayout) view.findViewById(R.id.clOne);
        }
    }
}
