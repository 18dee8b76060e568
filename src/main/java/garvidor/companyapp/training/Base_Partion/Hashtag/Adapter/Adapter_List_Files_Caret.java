/*
 * Binds a list of Obj_Data file entries into item_file rows, each with a title, a size label, a
 * thumbnail and a nested horizontal list of tags. The list must be supplied through setData before
 * the adapter is shown, since getItemCount and onBindViewHolder read listinfo directly.
 * onBindViewHolder shows or hides the tag strip, sizes the thumbnail from the screen size, then
 * hands off to setData_all. setData_all fills the texts, builds an Adapter_Carets for the item's
 * tags, sets the row click that opens a training or course screen, and loads the thumbnail through
 * Glide.
 */
package garvidor.companyapp.training.Base_Partion.Hashtag.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.Act_Course_Single_New;
import garvidor.companyapp.training.Base_Partion.Hashtag.HashtagHelpers;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Carets;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Carets;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.GridSpacingItemDecoration;
import garvidor.companyapp.training.R;

public class Adapter_List_Files_Caret extends RecyclerView.Adapter<Adapter_List_Files_Caret.ItemViewHolder> {

    private Context continst;
    private List<Obj_Data> listinfo;
    /**
     * Built from the adapter's context; read for the percent flag on click and for the base file
     * URL used to load thumbnails.
     */
    public final ClsSharedPreference sharedPreference;
    /**
     * Both carets and adapter_carets are replaced on every bind, so afterwards they hold only the
     * last bound row's tag list and adapter; each row's nested RecyclerView keeps its own adapter
     * instance.
     */
    private List<Obj_Carets> carets;
    private Adapter_Carets adapter_carets;

    public Adapter_List_Files_Caret(Context ctx) {
        this.continst = ctx;
        sharedPreference = new ClsSharedPreference(continst);
    }

    /**
     * Keeps the caller's list by reference and sends no change notification, so the caller must
     * notify the adapter after replacing data.
     */
    public void setData(List<Obj_Data> listinfo) {
        this.listinfo = listinfo;
    }

    /**
     * Empties the same list object the caller passed to setData, because that reference was kept;
     * it also sends no notification.
     */
    public void clear() {
        listinfo.clear();
    }

