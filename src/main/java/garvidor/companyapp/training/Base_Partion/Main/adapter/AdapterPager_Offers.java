/*
 * Feeds a ViewPager one inflated page per Obj_Slider in listinfo. instantiateItem builds each
 * page, adds it to the container and returns the view itself as the page key. That lets
 * isViewFromObject match by identity and lets destroyItem remove the page by casting the key back
 * to a View. The type fixed at construction picks, for every page, between a local resource image
 * and a remote load with a click target.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Slider;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

/**
 * Pages of the home page's special offers carousel. With type "offline" each cover holds a
 * drawable id and pages are not clickable; otherwise the cover is loaded after the stored file URL
 * and a tap opens the offer's target through Global.IntentMain.
 */
public class AdapterPager_Offers extends PagerAdapter {
    private Context context;
    private String type;
    private List<Obj_Slider> listinfo;
    private ClsSharedPreference sharedPreference;

    public AdapterPager_Offers(Context context, String type) {
        this.context = context;
        this.type = type;
        // Made once so that every page reuses it to read the stored file URL base.
        this.sharedPreference = new ClsSharedPreference(context);
    }

    public void setData(List<Obj_Slider> listinfo) {
        this.listinfo = listinfo;
    }

    @Override
    public int getCount() {
        // setData must run before the pager is attached, since listinfo has no default list.
        return listinfo.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_offer_main, container, false);
        ImageView image = view.findViewById(R.id.iv_offer);
        if ("offline".equals(type)) {
            // Integer.valueOf parses the cover string as a resource id, so an offline cover that
            // is not a number throws NumberFormatException.
            image.setImageResource(Integer.valueOf(listinfo.get(position).getCover()));
        } else {
            // Held in a local so that the click lambda keeps this page's slide.
            Obj_Slider offer = listinfo.get(position);
            Glide.with(context)
                    .load(sharedPreference.get_file_url() + offer.getCover())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.ic_placholder_large)
                    .dontAnimate()
                    .into(image);
            // For remote slides getFile must be non-null, or the tap throws.
            view.setOnClickListener(v -> ((Global) context.getApplicationContext()).IntentMain(context, offer.getFile().getType(), offer.getAction_type(), offer.getTarget(), offer.getAction_uuid(), offer.getFile().getPath()));
        }
        // ViewPager expects instantiateItem to attach the page itself before returning it.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
