/*
 * Opens the fixed PDF copy read-only in a PdfRenderer on create and draws one page at a time into
 * a bitmap scaled to the screen width. The back, previous and next buttons reach the three static
 * handlers through PdfactClickDispatcher. page holds the shown index, and showPage ignores indexes
 * outside the document, so previous and next simply stop at the ends. Renderer and descriptor stay
 * open until onDestroy, which closes them and deletes the copy.
 */
package garvidor.companyapp.training.Base_Partion;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;
import java.io.IOException;

import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

/**
 * Shows, page by page, the decrypted PDF that the file lists write to namePdfFile.pdf in the PDF
 * folder, and deletes that copy when it closes.
 */
public class Pdfact extends AppCompatActivity {
    public ImageView pageImage;
    public TextView pageText;
    private File pdfFile;
    private ParcelFileDescriptor descriptor;
    private PdfRenderer renderer;
    /**
     * Index of the page on screen, starting at 0, and changed only by showPage once an index
     * passes its checks.
     */
    private int page;

    /** Back (PdfactClickDispatcher index 0). */
    public static void onFirstViewClick(Pdfact pdfact, View view) {
        pdfact.finish();
    }

    /** Previous page (index 1). */
    public static void onSecondViewClick(Pdfact pdfact, View view) {
        pdfact.showPage(pdfact.page - 1);
    }

    /** Next page (any other index). */
    public static void onThirdViewClick(Pdfact pdfact, View view) {
        pdfact.showPage(pdfact.page + 1);
    }

    private void _bindViews() {
        pageImage = findViewById(R.id.iv_page);
        pageText = findViewById(R.id.tv_page);

        findViewById(R.id.iv_back).setOnClickListener(new PdfactClickDispatcher(this, 0));
        findViewById(R.id.iv_prev).setOnClickListener(new PdfactClickDispatcher(this, 1));
        findViewById(R.id.iv_next).setOnClickListener(new PdfactClickDispatcher(this, 2));
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so its inflation interceptors apply to this
        // activity's views.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);
        _bindViews();

        pdfFile = new File(Global.getProviderFindFile().getLocalDirFilePdf() + "/namePdfFile.pdf");
        try {
            descriptor = ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY);
            renderer = new PdfRenderer(descriptor);
            showPage(0);
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            Toast.makeText(this, "اشکال در اجرای فایل", Toast.LENGTH_SHORT).show();
        }
    }

    private void showPage(int index) {
        if (renderer == null || index < 0 || index >= renderer.getPageCount()) {
            return;
        }
        page = index;
        PdfRenderer.Page pdfPage = renderer.openPage(index);
        int width = getResources().getDisplayMetrics().widthPixels;
        // Height keeps the page's aspect ratio at screen width, using integer division. A 612 by
        // 792 page on a 1080-pixel screen gives 1080 * 792 / 612 = 1397.
        int height = width * pdfPage.getHeight() / pdfPage.getWidth();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Filled with white first so areas the page leaves undrawn show white rather than
        // transparent.
        bitmap.eraseColor(Color.WHITE);
        pdfPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
        // Closed right after rendering because PdfRenderer allows only one open page at a time,
        // and the next openPage would otherwise fail.
        pdfPage.close();
        pageImage.setImageBitmap(bitmap);
        pageText.setText((index + 1) + " / " + renderer.getPageCount());
    }

    @Override
    public void onDestroy() {
        try {
            if (renderer != null) {
                // The renderer is closed before the descriptor it reads from.
                renderer.close();
            }
            if (descriptor != null) {
                descriptor.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Runs whether or not the PDF opened, so the decrypted copy is removed on every close.
        pdfFile.delete();
        super.onDestroy();
    }
}
