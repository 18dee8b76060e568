/*
 * Application class that runs once at startup: it stores the application context in a static
 * field, installs a crash screen, creates the dependency-injection module and sets a default font
 * for inflated views. It also holds a large set of static helpers that the rest of the app calls
 * directly. These cover name mangling and AES decryption for stored media files, Gson conversion,
 * Jalali and Gregorian date conversion, sorting and filtering of Obj_PushList items by time of
 * day, byte-size formatting, opening PDFs in a separate reader app, and turning push-notification
 * actions into screen launches through IntentMain. Most helpers read the static context, so they
 * only work after onCreate has run. IntentMain and getGitHubComponent also need the instance's
 * sharedPreference, which onCreate fills.
 */
package garvidor.companyapp.training.Component;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.session.MediaSession;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;
import androidx.recyclerview.widget.GridLayoutManager;

import cat.ereza.customactivityoncrash.config.CaocConfig;

import com.google.gson.Gson;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

import ir.huri.jcal.JalaliCalendar;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Type;
import java.net.NetworkInterface;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.sql.DriverManager;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import garvidor.companyapp.training.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.Act_WebView_Click;
import garvidor.companyapp.training.Base_Partion.Category_SIngle.Act_Category_Single;
import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.Act_Course_Single_New;
import garvidor.companyapp.training.Base_Partion.FM.home.FM_HomeActivity;
import garvidor.companyapp.training.Base_Partion.FM.profile.FM_ProfileActivity;
import garvidor.companyapp.training.Base_Partion.Main.Dialog.Dialog_DownloadPdfReader;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Base_Partion.SingleProduct.Activity.Act_ShopProductSingle;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single_Percent.Act_Training_Single_Percent;
import garvidor.companyapp.training.Component.alarm_manager.Obj_PushList;
import garvidor.companyapp.training.Component.sdStorage.ProviderFindFile;
import garvidor.companyapp.training.Component.sms_google_api.helper.AppSignatureHelper;
import garvidor.companyapp.training.Network.ApiClient;
import garvidor.companyapp.training.Network.AppModule;
import garvidor.companyapp.training.Network.ApplicationComponent;
import garvidor.companyapp.training.Network.ApplicationModule;
import garvidor.companyapp.training.Network.DaggerApplicationComponent;
import garvidor.companyapp.training.Network.DaggerNetComponent;
import garvidor.companyapp.training.Network.NetComponent;
import garvidor.companyapp.training.Network.NetModule;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;

/**
 * MultiDexApplication subclass that also installs MultiDex itself in attachBaseContext. The
 * instance fields sharedPreference and mNetComponent only exist on the running application object,
 * so IntentMain and getGitHubComponent must be called on that object rather than on a new Global.
 */
public class Global extends MultiDexApplication {

    /**
     * Event key strings for countdown and download-progress updates; only their values are defined
     * here, so the code that sends and the code that receives must use these same constants.
     */
    public static final String GET_DATA = "get_data";
    public static final String COUNTDOWN = "countdown_string";
    public static final String COUNTDOWN_FINISH = "countdownfinish_string";
    public static final String PLAY_PROGRESS = "player_string";
    public static final String PAUSE_PROGRESS = "pause_string";
    public static final String DELETE_PROGRESS = "delete_string";
    public static final String STATE_PROGRESS = "state_string";
    public static final String FINISH_DOWNLOAD = "finish_download";


    public static final String RULES_URL = "http://privacy.company.example/app";


    // Change type int for devices
    public static final int DIVICE_OS = 0;
    /**
     * Set from getApplicationContext in onCreate. NetworkConnection, getAndroidDeviceId,
     * getProviderFindFile and isPackageInstalled all dereference it, so calling them before
     * onCreate throws NullPointerException.
     */
    public static Context context;
    /**
     * Cache written by getActionBarHeight; it starts at 0 and keeps its last resolved value when a
     * theme lacks the attribute.
     */
    public static int actionBarHeight;
    public static MediaSession mMediaSession;
    public static boolean isplaying = false;
    public static String refreshedToken;


    //********************* Base Url*******************//
    public static String BASE_URL = "http://app.company.example/api/";
    public static String BASE_GARVIDOR = "https://app.company.example/";
    public static final String AGENT_UUID = "";


    //********************* Font Name *****************//
    public static String font = "fonts/yekan_bakh.ttf";


    //********************* Social Media Address*******************//
    public static final String BASE_URL_INSTAGRAM = "http://instagram.com/";
    public static final String BASE_URL_TELEGRAM = "http://telegram.me/";
    public static final String BASE_URL_TELEGRAM_CHANNEL = "https://t.me/";
    public static final String BASE_URL_TWITTER = "https://twitter.com/";
    public static final String BASE_URL_FACEBOOK = "https://facebook.com/";


