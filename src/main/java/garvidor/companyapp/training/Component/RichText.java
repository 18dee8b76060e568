package garvidor.companyapp.training.Component;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import garvidor.companyapp.training.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.R;

/**
 * TextView that shows HTML. Links open in the browser. Each {@code <img>} is loaded with Glide
 * (scaled down to the view's width) and can be tapped; so can each {@code <video>}, which shows a
 * play icon. A tap hands the list of all media sources, in text order, and the index of the tapped
 * one to the OnRichTextImageClickListener; a video's entry is its source followed by
 * "ThisIsVideo".
 * <p>
 * Once an OnExpandListener is set the view is expandable: it starts collapsed to four lines, and
 * expand/collapse/toggle animate its height to all lines and back. While an animation runs
 * expand and collapse are ignored, and isExpanded changes only when it ends.
 */
public class RichText extends AppCompatTextView {

    public interface OnRichTextImageClickListener {
        void imageClicked(List<String> imageUrls, int position);
    }

    public interface OnExpandListener {
        void onExpand(RichText view);

        void onCollapse(RichText view);
    }

    /** Added to a video's source in the list handed to OnRichTextImageClickListener. */
    public static final String VIDEO_MARK = "ThisIsVideo";
    private static final int COLLAPSED_LINES = 4;
    private static final Pattern VIDEO_TAG = Pattern.compile("<video\\b[^>]*?(/>|>.*?</video>)",
            Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    private static final Pattern SRC_ATTRIBUTE = Pattern.compile("src\\s*=\\s*[\"']([^\"']+)[\"']",
            Pattern.CASE_INSENSITIVE);

    private long animationDuration = 300;
    private TimeInterpolator expandInterpolator = new AccelerateDecelerateInterpolator();
    private TimeInterpolator collapseInterpolator = new AccelerateDecelerateInterpolator();
    private OnExpandListener onExpandListener;
    private boolean expanded = false;
    private boolean animating = false;

    public RichText(Context context) {
        super(context);
    }

    public RichText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RichText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows the HTML; a tapped image or video goes to the listener.
     */
    public void setRichText(String html, final OnRichTextImageClickListener listener) {
        final List<String> mediaUrls = new ArrayList<>();
        Spanned spanned = fromHtml(markVideos(html));
        SpannableStringBuilder text = new SpannableStringBuilder(spanned);
        ImageSpan[] images = text.getSpans(0, text.length(), ImageSpan.class);
        for (ImageSpan image : images) {
            final int index = mediaUrls.size();
            mediaUrls.add(image.getSource());
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (listener != null) {
                        listener.imageClicked(mediaUrls, index);
                    }
                }
            }, text.getSpanStart(image), text.getSpanEnd(image), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(text);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Shows the HTML; a tapped video opens Act_VideoPlayer and a tapped image opens
     * Act_ShowPic_adpter with all the images, both started from the given context.
     */
    public void setRichText(String html, final Context context) {
        setRichText(html, new OnRichTextImageClickListener() {
            @Override
            public void imageClicked(List<String> imageUrls, int position) {
                if (imageUrls.get(position).contains(VIDEO_MARK)) {
                    Intent intent = new Intent(context, Act_VideoPlayer.class);
                    intent.putExtra("file_name", imageUrls.get(position).replace(VIDEO_MARK, ""));
                    intent.putExtra("type", 1);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, Act_ShowPic_adpter.class);
                    intent.putExtra("img_count", imageUrls.size());
                    intent.putExtra("img_position", position);
                    intent.putStringArrayListExtra("img_url", new ArrayList<>(imageUrls));
                    context.startActivity(intent);
                }
            }
        });
    }

    /**
     * Replaces each video element by an image whose source is the video's source plus VIDEO_MARK,
     * so it is listed and tappable like an image. A video without a source is left out.
     */
    private static String markVideos(String html) {
        Matcher matcher = VIDEO_TAG.matcher(html);
        StringBuffer result = new StringBuffer();
        while (matcher.find()) {
            Matcher src = SRC_ATTRIBUTE.matcher(matcher.group());
            String replacement = src.find() ? "<img src=\"" + src.group(1) + VIDEO_MARK + "\">" : "";
            matcher.appendReplacement(result, Matcher.quoteReplacement(replacement));
        }
        matcher.appendTail(result);
        return result.toString();
    }

