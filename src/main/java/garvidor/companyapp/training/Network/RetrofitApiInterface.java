/*
 * Declares each server call as a method that Retrofit turns into a request when Retrofit.create
 * builds an implementation, as ApplicationModule does. Each parameter becomes one form field in
 * declaration order, so callers must pass arguments in exactly this order: swapping two String
 * arguments compiles but sends each value under the other's name. Primitive int fields go out even
 * when 0, whereas a null String or Integer drops its field from the body. Observable methods send
 * nothing until subscribed, and they send a new request on each subscription; Call methods run
 * only on execute() or enqueue(). Because replies are wrapped in Response, an HTTP error status
 * reaches onNext with a null body and an errorBody, while I/O or parse failures reach onError.
 * With RxJava2CallAdapterFactory.create() the request runs on the subscribing thread unless
 * subscribeOn moves it.
 */
package garvidor.companyapp.training.Network;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import garvidor.companyapp.training.BaseModel.Ser_Change_Number;
import garvidor.companyapp.training.BaseModel.Ser_Check_Number;
import garvidor.companyapp.training.BaseModel.Ser_Products;
import garvidor.companyapp.training.BaseModel.Ser_Products_Single;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.BaseModel.Ser_Submit_Payment;
import garvidor.companyapp.training.Base_Partion.Bascket.Add_new_address.Model.Ser_Provinces_City;
import garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Models.Ser_DeliveryWays;
import garvidor.companyapp.training.Base_Partion.Course.Model.Ser_all_file;
import garvidor.companyapp.training.Base_Partion.FM.models.SerFmCategory;
import garvidor.companyapp.training.Base_Partion.FM.models.SerFmChartLine;
import garvidor.companyapp.training.Base_Partion.FM.models.SerFmChartPie;
import garvidor.companyapp.training.Base_Partion.FM.models.SerFmProfile;
import garvidor.companyapp.training.Base_Partion.FM.models.SerFmSubmitEdit;
import garvidor.companyapp.training.Base_Partion.FM.models.SerFmTransactionHistory;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Ser_Category;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Ser_ReadyAnswer;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Ser_SimilarQuestion;
import garvidor.companyapp.training.Base_Partion.Gift.Model.Ser_Gift_List;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Blogs;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Carets;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_First_Page;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Sliders;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_SortConfigs;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Stories;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Teacher;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Trainings;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message_Answer;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message_Detail;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message_Store;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Vote;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_Verification_Code;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Update;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Upload_Image;
import garvidor.companyapp.training.Base_Partion.Search.model.Ser_Search;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Ser_ApplicationConfig;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_AllTrainsProducts_Model;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_Favorite_Store;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_applyDiscountCode;
import garvidor.companyapp.training.Base_Partion.UsersResults.data.Ser_UserResult;
import garvidor.companyapp.training.Base_Partion.Wallet_Payment.Model.Ser_History_Wallet;

/**
 * The app's API, relative to the base URL of the Retrofit client (ApiClient / NetModule). Every
 * request is a form-encoded POST (uploadPath is multipart). The paths and field names are listed
 * in docs/api.md; each field is named after what the callers pass. The trailing 60 most calls
 * send is the app's build number (field "build").
 */
public interface RetrofitApiInterface {

    /**
     * Identifies the user by token rather than by api_token and uuid. price and category_id travel
     * as Strings, so a null one is left out, while status is an int and is sent even when it is 0.
     */
    @FormUrlEncoded
    @POST("payment/discount/apply")
    Observable<Response<Ser_applyDiscountCode>> applyDiscountCode(
            @Field("token") String token,
            @Field("major") String major,
            @Field("code") String code,
            @Field("product_id") String productId,
            @Field("price") String price,
            @Field("category_id") String categoryId,
            @Field("lang") String lang,
            @Field("status") int status,
            @Field("build") int build);

    /**
     * status is a primitive and is always present. rejection_text is a String and disappears from
     * the body when null, so passing null and passing an empty string produce different requests.
     */
    @FormUrlEncoded
    @POST("forum/status/change")
    Observable<Response<Ser_Status_Change>> changeForumStatus(
            @Field("api_token") String apiToken,
            @Field("uuid") String uuid,
            @Field("message_title_uuid") String messageTitleUuid,
            @Field("message_uuid") String messageUuid,
            @Field("status") int status,
            @Field("rejection_text") String rejectionText,
            @Field("build") int build);

    /**
     * build sits in the middle here, after api_id and before name, rather than last, and callers
     * must keep it in that position. The reply type Ser_Submit_Payment is shared with the payment
     * and fm calls.
     */
    @FormUrlEncoded
    @POST("gift/prepare")
    Observable<Response<Ser_Submit_Payment>> checkPrepareGift(
            @Field("user_id") String userId,
            @Field("token") String token,
            @Field("service_id") String serviceId,
            @Field("api_id") int apiId,
            @Field("build") int build,
            @Field("name") String name,
            @Field("fname") String fname,
            @Field("mobile") String mobile,
            @Field("product") String product);

