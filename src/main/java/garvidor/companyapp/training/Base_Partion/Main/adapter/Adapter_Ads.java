/*
 * Binds each Obj_Slider's cover into an image row of a RecyclerView. Taps go through a
 * DispatchClickListener built with this adapter, the row position and kind 10; onItemClick then
 * looks the slide up in listinfo again. It hands the slide's file type and path, action type,
 * target and action uuid to Global.IntentMain. Unlike the pager adapters this one has no offline
 * mode, so every cover is treated as a path and loaded after the stored file URL.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Slider;
import garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Adapters.DispatchClickListener;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

/**
 * The home page's ad images. A tap opens the ad's target through Global.IntentMain.
 */
public class Adapter_Ads extends RecyclerView.Adapter<Adapter_Ads.ViewHolder> {
    private Context context;
    private List<Obj_Slider> listinfo;
    private ClsSharedPreference sharedPreference;

    public Adapter_Ads(Context context) {
        this.context = context;
        // Made once so that each bind reuses it to read the stored file URL base.
        this.sharedPreference = new ClsSharedPreference(context);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public ViewHolder(@NonNull View view) {
            super(view);
            _bindViews(view);
        }

        private void _bindViews(View view) {
            image = view.findViewById(R.id.iv_ads);
        }
    }

    public void setData(List<Obj_Slider> listinfo) {
        this.listinfo = listinfo;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_ads_main, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The URL is the stored base and the cover joined as plain strings with no separator
        // added: base B and cover c load B followed by c, so the separator has to be part of one
        // of them.
        Glide.with(context)
                .load(sharedPreference.get_file_url() + listinfo.get(position).getCover())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_placholder_large)
                .dontAnimate()
                .into(holder.image);
        // Kind 10 of DispatchClickListener comes back to onItemClick with this position.
        holder.image.setOnClickListener(new DispatchClickListener(position, 10, this));
    }

    @Override
    public int getItemCount() {
        // setData must run before the list is attached, since listinfo has no default list.
        return listinfo.size();
    }

    /**
     * Opens what the ad links to, as the home banners do.
     */
    public static void onItemClick(Adapter_Ads adapter, int position, View view) {
        // The position is the one captured when the row was bound, so it indexes listinfo as it
        // stood then; for any ad, getFile must be non-null or the tap throws.
        Obj_Slider ad = adapter.listinfo.get(position);
        ((Global) adapter.context.getApplicationContext()).IntentMain(adapter.context, ad.getFile().getType(), ad.getAction_type(), ad.getTarget(), ad.getAction_uuid(), ad.getFile().getPath());
    }
}
