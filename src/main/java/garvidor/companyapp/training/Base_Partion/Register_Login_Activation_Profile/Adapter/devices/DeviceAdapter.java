/*
 * Shows Ser_Devices entries as item_device rows, each with a name text, an id text and a delete
 * icon. The owner fills the adapter through updateList and registers a CallBackId with
 * setOnClickListenerObject. Tapping a row's delete icon hands that row's Ser_Devices to the
 * callback.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Adapter.devices;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_Devices;
import garvidor.companyapp.training.R;

public class DeviceAdapter extends RecyclerView.Adapter<ViewHolderDevice> {

    /**
     * Owned by the adapter and never reassigned. updateList copies entries into it, so later
     * changes to the caller's list are not seen here.
     */
    private final List<Ser_Devices> list=new ArrayList<>();
    private final Context context;
    private CallBackId callBackId;


    @NonNull
    @Override
    public ViewHolderDevice onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolderDevice(getViewHolder(parent));
    }


    public DeviceAdapter(Context context) {
        this.context = context;
    }

    private View getViewHolder(ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.item_device, parent, false);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderDevice holder, int position) {
        Ser_Devices data=list.get(position);
        holder.txt_device_name.setText(data.getDeviceName());
        holder.txt_mac_id.setText(data.getDeviceUuid());
        holder.txt_device_name.setSelected(true);
        holder.txt_mac_id.setSelected(true);
        // The listener is rebound on each bind, so a recycled holder reports its current item.
        // setOnClickListenerObject must have been called before the first tap.
        holder.iv_Delete.setOnClickListener(view -> callBackId.callBac(data));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnClickListenerObject(CallBackId callBackId){
        this.callBackId=callBackId;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void updateList(List<Ser_Devices> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();

    }

}
