/*
 * Binds the profile activity's views and click handlers from a root view, and later releases them.
 * The constructor looks up each required view by id and casts it where the activity's field has a
 * specific type. Each found view is stored on the activity, and each clickable view is also kept
 * here so unbind can detach its listener. Every click handler forwards to an activity method.
 * iv_user and iv_insert_pic share photo_profile, and tvAll_tryconnection and tvRetry share
 * tvAll_tryconnection. unbind may run only once, and afterwards the activity's bound fields are
 * null.
 */
package garvidor.companyapp.training.Base_Partion.FM.profile;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.lzyzsd.circleprogress.CircleProgress;
import com.wang.avi.AVLoadingIndicatorView;

import garvidor.companyapp.training.Component.CustomRadioButtonFemale;
import garvidor.companyapp.training.Component.CustomRadioButtonMale;
import garvidor.companyapp.training.R;

public class FM_ProfileActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value here marks the bindings as already cleared.
   */
  private FM_ProfileActivity target;

  /**
   * These clickable views are kept only so unbind can clear their listeners. iv_back and the two
   * retry-connection views have no activity field, so these are their only references.
   */
  private View view2131297015;

  private View view2131297016;

  private View view2131297017;

  private View view2131296459;

  private View view2131298050;

  private View view2131298051;

  private View view2131297923;

  private View view2131296439;

  private View view2131297933;

  private View view2131297929;

  @UiThread
  public FM_ProfileActivity_ViewBinding(FM_ProfileActivity target) {
    // Searches the activity's whole window from its decor view, so the content view must already
    // be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FM_ProfileActivity_ViewBinding(final FM_ProfileActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable view: it is found once, cast into the typed field,
    // stored for unbind, and then given its listener.
    View view;
    target.noWifiLayout = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.retryLayout = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    // The description string only names the binding in the exception thrown when the id is
    // missing. It need not match the Java field name, as with userImage here.
    view = Utils.findRequiredView(source, R.id.iv_user, "field 'ivProfile' and method 'photo_profile'");
    target.userImage = Utils.castView(view, R.id.iv_user, "field 'ivProfile'", ImageView.class);
    view2131297015 = view;
    // Butterknife's debouncing listeners ignore further clicks until the next main-thread frame,
    // so a fast double tap reaches photo_profile once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.photo_profile(p0);
      }
    });
    target.progressView = Utils.findRequiredViewAsType(source, R.id.cp_progress, "field 'cp_progress'", CircleProgress.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_pic, "field 'iv_delete_pic' and method 'iv_delete_pic'");
    target.deletePicButton = Utils.castView(view, R.id.iv_delete_pic, "field 'iv_delete_pic'", ImageView.class);
    view2131297017 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // iv_delete_pic takes no argument, so the clicked view p0 is dropped.
        target.iv_delete_pic();
      }
    });
    // The insert button reuses photo_profile, so a tap on it and a tap on the photo reach the same
    // handler, each with its own view passed in as p0.
    view = Utils.findRequiredView(source, R.id.iv_insert_pic, "field 'iv_insert_pic' and method 'photo_profile'");
    target.insertPicButton = Utils.castView(view, R.id.iv_insert_pic, "field 'iv_insert_pic'", ImageView.class);
    view2131297016 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.photo_profile(p0);
      }
    });
    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.edtName, "field 'edtName'", EditText.class);
    target.familyEdit = Utils.findRequiredViewAsType(source, R.id.edtFamily, "field 'edtFamily'", EditText.class);
    target.jobTitleEdit = Utils.findRequiredViewAsType(source, R.id.edtEmployTitle, "field 'edtEmployTitle'", EditText.class);
    target.avgIncomeEdit = Utils.findRequiredViewAsType(source, R.id.edtAvgIncome, "field 'edtAvgIncome'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvBirthday, "field 'tvBirthday' and method 'tvBirthday'");
    // The cast fails the lookup if the layout's view at tvBirthday is not a TextView, even though
    // the id was found.
    target.birthdayText = Utils.castView(view, R.id.tvBirthday, "field 'tvBirthday'", TextView.class);
    view2131296459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvBirthday(p0);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // Views with no click handler are found and cast in one call, and no reference is kept here
    // for unbind.
    target.stateSpinner = Utils.findRequiredViewAsType(source, R.id.sp_state, "field 'state_selector'", Spinner.class);
    target.citySpinner = Utils.findRequiredViewAsType(source, R.id.sp_city, "field 'city_selector'", Spinner.class);
    target.employmentStatusSpinner = Utils.findRequiredViewAsType(source, R.id.spEmploymentStatus, "field 'spEmploymentStatus'", Spinner.class);
    target.workTimeSpinner = Utils.findRequiredViewAsType(source, R.id.spWorkTime, "field 'spEmpDuration'", Spinner.class);
    target.jobTitleSpinner = Utils.findRequiredViewAsType(source, R.id.spJobTitle, "field 'spJobTitle'", Spinner.class);
    target.radioFemale = Utils.findRequiredViewAsType(source, R.id.rbFemale, "field 'rbFemale'", CustomRadioButtonFemale.class);
    target.radioMale = Utils.findRequiredViewAsType(source, R.id.rbMale, "field 'rbMale'", CustomRadioButtonMale.class);
    target.cityLoading = Utils.findRequiredViewAsType(source, R.id.pb_city, "field 'pb_city'", AVLoadingIndicatorView.class);
    target.stateLoading = Utils.findRequiredViewAsType(source, R.id.pb_provinces_supply_tools_seller, "field 'pb_provices'", AVLoadingIndicatorView.class);
    view = Utils.findRequiredView(source, R.id.tv_retryState, "field 'tv_retryState' and method 'tv_retryState'");
    target.retryStateText = Utils.castView(view, R.id.tv_retryState, "field 'tv_retryState'", TextView.class);
    view2131298050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_retryState(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_retryCity, "field 'tv_retryCity' and method 'tv_retryCity'");
    target.retryCityText = Utils.castView(view, R.id.tv_retryCity, "field 'tv_retryCity'", TextView.class);
    view2131298051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_retryCity(p0);
      }
    });
    target.avgIncomeText = Utils.findRequiredViewAsType(source, R.id.tvAvgIncome, "field 'tvAvgIncome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'tvSubmit'");
    // submitButton accepts the found view as a plain View, so there is no cast and no type check.
    target.submitButton = view;
    view2131297923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // tvSubmit takes no argument here, so the clicked view is not passed on.
        target.tvSubmit();
      }
    });
    // These fields take the view as found, without a type check, so the layout may use any View
    // subclass at these ids.
    target.loadingView = Utils.findRequiredView(source, R.id.AVLoading, "field 'avLoading'");
    target.jobTitleSpinnerLayout = Utils.findRequiredView(source, R.id.llJobTitleSpinner, "field 'llJobTitleSpinner'");
    target.jobTitleEditLayout = Utils.findRequiredView(source, R.id.llJobTitleEdt, "field 'llJobTitleEdt'");
    target.jobTitleText = Utils.findRequiredView(source, R.id.tvJobTitle, "field 'tvJobTitle'");
    target.outsideIranCheckBox = Utils.findRequiredViewAsType(source, R.id.checkboxOutsideIran, "field 'checkboxOutsideIran'", CheckBox.class);
    target.cityLayout = Utils.findRequiredView(source, R.id.llCity, "field 'llCity'");
    target.stateLayout = Utils.findRequiredView(source, R.id.llState, "field 'llState'");
    // iv_back is bound only for its click, so the activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'iv_back'");
    view2131296439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_back(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'tvAll_tryconnection'");
    view2131297933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAll_tryconnection(p0);
      }
    });
    // tvRetry is wired to the same tvAll_tryconnection handler as the view above, so both views
    // run identical code when clicked.
    view = Utils.findRequiredView(source, R.id.tvRetry, "method 'tvAll_tryconnection'");
    view2131297929 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAll_tryconnection(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and nulling this.target first makes a second unbind call throw instead of
    // clearing the bindings twice.
    FM_ProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that reads these fields gets null rather than the old views.
    target.noWifiLayout = null;
    target.retryLayout = null;
    target.loadingLayout = null;
    target.userImage = null;
    target.progressView = null;
    target.deletePicButton = null;
    target.insertPicButton = null;
    target.nameEdit = null;
    target.familyEdit = null;
    target.jobTitleEdit = null;
    target.avgIncomeEdit = null;
    target.birthdayText = null;
    target.titleText = null;
    target.stateSpinner = null;
    target.citySpinner = null;
    target.employmentStatusSpinner = null;
    target.workTimeSpinner = null;
    target.jobTitleSpinner = null;
    target.radioFemale = null;
    target.radioMale = null;
    target.cityLoading = null;
    target.stateLoading = null;
    target.retryStateText = null;
    target.retryCityText = null;
    target.avgIncomeText = null;
    target.submitButton = null;
    target.loadingView = null;
    target.jobTitleSpinnerLayout = null;
    target.jobTitleEditLayout = null;
    target.jobTitleText = null;
    target.outsideIranCheckBox = null;
    target.cityLayout = null;
    target.stateLayout = null;

    // Each listener captured the activity, so clearing them drops the view hierarchy's references
    // to it through these handlers.
    view2131297015.setOnClickListener(null);
    view2131297015 = null;
    view2131297017.setOnClickListener(null);
    view2131297017 = null;
    view2131297016.setOnClickListener(null);
    view2131297016 = null;
    view2131296459.setOnClickListener(null);
    view2131296459 = null;
    view2131298050.setOnClickListener(null);
    view2131298050 = null;
    view2131298051.setOnClickListener(null);
    view2131298051 = null;
    view2131297923.setOnClickListener(null);
    view2131297923 = null;
    view2131296439.setOnClickListener(null);
    view2131296439 = null;
    view2131297933.setOnClickListener(null);
    view2131297933 = null;
    view2131297929.setOnClickListener(null);
    view2131297929 = null;
  }
}