    public List<Obj_Data> getData() {
        return this.listinfo;
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(continst);
        View view = inflater.inflate(R.layout.item_file, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder,
                                 final int position) {

        // A null tag list and an empty one both hide the tag strip and its separator; both
        // branches must set visibility because a recycled holder keeps whatever the previous row
        // left.
        if (listinfo.get(position).getTags() != null) {
            if (listinfo.get(position).getTags().size() > 0) {
                holder.list.setVisibility(View.VISIBLE);
                holder.middleView.setVisibility(View.VISIBLE);
            } else {
                holder.list.setVisibility(View.GONE);
                holder.middleView.setVisibility(View.GONE);
            }
        } else {
            holder.list.setVisibility(View.GONE);
            holder.middleView.setVisibility(View.GONE);
        }


        // Thumbnail is a third of Global.getSizeScreen wide and a quarter of it high, with integer
        // division; for a value of 1080 that gives 360 by 270.
        ViewGroup.LayoutParams params = holder.fileImage.getLayoutParams();
        params.width = Global.getSizeScreen(continst) / 3;
        params.height = Global.getSizeScreen(continst) / 4;
        holder.fileImage.setLayoutParams(params);


        // Visibility and size are set first, then setData_all fills content and listeners for the
        // same holder and position.
        setData_all(position, holder);

    }


    /**
     * Caches the row's child views once per inflated layout so binding does not repeat the
     * lookups.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView, timeView;
        public RecyclerView list;
        public ImageView favIcon;
        public ImageView fileImage;
        public View middleView;
        public RelativeLayout layout, itemLayout, favLayout, deleteLayout;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);

            this._bindViews(itemView);
        }

        private void _bindViews(View view) {

            this.titleView = (TextView) view.findViewById(R.id.tv_title);
            this.fileImage = (ImageView) view.findViewById(R.id.iv_file);
            this.timeView = (TextView) view.findViewById(R.id.tv_time);
            this.itemLayout = (RelativeLayout) view.findViewById(R.id.rl_item);
            ImageView check_buy = view.findViewById(R.id.iv_delete);

            RelativeLayout root_buy = view.findViewById(R.id.rl_root);

            TextView tv_price = view.findViewById(R.id.tv_price);

            RelativeLayout click_buy = view.findViewById(R.id.rl_click_buy);
            this.layout = (RelativeLayout) view.findViewById(R.id.rl);
            this.favLayout = (RelativeLayout) view.findViewById(R.id.rl_fav);
            this.deleteLayout = (RelativeLayout) view.findViewById(R.id.rl_delete);
            this.favIcon = (ImageView) view.findViewById(R.id.iv_fav);
            AVLoadingIndicatorView pb_fav = (AVLoadingIndicatorView) view.findViewById(R.id.pb_fav);
            this.middleView = view.findViewById(R.id.view_middle);
            this.list = view.findViewById(R.id.rv_list);
            TextView tvBuy = view.findViewById(R.id.tvBuy);


        }


    }

    /**
     * Rebuilds the whole row for the given position, including a fresh tag adapter, so it is safe
     * to run again on a recycled holder.
     */
    public void setData_all(final int position, final ItemViewHolder holder) {
        // Every row shows the favourite area and hides the delete area and the rl container,
        // whatever the recycled holder showed before.
        holder.favLayout.setVisibility(View.VISIBLE);
        holder.deleteLayout.setVisibility(View.GONE);
        holder.layout.setVisibility(View.GONE);
        holder.titleView.setText(listinfo.get(position).getTitle());
        // Size text is the helper's computed size passed through Global.getFileSize for display,
        // after a fixed label.
        holder.timeView.setText(" حجم:" + Global.getFileSize(HashtagHelpers.fileSize(listinfo.get(position))));

        // A new Adapter_Carets in "file" mode is made on each bind, so no tag adapter is shared
        // between rows.
        adapter_carets = new Adapter_Carets(continst, "file");
        carets = new ArrayList<>();
        holder.list.setHasFixedSize(true);
        holder.list.setNestedScrollingEnabled(true);
        // A one-span grid laid out horizontally gives a single scrolling row of tags.
        holder.list.setLayoutManager(new Global.RtlGridLayoutManager(continst,
                1, RecyclerView.HORIZONTAL, false));
        // Recycled holders keep their decorations, so spacing is added only when none exists;
        // adding it on every bind would stack the gaps.
        if (holder.list.getItemDecorationCount() == 0) {
            holder.list.addItemDecoration(
                    new GridSpacingItemDecoration(2, 3, true));
        }
        // Tags are copied into a new list for the tag adapter; a null tag list leaves it empty.
        if (listinfo.get(position).getTags() != null) {
            for (int f = 0; f < listinfo.get(position).getTags().size(); f++) {
                carets.add(listinfo.get(position).getTags().get(f));
            }
        }
        adapter_carets.setData(carets);
        holder.list.setAdapter(adapter_carets);


        // A next_level of 1 leads to Act_Training_Single and any other value to
        // Act_Course_Single_New; both receive the item's parent uuid as product_uuid.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                if (listinfo.get(position).getNext_level() == 1) {
                    if (sharedPreference.get_Percent_Active()) {
                        intent = new Intent(continst, Act_Training_Single.class);

                    } else {
                        intent = new Intent(continst, Act_Training_Single.class);
                    }
                } else {
                    intent = new Intent(continst, Act_Course_Single_New.class);
                }
                intent.putExtra("product_uuid", listinfo.get(position).getParent_uuid());

                continst.startActivity(intent);

            }
        });

        holder.favIcon.setVisibility(View.GONE);

        // A bookmark value of 1 selects the red heart, any other value the gray one.
        if (listinfo.get(position).getBookmark() == 1) {
            holder.favIcon.setImageResource(R.drawable.ic_fav_red_24dp);
        } else {
            holder.favIcon.setImageResource(R.drawable.ic_fav_gray_24dp);
        }

        // The URL builder starts from the stored base file URL; HashtagHelpers.loadImage completes
        // the request from the item, and the result gets a placeholder, no animation, full disk
        // caching and rounding of 15 before going into the thumbnail.
        RequestManager manager = Glide.with(continst);
        StringBuilder builder = new StringBuilder().append(sharedPreference.get_file_url());
        HashtagHelpers.roundCorners(15,
                HashtagHelpers.loadImage(listinfo.get(position), builder, manager)
                .placeholder(R.drawable.ic_placholder).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(holder.fileImage);
    }
}
