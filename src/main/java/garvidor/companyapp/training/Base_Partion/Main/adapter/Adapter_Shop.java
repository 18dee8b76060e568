/*
 * Binds the home page's shop list to rows of item_shop_main. The mode is fixed for each adapter by
 * the type given at construction. Offline rows set a drawable id and stop there. Online rows load
 * the image from the file server through Glide, fill the title and formatted price, and open
 * Act_ShopProductSingle with the product's uuid on a tap. The list comes only from setData, which
 * must run before the adapter is laid out.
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
import garvidor.companyapp.training.Base_Partion.SingleProduct.Activity.Act_ShopProductSingle;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.R;

/**
 * The home page's shop products. With type "offline" each image path holds a drawable id and
 * rows show only the image; otherwise rows show image, title and price, and a tap opens the
 * product.
 */
public class Adapter_Shop extends RecyclerView.Adapter<Adapter_Shop.ViewHolder> {
    private Context context;
    private String type;
    private List<Obj_Data> listinfo;
    private ClsSharedPreference sharedPreference;
    private Number_Formater_Aln number_formater_aln;

    public Adapter_Shop(Context context, String type) {
        this.context = context;
        this.type = type;
        this.sharedPreference = new ClsSharedPreference(context);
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
            image = view.findViewById(R.id.iv_shop);
            title = view.findViewById(R.id.tv_title);
            price = view.findViewById(R.id.tv_price);
        }
    }

    /**
     * Keeps the list by reference and does not notify, so a later replacement shows only after the
     * caller calls a notify method.
     */
    public void setData(List<Obj_Data> listinfo) {
        this.listinfo = listinfo;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_shop_main, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Obj_Data product = listinfo.get(position);
        // Offline rows leave title and price untouched and get no click listener. getImagePath
        // must parse as an int, or Integer.valueOf throws NumberFormatException.
        if ("offline".equals(type)) {
            holder.image.setImageResource(Integer.valueOf(product.getImagePath()));
            return;
        }
        // The URL is the stored file-server base followed directly by the image path, so the base
        // must carry any separator. The placeholder shows until the load finishes.
        Glide.with(context)
                .load(sharedPreference.get_file_url() + product.getImagePath())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_placholder)
                .dontAnimate()
                .into(holder.image);
        holder.title.setText(product.getTitle());
        holder.price.setText(Adapter_All_Train.priceText(number_formater_aln, product.getPrice()));
        // The given context starts the activity itself, and the intent carries no new-task flag,
        // so that context needs to be an Activity.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, Act_ShopProductSingle.class);
            intent.putExtra("product_uuid", product.getUuid());
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // Throws NullPointerException if setData was never called.
        return listinfo.size();
    }
}
