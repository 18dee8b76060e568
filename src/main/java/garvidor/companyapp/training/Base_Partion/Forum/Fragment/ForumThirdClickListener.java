/*
 * Holds a Frg_Forum_Third and a fixed index, and on each click calls the fragment's own public
 * handlers directly; each of those handlers ends in initi_list.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Fragment;

import android.view.View;

// Routes the fragment's view clicks by index
public final class ForumThirdClickListener implements View.OnClickListener {
    public final int id;
    public final Frg_Forum_Third fragment;

    public ForumThirdClickListener(Frg_Forum_Third frg_Forum_Third, int i) {
        this.id = i;
        this.fragment = frg_Forum_Third;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                this.fragment.tvAll_tryconnection(view);
                return;
            // Index 1 runs the same reload as index 0, so both views restart the list at page 1.
            case 1:
                this.fragment.tvAll_tryconnection(view);
                return;
            default:
                this.fragment.iv_Search();
                return;
        }
    }
}
