/*
 * Shows delivery options as a single-choice list of radio rows and remembers which one is picked.
 * setData must supply the list before the adapter is attached, because listinfo starts null and
 * getItemCount reads its size. onBindViewHolder fills each row and wires its radio button. The
 * button's listener unchecks the previously selected button, moves the selection and writes each
 * row's isChecked flag back into the shared list. return_address_id reads the id of the chosen row
 * through checkedPosition.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Models.Obj_DeliveryWay;
import garvidor.companyapp.training.Base_Partion.ViewClickDispatcher;
import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.R;

public class Adapter_SendType extends RecyclerView.Adapter<Adapter_SendType.ItemViewHolder> {

    private List<Obj_DeliveryWay> listinfo;
    private Context continst;
    private Number_Formater_Aln number_aln;
    private Dialog_Custom Dialog_CustomeInst;

    /**
     * Beyond the index, the adapter keeps a reference to the button that is currently checked, so
     * a new pick can uncheck it directly.
     */
    private int row_index;
    private int address_id;
    private int lastCheckedPos;
    private RadioButton lastChecked;

    /**
     * -1 means no row is selected yet; return_address_id returns -1 in that case.
     */
    public int checkedPosition = -1;

    public Adapter_SendType(Context continst) {
        this.continst = continst;
        number_aln = new Number_Formater_Aln();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_send_type, parent, false);
        return new Adapter_SendType.ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        holder.titleView.setText(listinfo.get(position).getTitle());
        // The price is compared as text, so only the exact string "0" shows the fixed label
        // instead of a formatted amount followed by the currency word.
        if (listinfo.get(position).getPrice().equals("0")) {
            holder.priceView.setText("رایگان");
        } else {
            holder.priceView.setText(number_aln.GetMoneyFormat(listinfo.get(position).getPrice()) + " تومان");
        }

        holder.itemView.setOnClickListener(new ViewClickDispatcher(1, holder));
        // A recycled holder still carries the listener from its previous row; detaching it first
        // stops the setChecked below from firing that old listener and changing the wrong model
        // entry.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(listinfo.get(position).isChecked());
        // The listener reads the row index back from this tag instead of taking a position
        // argument.
        holder.checkBox.setTag(new Integer(position));
        // A row the server sends as chosen is remembered here and counts as the choice. That way,
        // picking another row still unchecks it even if the user never tapped it.
        if (listinfo.get(position).isChecked() && holder.checkBox.isChecked()) {
            lastChecked = holder.checkBox;
            lastCheckedPos = position;
            checkedPosition = position;
        }
        holder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            RadioButton cb = (RadioButton) buttonView;
            int clickedPos = ((Integer) cb.getTag()).intValue();

            address_id = listinfo.get(position).getId();

            if (cb.isChecked()) {
                if (lastChecked != null) {
                    // Unchecking the old button runs that button's own listener, which clears its
                    // model flag, sets lastChecked to null and writes checkedPosition before this
                    // listener continues.
                    lastChecked.setChecked(false);
                    listinfo.get(lastCheckedPos).setChecked(false);
                }
                lastChecked = cb;
                lastCheckedPos = clickedPos;
            } else
                lastChecked = null;

            // This runs after the nested unchecking, so this listener's write decides the final
            // value. For example, with row 0 preselected, tapping row 2 ends with checkedPosition
            // 2 and row 0's flag false.
            checkedPosition=position;
            // Copies the button's state into the model so the checked state survives rebinding and
            // is returned by getData.
            listinfo.get(clickedPos).setChecked(cb.isChecked());
        });

        holder.infoIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showdialogSingle(listinfo.get(position).getTitle(), listinfo.get(position).getDescription());
            }
        });
    }


    /**
     * Each call builds a new dialog and stores it in Dialog_CustomeInst, and the button's listener
     * dismisses whatever that field holds. The dialog is marked not cancelable.
     */
    private void showdialogSingle(String title, String message) {
        Dialog_CustomeInst = new Dialog_Custom(continst, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
            }
        }, 2);
        Dialog_CustomeInst.setMessag(message);
        Dialog_CustomeInst.setOkText("باشه");
        Dialog_CustomeInst.setTitle(title);
        Dialog_CustomeInst.setCancelable(false);
        Dialog_CustomeInst.show();
    }

    // Called when the whole row is clicked: selects the row's radio button.
    public static void checkOnClick(Adapter_SendType.ItemViewHolder holder, View v) {
        if (!holder.checkBox.isChecked()) {
            holder.checkBox.setChecked(true);
        }
    }

    /**
     * listinfo is the same list object given to setData, so the caller's list is emptied as well.
     */
    public void clear() {
        listinfo.clear();
    }


    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    public List<Obj_DeliveryWay> getData() {
        return listinfo;
    }

    public void setData(List<Obj_DeliveryWay> listinfo) {
        this.listinfo = listinfo;
    }

    /**
     * Returns the id of the row at checkedPosition. It reads the current list, so that index must
     * still be valid for it.
     */
    public int return_address_id() {

        if (checkedPosition == -1) {
            return -1;
        }

        return listinfo.get(checkedPosition).getId();

    }


    /**
     * Views are looked up once per holder here and reused on every bind. If lookup throws, the
     * error is printed and the fields stay null.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public RadioButton checkBox;
        public CustomTextView titleView, priceView;
        public ImageView infoIcon;


        public ItemViewHolder(View view) {
            super(view);
            try {
                _bindViews(view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        private void _bindViews(View view) {
            checkBox = view.findViewById(R.id.rb_check);
            titleView = view.findViewById(R.id.tv_title);
            priceView = view.findViewById(R.id.tv_price);
            infoIcon = view.findViewById(R.id.iv_info);
        }
    }
}
