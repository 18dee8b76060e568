package garvidor.companyapp.training.Base_Partion.User_Favorite.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.nshmura.recyclertablayout.RecyclerTabLayout;

import garvidor.companyapp.training.R;

/**
 * A tab strip for a pager of favourites: one tab per page, titled by the pager's adapter. Its
 * holders are the default target of ViewClickDispatcher. No screen builds it yet (the favourites
 * screen shows a single list).
 */
public class Adapter_ViewPagerUserFav extends RecyclerTabLayout.Adapter<Adapter_ViewPagerUserFav.ViewHolder> {
    private Context context;

    public Adapter_ViewPagerUserFav(Context context, ViewPager viewPager) {
        super(viewPager);
        this.context = context;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public View commentView;
        private final Adapter_ViewPagerUserFav adapter;

        public ViewHolder(View view, Adapter_ViewPagerUserFav adapter) {
            super(view);
            this.adapter = adapter;
            titleText = view.findViewById(R.id.tv_title);
            commentView = view.findViewById(R.id.view_comment);
        }

        /**
         * Moves the pager to this tab; the indicator then follows the pager.
         */
        public void onViewClick(View view) {
            adapter.getViewPager().setCurrentItem(getAdapterPosition());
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
        holder.titleText.setText(getViewPager().getAdapter().getPageTitle(position));
        boolean current = position == getCurrentIndicatorPosition();
        holder.titleText.setTextColor(context.getResources().getColor(current ? R.color.colorPrimary : R.color.gray_aaaaaa));
        holder.commentView.setVisibility(current ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(holder::onViewClick);
    }

    @Override
    public int getItemCount() {
        return getViewPager().getAdapter().getCount();
    }
}