    /**
     * icon_id and id are ints, so both are sent even as 0. type is a String here, while
     * editFmTransaction sends a field of the same name as an int.
     */
    @FormUrlEncoded
    @POST("fm/category/create")
    Observable<Response<Ser_Submit_Payment>> createFmCategory(
            @Field("api_token") String apiToken,
            @Field("uuid") String uuid,
            @Field("icon_id") int iconId,
            @Field("title") String title,
            @Field("type") String type,
            @Field("id") int id,
            @Field("build") int build);

    /**
     * amount and date are sent exactly as the caller formats them, because String fields only get
     * form encoding. category_id is an int.
     */
    @FormUrlEncoded
    @POST("fm/transaction/create")
    Observable<Response<Ser_Submit_Payment>> createFmTransaction(
            @Field("api_token") String apiToken,
            @Field("uuid") String uuid,
            @Field("category_id") int categoryId,
            @Field("amount") String amount,
            @Field("type") String type,
            @Field("date") String date,
            @Field("description") String description,
            @Field("id") int id,
            @Field("build") int build);

    /**
     * category_id and page are both ints, so a caller passing 0 for page still sends page=0.
     */
    @FormUrlEncoded
    @POST("fm/category/delete")
    Observable<Response<Ser_Submit_Payment>> deleteFmCategory(
            @Field("api_token") String apiToken,
            @Field("uuid") String uuid,
            @Field("category_id") int categoryId,
            @Field("page") int page,
            @Field("build") int build);

    /**
     * The target is named by transaction_id. The separate id field is also an int and is always
     * sent, so the two ints must be passed in this order.
     */
    @FormUrlEncoded
    @POST("fm/transaction/delete")
    Observable<Response<Ser_Submit_Payment>> deleteFmHistory(
            @Field("api_token") String apiToken,
            @Field("uuid") String uuid,
            @Field("transaction_id") int transactionId,
            @Field("id") int id,
            @Field("build") int build);

    /**
     * Takes uuid before api_token, unlike most calls here. The answer is named by answer_uuid, and
     * the reply is parsed as Ser_Message_Store, like the create calls.
     */
    @FormUrlEncoded
    @POST("forum/answer/edit")
    Observable<Response<Ser_Message_Store>> EditAnswer(
            @Field("uuid") String uuid,
            @Field("api_token") String apiToken,
            @Field("description") String description,
            @Field("answer_uuid") String answerUuid,
            @Field("status") int status,
            @Field("build") int build);

    /**
     * Takes the fields of createFmCategory with category_id inserted before icon_id, so code
     * copied from a create call needs one extra int argument at that spot.
     */
    @FormUrlEncoded
    @POST("fm/category/edit")
    Observable<Response<Ser_Submit_Payment>> editFmCategory(
            @Field("api_token") String apiToken,
            @Field("uuid") String uuid,
            @Field("category_id") int categoryId,
            @Field("icon_id") int iconId,
            @Field("title") String title,
            @Field("type") String type,
            @Field("id") int id,
            @Field("build") int build);

    /**
     * Has sixteen fields. gender, outside_iran and platform are ints and always go out, 0
     * included, while passing null for any String, such as city_id or avatar, omits that field.
     */
    @FormUrlEncoded
    @POST("fm/profile/edit")
    Observable<Response<Ser_User_Update>> editFmProfile(
            @Field("api_token") String apiToken,
            @Field("uuid") String uuid,
            @Field("name") String name,
            @Field("family") String family,
            @Field("gender") int gender,
            @Field("outside_iran") int outsideIran,
            @Field("city_id") String cityId,
            @Field("birth_date") String birthDate,
            @Field("emp_status") String empStatus,
            @Field("job_title") String jobTitle,
            @Field("emp_duration") String empDuration,
            @Field("jobless_status") String joblessStatus,
            @Field("avg_income") String avgIncome,
            @Field("avatar") String avatar,
            @Field("platform") int platform,
            @Field("build") int build);

    /**
     * transaction_id and category_id are boxed Integers, so unlike the int fields they can be null
     * and are then left out. For example, transactionId null and type 0 yield a body with type=0
     * but no transaction_id.
     */
    @FormUrlEncoded
    @POST("fm/transaction/edit")
    Observable<Response<SerFmSubmitEdit>> editFmTransaction(
            @Field("api_token") String apiToken,
            @Field("uuid") String uuid,
            @Field("transaction_id") Integer transactionId,
            @Field("category_id") Integer categoryId,
            @Field("amount") String amount,
            @Field("date") String date,
            @Field("type") int type,
            @Field("build") int build);

    /**
     * member_id and grade are ints and always present, while comment is a String and is omitted
     * when null. The reply type Ser_Favorite_Store is shared with freeFile.
     */
    @FormUrlEncoded
    @POST("favorite/store")
    Observable<Response<Ser_Favorite_Store>> favorite_store(
            @Field("api_token") String apiToken,
            @Field("uuid") String uuid,
            @Field("product_uuid") String productUuid,
            @Field("member_id") int memberId,
            @Field("comment") String comment,
            @Field("grade") int grade,
            @Field("build") int build);

    /**
     * Parses its reply as Ser_Favorite_Store, the same type as favorite_store. student_id is an
     * int, so 0 is sent when the caller passes 0.
     */
    @FormUrlEncoded
    @POST("file/free")
    Observable<Response<Ser_Favorite_Store>> freeFile(
            @Field("api_token") String apiToken,
            @Field("uuid") String uuid,
            @Field("file_uuid") String fileUuid,
            @Field("student_id") int studentId,
            @Field("build") int build);

