package garvidor.companyapp.training.Data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.Base_Partion.Channel.Model.Ser_Single_Channel;
import garvidor.companyapp.training.Base_Partion.Fav_File.Model.Obj_FenteTro;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Story;
import garvidor.companyapp.training.Base_Partion.Training.Model.Obj_ViewFile;
import garvidor.companyapp.training.Component.alarm_manager.Obj_PushList;

/**
 * The app's local SQLite database. Tables:
 * <ul>
 * <li>files: downloaded (or queued) files of each user, with their course and training;</li>
 * <li>view_file: viewing progress per user and file, waiting to be uploaded;</li>
 * <li>fav_file: the user's notes on points of files;</li>
 * <li>story: the home-page stories with their watched flag;</li>
 * <li>channel: the channels seen, with the time of their last message;</li>
 * <li>push_list: the daily reminder times of each user.</li>
 * </ul>
 * Callers open() before and close() after each use. Every value goes to SQLite as a bound
 * parameter.
 */
public class DbAdapter {

    private static final String DATABASE_NAME = "training.db";
    private static final int DATABASE_VERSION = 1;

    public static final String TABLE_FILES = "files";
    public static final String TABLE_VIEW_FILE = "view_file";
    public static final String TABLE_FAV_FILE = "fav_file";
    public static final String TABLE_STORY = "story";
    public static final String TABLE_CHANNEL = "channel";
    public static final String TABLE_PUSH_LIST = "push_list";

    private static final List<String> TABLES = Arrays.asList(
            TABLE_FILES, TABLE_VIEW_FILE, TABLE_FAV_FILE, TABLE_STORY, TABLE_CHANNEL, TABLE_PUSH_LIST);

    /** File status "done": only these rows are listed as offline files. */
    private static final int STATUS_DOWNLOADED = 2;

    private static final String CREATE_FILES = "CREATE TABLE " + TABLE_FILES + " ("
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "id TEXT, "
            + "token TEXT, "
            + "name TEXT, "
            + "status INTEGER NOT NULL DEFAULT 0, "
            + "img TEXT, "
            + "name_course TEXT, "
            + "name_train TEXT, "
            + "id_course TEXT, "
            + "id_train TEXT, "
            + "img_train TEXT, "
            + "course_img TEXT, "
            + "size TEXT, "
            + "time TEXT, "
            + "type INTEGER NOT NULL DEFAULT 0, "
            + "sort INTEGER NOT NULL DEFAULT 0, "
            + "user_id TEXT, "
            + "description TEXT, "
            + "is_free INTEGER NOT NULL DEFAULT 0)";

    private static final String CREATE_VIEW_FILE = "CREATE TABLE " + TABLE_VIEW_FILE + " ("
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "id_file TEXT, "
            + "id_user TEXT, "
            + "count_view INTEGER NOT NULL DEFAULT 0, "
            + "source TEXT, "
            + "time TEXT, "
            + "type_file TEXT, "
            + "count_complete TEXT, "
            + "percent_watch TEXT, "
            + "array_watch_time TEXT, "
            + "is_send TEXT)";

    private static final String CREATE_FAV_FILE = "CREATE TABLE " + TABLE_FAV_FILE + " ("
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "id_user TEXT, "
            + "title TEXT, "
            + "content TEXT, "
            + "file_img TEXT, "
            + "id_file TEXT, "
            + "time TEXT, "
            + "final_time TEXT, "
            + "token TEXT, "
            + "name_file TEXT, "
            + "type INTEGER NOT NULL DEFAULT 0, "
            + "name_course TEXT, "
            + "id_course TEXT, "
            + "name_train TEXT, "
            + "id_train TEXT, "
            + "date TEXT, "
            + "status INTEGER NOT NULL DEFAULT 0, "
            + "train_img TEXT, "
            + "course_img TEXT)";

    /** data holds the whole story as Gson JSON; is_watch is kept apart so it can be queried. */
    private static final String CREATE_STORY = "CREATE TABLE " + TABLE_STORY + " ("
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "uuid TEXT, "
            + "is_watch INTEGER NOT NULL DEFAULT 0, "
            + "data TEXT)";

    /** data holds the whole channel as Gson JSON. */
    private static final String CREATE_CHANNEL = "CREATE TABLE " + TABLE_CHANNEL + " ("
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "uuid TEXT UNIQUE, "
            + "data TEXT)";

    /** id is the reminder's own id, which is also its alarm's request code. */
    private static final String CREATE_PUSH_LIST = "CREATE TABLE " + TABLE_PUSH_LIST + " ("
            + "id INTEGER PRIMARY KEY, "
            + "uuid_user TEXT, "
            + "time TEXT, "
            + "title TEXT, "
            + "description TEXT)";

