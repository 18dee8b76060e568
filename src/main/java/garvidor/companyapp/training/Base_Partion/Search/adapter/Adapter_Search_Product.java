/*
 * Binds each found product to one row. The image comes from the file base URL kept in prefs, and
 * the price goes through Adapter_All_Train's shared formatter. The row count follows the list
 * given to setData, which Frg_Product fills and refreshes.
 */
package garvidor.companyapp.training.Base_Partion.Search.adapter;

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
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_All_Train;
import garvidor.companyapp.training.Base_Partion.SingleProduct.Activity.Act_ShopProductSingle;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.R;

/**
 * Shop products found by the search: image, title and price. A tap opens the product's page with
 * its uuid as "product_uuid".
 */
public class Adapter_Search_Product extends RecyclerView.Adapter<Adapter_Search_Product.ItemViewHolder> {
    private final Context context;
    private final ClsSharedPreference sharedPreference;
    private final Number_Formater_Aln number_formater_aln = new Number_Formater_Aln();
    /**
     * setData must run before the list is attached, because getItemCount reads this list's size.
     */
    private List<Obj_Data> listinfo;

    public Adapter_Search_Product(Context context) {
        this.context = context;
        sharedPreference = new ClsSharedPreference(context);
    }

    /**
     * Keeps the caller's list; the caller notifies the adapter.
     */
    public void setData(List<Obj_Data> listinfo) {
        this.listinfo = listinfo;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_search_product, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        Obj_Data data = listinfo.get(position);
        // The URL is the prefs base followed by the item's path, so a base "B/" and a path "p.jpg"
        // load "B/p.jpg". Glide caches the image on disk, shows a placeholder while loading and
        // draws the image without a transition.
        Glide.with(context)
                .load(sharedPreference.get_file_url() + data.getImagePath())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_placholder)
                .dontAnimate()
                .into(holder.image);
        holder.titleText.setText(data.getTitle());
        // The same helper as the main course list formats the price, so both screens show prices
        // alike.
        holder.priceText.setText(Adapter_All_Train.priceText(number_formater_aln, data.getPrice()));
        // The listener is set again on every bind, so a recycled row opens the product bound to it
        // now and not an earlier one.
        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(context, Act_ShopProductSingle.class);
            intent.putExtra("product_uuid", data.getUuid());
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // The count follows the shared list, so it changes only when the caller refills that list
        // and notifies.
        return listinfo.size();
    }

    /**
     * Looks up the three views once per inflated row, so binding does not search the layout again.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView titleText;
        public TextView priceText;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_image);
            titleText = itemView.findViewById(R.id.tv_title);
            priceText = itemView.findViewById(R.id.tv_price);
        }
    }
}