    //********************* Social Media Package Name*******************//
    public static final String INSTAGRAM_PACKAGE = "com.instagram.android";
    public static final String TELEGRAM_PACKAGE = "org.telegram.messenger";


    //********************* pdf reader Name*******************//
    public static final String PACKAGE_PDFREADER = "com.mpt.pdfreader";
    public static final String PACKAGE_PDFREADER_TYPEFile = "typeFile";
    public static String BASE_GARVIDOR_PDF = "http://panel.company.example/uploads/application/pdfReader_V4.apk";
    /**
     * Lowest versionCode of the external PDF reader that isPackageInstalledCheckVersion accepts; a
     * lower installed version sends the user to Dialog_DownloadPdfReader instead of opening the
     * file.
     */
    public static int BASE_GARVIDOR_PDF_VERSION = 4;
    public static boolean add_user = false;
    /**
     * Created lazily by getProviderFindFile from the static context; read it only through that
     * method.
     */
    private static ProviderFindFile findPathFile;

    //********************* Encryption keys*******************//
    public static String key_file = "YOUR_FILE_KEY";
    public static String key_token = "YOUR_TOKEN_KEY";
    public static String key_file_garvidor = "YOUR_SECOND_FILE_KEY";
    public static String key_token_garvidor = "YOUR_SECOND_TOKEN_KEY";
    /**
     * Shared injection graph; it stays null until something builds it, and getGitHubComponent then
     * returns the cached instance.
     */
    public static ApplicationComponent applicationComponent;
    /**
     * Created in onCreate with this application; getGitHubComponent passes it into the network
     * component, so it must exist first.
     */
    public static AppModule appModule;
    private ClsSharedPreference sharedPreference;
    private NetComponent mNetComponent;

    /**
     * Maps a remote path to the local name a file is stored under: only the last path segment is
     * kept and its base name is reversed while the extension stays. Example: "a/b/lesson1.pdf"
     * gives "lesson1.pdf", then "1nossel.pdf". With no slash, lastIndexOf returns -1, so the whole
     * string is used.
     */
    public static String namefileEncrtput(String fullSrc) {

        String fullSrc2 = "";
        int ind = fullSrc.lastIndexOf("/") + 1;
        fullSrc2 = fullSrc.substring(ind);
        int dotIndex = fullSrc2.lastIndexOf(".");
        // A dot at index 0 (such as ".pdf") or no dot at all leaves the segment unchanged, because
        // there is no base name to reverse.
        if (dotIndex > 0) {
            String firstPart = fullSrc2.substring(0, dotIndex);
            String secondPart = fullSrc2.substring(dotIndex);

            StringBuilder reversedFirstPart = new StringBuilder(firstPart).reverse();
            reversedFirstPart.append(secondPart);
            fullSrc2 = reversedFirstPart.toString();
            return fullSrc2;
        } else {
            return fullSrc2;
        }

    }

    /**
     * Same reversal as namefileEncrtput, but any extension is dropped and ".mp4" is always added.
     * Example: "x/clip.webm" gives "pilc.mp4", and "x/v" gives "v.mp4". For ".hidden" the base is
     * empty, so the result is just ".mp4".
     */
    public static String namefileEncrtput_video(String fullSrc) {

        String fullSrc2 = "";
        int ind = fullSrc.lastIndexOf("/") + 1;
        fullSrc2 = fullSrc.substring(ind);

        String extention = ".mp4";

        String firstPart = fullSrc2.contains(".") ? fullSrc2.substring(0, fullSrc2.lastIndexOf(".")) : fullSrc2;
        StringBuilder reversedFirstPart = new StringBuilder(firstPart).reverse();
        reversedFirstPart.append(extention);
        fullSrc2 = reversedFirstPart.toString();
        return fullSrc2;

    }

    /**
     * True only when an active network exists and reports itself connected; with no active network
     * getActiveNetworkInfo gives null and the result is false.
     */
    public static boolean NetworkConnection() {

        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnected();

        return isConnected;
    }

    public static boolean checkEnvoirmentHide() {
        return getProviderFindFile().checkEnvoirmentHide();
    }

