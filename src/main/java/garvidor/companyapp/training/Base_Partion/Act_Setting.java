package garvidor.companyapp.training.Base_Partion;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

/**
 * App settings, opened from the drawer.
 */
public class Act_Setting extends AppCompatActivity {

    /**
     * Deletes the directory's contents depth-first, then the directory itself. The result reports
     * only whether the top directory was deleted; a missing directory gives false.
     */
    public static boolean deleteDirectory(File directory) {
        try {
            if (directory.exists()) {
                File[] files = directory.listFiles();
                for (int i = 0; i < files.length; i++) {
                    if (files[i].isDirectory()) {
                        deleteDirectory(files[i]);
                    } else {
                        files[i].delete();
                    }
                }
            }
        } catch (Exception c) {
            c.printStackTrace();
        }
        return directory.delete();
    }
}
