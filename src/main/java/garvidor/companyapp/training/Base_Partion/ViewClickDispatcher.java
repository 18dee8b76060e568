/*
 * Routes view clicks from many screens, dialogs and list rows through one listener class: a fixed
 * index picks the handler and an untyped target is cast to the class that handler expects. Most
 * cases call a static handler with the target and the clicked view. Cases 7, 10, 13, 14, 22, 23
 * and 25 call a method on the target itself, and case 27 clicks the target's itemView.
 */
package garvidor.companyapp.training.Base_Partion;

/**
 * Shared click listener: the index selects which screen's click handler is called on the target.
 */
public final class ViewClickDispatcher implements android.view.View.OnClickListener {
    /**
     * Fixed per instance; values 0 to 27 select their own case and every other value falls to the
     * default.
     */
    public final int index;
    /**
     * Held as Object, so nothing ties it to index until a click: a target of the wrong class for
     * its index fails with ClassCastException only when the view is clicked.
     */
    public final Object target;

    /**
     * Neither argument is checked, so the pairing of index and target is the caller's to get
     * right.
     */
    public ViewClickDispatcher(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public void onClick(android.view.View p1) {
        // With a null target the casts succeed, so static handlers receive null while the instance
        // calls in cases 7, 10, 13, 14, 22, 23, 25 and 27 throw NullPointerException.
        switch (index) {
            // Cases whose handler takes a view pass the clicked one unchanged, so a handler shared
            // by several views receives the one that fired. Cases 7, 14, 25 and 27 reach a screen's
            // own back or tab handler, which takes no view.
            case 0: garvidor.companyapp.training.Base_Partion.Act_WebView_Click.onViewClick((garvidor.companyapp.training.Base_Partion.Act_WebView_Click) target, p1); break;
            // Case 1 reaches checkOnClick on Adapter_SendType, with an item view holder as target
            // rather than an activity.
            case 1: garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Adapters.Adapter_SendType.checkOnClick((garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Adapters.Adapter_SendType.ItemViewHolder) target, p1); break;
            case 2: garvidor.companyapp.training.Base_Partion.Contact.Act_WebView.onViewClick((garvidor.companyapp.training.Base_Partion.Contact.Act_WebView) target, p1); break;
            case 3: garvidor.companyapp.training.Base_Partion.Fav_File.Activity.Act_FenteTro_Course.onViewClick((garvidor.companyapp.training.Base_Partion.Fav_File.Activity.Act_FenteTro_Course) target, p1); break;
            case 4: garvidor.companyapp.training.Base_Partion.Fav_File.Activity.Act_FenteTro_File.onViewClick((garvidor.companyapp.training.Base_Partion.Fav_File.Activity.Act_FenteTro_File) target, p1); break;
            case 5: garvidor.companyapp.training.Base_Partion.Fav_File.Activity.Act_FenteTro_Train.onViewClick((garvidor.companyapp.training.Base_Partion.Fav_File.Activity.Act_FenteTro_Train) target, p1); break;
            // Case 6 reaches the close handler of Dialog_SimilarQuestions rather than a general
            // click handler.
            case 6: garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumCreate.SimilarQuestion.Dialog_SimilarQuestions.onCloseClick((garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumCreate.SimilarQuestion.Dialog_SimilarQuestions) target, p1); break;
            case 7: ((garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumList.Act_Forum_One_Page) target).Back(); break;
            case 8: garvidor.companyapp.training.Base_Partion.Forum.Adapter.Adapter_ForumTab.ViewHolder.onViewClick((garvidor.companyapp.training.Base_Partion.Forum.Adapter.Adapter_ForumTab.ViewHolder) target, p1); break;
            case 9: garvidor.companyapp.training.Base_Partion.Forum.Dialog.Dialog_SelectCategory.onViewClick((garvidor.companyapp.training.Base_Partion.Forum.Dialog.Dialog_SelectCategory) target, p1); break;
            case 10: ((garvidor.companyapp.training.Base_Partion.Gift.Dialog_Show_Gift) target).tvSubmit(p1); break;
            case 11: garvidor.companyapp.training.Base_Partion.Hashtag.Activity.Act_Single_Post_Hashtag.Act_Single_post_Hashtag.onViewClick((garvidor.companyapp.training.Base_Partion.Hashtag.Activity.Act_Single_Post_Hashtag.Act_Single_post_Hashtag) target, p1); break;
            case 12: garvidor.companyapp.training.Base_Partion.Hashtag.Activity.Single_Hashtag.Act_List_hashtag.onViewClick((garvidor.companyapp.training.Base_Partion.Hashtag.Activity.Single_Hashtag.Act_List_hashtag) target, p1); break;
            case 13: ((garvidor.companyapp.training.Base_Partion.Main.Dialog.Dialog_Popup) target).tv_submit(p1); break;
            case 14: ((garvidor.companyapp.training.Base_Partion.Main.Dialog.Dialog_Rule) target).onBackPressed(); break;
            case 15: garvidor.companyapp.training.Base_Partion.PlayFileCanal.Dialog_play_filecanal.onViewClick((garvidor.companyapp.training.Base_Partion.PlayFileCanal.Dialog_play_filecanal) target, p1); break;
            case 16: garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Discuss.Act_Discuss.onViewClick((garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Discuss.Act_Discuss) target, p1); break;
            case 17: garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Discuss.Adapter.Adapter_DisscussTab.ViewHolder.onViewClick((garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Discuss.Adapter.Adapter_DisscussTab.ViewHolder) target, p1); break;
            case 18: garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Adapter.Adapter_Answer.onViewClick((garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Adapter.Adapter_Answer) target, p1); break;
            case 19: garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Dialog.Dialog_Ok.onViewClick((garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Dialog.Dialog_Ok) target, p1); break;
            case 20: garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Comment.Act_Comments.onViewClick((garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Comment.Act_Comments) target, p1); break;
            // Case 21 reaches the retry handler of Act_Login.
            case 21: garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login.onRetryClick((garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login) target, p1); break;
            // Cases 22 and 23 call back with the clicked view on two different profile screen
            // classes that share the same method name.
            case 22: ((garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Activity.Act_Profile_with_fragment) target).back(p1); break;
            case 23: ((garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Activity.Act_Profile_with_fragment_no_discuss) target).back(p1); break;
            case 24: garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.Profile.Adapter.Adapter_ProfileTab.ViewHolder.onViewClick((garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.Profile.Adapter.Adapter_ProfileTab.ViewHolder) target, p1); break;
            case 25: ((garvidor.companyapp.training.Base_Partion.Search.SearchList.Act_Search) target).back(); break;
            case 26: garvidor.companyapp.training.Base_Partion.Search.adapter.Adapter_SearchTab.ViewHolder.onViewClick((garvidor.companyapp.training.Base_Partion.Search.adapter.Adapter_SearchTab.ViewHolder) target, p1); break;
            // performClick fires whatever listener itemView has, so the click is handled a second
            // time there; if that listener were this dispatcher with index 27, the calls would
            // never end.
            case 27: ((garvidor.companyapp.training.Base_Partion.Training.Adapter.Adapter_Train_tab.ViewHolder) target).itemView.performClick(); break;
            // The default also catches any index outside 0 to 27 and casts the target to
            // Adapter_ViewPagerUserFav.ViewHolder, so a wrong index surfaces as a
            // ClassCastException here.
            default: garvidor.companyapp.training.Base_Partion.User_Favorite.Adapter.Adapter_ViewPagerUserFav.ViewHolder.onViewClick((garvidor.companyapp.training.Base_Partion.User_Favorite.Adapter.Adapter_ViewPagerUserFav.ViewHolder) target, p1); break;
        }
    }
}
