/*
 * Supplies Obj_Data titles to a Spinner. The closed spinner shows the selected title in the
 * spinner_train layout, and the open drop-down uses item_spinner_orders rows with alternating gray
 * backgrounds. Items are addressed by position in the list passed to the constructor, which is
 * used as is for the count, the items and every row.
 */
package garvidor.companyapp.training.Base_Partion.Gift.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.R;

public class SpinnerAdapterTrain extends BaseAdapter implements SpinnerAdapter {

    private List<Obj_Data> list;
    private final Context context;




    /**
     * Holds a drop-down row's views in the row's tag, so a recycled row skips findViewById.
     */
    public class ViewHolder {
        public TextView titleText;
        public RelativeLayout itemLayout;


    }
    public SpinnerAdapterTrain(Context context, List<Obj_Data> list) {
        this.list = list;
        this.context = context;



    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an item's id changes if the list order changes.
        return i;
    }


    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        SpinnerAdapterTrain.ViewHolder holder;

        if (convertView == null) {// if it's not recycled, inflate and initialize
            holder = new SpinnerAdapterTrain.ViewHolder();


            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.item_spinner_orders, parent, false);


            holder.titleText = (TextView) convertView.findViewById(R.id.tvItemSpineer_txt);

            holder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.rlItemSpineer);


            // The holder stored as the tag is what the recycled branch below reads back, so every
            // row this method returns must carry it.
            convertView.setTag(holder);




        } else {// if it's recycled, retrieve the views from tag
            holder = (SpinnerAdapterTrain.ViewHolder) convertView.getTag();
        }


        // Stripes the list: odd positions such as 1 or 3 get gray_f7f7f7, and even ones, including
        // 0, get gray_eeeeee. The color is set on every call because a recycled row still has the
        // previous row's color.
        if (position % 2 == 1) {
            holder.itemLayout.setBackgroundColor(context.getResources().getColor(R.color.gray_f7f7f7));
        } else {
            holder.itemLayout.setBackgroundColor(context.getResources().getColor(R.color.gray_eeeeee));
        }

        for (int i = 0; i <= list.size(); i++) {
            holder.titleText.setText(list.get(position).getTitle());
        }


        return convertView;
    }



    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A fresh view is inflated on every call; convertView is not reused for the closed
        // spinner's display.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.spinner_train, parent, false);
        TextView textView = (TextView) view.findViewById(R.id.tvItemSpineer_txt_selected);
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.llItemSpineer_txt_selected);

        textView.setText(list.get(position).getTitle());


        return view;
    }
}
