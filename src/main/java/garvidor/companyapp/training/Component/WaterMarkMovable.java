/*
 * Draws one line of text, a stored phone value with each literal "98*" replaced by "0", using the
 * color, size and placement read from ClsSharedPreference. The constructor measures the text and,
 * half a second later, starts a worker thread. That thread writes the x/y baseline position and
 * calls postInvalidate, while onDraw on the UI thread reads the same fields. Placement code 1
 * loops, moving the text between corners every timeSleep milliseconds until destroy clears running
 * or interrupts the thread. Codes 2 to 6 set one fixed position once.
 */
package garvidor.companyapp.training.Component;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;

public class WaterMarkMovable extends View
{
    private  Activity activity;
    private final Paint paint = new Paint();

    /**
     * Baseline origin passed to drawText, written by the worker thread and read by onDraw; because
     * y marks the text baseline, a top placement adds heightText to the inset.
     */
    private float x, y;
    /**
     * Corner step for placement code 1: value 1 next moves to bottom-left, 2 to bottom-right, 3 to
     * top-right and 0 to top-left; it wraps from 4 back to 0.
     */
    private int i = 0;
    /**
     * Used as the horizontal inset on both sides as well as the top inset, while paddingBottom is
     * the inset of the baseline from the bottom edge.
     */
    private int paddingTop = 70;
    private int paddingBottom = 70;
    private int alpha0_255 = 128;
    private String text;
    private int widthText, heightText;
    private boolean firstTurn = true;
    private float beforex, beforey;
    private int textColorShadow = Color.WHITE;
    /**
     * Pause in milliseconds between corner moves; static, so every instance shares it.
     */
    private static long timeSleep = 15000;
    /**
     * Volatile so the worker thread sees the write from destroy without other synchronization.
     */
    private volatile boolean running = true;
    public Thread thread;
    private ClsSharedPreference clsSharedPreference;
    @Override
    public void onDraw(Canvas canvas) {
        // Concatenating with "" passes a non-null String even while text is unset.
        canvas.drawText(text + "", x, y, paint);
    }

    public WaterMarkMovable(Activity mActivity) {
        super(mActivity);

        this.activity = mActivity;
        clsSharedPreference = new ClsSharedPreference(mActivity);


        // An empty stored color skips all setup: paint settings, text and thread are all left
        // unset.
        if(!clsSharedPreference.get_wm_color().equals(""))
        {
            initPaint(mActivity);
            this.text = clsSharedPreference.get_phone().replace("98*","0");
            // Measured after initPaint so width and height reflect the stored text size.
            this.widthText = getTextWidth("" + text, paint);
            this.heightText = getTextHeight("" + text, paint);


            // Handler() binds to the looper of the constructing thread; the positions below use
            // getWidth()/getHeight(), which stay 0 until the view has been laid out.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    thread = new Thread(() ->
                    {
                        // Runs once on the worker thread; only code 1 keeps the thread alive.
                        switch (clsSharedPreference.get_wm_position())
                        {
                            case 1:
                                // moves the watermark through the four corners, one step per timeSleep
                                while (running) {
                                    try {
                                        // The first pass shows top-left at once and sets i to 1,
                                        // so the first sleep is followed by the bottom-left move;
                                        // with paddingTop 70 and heightText 40 the baseline is at
                                        // (70, 110).
                                        if(firstTurn)
                                        {

                                            x = paddingTop;
                                            y = heightText + paddingTop;

                                            beforex  = x;
                                            beforey = y;
                                            firstTurn = false;
                                            i++;

                                            postInvalidate();

                                        }

                                        // The interrupt from destroy wakes this sleep with
                                        // InterruptedException, which ends the loop through the
                                        // catch.
                                        Thread.sleep(timeSleep);

                                        if(i != 0)
                                        {
                                            if(i == 1)
                                            {
                                                beforex = x;
                                                beforey = y;

                                                x = paddingTop;
                                                y = getHeight() - paddingBottom;
                                            }
                                            else if(i == 2)
                                            {
                                                beforex = paddingTop;
                                                beforey = heightText + paddingTop;

                                                // Right-edge inset: with width 1080, widthText 300
                                                // and padding 70, x is 710, so the text ends 70 px
                                                // from the edge.
                                                x = getWidth() - widthText - paddingTop;
                                                y = getHeight()  - paddingBottom;
                                            }
                                            else if(i == 3)
                                            {
                                                beforex = paddingTop;
                                                beforey = heightText + paddingTop;

                                                x = getWidth() - widthText - paddingTop;
                                                y = heightText + paddingTop;
                                            }
                                        }
                                        else
                                        {
                                            beforex = paddingTop;
                                            beforey = heightText + paddingTop;

                                            x = paddingTop;
                                            y = heightText + paddingTop;
                                        }

                                        // Traced from the first turn, i goes 1, 2, 3, 0 after the
                                        // moves to bottom-left, bottom-right, top-right and
                                        // top-left, so a full circuit takes four sleeps (60 s at
                                        // 15000 ms).
                                        i++;
                                        if(i == 4)
                                        {
                                            i = 0;
                                        }

                                        // The redraw is queued on the main looper 100 ms after the
                                        // move; postInvalidate itself may be called from any
                                        // thread.
                                        Handler mainHandler = new Handler(Looper.getMainLooper());
                                        mainHandler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                postInvalidate();
                                            }
                                        }, 100);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                        // Stops the loop when interrupted, even if running was
                                        // still true.
                                        running = false;
                                    }
                                }

                                break;
                            case 2:
                                x = paddingTop;
                                y = heightText + paddingTop;
                                break;

                            case 3:
                                x = getWidth() - widthText - paddingTop;
                                y = heightText + paddingTop;
                                break;

                            case 4:
                                x = paddingTop;
                                y = getHeight()  - paddingBottom;
                                break;

                            case 5:
                                x = getWidth() - widthText - paddingTop;
                                y = getHeight()  - paddingBottom;
                                break;


                            case 6:
                                // Integer division centers the start point (width 1080 and
                                // widthText 300 give x 390); y centers the baseline, not the glyph
                                // box.
                                x = (getWidth() - widthText) / 2;
                                y = (getHeight() - heightText) / 2;
                                break;

                            default:
                                // Unknown codes leave x and y at 0 and skip the redraw.
                                return;
                        }

