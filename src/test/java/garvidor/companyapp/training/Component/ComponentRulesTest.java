/*
 * Calls the shared helper classes directly, as the screens use them. The tests cover date
 * conversion in both directions between the Persian and Gregorian calendars, money grouping and
 * digit replacement, and a text watcher that regroups a typed amount. They also cover RichText,
 * which turns the images and videos in HTML into clickable spans. Those spans either call a
 * supplied callback or, given an activity, start the picture or video screen.
 */
package garvidor.companyapp.training.Component;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The rules of the shared helpers that the screens rest on, as the screens call them. */
@RunWith(RobolectricTestRunner.class)
public class ComponentRulesTest {

    @Test
    public void persianAndGregorianDatesConvertBothWays() {
        // Year, month and day go in as separate strings and a dash-joined, zero-padded Gregorian
        // date comes back. The Persian result keeps a single-digit month and day unpadded.
        assertEquals("2024-03-19", Global.get_milady_date("1402", "12", "29"));
        assertEquals("2025-03-20", Global.get_milady_date("1403", "12", "30"));
        assertEquals("1403-1-1", Global.get_shamsi_date("2024-03-20"));
        assertEquals("1403-12-30", Global.get_shamsi_date("2025-03-20"));
    }

    @Test
    public void moneyIsGroupedByThousandsAndShownInPersianDigits() {
        Number_Formater_Aln formatter = new Number_Formater_Aln();
        // Commas are inserted every three digits from the right, so 1234567 becomes 1,234,567. A
        // number of three digits or fewer comes back unchanged.
        assertEquals("1,234,567", formatter.GetMoneyFormat("1234567"));
        assertEquals("950", formatter.GetMoneyFormat("950"));
        // Only the digits are replaced, and the word after them stays as it is.
        assertEquals("۱۲۰ تومان", formatter.replaceEngToArb("120 تومان"));
    }

    @Test
    public void typedAmountIsRegroupedAndReadBackWithoutCommas() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EditText amount = new EditText(activity);
        // The watcher rewrites the text whenever it changes, so setText alone produces the grouped
        // form.
        amount.addTextChangedListener(new NumberTextWatcherForThousand(amount));

        amount.setText("1234567");

        assertEquals("1,234,567", amount.getText().toString());
        // trimCommaOfString gives back the plain number, turning 1,234,567 into 1234567.
        assertEquals("1234567", NumberTextWatcherForThousand.trimCommaOfString(amount.getText().toString()));
    }

    @Test
    public void richTextHandsTappedImagesAndVideosToTheirScreens() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RichText text = new RichText(activity);
        final List<String> tapped = new ArrayList<>();
        String html = "<p>intro<img src=\"a.png\">middle<video src=\"v.mp4\"></video></p>";

        // The callback gets the list of media URLs and the tapped index. Video URLs carry the
        // ThisIsVideo suffix in that list, which lets a callback tell them apart.
        text.setRichText(html, (urls, position) -> tapped.add(urls.get(position) + "@" + position));
        ClickableSpan[] spans = spans(text);
        spans[0].onClick(text);
        spans[1].onClick(text);
        assertEquals("[a.png@0, v.mp4ThisIsVideo@1]", tapped.toString());

        // Given an activity instead of a callback, the video span starts the player with the URL
        // without its suffix, and the image span starts the picture screen at the image's index.
        text.setRichText(html, activity);
        spans(text)[1].onClick(text);
        Intent video = shadowOf(activity).getNextStartedActivity();
        assertEquals(Act_VideoPlayer.class.getName(), video.getComponent().getClassName());
        assertEquals("v.mp4", video.getStringExtra("file_name"));
        spans(text)[0].onClick(text);
        Intent image = shadowOf(activity).getNextStartedActivity();
        assertEquals(Act_ShowPic_adpter.class.getName(), image.getComponent().getClassName());
        assertEquals(0, image.getIntExtra("img_position", -1));
    }

    /**
     * The tests take index 0 as the image span and index 1 as the video span.
     */
    private static ClickableSpan[] spans(RichText text) {
        Spanned shown = (Spanned) text.getText();
        return shown.getSpans(0, shown.length(), ClickableSpan.class);
    }
}
