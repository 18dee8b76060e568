/*
 * Dagger component that injects dependencies into the app's activities, fragments and dialogs.
 * Objects come from the bindings in ApplicationModule, plus whatever NetComponent exposes as
 * provision methods. Each method is a members-injection method: Dagger generates a body that fills
 * the argument's @Inject fields and methods from those bindings. The component must first be
 * built, which requires a NetComponent instance. A screen's injected fields are only set once one
 * of these methods has been called on it.
 */
package garvidor.companyapp.training.Network;

import dagger.Component;

import garvidor.companyapp.training.Base_Partion.Bascket.Add_new_address.Activity.Act_add_new_address;
import garvidor.companyapp.training.Base_Partion.Bascket.Comment.Act_CommentProduct;
import garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Activity.Act_CompeleteInfo;
import garvidor.companyapp.training.Base_Partion.Bascket.CreateComment.Act_AddComment;
import garvidor.companyapp.training.Base_Partion.Bascket.CreateFactor.Activity.Act_CreateFactor;
import garvidor.companyapp.training.Base_Partion.Bascket.List_Buy_Packet.Activity.Act_List_Buy_Packet;
import garvidor.companyapp.training.Base_Partion.Bascket.Order_List.Act_OrderList;
import garvidor.companyapp.training.Base_Partion.Bascket.Single_Order.Act_Single_order;
import garvidor.companyapp.training.Base_Partion.Blog.BlogList.Act_List_All_blog;
import garvidor.companyapp.training.Base_Partion.Blog.BlogSingle.Act_BlogSingle;
import garvidor.companyapp.training.Base_Partion.Blog.Fav_Blog.Act_FavBlog;
import garvidor.companyapp.training.Base_Partion.Category.Act_Category;
import garvidor.companyapp.training.Base_Partion.Category_SIngle.Act_Category_Single;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelComment.Act_ChannelComment;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelList.Act_List_All_Channel;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelSingle.Act_ChannelSingle;
import garvidor.companyapp.training.Base_Partion.Contact.ContactUS.Act_contact;
import garvidor.companyapp.training.Base_Partion.Course.Fragment.Description.Frg_Description;
import garvidor.companyapp.training.Base_Partion.Course.Fragment.Type_File.Frg_Type_File;
import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.Act_Course_Single_New;
import garvidor.companyapp.training.Base_Partion.FM.category.FM_CategoryActivity;
import garvidor.companyapp.training.Base_Partion.FM.category.dialogCreate.Fm_CreateCategoryDialog;
import garvidor.companyapp.training.Base_Partion.FM.home.FM_HomeActivity;
import garvidor.companyapp.training.Base_Partion.FM.profile.FM_ProfileActivity;
import garvidor.companyapp.training.Base_Partion.FM.transaction.FM_AddTransactionActivity;
import garvidor.companyapp.training.Base_Partion.FM.transaction.dialogEditTransaction.Fm_EditTrDialog;
import garvidor.companyapp.training.Base_Partion.FavProduct.Act_FavProduct;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumCategory.Act_Forum_Cat;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumCreate.Act_Forum_Create;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumCreate.ReadyAnswer.Dialog_ReadyAnswers;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumCreate.SimilarQuestion.Dialog_SimilarQuestions;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumSingle.Act_ForumSingle;
import garvidor.companyapp.training.Base_Partion.Forum.Dialog.ChangeStatus.Dialog_Change_Status;
import garvidor.companyapp.training.Base_Partion.Forum.Dialog.Dialog_SelectCategory;
import garvidor.companyapp.training.Base_Partion.Forum.Fragment.Frg_Forum_First;
import garvidor.companyapp.training.Base_Partion.Forum.Fragment.Frg_Forum_Four;
import garvidor.companyapp.training.Base_Partion.Forum.Fragment.Frg_Forum_Second;
import garvidor.companyapp.training.Base_Partion.Forum.Fragment.Frg_Forum_Third;
import garvidor.companyapp.training.Base_Partion.Gift.Act_Gift_Add;
import garvidor.companyapp.training.Base_Partion.Gift.Act_Gift_List;
import garvidor.companyapp.training.Base_Partion.Gift.Dialog_Show_Gift;
import garvidor.companyapp.training.Base_Partion.Hashtag.Activity.Act_Single_Post_Hashtag.Act_Single_post_Hashtag;
import garvidor.companyapp.training.Base_Partion.Hashtag.Activity.All_hashtag.Act_List_All_Caters;
import garvidor.companyapp.training.Base_Partion.Hashtag.Fragment.HashtagChannel.Frg_Hashtag_channel;
import garvidor.companyapp.training.Base_Partion.Hashtag.Fragment.HashtagFile.Frg_Hashtag_File;
import garvidor.companyapp.training.Base_Partion.Hashtag.Fragment.HashtagForum.Frg_Hashtag_Forum;
import garvidor.companyapp.training.Base_Partion.Introduce.Activity.Act_Introduce_List;
import garvidor.companyapp.training.Base_Partion.Introduce.Dialog.Dialog_SendPhone;
import garvidor.companyapp.training.Base_Partion.Learning_Application.Activity.Act_Learning_App;
import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.DiscussSingle.Act_DiscussSingle;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Message.Act_Message;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.MessageSingle.Act_Message_Single;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.UploadMessage.Act_UploadMessage;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Comment.Frg_Comments;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Discuss.Frg_AllDiscuss;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Discuss.Frg_MyDiscuss;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Activation.Act_Activation;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.ChangeNumber.Act_ChangeNumber;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.ChangeNumber.Activation.Act_ChangeNumber_Activation;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Dialog.Dialog_WaySendCode;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Activity.Act_Profile_with_fragment;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.MyActivity.MyForumAnswer.Frg_MyForumAnswer;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.MyActivity.MyForumQuestion.Frg_MyForumQuestion;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.MyPayments.Frg_MyPayments;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.Profile.Frg_Profile;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.ProfileEdit.Dialog_EditProfile;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Register.Act_Register;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.devices.Dialog_Device;
import garvidor.companyapp.training.Base_Partion.Search.Fragment.Frg_Fasl;
import garvidor.companyapp.training.Base_Partion.Search.Fragment.Frg_File;
import garvidor.companyapp.training.Base_Partion.Search.Fragment.Frg_Product;
import garvidor.companyapp.training.Base_Partion.Search.Fragment.Frg_Train;
import garvidor.companyapp.training.Base_Partion.Setting_Push.Activity.Act_Setting_Push;
import garvidor.companyapp.training.Base_Partion.Shop.Act_List_All_Shop;
import garvidor.companyapp.training.Base_Partion.SingleProduct.Activity.Act_ShopProductSingle;
import garvidor.companyapp.training.Base_Partion.SingleProduct.Dialog.Dialog_vote_product;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Story.Dialog.Dialog_Vote;
import garvidor.companyapp.training.Base_Partion.Teachers.Activity.Teacher.Act_MoreTeacher;
import garvidor.companyapp.training.Base_Partion.Teachers.Activity.TeachersSingle.Act_Teachers_Single;
import garvidor.companyapp.training.Base_Partion.Training.Activity.AllTrain.Act_List_All_Train;
import garvidor.companyapp.training.Base_Partion.Training.Activity.MyTrians.Act_MyTrains;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.Dialog_Codeoff;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.Dialog_Codeoffe_wallet;
import garvidor.companyapp.training.Base_Partion.Training.Fragment.Train.Frg_Training;
import garvidor.companyapp.training.Base_Partion.Training.Fragment.Train_Percent.Frg_Training_Percent;
import garvidor.companyapp.training.Base_Partion.Training.Fragment.Type_Trains.Frg_Training_Type;
import garvidor.companyapp.training.Base_Partion.User_Favorite.Activity.Act_User_Favorite;
import garvidor.companyapp.training.Base_Partion.User_Favorite.Fragment.Frg_User_Favorite;
import garvidor.companyapp.training.Base_Partion.UsersResults.Act_UsersResults;
import garvidor.companyapp.training.Base_Partion.Wallet_Payment.Activity.Act_WalletCharge;

