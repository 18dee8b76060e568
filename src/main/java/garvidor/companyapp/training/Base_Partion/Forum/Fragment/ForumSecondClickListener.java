/*
 * Holds a fragment and a fixed index, and on each click passes the fragment and the clicked view
 * to one of three static Frg_Forum_Second methods chosen by that index.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Fragment;

import android.view.View;

// Routes the fragment's view clicks by index
public final class ForumSecondClickListener implements View.OnClickListener {
    public final int id;
    public final Frg_Forum_Second fragment;

    public ForumSecondClickListener(Frg_Forum_Second frg_Forum_Second, int i) {
        this.id = i;
        this.fragment = frg_Forum_Second;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                Frg_Forum_Second.invokeTryConnectionClick(this.fragment, view);
                return;
            case 1:
                Frg_Forum_Second.invokeRetryClick(this.fragment, view);
                return;
            // Index 2 and every value besides 0 and 1 reach this branch.
            default:
                Frg_Forum_Second.invokeSearchClick(this.fragment, view);
                return;
        }
    }
}