    private final DatabaseHelper dbHelper;
    private final Gson gson = new Gson();
    private SQLiteDatabase db;

    private static class DatabaseHelper extends SQLiteOpenHelper {

        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(CREATE_FILES);
            db.execSQL(CREATE_VIEW_FILE);
            db.execSQL(CREATE_FAV_FILE);
            db.execSQL(CREATE_STORY);
            db.execSQL(CREATE_CHANNEL);
            db.execSQL(CREATE_PUSH_LIST);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            for (String table : TABLES) {
                db.execSQL("DROP TABLE IF EXISTS " + table);
            }
            onCreate(db);
        }
    }

    public DbAdapter(Context context) {
        dbHelper = new DatabaseHelper(context.getApplicationContext());
    }

    /** Creates the database file and its tables if they do not exist yet. */
    public void createDatabase() {
        dbHelper.getWritableDatabase();
        dbHelper.close();
    }

    public DbAdapter open() {
        db = dbHelper.getWritableDatabase();
        return this;
    }

    public void close() {
        dbHelper.close();
    }

    /** Empties one of the tables: files, view_file, fav_file, story, channel or push_list. */
    public void DELETE_ALL_DATA_TABLE(String table) {
        db.delete(table, null, null);
    }

    // ---------------------------------------------------------------- files

    public void INSERT_Files(Obj_File file) {
        ContentValues values = new ContentValues();
        values.put("id", file.getId());
        values.put("token", file.getToken());
        values.put("name", file.getName());
        values.put("status", file.getStatus());
        values.put("img", file.getImg());
        values.put("name_course", file.getName_course());
        values.put("name_train", file.getName_train());
        values.put("id_course", file.getId_course());
        values.put("id_train", file.getId_train());
        values.put("img_train", file.getImg_train());
        values.put("course_img", file.getCourse_img());
        values.put("size", file.getSize());
        values.put("time", file.getTime());
        values.put("type", file.getType());
        values.put("sort", file.getSort());
        values.put("user_id", file.getUser_id());
        values.put("description", file.getDescription());
        values.put("is_free", file.getIs_free());
        db.insert(TABLE_FILES, null, values);
    }

    /** The row number of the file stored under this token, or 0 when there is none. */
    public int getIdFileMediaByLink(String token) {
        Cursor cursor = db.query(TABLE_FILES, new String[]{"_id"}, "token = ?", new String[]{token},
                null, null, "_id", "1");
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    public void UPDATE_STATUS_DOWNLOAD(String token, int status) {
        ContentValues values = new ContentValues();
        values.put("status", status);
        db.update(TABLE_FILES, values, "token = ?", new String[]{token});
    }

    /** Deletes the rows of the file with this uuid. */
    public void DELETE_BYID_File(String fileUuid) {
        db.delete(TABLE_FILES, "id = ?", new String[]{fileUuid});
    }

    /** Every stored file of a course, whatever its status, in the course's order. */
    public List<Obj_File> SELECT_LISTMEDIA(String courseUuid) {
        return selectFiles("id_course = ?", new String[]{courseUuid});
    }

    /** The user's downloaded files of a course, in the course's order. */
    public List<Obj_File> SELECT_LISTFile(String courseUuid, String userUuid) {
        return selectFiles("id_course = ? AND user_id = ? AND status = ?",
                new String[]{courseUuid, userUuid, String.valueOf(STATUS_DOWNLOADED)});
    }

    /** The user's downloaded files of one type (0 image, 1 video, 2 audio, 3 PDF) of a course. */
    public List<Obj_File> SELECT_LISTFile_Type(String courseUuid, int type, String userUuid) {
        return selectFiles("id_course = ? AND type = ? AND user_id = ? AND status = ?",
                new String[]{courseUuid, String.valueOf(type), userUuid, String.valueOf(STATUS_DOWNLOADED)});
    }

    /**
     * The user's files that are not downloaded yet (queued 0, stopped 1, downloading 3): the
     * download list and the download service read their queue from here.
     */
    public List<Obj_File> SELECT_LISTDownload(String userUuid) {
        return selectFiles("user_id = ? AND status != ?",
                new String[]{userUuid, String.valueOf(STATUS_DOWNLOADED)});
    }

    private List<Obj_File> selectFiles(String selection, String[] selectionArgs) {
        List<Obj_File> list = new ArrayList<>();
        Cursor cursor = db.query(TABLE_FILES, null, selection, selectionArgs, null, null, "sort, _id");
        try {
            while (cursor.moveToNext()) {
                Obj_File file = new Obj_File();
                file.setId(getString(cursor, "id"));
                file.setToken(getString(cursor, "token"));
                file.setName(getString(cursor, "name"));
                file.setStatus(getInt(cursor, "status"));
                file.setImg(getString(cursor, "img"));
                file.setName_course(getString(cursor, "name_course"));
                file.setName_train(getString(cursor, "name_train"));
                file.setId_course(getString(cursor, "id_course"));
                file.setId_train(getString(cursor, "id_train"));
                file.setImg_train(getString(cursor, "img_train"));
                file.setCourse_img(getString(cursor, "course_img"));
                file.setSize(getString(cursor, "size"));
                file.setTime(getString(cursor, "time"));
                file.setType(getInt(cursor, "type"));
                file.setSort(getInt(cursor, "sort"));
                file.setUser_id(getString(cursor, "user_id"));
                file.setDescription(getString(cursor, "description"));
                file.setIs_free(getInt(cursor, "is_free"));
                list.add(file);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * The trainings the user has downloaded files of, latest download first: uuid, title and
     * image of the training, and count = its number of downloaded files.
     */
    public List<Obj_Data> SELECT_LISTTrain(String userUuid) {
        return selectGroups(TABLE_FILES, "id_train", "name_train", "img_train",
                "user_id = ? AND status = ?",
                new String[]{userUuid, String.valueOf(STATUS_DOWNLOADED)});
    }

    /**
     * The courses of a training the user has downloaded files of, latest download first: uuid,
     * title and image of the course, and count = its number of downloaded files.
     */
    public List<Obj_Data> SELECT_LISTCourse(String trainUuid, String userUuid) {
        return selectGroups(TABLE_FILES, "id_course", "name_course", "course_img",
                "id_train = ? AND user_id = ? AND status = ?",
                new String[]{trainUuid, userUuid, String.valueOf(STATUS_DOWNLOADED)});
    }

    /**
     * One Obj_Data per distinct value of idColumn among the matching rows of table. With MAX(_id) in the
     * query, SQLite takes the title and image from the group's latest row.
     */
    private List<Obj_Data> selectGroups(String table, String idColumn, String titleColumn, String imageColumn,
                                        String selection, String[] selectionArgs) {
        List<Obj_Data> list = new ArrayList<>();
        Cursor cursor = db.query(table,
                new String[]{idColumn, titleColumn, imageColumn, "COUNT(*)", "MAX(_id)"},
                selection, selectionArgs, idColumn, null, "MAX(_id) DESC");
        try {
            while (cursor.moveToNext()) {
                Obj_Data data = new Obj_Data();
                data.setUuid(cursor.getString(0));
                data.setTitle(cursor.getString(1));
                data.setImagePath(cursor.getString(2));
                data.setCount(cursor.getInt(3));
                list.add(data);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    // ---------------------------------------------------------------- view_file

    public void INSERT_ViewFile(Obj_ViewFile viewFile) {
        ContentValues values = new ContentValues();
        values.put("id_file", viewFile.getId_file());
        values.put("id_user", viewFile.getId_user());
        values.put("count_view", viewFile.getCount_view());
        values.put("source", viewFile.getSource());
        values.put("time", viewFile.getTime());
        values.put("type_file", viewFile.getType_file());
        values.put("count_complete", viewFile.getCount_complete());
        values.put("percent_watch", viewFile.getPercent_watch());
        values.put("array_watch_time", viewFile.getArrayWatchTime());
        values.put("is_send", viewFile.getIsSend());
        db.insert(TABLE_VIEW_FILE, null, values);
    }

    /**
     * The user's progress on a file. Never null: when there is no row, an empty Obj_ViewFile
     * whose getId_file() is null.
     */
    public Obj_ViewFile SELECT_ViewFile(String userUuid, String fileUuid) {
        List<Obj_ViewFile> list = selectViewFiles("id_user = ? AND id_file = ?",
                new String[]{userUuid, fileUuid}, "1");
        return list.isEmpty() ? new Obj_ViewFile() : list.get(0);
    }

    /** The rows whose send flag is isSend ("0": not uploaded yet, "1": uploaded). */
    public List<Obj_ViewFile> SELECT_ViewFile_BySend(String isSend) {
        return selectViewFiles("is_send = ?", new String[]{isSend}, null);
    }

    /** Sets the completion counter, the send flag and the percent of the user's row for a file. */
    public void UPDATE_Count_ViewFile(String userUuid, String fileUuid, String countComplete,
                                      String isSend, String percentWatch) {
        ContentValues values = new ContentValues();
        values.put("count_complete", countComplete);
        values.put("is_send", isSend);
        values.put("percent_watch", percentWatch);
        db.update(TABLE_VIEW_FILE, values, "id_user = ? AND id_file = ?", new String[]{userUuid, fileUuid});
    }

    /** Deletes the progress rows of the file with this uuid. */
    public void DELETE_BYID_ViewFile(String fileUuid) {
        db.delete(TABLE_VIEW_FILE, "id_file = ?", new String[]{fileUuid});
    }

    private List<Obj_ViewFile> selectViewFiles(String selection, String[] selectionArgs, String limit) {
        List<Obj_ViewFile> list = new ArrayList<>();
        Cursor cursor = db.query(TABLE_VIEW_FILE, null, selection, selectionArgs, null, null, "_id", limit);
        try {
            while (cursor.moveToNext()) {
                Obj_ViewFile viewFile = new Obj_ViewFile();
                viewFile.setId_file(getString(cursor, "id_file"));
                viewFile.setId_user(getString(cursor, "id_user"));
                viewFile.setCount_view(getInt(cursor, "count_view"));
                viewFile.setSource(getString(cursor, "source"));
                viewFile.setTime(getString(cursor, "time"));
                viewFile.setType_file(getString(cursor, "type_file"));
                viewFile.setCount_complete(getString(cursor, "count_complete"));
                viewFile.setPercent_watch(getString(cursor, "percent_watch"));
                viewFile.setArrayWatchTime(getString(cursor, "array_watch_time"));
                viewFile.setIsSend(getString(cursor, "is_send"));
                list.add(viewFile);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    // ---------------------------------------------------------------- fav_file

    public void INSERT_FenteTro(Obj_FenteTro fenteTro) {
        ContentValues values = new ContentValues();
        values.put("id_user", fenteTro.getId_user());
        values.put("title", fenteTro.getTitle());
        values.put("content", fenteTro.getContent());
        values.put("file_img", fenteTro.getFile_img());
        values.put("id_file", fenteTro.getId_file());
        values.put("time", fenteTro.getTime());
        values.put("final_time", fenteTro.getFinal_time());
        values.put("token", fenteTro.getToken());
        values.put("name_file", fenteTro.getName_file());
        values.put("type", fenteTro.getType());
        values.put("name_course", fenteTro.getName_course());
        values.put("id_course", fenteTro.getId_course());
        values.put("name_train", fenteTro.getName_train());
        values.put("id_train", fenteTro.getId_train());
        values.put("date", fenteTro.getDate());
        values.put("status", fenteTro.getStatus());
        values.put("train_img", fenteTro.getTrain_img());
        values.put("course_img", fenteTro.getCourse_img());
        db.insert(TABLE_FAV_FILE, null, values);
    }

    /**
     * The trainings the user has bookmarked files of, latest first: uuid, title and image of the
     * training, and count = its number of bookmarks.
     */
    public List<Obj_Data> SELECT_LISTFenteTro_Train(String userUuid) {
        return selectGroups(TABLE_FAV_FILE, "id_train", "name_train", "train_img", "id_user = ?", new String[]{userUuid});
    }

    /** The courses of a training the user has bookmarked files of, as SELECT_LISTFenteTro_Train. */
    public List<Obj_Data> SELECT_LISTFenteTro_Course(String trainUuid, String userUuid) {
        return selectGroups(TABLE_FAV_FILE, "id_course", "name_course", "course_img", "id_train = ? AND id_user = ?",
                new String[]{trainUuid, userUuid});
    }

    /** The user's bookmarks in the files of a course, latest first. */
    public List<Obj_FenteTro> SELECT_LISTFenteTro_File(String courseUuid, String userUuid) {
        List<Obj_FenteTro> list = new ArrayList<>();
        Cursor cursor = db.query(TABLE_FAV_FILE, null, "id_course = ? AND id_user = ?",
                new String[]{courseUuid, userUuid}, null, null, "_id DESC");
        try {
            while (cursor.moveToNext()) {
                Obj_FenteTro fenteTro = new Obj_FenteTro();
                fenteTro.setId_user(getString(cursor, "id_user"));
                fenteTro.setTitle(getString(cursor, "title"));
                fenteTro.setContent(getString(cursor, "content"));
                fenteTro.setFile_img(getString(cursor, "file_img"));
                fenteTro.setId_file(getString(cursor, "id_file"));
                fenteTro.setTime(getString(cursor, "time"));
                fenteTro.setFinal_time(getString(cursor, "final_time"));
                fenteTro.setToken(getString(cursor, "token"));
                fenteTro.setName_file(getString(cursor, "name_file"));
                fenteTro.setType(getInt(cursor, "type"));
                fenteTro.setName_course(getString(cursor, "name_course"));
                fenteTro.setId_course(getString(cursor, "id_course"));
                fenteTro.setName_train(getString(cursor, "name_train"));
                fenteTro.setId_train(getString(cursor, "id_train"));
                fenteTro.setDate(getString(cursor, "date"));
                fenteTro.setStatus(getInt(cursor, "status"));
                fenteTro.setTrain_img(getString(cursor, "train_img"));
                fenteTro.setCourse_img(getString(cursor, "course_img"));
                list.add(fenteTro);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    // ---------------------------------------------------------------- story

    public void INSERT_Story(Obj_Story story) {
        ContentValues values = new ContentValues();
        values.put("uuid", story.getUuid());
        values.put("is_watch", story.getIs_watch());
        values.put("data", gson.toJson(story));
        db.insert(TABLE_STORY, null, values);
    }

    /** Every stored story, in the order stored. */
    public List<Obj_Story> SELECT_List_Story() {
        return selectStories(null, null);
    }

    /** The stories not marked watched (is_watch other than 1), in the order stored. */
    public List<Obj_Story> SELECT_List_Story_not_watch() {
        return selectStories("is_watch <> ?", new String[]{"1"});
    }

    private List<Obj_Story> selectStories(String selection, String[] selectionArgs) {
        List<Obj_Story> list = new ArrayList<>();
        Cursor cursor = db.query(TABLE_STORY, new String[]{"is_watch", "data"}, selection, selectionArgs,
                null, null, "_id");
        try {
            while (cursor.moveToNext()) {
                Obj_Story story = gson.fromJson(cursor.getString(1), Obj_Story.class);
                story.setIs_watch(cursor.getInt(0));
                list.add(story);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    // ---------------------------------------------------------------- channel

    /** Every stored channel, in the order stored. */
    public List<Ser_Single_Channel> SELECT_List_CHANNEL() {
        List<Ser_Single_Channel> list = new ArrayList<>();
        Cursor cursor = db.query(TABLE_CHANNEL, new String[]{"data"}, null, null, null, null, "_id");
        try {
            while (cursor.moveToNext()) {
                list.add(gson.fromJson(cursor.getString(0), Ser_Single_Channel.class));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    // ---------------------------------------------------------------- push_list

    /** Stores a reminder, replacing the one with the same id. */
    public void INSERT_OR_UPDATE_Push_item(Obj_PushList push) {
        ContentValues values = new ContentValues();
        values.put("id", push.getId());
        values.put("uuid_user", push.getUuid_user());
        values.put("time", push.getTime());
        values.put("title", push.getTitle());
        values.put("description", push.getDescription());
        db.insertWithOnConflict(TABLE_PUSH_LIST, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** The user's reminders, earliest time of day first. */
    public List<Obj_PushList> SELECT_PUSH_LIST(String userUuid) {
        return selectPushes("uuid_user = ?", new String[]{userUuid}, null);
    }

    /** The user's reminder with this id, or null when there is none. */
    public Obj_PushList SELECT_PUSH_USER(int id, String userUuid) {
        List<Obj_PushList> list = selectPushes("id = ? AND uuid_user = ?",
                new String[]{String.valueOf(id), userUuid}, "1");
        return list.isEmpty() ? null : list.get(0);
    }

    /** Deletes the reminders of every user. */
    public void DELETE_PUSH_LISTAll() {
        db.delete(TABLE_PUSH_LIST, null, null);
    }

    private List<Obj_PushList> selectPushes(String selection, String[] selectionArgs, String limit) {
        List<Obj_PushList> list = new ArrayList<>();
        Cursor cursor = db.query(TABLE_PUSH_LIST, null, selection, selectionArgs, null, null, "time, id", limit);
        try {
            while (cursor.moveToNext()) {
                Obj_PushList push = new Obj_PushList();
                push.setId(getInt(cursor, "id"));
                push.setUuid_user(getString(cursor, "uuid_user"));
                push.setTime(getString(cursor, "time"));
                push.setTitle(getString(cursor, "title"));
                push.setDescription(getString(cursor, "description"));
                list.add(push);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    // ---------------------------------------------------------------- cursor helpers

    private static String getString(Cursor cursor, String column) {
        return cursor.getString(cursor.getColumnIndexOrThrow(column));
    }

    private static int getInt(Cursor cursor, String column) {
        return cursor.getInt(cursor.getColumnIndexOrThrow(column));
    }
}
