/*
 * Implements many callback interfaces in one class that holds a kind number and a target object,
 * so a single instance can serve whichever callback it is registered for. Each callback casts the
 * target to the type it expects and forwards its arguments to a static method on that type. Three
 * callbacks switch on the kind to choose among targets sharing one interface: track selection,
 * activity results and PDF viewing. All other callbacks ignore the kind. A caller must pair the
 * kind with a target of the matching type, because a wrong pairing throws ClassCastException when
 * the callback fires.
 */
package com.google.android.exoplayer2.extractor.flac;

import android.view.MenuItem;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.PopupMenu;

import com.google.android.exoplayer2.extractor.BinarySearchSeeker;
import com.google.android.exoplayer2.trackselection.FixedTrackSelection;
import com.google.android.exoplayer2.trackselection.RandomTrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil;
import com.google.android.exoplayer2.util.FlacStreamMetadata;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal.Util;

import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.FM.category.FM_CategoryActivity;
import garvidor.companyapp.training.Base_Partion.FM.category.dialogCreate.popupIcons.PopupFmIcon;
import garvidor.companyapp.training.Base_Partion.FM.category.dialogCreate.popupIcons.adapter.Adapter_Fm_Icons;
import garvidor.companyapp.training.Base_Partion.FM.home.FM_HomeActivity;
import garvidor.companyapp.training.Base_Partion.FM.models.ObjFmCategory;
import garvidor.companyapp.training.Base_Partion.FM.transaction.dialogEditTransaction.Fm_EditTrDialog;
import garvidor.companyapp.training.Base_Partion.Offline.Adapter.Adapter_Offline_Files;
import garvidor.companyapp.training.Base_Partion.Offline.Fragment.Frg_File_All_Offline;
import garvidor.companyapp.training.Base_Partion.Offline.Fragment.Frg_File_Pdf_Offline;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Adapter.devices.CallBackId;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Country;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_Devices;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.custom_view.CountriesAdapter;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.custom_view.SearchableListDialog;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.devices.Dialog_Device;

public final class a_2
        implements BinarySearchSeeker.SeekTimestampConverter,
        TrackSelectionUtil.AdaptiveTrackSelectionFactory,
        EventListener.Factory,
        PopupMenu.OnMenuItemClickListener,
        ActivityResultCallback,
        Adapter_Fm_Icons.onClickListener,
        Adapter_Offline_Files.IActivityService, CountriesAdapter.OnItemCountry,CallBackId {

    // Selects which target method a shared callback forwards to.
    public final int a;
    /**
     * Receiver of every forwarded call; it is never null-checked, so each callback assumes it
     * matches the type that callback casts to.
     */
    public final Object b;

    /**
     * For example, kind 5 with an FM_CategoryActivity target makes onActivityResult call
     * dispatchResult, while the same pair used as a menu listener would fail its cast.
     */
    public a_2(int kind, Object target) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public long timeUsToTargetTime(long timeUs) {
        // Uses the target's FLAC stream metadata to turn a seek time in microseconds into a sample
        // number, without checking the kind.
        return ((FlacStreamMetadata) b).getSampleNumber(timeUs);
    }

    @Override
    public TrackSelection createAdaptiveTrackSelection(TrackSelection.Definition definition) {
        // Kind 1 expects a FixedTrackSelection.Factory target; every other kind falls to the
        // RandomTrackSelection.Factory branch.
        switch (a) {
            case 1:
                return FixedTrackSelection.Factory.a((FixedTrackSelection.Factory) b, definition);
            default:
                return RandomTrackSelection.Factory.a((RandomTrackSelection.Factory) b, definition);
        }
    }

    @Override
    public EventListener create(Call call) {
        // Requires the target to be an EventListener and returns whatever Util.b gives for it and
        // the call.
        return Util.b((EventListener) b, call);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The boolean from the player's handler goes straight back to PopupMenu as whether the
        // click was consumed.
        return Act_VideoPlayer.onMenuItemSelected((Act_VideoPlayer) b, item);
    }

    @Override
    public void onActivityResult(Object result) {
        // Kinds 5 and 7 pick the category and home activities; any other kind, including 0, goes
        // to the edit-transaction dialog, and in every branch the result must be an
        // ActivityResult.
        switch (a) {
            case 5:
                FM_CategoryActivity.dispatchResult((FM_CategoryActivity) b, (ActivityResult) result);
                return;
            case 7:
                FM_HomeActivity.onDatePicked((FM_HomeActivity) b, (ActivityResult) result);
                return;
            default:
                Fm_EditTrDialog.onCategoryResult((Fm_EditTrDialog) b, (ActivityResult) result);
                return;
        }
    }
    @Override
    public void onItemClick(ObjFmCategory category, int i) {
        // Passes the picked category and its position unchanged to the icon popup.
        PopupFmIcon.onIconSelected((PopupFmIcon) b, category, i);
    }

    @Override
    public void reqWatchPdf(String url) {
        // Kind 9 routes to the all-files fragment; any other kind assumes the PDF-only fragment.
        switch (a) {
            case 9:
                Frg_File_All_Offline.watchPdf((Frg_File_All_Offline) b, url);
                return;
            default:
                Frg_File_Pdf_Offline.watchPdf((Frg_File_Pdf_Offline) b, url);
        }
    }

    @Override
    public void onItemCountry(Country model, int i) {
        // Hands the chosen country and its position to the searchable dialog that owns the list.
        SearchableListDialog.onCountrySelected((SearchableListDialog) b, model, i);
    }

    @Override
    public void callBac(Ser_Devices ser_devices) {
        // Forwards the selected device record to the device dialog, ignoring the kind.
        Dialog_Device.onDeviceSelected((Dialog_Device) b,ser_devices);
    }
}
