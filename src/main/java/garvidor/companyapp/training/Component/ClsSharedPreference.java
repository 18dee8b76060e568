/*
 * Wraps one private SharedPreferences file and gives each stored value a typed getter with a fixed
 * default, so a value never written reads as "", 0, false, null or a named fallback, depending on
 * the getter. Single values are written through a fresh editor with apply(), so a getter called
 * right afterwards sees the new value while the disk write finishes in the background. Objects and
 * lists pass through one Gson instance as JSON text and come back through a TypeToken or their
 * class. Keys fall into three groups: session, app settings and screen state. Only the session
 * group is listed in SESSION_KEYS.
 */
package garvidor.companyapp.training.Component;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Setting_Believe;
import garvidor.companyapp.training.BaseModel.Obj_User;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Education_Action_Type_Store;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Ser_ApplicationConfig;

/**
 * The app's stored values, all in one private SharedPreferences file. Lists and objects are kept
 * as Gson JSON. The session (what the login stores about the user) is removed by logoutUser();
 * app-wide settings such as the API URL and the config lists stay.
 *
 * Where a getter and its setter are spelled differently (set_Ray_Chat_Url/get_Rey_Chat_Url,
 * set_Story_watch/get_story_watch, setWallet/getwallet, SetStatus.../getSetStatus...,
 * Set_like_dislike_.../get_like_dislike_...), both use the same key.
 */
public class ClsSharedPreference {

    /**
     * Name of the file on the device. Changing it starts an empty file, and every stored value,
     * including the login, then reads as its default.
     */
    private static final String PREF_NAME = "training_prefs";

    /** Date given for "updated at" values never stored, older than any server date. */
    private static final String OLD_DATE = "2000-01-01 00:00:00";

    // session
    private static final String KEY_IS_LOGIN = "is_login";
    /**
     * These key strings are what sits on disk. Renaming one leaves the old value unread, so a
     * stored session or setting would seem to vanish after an update.
     */
    private static final String KEY_UUID = "uuid";
    private static final String KEY_API_TOKEN = "api_token";
    private static final String KEY_NAME = "name";
    private static final String KEY_FAMILY = "family";
    private static final String KEY_PHOTO_PROFILE = "photo_profile";
    private static final String KEY_PHONE = "phone";
    private static final String KEY_WALLET = "wallet";
    private static final String KEY_MESSAGE_COUNT = "message_count";
    private static final String KEY_EXPIRE_TIME = "expire_time";

    // app settings
    private static final String KEY_API_URL = "api_url";
    private static final String KEY_CONFIG_URL = "config_url";
    private static final String KEY_FILE_URL = "file_url";
    private static final String KEY_LIST_CONFIGS = "list_configs";
    private static final String KEY_SETTING_BELIEVE = "setting_believe";
    private static final String KEY_EDUCATION_ACTION_TYPES = "education_action_types";
    private static final String KEY_PERCENT_ACTIVE = "percent_active";
    private static final String KEY_BELIEVE_LINK = "believe_link";
    private static final String KEY_RAY_CHAT_URL = "ray_chat_url";
    private static final String KEY_WM_COLOR = "wm_color";
    private static final String KEY_WM_POSITION = "wm_position";
    private static final String KEY_WM_SIZE = "wm_size";
    private static final String KEY_RULES_URL = "rules_url";
    private static final String KEY_LINK500 = "link500";
    private static final String KEY_RULE_FORUM = "rule_forum";
    private static final String KEY_RULE_CHANGE_NUMBER = "rule_change_number";
    private static final String KEY_PROGRESS_MESSAGE_HELPER = "progress_message_helper";
    private static final String KEY_FORUM_SEND_MESSAGE_ABILITY = "forum_send_message_ability";
    private static final String KEY_GIFT_TITLE = "gift_title";
    private static final String KEY_WALLET_MAX = "wallet_max";
    private static final String KEY_WALLET_MIN = "wallet_min";
    private static final String KEY_VERSION_TEXT = "version_text";
    private static final String KEY_FONT_SIZE = "font_size";
    private static final String KEY_MAX_SIZE_UPLOAD = "max_size_upload";
    private static final String KEY_POPUP_UPDATED_AT = "popup_updated_at";
    private static final String KEY_BELIEVE_SHOW_UPDATED_AT = "believe_show_updated_at";
    private static final String KEY_LAST_RUN_TIME_BROADCAST_PRACTICE = "last_run_time_broadcast_practice";

