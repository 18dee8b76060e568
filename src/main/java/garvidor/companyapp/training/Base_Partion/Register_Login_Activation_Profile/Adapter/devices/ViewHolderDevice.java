/*
 * Holds the three views of one device row, each found once when the holder is built so that
 * binding only sets their contents.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Adapter.devices;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import garvidor.companyapp.training.R;

/**
 * One row of DeviceAdapter: the device name, its id and the delete icon.
 */
public class ViewHolderDevice extends RecyclerView.ViewHolder {
    /**
     * The fields are public so the adapter can set them directly.
     */
    public TextView txt_device_name;
    public TextView txt_mac_id;
    public ImageView iv_Delete;

    public ViewHolderDevice(@NonNull View itemView) {
        super(itemView);
        // findViewById returns null when the row layout lacks an id, so the item layout must
        // contain all three ids.
        txt_device_name = itemView.findViewById(R.id.txt_device_name);
        txt_mac_id = itemView.findViewById(R.id.txt_mac_id);
        iv_Delete = itemView.findViewById(R.id.iv_Delete);
    }
}
