package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import pl.aprilapps.easyphotopicker.EasyImage;

import garvidor.companyapp.training.R;

/**
 * Bottom sheet to take a photo or pick one from the gallery. The picked image comes back through
 * the host activity's onActivityResult and EasyImage.handleActivityResult, with the int argument
 * "type" as the pick's type.
 */
public class BottomSheet_Import_Loader extends BottomSheetDialogFragment {

    private int type;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_import_loader, container, false);
        new BottomSheet_Import_Loader_ViewBinding(this, view);
        if (getArguments() != null)
            type = getArguments().getInt("type");
        return view;
    }

    public void Camera() {
        EasyImage.openCamera(getActivity(), type);
        dismiss();
    }

    public void Gallery() {
        EasyImage.openGallery(getActivity(), type);
        dismiss();
    }
}
