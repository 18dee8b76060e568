/*
 * Binds each activation method to a card showing its colour, name and icon, plus a loading
 * indicator. The list is the caller's own object, so flags set on its items appear at the next
 * bind. Taps go to the ICallBack set by setOnClickListenerObject, or they produce a wait toast
 * while the item is flagged as not clickable.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Dialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Ser_Check_Number;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.ICallBack;
import garvidor.companyapp.training.R;

public class WaySendCodeAdapter extends RecyclerView.Adapter<WaySendCodeAdapter.ViewHolderItem> {
    private final Context context;
    private List<Ser_Check_Number.ActivationMethods> list = new ArrayList<>();
    private ICallBack<Ser_Check_Number.ActivationMethods> callBackId;
    private ClsSharedPreference sharedPreference;

    public WaySendCodeAdapter(Context context) {
        this.context = context;
        sharedPreference = new ClsSharedPreference(context);
    }

    @NonNull
    @Override
    public ViewHolderItem onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolderItem(getViewHolder(parent));
    }

    private View getViewHolder(ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.item_way_send_code, parent, false);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderItem holder, int position) {
        try {
            // A color that Color.parseColor rejects is logged, and the card gets back the background
            // of the inflated layout.
            holder.cvBg.setCardBackgroundColor(Color.parseColor(list.get(position).getColor()));
        }catch (Exception ex){
            holder.cvBg.setCardBackgroundColor(holder.defaultCardColor);
            ex.printStackTrace();
        }

        holder.tvName.setText(list.get(position).getName());
        String urlImage = "";
        // A relative icon path gets the stored file URL as a prefix, so "img/sms.png" becomes that
        // URL followed by "img/sms.png". A value that starts with "http" is loaded as it is.
        if (!list.get(position).getIcon().startsWith("http")) {
            urlImage = sharedPreference.get_file_url();
        }
        Glide.with(context)
                .load(urlImage + list.get(position).getIcon())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_placholder).dontAnimate()
                .into(holder.ivIcon);
        // The listener keeps the position of this bind and looks up the item again at tap time, so
        // it sees the flags as they are at that moment.
        holder.llClick.setOnClickListener(v -> handleItemClick(position, v));
        boolean show=list.get(position).isLoading();
        // Visibility is set in both directions because holders are recycled; a spinner left
        // visible would otherwise show up on another row.
        holder.loading.setVisibility(show?View.VISIBLE:View.GONE);
    }

    private void handleItemClick(int position, View widget) {
        // setOnClickListenerObject must be called before any row can be tapped, since callBackId
        // is used here without a check.
        if (!list.get(position).isNotClickable()) {
            callBackId.callBack(list.get(position));
        }else {
            Toast.makeText(context, "لطفا منتظر بمانید", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setData(List<Ser_Check_Number.ActivationMethods> list) {
        // Stores the reference rather than a copy and sends no notification, so it belongs before
        // the adapter is attached or before a notify call.
        this.list = list;
    }

    public void setOnClickListenerObject(ICallBack<Ser_Check_Number.ActivationMethods> callBackId) {
        this.callBackId = callBackId;
    }

    public List<Ser_Check_Number.ActivationMethods> getData() {
        return list;
    }

    public class ViewHolderItem extends RecyclerView.ViewHolder {
        public ImageView ivIcon;
        public TextView tvName;
        public View loading;
        public View llClick;
        public CardView cvBg;
        private ColorStateList defaultCardColor;

        public ViewHolderItem(@NonNull View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.ivIcon);
            tvName = itemView.findViewById(R.id.tvName);
            loading = itemView.findViewById(R.id.loading);
            llClick = itemView.findViewById(R.id.llClick);
            cvBg = itemView.findViewById(R.id.cvBg);
            // This is read once, before any bind, so it keeps the layout's colour for rows whose
            // own colour fails to parse.
            defaultCardColor = cvBg.getCardBackgroundColor();

        }
    }
}
