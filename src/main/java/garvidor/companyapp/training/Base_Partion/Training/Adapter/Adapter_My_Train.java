/*
 * Binds the user's own training items into item_trains_alltrains rows in one of two modes, fixed
 * at construction. In offline mode the image path is parsed as a drawable resource id, and only
 * the image and progress section are filled. In online mode the image is loaded by URL, and the
 * title, parent title, price label and tap handler are set as well. Both modes finish in
 * initProgressPercent, which either hides the progress section or fills it from the item's
 * percent. Taps open one of two training screens depending on the stored percent flag, with source
 * my_training.
 */
package garvidor.companyapp.training.Base_Partion.Training.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single_Percent.Act_Training_Single_Percent;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.R;

public class Adapter_My_Train extends RecyclerView.Adapter<Adapter_My_Train.ViewHolder> {
    private Context context;
    private List<Obj_Data> listinfo;
    private DbAdapter dbAdapter;
    /**
     * Holds the price code of the row being bound; overwritten on every online bind.
     */
    private String price;
    private Number_Formater_Aln number_formater_aln;
    private boolean offline;
    private ClsSharedPreference sharedPreference;
    /**
     * Reloaded on every online bind; the -2 case reads it outside the try, so it may be null or
     * short there.
     */
    private List<Obj_Configs> configs;
    /**
     * Only the offline argument is stored, and it selects the bind mode for the adapter's whole
     * life.
     */
    public Adapter_My_Train(Context context,boolean Isoffline,boolean offline) {
        this.context = context;
        sharedPreference=new ClsSharedPreference(context);
        this.offline=offline;
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView title;
        public TextView parentTitle;
        public TextView price;
        public ProgressBar progressBar;
        public TextView presentText;
        public RelativeLayout parentLayout;
        public LinearLayout presentLayout;
        public View viewMiddle;

        public ViewHolder(@NonNull View view) {
            super(view);
            _bindViews(view);
        }

        private void _bindViews (View view){
            image = view.findViewById(R.id.iv_item_trains_AllTrains);
            title = view.findViewById(R.id.tv_title_item_trains_allTrains);
            parentTitle = view.findViewById(R.id.tv_parentTitle_item_trains_allTrains);
            price = view.findViewById(R.id.tv_price_item_trains_allTrains);
            TextView discountPrice = view.findViewById(R.id.tv_discountPrice_item_trains_allTrains);
            CardView card_item = view.findViewById(R.id.cl_item);
            presentLayout = view.findViewById(R.id.ll_present);
            presentText = view.findViewById(R.id.tv_present);
            progressBar = view.findViewById(R.id.progressbar);
            viewMiddle = view.findViewById(R.id.viewMiddle);
            parentLayout = view.findViewById(R.id.rl_parent);

        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_trains_alltrains, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Keeps the given list reference without copying it and does not notify the adapter.
     */
    public void setData(List<Obj_Data> dataObjectList) {
        listinfo = dataObjectList;
    }

    public List<Obj_Data> getData() {
        return listinfo;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (offline) {
            // Offline items carry a resource id as text in the image path; Integer.valueOf throws
            // NumberFormatException if that text is not numeric.
            holder.image.setImageResource(Integer.valueOf(listinfo.get(position).getImagePath()));
            // viewMiddle is made visible here so that initProgressPercent will show the progress
            // section for offline rows.
            holder.viewMiddle.setVisibility(View.VISIBLE);
            holder.presentLayout.setVisibility(View.VISIBLE);
        }
        else {
            // The formatter is created only on the online path, before the default price case
            // needs it.
            number_formater_aln =new Number_Formater_Aln();
            holder.viewMiddle.setVisibility(View.VISIBLE);
            holder.presentLayout.setVisibility(View.VISIBLE);

//          URL
            Glide.with(context)
                    .load(sharedPreference.get_file_url() + listinfo.get(position).getImagePath())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.ic_placholder)
                    .dontAnimate()
                    .into(holder.image);

            //          Set sizeImage
            ViewGroup.LayoutParams lp = (holder.image).getLayoutParams();
            // Integer division on the screen size: for 1080 the image is 360 wide and 270 high.
            lp.width = (Global.getSizeScreen(context) / 3);
            lp.height = Global.getSizeScreen(context) / 4;
            holder.image.setLayoutParams(lp);

            holder.title.setText(listinfo.get(position).getTitle());
            // If loading configs throws or has no index 11, the section keeps the VISIBLE state
            // set just above.
            try {
                configs = sharedPreference.getListConfigs();

                if(configs.get(11).getType()==12 && configs.get(11).getStatus()==1)
                {
                    holder.presentLayout.setVisibility(View.VISIBLE);
                    holder.viewMiddle.setVisibility(View.VISIBLE);
                }
                else {
                    holder.presentLayout.setVisibility(View.GONE);
                    holder.viewMiddle.setVisibility(View.GONE);
                }
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
//          PRICE
            this.price = listinfo.get(position).getPrice();
            // Unlike the course list, the -1 and -3 cases use INVISIBLE, so the price keeps its
            // space in the row.
            switch (price) {
                case "0":
                    holder.price.setVisibility(View.VISIBLE);
                    holder.price.setText("رایگان");
                    holder.presentText.setText("%" + listinfo.get(position).getPercent());
                    holder.progressBar.setProgress(listinfo.get(position).getPercent());
                    break;
                case "-1":
                    holder.price.setVisibility(View.INVISIBLE);
                    holder.presentText.setText(listinfo.get(position).getPercent() + "%");
                    holder.progressBar.setProgress(listinfo.get(position).getPercent());
                    break;
                case "-2":
                    holder.price.setVisibility(View.VISIBLE);
                    // An empty but visible label keeps the price area in place.
                    holder.price.setText("");

                    // This line sits outside the try above, so it checks that configs was
                    // loaded and holds entry 11.
                    if(configs != null && configs.size() > 11 && configs.get(11).getType()==12 && configs.get(11).getStatus()==1) {
                        holder.presentText.setText(listinfo.get(position).getPercent() + "%");
                        holder.progressBar.setProgress(listinfo.get(position).getPercent());
                    }
                    break;
                case "-3":
                    holder.price.setVisibility(View.INVISIBLE);
                    break;
                default:
                    holder.price.setVisibility(View.VISIBLE);
                    holder.price.setText(number_formater_aln.replaceEngToArb(number_formater_aln.GetMoneyFormat(listinfo.get(position).getPrice())) + " تومان");
                    break;
            }
            holder.parentTitle.setText(listinfo.get(position).getParent_title());

            // Set only in online mode, so offline rows get no tap handler from this adapter.
            holder.parentLayout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {
                Intent intent;
                if(sharedPreference.get_Percent_Active()) {
                    intent = new Intent(context, Act_Training_Single_Percent.class);
                } else {
                    intent = new Intent(context, Act_Training_Single.class);
                }

                intent.putExtra("product_uuid", listinfo.get(position).getUuid());
                intent.putExtra("source", "my_training");
                context.startActivity(intent);
            }
            });
        }
        // Runs in both modes after everything else, so its percent text replaces any text the
        // price switch wrote.
        initProgressPercent(listinfo.get(position).getPercent(),holder);

    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }
    /**
     * A present of -1 hides the section. Any other value sets the text and bar, and the section is
     * shown again only if viewMiddle is visible, so a config-hidden section stays hidden. Example:
     * 40 with viewMiddle GONE sets "%40" and a bar of 40 but leaves the section hidden.
     */
    private void initProgressPercent(int present,ViewHolder holder) {
        if (present == -1) holder.presentLayout.setVisibility(View.GONE);
        else {
            if (holder.viewMiddle.getVisibility() == View.VISIBLE) holder.presentLayout.setVisibility(View.VISIBLE);
            holder.presentText.setText("%" + present) ;
            holder.progressBar.setProgress(present);
        }
    }

}
