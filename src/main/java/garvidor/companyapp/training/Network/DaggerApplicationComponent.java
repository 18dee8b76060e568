/*
 * Supplies one shared RetrofitApiInterface object to the app's activities, fragments and dialogs
 * by member injection. A Builder collects an ApplicationModule, which defaults to a new one when
 * not given, and a NetComponent, which is required. build() passes both to the constructor, where
 * initialize chains a Retrofit provider backed by NetComponent.retrofit() into the module's
 * interface factory. That factory is wrapped in a DoubleCheck, so the interface is created on
 * first use and then cached. Most public inject_ methods forward to a private helper that hands
 * the cached interface to the target class's MembersInjector and returns the instance. The objects
 * being filled must already exist, because nothing here constructs them.
 */
package garvidor.companyapp.training.Network;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import garvidor.companyapp.training.Base_Partion.Bascket.Add_new_address.Activity.Act_add_new_address;
import garvidor.companyapp.training.Base_Partion.Bascket.Add_new_address.Activity.Act_add_new_address_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Bascket.Comment.Act_CommentProduct;
import garvidor.companyapp.training.Base_Partion.Bascket.Comment.Act_CommentProduct_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Activity.Act_CompeleteInfo;
import garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Activity.Act_CompeleteInfo_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Bascket.CreateComment.Act_AddComment;
import garvidor.companyapp.training.Base_Partion.Bascket.CreateComment.Act_AddComment_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Bascket.CreateFactor.Activity.Act_CreateFactor;
import garvidor.companyapp.training.Base_Partion.Bascket.CreateFactor.Activity.Act_CreateFactor_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Bascket.List_Buy_Packet.Activity.Act_List_Buy_Packet;
import garvidor.companyapp.training.Base_Partion.Bascket.List_Buy_Packet.Activity.Act_List_Buy_Packet_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Bascket.Order_List.Act_OrderList;
import garvidor.companyapp.training.Base_Partion.Bascket.Order_List.Act_OrderList_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Bascket.Single_Order.Act_Single_order;
import garvidor.companyapp.training.Base_Partion.Bascket.Single_Order.Act_Single_order_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Blog.BlogList.Act_List_All_blog;
import garvidor.companyapp.training.Base_Partion.Blog.BlogList.Act_List_All_blog_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Blog.BlogSingle.Act_BlogSingle;
import garvidor.companyapp.training.Base_Partion.Blog.BlogSingle.Act_BlogSingle_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Blog.Fav_Blog.Act_FavBlog;
import garvidor.companyapp.training.Base_Partion.Blog.Fav_Blog.Act_FavBlog_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Category.Act_Category;
import garvidor.companyapp.training.Base_Partion.Category.Act_Category_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Category_SIngle.Act_Category_Single;
import garvidor.companyapp.training.Base_Partion.Category_SIngle.Act_Category_Single_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelComment.Act_ChannelComment;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelComment.Act_ChannelComment_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelList.Act_List_All_Channel;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelList.Act_List_All_Channel_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelSingle.Act_ChannelSingle;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelSingle.Act_ChannelSingle_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Contact.ContactUS.Act_contact;
import garvidor.companyapp.training.Base_Partion.Contact.ContactUS.Act_contact_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Course.Fragment.Description.Frg_Description;
import garvidor.companyapp.training.Base_Partion.Course.Fragment.Description.Frg_Description_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Course.Fragment.Type_File.Frg_Type_File;
import garvidor.companyapp.training.Base_Partion.Course.Fragment.Type_File.Frg_Type_File_MembersInjector;
import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.Act_Course_Single_New;
import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.Act_Course_Single_New_MembersInjector;
import garvidor.companyapp.training.Base_Partion.FM.category.FM_CategoryActivity;
import garvidor.companyapp.training.Base_Partion.FM.category.FM_CategoryActivity_MembersInjector;
import garvidor.companyapp.training.Base_Partion.FM.category.dialogCreate.Fm_CreateCategoryDialog;
import garvidor.companyapp.training.Base_Partion.FM.category.dialogCreate.Fm_CreateCategoryDialog_MembersInjector;
import garvidor.companyapp.training.Base_Partion.FM.home.FM_HomeActivity;
import garvidor.companyapp.training.Base_Partion.FM.home.FM_HomeActivity_MembersInjector;
import garvidor.companyapp.training.Base_Partion.FM.profile.FM_ProfileActivity;
import garvidor.companyapp.training.Base_Partion.FM.profile.FM_ProfileActivity_MembersInjector;
import garvidor.companyapp.training.Base_Partion.FM.transaction.FM_AddTransactionActivity;
import garvidor.companyapp.training.Base_Partion.FM.transaction.FM_AddTransactionActivity_MembersInjector;
import garvidor.companyapp.training.Base_Partion.FM.transaction.dialogEditTransaction.Fm_EditTrDialog;
import garvidor.companyapp.training.Base_Partion.FM.transaction.dialogEditTransaction.Fm_EditTrDialog_MembersInjector;
import garvidor.companyapp.training.Base_Partion.FavProduct.Act_FavProduct;
import garvidor.companyapp.training.Base_Partion.FavProduct.Act_FavProduct_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumCategory.Act_Forum_Cat;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumCategory.Act_Forum_Cat_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumCreate.Act_Forum_Create;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumCreate.Act_Forum_Create_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumCreate.ReadyAnswer.Dialog_ReadyAnswers;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumCreate.ReadyAnswer.Dialog_ReadyAnswers_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumCreate.SimilarQuestion.Dialog_SimilarQuestions;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumCreate.SimilarQuestion.Dialog_SimilarQuestions_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumSingle.Act_ForumSingle;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumSingle.Act_ForumSingle_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Forum.Dialog.ChangeStatus.Dialog_Change_Status;
import garvidor.companyapp.training.Base_Partion.Forum.Dialog.ChangeStatus.Dialog_Change_Status_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Forum.Dialog.Dialog_SelectCategory;
import garvidor.companyapp.training.Base_Partion.Forum.Dialog.Dialog_SelectCategory_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Forum.Fragment.Frg_Forum_First;
import garvidor.companyapp.training.Base_Partion.Forum.Fragment.Frg_Forum_First_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Forum.Fragment.Frg_Forum_Four;
import garvidor.companyapp.training.Base_Partion.Forum.Fragment.Frg_Forum_Four_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Forum.Fragment.Frg_Forum_Second;
import garvidor.companyapp.training.Base_Partion.Forum.Fragment.Frg_Forum_Second_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Forum.Fragment.Frg_Forum_Third;
import garvidor.companyapp.training.Base_Partion.Forum.Fragment.Frg_Forum_Third_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Gift.Act_Gift_Add;
import garvidor.companyapp.training.Base_Partion.Gift.Act_Gift_Add_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Gift.Act_Gift_List;
import garvidor.companyapp.training.Base_Partion.Gift.Act_Gift_List_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Gift.Dialog_Show_Gift;
import garvidor.companyapp.training.Base_Partion.Hashtag.Activity.Act_Single_Post_Hashtag.Act_Single_post_Hashtag;
import garvidor.companyapp.training.Base_Partion.Hashtag.Activity.Act_Single_Post_Hashtag.Act_Single_post_Hashtag_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Hashtag.Activity.All_hashtag.Act_List_All_Caters;
import garvidor.companyapp.training.Base_Partion.Hashtag.Activity.All_hashtag.Act_List_All_Caters_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Hashtag.Fragment.HashtagChannel.Frg_Hashtag_channel;
import garvidor.companyapp.training.Base_Partion.Hashtag.Fragment.HashtagChannel.Frg_Hashtag_channel_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Hashtag.Fragment.HashtagFile.Frg_Hashtag_File;
import garvidor.companyapp.training.Base_Partion.Hashtag.Fragment.HashtagFile.Frg_Hashtag_File_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Hashtag.Fragment.HashtagForum.Frg_Hashtag_Forum;
import garvidor.companyapp.training.Base_Partion.Hashtag.Fragment.HashtagForum.Frg_Hashtag_Forum_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Introduce.Activity.Act_Introduce_List;
import garvidor.companyapp.training.Base_Partion.Introduce.Activity.Act_Introduce_List_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Introduce.Dialog.Dialog_SendPhone;
import garvidor.companyapp.training.Base_Partion.Introduce.Dialog.Dialog_SendPhone_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Learning_Application.Activity.Act_Learning_App;
import garvidor.companyapp.training.Base_Partion.Learning_Application.Activity.Act_Learning_App_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.DiscussSingle.Act_DiscussSingle;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.DiscussSingle.Act_DiscussSingle_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Message.Act_Message;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Message.Act_Message_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.MessageSingle.Act_Message_Single;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.MessageSingle.Act_Message_Single_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.UploadMessage.Act_UploadMessage;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.UploadMessage.Act_UploadMessage_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Comment.Frg_Comments;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Comment.Frg_Comments_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Discuss.Frg_AllDiscuss;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Discuss.Frg_AllDiscuss_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Discuss.Frg_MyDiscuss;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Discuss.Frg_MyDiscuss_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Activation.Act_Activation;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Activation.Act_Activation_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.ChangeNumber.Act_ChangeNumber;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.ChangeNumber.Act_ChangeNumber_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.ChangeNumber.Activation.Act_ChangeNumber_Activation;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.ChangeNumber.Activation.Act_ChangeNumber_Activation_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Dialog.Dialog_WaySendCode;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Dialog.Dialog_WaySendCode_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Activity.Act_Profile_with_fragment;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.MyActivity.MyForumAnswer.Frg_MyForumAnswer;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.MyActivity.MyForumAnswer.Frg_MyForumAnswer_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.MyActivity.MyForumQuestion.Frg_MyForumQuestion;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.MyActivity.MyForumQuestion.Frg_MyForumQuestion_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.MyPayments.Frg_MyPayments;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.MyPayments.Frg_MyPayments_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.Profile.Frg_Profile;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.Profile.Frg_Profile_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.ProfileEdit.Dialog_EditProfile;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.ProfileEdit.Dialog_EditProfile_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Register.Act_Register;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Register.Act_Register_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.devices.Dialog_Device;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.devices.Dialog_Device_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Search.Fragment.Frg_Fasl;
import garvidor.companyapp.training.Base_Partion.Search.Fragment.Frg_Fasl_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Search.Fragment.Frg_File;
import garvidor.companyapp.training.Base_Partion.Search.Fragment.Frg_File_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Search.Fragment.Frg_Product;
import garvidor.companyapp.training.Base_Partion.Search.Fragment.Frg_Product_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Search.Fragment.Frg_Train;
import garvidor.companyapp.training.Base_Partion.Search.Fragment.Frg_Train_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Setting_Push.Activity.Act_Setting_Push;
import garvidor.companyapp.training.Base_Partion.Setting_Push.Activity.Act_Setting_Push_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Shop.Act_List_All_Shop;
import garvidor.companyapp.training.Base_Partion.Shop.Act_List_All_Shop_MembersInjector;
import garvidor.companyapp.training.Base_Partion.SingleProduct.Activity.Act_ShopProductSingle;
import garvidor.companyapp.training.Base_Partion.SingleProduct.Activity.Act_ShopProductSingle_MembersInjector;
import garvidor.companyapp.training.Base_Partion.SingleProduct.Dialog.Dialog_vote_product;
import garvidor.companyapp.training.Base_Partion.SingleProduct.Dialog.Dialog_vote_product_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Splash.Splash_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Story.Dialog.Dialog_Vote;
import garvidor.companyapp.training.Base_Partion.Story.Dialog.Dialog_Vote_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Teachers.Activity.Teacher.Act_MoreTeacher;
import garvidor.companyapp.training.Base_Partion.Teachers.Activity.Teacher.Act_MoreTeacher_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Teachers.Activity.TeachersSingle.Act_Teachers_Single;
import garvidor.companyapp.training.Base_Partion.Teachers.Activity.TeachersSingle.Act_Teachers_Single_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Training.Activity.AllTrain.Act_List_All_Train;
import garvidor.companyapp.training.Base_Partion.Training.Activity.AllTrain.Act_List_All_Train_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Training.Activity.MyTrians.Act_MyTrains;
import garvidor.companyapp.training.Base_Partion.Training.Activity.MyTrians.Act_MyTrains_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.Dialog_Codeoff;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.Dialog_Codeoff_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.Dialog_Codeoffe_wallet;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.Dialog_Codeoffe_wallet_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Training.Fragment.Train.Frg_Training;
import garvidor.companyapp.training.Base_Partion.Training.Fragment.Train.Frg_Training_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Training.Fragment.Train_Percent.Frg_Training_Percent;
import garvidor.companyapp.training.Base_Partion.Training.Fragment.Train_Percent.Frg_Training_Percent_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Training.Fragment.Type_Trains.Frg_Training_Type;
import garvidor.companyapp.training.Base_Partion.Training.Fragment.Type_Trains.Frg_Training_Type_MembersInjector;
import garvidor.companyapp.training.Base_Partion.User_Favorite.Activity.Act_User_Favorite;
import garvidor.companyapp.training.Base_Partion.User_Favorite.Activity.Act_User_Favorite_MembersInjector;
import garvidor.companyapp.training.Base_Partion.User_Favorite.Fragment.Frg_User_Favorite;
import garvidor.companyapp.training.Base_Partion.User_Favorite.Fragment.Frg_User_Favorite_MembersInjector;
import garvidor.companyapp.training.Base_Partion.UsersResults.Act_UsersResults;
import garvidor.companyapp.training.Base_Partion.UsersResults.Act_UsersResults_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Wallet_Payment.Activity.Act_WalletCharge;
import garvidor.companyapp.training.Base_Partion.Wallet_Payment.Activity.Act_WalletCharge_MembersInjector;

