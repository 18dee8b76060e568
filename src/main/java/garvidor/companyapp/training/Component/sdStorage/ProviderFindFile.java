package garvidor.companyapp.training.Component.sdStorage;

import android.content.Context;
import android.os.Environment;

import java.io.File;

import garvidor.companyapp.training.BuildConfig;

/**
 * Where the app keeps its files. Downloads live in BuildConfig.folder_name under the app's external
 * files dir (its internal files dir when there is none), one folder per file type: 0 image,
 * 1 video, 2 audio, 3 PDF (other types get a folder named by their number). Older versions kept
 * them in the hidden folder BuildConfig.old_folder_name on shared storage; files found only there
 * are still used, which needs the storage permission.
 */
public class ProviderFindFile {

    private static final String[] TYPE_FOLDERS = {"image", "video", "audio", "pdf"};

    private final Context context;

    public ProviderFindFile(Context context) {
        this.context = context;
    }

    /**
     * The file for the stored name and type. It is the file in the app's folder for the type
     * (created if missing), unless only the old shared-storage folder holds it.
     */
    public File getFileByType(String name, int type) {
        File dir = new File(getLocalDirFiles(), typeFolder(type));
        dir.mkdirs();
        File file = new File(dir, name);
        if (!file.exists()) {
            File oldFile = new File(new File(getSdDirFiles(), typeFolder(type)), name);
            if (oldFile.exists()) {
                return oldFile;
            }
        }
        return file;
    }

    /** Folder of the decrypted copies that are played, in the cache. */
    public String getDirVideoCache() {
        File cache = context.getExternalCacheDir();
        if (cache == null) {
            cache = context.getCacheDir();
        }
        return new File(cache, "video").getPath();
    }

    /** The PDF (type 3) folder, where the decrypted namePdfFile.pdf is written for reading. */
    public String getLocalDirFilePdf() {
        File dir = new File(getLocalDirFiles(), typeFolder(3));
        dir.mkdirs();
        return dir.getPath();
    }

    /** The app's folder holding every downloaded file. */
    public String getLocalDirFiles() {
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        return new File(root, BuildConfig.folder_name).getPath();
    }

    /** The old hidden folder on shared storage. */
    public String getSdDirFiles() {
        return new File(Environment.getExternalStorageDirectory(), BuildConfig.old_folder_name).getPath();
    }

    /** Folder for downloaded installers (the app update and the PDF reader). */
    public File getPathEnviroment(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        return dir;
    }

    /**
     * True when the old hidden folder on shared storage exists, so reading files from it needs
     * the storage permission.
     */
    public boolean checkEnvoirmentHide() {
        return new File(getSdDirFiles()).exists();
    }

    private static String typeFolder(int type) {
        return type >= 0 && type < TYPE_FOLDERS.length ? TYPE_FOLDERS[type] : String.valueOf(type);
    }
}
