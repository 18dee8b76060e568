package garvidor.companyapp.training;

public final class BuildConfig {

    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.example.companyapp";
    public static final String APPNAME = "sampleapp";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 60;
    public static final String VERSION_NAME = "1.7.3";

    public static final String BASE_URL_API = "https://app.example/api/";
    public static final String APP_UUID = "YOUR_APP_UUID";
    public static final String folder_name = "sjapp";
    public static final String key_file = "YOUR_FILE_KEY";
    public static final String key_token = "YOUR_TOKEN_KEY";
    public static final String old_folder_name = ".sjapp";

    public static final String pdf_link = "http://panel.example/uploads/application/pdfReader_V4.apk";
    public static final int pdf_version = 4;
}
