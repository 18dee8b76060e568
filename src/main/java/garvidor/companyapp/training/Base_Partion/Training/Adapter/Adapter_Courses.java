/*
 * Binds a list of Obj_Data course items into item_course rows and opens a screen when a row is
 * tapped. Each row shows an image, a title, a file count, a price label and an optional progress
 * section. setData supplies the list, the connector flag and an optional link, and getItemCount
 * reads that list directly, so setData has to come first. On each bind the progress section's
 * visibility is decided in three steps: the stored config entry at index 11, then the price-code
 * switch, then the item's percent value. Each step overrides the one before it. When setData
 * received a non-empty link, every tap opens it in WebActivitySelectFile instead.
 */
package garvidor.companyapp.training.Base_Partion.Training.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.Act_Course_Single_New;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single_Percent.Act_Training_Single_Percent;
import garvidor.companyapp.training.Base_Partion.WebActivitySelectFile;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.R;

public class Adapter_Courses extends RecyclerView.Adapter<Adapter_Courses.ItemViewHolder> {
    private Context context;
    private Number_Formater_Aln number_formater_aln;
    private List<Obj_Data> listinfo;
    /**
     * Holds the price code of the row bound most recently; it is overwritten on every bind and
     * only read within that same bind.
     */
    private String price;
    /**
     * Set from next_level_item in setData; any non-zero value turns on the connector layouts drawn
     * between neighbouring rows.
     */
    private int continuous;
    private String source;
    private String linkBeforeOpen;
    private ClsSharedPreference sharedPreference;
    /**
     * Reloaded from shared preferences on every bind; the -2 case reads it again outside the try,
     * where a failed load leaves it null or short.
     */
    private List<Obj_Configs> configs;
    /**
     * source is not interpreted here; it is forwarded unchanged as the source extra of every
     * course or training screen this adapter opens.
     */
    public Adapter_Courses(Context context, String source)
    {
        this.context = context;
        this.source = source;
        number_formater_aln =new Number_Formater_Aln();
        sharedPreference=new ClsSharedPreference(context);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView title;
        public TextView countFile;
        public TextView priceText;
        public ProgressBar progressBar;
        public TextView presentText;
        public LinearLayout clickLayout;
        public LinearLayout attachDownLayout;
        public LinearLayout attachUpLayout;
        public LinearLayout presentLayout;
        public View viewMiddle;

        public ItemViewHolder(@NonNull View view) {
            super(view);
            _bindViews(view);
        }

        private void _bindViews (View view){
            image = view.findViewById(R.id.iv_image);
            title = view.findViewById(R.id.tv_title);
            countFile = view.findViewById(R.id.tv_count_file);
            priceText = view.findViewById(R.id.tv_price);
            clickLayout = view.findViewById(R.id.ll_click);
            attachDownLayout = view.findViewById(R.id.ll_attach_down);
            attachUpLayout = view.findViewById(R.id.ll_attach_up);
            presentLayout = view.findViewById(R.id.ll_present);
            presentText = view.findViewById(R.id.tv_present);
            progressBar = view.findViewById(R.id.progressbar);
            viewMiddle = view.findViewById(R.id.viewMiddle);

        }
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_course, parent, false);
        return new ItemViewHolder(view);
    }

    /**
     * Keeps the given list reference without copying it and does not notify the adapter.
     * next_level_item drives the connector layouts, and a non-empty GoToBefore redirects every row
     * tap to that link.
     */
    public void setData(List<Obj_Data> dataObjectList, int next_level_item, String GoToBefore) {
        listinfo = dataObjectList;
        continuous=next_level_item;
        linkBeforeOpen=GoToBefore;
    }

    /**
     * Returns the same list instance the adapter binds from, so edits made through it show up on
     * the next bind.
     */
    public List<Obj_Data> getData() {
        return listinfo;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        // The target is chosen at tap time: a non-empty linkBeforeOpen wins; otherwise next_level
        // 1 opens one of two training screens picked by the stored percent flag, and any other
        // value opens the course screen.
        holder.clickLayout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {
            if (linkBeforeOpen != null && !linkBeforeOpen.isEmpty()) {
                Intent intent = new Intent(context, WebActivitySelectFile.class);
                intent.putExtra("url_chat", linkBeforeOpen);
                context.startActivity(intent);
            } else {
                Intent intent;
                if (listinfo.get(position).getNext_level() == 1) {
                    if (sharedPreference.get_Percent_Active()) {
                        intent = new Intent(context, Act_Training_Single_Percent.class);
                    } else {
                        intent = new Intent(context, Act_Training_Single.class);
                    }
                } else {
                    intent =new Intent(context, Act_Course_Single_New.class);
                }

                // Every target except the web link receives the item's uuid and this adapter's
                // source.
                intent.putExtra("product_uuid", listinfo.get(position).getUuid());
                intent.putExtra("source", source);
                context.startActivity(intent);
            }
        }
        });
        setSize(holder);
        // If loading configs throws or the list has no index 11, the exception is printed and the
        // progress section keeps whatever visibility the recycled holder already had.
        try {
            configs = sharedPreference.getListConfigs();
            if(configs.get(11).getType()==12 && configs.get(11).getStatus()==1)
            {
                holder.presentLayout.setVisibility(View.VISIBLE);
                holder.viewMiddle.setVisibility(View.VISIBLE);
            }
            else {
                holder.presentLayout.setVisibility(View.GONE);
                holder.viewMiddle.setVisibility(View.GONE);
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }

        //          URL
        Glide.with(context)
                .load(sharedPreference.get_file_url() + listinfo.get(position).getImagePath())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_placholder)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
                .dontAnimate()
                .into(holder.image);

        holder.title.setText(listinfo.get(position).getTitle());