    /**
     * Like the other home calls, takes uuid before api_token, then platform and build. Get_Banner,
     * Get_Slider and Get_Special_Offer send the same four fields and share the Ser_Sliders reply;
     * only the path differs.
     */
    @FormUrlEncoded
    @POST("home/ads")
    Observable<Response<Ser_Sliders>> Get_Ad(
            @Field("uuid") String uuid,
            @Field("api_token") String apiToken,
            @Field("platform") int platform,
            @Field("build") int build);

    /**
     * file_type and max_file are ints and always sent. The product is named by product_uuid, as in
     * get_course and get_files.
     */
    @FormUrlEncoded
    @POST("course/files/all")
    Observable<Response<Ser_all_file>> get_allfile(
            @Field("api_token") String apiToken,
            @Field("uuid") String uuid,
            @Field("product_uuid") String productUuid,
            @Field("file_type") int fileType,
            @Field("max_file") int maxFile,
            @Field("build") int build);

    /**
     * Has the same fields and reply type as Get_Ad, so a wrong path here would still compile and
     * parse.
     */
    @FormUrlEncoded
    @POST("home/banners")
    Observable<Response<Ser_Sliders>> Get_Banner(
            @Field("uuid") String uuid,
            @Field("api_token") String apiToken,
            @Field("platform") int platform,
            @Field("build") int build);

    /**
     * Sends the standard home fields uuid, api_token, platform and build, and parses the reply
     * into Ser_Blogs.
     */
    @FormUrlEncoded
    @POST("home/blogs")
    Observable<Response<Ser_Blogs>> Get_Blogs(
            @Field("uuid") String uuid,
            @Field("api_token") String apiToken,
            @Field("platform") int platform,
            @Field("build") int build);

    /**
     * Parses into Ser_Category, the type getcategoryList also uses, though this call sends no
     * category_uuid or page.
     */
    @FormUrlEncoded
    @POST("home/categories")
    Observable<Response<Ser_Category>> Get_Categories(
            @Field("uuid") String uuid,
            @Field("api_token") String apiToken,
            @Field("platform") int platform,
            @Field("build") int build);

    /**
     * show_status is an int here but a String in the payment calls, so the same name carries
     * different types across calls. page, list_type and show_status are always present.
     */
    @FormUrlEncoded
    @POST("training/courses")
    Observable<Response<Ser_Products_Single>> get_course(
            @Field("api_token") String apiToken,
            @Field("uuid") String uuid,
            @Field("product_uuid") String productUuid,
            @Field("source") String source,
            @Field("page") int page,
            @Field("list_type") int listType,
            @Field("show_status") int showStatus,
            @Field("build") int build);

    /**
     * Has thirteen fields with uuid first. Each of the six String filters, product_uuid through
     * user_uuid, is omitted when null. type and order_by sit between search and tag_uuid and, like
     * page and offset, are always sent.
     */
    @FormUrlEncoded
    @POST("discuss/list")
    Observable<Response<Ser_Message>> Get_Discuss(
            @Field("uuid") String uuid,
            @Field("api_token") String apiToken,
            @Field("product_uuid") String productUuid,
            @Field("category_uuid") String categoryUuid,
            @Field("message_uuid") String messageUuid,
            @Field("search") String search,
            @Field("type") int type,
            @Field("order_by") int orderBy,
            @Field("tag_uuid") String tagUuid,
            @Field("user_uuid") String userUuid,
            @Field("page") int page,
            @Field("offset") int offset,
            @Field("build") int build);

    /**
     * Identifies the user by api_token plus user_id rather than uuid. category_id is a String
     * here, unlike the int category_id of the fm and forum calls, so null drops it.
     */
    @FormUrlEncoded
    @POST("favorite/list")
    Observable<Response<Ser_Products>> get_favorite(
            @Field("api_token") String apiToken,
            @Field("user_id") String userId,
            @Field("category_id") String categoryId,
            @Field("page") int page,
            @Field("build") int build);

    /**
     * Shares product_uuid, source and the Ser_Products_Single reply with get_course, and adds
     * member_id and schedule_id, both ints and always sent.
     */
    @FormUrlEncoded
    @POST("course/files")
    Observable<Response<Ser_Products_Single>> get_files(
            @Field("api_token") String apiToken,
            @Field("uuid") String uuid,
            @Field("product_uuid") String productUuid,
            @Field("source") String source,
            @Field("member_id") int memberId,
            @Field("page") int page,
            @Field("schedule_id") int scheduleId,
            @Field("build") int build);

    /**
     * Sends the standard home fields and parses the reply into Ser_Carets.
     */
    @FormUrlEncoded
    @POST("home/hashtags")
    Observable<Response<Ser_Carets>> Get_HashTags(
            @Field("uuid") String uuid,
            @Field("api_token") String apiToken,
            @Field("platform") int platform,
            @Field("build") int build);

    /**
     * api_token comes before uuid here, the reverse of the home calls. type and platform are both
     * ints.
     */
    @FormUrlEncoded
    @POST("training/mine")
    Observable<Response<Ser_Products>> get_mytraining_list(
            @Field("api_token") String apiToken,
            @Field("uuid") String uuid,
            @Field("type") int type,
            @Field("platform") int platform,
            @Field("build") int build);

