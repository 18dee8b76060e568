/*
 * Builds one full-size ImageView per slide, on demand, for a ViewPager. instantiateItem creates
 * the view, starts its Glide load and attaches it to the container. destroyItem detaches that same
 * view, which also serves as the page key that isViewFromObject checks.
 */
package garvidor.companyapp.training.Slider;

import android.content.Context;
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
 * Pages of a product page's image slider: each slide's cover, loaded after the stored file URL. A
 * tap opens what the slide links to through Global.IntentMain, as the home slider does.
 */
public class ImageSlideAdapter extends PagerAdapter {
    private final Context context;
    private final List<Obj_Slider> listinfo;
    private final ClsSharedPreference sharedPreference;

    public ImageSlideAdapter(Context context, List<Obj_Slider> listinfo) {
        this.context = context;
        this.listinfo = listinfo;
        // Created once per adapter; its file URL is the prefix for every slide's cover path.
        this.sharedPreference = new ClsSharedPreference(context);
    }

    @Override
    public int getCount() {
        return listinfo.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself, so an identity check is enough to match a
        // view to its page.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        final Obj_Slider slider = listinfo.get(position);
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // With DiskCacheStrategy.ALL, Glide keeps both the downloaded and the decoded image on
        // disk. The placeholder shows until the load finishes, with no fade.
        Glide.with(context)
                .load(sharedPreference.get_file_url() + slider.getCover())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_placholder_large)
                .dontAnimate()
                .into(imageView);
        // The slide's file, action type, target and uuid are read when the page is tapped, not
        // when it is built.
        imageView.setOnClickListener(v -> ((Global) context.getApplicationContext()).IntentMain(context,
                slider.getFile().getType(), slider.getAction_type(), slider.getTarget(), slider.getAction_uuid(), slider.getFile().getPath()));
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Detaches the page created for this position; the slide list itself is not changed.
        container.removeView((View) object);
    }
}