public final class DaggerApplicationComponent implements ApplicationComponent {
    /**
     * Memoized source of the API interface that all private inject helpers read. DoubleCheck runs
     * the wrapped factory once, and every later get() on this component returns that same object.
     * It is assigned only in initialize and is never replaced afterwards.
     */
    private Provider<RetrofitApiInterface> providesGitHubInterfaceProvider;

    /**
     * Unscoped adapter over NetComponent.retrofit(). It is used only as the input to the interface
     * factory in initialize. Each get() on it asks the NetComponent again instead of caching the
     * result.
     */
    private Provider<Retrofit> retrofitProvider;

    /**
     * Private, so instances come only from Builder.build(), which has already supplied a default
     * module and rejected a missing NetComponent. The two arguments are not kept as fields;
     * initialize uses them only to build the providers.
     */
    private DaggerApplicationComponent(
            ApplicationModule applicationModuleParam, NetComponent netComponentParam) {

        // Runs before the object escapes the constructor, so no inject helper can see a null
        // providesGitHubInterfaceProvider. If this call were removed, the first get() in any
        // helper would throw a NullPointerException.
        initialize(applicationModuleParam, netComponentParam);
    }

    /**
     * Callers chain netComponent(...), optionally applicationModule(...), and then build().
     * Calling build() without a NetComponent fails at that point rather than later during
     * injection.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Sets up the providers in dependency order. The Retrofit adapter comes first because it is an
     * argument to the interface factory. Reversing the two assignments would pass a null
     * retrofitProvider into the factory. The unchecked suppression covers the provider assignments
     * and does not change behaviour.
     */
    @SuppressWarnings("unchecked")
    private void initialize(
            final ApplicationModule applicationModuleParam, final NetComponent netComponentParam) {

        // Lets NetComponent.retrofit() be passed wherever a Provider<Retrofit> is expected. The
        // adapter only stores the NetComponent and defers the call and its null check to get().
        this.retrofitProvider = new garvidor_companyapp_training_Network_NetComponent_retrofit(netComponentParam);

        // DoubleCheck.provider makes the factory run at most once per component and uses
        // double-checked locking, so concurrent first calls agree on a single instance. Example:
        // if Splash is injected first, its get() creates the interface; a later Act_Login
        // injection receives that same object. Because creation is deferred, a failure while
        // building the interface shows up at the first inject call, not in build().
        this.providesGitHubInterfaceProvider =
                DoubleCheck.provider(
                        ApplicationModule_ProvidesGitHubInterfaceFactory.create(
                                applicationModuleParam, retrofitProvider));
    }

