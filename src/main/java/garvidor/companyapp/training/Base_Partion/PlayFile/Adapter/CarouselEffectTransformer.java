package garvidor.companyapp.training.Base_Partion.PlayFile.Adapter;

import android.content.Context;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

/**
 * Carousel look for a ViewPager whose side pages show beside the current one: pages shrink and
 * fade as they move away from the centre, and the centre page is drawn above its neighbours.
 */
public class CarouselEffectTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.8f;
    private static final float MIN_ALPHA = 0.6f;
    /**
     * Elevation of the centre page, 8dp in pixels; side pages get less as they move away.
     */
    private final float maxElevation;

    public CarouselEffectTransformer(Context context) {
        this.maxElevation = 8 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    public void transformPage(View page, float position) {
        // position is 0 for the centre page and -1 / 1 one page to the left / right.
        float distance = Math.min(Math.abs(position), 1f);
        float scale = 1f - (1f - MIN_SCALE) * distance;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(1f - (1f - MIN_ALPHA) * distance);
        ViewCompat.setElevation(page, maxElevation * (1f - distance));
    }
}