    /**
     * search_type, base and limit are ints and always sent. value, token and p_uuid are Strings,
     * so a null p_uuid sends the search without that field.
     */
    @FormUrlEncoded
    @POST("search")
    Observable<Response<Ser_Search>> get_search(
            @Field("value") String value,
            @Field("token") String token,
            @Field("p_uuid") String pUuid,
            @Field("search_type") int searchType,
            @Field("base") int base,
            @Field("limit") int limit,
            @Field("build") int build);

    /**
     * Parses into Ser_Trainings, like Get_Trains, with the same four home fields; only the path
     * tells the two apart.
     */
    @FormUrlEncoded
    @POST("home/shop-products")
    Observable<Response<Ser_Trainings>> Get_ShopProducts(
            @Field("uuid") String uuid,
            @Field("api_token") String apiToken,
            @Field("platform") int platform,
            @Field("build") int build);

    /**
     * One of the four Ser_Sliders calls, sending the same uuid, api_token, platform and build as
     * Get_Ad.
     */
    @FormUrlEncoded
    @POST("home/sliders")
    Observable<Response<Ser_Sliders>> Get_Slider(
            @Field("uuid") String uuid,
            @Field("api_token") String apiToken,
            @Field("platform") int platform,
            @Field("build") int build);

    /**
     * Also returns Ser_Sliders with the standard home fields, so its reply has the same shape as
     * Get_Slider's.
     */
    @FormUrlEncoded
    @POST("home/special-offers")
    Observable<Response<Ser_Sliders>> Get_Special_Offer(
            @Field("uuid") String uuid,
            @Field("api_token") String apiToken,
            @Field("platform") int platform,
            @Field("build") int build);

    /**
     * Parses the reply into Ser_Stories. uuid precedes api_token, as in the other Get_ home calls.
     */
    @FormUrlEncoded
    @POST("home/stories")
    Observable<Response<Ser_Stories>> Get_Stories(
            @Field("uuid") String uuid,
            @Field("api_token") String apiToken,
            @Field("platform") int platform,
            @Field("build") int build);

    /**
     * Sends the same four home fields, and the reply is Ser_Teacher.
     */
    @FormUrlEncoded
    @POST("home/teachers")
    Observable<Response<Ser_Teacher>> Get_Teachers(
            @Field("uuid") String uuid,
            @Field("api_token") String apiToken,
            @Field("platform") int platform,
            @Field("build") int build);

    /**
     * Shares Ser_Trainings and the same field order with Get_ShopProducts.
     */
    @FormUrlEncoded
    @POST("home/trainings")
    Observable<Response<Ser_Trainings>> Get_Trains(
            @Field("uuid") String uuid,
            @Field("api_token") String apiToken,
            @Field("platform") int platform,
            @Field("build") int build);

    /**
     * Sends an int page and a String category_uuid that is left out when null. The reply type
     * Ser_Category is shared with Get_Categories.
     */
    @FormUrlEncoded
    @POST("forum/categories")
    Observable<Response<Ser_Category>> getcategoryList(
            @Field("api_token") String apiToken,
            @Field("uuid") String uuid,
            @Field("category_uuid") String categoryUuid,
            @Field("page") int page,
            @Field("platform") int platform,
            @Field("build") int build);

    /**
     * Sends no token, only province_id, platform and build, all ints, so every field is always
     * present. The reply type Ser_Provinces_City is shared with getProvinces.
     */
    @FormUrlEncoded
    @POST("location/cities")
    Observable<Response<Ser_Provinces_City>> getCities(
            @Field("province_id") int provinceId,
            @Field("platform") int platform,
            @Field("build") int build);

    /**
     * Returns a plain Call, not an Observable. It runs only on execute() or enqueue(), each Call
     * instance can run once (clone() gives a fresh one), and on a non-2xx status body() is null.
     */
    @FormUrlEncoded
    @POST("config")
    Call<Ser_ApplicationConfig> getConfig(
            @Field("app_key") String appKey,
            @Field("build") int build);

    /**
     * Has eleven fields with build placed ninth, between push_token and mac_address, so an int
     * argument sits among the Strings. Passing null for pushToken sends the other ten fields only.
     */
    @FormUrlEncoded
    @POST("home")
    Observable<Response<Ser_First_Page>> getDataHome(
            @Field("uuid") String uuid,
            @Field("api_token") String apiToken,
            @Field("device_id") String deviceId,
            @Field("device_name") String deviceName,
            @Field("platform") int platform,
            @Field("os_version") String osVersion,
            @Field("channels_updated_at") String channelsUpdatedAt,
            @Field("push_token") String pushToken,
            @Field("build") int build,
            @Field("mac_address") String macAddress,
            @Field("version_name") String versionName);

    /**
     * Needs only api_token, uuid and build, and the reply is parsed into Ser_DeliveryWays.
     */
    @FormUrlEncoded
    @POST("order/delivery-ways")
    Observable<Response<Ser_DeliveryWays>> getDeliveryWays(
            @Field("api_token") String apiToken,
            @Field("uuid") String uuid,
            @Field("build") int build);