    // screen state flags and values handed between screens
    private static final String KEY_STORY_WATCH = "story_watch";
    private static final String KEY_STATUS_DIALOG_LEARN_HELPER = "status_dialog_learn_helper";
    /**
     * A prefix, not a whole key: isHelpTextShow and setHelpTextShow append the page name, so page
     * "train" uses "help_text_show_train".
     */
    private static final String KEY_HELP_TEXT_SHOW = "help_text_show_";
    private static final String KEY_BUY_COURSE = "buy_course";
    private static final String KEY_BUY_TRAIN = "buy_train";
    private static final String KEY_FAV_FILE = "fav_file";
    private static final String KEY_FAV_TRAIN = "fav_train";
    private static final String KEY_RELOAD = "reload";
    private static final String KEY_FRG_MYPAYMENT = "frg_mypayment";
    private static final String KEY_FRG_PROFILE = "frg_profile";
    private static final String KEY_FRG_MYDISCUSS = "frg_mydiscuss";
    private static final String KEY_FRG_FASL = "frg_fasl";
    private static final String KEY_FRG_FILE = "frg_file";
    private static final String KEY_FRG_TRAIN = "frg_train";
    private static final String KEY_FRG_PRODUCT = "frg_product";
    private static final String KEY_FRG_FORUM_FIRST = "frg_forum_first";
    private static final String KEY_FRG_FORUM_SECOND = "frg_forum_second";
    private static final String KEY_FRG_FORUM_THIRD = "frg_forum_third";
    private static final String KEY_FRG_FORUM_FOUR = "frg_forum_four";
    private static final String KEY_LIKE_DISLIKE_ALL = "like_dislike_all";
    private static final String KEY_LIKE_DISLIKE_SECOND = "like_dislike_second";
    private static final String KEY_LIKE_DISLIKE_THIRD = "like_dislike_third";
    private static final String KEY_LIKE_DISLIKE_FOUR = "like_dislike_four";
    private static final String KEY_LIKE_DISLIKE_MY = "like_dislike_my";
    private static final String KEY_LIKE_DISLIKE_SEARCH = "like_dislike_search";
    private static final String KEY_STATUS_COMMENTS = "status_comments";
    private static final String KEY_STATUS_COMPLETE = "status_complete";
    private static final String KEY_STATUS_TRAINING = "status_training";
    private static final String KEY_STATUS_ALL_TYPE = "status_all_type";
    private static final String KEY_STATUS_FENTE_TRO = "status_fente_tro";
    private static final String KEY_LINK_VOICE_COMMENT = "link_voice_comment";
    private static final String KEY_ID_CLASS_CURRENT = "id_class_current";

    /** The keys logoutUser() removes: everything stored about the signed-in user. */
    private static final String[] SESSION_KEYS = {
            KEY_IS_LOGIN, KEY_UUID, KEY_API_TOKEN, KEY_NAME, KEY_FAMILY, KEY_PHOTO_PROFILE,
            KEY_PHONE, KEY_WALLET, KEY_MESSAGE_COUNT, KEY_EXPIRE_TIME
    };

    private final SharedPreferences pref;
    private final Gson gson = new Gson();