    public static boolean checkNotNeedPermissionStorage() {

        // Android 11 (API level R) and later return true; every older level returns false.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            return true;
        }
        return false;
    }

    /**
     * Deletes only the direct entries of the video cache directory. File.delete fails on a
     * non-empty subdirectory and each result is ignored, so nested content can remain. Nothing
     * happens when the path is not a directory.
     */
    public static void clearCache() {

        File cacheDir = new File(getProviderFindFile().getDirVideoCache());

        if (cacheDir.isDirectory()) {
            String[] children = cacheDir.list();
            for (int i = 0; i < children.length; i++) {
                new File(cacheDir, children[i]).delete();
            }
        }
    }

    public static int converDpToPixel(int dp, Context context) {
        // The float from applyDimension is truncated rather than rounded. Example: 15dp at density
        // 1.5 gives 22.5, stored as 22.
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
        return px;
    }

    /**
     * Because T is erased, the token describes a list of unknown element type, and Gson writes
     * each element using its runtime class.
     */
    public static <T> String convertListObjToString(List<T> obj) {
        Gson gson = new Gson();
        Type type = new com.google.gson.reflect.TypeToken<List<T>>() {
        }.getType();
        String json = gson.toJson(obj, type);
        return json;
    }

    public static String convertObjToString(Object obj) {

        Gson gson = new Gson();
        Type type = new com.google.gson.reflect.TypeToken<Object>() {
        }.getType();
        String json = gson.toJson(obj, type);
        return json;

    }

    /**
     * classOfT must be an array class such as Foo[].class. Arrays.asList returns a fixed-size list
     * backed by that array, so add and remove throw. A null input makes Gson return null, and
     * Arrays.asList then throws.
     */
    public static <T> List<T> convertStringToListOk(String str, Class<T[]> classOfT) {

        Gson gson = new Gson();
        T[] listsRestriction = gson.fromJson(str, classOfT);
        return Arrays.asList(listsRestriction);
    }

    public static <T> T convertStringToObj(String str, Class<T> classOfT) {

        Gson gson = new Gson();
        // The cast to Type only selects the Type overload of fromJson; the result is the same
        // object of classOfT.
        return gson.fromJson(str, (Type) classOfT);
    }

    /**
     * Decrypts a whole file in memory. type is the full Cipher transformation string, the key
     * comes from key_file, and the IV is fixed, so the file must have been encrypted with the same
     * key, IV and transformation. Crypto failures and IOException both give an empty array instead
     * of an exception.
     */
    public static byte[] createByteArrayOfFile(String nameFile, String type) {
        File f = new File(nameFile);
        String message = "Exception while reading file $ioe";
        try {
            // The IV literal is 16 bytes long, which matches the AES block size that CBC-style
            // transformations require.
            IvParameterSpec iv = new IvParameterSpec("0000000000000000".getBytes());
            SecretKeySpec skeySpec = new SecretKeySpec(key_file.getBytes(), "AES");

            // Instantiate the cipher

            Cipher cipher = Cipher.getInstance(type);
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);

            FileInputStream fis = null;
            try {
                fis = new FileInputStream(f);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

            // The buffer is sized to the file length, so the entire encrypted file is held in
            // memory before doFinal.
            byte[] buffer = new byte[(int) f.length()];
            try (BufferedInputStream bis = new BufferedInputStream(fis)) {
                bis.read(buffer, 0, buffer.length);
            }

            // doFinal processes the whole buffer in one call and strips padding as the
            // transformation specifies.
            return cipher.doFinal(buffer);
        } catch (FileNotFoundException e) {
            message = "File not found$e";
        } catch (IOException ioe) {
        } catch (NoSuchAlgorithmException | InvalidKeyException | InvalidAlgorithmParameterException | NoSuchPaddingException | BadPaddingException | IllegalBlockSizeException e) {
            e.printStackTrace();
            return new byte[0];
        }

        // Reached on the I/O failure paths, which write the message through DriverManager's log
        // writer before returning an empty array.
        DriverManager.println(message);
        return new byte[0];
    }

    /**
     * Both times are parsed as "HH:mm" onto the same base day, so only the time of day decides the
     * order. Example: "09:30" against "14:05" is negative. An unparsable time returns 0, so it
     * counts as equal to whatever it is compared with.
     */
    private static int compareTimes(Obj_PushList o1, Obj_PushList o2) {
        DateFormat formatter = new SimpleDateFormat("HH:mm");

        try {
            Date time1 = formatter.parse(o1.getTime());
            Date time2 = formatter.parse(o2.getTime());
            return time1.compareTo(time2);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return 0; // Default case, ideally, this shouldn't be reached
    }

    /**
     * Public wrapper that sortTimeList uses as a method reference.
     */
    public static int compareByTime(Obj_PushList o1, Obj_PushList o2) {
        return compareTimes(o1, o2);
    }

    private static void startLoginFromDialog(Dialog_Custom cdd, Context act, View view1) {

        // The dialog is dismissed before the login screen starts, so it does not stay behind the
        // new activity.
        cdd.dismiss();
        act.startActivity(new Intent(act, Act_Login.class));

    }

    // login Start
    public static void onLoginClicked(Dialog_Custom cdd, Context act, View view1) {
        startLoginFromDialog(cdd, act, view1);
    }

    /**
     * Each item's "HH:mm" time is moved onto today's date and written back into the item with
     * setDateTime. This changes every parsed input item, including ones left out of the result. An
     * item is kept only when that moment is strictly before now. Example: with now at exactly
     * 12:00:00.000, "08:15" is kept and "12:00" is not. Unparsable items are skipped.
     */
    public static List<Obj_PushList> filterTimesBeforeNow(List<Obj_PushList> timeList, Date now) {
        List<Obj_PushList> filteredTimes = new ArrayList<>();
        SimpleDateFormat timeFormatter = new SimpleDateFormat("HH:mm");

        for (Obj_PushList time : timeList) {
            try {
                Date parsedTime = timeFormatter.parse(time.getTime());
                Date current = new Date();
                current = setHourAndMinuteToToday(current, parsedTime);

                time.setDateTime(current);
                if (current.before(now)) {
                    filteredTimes.add(time);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return filteredTimes;
    }

    /**
     * Uses a 24-hour clock with the default locale and time zone, so the result sorts correctly as
     * text.
     */
    public static String formatDateForSQLite(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(date);
    }

    public static int getActionBarHeight(Context context) {

        TypedValue tv = new TypedValue();
        // If the theme does not resolve actionBarSize, the cached actionBarHeight is returned
        // unchanged, which is 0 on the first call.
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
        }
        return actionBarHeight;
    }

    public static String getAndroidDeviceId() {
        // Reads ANDROID_ID through the static context, so it needs onCreate to have run;
        // getDeviceId and getDeviceId2 give the same value through a context the caller passes.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static Context getAppContext() {
        return Global.context;
    }

    /**
     * Returns null when the string does not match "yyyy-MM-dd HH:mm:ss", so callers must check the
     * result before using it.
     */
    public static Date getDateFromString(String dateString) {

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;

        try {
            date = dateFormat.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date;
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getDeviceId2(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The unit is the whole part of log2(size) divided by 10, and the size is then divided by
     * 2^(10·unit). Example: 5,000,000 bytes gives log2 of about 22.3, so unit is 2 and the value
     * is about 4.77, shown as "4.77" followed by the unit-2 label with no space. Zero or negative
     * sizes use unit 0. Labels exist only for units 0 to 3, so larger sizes get an empty label.
     */
    public static String getFileSize(long size) {
        int unit = size > 0 ? (int) ((long) log2(size) / 10) : 0;

        double sizeVal = size / Math.pow(2, unit * 10);

        String unitStr = "";
        switch (unit) {
            case 3:
                unitStr = "گیگابایت";
                break;
            case 2:
                unitStr = "مگابایت";
                break;
            case 1:
                unitStr = "کیلوبایت";
                break;
            case 0:
                unitStr = "بایت";
                break;
        }

        NumberFormat formatter = new DecimalFormat("#.##");

        return formatter.format(sizeVal) + unitStr;
    }

    public static int getFlag() {
        return 0x02000000;
    }

    /**
     * Looks only at the interface named wlan0 and formats each hardware byte as two uppercase hex
     * digits followed by a colon; the last colon is then removed. Example: bytes 0x0A,0x1B give
     * "0A:1B". It returns an empty string when that interface is absent, has no hardware address,
     * or any exception occurs.
     */
    public static String getMacAddr() {
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                if (!nif.getName().equalsIgnoreCase("wlan0")) continue;
                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null) {
                    return "";
                }

                StringBuilder res1 = new StringBuilder();
                for (byte b : macBytes) {
                    res1.append(String.format("%02X:", b));
                }

                if (res1.length() > 0) {
                    res1.deleteCharAt(res1.length() - 1);
                }
                return res1.toString();
            }
        } catch (Exception ex) {
        }
        return "";
    }

    /**
     * Created on the first call using the static context, so that call must come after onCreate;
     * later calls return the same instance.
     */
    public static ProviderFindFile getProviderFindFile() {
        if (Global.findPathFile == null) {
            Global.findPathFile = new ProviderFindFile(context);
        }

        return Global.findPathFile;
    }

    /**
     * context must be an Activity because of the cast, otherwise a ClassCastException is thrown;
     * the width comes from the default display's metrics.
     */
    public static int getSizeScreen(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        return width;
    }

    /**
     * Same Activity requirement as getSizeScreen; the value returned is heightPixels.
     */
    public static int getSizeScreenHeight(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.heightPixels;
        return width;
    }


    /**
     * Converts Jalali year, month and day strings to a Gregorian "yyyy-MM-dd" string.
     * Integer.parseInt throws on non-numeric input. The date is first built as an unpadded "y-m-d"
     * string, and the parse and format round trip adds the leading zeros, so month 3 becomes "03".
     */
    public static String get_milady_date(String year, String month, String day) {
        JalaliCalendar jalaliCalendar = new JalaliCalendar(Integer.parseInt(year), Integer.parseInt(month), Integer.parseInt(day));

        Calendar gregorianCalendar = jalaliCalendar.toGregorian();

        int gregorianYear = gregorianCalendar.get(Calendar.YEAR);
        int gregorianMonth = gregorianCalendar.get(Calendar.MONTH) + 1; // month is zero-indexed, so add 1
        int gregorianDay = gregorianCalendar.get(Calendar.DAY_OF_MONTH);

        Date date = null;
        String gregorianDateString = gregorianYear + "-" + gregorianMonth + "-" + gregorianDay;
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Parsing and formatting share this formatter and zone, so the round trip only normalises
        // padding and does not shift the day.
        TimeZone timeZone = TimeZone.getTimeZone(String.valueOf(Locale.getDefault()));
        dateFormat.setTimeZone(timeZone);
        try {
            date = dateFormat.parse(gregorianDateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateFormat.format(date);
    }

    /**
     * Converts a Gregorian "yyyy-MM-dd" string to Jalali by copying the parsed year, month and day
     * into a GregorianCalendar. The result is "year-month-day" joined with hyphens and without
     * zero padding, and an empty string is returned when parsing fails.
     */
    public static String get_shamsi_date(String date) {
        DateFormat dateFormat;
        Date newDate = null;
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        TimeZone timeZone = TimeZone.getTimeZone(String.valueOf(Locale.getDefault()));
        dateFormat.setTimeZone(timeZone);
        try {
            newDate = dateFormat.parse(date);
            Calendar calendar2 = Calendar.getInstance();
            calendar2.setTime(newDate);
            System.out.println(calendar2.get(Calendar.MONTH) + calendar2.get(Calendar.DAY_OF_MONTH) + calendar2.get(Calendar.YEAR));
            JalaliCalendar c = new JalaliCalendar(new GregorianCalendar(calendar2.get(Calendar.YEAR), calendar2.get(Calendar.MONTH), calendar2.get(Calendar.DAY_OF_MONTH)));
            String shamsi_date = c.getYear() + "-" + c.getMonth() + "-" + c.getDay();
            return shamsi_date;
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Returns epoch milliseconds for midnight of that day in the default time zone, and 0 when the
     * string is not "yyyy-MM-dd".
     */
    public static long get_timestamp_date(String date) {
        DateFormat dateFormat;
        Date newDate = null;
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        try {
            newDate = dateFormat.parse(date);
            //get timestamp
            return newDate.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Picks the largest power of the unit that fits and formats to one decimal place. Example:
     * 1536 bytes with si=false gives exp 1, prefix "K" and "1.5 KB"; with si=true it gives "1.5
     * kB". Values below the unit are printed as whole bytes, and String.format uses the default
     * locale's decimal separator.
     */
    public static String humanReadableByteCount(long bytes, boolean si) {
        int unit = si ? 1000 : 1024;
        if (bytes < unit)
            return bytes + " " + "B";

        int exp = (int) (Math.log(bytes) / Math.log(unit));
        String pre = (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1) + "";

        return String.format("%.1f %sB", bytes / Math.pow(unit, exp), pre);
    }

    /**
     * Same scaling as humanReadableByteCount, but without the trailing "B" and with an "i" added
     * in binary mode. Example: 1536 gives "1.5 Ki" with si=false and "1.5 k" with si=true.
     */
    public static String humanReadableByteCountMg(long bytes, boolean si) {
        int unit = si ? 1000 : 1024;
        if (bytes < unit)
            return bytes + " " + "B";

        int exp = (int) (Math.log(bytes) / Math.log(unit));
        String pre = (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1) + (si ? "" : "i");
        return String.format("%.1f %s", bytes / Math.pow(unit, exp), pre);
    }

    /**
     * Opens the system request screen only when the app is not already exempt from battery
     * optimisation; every exception is printed and swallowed, so a failed launch goes unnoticed by
     * callers.
     */
    public static void ignoreBatteryOptimization(Context context) {

        try {
            Intent intent = new Intent();
            String packageName = context.getPackageName();

            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            if (!pm.isIgnoringBatteryOptimizations(packageName)) {
                intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                intent.setData(Uri.parse("package:" + packageName));
                context.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Presence is found from whether getPackageInfo throws NameNotFoundException, which returns
     * false.
     */
    private static boolean isPackageInstalled(String packagename) {
        PackageManager pm = Global.context.getPackageManager();
        try {
            pm.getPackageInfo(packagename, 0);
            return true;

        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Presence plus a version check: the installed versionCode must be at least
     * BASE_GARVIDOR_PDF_VERSION.
     */
    private static boolean isPackageInstalledCheckVersion(String packagename) {
        PackageManager pm = Global.context.getPackageManager();
        try {
            PackageInfo info = pm.getPackageInfo(packagename, 0);


            return info.versionCode >= Global.BASE_GARVIDOR_PDF_VERSION ? true : false;

        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * log2(0) is negative infinity, which is why getFileSize only calls this for sizes above zero.
     */
    public static double log2(long N) {
        // calculate log2(N) indirectly
        // using log() method

        double result = (Math.log(N) / Math.log(2));

        return result;
    }

    /**
     * Opens a stored PDF in PACKAGE_PDFREADER and has three outcomes. If the reader is missing or
     * older than BASE_GARVIDOR_PDF_VERSION, a toast is shown and Dialog_DownloadPdfReader starts.
     * If the reader is present, the local file is found by its mangled name, and a missing file is
     * only logged. Otherwise the file is shared explicitly to that package with its key so the
     * reader can decrypt it.
     */
    public static void openWithExternalPdfReaderGarvidor(String file_url, Context context) {

        if (isPackageInstalled(PACKAGE_PDFREADER)) {
            if (isPackageInstalledCheckVersion(PACKAGE_PDFREADER)) {
                File file = null;
                // The file is looked up by the same reversed name that namefileEncrtput produces
                // when storing, using type 3 in ProviderFindFile.
                file = Global.getProviderFindFile().getFileByType(namefileEncrtput(file_url), 3);

                if (file.exists()) {
                    // FileProvider throws IllegalArgumentException unless this authority matches a
                    // provider configured for the file's directory.
                    Uri uri = FileProvider.getUriForFile(context, "garvidor.companyapp.sookhtejet.provider", file);
                    Intent send = new Intent(Intent.ACTION_SEND);
                    send.setType("application/pdf");
                    send.putExtra(Intent.EXTRA_STREAM, uri);
                    send.putExtra(Global.PACKAGE_PDFREADER_TYPEFile, "encrypte");
                    send.putExtra("key", Global.key_file);
                    send.setPackage(Global.PACKAGE_PDFREADER);
                    // Without the read grant, the receiving app could not open the content URI.
                    send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                    if (send.resolveActivity(context.getPackageManager()) != null) {
                        context.startActivity(send);
                    } else {
                        // Handle situation where there's no app to handle the intent
                        Log.e("PDF", "No app found to handle PDF intent");
                    }

                } else {
                    Log.e("File Error", "File not found!");
                }
            } else {
                // show dialog download garvidor pdfReader last version

                Toast.makeText(context, "ابتدا پی دی اف خوان نسخه آخر را دانلود نمایید",
                        Toast.LENGTH_SHORT).show();
                context.startActivity(new Intent(context, Dialog_DownloadPdfReader.class));
            }

        } else {
            // show dialog download garvidor pdfReader
            Toast.makeText(context, "ابتدا پی دی اف خوان را دانلود نمایید",
                    Toast.LENGTH_SHORT).show();

            context.startActivity(new Intent(context, Dialog_DownloadPdfReader.class));
        }

    }

    /**
     * Sets the time to midnight in the default time zone and keeps the calendar date.
     */
    public static Date removeHourFromDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        // Set hour, minute, second, and millisecond to zero
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * Posts an analytics event asynchronously and does not wait for the result. It returns early
     * when no API URL is stored, turns a null eventValue into an empty string and a null map into
     * "{}". The map is sent as one JSON string. The response is ignored, network failures are
     * logged, and any exception before the call is printed and swallowed.
     */
    public static void sendUserEvent(Context context, String eventType, String eventTitle, String eventValue, Map<String, String> data11) {
        try {
            String user_uuid = "";
            String user_token = "";
            ClsSharedPreference sharedPreference = new ClsSharedPreference(context);
            if (sharedPreference.getApiUrl() == null) return;
            if (sharedPreference.getApiUrl().equals("")) return;
            user_uuid = sharedPreference.get_uuid();
            user_token = sharedPreference.get_api_token();

            if (eventValue == null) eventValue = "";
            Map<String, String> tempData = data11;
            if (tempData == null) {
                tempData = new HashMap<>();
            }
            Gson gson = new Gson();
            String json = gson.toJson(tempData);

            ApiClient.getClient(sharedPreference.getApiUrl()).create(RetrofitApiInterface.class).storeUserEvent(user_uuid, user_token, eventType, eventTitle, eventValue, json, 0, 60)
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            // Handle successful response if needed
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            Log.e("sendUserEvent", t.toString());
                        }
                    });
        } catch (Exception e) {
            // Handle the exception here
            e.printStackTrace();
        }
    }

    /**
     * Takes the date from today and the hour and minute from time, and zeroes seconds and
     * milliseconds. Example: a today at 17:42:10 with a time of 08:05 gives 08:05:00.000 on that
     * same day.
     */
    public static Date setHourAndMinuteToToday(Date today, Date time) {
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(time);

        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(today);
        calendar2.set(Calendar.HOUR_OF_DAY, calendar1.get(Calendar.HOUR_OF_DAY));
        calendar2.set(Calendar.MINUTE, calendar1.get(Calendar.MINUTE));
        calendar2.set(Calendar.SECOND, 0);
        calendar2.set(Calendar.MILLISECOND, 0);

        return calendar2.getTime();
    }

    /**
     * Confirmation dialog: OK dismisses it and starts Act_Login through onLoginClicked, and Cancel
     * only dismisses it.
     */
    public static void showdialogin(Context context) {
        final Dialog_Custom cdd = new Dialog_Custom(context);
        cdd.init(view -> onLoginClicked(cdd, context, view), view ->
                cdd.dismiss());

        cdd.setTitle("حساب کاربری");
        cdd.setMessag("برای استفاده ابتدا وارد حساب کاربری شوید");
        cdd.setOkText("بلی ادامه می دهم");
        cdd.setCancelText("بیخیال");
        cdd.show();
    }

    /**
     * Sorts the list in place, ascending by "HH:mm" time of day.
     */
    public static void sortTimeList(List<Obj_PushList> timeList) {
        Collections.sort(timeList, Global::compareByTime);
    }

    /**
     * Turns a push-notification payload into a screen launch. type 0 sends on to action codes:
     * action 0 picks a single screen by kind, 1 to 3 open external links, 4 to 6 open in-app
     * viewers, and 80 and 81 need login. type 1 plays a video. Unknown kinds, actions or types do
     * nothing. The instance sharedPreference is used, so this must run on the application object
     * after onCreate.
     */
    public void IntentMain(Context context, int type, int action, String kind, String uuid, String actionData) {
        Intent intent = null;
        Intent intent2 = null;
        Log.i("pushTest", "IntentMain: 1");
        if (type == 0) {
            Log.i("pushTest", "IntentMain: 2");
            if (action == 0) {
                Log.i("pushTest", "IntentMain: 3");
                if (kind.equals("category")) {
                    intent = new Intent(context, Act_Category_Single.class);
                    intent.putExtra("product_uuid", uuid);
                    context.startActivity(intent);
                    Log.i("pushTest", "IntentMain: category");
                } else if (kind.equals("training")) {
                    Log.i("pushTest", "IntentMain: training");
                    // The training screen variant depends on the stored percent flag; both
                    // variants get the same product_uuid extra.
                    if (sharedPreference.get_Percent_Active()) {
                        intent = new Intent(context, Act_Training_Single_Percent.class);
                    } else {

                        intent = new Intent(context, Act_Training_Single.class);
                    }
                    intent.putExtra("product_uuid", uuid);
                    context.startActivity(intent);
                    Log.i("pushTest", "IntentMain: training 1");
                } else if (kind.equals("course")) {
                    intent = new Intent(context, Act_Course_Single_New.class);
                    intent.putExtra("product_uuid", uuid);
                    context.startActivity(intent);
                    Log.i("pushTest", "IntentMain: course ");
                }
            } else {
                if (action == 1) {

                    String urlText = String.valueOf(uuid);
                    String url = !urlText.startsWith("www.") && !urlText.startsWith("http://") && !urlText.startsWith("https://") ? "www." + urlText : urlText;
                    if (!url.startsWith("http://") && !url.startsWith("https://")) {
                        url = "http://" + url;
                    }
                    intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    // Actions 1 to 3 cast context to Activity for the transition animation, so
                    // these actions need an Activity context.
                    context.startActivity(intent);
                    ((Activity) context).overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);

                } else if (action == 2) {
                    // Tries the profile inside the app named by INSTAGRAM_PACKAGE; if that app is
                    // missing, ActivityNotFoundException sends the same user to the plain web
                    // address without "_u/".
                    Uri uri = Uri.parse(Global.BASE_URL_INSTAGRAM + "_u/" + uuid);
                    Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);

                    likeIng.setPackage(Global.INSTAGRAM_PACKAGE);

                    try {
                        context.startActivity(likeIng);
                        ((Activity) context).overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
                    } catch (ActivityNotFoundException e) {
                        context.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse(Global.BASE_URL_INSTAGRAM + uuid)));
                        ((Activity) context).overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
                    }
                } else {
                    if (action == 3) {
                        String urlText = String.valueOf(uuid);
                        Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri
                                .parse(Global.BASE_URL_TELEGRAM + urlText));
                        // Pinning the package makes the launch fail when that app is absent, which
                        // the catch below turns into an unpinned view of the same link.
                        myIntent.setPackage("org.telegram.messenger");
                        try {
                            context.startActivity(myIntent);
                        } catch (ActivityNotFoundException e) {
                            // Telegram app is missing: open the link in any viewer
                            Intent myIntent2 = new Intent(Intent.ACTION_VIEW, Uri
                                    .parse(Global.BASE_URL_TELEGRAM + urlText));
                            context.startActivity(myIntent2);
                        }
                        ((Activity) context).overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
                    } else {
                        if (action == 4) {
                            // The image viewer takes a list, so the single URL from actionData is
                            // wrapped in a one-item list with count 1.
                            ArrayList<String> strings = new ArrayList<>();
                            strings.add(actionData);
                            Intent startIntent = new Intent(context, Act_ShowPic_adpter.class);
                            startIntent.putExtra("img_count", 1);
                            startIntent.putExtra("img_position", 1);
                            startIntent.putStringArrayListExtra("img_url", strings);
                            context.startActivity(startIntent);
                        } else if (action == 5) {
                            intent = new Intent(context, Act_ShopProductSingle.class);
                            intent.putExtra("product_uuid", uuid);
                            context.startActivity(intent);
                        } else if (action == 6) {
                            intent2 = new Intent(context, Act_WebView_Click.class);
                            intent2.putExtra("action_uuid", uuid);
                            context.startActivity(intent2);
                        } else {
                            // Actions 80 and 81 show the login dialog and stop when the user is
                            // not logged in.
                            if (action == 80) {
                                if (!sharedPreference.isLoggedIn()) {
                                    showdialogin(context);
                                    return;
                                }
                                intent2 = new Intent(context, FM_HomeActivity.class);
                                context.startActivity(intent2);
                            } else if (action == 81) {
                                if (!sharedPreference.isLoggedIn()) {
                                    showdialogin(context);
                                    return;
                                }
                                intent2 = new Intent(context, FM_ProfileActivity.class);
                                context.startActivity(intent2);
                            }

                        }
                    }
                }
            }
        } else if (type == 1) {
            // The video address is the stored file base URL joined directly to actionData, so any
            // separator must already be in one of the two parts.
            String url = sharedPreference.get_file_url() + actionData;
            intent2 = new Intent(context, Act_VideoPlayer.class);
            intent2.putExtra("file_name", url);
            intent2.putExtra("type", 1);
            context.startActivity(intent2);


        }
    }

    /**
     * MultiDex is installed right after the base context is attached, before onCreate, so classes
     * in secondary dex files can load before anything else uses them.
     */
    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    /**
     * Builds the injection graph lazily, using appModule and the stored API URL, both of which
     * come from onCreate. The URL is read only when the graph is built, so a later change to the
     * stored URL has no effect until applicationComponent is cleared.
     */
    public ApplicationComponent getGitHubComponent() {
        if (Global.applicationComponent == null) {
            // Splash builds it; a screen opened without Splash (a notification tap, a restored
            // process) builds it here from the stored API URL.
            mNetComponent = DaggerNetComponent.builder().appModule(appModule)
                    .netModule(new NetModule(sharedPreference.getApiUrl())).build();
            Global.applicationComponent = DaggerApplicationComponent.builder()
                    .netComponent(mNetComponent).applicationModule(new ApplicationModule()).build();
        }
        return Global.applicationComponent;
    }

    /**
     * Order matters here: the static context is set first because AppSignatureHelper and
     * ClsSharedPreference take it, and appModule must exist before anything calls
     * getGitHubComponent.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        Global.context = getApplicationContext();

        AppSignatureHelper appSignatureHelper = new AppSignatureHelper(context);


        //Get Application Signature
        appSignatureHelper.getAppSignatures();


        this.sharedPreference = new ClsSharedPreference(Global.context);

        // The crash screen shows error details and a restart button and tracks activities; a
        // second crash within 3000 ms of the previous one is not shown on that screen again.
        CaocConfig.Builder.create()
                .backgroundMode(1)
                .enabled(true)
                .showErrorDetails(true)
                .showRestartButton(true)
                .logErrorOnRestart(false)
                .trackActivities(true)
                .minTimeBetweenCrashesMs(3000)
                .errorDrawable(R.drawable.ic_launcher)
                .apply();

        //*******************Inject**********************//
        appModule = new AppModule(this);


        // Inflated views that set no fontPath attribute get this default font through the
        // Calligraphy interceptor.
        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(
                        new CalligraphyConfig.Builder()
                                .setDefaultFontPath("fonts/IRANSANS_BOLD.TTF")
                                .setFontAttrId(io.github.inflationx.calligraphy3.R.attr.fontPath)
                                .build()))
                .build());
    }

    /**
     * A compile-time constant, so code branches on DEVELOPER_MODE are fixed when the app is built.
     */
    public static class Config {
        public static final boolean DEVELOPER_MODE = false;
    }

    /**
     * Grid layout manager whose isLayoutRTL always returns true, so spans fill from the right
     * whatever layout direction the RecyclerView has. The four-argument constructor is the
     * signature RecyclerView uses when a layout manager is named in XML.
     */
    public static class RtlGridLayoutManager extends GridLayoutManager {
        public RtlGridLayoutManager(Context context, int spanCount) {
            super(context, spanCount);

        }

        public RtlGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
            super(context, spanCount, orientation, reverseLayout);

        }

        public RtlGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);

        }

        // Always lays out right to left
        @Override
        public final boolean isLayoutRTL() {
            return true;
        }
    }
}
