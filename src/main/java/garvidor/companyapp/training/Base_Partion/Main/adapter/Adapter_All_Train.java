/*
 * Binds Obj_Data rows of the home training list. Each online row gets its image, title and price,
 * and a click that starts a training screen with the training uuid under product_uuid. Prices are
 * turned into text by the static priceText, which maps the raw price string to an empty text, a
 * free label or a toman amount. percentActive, fixed at construction, picks the same target
 * activity for every row. The formatter made here is shared by all binds.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single_Percent.Act_Training_Single_Percent;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.R;

/**
 * The home page's training list. With type "offline" each image path holds a drawable id (the
 * placeholders of Act_Main.Datafake) and rows show only the image; otherwise rows show image,
 * title and price, and a tap opens the training, on the percent screen when percentActive is set.
 */
public class Adapter_All_Train extends RecyclerView.Adapter<Adapter_All_Train.ViewHolder> {
    private Context context;
    private String type;
    /**
     * true sends every tap to Act_Training_Single_Percent, false sends it to Act_Training_Single.
     */
    private boolean percentActive;
    private List<Obj_Data> listinfo;
    private ClsSharedPreference sharedPreference;
    private Number_Formater_Aln number_formater_aln;

    public Adapter_All_Train(Context context, String type, boolean percentActive) {
        this.context = context;
        this.type = type;
        this.percentActive = percentActive;
        this.sharedPreference = new ClsSharedPreference(context);
        // A single instance, passed into priceText on each bind.
        this.number_formater_aln = new Number_Formater_Aln();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView title;
        public TextView price;

        public ViewHolder(@NonNull View view) {
            super(view);
            _bindViews(view);
        }

        private void _bindViews(View view) {
            image = view.findViewById(R.id.iv_train);
            title = view.findViewById(R.id.tv_title);
            price = view.findViewById(R.id.tv_price);
        }
    }

    public void setData(List<Obj_Data> listinfo) {
        this.listinfo = listinfo;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_train_main, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Obj_Data train = listinfo.get(position);
        if ("offline".equals(type)) {
            // The string is parsed as a resource id. The early return leaves title, price and
            // click listener unset, so offline rows show only the image and do nothing on tap.
            holder.image.setImageResource(Integer.valueOf(train.getImagePath()));
            return;
        }
        Glide.with(context)
                .load(sharedPreference.get_file_url() + train.getImagePath())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_placholder)
                .dontAnimate()
                .into(holder.image);
        holder.title.setText(train.getTitle());
        // The outcome depends on the raw price string; see priceText for the cases.
        holder.price.setText(priceText(number_formater_aln, train.getPrice()));
        holder.itemView.setOnClickListener(v -> {
            // The choice is made when the row is tapped, from the flag set in the constructor.
            Intent intent = new Intent(context, percentActive ? Act_Training_Single_Percent.class : Act_Training_Single.class);
            intent.putExtra("product_uuid", train.getUuid());
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // setData must run before the list is attached, since listinfo has no default list.
        return listinfo.size();
    }

    /**
     * "0" reads as free; the negative codes ("-1", "-2", "-3") carry no price to show; anything
     * else is a price in toman.
     */
    public static String priceText(Number_Formater_Aln formater, String price) {
        // This test runs first, so any string that starts with "-", for example "-2" or "-5",
        // returns empty text before it can reach the money formatter. A null price throws here.
        if (price.startsWith("-")) {
            return "";
        }
        // Only the exact string "0" gives the free label; "00" or "0.0" go on to formatting. For
        // example "150000" is passed through GetMoneyFormat, its digits then go through
        // replaceEngToArb, and " تومان" is appended.
        if (price.equals("0")) {
            return "رایگان";
        }
        return formater.replaceEngToArb(formater.GetMoneyFormat(price)) + " تومان";
    }
}