                        // One redraw follows any of codes 2 to 6; code 1 reaches here only after
                        // its loop ends.
                        postInvalidate();
                    });

                    thread.start();
                }
            } , 500);
        }

    }


    /**
     * Stops the thread if it has been set. It is created only 500 ms after construction, and only
     * when a color is stored.
     */
    public void destroy()
    {
        running = false;
        if (thread != null) {
            thread.interrupt();
        }
        // Clearing the field makes a second destroy call skip the interrupt.
        thread=null;
    }

    public int getTextHeight(String text, Paint paint) {
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        // Bounds are relative to the baseline, so bottom is the descent below it; the result adds
        // that descent to the full box height, e.g. top -30 and bottom 8 give 8 + 38 = 46.
        int height = bounds.bottom + bounds.height();
        return height;
    }


    public int getTextWidth(String str, Paint pa) {

        Rect bounds = new Rect();
        pa.getTextBounds(str, 0, str.length(), bounds);
        // left + width equals bounds.right, the extent from the drawing origin to the right ink
        // edge; left 2 and width 100 give 102.
        int width = bounds.left + bounds.width();

        return width;
    }


    public void initPaint(Context context) {

        try {
            // Color.parseColor throws IllegalArgumentException on an unparseable string; it is
            // caught and the paint keeps its previous color.
            paint.setColor(Color.parseColor(clsSharedPreference.get_wm_color()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        textColorShadow = Color.parseColor("#88ffffff");
        // A shadow of radius 6 with no offset draws a half-transparent white halo around the
        // glyphs.
        paint.setShadowLayer(6, 0, 0, textColorShadow);
        int unit = TypedValue.COMPLEX_UNIT_DIP;
        float size = clsSharedPreference.get_wm_size();
        // Converts the stored size from dp to pixels: size 14 at density 3 gives 42 px.
        float pixel = TypedValue.applyDimension(unit, size, this.getResources().getDisplayMetrics());
        paint.setTextSize(pixel);
    }


    /**
     * Lets callers request a redraw from any thread, for example after setText.
     */
    public void postInvalid() {
        postInvalidate();
    }


    public void setAlpha0_255(int alpha0_255) {
        this.alpha0_255 = alpha0_255;
    }


    public void setPaddingBottom(int paddingBottom) {
        this.paddingBottom = paddingBottom;
    }


    /**
     * Paddings only take effect when the worker next computes a position; setting them does not
     * move the text by itself.
     */
    public void setPaddingTop(int paddingTop) {
        this.paddingTop = paddingTop;
    }


    public void setText(String text) {
        // Measured with the current paint, so it must follow initPaint to match the drawn size; no
        // redraw is requested here.
        this.widthText = getTextWidth("" + text, paint);
        this.heightText = getTextHeight("" + text, paint);

        this.text = text;
    }

}
