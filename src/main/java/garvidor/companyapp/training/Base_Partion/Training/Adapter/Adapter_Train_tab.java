/*
 * Supplies tab views to a RecyclerTabLayout bound to a ViewPager whose adapter is a
 * ViewPager_Forum, which provides the tab count and titles. The selected tab gets primary-colored
 * text, and its background and comment-view visibility are restored from values captured when the
 * view was inflated. Unselected tabs get gray text, a white background and a hidden comment view.
 * Tapping a tab moves the ViewPager to that tab's position.
 */
package garvidor.companyapp.training.Base_Partion.Training.Adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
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

public class Adapter_Train_tab extends RecyclerTabLayout.Adapter<Adapter_Train_tab.ViewHolder> {
    private Context context;
    private ViewPager_Forum mAdapater;

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public View commentView;
        public ConstraintLayout itemLayout;
        /**
         * Stored as a ConstantState so each selected bind creates its own drawable instead of
         * sharing one instance across holders.
         */
        private Drawable.ConstantState defaultBackground;
        private int defaultCommentVisibility;

        public ViewHolder(View view) {
            super(view);
            _bindViews(view);
        }

		private void _bindViews (View view){
            titleText = view.findViewById(R.id.tv_title);
            itemLayout = view.findViewById(R.id.cl_item);
            commentView = view.findViewById(R.id.view_comment);
            Drawable background = itemLayout.getBackground();
            // Captured right after inflation, before any bind changes it, so it reflects the
            // layout's own background.
            defaultBackground = background == null ? null : background.getConstantState();
            defaultCommentVisibility = commentView.getVisibility();
        }
        void selectTab(View view) {
            // Uses the holder's current adapter position, so the tap goes to whatever tab this
            // holder shows now.
            getViewPager().setCurrentItem(getAdapterPosition());
        }

        public void BindData(int position) {
            titleText.setText(mAdapater.getPageTitle(position));
            // Compares the adapter position with the indicator position, not the position
            // argument, to decide the selected look.
            if (getAdapterPosition() == getCurrentIndicatorPosition()) {
                titleText.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                itemLayout.setBackground(defaultBackground == null ? null : defaultBackground.newDrawable());
                commentView.setVisibility(defaultCommentVisibility);
            } else {
                titleText.setTextColor(context.getResources().getColor(R.color.gray_aaaaaa));
                itemLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
                commentView.setVisibility(View.GONE);
            }
            // The listener is reassigned on every bind.
            itemView.setOnClickListener(this::selectTab);
        }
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
        // each tab takes a third of the screen width minus the horizontal padding
        int width = Global.getSizeScreen(context);
        int horizontalPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                44, context.getResources().getDisplayMetrics());
        ViewGroup.LayoutParams layoutParams = holder.itemLayout.getLayoutParams();
        // Example: a 1080 px screen at density 3 turns 44dp into 132 px, giving (1080 - 132) / 3 =
        // 316 px per tab.
        int desiredWidth = (width - horizontalPadding) / 3;
        layoutParams.width = desiredWidth;
        holder.itemLayout.setLayoutParams(layoutParams);

    }

    @Override
    public int getItemCount() {
        return mAdapater.getCount();
    }

    /**
     * The pager's adapter is read once here, so it must already be set and be a ViewPager_Forum,
     * or the cast fails; a later adapter swap is not seen.
     */
    public Adapter_Train_tab(Context context, ViewPager viewPager) {
        super(viewPager);
        this.context = context;
        mAdapater = (ViewPager_Forum) viewPager.getAdapter();
    }
}