    public ClsSharedPreference(Context context) {
        // Instances made from any Context of the app read and write the same file, so separate
        // instances see each other's writes.
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    private void putString(String key, String value) {
        // apply() updates memory at once and writes to disk later without reporting a failure.
        pref.edit().putString(key, value).apply();
    }

    private void putInt(String key, int value) {
        pref.edit().putInt(key, value).apply();
    }

    private void putBoolean(String key, boolean value) {
        pref.edit().putBoolean(key, value).apply();
    }

    // ---------------------------------------------------------------- session

    /**
     * Stores the signed-in user from the login reply; isLoggedIn() is true from then on. The
     * phone is kept as country code and number joined by "*", as Act_Main stores it.
     */
    public void createLoginSession(Obj_User user) {
        // All fields go into one editor, so they are applied together. The phone is built by
        // string concatenation, so a null country code is stored as the text "null", e.g.
        // "null*9121234567".
        pref.edit()
                .putBoolean(KEY_IS_LOGIN, true)
                .putString(KEY_UUID, user.getUuid())
                .putString(KEY_API_TOKEN, user.getApiToken())
                .putString(KEY_NAME, user.getName())
                .putString(KEY_FAMILY, user.getFamily())
                .putString(KEY_PHOTO_PROFILE, user.getAvatar())
                .putString(KEY_PHONE, user.getCountry_code() + "*" + user.getTel())
                .putString(KEY_WALLET, user.getWallet())
                .apply();
    }

    public boolean isLoggedIn() {
        // false until createLoginSession runs, and false again after logoutUser removes the flag.
        return pref.getBoolean(KEY_IS_LOGIN, false);
    }

    /**
     * Removes the session: login flag, uuid, api token, name, family, photo, phone, wallet,
     * unread message count and the activation code's expiry time. App-wide settings stay.
     */
    public void logoutUser() {
        // One editor removes every session key at once. Keys outside SESSION_KEYS, including the
        // screen-state flags, survive logout with their values.
        SharedPreferences.Editor editor = pref.edit();
        for (String key : SESSION_KEYS) {
            editor.remove(key);
        }
        editor.apply();
    }

    public String get_uuid() {
        // Returns "" when no one is signed in, since logoutUser removes the key.
        return pref.getString(KEY_UUID, "");
    }

    public String get_api_token() {
        return pref.getString(KEY_API_TOKEN, "");
    }

    public String getName() {
        return pref.getString(KEY_NAME, "");
    }

    public String getFamily() {
        return pref.getString(KEY_FAMILY, "");
    }

    public String getPhotoProfile() {
        return pref.getString(KEY_PHOTO_PROFILE, "");
    }

    /** Country code and number joined by "*", for example "98*9121234567". */
    public String get_phone() {
        return pref.getString(KEY_PHONE, "");
    }

    public void set_phone(String phone) {
        // Stored as given, so a caller must pass the same joined form that get_phone documents.
        putString(KEY_PHONE, phone);
    }

    public String getwallet() {
        // Returns "0" before any login stores a balance and again after logout, so the balance
        // reads as zero rather than empty.
        return pref.getString(KEY_WALLET, "0");
    }

    public void setWallet(String wallet) {
        // Act_WalletCharge shows this value on each onResume, so a balance stored here appears
        // when the user comes back to that screen.
        putString(KEY_WALLET, wallet);
    }

    public int getMessageCount() {
        return pref.getInt(KEY_MESSAGE_COUNT, 0);
    }

    public void setMessageCount(int messageCount) {
        // Kept as an int with default 0; logout removes it along with the session.
        putInt(KEY_MESSAGE_COUNT, messageCount);
    }

    /** Seconds the sent activation code stays valid; 0 when unknown. */
    public int get_expire_time() {
        return pref.getInt(KEY_EXPIRE_TIME, 0);
    }

    /** A null time (absent from the reply) is stored as unknown. */
    public void set_expire_time(Integer expireTime) {
        // Removing the key makes the getter fall back to 0. Storing 0 explicitly reads the same,
        // so 0 and unknown cannot be told apart.
        if (expireTime == null) {
            pref.edit().remove(KEY_EXPIRE_TIME).apply();
        } else {
            putInt(KEY_EXPIRE_TIME, expireTime);
        }
    }

    // ---------------------------------------------------------------- app settings

    /** "" until a URL has been stored. */
    /** The config server's base URL: the app's own unless a setting points it elsewhere. */
    public String getConfigUrl(String appUrl) {
        // When no config URL has been stored, the caller's argument comes back unchanged, so each
        // caller supplies its own fallback.
        return pref.getString(KEY_CONFIG_URL, appUrl);
    }

    public void setConfigUrl(String configUrl) {
        pref.edit().putString(KEY_CONFIG_URL, configUrl).apply();
    }

    public String getApiUrl() {
        return pref.getString(KEY_API_URL, "");
    }

    public void setApiUrl(String apiUrl) {
        putString(KEY_API_URL, apiUrl);
    }

    public String get_file_url() {
        return pref.getString(KEY_FILE_URL, "");
    }

    public void set_file_url(String fileUrl) {
        putString(KEY_FILE_URL, fileUrl);
    }

    /** The configs of the last good config reply, or null when none has been stored. */
    public List<Obj_Configs> getListConfigs() {
        // A missing key returns null before Gson is called, which tells "never stored" apart from
        // a stored empty list; a stored empty list comes back as an empty list.
        String json = pref.getString(KEY_LIST_CONFIGS, null);
        if (json == null) {
            return null;
        }
        // The anonymous subclass keeps the element type at run time. Without it, Gson would fill
        // the list with maps rather than Obj_Configs.
        Type type = new TypeToken<List<Obj_Configs>>() {
        }.getType();
        return gson.fromJson(json, type);
    }

    public void setListConfigs(Ser_ApplicationConfig config) {
        // If getConfigs() is null, Gson writes the text "null", and getListConfigs then returns
        // null, just as when nothing was stored.
        putString(KEY_LIST_CONFIGS, gson.toJson(config.getConfigs()));
    }

    /** null when nothing has been stored. */
    public Obj_Setting_Believe getSettingBelieve() {
        // As with the config list, a missing key returns null before parsing, and stored JSON of
        // "null" also parses to null.
        String json = pref.getString(KEY_SETTING_BELIEVE, null);
        if (json == null) {
            return null;
        }
        return gson.fromJson(json, Obj_Setting_Believe.class);
    }

    public void setSettingBelieve(Obj_Setting_Believe settingBelieve) {
        putString(KEY_SETTING_BELIEVE, gson.toJson(settingBelieve));
    }

    /** An empty list when nothing has been stored. */
    public List<Obj_Education_Action_Type_Store.Obj_Education_Action_Type> getEducationActionTypes() {
        String json = pref.getString(KEY_EDUCATION_ACTION_TYPES, null);
        if (json == null) {
            // Unlike the config list, this getter never returns null: a missing key and a stored
            // "null" both become a new empty list.
            return new ArrayList<>();
        }
        Type type = new TypeToken<List<Obj_Education_Action_Type_Store.Obj_Education_Action_Type>>() {
        }.getType();
        List<Obj_Education_Action_Type_Store.Obj_Education_Action_Type> list = gson.fromJson(json, type);
        return list == null ? new ArrayList<>() : list;
    }

    public void setEducationActionTypes(List<Obj_Education_Action_Type_Store.Obj_Education_Action_Type> educationActionTypes) {
        // A null list is written as "null" and later read back as an empty list.
        putString(KEY_EDUCATION_ACTION_TYPES, gson.toJson(educationActionTypes));
    }

    public boolean get_Percent_Active() {
        return pref.getBoolean(KEY_PERCENT_ACTIVE, false);
    }

    public void set_Percent_Active(boolean percentActive) {
        putBoolean(KEY_PERCENT_ACTIVE, percentActive);
    }

    public String getBelieveLink() {
        return pref.getString(KEY_BELIEVE_LINK, "");
    }

    public void setBelieveLink(String believeLink) {
        putString(KEY_BELIEVE_LINK, believeLink);
    }

    /** Same value as set_Ray_Chat_Url stores. */
    public String get_Rey_Chat_Url() {
        return pref.getString(KEY_RAY_CHAT_URL, "");
    }

    public void set_Ray_Chat_Url(String rayChatUrl) {
        putString(KEY_RAY_CHAT_URL, rayChatUrl);
    }

    /** "" when the server set no watermark. */
    public String get_wm_color() {
        return pref.getString(KEY_WM_COLOR, "");
    }

    public void set_wm_color(String color) {
        putString(KEY_WM_COLOR, color);
    }

    public int get_wm_position() {
        // Reads 0 until a position is stored, which is the same as a stored 0.
        return pref.getInt(KEY_WM_POSITION, 0);
    }

    public void set_wm_position(int position) {
        putInt(KEY_WM_POSITION, position);
    }

    /** In dp. */
    public int get_wm_size() {
        return pref.getInt(KEY_WM_SIZE, 0);
    }

    public void set_wm_size(int size) {
        putInt(KEY_WM_SIZE, size);
    }

    /** The privacy status; 0 means no rules page. */
    public int getRulesUrl() {
        // Stored as an int under the rules_url key. It reads 0 both when never stored and when the
        // server sent 0.
        return pref.getInt(KEY_RULES_URL, 0);
    }

    public void setRulesUrl(int privacyStatus) {
        putInt(KEY_RULES_URL, privacyStatus);
    }

    /** null when no link has been stored. */
    public String getLink500() {
        // The only plain string getter here whose default is null, so callers must test for null
        // rather than for "".
        return pref.getString(KEY_LINK500, null);
    }

    public void setLink500(String link500) {
        putString(KEY_LINK500, link500);
    }

    public String getRuleForum() {
        return pref.getString(KEY_RULE_FORUM, "");
    }

    public void setRuleForum(String ruleForum) {
        putString(KEY_RULE_FORUM, ruleForum);
    }

    public String getRuleChangeNumber() {
        return pref.getString(KEY_RULE_CHANGE_NUMBER, "");
    }

    public void setRuleChangeNumber(String ruleChangeNumber) {
        putString(KEY_RULE_CHANGE_NUMBER, ruleChangeNumber);
    }

    public String getProgress_message_helper() {
        return pref.getString(KEY_PROGRESS_MESSAGE_HELPER, "");
    }

    public void setProgress_message_helper(String progressMessageHelper) {
        putString(KEY_PROGRESS_MESSAGE_HELPER, progressMessageHelper);
    }

    /** "1" when users may start a forum conversation. */
    public String getForum_send_message_ability() {
        return pref.getString(KEY_FORUM_SEND_MESSAGE_ABILITY, "");
    }

    public void setForum_send_message_ability(String ability) {
        putString(KEY_FORUM_SEND_MESSAGE_ABILITY, ability);
    }

    public void setGiftTitle(String giftTitle) {
        putString(KEY_GIFT_TITLE, giftTitle);
    }

    /**
     * Stored as the server's text. Act_WalletCharge turns it into a number and skips the limit
     * when the text gives no number.
     */
    public void setWalletMax(String walletMax) {
        putString(KEY_WALLET_MAX, walletMax);
    }

    public void setWalletmin(String walletMin) {
        putString(KEY_WALLET_MIN, walletMin);
    }

    /** The largest wallet charge the server allows, as stored from the home page; "" if none. */
    public String getWalletMax() {
        return pref.getString(KEY_WALLET_MAX, "");
    }

    /** The smallest wallet charge the server allows, as stored from the home page; "" if none. */
    public String getWalletmin() {
        return pref.getString(KEY_WALLET_MIN, "");
    }

    public void setVERSION_TEXT(String versionText) {
        putString(KEY_VERSION_TEXT, versionText);
    }

    /** "Small", "Medium" or "Large"; "Medium" when never chosen. */
    public String get_font_size() {
        return pref.getString(KEY_FONT_SIZE, "Medium");
    }

    /** Largest profile image accepted, in kilobytes (1000 bytes); 5000 when never stored. */
    public int get_max_size_upload() {
        // Example: the default of 5000 kilobytes is 5000 × 1000 = 5,000,000 bytes, and it applies
        // whenever no value has been stored.
        return pref.getInt(KEY_MAX_SIZE_UPLOAD, 5000);
    }

    /** "yyyy-MM-dd HH:mm:ss" of the last popup acted on; an old date when none. */
    public String get_popup_Updated_at() {
        // The fixed-width, zero-padded format makes text order match time order, so OLD_DATE sorts
        // before any later date when the two are compared as strings.
        return pref.getString(KEY_POPUP_UPDATED_AT, OLD_DATE);
    }

    public void set_popup_Updated_at(String updatedAt) {
        // Stored as given; keeping the same format keeps that text ordering valid.
        putString(KEY_POPUP_UPDATED_AT, updatedAt);
    }

    /** "yyyy-MM-dd HH:mm:ss" of the last believe popup shown; an old date when none. */
    public String get_believe_show_Updated_at() {
        return pref.getString(KEY_BELIEVE_SHOW_UPDATED_AT, OLD_DATE);
    }

    public void set_believe_show_Updated_at(String updatedAt) {
        putString(KEY_BELIEVE_SHOW_UPDATED_AT, updatedAt);
    }

    public void setLastRunTimeBoradCastPractice(String time) {
        putString(KEY_LAST_RUN_TIME_BROADCAST_PRACTICE, time);
    }

    // ---------------------------------------------------------------- screen state

    public boolean get_story_watch() {
        // false until set, and the stored value survives restarts and logout.
        return pref.getBoolean(KEY_STORY_WATCH, false);
    }

    public void set_Story_watch(boolean storyWatch) {
        putBoolean(KEY_STORY_WATCH, storyWatch);
    }

    /** true until the learn-helper dialog has been answered. */
    public boolean isStatusDialogLearnHelper() {
        // Unlike the other flags here, the default is true, so false must be stored explicitly to
        // turn it off.
        return pref.getBoolean(KEY_STATUS_DIALOG_LEARN_HELPER, true);
    }

    public void setStatusDialogLearnHelper(boolean status) {
        putBoolean(KEY_STATUS_DIALOG_LEARN_HELPER, status);
    }

    /** true until the help screen of this page has been opened. */
    public boolean isHelpTextShow(String page) {
        // Each page has its own key, so answering one page's help leaves every other page at the
        // default of true.
        return pref.getBoolean(KEY_HELP_TEXT_SHOW + page, true);
    }

    public void setHelpTextShow(String page, boolean show) {
        putBoolean(KEY_HELP_TEXT_SHOW + page, show);
    }

    public boolean getBuycourse() {
        return pref.getBoolean(KEY_BUY_COURSE, false);
    }

    public void setBuycourse(boolean buyCourse) {
        putBoolean(KEY_BUY_COURSE, buyCourse);
    }

    public void setBuytrain(boolean buyTrain) {
        putBoolean(KEY_BUY_TRAIN, buyTrain);
    }

    public void setfav_file(boolean favFile) {
        putBoolean(KEY_FAV_FILE, favFile);
    }

    public void setfav_train(boolean favTrain) {
        putBoolean(KEY_FAV_TRAIN, favTrain);
    }

    public void setReload(boolean reload) {
        putBoolean(KEY_RELOAD, reload);
    }

    public boolean get_frg_mypayment() {
        // The frg_ flags default to false and persist in the file, so a true set on one screen is
        // still true after a restart unless a caller sets it back.
        return pref.getBoolean(KEY_FRG_MYPAYMENT, false);
    }

    public void set_frg_mypayment(boolean loaded) {
        putBoolean(KEY_FRG_MYPAYMENT, loaded);
    }

    public boolean get_frg_profile() {
        return pref.getBoolean(KEY_FRG_PROFILE, false);
    }

    public void set_frg_profile(boolean loaded) {
        putBoolean(KEY_FRG_PROFILE, loaded);
    }

    public void set_frg_mydiscuss(boolean loaded) {
        putBoolean(KEY_FRG_MYDISCUSS, loaded);
    }

    public boolean getFrgFasl() {
        return pref.getBoolean(KEY_FRG_FASL, false);
    }

    public void setFrgFasl(boolean loaded) {
        putBoolean(KEY_FRG_FASL, loaded);
    }

    public boolean getFrgfile() {
        return pref.getBoolean(KEY_FRG_FILE, false);
    }

    public void setFrgfile(boolean loaded) {
        putBoolean(KEY_FRG_FILE, loaded);
    }

    public boolean getFrgTrain() {
        return pref.getBoolean(KEY_FRG_TRAIN, false);
    }

    public void setFrgTrain(boolean loaded) {
        putBoolean(KEY_FRG_TRAIN, loaded);
    }

    public boolean getFrgproduct() {
        return pref.getBoolean(KEY_FRG_PRODUCT, false);
    }

    public void setFrgproduct(boolean loaded) {
        putBoolean(KEY_FRG_PRODUCT, loaded);
    }

    public boolean getFrgForumFirst() {
        // The four forum flags are separate keys, so each forum list page is marked on its own.
        return pref.getBoolean(KEY_FRG_FORUM_FIRST, false);
    }

    public void setFrgForumFirst(boolean loaded) {
        putBoolean(KEY_FRG_FORUM_FIRST, loaded);
    }

    public boolean getFrgForumSecond() {
        return pref.getBoolean(KEY_FRG_FORUM_SECOND, false);
    }

    public void setFrgForumSecond(boolean loaded) {
        putBoolean(KEY_FRG_FORUM_SECOND, loaded);
    }

    public boolean getFrgForumThird() {
        return pref.getBoolean(KEY_FRG_FORUM_THIRD, false);
    }

    public void setFrgForumThird(boolean loaded) {
        putBoolean(KEY_FRG_FORUM_THIRD, loaded);
    }

    public boolean getFrgForumFour() {
        return pref.getBoolean(KEY_FRG_FORUM_FOUR, false);
    }

    public void setFrgForumFour(boolean loaded) {
        putBoolean(KEY_FRG_FORUM_FOUR, loaded);
    }

    public boolean get_like_dislike_all() {
        // The like/dislike flags default to false. Each list has its own key, and setting one
        // leaves the others unchanged.
        return pref.getBoolean(KEY_LIKE_DISLIKE_ALL, false);
    }

    public void Set_like_dislike_all(boolean changed) {
        putBoolean(KEY_LIKE_DISLIKE_ALL, changed);
    }

    public boolean get_like_dislike_second() {
        return pref.getBoolean(KEY_LIKE_DISLIKE_SECOND, false);
    }

    public void Set_like_dislike_second(boolean changed) {
        putBoolean(KEY_LIKE_DISLIKE_SECOND, changed);
    }

    public boolean get_like_dislike_third() {
        return pref.getBoolean(KEY_LIKE_DISLIKE_THIRD, false);
    }

    public void Set_like_dislike_third(boolean changed) {
        putBoolean(KEY_LIKE_DISLIKE_THIRD, changed);
    }

    public boolean get_like_dislike_four() {
        return pref.getBoolean(KEY_LIKE_DISLIKE_FOUR, false);
    }

    public void Set_like_dislike_four(boolean changed) {
        putBoolean(KEY_LIKE_DISLIKE_FOUR, changed);
    }

    public void Set_like_dislike_my(boolean changed) {
        putBoolean(KEY_LIKE_DISLIKE_MY, changed);
    }

    public void Set_like_dislike_search(boolean changed) {
        putBoolean(KEY_LIKE_DISLIKE_SEARCH, changed);
    }

    public boolean getSetStatusComments() {
        return pref.getBoolean(KEY_STATUS_COMMENTS, false);
    }

    public void SetStatusComments(boolean loaded) {
        putBoolean(KEY_STATUS_COMMENTS, loaded);
    }

    public boolean getSetStatuscomplete() {
        return pref.getBoolean(KEY_STATUS_COMPLETE, false);
    }

    public void SetStatuscomplete(boolean loaded) {
        putBoolean(KEY_STATUS_COMPLETE, loaded);
    }

    public boolean getSetStatustraining() {
        return pref.getBoolean(KEY_STATUS_TRAINING, false);
    }

    public void SetStatustraining(boolean loaded) {
        putBoolean(KEY_STATUS_TRAINING, loaded);
    }

    public boolean getStatusAllType() {
        return pref.getBoolean(KEY_STATUS_ALL_TYPE, false);
    }

    public void SetStatusAllType(boolean loaded) {
        putBoolean(KEY_STATUS_ALL_TYPE, loaded);
    }

    public void SetStatusFenteTro(boolean changed) {
        putBoolean(KEY_STATUS_FENTE_TRO, changed);
    }

    public String getLinkVoiceComment() {
        // Returns "" when no voice comment link has been stored.
        return pref.getString(KEY_LINK_VOICE_COMMENT, "");
    }

    public void setLinkVoiceComment(String link) {
        putString(KEY_LINK_VOICE_COMMENT, link);
    }

    public void setIdClassCurrent(String courseUuid) {
        // Stores the course uuid as given, replacing any earlier one.
        putString(KEY_ID_CLASS_CURRENT, courseUuid);
    }
}
