package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.Profile;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.ChangeNumber.Act_ChangeNumber;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Dialog.BottomSheet_Import_Loader;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_Verification_Code;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Upload_Image;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.BaseFragment;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Profile tab: the signed-in user's name, number and image, from the server (shown as stored with
 * the session until the server answers, and stored again from its reply). The image
 * can be replaced (camera or gallery, through the host's onActivityResult and UploadImage), and
 * the number changed through Act_ChangeNumber.
 */
public class Frg_Profile extends BaseFragment implements Frg_ProfileView, UnauthorizedView {

    /**
     * The EasyImage pick type of the profile image.
     */
    private static final int PICK_TYPE_PROFILE = 1;
    private static final int PERMISSION_CAMERA = 2;

    public RetrofitApiInterface retrofitApiInterface;
    public ImageView userImage;
    public TextView nameText;
    public TextView mobileText;
    public AVLoadingIndicatorView uploadLoading;
    private Context context;
    private ClsSharedPreference sharedPreference;
    private Frg_ProfilePresenter profilePresenter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_profile, container, false);
        _bindViews(view);
        context = getActivity();
        sharedPreference = new ClsSharedPreference(context);
        ((Global) getActivity().getApplication()).getGitHubComponent().inject_profile(this);
        profilePresenter = new Frg_ProfilePresenter(retrofitApiInterface, this, this);
        getInfo();
        return view;
    }

    private void _bindViews(View view) {
        userImage = view.findViewById(R.id.iv_user);
        nameText = view.findViewById(R.id.tv_name);
        mobileText = view.findViewById(R.id.tv_mobile);
        uploadLoading = view.findViewById(R.id.pb_upload);
        view.findViewById(R.id.ll_edit_image).setOnClickListener(v -> selectImage());
        view.findViewById(R.id.rl_change_number).setOnClickListener(v ->
                startActivity(new Intent(context, Act_ChangeNumber.class)));
    }

    /**
     * Shows the stored user and asks the server for its data (Response_info).
     */
    public void getInfo() {
        showInfo();
        if (Global.NetworkConnection()) {
            profilePresenter.getInfo(sharedPreference.get_api_token(), sharedPreference.get_uuid());
        }
    }

    /**
     * Shows the stored name, number ("98*9121234567" is shown as "+989121234567") and image.
     */
    private void showInfo() {
        nameText.setText(sharedPreference.getName() + " " + sharedPreference.getFamily());
        mobileText.setText("+" + sharedPreference.get_phone().replace("*", ""));
        Glide.with(context)
                .load(sharedPreference.get_file_url() + sharedPreference.getPhotoProfile())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .circleCrop()
                .placeholder(R.drawable.ic_user_placeholder)
                .dontAnimate()
                .into(userImage);
    }

    /**
     * The server's data of the user (with the session's uuid and token) replaces the stored one and is
     * shown.
     */
    @Override
    public void Response_info(Ser_Verification_Code response) {
        // Tells the host the tab has its data, so selecting it again does not reload.
        sharedPreference.set_frg_profile(true);
        sharedPreference.createLoginSession(response.getData());
        showInfo();
    }

    @Override
    public void onServerFailure_info() {
        Toast.makeText(context, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure_info(String message) {
        Toast.makeText(context, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    /**
     * The camera needs its permission first; once granted, the camera/gallery sheet opens.
     */
    private void selectImage() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, PERMISSION_CAMERA);
        } else {
            showImageSheet();
        }
    }

    private void showImageSheet() {
        BottomSheet_Import_Loader bottomSheet = new BottomSheet_Import_Loader();
        Bundle bundleType = new Bundle();
        bundleType.putInt("type", PICK_TYPE_PROFILE);
        bottomSheet.setArguments(bundleType);
        bottomSheet.show(getChildFragmentManager(), bottomSheet.getTag());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_CAMERA && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            showImageSheet();
        }
    }

    /**
     * Called by the host activity with the picked image, already checked against the size limit.
     */
    public void UploadImage(File file, Activity activity) {
        if (Global.NetworkConnection()) {
            profilePresenter.uploadImage(sharedPreference.get_api_token(), sharedPreference.get_uuid(), file);
        } else {
            Toast.makeText(activity, R.string.check_net, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showWait_upload() {
        uploadLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait_upload() {
        uploadLoading.setVisibility(View.GONE);
    }

    /**
     * A reply without a path means the upload was refused; its message is shown.
     */
    @Override
    public void Upload_Image(Ser_User_Upload_Image response) {
        if (response.getPath() != null) {
            // The new image skips both caches so the uploaded file is shown, not an old copy.
            Glide.with(context)
                    .load(sharedPreference.get_file_url() + response.getPath())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .circleCrop()
                    .placeholder(R.drawable.ic_user_placeholder)
                    .dontAnimate()
                    .into(userImage);
        } else {
            Toast.makeText(context, "" + response.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onServerFailure_upload(Ser_User_Upload_Image response) {
        Toast.makeText(context, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure_upload(String message) {
        Toast.makeText(context, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    // No logout request is sent from this tab, so its callbacks never fire.
    @Override
    public void showWait_logout() {
    }

    @Override
    public void removeWait_logout() {
    }

    @Override
    public void Responce_logout(Ser_Status_Change response) {
    }

    @Override
    public void onFailure_logout(String appErrorMessage) {
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change response) {
    }

    /**
     * The server no longer accepts the session (401): it is removed here and the app restarts
     * from Splash.
     */
    @Override
    public void SetLogOut() {
        sharedPreference.logoutUser();
        startActivity(new Intent(context, Splash.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        getActivity().finish();
    }

    @Override
    public void onDestroy() {
        profilePresenter.onDestroy();
        super.onDestroy();
    }
}
