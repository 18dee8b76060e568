package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Discuss.Adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.nshmura.recyclertablayout.RecyclerTabLayout;

import garvidor.companyapp.training.Base_Partion.Forum.Adapter.ViewPager_Forum;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

/**
 * The tab strip of the discussion screen. Titles and the tab count come from the pager's
 * ViewPager_Forum adapter, which must be set before this adapter is built.
 */
public class Adapter_DisscussTab extends RecyclerTabLayout.Adapter<Adapter_DisscussTab.ViewHolder> {
    private Context context;
    private ViewPager_Forum mAdapater;

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public View commentView;
        public ConstraintLayout itemLayout;

        public ViewHolder(View view) {
            super(view);
            titleText = view.findViewById(R.id.tv_title);
            itemLayout = view.findViewById(R.id.cl_item);
            commentView = view.findViewById(R.id.view_comment);
        }

        /**
         * Moves the pager to this tab; the indicator then follows the pager.
         */
        public void onViewClick(View view) {
            getViewPager().setCurrentItem(getAdapterPosition());
        }

        public void BindData(int position) {
            titleText.setText(mAdapater.getPageTitle(position));
            // Only the tab at the indicator position gets the primary color.
            if (getAdapterPosition() == getCurrentIndicatorPosition()) {
                titleText.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            } else {
                titleText.setTextColor(context.getResources().getColor(R.color.gray_aaaaaa));
                itemLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
                commentView.setVisibility(View.GONE);
            }
            itemView.setOnClickListener(this::onViewClick);
        }
    }

    public Adapter_DisscussTab(Context context, ViewPager viewPager) {
        super(viewPager);
        this.context = context;
        mAdapater = (ViewPager_Forum) viewPager.getAdapter();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tablayout_forum, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.BindData(position);
        // The tabs share the screen width less 44dp of padding equally.
        int width = Global.getSizeScreen(context);
        int horizontalPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                44, context.getResources().getDisplayMetrics());
        ViewGroup.LayoutParams layoutParams = holder.itemLayout.getLayoutParams();
        layoutParams.width = (width - horizontalPadding) / getItemCount();
        holder.itemLayout.setLayoutParams(layoutParams);
    }

    @Override
    public int getItemCount() {
        return mAdapater.getCount();
    }
}
