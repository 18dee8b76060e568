/*
 * Shows a server-configured popup received as JSON in the "popup" extra and parsed into a Popup
 * model with Gson. The optional cover image is loaded with Glide from a base URL stored in shared
 * preferences. The title, description and button label come from the model. The button can record
 * the popup's updated_at value, then runs its configured action through LinkIntentProvider and
 * closes; the close icon only finishes.
 */
package garvidor.companyapp.training.Base_Partion.Main.Dialog;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import garvidor.companyapp.training.Base_Partion.Main.Activity.LinkIntentProvider;
import garvidor.companyapp.training.Base_Partion.Main.Model.Popup;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;

public class Dialog_Popup_Dynamic extends AppCompatActivity {

    public ImageView thumbnailImage;

    public TextView titleText;

    public TextView descriptionText;

    private Context contInst;

    public TextView submitButton;

    private Popup popup;

    public View imageCard;

    private ClsSharedPreference sharedPreference;

    /**
     * When true, submitting skips storing the popup's updated_at in preferences; it is read from
     * the "dontUpdateTime" extra in onCreate.
     */
    private boolean dontUpdateTime = false;

    private void _bindViews() {
        thumbnailImage = findViewById(R.id.imgThumbnail);

        titleText = findViewById(R.id.txtTitle);

        descriptionText = findViewById(R.id.txtDescription);

        submitButton = findViewById(R.id.tv_submit);

        imageCard = findViewById(R.id.cv_image);

        findViewById(R.id.ivClose).setOnClickListener(v -> onCloseClick());
    }

    private void onCloseClick() {
      ivClose();
    }


    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_popup_dynamic);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setFinishOnTouchOutside(false);

        this.contInst = this;

        _bindViews();
        // Below API 26 the orientation is explicitly left unspecified, so it follows the system.
        if(Build.VERSION.SDK_INT < 26){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }

        this.dontUpdateTime = getIntent().getBooleanExtra("dontUpdateTime", false);

        // Runs after _bindViews because it fills the bound views.
        initAction();
    }

    private void initAction() {
        // Expects the extras bundle to be present and a parseable "popup" JSON value; the default
        // "" applies only when the key is missing.
        String json = getIntent().getExtras().getString("popup", "");

        popup = new Gson().fromJson(json, Popup.class);

        sharedPreference = new ClsSharedPreference(this);

        // Without a file, the image card is hidden. Otherwise the cover path is appended to the
        // stored base URL, as base + cover.
        if (popup.getFile() == null) {
            imageCard.setVisibility(View.GONE);
        } else {
            imageCard.setVisibility(View.VISIBLE);
            // DiskCacheStrategy.ALL keeps both the original and the transformed image on disk;
            // dontAnimate skips the fade when the image replaces the placeholder.
            Glide.with(this)
                    .load(sharedPreference.get_file_url() + popup.getFile().getCover())
                    .placeholder(R.drawable.ic_placholder_large)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .into(thumbnailImage);
        }

        titleText.setText(popup.getTitle());
        descriptionText.setText(popup.getDescription());
        submitButton.setText(popup.getButtonText());

        submitButton.setOnClickListener(v -> initSubmit());
    }

    /**
     * Order matters: the timestamp is stored first, then the action is launched from this context,
     * then the popup closes.
     */
    private void initSubmit() {
        if(!dontUpdateTime)
            sharedPreference.set_popup_Updated_at(popup.getUpdated_at());

        new LinkIntentProvider(contInst).link_intent(popup.getActionType(), popup.getActionValue());

        finish();
    }

    public void ivClose() {
        finish();
    }
}
