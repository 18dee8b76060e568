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
import garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Adapters.DispatchClickListener;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

/**
 * Pages of the home page's top slider. With type "offline" each cover holds a drawable id (the
 * placeholders of Act_Main.Datafake) and pages are not clickable; otherwise the cover is loaded
 * after the stored file URL and a tap opens the slide's target through Global.IntentMain.
 */
public class AdapterPager_Slider extends PagerAdapter {
    private Context context;
    private String type;
    private List<Obj_Slider> listinfo;
    private ClsSharedPreference sharedPreference;

    public AdapterPager_Slider(Context context, String type) {
        this.context = context;
        this.type = type;
        this.sharedPreference = new ClsSharedPreference(context);
    }

    public void setData(List<Obj_Slider> listinfo) {
        this.listinfo = listinfo;
    }

    @Override
    public int getCount() {
        return listinfo.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_slider_main, container, false);
        ImageView image = view.findViewById(R.id.iv_slider);
        if ("offline".equals(type)) {
            image.setImageResource(Integer.valueOf(listinfo.get(position).getCover()));
        } else {
            Glide.with(context)
                    .load(sharedPreference.get_file_url() + listinfo.get(position).getCover())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.ic_placholder_large)
                    .dontAnimate()
                    .into(image);
            // Kind 9 of DispatchClickListener comes back to onItemClick with this position.
            view.setOnClickListener(new DispatchClickListener(position, 9, this));
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /**
     * Opens what the slide links to: its file type, action type, target, action uuid and file
     * path go to Global.IntentMain, as the home banners do.
     */
    public static void onItemClick(AdapterPager_Slider adapter, int position, View view) {
        Obj_Slider slider = adapter.listinfo.get(position);
        ((Global) adapter.context.getApplicationContext()).IntentMain(adapter.context, slider.getFile().getType(), slider.getAction_type(), slider.getTarget(), slider.getAction_uuid(), slider.getFile().getPath());
    }
}
