/*
 * Login screen where the user picks a country in a searchable spinner and types a mobile number.
 * On start it asks LoginPresenter for the available code-delivery methods and lists them in a
 * RecyclerView. Tapping a method validates the number, checks the network and asks the presenter
 * to send a verification code using that method's action. The presenter answers through the
 * LoginView callbacks: row loading states, toasts for failures, and on success the expiry and
 * phone are saved to shared preferences before Act_Activation opens. The country field, set by the
 * spinner, feeds validation, the request and the saved phone.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import garvidor.companyapp.training.BaseModel.Ser_Check_Number;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Activation.Act_Activation;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Adapter.CountriesListAdapter;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Dialog.WaySendCodeAdapter;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Country;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.custom_view.SearchableSpinner;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.ICallBack;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;

public class Act_Login extends AppCompatActivity implements LoginView , AdapterView.OnItemSelectedListener {

	public ImageView topImage, logoImage;
	public NestedScrollView nestedScrollView;
	public TextView codeText;
	public EditText mobileInput;
	public RecyclerView recyclerView;
	private WaySendCodeAdapter waySendCodeAdapter;
	public View loadingView;
	public View retryView;
	/**
	 * Always equal to this once onCreate has set it; used as the Context for toasts, preferences
	 * and screen-size lookups.
	 */
	public Act_Login activity;
	/**
	 * Not assigned anywhere in this class, so the injection call in onCreate must fill it before
	 * the presenter is built.
	 */
	public RetrofitApiInterface retrofitApiInterface;
	private CountriesListAdapter adapter;
	private LoginPresenter loginPresenter;
	/**
	 * Calling code of the selected spinner row, without the plus sign (the label adds it). It
	 * stays null until the spinner's first selection callback.
	 */
	private String country;
	private ClsSharedPreference sharedPreference;
	private ArrayList<String> country_code;
	public SearchableSpinner countrySpinner;

	private void _bindViews() {
		topImage = findViewById(R.id.iv_top);
		logoImage = findViewById(R.id.iv_logo);
		nestedScrollView = findViewById(R.id.nested);
		countrySpinner = findViewById(R.id.countrySelector);
		codeText = findViewById(R.id.tvCode);
		mobileInput = findViewById(R.id.edtMobileNum);
		recyclerView = findViewById(R.id.rvList);
		loadingView = findViewById(R.id.pbLoading);
		retryView = findViewById(R.id.tvRetry);
		// Retry goes through the static onRetryClick, which re-requests the delivery methods.
		findViewById(R.id.tvRetry).setOnClickListener(view -> onRetryClick(this , view));

	}

	@Override
	public final void attachBaseContext(Context newBase) {
		// Wrapping the base context lets ViewPump intercept view inflation for this activity.
		super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		Global global = (Global) getApplication();
		// Must run before the presenter is created, because the presenter receives
		// retrofitApiInterface.
		global.getGitHubComponent().inject_login(this);
		_bindViews();
		activity = this;
		// setSize reads activity, so activity has to be assigned first.
		setSize();
		setupSpinner();
		sharedPreference = new ClsSharedPreference(activity);
		loginPresenter = new LoginPresenter(this, retrofitApiInterface);
		initAdapter();
		// First fetch of delivery methods. It passes a null view because the call does not come
		// from a click, and it runs after initAdapter so ResponseMethods has an adapter to fill.
		tvRetry(null);
	}

	@Override
	protected void onDestroy() {
		// Disposes the presenter's pending requests before the activity is torn down.
		loginPresenter.onDestroy();
		super.onDestroy();
	}

	private void setupSpinner() {
		countrySpinner.setOnItemSelectedListener(this);
		// Each entry holds comma-separated fields; getNameCountry reads the second field as a
		// region code.
		String[] countryCode = getResources().getStringArray(R.array.CountryCodes);
		List<Country> states = getList(countryCode);

		// Creating adapter for spinner
		adapter = new CountriesListAdapter(this, states);


		// attaching data adapter to spinner
		countrySpinner.setAdapter(adapter);
		// A result of -1 means the device country matched no row, so the spinner keeps its default
		// selection.
		int index = adapter.getPositionForDeviceCountry();
		if (index != -1)
			countrySpinner.setSelection(index);
	}
	private List<Country> getList(String[] stringArray) {
		List<Country> list = new ArrayList<>();
		ArrayList<String> countries = new ArrayList<>(Arrays.asList(stringArray));

		for (int i = 0; i < countries.size(); i++) {
			Country country = new Country();
			country.setValue(countries.get(i));
			country.setName(getNameCountry(countries.get(i)));
			list.add(country);
		}


		return list;
	}
	private String getNameCountry(String s) {
		String[] temp = s.split(",");
		// For an entry "44,GB" this trims "GB" and returns its display name. An entry without a
		// comma would throw ArrayIndexOutOfBoundsException.
		return getCountryDisplayName(temp[1].trim());
	}
	private String getCountryDisplayName(String s) {
		// An empty language with a region code gives a Locale whose display country is shown in
		// the device's default language.
		return new Locale("", s).getDisplayCountry().trim();
	}

	public void setSize() {

		ViewGroup.LayoutParams layoutParams = topImage.getLayoutParams();
		// With a 2000 px screen height, h is 200, so the top image becomes 800 px tall.
		int h = Global.getSizeScreenHeight(activity) / 10;
		layoutParams.height = h * 4;
		topImage.setLayoutParams(layoutParams);


		ViewGroup.LayoutParams layoutParamsLogo = logoImage.getLayoutParams();
		// On a 1080 px wide screen the logo becomes a 360 by 360 px square.
		int w = Global.getSizeScreen(activity) / 3;
		layoutParamsLogo.width = w;
		layoutParamsLogo.height = w;
		logoImage.setLayoutParams(layoutParamsLogo);

		// The cast requires the scroll view's parent to be a RelativeLayout.
		ViewGroup.MarginLayoutParams marginLayoutParams = (RelativeLayout.LayoutParams) nestedScrollView.getLayoutParams();
		int h2 = Global.getSizeScreenHeight(activity) / 10;
		// The negative top margin of three tenths of the height (600 px in the example above)
		// pulls the scroll view up over the top image.
		marginLayoutParams.setMargins(0, -(h2 * 3), 0, 0);
		nestedScrollView.setLayoutParams(marginLayoutParams);

	}
	private void initAdapter() {
		waySendCodeAdapter = new WaySendCodeAdapter(Act_Login.this);
		LinearLayoutManager layoutManager = new LinearLayoutManager(Act_Login.this, LinearLayoutManager.VERTICAL, false);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setHasFixedSize(true);
		recyclerView.setAdapter(waySendCodeAdapter);
		// A tap on a delivery-method row starts submission with that row's action string.
		waySendCodeAdapter.setOnClickListenerObject(new ICallBack<Ser_Check_Number.ActivationMethods>() {
			@Override
			public void callBack(Ser_Check_Number.ActivationMethods methods) {
				tv_submit(methods.getAction());
			}
		});
	}
	public void tv_submit(String action) {
		if (validatePhone(
		)) {
			// Validation runs first, so an invalid number shows its own toast even when offline.
			if (Global.NetworkConnection()) {

				country_code = new ArrayList<>(Arrays.asList(country.split(",")));

				HashSet hashSet = new HashSet<>();
				Collections.sort(country_code);


				// Sends the typed number, the selected code, an empty string, the chosen action,
				// the device id, the MAC address, 60 and 0.
				loginPresenter.sendVerificationCode(mobileInput.getText().toString()
						, country
						, "", action, Global.getDeviceId(activity), Global.getMacAddr(), 60, 0);

			} else
				Toast.makeText(activity, "اینترنت خود را بررسی نمایید.", Toast.LENGTH_SHORT).show();
		}
	}
	public boolean validatePhone() {
		String number = mobileInput.getText().toString();
		String toastMsg = null;
		boolean valid;
		// Checks run in order: empty input first, then a leading zero, then a length rule for one
		// code only.
		if (number.isEmpty()) {
			toastMsg = "شماره موبایل را وارد نمایید";
			valid = false;
		} else if (number.startsWith("0")) {
			toastMsg = "لطفا شماره تماس را با 0 شروع نکنید";
			valid = false;
		} else {
			valid = true;
			// Only when the selected code is "98" must the number be exactly 10 digits; other
			// codes accept any non-empty number that does not start with 0.
			if (country.equals("98")) {
				if (number.length() != 10) {
					toastMsg = "لطفا شماره تماس وارد شده را بررسی نمایید";
					valid = false;
				} else {
					valid = true;
				}
			}
		}
		if (!valid) {
			Toast.makeText(activity, toastMsg, Toast.LENGTH_SHORT).show();
		}
		return valid;
	}
	@Override
	public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
		// Keeps country and the visible "+code" label in step with the spinner.
		country = adapter.getCountryCode(position);
		codeText.setText("+" + country);
	}
	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

	public static void onRetryClick(final Act_Login act_login, View v) {
		act_login.tvRetry(v);
	}

	/**
	 * The view argument is ignored, which is why onCreate can pass null.
	 */
	public void tvRetry(View v) {
		loginPresenter.getLoginMethod(Global.getAndroidDeviceId() , 0);
	}
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		switch (requestCode) {
			case 2: {
				if (grantResults.length > 0) {
					int grantResult = grantResults[0];
				}
			}
		}
	}
	@Override
	public void IncorrectPhone() {
		Toast.makeText(activity, "شماره وارد شده صحیح نمی باشد", Toast.LENGTH_SHORT).show();
	}
	@Override
	public void ShowWait() {
		// The retry view is hidden while loading and shown again only by the two GetMethods
		// failure callbacks.
		retryView.setVisibility(View.GONE);
		loadingView.setVisibility(View.VISIBLE);
	}
	@Override
	public void RemoveWait() {
		// Only the spinner is hidden; the retry view stays in whatever state ShowWait or a failure
		// left it.
		loadingView.setVisibility(View.GONE);
	}
	@Override
	public void OnFailure(String msg) {
		Toast.makeText(activity, R.string.errorserver, Toast.LENGTH_SHORT).show();
	}
	@Override
	public void responseVerificationCode(Ser_Check_Number body) {
		// A false status still arrives as a normal response, so the server's message is shown
		// instead.
		if (body.getStatus()) {
			sharedPreference.set_expire_time(body.getExpireTime());
			// Saved as code, asterisk, number; for code "44" and number "7700900123" this stores
			// "44*7700900123".
			sharedPreference.set_phone(country + "*" + mobileInput.getText().toString());

			Intent intent = new Intent(activity, Act_Activation.class);
			intent.putExtra("mobile", mobileInput.getText().toString());
			intent.putExtra("code", "+" + country);
			intent.putExtra("sessionUuid", body.getSessionUuid());
			startActivity(intent);


			// Finishing removes the login screen, so back from the activation screen does not
			// return here.
			finish();

			Toast.makeText(activity, "کد تایید ارسال گردید", Toast.LENGTH_SHORT).show();

		} else {
			Toast.makeText(activity, "" + body.getMessage(), Toast.LENGTH_SHORT).show();
		}
	}
	@Override
	public void failure_Sending_Sms() {
		Toast.makeText(activity, "خطا در ارسال کد فعال سازی!", Toast.LENGTH_LONG).show();

	}
	@Override
	public void limitedUser() {
		Toast.makeText(activity, "برای ورود به اپلیکیشن 5 دقیقه دیگر تلاش کنید", Toast.LENGTH_LONG).show();

	}
	@Override
	public void onBlockedUser() {
		Toast.makeText(activity, "حساب کاربری شما توسط مدیریت مسدود شده است", Toast.LENGTH_LONG).show();
	}
	@Override
	public void onBlockedDevice() {
		Toast.makeText(activity, "تعداد دستگاه های شما بیش از حد مجاز است", Toast.LENGTH_LONG).show();
	}
	@Override
	public void expireSession() {
		Toast.makeText(activity, "سشن شما منقضی شده است، مجدد شماره خود را وارد کنید.", Toast.LENGTH_LONG).show();
	}

	@Override
	public void OnFailureGetMethods(String msg) {
		// Only delivery-method fetch failures reveal the retry view; failures while sending the
		// code show only a toast.
		retryView.setVisibility(View.VISIBLE);
		Toast.makeText(activity, R.string.errorserver, Toast.LENGTH_SHORT).show();
	}
	@Override
	public void ResponseMethods(Ser_Check_Number body) {
		// Replaces the list with the server's methods and redraws all rows.
		waySendCodeAdapter.setData(body.getActivationMethods());
		waySendCodeAdapter.notifyDataSetChanged();
	}

	@Override
	public void OnServerFailure(Ser_Check_Number body) {
		Toast.makeText(activity, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void OnServerFailureGetMethods(Ser_Check_Number body) {
		retryView.setVisibility(View.VISIBLE);
		Toast.makeText(activity, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
	}
	@Override
	public void showLoading(String action) {
		// Locks every row against taps and clears all loading flags, then marks only the row whose
		// action matches as loading.
		for (int i=0 ; i< waySendCodeAdapter.getData().size() ; i++) {
			waySendCodeAdapter.getData().get(i).setNotClickable(true);
			waySendCodeAdapter.getData().get(i).setLoading(false);

			if (waySendCodeAdapter.getData().get(i).getAction().equals(action))
				waySendCodeAdapter.getData().get(i).setLoading(true);
		}
		waySendCodeAdapter.notifyDataSetChanged();
	}

	@Override
	public void hideLoading() {
		// Restores taps and clears loading on all rows, undoing showLoading whatever the outcome
		// was.
		for (int i=0 ; i< waySendCodeAdapter.getData().size() ; i++) {
			waySendCodeAdapter.getData().get(i).setNotClickable(false);
			waySendCodeAdapter.getData().get(i).setLoading(false);
		}
		waySendCodeAdapter.notifyDataSetChanged();
	}

}
