package garvidor.companyapp.training.Base_Partion.Forum.Adapter;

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

import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

/**
 * The tab strip of the forum pagers (Act_Forum, Frg_MyForumActivity). Titles and the tab count
 * come from the pager's ViewPager_Forum, which must be set on the pager before this adapter is
 * built.
 */
public class Adapter_ForumTab extends RecyclerTabLayout.Adapter<Adapter_ForumTab.ViewHolder> {
    private Context context;
    private ViewPager_Forum mAdapater;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public View commentView;
        public ConstraintLayout itemLayout;
        private final Adapter_ForumTab adapter;

        public ViewHolder(View view, Adapter_ForumTab adapter) {
            super(view);
            this.adapter = adapter;
            _bindViews(view);
        }

        // Entry point used by ViewClickDispatcher
        public static void onViewClick(ViewHolder holder, View view) {
            holder.selectTab(view);
        }

        private void _bindViews(View view) {
            titleText = view.findViewById(R.id.tv_title);
            itemLayout = view.findViewById(R.id.cl_item);
            commentView = view.findViewById(R.id.view_comment);
        }

        /**
         * Moves the pager to this tab. The indicator then follows the pager.
         */
        void selectTab(View view) {
            adapter.getViewPager().setCurrentItem(getAdapterPosition());
        }

        public void BindData(int position) {
            titleText.setText(adapter.mAdapater.getPageTitle(position));
            // The tab at the indicator position gets the primary color and its marker; the others
            // are gray on white without the marker.
            if (getAdapterPosition() == adapter.getCurrentIndicatorPosition()) {
                titleText.setTextColor(adapter.context.getResources().getColor(R.color.colorPrimary));
                commentView.setVisibility(View.VISIBLE);
            } else {
                titleText.setTextColor(adapter.context.getResources().getColor(R.color.gray_aaaaaa));
                itemLayout.setBackgroundColor(adapter.context.getResources().getColor(R.color.white));
                commentView.setVisibility(View.GONE);
            }
            itemView.setOnClickListener(this::selectTab);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tablayout_forum, parent, false);
        return new ViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.BindData(position);
        // The tabs share the screen width minus the horizontal padding equally: with four tabs on
        // a 1080 px screen at density 2, each is (1080 - 88) / 4 = 248 px.
        int width = Global.getSizeScreen(context);
        int horizontalPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                44, context.getResources().getDisplayMetrics());
        ViewGroup.LayoutParams layoutParams = holder.itemLayout.getLayoutParams();
        layoutParams.width = (width - horizontalPadding) / getItemCount();
        holder.itemLayout.setLayoutParams(layoutParams);
    }

    @Override
    public int getItemCount() {
        // The tab count always matches the page count.
        return mAdapater.getCount();
    }

    public Adapter_ForumTab(Context context, ViewPager viewPager) {
        super(viewPager);
        this.context = context;
        // The pager must already have its ViewPager_Forum adapter, or this cast throws.
        mAdapater = (ViewPager_Forum) viewPager.getAdapter();
    }
}
