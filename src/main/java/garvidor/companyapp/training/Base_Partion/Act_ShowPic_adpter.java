/*
 * Turns an intent's list of image entries into a swipeable pager with a title and an "n / total"
 * counter. onCreate reads the extras, installs an inner PagerAdapter that builds one ImageView per
 * page, and keeps the counter in step through a page-change listener. For type 1 each page looks
 * up the local file for the entry and reads its decrypted bytes before Glide loads them; other
 * entries go to Glide as they are.
 */
package garvidor.companyapp.training.Base_Partion;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;
import java.util.ArrayList;

import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

/**
 * Shows the images of "img_url" page by page, opening at "img_position". With extra "type" 1 the
 * entries are tokens of downloaded images, decrypted (AES/CTR, Global.key_file) before they are
 * shown; otherwise they are URLs. "file_name" is the title.
 */
public class Act_ShowPic_adpter extends AppCompatActivity {
    public ViewPager viewPager;
    public TextView titleText;
    public TextView countText;
    /**
     * Never null after onCreate: a missing extra becomes an empty list, so getCount and showCount
     * can call size and isEmpty without checks.
     */
    private ArrayList<String> img_url;
    /**
     * Read once in onCreate and used by every instantiateItem call.
     */
    private int type;

    private void _bindViews() {
        viewPager = findViewById(R.id.view_pager);
        titleText = findViewById(R.id.tv_title);
        countText = findViewById(R.id.tv_count);

        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }

    /**
     * Wraps the base context with ViewPump so its interceptors apply to views inflated here.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_pic);
        _bindViews();

        img_url = getIntent().getStringArrayListExtra("img_url");
        if (img_url == null) {
            img_url = new ArrayList<>();
        }
        type = getIntent().getIntExtra("type", 0);
        String title = getIntent().getStringExtra("file_name");
        titleText.setText(title == null ? "" : title);

        // The adapter must be set before setCurrentItem; on a pager with no adapter the requested
        // position is ignored.
        viewPager.setAdapter(new ImagePagerAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showCount(position);
            }
        });
        // setCurrentItem keeps the position inside the list (some callers count from 1)
        viewPager.setCurrentItem(getIntent().getIntExtra("img_position", 0), false);
        // Sets the counter for the first page directly, since no page-change callback comes when
        // the start position is already current; for example 3 images opened at position 0 show "1
        // / 3".
        showCount(viewPager.getCurrentItem());
    }

    private void showCount(int position) {
        // Pages count from 1 for display: position 2 of 5 shows "3 / 5"; an empty list shows
        // nothing.
        countText.setText(img_url.isEmpty() ? "" : (position + 1) + " / " + img_url.size());
    }

    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return img_url.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Pages are keyed by the ImageView itself, which instantiateItem returns and
            // destroyItem removes.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // A fresh ImageView per page; ViewPager keeps only nearby pages, so off-screen ones
            // are destroyed and rebuilt when revisited, which repeats the file read for type 1.
            ImageView imageView = new ImageView(Act_ShowPic_adpter.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (type == 1) {
                // Kind 0 is passed here where the video player passes 1, matching the image and
                // video codes of Obj_File's type; the entry is mapped by Global.namefileEncrtput
                // before the lookup.
                File file = Global.getProviderFindFile().getFileByType(Global.namefileEncrtput(img_url.get(position)), 0);
                // Decryption runs on the main thread while the page is built, and the whole file
                // is held in memory as one byte array.
                byte[] image = Global.createByteArrayOfFile(file.getPath(), "AES/CTR/NoPadding");
                Glide.with(Act_ShowPic_adpter.this).load(image).placeholder(R.drawable.ic_placholder).into(imageView);
            } else {
                Glide.with(Act_ShowPic_adpter.this).load(img_url.get(position)).placeholder(R.drawable.ic_placholder).into(imageView);
            }
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