@RetrofitScope
@Component(dependencies = NetComponent.class, modules = ApplicationModule.class)
public interface ApplicationComponent {
    void inject_Addcomment(Act_AddComment activity);

    void inject_Dialog_Show_Gift(Dialog_Show_Gift dialog);

    void inject_Message(Act_Message activity);

    void inject_MoreTeacher(Act_MoreTeacher activity);

    /**
     * Dagger does not use the method name, so it can differ from the parameter class. Code that
     * injects a fragment must call this method by this name.
     */
    void inject_Myquestion(Frg_MyDiscuss fragment);

    /**
     * This method and the one below share a name and differ only in parameter type. Java chooses
     * between them at compile time from the static type of the argument, so renaming or retyping
     * either one changes which callers compile.
     */
    void inject_Order_list(Act_OrderList activity);

    void inject_Order_list(Act_Single_order activity);

    void inject_ShopProductSingle(Act_ShopProductSingle activity);

    void inject_Single_Post_Hashtag(Act_Single_post_Hashtag activity);

    /**
     * The name does not match Act_Category_Single, but Dagger binds by parameter type only.
     * Callers must use this exact name.
     */
    void inject_Trainlist(Act_Category_Single activity);

    void inject_about_us(Act_contact activity);

    void inject_act_forum_cat(Act_Forum_Cat activity);

