/*
 * Provides a single click-listener type that many Act_Main views can share. The integer action
 * fixed at construction selects which static Act_Main click method receives the activity and the
 * clicked view. Codes 0 to 12 map to fixed handlers, and any other value, such as 13 or a negative
 * number, falls to clickMoreTeachers.
 */
package garvidor.companyapp.training.Base_Partion.Main.Activity;

import android.view.View;

public final class MenuClickListener implements View.OnClickListener {
    public final int action;
    public final Act_Main activity;

    public MenuClickListener(Act_Main act_main, int action) {
        this.action = action;
        this.activity = act_main;
    }

    @Override
    public final void onClick(View view) {
        Act_Main act_main = this.activity;

        // Each case passes the clicked view on unchanged; changing the case numbers changes which
        // handler an existing action code reaches.
        switch (this.action) {
            case 0: Act_Main.clickLogoutConfirm(act_main, view); break;
            case 1: Act_Main.clickDismissDialog(act_main, view); break;
            case 2: Act_Main.clickNewVersion(act_main, view); break;
            case 3: Act_Main.clickSearch(act_main, view); break;
            case 4: Act_Main.clickNavigationIcon(act_main, view); break;
            case 5: Act_Main.clickHelp(act_main, view); break;
            case 6: Act_Main.clickMyTrain(act_main, view); break;
            case 7: Act_Main.clickChat(act_main, view); break;
            case 8: Act_Main.clickMoreCategory(act_main, view); break;
            case 9: Act_Main.clickMoreBlog(act_main, view); break;
            case 10: Act_Main.clickMoreTrain(act_main, view); break;
            case 11: Act_Main.clickMoreShop(act_main, view); break;
            case 12: Act_Main.clickImage(act_main, view); break;
            default: Act_Main.clickMoreTeachers(act_main, view); break;
        }
    }
}
