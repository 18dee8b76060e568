/*
 * Routes clicks from several views of Act_Forum_Create to its static handlers, so one listener
 * class serves seven actions. The actionId is fixed at construction and picks the handler. Each
 * handler receives the activity and the clicked view.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumCreate;

import android.view.View;

public final class ForumClickDispatcher implements View.OnClickListener {

    public final int actionId;
    public final Act_Forum_Create activity;

    public ForumClickDispatcher(Act_Forum_Create act_Forum_Create, int i) {
        this.actionId = i;
        this.activity = act_Forum_Create;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0:
                Act_Forum_Create.onBackClick(activity, view);
                break;
            case 1:
                Act_Forum_Create.onCategoryClick(activity, view);
                break;
            case 2:
                Act_Forum_Create.onReadyAnswersClick(activity, view);
                break;
            case 3:
                Act_Forum_Create.onReferenceClick(activity, view);
                break;
            case 4:
                Act_Forum_Create.onRemoveReferenceClick(activity, view);
                break;
            case 5:
                Act_Forum_Create.onSubmitClick(activity, view);
                break;
            // Any actionId outside 0 to 5, such as 6 or -1, lands here and runs onRuleClick.
            default:
                Act_Forum_Create.onRuleClick(activity, view);
                break;
        }
    }
}