    void inject_activation(Act_Activation activity);

    void inject_allcarets_list(Act_List_All_Caters activity);

    void inject_allchannel_list(Act_List_All_Channel activity);

    void inject_allshop_list(Act_List_All_Shop activity);

    void inject_alltrain_list(Act_List_All_Train activity);

    void inject_blog_list(Act_List_All_blog activity);

    void inject_category(Act_Category activity);

    void inject_changeNumber(Act_ChangeNumber activity);

    void inject_changeNumber_activation(Act_ChangeNumber_Activation activity);

    void inject_change_status(Dialog_Change_Status dialog);

    void inject_channel_comment(Act_ChannelComment activity);

    void inject_channel_single(Act_ChannelSingle activity);

    /**
     * Splash has two injection methods, this one and inject_splash. Dagger generates both with the
     * same field assignments, so one call is enough. Calling both reassigns every field: scoped
     * bindings come back as the same objects, while unscoped ones are new instances that replace
     * the first.
     */
    void inject_check_code(Splash splash);

    void inject_commentproduct(Act_CommentProduct activity);

    void inject_compelete_info(Act_CompeleteInfo activity);

    void inject_cource_single(Act_Course_Single_New activity);

    void inject_course_description(Frg_Description fragment);

    /**
     * Frg_Training is injected here and Frg_Training_Percent below. Each has its own method, so
     * each fragment instance must be passed to its matching method; a subclass relationship
     * between them would not carry the subclass's fields.
     */
    void inject_course_info(Frg_Training fragment);

    void inject_course_info_percent(Frg_Training_Percent fragment);

    void inject_create_factor(Act_CreateFactor activity);

    void inject_dialog_device(Dialog_Device dialog);

    void inject_dialog_ready_answers(Dialog_ReadyAnswers dialog);

    void inject_dialog_select_category(Dialog_SelectCategory dialog);

    void inject_dialog_similar_questions(Dialog_SimilarQuestions dialog);

    void inject_dialog_vote(Dialog_Vote dialog);

    void inject_dialog_voteproduct(Dialog_vote_product dialog);

    void inject_dialog_waySendCode(Dialog_WaySendCode dialog);

    void inject_edit_profile(Dialog_EditProfile dialog);

    void inject_fav_blog(Act_FavBlog activity);

    void inject_favorite_list(Act_FavProduct activity);

    void inject_first_page(Act_Main activity);