    /**
     * type is a String here, followed by product_uuid, and both are omitted when null.
     */
    @FormUrlEncoded
    @POST("education/list")
    Observable<Response<Ser_Products>> getEducationList(
            @Field("api_token") String apiToken,
            @Field("uuid") String uuid,
            @Field("type") String type,
            @Field("product_uuid") String productUuid,
            @Field("build") int build);

    /**
     * type is a String filter and page an int. The reply SerFmCategory is the same type getFmIcon
     * returns.
     */
    @FormUrlEncoded
    @POST("fm/category/list")
    Observable<Response<SerFmCategory>> getFmCategoryList(
            @Field("api_token") String apiToken,
            @Field("uuid") String uuid,
            @Field("type") String type,
            @Field("page") int page,
            @Field("build") int build);

    /**
     * Has the same fields in the same order as getFmchartsPie; only the path and the reply type
     * differ. The three date fields are Strings passed as given, and period is an int that is
     * always sent.
     */
    @FormUrlEncoded
    @POST("fm/charts/line")
    Observable<Response<SerFmChartLine>> getFmchartsLined(
            @Field("api_token") String apiToken,
            @Field("uuid") String uuid,
            @Field("date_type") String dateType,
            @Field("start_date") String startDate,
            @Field("end_date") String endDate,
            @Field("period") int period,
            @Field("build") int build);

    /**
     * Mirrors getFmchartsLined but returns a SerFmChartPie reply. date_type, start_date and
     * end_date are dropped when null.
     */
    @FormUrlEncoded
    @POST("fm/charts/pie")
    Observable<Response<SerFmChartPie>> getFmchartsPie(
            @Field("api_token") String apiToken,
            @Field("uuid") String uuid,
            @Field("date_type") String dateType,
            @Field("start_date") String startDate,
            @Field("end_date") String endDate,
            @Field("period") int period,
            @Field("build") int build);

    /**
     * type is a String here, while editFmTransaction sends type as an int. page and id are ints.
     */
    @FormUrlEncoded
    @POST("fm/transaction/list")
    Observable<Response<SerFmTransactionHistory>> getFmHistory(
            @Field("api_token") String apiToken,
            @Field("uuid") String uuid,
            @Field("type") String type,
            @Field("page") int page,
            @Field("id") int id,
            @Field("build") int build);

    /**
     * Sends no token, only parent_id and build. The reply type SerFmCategory is shared with
     * getFmCategoryList.
     */
    @FormUrlEncoded
    @POST("fm/icons")
    Observable<Response<SerFmCategory>> getFmIcon(
            @Field("parent_id") int parentId,
            @Field("build") int build);

    /**
     * user_id is an int here, whereas uploadPath sends the same name as a converted part and the
     * gift calls send user_id as a String.
     */
    @FormUrlEncoded
    @POST("fm/profile")
    Observable<Response<SerFmProfile>> getFmProfile(
            @Field("api_token") String apiToken,
            @Field("uuid") String uuid,
            @Field("user_id") int userId,
            @Field("build") int build);

    /**
     * Has the same fields in the same order as getForumActivitiesQuestions, but parses the reply
     * into Ser_Message_Answer.
     */
    @FormUrlEncoded
    @POST("forum/activities/answers")
    Observable<Response<Ser_Message_Answer>> getForumActivitiesAnswer(
            @Field("api_token") String apiToken,
            @Field("uuid") String uuid,
            @Field("search") String search,
            @Field("activity_type") String activityType,
            @Field("page") int page,
            @Field("offset") int offset,
            @Field("build") int build);

    /**
     * Parses into Ser_Message, the type Get_Discuss also returns. search and activity_type are
     * Strings dropped when null, while page and offset are ints.
     */
    @FormUrlEncoded
    @POST("forum/activities/questions")
    Observable<Response<Ser_Message>> getForumActivitiesQuestions(
            @Field("api_token") String apiToken,
            @Field("uuid") String uuid,
            @Field("search") String search,
            @Field("activity_type") String activityType,
            @Field("page") int page,
            @Field("offset") int offset,
            @Field("build") int build);

    /**
     * Names the question by message_uuid and sends an int page. The reply is Ser_Message_Detail.
     */
    @FormUrlEncoded
    @POST("forum/question")
    Observable<Response<Ser_Message_Detail>> getForumSingle(
            @Field("api_token") String apiToken,
            @Field("uuid") String uuid,
            @Field("message_uuid") String messageUuid,
            @Field("page") int page,
            @Field("platform") int platform,
            @Field("build") int build);

    /**
     * Sends no user token, only device_id, platform and build. The reply type Ser_Check_Number is
     * shared with sendVerificationCode.
     */
    @FormUrlEncoded
    @POST("auth/login-methods")
    Observable<Response<Ser_Check_Number>> getLoginMethod(
            @Field("device_id") String deviceId,
            @Field("platform") int platform,
            @Field("build") int build);

    /**
     * Identifies the user by user_id and token. lang_id is a String and category_id an int.
     */
    @FormUrlEncoded
    @POST("gift/products")
    Observable<Response<Ser_AllTrainsProducts_Model>> getMenuListTrainCourse(
            @Field("user_id") String userId,
            @Field("token") String token,
            @Field("lang_id") String langId,
            @Field("category_id") int categoryId,
            @Field("build") int build);