//          PRICE
        this.price = listinfo.get(position).getPrice();
        // Reset before the switch because holders are recycled; cases that never set progress then
        // show 0% rather than a previous row's value.
        holder.presentText.setText("0%");
        holder.progressBar.setProgress(0);
        // Clears the lock icon a recycled holder may still carry from a -5 row.
        holder.priceText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        // price is a String from getPrice; a null value makes the switch throw a
        // NullPointerException. Example: "-1" hides the price and fills the percent, while "1500"
        // reaches the default case.
        switch (price) {
            case "0":
                holder.priceText.setVisibility(View.VISIBLE);
                holder.priceText.setText("رایگان");
                // The "0" case puts the percent sign before the number; the -1 and -2 cases put it
                // after.
                holder.presentText.setText("%"+ listinfo.get(position).getPercent());
                holder.progressBar.setProgress(listinfo.get(position).getPercent());
                break;
            case "-1":
                holder.priceText.setVisibility(View.GONE);

                holder.presentText.setText(listinfo.get(position).getPercent() + "%");
                holder.progressBar.setProgress(listinfo.get(position).getPercent());
                break;
            case "-2":
                holder.priceText.setVisibility(View.GONE);
                holder.priceText.setText("پرداخت شده");

                // Repeats the config check from above. It is skipped if configs is null or has
                // fewer than 12 entries.
                if(configs != null && configs.size() > 11 && configs.get(11).getType()==12 && configs.get(11).getStatus()==1) {
                    // Only reached when the same config entry that controls the section's
                    // visibility is enabled; otherwise the 0% reset above stays.
                    holder.presentText.setText(listinfo.get(position).getPercent() + "%");
                    holder.progressBar.setProgress(listinfo.get(position).getPercent());
                }
                break;
            case "-3":
                holder.priceText.setVisibility(View.GONE);

                // The -3 case, the -5 case and the default case all hide the progress section,
                // whatever the config check above decided.
                holder.presentLayout.setVisibility(View.GONE);
                holder.viewMiddle.setVisibility(View.GONE);
                break;
            case "-5":
                holder.priceText.setText("");
                holder.priceText.setVisibility(View.VISIBLE);
                // A lock icon in the left drawable slot with empty text takes the place of a
                // price.
                holder.priceText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.lock, 0, 0, 0);

                holder.presentLayout.setVisibility(View.GONE);
                holder.viewMiddle.setVisibility(View.GONE);
                break;
            default:
                // The raw price string is money-formatted, passed through replaceEngToArb and
                // given a fixed unit suffix.
                holder.priceText.setText(number_formater_aln.replaceEngToArb(number_formater_aln.GetMoneyFormat(listinfo.get(position).getPrice())) + " تومان");
                holder.priceText.setVisibility(View.VISIBLE);

                holder.presentLayout.setVisibility(View.GONE);
                holder.viewMiddle.setVisibility(View.GONE);
                break;
        }

        holder.countFile.setText(listinfo.get(position).getCount_children() + " فایل");
        // دوره ای است یا خیر
        if (continuous == 0 || listinfo.size() == 1) {
            // Connectors are hidden when continuous is 0 or the list has one item. Otherwise the
            // first row shows only the lower connector, the last row only the upper one, and
            // middle rows show both. Example with 3 items: row 0 gets down only, row 1 both, row 2
            // up only.
            holder.attachDownLayout.setVisibility(View.GONE);
            holder.attachUpLayout.setVisibility(View.GONE);
        } else if (position==0)
        {
            holder.attachUpLayout.setVisibility(View.GONE);
            holder.attachDownLayout.setVisibility(View.VISIBLE);
        }
        else if (position==listinfo.size() - 1)
        {
            // INVISIBLE rather than GONE keeps the lower connector's space reserved on the last
            // row.
            holder.attachDownLayout.setVisibility(View.INVISIBLE);
            holder.attachUpLayout.setVisibility(View.VISIBLE);
        }
        else {
            holder.attachDownLayout.setVisibility(View.VISIBLE);
            holder.attachUpLayout.setVisibility(View.VISIBLE);
        }
        // فعال بودن وارد کردن درصد
        if (listinfo.get(position).getPercent()==-1) {
            // Runs last, so a percent of -1 hides the section even where the config check or the
            // price switch showed it.
            holder.presentLayout.setVisibility(View.GONE);
            holder.viewMiddle.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Reads listinfo directly, so it relies on setData having supplied a list before the
        // RecyclerView queries the count.
        return listinfo.size();
    }

    public void clear() {
        // Empties the list in place, which also empties the caller's list handed to setData; no
        // change notification is sent.
        listinfo.clear();
    }

    public void setSize(ItemViewHolder itemViewHolder) {
        ViewGroup.LayoutParams lp = (itemViewHolder.image).getLayoutParams();
        // Integer division on Global.getSizeScreen: for 1080 the image becomes 270 high and 360
        // wide.
        lp.height = (Global.getSizeScreen(context) / 4);
        lp.width = (Global.getSizeScreen(context) / 3);
        itemViewHolder.image.setLayoutParams(lp);
    }
}