    /**
     * The FM screens and dialogs draw on the same bindings as the rest of the app. Any type they
     * request must be provided by ApplicationModule or exposed by NetComponent, or the component
     * will not generate.
     */
    void inject_fm_add_transaction(FM_AddTransactionActivity activity);

    void inject_fm_category(FM_CategoryActivity activity);

    void inject_fm_create_category(Fm_CreateCategoryDialog dialog);

    void inject_fm_edit_tr(Fm_EditTrDialog dialog);

    void inject_fm_home(FM_HomeActivity activity);

    void inject_fm_profile(FM_ProfileActivity activity);

    void inject_forum_create(Act_Forum_Create activity);

    void inject_forum_first(Frg_Forum_First fragment);

    void inject_forum_four(Frg_Forum_Four fragment);

    void inject_forum_second(Frg_Forum_Second fragment);

    void inject_forum_third(Frg_Forum_Third fragment);

    /**
     * The search fragments from here to inject_frg_train are injected one type per method. Passing
     * a fragment to the wrong method is a compile error, since the parameter types are unrelated
     * classes.
     */
    void inject_frg_fasl(Frg_Fasl fragment);

    void inject_frg_file(Frg_File fragment);

    void inject_frg_hashtag_channel(Frg_Hashtag_channel fragment);

    void inject_frg_hashtag_file(Frg_Hashtag_File fragment);

    void inject_frg_hashtag_forum(Frg_Hashtag_Forum fragment);

    void inject_frg_product(Frg_Product fragment);

    void inject_frg_train(Frg_Train fragment);

    void inject_froum_single(Act_ForumSingle activity);

    void inject_gift_add(Act_Gift_Add activity);

    void inject_gift_list(Act_Gift_List activity);

    void inject_introduce_Add_Check(Dialog_SendPhone dialog);

    void inject_introduce_list(Act_Introduce_List activity);

    void inject_learning_app(Act_Learning_App activity);

    void inject_list_comments(Frg_Comments fragment);

    void inject_login(Act_Login activity);

    void inject_message_single(Act_Message_Single activity);

    /**
     * Two overloads named inject_myForum follow, for the answer and question fragments. The
     * argument's static type picks the overload, so a variable typed as a common supertype would
     * not compile against either.
     */
    void inject_myForum(Frg_MyForumAnswer fragment);

    void inject_myForum(Frg_MyForumQuestion fragment);

    void inject_myPayments(Frg_MyPayments fragment);

    void inject_mytrains_list(Act_MyTrains activity);

    void inject_new_address(Act_add_new_address activity);

    void inject_packet_list(Act_List_Buy_Packet activity);

    void inject_payment(Dialog_Codeoff dialog);

    void inject_payment_wallet(Dialog_Codeoffe_wallet dialog);

    void inject_profile(Frg_Profile fragment);

    void inject_profilewith_fragment(Act_Profile_with_fragment activity);

    void inject_push(Act_Setting_Push activity);

    void inject_question(Frg_AllDiscuss fragment);

    void inject_register(Act_Register activity);

    void inject_resultsUsers_list(Act_UsersResults activity);

    void inject_single_blog(Act_BlogSingle activity);

    void inject_single_question(Act_DiscussSingle activity);

    /**
     * Second injection method for Splash, generated identically to inject_check_code. Either one
     * can be used on its own.
     */
    void inject_splash(Splash splash);

    void inject_teacher_single(Act_Teachers_Single activity);

    void inject_training_type(Frg_Training_Type fragment);

    void inject_upload_question(Act_UploadMessage activity);

    void inject_user_favorite(Act_User_Favorite activity);

    /**
     * Frg_User_Favorite is injected separately from Act_User_Favorite above it. Injecting the
     * activity does not reach fields of fragments it hosts; each fragment instance needs its own
     * call.
     */
    void inject_user_favorite_course(Frg_User_Favorite fragment);

    void inject_video_file(Frg_Type_File fragment);

    void inject_walletcharge(Act_WalletCharge activity);
}
