/*
 * Holds a fragment and a fixed index, and on each click passes the fragment and the clicked view
 * to one of four static Frg_Forum_First methods, so one class can serve several views.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Fragment;

import android.view.View;

// Routes the fragment's view clicks by index
public final class ForumFirstClickListener implements View.OnClickListener {
    public final int id;
    public final Frg_Forum_First fragment;

    public ForumFirstClickListener(Frg_Forum_First frg_Forum_First, int i) {
        this.id = i;
        this.fragment = frg_Forum_First;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                Frg_Forum_First.clickTryConnection(this.fragment, view);
                return;
            case 1:
                Frg_Forum_First.clickRetry(this.fragment, view);
                return;
            case 2:
                Frg_Forum_First.clickAddConversation(this.fragment, view);
                return;
            // Index 2 and any other value besides 0 and 1 land here, so an unexpected index acts
            // as a search click rather than failing.
            default:
                Frg_Forum_First.clickSearch(this.fragment, view);
                return;
        }
    }
}
