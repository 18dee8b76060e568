/*
 * Builds a popup that shows category icons in a five-column right-to-left grid and shows it at
 * once, centred over the hosting activity's window. The constructor inflates the layout, gives the
 * list to the adapter, routes the adapter's item clicks to onIconSelected, sizes the window and
 * displays it. The listener can only be set after the constructor returns, so by then the popup is
 * already visible. Picking an icon passes it to the listener, if one is set, and then closes the
 * popup.
 */
package garvidor.companyapp.training.Base_Partion.FM.category.dialogCreate.popupIcons;

import garvidor.companyapp.training.Component.Global.RtlGridLayoutManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.FM.category.dialogCreate.popupIcons.adapter.Adapter_Fm_Icons;
import garvidor.companyapp.training.Base_Partion.FM.models.ObjFmCategory;
import garvidor.companyapp.training.R;

public class PopupFmIcon extends PopupWindow {

    private Context mContext;
    private OnDataReceivedListener mOnDataReceivedListener;

    public PopupFmIcon(final Context context, List<ObjFmCategory> listInfo) {
        super(context);
        mContext = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.popup_fm_select_icon, null);
        setContentView(layout);


        View view = getContentView();
        RecyclerView rvList = view.findViewById(R.id.rvList);

        final Adapter_Fm_Icons adapter = new Adapter_Fm_Icons(context);
        adapter.setData(listInfo);
        adapter.setListener(this::onIconSelected);
        rvList.setLayoutManager(new RtlGridLayoutManager(context, 5, RecyclerView.VERTICAL, false));
        rvList.setAdapter(adapter);

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable so the popup takes input focus away from the window beneath it.
        setFocusable(true);
        setTouchable(true);

        View parentLayout = findAnchor(context);
        // With Gravity.CENTER the 20, 20 values are offsets, so the popup sits 20 pixels right of
        // and below the exact centre.
        showAtLocation(parentLayout, Gravity.CENTER, 20, 20);
    }

    /**
     * Follows the chain of base contexts until it reaches an Activity, since the given context may
     * be a wrapper around one. The context must end in an Activity, otherwise the cast throws. The
     * decor view supplies the window that showAtLocation needs.
     */
    private static View findAnchor(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return ((Activity) context).getWindow().getDecorView();
    }

    /**
     * The position is ignored. The popup closes even when no listener is set.
     */
    private void onIconSelected(ObjFmCategory icon, int position) {
        if (mOnDataReceivedListener != null) {
            mOnDataReceivedListener.onSelectIconListener(icon);
        }
        dismiss();
    }

    public void setOnDataReceivedListener(OnDataReceivedListener listener) {
        mOnDataReceivedListener = listener;
    }

}