    @SuppressWarnings("deprecation")
    private Spanned fromHtml(String html) {
        Html.ImageGetter imageGetter = new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                return loadDrawable(source);
            }
        };
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, imageGetter, null);
        }
        return Html.fromHtml(html, imageGetter, null);
    }

    /**
     * A video gets the play icon. An image shows the placeholder until Glide has loaded it; the
     * text is then laid out again with the image.
     */
    private Drawable loadDrawable(String source) {
        final UrlDrawable urlDrawable = new UrlDrawable();
        if (source.endsWith(VIDEO_MARK)) {
            urlDrawable.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_play_online));
            return urlDrawable;
        }
        urlDrawable.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_placholder));
        Glide.with(this).load(source).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                urlDrawable.setDrawable(resource);
                setText(getText());
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
        return urlDrawable;
    }

    /** Width an image may take: the view's inner width, or the screen's before layout. */
    private int availableWidth() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        return width > 0 ? width : getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Holds the drawable shown for one image, so the image can replace the placeholder after the
     * text was built. Images wider than the view are scaled down to its width.
     */
    private class UrlDrawable extends Drawable {
        private Drawable drawable;

        void setDrawable(Drawable drawable) {
            this.drawable = drawable;
            int width = drawable.getIntrinsicWidth();
            int height = drawable.getIntrinsicHeight();
            int maxWidth = availableWidth();
            if (width > maxWidth) {
                height = height * maxWidth / width;
                width = maxWidth;
            }
            drawable.setBounds(0, 0, width, height);
            setBounds(0, 0, width, height);
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }

        @Override
        public void setAlpha(int alpha) {
            if (drawable != null) {
                drawable.setAlpha(alpha);
            }
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
            if (drawable != null) {
                drawable.setColorFilter(colorFilter);
            }
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }

    public void setOnExpandListener(OnExpandListener onExpandListener) {
        this.onExpandListener = onExpandListener;
        if (!expanded && !animating) {
            setMaxLines(COLLAPSED_LINES);
        }
    }

    public void setAnimationDuration(long animationDuration) {
        this.animationDuration = animationDuration;
    }

    /** Sets the interpolator of both expanding and collapsing. */
    public void setInterpolator(TimeInterpolator interpolator) {
        this.expandInterpolator = interpolator;
        this.collapseInterpolator = interpolator;
    }

    public void setExpandInterpolator(TimeInterpolator expandInterpolator) {
        this.expandInterpolator = expandInterpolator;
    }

    public void setCollapseInterpolator(TimeInterpolator collapseInterpolator) {
        this.collapseInterpolator = collapseInterpolator;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public boolean toggle() {
        return expanded ? collapse() : expand();
    }

    /**
     * Grows to show all lines. Returns false, doing nothing, when already expanded or animating.
     */
    public boolean expand() {
        if (expanded || animating) {
            return false;
        }
        animating = true;
        if (onExpandListener != null) {
            onExpandListener.onExpand(this);
        }
        int startHeight = getHeight();
        setMaxLines(Integer.MAX_VALUE);
        animateHeight(startHeight, measureHeight(), expandInterpolator, true);
        return true;
    }

    /**
     * Shrinks to four lines. Returns false, doing nothing, when already collapsed or animating.
     */
    public boolean collapse() {
        if (!expanded || animating) {
            return false;
        }
        animating = true;
        if (onExpandListener != null) {
            onExpandListener.onCollapse(this);
        }
        int startHeight = getHeight();
        setMaxLines(COLLAPSED_LINES);
        int endHeight = measureHeight();
        // All lines stay visible while the height shrinks; the limit is set again at the end.
        setMaxLines(Integer.MAX_VALUE);
        animateHeight(startHeight, endHeight, collapseInterpolator, false);
        return true;
    }

    private int measureHeight() {
        measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return getMeasuredHeight();
    }

    private void animateHeight(int from, int to, TimeInterpolator interpolator, final boolean expanding) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewGroup.LayoutParams params = getLayoutParams();
                params.height = Math.max(0, (int) animation.getAnimatedValue());
                setLayoutParams(params);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (!expanding) {
                    setMaxLines(COLLAPSED_LINES);
                }
                ViewGroup.LayoutParams params = getLayoutParams();
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                setLayoutParams(params);
                expanded = expanding;
                animating = false;
            }
        });
        animator.setInterpolator(interpolator);
        animator.setDuration(animationDuration);
        animator.start();
    }
}