    /**
     * Parses the reply as Ser_Verification_Code, the same type verificationCode returns.
     */
    @FormUrlEncoded
    @POST("user/profile")
    Observable<Response<Ser_Verification_Code>> getProfile(
            @Field("api_token") String apiToken,
            @Field("uuid") String uuid,
            @Field("build") int build);

    /**
     * Sends no token. platform and build are ints, so the body always has exactly these two
     * fields.
     */
    @FormUrlEncoded
    @POST("location/provinces")
    Observable<Response<Ser_Provinces_City>> getProvinces(
            @Field("platform") int platform,
            @Field("build") int build);

    /**
     * message_title_uuid is the only lookup field, and null sends the request without it.
     */
    @FormUrlEncoded
    @POST("forum/similar-questions")
    Observable<Response<Ser_SimilarQuestion>> getSimilarQuestions(
            @Field("api_token") String apiToken,
            @Field("uuid") String uuid,
            @Field("message_title_uuid") String messageTitleUuid,
            @Field("build") int build);

    /**
     * Sends api_token, uuid, platform and build in that order, with api_token first, unlike the
     * home calls.
     */
    @FormUrlEncoded
    @POST("config/sort")
    Observable<Response<Ser_SortConfigs>> getSort_Config(
            @Field("api_token") String apiToken,
            @Field("uuid") String uuid,
            @Field("platform") int platform,
            @Field("build") int build);

    /**
     * Takes int skip and limit rather than a page number. Both are always sent, so passing 0 for
     * limit still sends limit=0.
     */
    @FormUrlEncoded
    @POST("wallet/history")
    Observable<Response<Ser_History_Wallet>> history_wallet(
            @Field("api_token") String apiToken,
            @Field("uuid") String uuid,
            @Field("skip") int skip,
            @Field("limit") int limit,
            @Field("build") int build);

    /**
     * Sends one int page plus the usual api_token and uuid. The reply is Ser_Gift_List.
     */
    @FormUrlEncoded
    @POST("gift/list")
    Observable<Response<Ser_Gift_List>> listGift(
            @Field("api_token") String apiToken,
            @Field("uuid") String uuid,
            @Field("page") int page,
            @Field("build") int build);

    /**
     * first_loading is an int and is always sent alongside page.
     */
    @FormUrlEncoded
    @POST("product/user-results")
    Observable<Response<Ser_UserResult>> listUserResult(
            @Field("api_token") String apiToken,
            @Field("uuid") String uuid,
            @Field("product_uuid") String productUuid,
            @Field("page") int page,
            @Field("first_loading") int firstLoading,
            @Field("build") int build);

    /**
     * Takes uuid before api_token. device_id and mac_address are Strings and drop out when null.
     * The reply type Ser_Status_Change is shared with set_address, setfile_watch and
     * changeForumStatus.
     */
    @FormUrlEncoded
    @POST("auth/logout")
    Observable<Response<Ser_Status_Change>> logout(
            @Field("uuid") String uuid,
            @Field("api_token") String apiToken,
            @Field("device_id") String deviceId,
            @Field("mac_address") String macAddress,
            @Field("platform") int platform,
            @Field("build") int build);

    /**
     * Identifies the sender by id and token, like the other payment calls. second_number is an
     * int, while the names and note are Strings omitted when null.
     */
    @FormUrlEncoded
    @POST("payment/gift")
    Observable<Response<Ser_Submit_Payment>> paymentGift(
            @Field("id") String id,
            @Field("token") String token,
            @Field("description") String description,
            @Field("product_type") String productType,
            @Field("note") String note,
            @Field("first_name") String firstName,
            @Field("last_name") String lastName,
            @Field("second_number") int secondNumber,
            @Field("build") int build);

    /**
     * type is a String and category_id an int. The reply is Ser_ReadyAnswer.
     */
    @FormUrlEncoded
    @POST("forum/ready-answers")
    Observable<Response<Ser_ReadyAnswer>> readyAnswerList(
            @Field("api_token") String apiToken,
            @Field("uuid") String uuid,
            @Field("type") String type,
            @Field("category_id") int categoryId,
            @Field("build") int build);

    /**
     * Uses the same path and fields as Send_PushTokenService, but this one parses the reply into
     * Ser_User_Update and returns an Observable.
     */
    @FormUrlEncoded
    @POST("user/push-token")
    Observable<Response<Ser_User_Update>> Send_PushToken(
            @Field("api_token") String apiToken,
            @Field("uuid") String uuid,
            @Field("push_token") String pushToken,
            @Field("device_id") String deviceId,
            @Field("mac_address") String macAddress,
            @Field("platform") int platform,
            @Field("build") int build);

    /**
     * Returns the raw ResponseBody without passing it through Gson. Whoever executes the Call must
     * close that body, or the underlying connection is not released.
     */
    @FormUrlEncoded
    @POST("user/push-token")
    Call<ResponseBody> Send_PushTokenService(
            @Field("api_token") String apiToken,
            @Field("uuid") String uuid,
            @Field("push_token") String pushToken,
            @Field("device_id") String deviceId,
            @Field("mac_address") String macAddress,
            @Field("platform") int platform,
            @Field("build") int build);