    /**
     * Uses the injector's injectRetrofitApiInterface method. Other classes use
     * injectRetrofitInterface instead, so the name used must match the one the target class's
     * MembersInjector defines. The same instance is returned so the call can be chained.
     */
    private Act_Activation injectAct_Activation(Act_Activation instance) {
        Act_Activation_MembersInjector.injectRetrofitApiInterface(
                instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    /**
     * Uses the injectRetrofitInterface variant and serves inject_Addcomment. The activity receives
     * the component-wide cached interface, not a fresh one per screen.
     */
    private Act_AddComment injectAct_AddComment(Act_AddComment instance) {
        Act_AddComment_MembersInjector.injectRetrofitInterface(
                instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    /**
     * The instance is filled in place, and the return value is the argument itself.
     * inject_single_blog ignores that return value.
     */
    private Act_BlogSingle injectAct_BlogSingle(Act_BlogSingle instance) {
        Act_BlogSingle_MembersInjector.injectRetrofitInterface(
                instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    /**
     * Reached only through inject_category. This screen shares one interface object with every
     * other injected class, so any state held on that object is visible across screens.
     */
    private Act_Category injectAct_Category(Act_Category instance) {
        Act_Category_MembersInjector.injectRetrofitInterface(
                instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    /**
     * Called from inject_Trainlist, whose name does not follow this class's name. Renaming either
     * side requires keeping that pairing intact. Uses the injectRetrofitApiInterface variant.
     */
    private Act_Category_Single injectAct_Category_Single(Act_Category_Single instance) {
        Act_Category_Single_MembersInjector.injectRetrofitApiInterface(
                instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    /**
     * Serves inject_changeNumber. The follow-up activation screen has its own type and its own
     * helper just below, even though both receive the same cached interface.
     */
    private Act_ChangeNumber injectAct_ChangeNumber(Act_ChangeNumber instance) {
        Act_ChangeNumber_MembersInjector.injectRetrofitApiInterface(
                instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    /**
     * Kept separate from the Act_Activation helper because the two types have different member
     * injectors. Only inject_changeNumber_activation calls it.
     */
    private Act_ChangeNumber_Activation injectAct_ChangeNumber_Activation(Act_ChangeNumber_Activation instance) {
        Act_ChangeNumber_Activation_MembersInjector.injectRetrofitApiInterface(
                instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    /**
     * Uses the injectRetrofitInterface method and is the only path in this component that fills
     * Act_ChannelComment.
     */
    private Act_ChannelComment injectAct_ChannelComment(Act_ChannelComment instance) {
        Act_ChannelComment_MembersInjector.injectRetrofitInterface(
                instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    /**
     * Serves inject_channel_single. Like its siblings, it calls get() on every injection; after
     * the first call anywhere, this is a cached read.
     */
    private Act_ChannelSingle injectAct_ChannelSingle(Act_ChannelSingle instance) {
        Act_ChannelSingle_MembersInjector.injectRetrofitInterface(
                instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    /**
     * Uses the injectRetrofitInterface variant. The public inject_commentproduct method is its
     * only caller.
     */
    private Act_CommentProduct injectAct_CommentProduct(Act_CommentProduct instance) {
        Act_CommentProduct_MembersInjector.injectRetrofitInterface(
                instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    /**
     * Reached from inject_compelete_info. The misspelling in the type name must match the type and
     * injector names exactly, or the call will not resolve.
     */
    private Act_CompeleteInfo injectAct_CompeleteInfo(Act_CompeleteInfo instance) {
        Act_CompeleteInfo_MembersInjector.injectRetrofitInterface(
                instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    /**
     * One of the activities that uses injectRetrofitApiInterface. The public entry point is
     * inject_cource_single, which is spelled differently from the type.
     */
    private Act_Course_Single_New injectAct_Course_Single_New(Act_Course_Single_New instance) {
        Act_Course_Single_New_MembersInjector.injectRetrofitApiInterface(
                instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    /**
     * Fed by inject_create_factor through the injectRetrofitInterface variant.
     */
    private Act_CreateFactor injectAct_CreateFactor(Act_CreateFactor instance) {
        Act_CreateFactor_MembersInjector.injectRetrofitInterface(
                instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    /**
     * Serves inject_single_question. The public method name refers to questions while the type
     * name refers to discussions, so look for the caller by the parameter type, not by name.
     */
    private Act_DiscussSingle injectAct_DiscussSingle(Act_DiscussSingle instance) {
        Act_DiscussSingle_MembersInjector.injectRetrofitInterface(
                instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    /**
     * Only inject_fav_blog calls this. It fills the activity with the cached interface and returns
     * it unchanged.
     */
    private Act_FavBlog injectAct_FavBlog(Act_FavBlog instance) {
        Act_FavBlog_MembersInjector.injectRetrofitInterface(
                instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    /**
     * Reached from inject_favorite_list, not from a method named after the class.
     */
    private Act_FavProduct injectAct_FavProduct(Act_FavProduct instance) {
        Act_FavProduct_MembersInjector.injectRetrofitInterface(
                instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    /**
     * Public access is through inject_froum_single. The spelling of that method name differs from
     * the type's.
     */
    private Act_ForumSingle injectAct_ForumSingle(Act_ForumSingle instance) {
        Act_ForumSingle_MembersInjector.injectRetrofitInterface(
                instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    /**
     * Uses injectRetrofitApiInterface and is invoked by inject_act_forum_cat.
     */
    private Act_Forum_Cat injectAct_Forum_Cat(Act_Forum_Cat instance) {
        Act_Forum_Cat_MembersInjector.injectRetrofitApiInterface(
                instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    /**
     * Called from inject_forum_create and uses the injectRetrofitApiInterface method of its
     * injector.
     */
    private Act_Forum_Create injectAct_Forum_Create(Act_Forum_Create instance) {
        Act_Forum_Create_MembersInjector.injectRetrofitApiInterface(
                instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    /**
     * Serves inject_gift_add. Unlike Dialog_Show_Gift, this type does have a member injector here.
     */
    private Act_Gift_Add injectAct_Gift_Add(Act_Gift_Add instance) {
        Act_Gift_Add_MembersInjector.injectRetrofitInterface(
                instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    /**
     * Reached from inject_gift_list, using the injectRetrofitInterface variant.
     */
    private Act_Gift_List injectAct_Gift_List(Act_Gift_List instance) {
        Act_Gift_List_MembersInjector.injectRetrofitInterface(
                instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    /**
     * inject_introduce_list is the only caller. The related phone dialog is filled by a separate
     * helper further down.
     */
    private Act_Introduce_List injectAct_Introduce_List(Act_Introduce_List instance) {
        Act_Introduce_List_MembersInjector.injectRetrofitInterface(
                instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    /**
     * Uses the injectRetrofitInterface method and is called from inject_learning_app.
     */
    private Act_Learning_App injectAct_Learning_App(Act_Learning_App instance) {
        Act_Learning_App_MembersInjector.injectRetrofitInterface(
                instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    /**
     * Called by inject_allcarets_list. The class, injector and public method names each spell this
     * differently, so match them by type.
     */
    private Act_List_All_Caters injectAct_List_All_Caters(Act_List_All_Caters instance) {
        Act_List_All_Caters_MembersInjector.injectRetrofitInterface(
                instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    /**
     * Its public caller, inject_allchannel_list, names its parameter actMessageSingle even though
     * the type is this channel list.
     */
    private Act_List_All_Channel injectAct_List_All_Channel(Act_List_All_Channel instance) {
        Act_List_All_Channel_MembersInjector.injectRetrofitInterface(
                instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    /**
     * Reached from inject_allshop_list and filled through injectRetrofitInterface.
     */
    private Act_List_All_Shop injectAct_List_All_Shop(Act_List_All_Shop instance) {
        Act_List_All_Shop_MembersInjector.injectRetrofitInterface(
                instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    /**
     * Serves inject_alltrain_list. The activity gets the same cached interface as the training
     * fragments.
     */
    private Act_List_All_Train injectAct_List_All_Train(Act_List_All_Train instance) {
        Act_List_All_Train_MembersInjector.injectRetrofitInterface(
                instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    /**
     * Reached from inject_blog_list using the injectRetrofitInterface variant.
     */
    private Act_List_All_blog injectAct_List_All_blog(Act_List_All_blog instance) {
        Act_List_All_blog_MembersInjector.injectRetrofitInterface(
                instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    /**
     * inject_packet_list is the only entry point for this type.
     */
    private Act_List_Buy_Packet injectAct_List_Buy_Packet(Act_List_Buy_Packet instance) {
        Act_List_Buy_Packet_MembersInjector.injectRetrofitInterface(
                instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    /**
     * Login uses the injectRetrofitApiInterface variant. If Login is the first screen injected,
     * this get() is what triggers creation of the shared interface.
     */
    private Act_Login injectAct_Login(Act_Login instance) {
        Act_Login_MembersInjector.injectRetrofitApiInterface(
                instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    /**
     * Reached through inject_first_page, so that method name rather than the class name is what
     * callers use.
     */
    private Act_Main injectAct_Main(Act_Main instance) {
        Act_Main_MembersInjector.injectRetrofitInterface(
                instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    /**
     * Called by inject_Message and filled through injectRetrofitInterface.
     */
    private Act_Message injectAct_Message(Act_Message instance) {
        Act_Message_MembersInjector.injectRetrofitInterface(
                instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    /**
     * Serves inject_message_single. It receives the cached object that Act_Message also receives.
     */
    private Act_Message_Single injectAct_Message_Single(Act_Message_Single instance) {
        Act_Message_Single_MembersInjector.injectRetrofitInterface(
                instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    /**
     * Called from inject_MoreTeacher and uses the injectRetrofitInterface variant.
     */
    private Act_MoreTeacher injectAct_MoreTeacher(Act_MoreTeacher instance) {
        Act_MoreTeacher_MembersInjector.injectRetrofitInterface(
                instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    /**
     * inject_mytrains_list is the public caller. The package path is spelled differently from the
     * type name, but only the type matters here.
     */
    private Act_MyTrains injectAct_MyTrains(Act_MyTrains instance) {
        Act_MyTrains_MembersInjector.injectRetrofitInterface(
                instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    /**
     * Target of the inject_Order_list overload whose parameter type is Act_OrderList.
     */
    private Act_OrderList injectAct_OrderList(Act_OrderList instance) {
        Act_OrderList_MembersInjector.injectRetrofitInterface(
                instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    /**
     * Uses injectRetrofitApiInterface and serves inject_register.
     */
    private Act_Register injectAct_Register(Act_Register instance) {
        Act_Register_MembersInjector.injectRetrofitApiInterface(
                instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    /**
     * Reached from inject_push. The public name does not mention settings.
     */
    private Act_Setting_Push injectAct_Setting_Push(Act_Setting_Push instance) {
        Act_Setting_Push_MembersInjector.injectRetrofitInterface(
                instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    /**
     * Called from inject_ShopProductSingle and filled through injectRetrofitInterface.
     */
    private Act_ShopProductSingle injectAct_ShopProductSingle(Act_ShopProductSingle instance) {
        Act_ShopProductSingle_MembersInjector.injectRetrofitInterface(
                instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    /**
     * Target of the second inject_Order_list overload. Java selects this path when the argument's
     * static type is Act_Single_order.
     */
    private Act_Single_order injectAct_Single_order(Act_Single_order instance) {
        Act_Single_order_MembersInjector.injectRetrofitInterface(
                instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    /**
     * Uses the injectRetrofitApiInterface method and serves inject_Single_Post_Hashtag.
     */
    private Act_Single_post_Hashtag injectAct_Single_post_Hashtag(Act_Single_post_Hashtag instance) {
        Act_Single_post_Hashtag_MembersInjector.injectRetrofitApiInterface(
                instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    /**
     * Only inject_teacher_single calls this. Act_MoreTeacher has its own helper.
     */
    private Act_Teachers_Single injectAct_Teachers_Single(Act_Teachers_Single instance) {
        Act_Teachers_Single_MembersInjector.injectRetrofitInterface(
                instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    /**
     * Reached through inject_upload_question, even though the type is an upload-message activity.
     */
    private Act_UploadMessage injectAct_UploadMessage(Act_UploadMessage instance) {
        Act_UploadMessage_MembersInjector.injectRetrofitInterface(
                instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    /**
     * Uses injectRetrofitApiInterface and serves inject_user_favorite. The fragment on the same
     * topic has a separate helper.
     */
    private Act_User_Favorite injectAct_User_Favorite(Act_User_Favorite instance) {
        Act_User_Favorite_MembersInjector.injectRetrofitApiInterface(
                instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    /**
     * Called by inject_resultsUsers_list, whose word order is the reverse of the type name.
     */
    private Act_UsersResults injectAct_UsersResults(Act_UsersResults instance) {
        Act_UsersResults_MembersInjector.injectRetrofitInterface(
                instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    /**
     * Serves inject_walletcharge through the injectRetrofitInterface variant.
     */
    private Act_WalletCharge injectAct_WalletCharge(Act_WalletCharge instance) {
        Act_WalletCharge_MembersInjector.injectRetrofitInterface(
                instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    /**
     * Reached from inject_new_address. The lowercase type name must match the imported class
     * exactly.
     */
    private Act_add_new_address injectAct_add_new_address(Act_add_new_address instance) {
        Act_add_new_address_MembersInjector.injectRetrofitInterface(
                instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    /**
     * The public caller is inject_about_us, not a method named after contact.
     */
    private Act_contact injectAct_contact(Act_contact instance) {
        Act_contact_MembersInjector.injectRetrofitInterface(
                instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    /**
     * The first of the dialog helpers. It uses injectRetrofitInterface and is called from
     * inject_change_status.
     */
    private Dialog_Change_Status injectDialog_Change_Status(Dialog_Change_Status instance) {
        Dialog_Change_Status_MembersInjector.injectRetrofitInterface(
                instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    /**
     * Serves inject_payment. The wallet variant of this dialog has a separate helper just below.
     */
    private Dialog_Codeoff injectDialog_Codeoff(Dialog_Codeoff instance) {
        Dialog_Codeoff_MembersInjector.injectRetrofitInterface(
                instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    /**
     * Called from inject_payment_wallet. The type and injector names both carry the extra e, so
     * changing one requires changing the other.
     */
    private Dialog_Codeoffe_wallet injectDialog_Codeoffe_wallet(Dialog_Codeoffe_wallet instance) {
        Dialog_Codeoffe_wallet_MembersInjector.injectRetrofitInterface(
                instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    /**
     * Uses the injectRetrofitApiInterface variant and is reached from inject_dialog_device.
     */
    private Dialog_Device injectDialog_Device(Dialog_Device instance) {
        Dialog_Device_MembersInjector.injectRetrofitApiInterface(
                instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    /**
     * Serves inject_edit_profile. This dialog receives the same interface object as Frg_Profile.
     */
    private Dialog_EditProfile injectDialog_EditProfile(Dialog_EditProfile instance) {
        Dialog_EditProfile_MembersInjector.injectRetrofitApiInterface(
                instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    /**
     * Called from inject_dialog_ready_answers through injectRetrofitApiInterface.
     */
    private Dialog_ReadyAnswers injectDialog_ReadyAnswers(Dialog_ReadyAnswers instance) {
        Dialog_ReadyAnswers_MembersInjector.injectRetrofitApiInterface(
                instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    /**
     * Only inject_dialog_select_category reaches this helper.
     */
    private Dialog_SelectCategory injectDialog_SelectCategory(Dialog_SelectCategory instance) {
        Dialog_SelectCategory_MembersInjector.injectRetrofitApiInterface(
                instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    /**
     * Reached from inject_introduce_Add_Check. It uses the injectRetrofitInterface variant, unlike
     * most dialogs here.
     */
    private Dialog_SendPhone injectDialog_SendPhone(Dialog_SendPhone instance) {
        Dialog_SendPhone_MembersInjector.injectRetrofitInterface(
                instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    /**
     * Serves inject_dialog_similar_questions and fills the dialog with the cached interface.
     */
    private Dialog_SimilarQuestions injectDialog_SimilarQuestions(Dialog_SimilarQuestions instance) {
        Dialog_SimilarQuestions_MembersInjector.injectRetrofitApiInterface(
                instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    /**
     * Called from inject_dialog_vote. The product vote dialog is a different type with its own
     * helper.
     */
    private Dialog_Vote injectDialog_Vote(Dialog_Vote instance) {
        Dialog_Vote_MembersInjector.injectRetrofitApiInterface(
                instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    /**
     * Uses injectRetrofitApiInterface and is called by inject_dialog_waySendCode.
     */
    private Dialog_WaySendCode injectDialog_WaySendCode(Dialog_WaySendCode instance) {
        Dialog_WaySendCode_MembersInjector.injectRetrofitApiInterface(
                instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    /**
     * Reached from inject_dialog_voteproduct, whose parameter is named dialogCommentProduct
     * although its type is this vote dialog.
     */
    private Dialog_vote_product injectDialog_vote_product(Dialog_vote_product instance) {
        Dialog_vote_product_MembersInjector.injectRetrofitApiInterface(
                instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    /**
     * Start of the FM group, all of which use injectRetrofitApiInterface. This one serves
     * inject_fm_add_transaction.
     */
    private FM_AddTransactionActivity injectFM_AddTransactionActivity(FM_AddTransactionActivity instance) {
        FM_AddTransactionActivity_MembersInjector.injectRetrofitApiInterface(
                instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    /**
     * Called by inject_fm_category. The category-creation dialog has its own helper below.
     */
    private FM_CategoryActivity injectFM_CategoryActivity(FM_CategoryActivity instance) {
        FM_CategoryActivity_MembersInjector.injectRetrofitApiInterface(
                instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    /**
     * Serves inject_fm_home and draws on the same cached provider as the rest of the app.
     */
    private FM_HomeActivity injectFM_HomeActivity(FM_HomeActivity instance) {
        FM_HomeActivity_MembersInjector.injectRetrofitApiInterface(
                instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    /**
     * Reached from inject_fm_profile, which is separate from the main profile fragment's path.
     */
    private FM_ProfileActivity injectFM_ProfileActivity(FM_ProfileActivity instance) {
        FM_ProfileActivity_MembersInjector.injectRetrofitApiInterface(
                instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    /**
     * Called from inject_fm_create_category. The type's prefix casing (Fm_ rather than FM_)
     * differs from the FM activities.
     */
    private Fm_CreateCategoryDialog injectFm_CreateCategoryDialog(Fm_CreateCategoryDialog instance) {
        Fm_CreateCategoryDialog_MembersInjector.injectRetrofitApiInterface(
                instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    /**
     * Serves inject_fm_edit_tr and uses the injectRetrofitApiInterface variant.
     */
    private Fm_EditTrDialog injectFm_EditTrDialog(Fm_EditTrDialog instance) {
        Fm_EditTrDialog_MembersInjector.injectRetrofitApiInterface(
                instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    /**
     * Start of the fragment helpers. inject_question reaches this one.
     */
    private Frg_AllDiscuss injectFrg_AllDiscuss(Frg_AllDiscuss instance) {
        Frg_AllDiscuss_MembersInjector.injectRetrofitApiInterface(
                instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    /**
     * The only fragment here filled through injectRetrofitInterface rather than
     * injectRetrofitApiInterface. It serves inject_list_comments.
     */
    private Frg_Comments injectFrg_Comments(Frg_Comments instance) {
        Frg_Comments_MembersInjector.injectRetrofitInterface(
                instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    /**
     * Called from inject_course_description and fills the fragment in place.
     */
    private Frg_Description injectFrg_Description(Frg_Description instance) {
        Frg_Description_MembersInjector.injectRetrofitApiInterface(
                instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    /**
     * Reached from inject_frg_fasl and shares the cached interface with the other search
     * fragments.
     */
    private Frg_Fasl injectFrg_Fasl(Frg_Fasl instance) {
        Frg_Fasl_MembersInjector.injectRetrofitApiInterface(
                instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    /**
     * Serves inject_frg_file. It is distinct from Frg_Type_File and Frg_Hashtag_File, which have
     * their own helpers.
     */
    private Frg_File injectFrg_File(Frg_File instance) {
        Frg_File_MembersInjector.injectRetrofitApiInterface(
                instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    /**
     * First of the four forum tab fragments, each with its own helper. It is reached from
     * inject_forum_first.
     */
    private Frg_Forum_First injectFrg_Forum_First(Frg_Forum_First instance) {
        Frg_Forum_First_MembersInjector.injectRetrofitApiInterface(
                instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    /**
     * Called by inject_forum_four. In this file it sits before Second and Third rather than in tab
     * order.
     */
    private Frg_Forum_Four injectFrg_Forum_Four(Frg_Forum_Four instance) {
        Frg_Forum_Four_MembersInjector.injectRetrofitApiInterface(
                instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    /**
     * Serves inject_forum_second through the injectRetrofitApiInterface variant.
     */
    private Frg_Forum_Second injectFrg_Forum_Second(Frg_Forum_Second instance) {
        Frg_Forum_Second_MembersInjector.injectRetrofitApiInterface(
                instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    /**
     * Reached from inject_forum_third. It completes the set of four forum fragments.
     */
    private Frg_Forum_Third injectFrg_Forum_Third(Frg_Forum_Third instance) {
        Frg_Forum_Third_MembersInjector.injectRetrofitApiInterface(
                instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    /**
     * Called from inject_frg_hashtag_file, alongside the forum and channel hashtag fragments.
     */
    private Frg_Hashtag_File injectFrg_Hashtag_File(Frg_Hashtag_File instance) {
        Frg_Hashtag_File_MembersInjector.injectRetrofitApiInterface(
                instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    /**
     * Serves inject_frg_hashtag_forum using injectRetrofitApiInterface.
     */
    private Frg_Hashtag_Forum injectFrg_Hashtag_Forum(Frg_Hashtag_Forum instance) {
        Frg_Hashtag_Forum_MembersInjector.injectRetrofitApiInterface(
                instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    /**
     * Reached from inject_frg_hashtag_channel, whose parameter is named frgHashtagForum even
     * though its type is the channel fragment.
     */
    private Frg_Hashtag_channel injectFrg_Hashtag_channel(Frg_Hashtag_channel instance) {
        Frg_Hashtag_channel_MembersInjector.injectRetrofitApiInterface(
                instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    /**
     * Called by inject_Myquestion. Its counterpart Frg_AllDiscuss goes through inject_question.
     */
    private Frg_MyDiscuss injectFrg_MyDiscuss(Frg_MyDiscuss instance) {
        Frg_MyDiscuss_MembersInjector.injectRetrofitApiInterface(
                instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    /**
     * Target of the inject_myForum overload that takes Frg_MyForumAnswer. Overload resolution uses
     * the argument's compile-time type.
     */
    private Frg_MyForumAnswer injectFrg_MyForumAnswer(Frg_MyForumAnswer instance) {
        Frg_MyForumAnswer_MembersInjector.injectRetrofitApiInterface(
                instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    /**
     * Target of the other inject_myForum overload. Passing a Frg_MyForumQuestion selects it.
     */
    private Frg_MyForumQuestion injectFrg_MyForumQuestion(Frg_MyForumQuestion instance) {
        Frg_MyForumQuestion_MembersInjector.injectRetrofitApiInterface(
                instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    /**
     * Serves inject_myPayments and fills the payments fragment with the cached interface.
     */
    private Frg_MyPayments injectFrg_MyPayments(Frg_MyPayments instance) {
        Frg_MyPayments_MembersInjector.injectRetrofitApiInterface(
                instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    /**
     * Called from inject_frg_product using the injectRetrofitApiInterface method.
     */
    private Frg_Product injectFrg_Product(Frg_Product instance) {
        Frg_Product_MembersInjector.injectRetrofitApiInterface(
                instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    /**
     * Reached from inject_profile. Act_Profile_with_fragment has no helper in this component.
     */
    private Frg_Profile injectFrg_Profile(Frg_Profile instance) {
        Frg_Profile_MembersInjector.injectRetrofitApiInterface(
                instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    /**
     * Serves inject_frg_train. It is a different type from Frg_Training below.
     */
    private Frg_Train injectFrg_Train(Frg_Train instance) {
        Frg_Train_MembersInjector.injectRetrofitApiInterface(
                instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    /**
     * Called by inject_course_info, whose name does not mention training.
     */
    private Frg_Training injectFrg_Training(Frg_Training instance) {
        Frg_Training_MembersInjector.injectRetrofitApiInterface(
                instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    /**
     * Reached from inject_course_info_percent through injectRetrofitApiInterface.
     */
    private Frg_Training_Percent injectFrg_Training_Percent(Frg_Training_Percent instance) {
        Frg_Training_Percent_MembersInjector.injectRetrofitApiInterface(
                instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    /**
     * Serves inject_training_type and gets the same interface object as the other training
     * fragments.
     */
    private Frg_Training_Type injectFrg_Training_Type(Frg_Training_Type instance) {
        Frg_Training_Type_MembersInjector.injectRetrofitApiInterface(
                instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    /**
     * Called from inject_video_file, whose name mentions video although the type is a file
     * fragment.
     */
    private Frg_Type_File injectFrg_Type_File(Frg_Type_File instance) {
        Frg_Type_File_MembersInjector.injectRetrofitApiInterface(
                instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    /**
     * Reached from inject_user_favorite_course. The activity of the same area uses a separate
     * helper.
     */
    private Frg_User_Favorite injectFrg_User_Favorite(Frg_User_Favorite instance) {
        Frg_User_Favorite_MembersInjector.injectRetrofitApiInterface(
                instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    /**
     * Uses the injectRetrofitInterface variant. It is reachable from two public methods,
     * inject_check_code and inject_splash.
     */
    private Splash injectSplash(Splash instance) {
        Splash_MembersInjector.injectRetrofitInterface(
                instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    /**
     * Same effect as inject_splash. Calling both on one Splash runs the injector twice, passing
     * the same cached interface each time.
     */
    @Override
    public void inject_check_code(Splash splash) {
        injectSplash(splash);
    }

    /**
     * Forwards to the login helper and discards its return value, as the other public entry points
     * do.
     */
    @Override
    public void inject_login(Act_Login login) {
        injectAct_Login(login);
    }

    @Override
    public void inject_register(Act_Register register) {
        injectAct_Register(register);
    }

    @Override
    public void inject_changeNumber(Act_ChangeNumber changeNumber) {
        injectAct_ChangeNumber(changeNumber);
    }

    /**
     * Serves Dialog_Vote only. Dialog_vote_product goes through inject_dialog_voteproduct.
     */
    @Override
    public void inject_dialog_vote(Dialog_Vote dialog_vote) {
        injectDialog_Vote(dialog_vote);
    }

    @Override
    public void inject_dialog_similar_questions(Dialog_SimilarQuestions dialog_similar_questions) {
        injectDialog_SimilarQuestions(dialog_similar_questions);
    }

    @Override
    public void inject_dialog_select_category(Dialog_SelectCategory dialog_select_category) {
        injectDialog_SelectCategory(dialog_select_category);
    }

    @Override
    public void inject_dialog_ready_answers(Dialog_ReadyAnswers dialog_ready_answers) {
        injectDialog_ReadyAnswers(dialog_ready_answers);
    }

    /**
     * Fills Act_Activation. The change-number activation screen uses
     * inject_changeNumber_activation instead.
     */
    @Override
    public void inject_activation(Act_Activation act_activation) {
        injectAct_Activation(act_activation);
    }

    @Override
    public void inject_changeNumber_activation(Act_ChangeNumber_Activation changeNumber_activation) {
        injectAct_ChangeNumber_Activation(changeNumber_activation);
    }

    @Override
    public void inject_profile(Frg_Profile frg_profile) {
        injectFrg_Profile(frg_profile);
    }

    /**
     * Second entry point for Splash, identical in effect to inject_check_code.
     */
    @Override
    public void inject_splash(Splash splash) {
        injectSplash(splash);
    }

    @Override
    public void inject_dialog_waySendCode(Dialog_WaySendCode dialog_waySendCode) {
        injectDialog_WaySendCode(dialog_waySendCode);

    }

    @Override
    public void inject_profilewith_fragment(Act_Profile_with_fragment acts) {}

    /**
     * The parameter type decides the helper. Here it is the all-discussions fragment despite the
     * method's name.
     */
    @Override
    public void inject_question(Frg_AllDiscuss flagment_discuss) {
        injectFrg_AllDiscuss(flagment_discuss);
    }

    @Override
    public void inject_Myquestion(Frg_MyDiscuss flagment_mydiscuss) {
        injectFrg_MyDiscuss(flagment_mydiscuss);

    }

    @Override
    public void inject_single_question(Act_DiscussSingle actDiscussSingle) {
        injectAct_DiscussSingle(actDiscussSingle);
    }

    /**
     * First of two inject_myForum overloads. The Frg_MyForumQuestion parameter selects this one.
     * Example: a reference typed as Frg_MyForumAnswer resolves to the next method instead.
     */
    @Override
    public void inject_myForum(Frg_MyForumQuestion frg_myForumQuestion) {
        injectFrg_MyForumQuestion(frg_myForumQuestion);
    }

    /**
     * Overload for Frg_MyForumAnswer. Both overloads end up giving the fragment the same shared
     * interface.
     */
    @Override
    public void inject_myForum(Frg_MyForumAnswer frg_myforumAnswer) {
        injectFrg_MyForumAnswer(frg_myforumAnswer);
    }

    @Override
    public void inject_edit_profile(Dialog_EditProfile dialogEditProfile) {
        injectDialog_EditProfile(dialogEditProfile);

    }

    @Override
    public void inject_category(Act_Category act_category) {

        injectAct_Category(act_category);
    }

    @Override
    public void inject_course_description(Frg_Description frg_description) {
        injectFrg_Description(frg_description);
    }

    @Override
    public void inject_course_info(Frg_Training frgTraining) {
        injectFrg_Training(frgTraining);
    }

    @Override
    public void inject_course_info_percent(Frg_Training_Percent frgTrainingPercent) {
        injectFrg_Training_Percent(frgTrainingPercent);

    }

    @Override
    public void inject_training_type(Frg_Training_Type frgtrainType) {
        injectFrg_Training_Type(frgtrainType);
    }

    /**
     * Despite its name, this fills Act_Category_Single.
     */
    @Override
    public void inject_Trainlist(Act_Category_Single actCategorySingle) {
        injectAct_Category_Single(actCategorySingle);

    }

    @Override
    public void inject_video_file(Frg_Type_File frg_type_file) {
        injectFrg_Type_File(frg_type_file);
    }

    @Override
    public void inject_frg_file(Frg_File frg_file) {
        injectFrg_File(frg_file);
    }

    @Override
    public void inject_cource_single(Act_Course_Single_New actCourseSingleNew) {
        injectAct_Course_Single_New(actCourseSingleNew);
    }

    @Override
    public void inject_list_comments(Frg_Comments frgComments) {
        injectFrg_Comments(frgComments);
    }

    @Override
    public void inject_dialog_device(Dialog_Device dialogDevice) {
        injectDialog_Device(dialogDevice);
    }

    /**
     * First inject_Order_list overload, which accepts the order list activity.
     */
    @Override
    public void inject_Order_list(Act_OrderList actOrderList) {
        injectAct_OrderList(actOrderList);
    }

    /**
     * Second inject_Order_list overload. An Act_Single_order argument routes here, to the
     * single-order helper.
     */
    @Override
    public void inject_Order_list(Act_Single_order actSingleOrder) {
        injectAct_Single_order(actSingleOrder);
    }

    @Override
    public void inject_single_blog(Act_BlogSingle actBlogSingle) {
        injectAct_BlogSingle(actBlogSingle);
    }

    @Override
    public void inject_Addcomment(Act_AddComment actAddComment) {
        injectAct_AddComment(actAddComment);
    }

    @Override
    public void inject_fav_blog(Act_FavBlog actFavBlog) {
        injectAct_FavBlog(actFavBlog);
    }

    @Override
    public void inject_user_favorite_course(Frg_User_Favorite frgUserFavorite) {
        injectFrg_User_Favorite(frgUserFavorite);
    }

    @Override
    public void inject_user_favorite(Act_User_Favorite actUserFavorite) {
        injectAct_User_Favorite(actUserFavorite);
    }

    @Override
    public void inject_blog_list(Act_List_All_blog actListAllBlog) {
        injectAct_List_All_blog(actListAllBlog);
    }

    @Override
    public void inject_packet_list(Act_List_Buy_Packet actListBuyPacket) {
        injectAct_List_Buy_Packet(actListBuyPacket);
    }

    @Override
    public void inject_myPayments(Frg_MyPayments frg_myPayment) {
        injectFrg_MyPayments(frg_myPayment);
    }

    @Override
    public void inject_mytrains_list(Act_MyTrains actTrains) {
        injectAct_MyTrains(actTrains);
    }

    @Override
    public void inject_introduce_list(Act_Introduce_List actIntroduceList) {
        injectAct_Introduce_List(actIntroduceList);
    }

    @Override
    public void inject_learning_app(Act_Learning_App actLearningApp) {
        injectAct_Learning_App(actLearningApp);
    }

    @Override
    public void inject_froum_single(Act_ForumSingle actForumSingle) {
        injectAct_ForumSingle(actForumSingle);
    }

    @Override
    public void inject_gift_add(Act_Gift_Add actGiftAdd) {
        injectAct_Gift_Add(actGiftAdd);
    }

    @Override
    public void inject_gift_list(Act_Gift_List actGiftList) {
        injectAct_Gift_List(actGiftList);
    }

    /**
     * Fills the phone-sending dialog. The method name refers to an add-check step, not to the
     * dialog's type.
     */
    @Override
    public void inject_introduce_Add_Check(Dialog_SendPhone dialogSendPhone) {
        injectDialog_SendPhone(dialogSendPhone);
    }

    @Override
    public void inject_teacher_single(Act_Teachers_Single actTeachersSingle) {
        injectAct_Teachers_Single(actTeachersSingle);
    }

    @Override
    public void inject_fm_home(FM_HomeActivity fmHomeActivity) {
        injectFM_HomeActivity(fmHomeActivity);
    }

    @Override
    public void inject_fm_add_transaction(FM_AddTransactionActivity fmAddTransactionActivity) {
        injectFM_AddTransactionActivity(fmAddTransactionActivity);
    }

    @Override
    public void inject_fm_profile(FM_ProfileActivity fmProfileActivity) {
        injectFM_ProfileActivity(fmProfileActivity);
    }

    @Override
    public void inject_fm_category(FM_CategoryActivity fmCategoryActivity) {
        injectFM_CategoryActivity(fmCategoryActivity);
    }

    @Override
    public void inject_fm_create_category(Fm_CreateCategoryDialog fmCreateCategoryDialog) {
        injectFm_CreateCategoryDialog(fmCreateCategoryDialog);
    }

    @Override
    public void inject_Single_Post_Hashtag(Act_Single_post_Hashtag actSinglePostHashtag) {
        injectAct_Single_post_Hashtag(actSinglePostHashtag);
    }

    @Override
    public void inject_fm_edit_tr(Fm_EditTrDialog fmEditTrDialog) {
        injectFm_EditTrDialog(fmEditTrDialog);
    }

    /**
     * Entry point for Act_Main. Its name describes the screen's role, not its class.
     */
    @Override
    public void inject_first_page(Act_Main actMain) {
        injectAct_Main(actMain);
    }

    @Override
    public void inject_frg_hashtag_forum(Frg_Hashtag_Forum frgHashtagForum) {
        injectFrg_Hashtag_Forum(frgHashtagForum);
    }

    /**
     * Fills Frg_Hashtag_channel; the parameter name frgHashtagForum does not match the type.
     */
    @Override
    public void inject_frg_hashtag_channel(Frg_Hashtag_channel frgHashtagForum) {
        injectFrg_Hashtag_channel(frgHashtagForum);
    }

    @Override
    public void inject_frg_hashtag_file(Frg_Hashtag_File frgHashtagFile) {
        injectFrg_Hashtag_File(frgHashtagFile);
    }

    @Override
    public void inject_frg_product(Frg_Product frgProduct) {
        injectFrg_Product(frgProduct);
    }

    /**
     * Targets Act_UploadMessage, so callers look for it by the question-oriented name.
     */
    @Override
    public void inject_upload_question(Act_UploadMessage actUploadMessage) {
        injectAct_UploadMessage(actUploadMessage);
    }

    @Override
    public void inject_message_single(Act_Message_Single actMessageSingle) {
        injectAct_Message_Single(actMessageSingle);
    }

    @Override
    public void inject_frg_train(Frg_Train frgTrain) {
        injectFrg_Train(frgTrain);
    }

    /**
     * Routes the channel list activity to its helper; the parameter name is unrelated to the type.
     */
    @Override
    public void inject_allchannel_list(Act_List_All_Channel actMessageSingle) {
        injectAct_List_All_Channel(actMessageSingle);
    }

    @Override
    public void inject_Message(Act_Message actMessage) {
        injectAct_Message(actMessage);
    }

    /**
     * Fills Act_contact, so contact screens call inject_about_us.
     */
    @Override
    public void inject_about_us(Act_contact act_contact) {
        injectAct_contact(act_contact);
    }

    @Override
    public void inject_allcarets_list(Act_List_All_Caters act_list_all_caters) {
        injectAct_List_All_Caters(act_list_all_caters);
    }

    @Override
    public void inject_resultsUsers_list(Act_UsersResults act_usersResults) {
        injectAct_UsersResults(act_usersResults);
    }

    @Override
    public void inject_allshop_list(Act_List_All_Shop act_list_all_shops) {
        injectAct_List_All_Shop(act_list_all_shops);
    }

    @Override
    public void inject_alltrain_list(Act_List_All_Train act_list_all_trains) {
        injectAct_List_All_Train(act_list_all_trains);
    }

    @Override
    public void inject_forum_first(Frg_Forum_First frg_forum_first) {
        injectFrg_Forum_First(frg_forum_first);
    }

    @Override
    public void inject_forum_second(Frg_Forum_Second frg_forum_second) {
        injectFrg_Forum_Second(frg_forum_second);
    }

    @Override
    public void inject_forum_third(Frg_Forum_Third frg_forum_third) {
        injectFrg_Forum_Third(frg_forum_third);
    }

    @Override
    public void inject_forum_four(Frg_Forum_Four frg_forum_four) {
        injectFrg_Forum_Four(frg_forum_four);
    }

    @Override
    public void inject_forum_create(Act_Forum_Create act_forum_create) {
        injectAct_Forum_Create(act_forum_create);
    }

    @Override
    public void inject_act_forum_cat(Act_Forum_Cat act_forum_cat) {
        injectAct_Forum_Cat(act_forum_cat);
    }

    @Override
    public void inject_change_status(Dialog_Change_Status dialog_change_status) {
        injectDialog_Change_Status(dialog_change_status);
    }

    @Override
    public void inject_frg_fasl(Frg_Fasl frg_fasl) {
        injectFrg_Fasl(frg_fasl);
    }

    @Override
    public void inject_favorite_list(Act_FavProduct actFavProduct) {
        injectAct_FavProduct(actFavProduct);
    }

    @Override
    public void inject_commentproduct(Act_CommentProduct actCommentProduct) {
        injectAct_CommentProduct(actCommentProduct);
    }

    @Override
    public void inject_new_address(Act_add_new_address actAddNewAddress) {
        injectAct_add_new_address(actAddNewAddress);
    }

    @Override
    public void inject_compelete_info(Act_CompeleteInfo actCompeleteInfo) {
        injectAct_CompeleteInfo(actCompeleteInfo);
    }

    @Override
    public void inject_walletcharge(Act_WalletCharge actWalletCharge) {
        injectAct_WalletCharge(actWalletCharge);
    }

    @Override
    public void inject_create_factor(Act_CreateFactor actCreateFactor) {
        injectAct_CreateFactor(actCreateFactor);
    }

    /**
     * Fills Dialog_Codeoff. The wallet form of this dialog uses inject_payment_wallet.
     */
    @Override
    public void inject_payment(Dialog_Codeoff dialog_codeoff) {
        injectDialog_Codeoff(dialog_codeoff);
    }

    @Override
    public void inject_payment_wallet(Dialog_Codeoffe_wallet dialog_codeoffe_wallet) {
        injectDialog_Codeoffe_wallet(dialog_codeoffe_wallet);
    }

    @Override
    public void inject_ShopProductSingle(Act_ShopProductSingle actShopProductSingle) {
        injectAct_ShopProductSingle(actShopProductSingle);
    }

    @Override
    public void inject_channel_single(Act_ChannelSingle actChannelSingle) {
        injectAct_ChannelSingle(actChannelSingle);
    }

    @Override
    public void inject_channel_comment(Act_ChannelComment actChannelComment) {
        injectAct_ChannelComment(actChannelComment);
    }

    @Override
    public void inject_Dialog_Show_Gift(Dialog_Show_Gift dialogShowGift) {

    }

    /**
     * Fills Dialog_vote_product, even though the parameter is named dialogCommentProduct.
     */
    @Override
    public void inject_dialog_voteproduct(Dialog_vote_product dialogCommentProduct) {
        injectDialog_vote_product(dialogCommentProduct);
    }

    @Override
    public void inject_push(Act_Setting_Push actSettingPush) {
        injectAct_Setting_Push(actSettingPush);
    }

    @Override
    public void inject_MoreTeacher(Act_MoreTeacher actMoreTeacher) {
        injectAct_MoreTeacher(actMoreTeacher);
    }

    /**
     * Collects the component's inputs before construction. A Builder can be obtained only through
     * builder(), because its constructor is private.
     */
    public static final class Builder {
        /**
         * Optional input. It stays null unless applicationModule(...) is called, and build()
         * substitutes a new ApplicationModule in that case.
         */
        private ApplicationModule applicationModule;

        /**
         * Required input that supplies Retrofit through its retrofit() method. build() refuses to
         * proceed while it is null.
         */
        private NetComponent netComponent;

        private Builder() {
        }

        /**
         * Preconditions.checkNotNull throws a NullPointerException on a null argument, so passing
         * null cannot silently fall back to the default module. A second call replaces the earlier
         * module.
         */
        public Builder applicationModule(ApplicationModule applicationModule) {
            this.applicationModule = Preconditions.checkNotNull(applicationModule);
            return this;
        }

        /**
         * Validates the inputs and creates a new component on each call. Calling build() twice
         * yields two components, each with its own cached interface.
         */
        public ApplicationComponent build() {
            // Supplies the no-argument ApplicationModule when none was given, so callers may skip
            // applicationModule(...) entirely.
            if (applicationModule == null) {
                this.applicationModule = new ApplicationModule();
            }
            // Throws IllegalStateException if netComponent(...) was never called, so the component
            // cannot exist without a Retrofit source.
            Preconditions.checkBuilderRequirement(netComponent, NetComponent.class);
            // Both inputs are non-null at this point: the module came from the caller or the
            // default above, and the NetComponent passed the requirement check.
            return new DaggerApplicationComponent(applicationModule, netComponent);
        }

        /**
         * Rejects null with a NullPointerException. Calling it again replaces the earlier
         * NetComponent before build().
         */
        public Builder netComponent(NetComponent netComponent) {
            this.netComponent = Preconditions.checkNotNull(netComponent);
            return this;
        }
    }

    /**
     * Presents the NetComponent's retrofit() method as a Provider<Retrofit> and adds no caching of
     * its own. Caching of the interface built from it happens in the DoubleCheck in initialize.
     */
    public static class garvidor_companyapp_training_Network_NetComponent_retrofit implements Provider<Retrofit> {
        /**
         * Stored without a null check; a null NetComponent is ruled out earlier by the Builder.
         */
        private final NetComponent netComponent;

        /**
         * Only stores the reference; retrofit() is not called until get() runs.
         */
        public garvidor_companyapp_training_Network_NetComponent_retrofit(NetComponent netComponent) {
            this.netComponent = netComponent;
        }

        /**
         * Calls NetComponent.retrofit() on every invocation, so repeated calls return whatever
         * that component returns each time.
         */
        @Override
        public Retrofit get() {
            // Fails with a NullPointerException carrying the given message if retrofit() returns
            // null, instead of passing null on to the interface factory.
            return Preconditions.checkNotNull(
                    netComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
