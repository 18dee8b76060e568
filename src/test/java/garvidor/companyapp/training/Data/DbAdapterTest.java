/*
 * Runs the database helper against a database that is created and opened before each test and
 * closed after it. One test follows queued files through a download status change and a deletion.
 * It checks that the course lists filter by course, type, user and status. The other test follows
 * a viewing-progress row from unsent to sent, and then its deletion.
 */
package garvidor.companyapp.training.Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.Base_Partion.Training.Model.Obj_ViewFile;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The downloads, offline library and viewing progress as the database keeps them. */
@RunWith(RobolectricTestRunner.class)
public class DbAdapterTest {

    private DbAdapter db;

    @Before
    public void open() {
        // createDatabase is called before open, the order every test here relies on.
        db = new DbAdapter(RuntimeEnvironment.getApplication());
        db.createDatabase();
        db.open();
    }

    @After
    public void close() {
        db.close();
    }

    @Test
    public void aQueuedFileShowsInTheCourseOnlyOnceDownloadedAndGoesWhenDeleted() {
        db.INSERT_Files(file("f-1", "tok-1", "course-1", 3, "user-1"));
        db.INSERT_Files(file("f-2", "tok-2", "course-1", 1, "user-1"));
        db.INSERT_Files(file("f-3", "tok-3", "course-2", 3, "user-1"));
        // Files with status 0 are not listed yet, but the lookup by token already finds f-1's row
        // with an id above zero.
        assertTrue(db.SELECT_LISTFile_Type("course-1", 3, "user-1").isEmpty());
        assertTrue(db.getIdFileMediaByLink("tok-1") > 0);

        // After f-1's status is set to 2, the type and course lists include it.
        db.UPDATE_STATUS_DOWNLOAD("tok-1", 2);

        List<Obj_File> pdfs = db.SELECT_LISTFile_Type("course-1", 3, "user-1");
        assertEquals(1, pdfs.size());
        assertEquals("f-1", pdfs.get(0).getId());
        // The user id filters the list, so another user sees nothing for the same course and type.
        assertTrue(db.SELECT_LISTFile_Type("course-1", 3, "user-2").isEmpty());
        // f-2 still has status 0, so only f-1 counts for course-1.
        assertEquals(1, db.SELECT_LISTFile("course-1", "user-1").size());

        db.DELETE_BYID_File("f-1");
        assertTrue(db.SELECT_LISTFile("course-1", "user-1").isEmpty());
        assertEquals(0, db.getIdFileMediaByLink("tok-1"));
        // The media list for course-1 still holds the remaining file, f-2, whose status was never
        // changed.
        assertEquals(1, db.SELECT_LISTMEDIA("course-1").size());
    }

    @Test
    public void viewingProgressIsKeptUntilSentThenMarkedSent() {
        Obj_ViewFile progress = new Obj_ViewFile();
        progress.setId_file("f-1");
        progress.setId_user("user-1");
        progress.setCount_complete("0");
        progress.setPercent_watch("40");
        progress.setIsSend("0");
        db.INSERT_ViewFile(progress);
        // An unknown file gives an object with a null id rather than null itself.
        assertNull(db.SELECT_ViewFile("user-1", "f-2").getId_file());
        assertEquals(1, db.SELECT_ViewFile_BySend("0").size());

        // After this update the watched percent reads 100 and no row is left with sent flag 0.
        db.UPDATE_Count_ViewFile("user-1", "f-1", "1", "1", "100");

        assertEquals("100", db.SELECT_ViewFile("user-1", "f-1").getPercent_watch());
        assertTrue(db.SELECT_ViewFile_BySend("0").isEmpty());
        db.DELETE_BYID_ViewFile("f-1");
        assertNull(db.SELECT_ViewFile("user-1", "f-1").getId_file());
    }

    /**
     * Builds a file with status 0, which the course lists leave out until the status is updated.
     */
    private static Obj_File file(String id, String token, String course, int type, String user) {
        Obj_File file = new Obj_File();
        file.setId(id);
        file.setToken(token);
        file.setId_course(course);
        file.setType(type);
        file.setUser_id(user);
        file.setStatus(0);
        return file;
    }
}