    /**
     * device_type is an int here, while sendVerificationCode sends device_id as a String. action
     * is omitted when null. The reply type Ser_Change_Number is shared with
     * verificationChangeNumber.
     */
    @FormUrlEncoded
    @POST("auth/change-number/send-code")
    Observable<Response<Ser_Change_Number>> sendCodeForChangeNumber(
            @Field("api_token") String apiToken,
            @Field("uuid") String uuid,
            @Field("mobile") String mobile,
            @Field("country_code") String countryCode,
            @Field("action") String action,
            @Field("device_type") int deviceType,
            @Field("build") int build);

    /**
     * Sends no token; the request carries mobile, country_code and session_uuid. recall is an int,
     * so it is always present.
     */
    @FormUrlEncoded
    @POST("auth/send-code")
    Observable<Response<Ser_Check_Number>> sendVerificationCode(
            @Field("mobile") String mobile,
            @Field("country_code") String countryCode,
            @Field("session_uuid") String sessionUuid,
            @Field("action") String action,
            @Field("device_id") String deviceId,
            @Field("mac_address") String macAddress,
            @Field("recall") int recall,
            @Field("build") int build);

    /**
     * province_id and city_id are Strings here, while getCities takes province_id as an int.
     * is_main and id are ints and always sent.
     */
    @FormUrlEncoded
    @POST("address/store")
    Observable<Response<Ser_Status_Change>> set_address(
            @Field("user_id") String userId,
            @Field("token") String token,
            @Field("province_id") String provinceId,
            @Field("city_id") String cityId,
            @Field("address") String address,
            @Field("is_main") int isMain,
            @Field("id") int id,
            @Field("build") int build);

    /**
     * file_id is an int, while the product is named by product_uuid. The reply is
     * Ser_Status_Change.
     */
    @FormUrlEncoded
    @POST("file/watch")
    Observable<Response<Ser_Status_Change>> setfile_watch(
            @Field("api_token") String apiToken,
            @Field("uuid") String uuid,
            @Field("product_uuid") String productUuid,
            @Field("file_id") int fileId,
            @Field("build") int build);

    /**
     * Takes uuid before api_token. data is a single String sent as the caller builds it, with only
     * form encoding applied.
     */
    @FormUrlEncoded
    @POST("file/percent")
    Observable<Response<Ser_Message_Store>> setPercentFile(
            @Field("uuid") String uuid,
            @Field("api_token") String apiToken,
            @Field("data") String data,
            @Field("platform") int platform,
            @Field("build") int build);

    /**
     * Another raw Call<ResponseBody>: there is no Gson parsing, the body must be closed after use,
     * and nothing is sent until execute() or enqueue().
     */
    @FormUrlEncoded
    @POST("user/event")
    Call<ResponseBody> storeUserEvent(
            @Field("uuid") String uuid,
            @Field("api_token") String apiToken,
            @Field("event_type") String eventType,
            @Field("event_title") String eventTitle,
            @Field("event_value") String eventValue,
            @Field("data") String data,
            @Field("platform") int platform,
            @Field("build") int build);

    /**
     * Has thirteen fields with uuid first. reference_id and session_id are ints placed between
     * Strings, so the argument order must be kept exactly, and tags is a single String.
     */
    @FormUrlEncoded
    @POST("channel/message/create")
    Observable<Response<Ser_Message_Store>> Submit(
            @Field("uuid") String uuid,
            @Field("api_token") String apiToken,
            @Field("description") String description,
            @Field("title") String title,
            @Field("text") String text,
            @Field("category_uuid") String categoryUuid,
            @Field("reference_value") String referenceValue,
            @Field("message_title_uuid") String messageTitleUuid,
            @Field("reference_id") int referenceId,
            @Field("session_id") int sessionId,
            @Field("tags") String tags,
            @Field("status") int status,
            @Field("build") int build);

    /**
     * show_status is a String in every payment call that has it. seq_number and second_number are
     * ints and always sent, while callback is omitted when null.
     */
    @FormUrlEncoded
    @POST("payment/online")
    Observable<Response<Ser_Submit_Payment>> submit_payment_online(
            @Field("id") String id,
            @Field("token") String token,
            @Field("description") String description,
            @Field("payment_code") String paymentCode,
            @Field("show_status") String showStatus,
            @Field("seq_number") int seqNumber,
            @Field("callback") String callback,
            @Field("product_type") String productType,
            @Field("note") String note,
            @Field("second_number") int secondNumber,
            @Field("build") int build);

    /**
     * Shares the leading fields of submit_payment_online up to seq_number, but sends no callback,
     * product_type, note or second_number.
     */
    @FormUrlEncoded
    @POST("payment/wallet")
    Observable<Response<Ser_Submit_Payment>> submit_payment_walletMain(
            @Field("id") String id,
            @Field("token") String token,
            @Field("description") String description,
            @Field("payment_code") String paymentCode,
            @Field("show_status") String showStatus,
            @Field("seq_number") int seqNumber,
            @Field("build") int build);

    /**
     * Adds webinar_date, webinar_time and webinar_title as Strings before show_status, and has no
     * payment_code.
     */
    @FormUrlEncoded
    @POST("payment/wallet/webinar")
    Observable<Response<Ser_Submit_Payment>> submit_payment_walletWebinar(
            @Field("id") String id,
            @Field("token") String token,
            @Field("description") String description,
            @Field("webinar_date") String webinarDate,
            @Field("webinar_time") String webinarTime,
            @Field("webinar_title") String webinarTitle,
            @Field("show_status") String showStatus,
            @Field("seq_number") int seqNumber,
            @Field("build") int build);

    /**
     * forum_id and reference_id are ints separated by the String ref_message_title_uuid. The six
     * Strings ahead of forum_id can be swapped without a compile error.
     */
    @FormUrlEncoded
    @POST("forum/answer/create")
    Observable<Response<Ser_Message_Store>> SubmitAnswer(
            @Field("uuid") String uuid,
            @Field("api_token") String apiToken,
            @Field("description") String description,
            @Field("title") String title,
            @Field("message_title_uuid") String messageTitleUuid,
            @Field("message_uuid") String messageUuid,
            @Field("forum_id") int forumId,
            @Field("ref_message_title_uuid") String refMessageTitleUuid,
            @Field("reference_id") int referenceId,
            @Field("build") int build);

    /**
     * reference_id and category_id are adjacent ints, so swapping them compiles and sends each
     * under the other's name. category_uuid also names the category, as a String.
     */
    @FormUrlEncoded
    @POST("forum/question/create")
    Observable<Response<Ser_Message_Store>> SubmitForum(
            @Field("uuid") String uuid,
            @Field("api_token") String apiToken,
            @Field("description") String description,
            @Field("title") String title,
            @Field("category_uuid") String categoryUuid,
            @Field("reference_id") int referenceId,
            @Field("category_id") int categoryId,
            @Field("tags") String tags,
            @Field("status") int status,
            @Field("build") int build);

    /**
     * Has thirteen fields, the longest payment body. callback and the three webinar Strings follow
     * seq_number, and second_number is the last int before build.
     */
    @FormUrlEncoded
    @POST("payment/online/webinar")
    Observable<Response<Ser_Submit_Payment>> submitPaymentWebinar(
            @Field("id") String id,
            @Field("token") String token,
            @Field("description") String description,
            @Field("show_status") String showStatus,
            @Field("seq_number") int seqNumber,
            @Field("callback") String callback,
            @Field("webinar_date") String webinarDate,
            @Field("webinar_time") String webinarTime,
            @Field("webinar_title") String webinarTitle,
            @Field("product_type") String productType,
            @Field("note") String note,
            @Field("second_number") int secondNumber,
            @Field("build") int build);

    /**
     * type, vote and platform are ints, so each is sent even as 0. target_uuid is dropped when
     * null. The reply is Ser_Vote.
     */
    @FormUrlEncoded
    @POST("forum/vote")
    Observable<Response<Ser_Vote>> submitVote(
            @Field("api_token") String apiToken,
            @Field("uuid") String uuid,
            @Field("type") int type,
            @Field("target_uuid") String targetUuid,
            @Field("vote") int vote,
            @Field("platform") int platform,
            @Field("build") int build);

    /**
     * receiver_fullname and receiver_mobile are Strings and dropped when null. Unlike paymentGift,
     * this call has no first and last name fields and no second_number.
     */
    @FormUrlEncoded
    @POST("payment/wallet/gift")
    Observable<Response<Ser_Submit_Payment>> submitWalletPaymentGift(
            @Field("id") String id,
            @Field("token") String token,
            @Field("description") String description,
            @Field("show_status") String showStatus,
            @Field("receiver_fullname") String receiverFullname,
            @Field("receiver_mobile") String receiverMobile,
            @Field("seq_number") int seqNumber,
            @Field("build") int build);

    @Multipart
    @POST("fm/profile/photo")
    Observable<Response<Ser_User_Upload_Image>> uploadPath(
            @Part("api_token") RequestBody apiToken,
            @Part("uuid") RequestBody uuid,
            @Part MultipartBody.Part file,
            @Part("user_id") int userId,
            @Part("build") int build);

    /**
     * Sends request_uuid and the code as Strings. device_type is an int, as in
     * sendCodeForChangeNumber, and the reply type Ser_Change_Number matches that call.
     */
    @FormUrlEncoded
    @POST("auth/change-number/verify")
    Observable<Response<Ser_Change_Number>> verificationChangeNumber(
            @Field("api_token") String apiToken,
            @Field("uuid") String uuid,
            @Field("request_uuid") String requestUuid,
            @Field("code") String code,
            @Field("device_type") int deviceType,
            @Field("build") int build);

    /**
     * Carries mobile, country_code and session_uuid as sendVerificationCode does, plus code, and
     * sends no token. The reply type Ser_Verification_Code is shared with getProfile.
     */
    @FormUrlEncoded
    @POST("auth/verify-code")
    Observable<Response<Ser_Verification_Code>> verificationCode(
            @Field("mobile") String mobile,
            @Field("country_code") String countryCode,
            @Field("session_uuid") String sessionUuid,
            @Field("code") String code,
            @Field("device_id") String deviceId,
            @Field("mac_address") String macAddress,
            @Field("build") int build);
}
