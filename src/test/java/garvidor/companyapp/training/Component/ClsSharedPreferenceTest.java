/*
 * Checks the stored preferences on their own, with no server. Signing out clears the user id and
 * token to empty strings but keeps the API URL. An unset config list reads back as null, and a
 * stored one comes back in order. The chat link written by one accessor is read back through the
 * other.
 */
package garvidor.companyapp.training.Component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import garvidor.companyapp.training.Base_Partion.Splash.Model.Ser_ApplicationConfig;
import garvidor.companyapp.training.support.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The stored session and settings that every screen reads. */
@RunWith(RobolectricTestRunner.class)
public class ClsSharedPreferenceTest {

    @Test
    public void signOutClearsTheSessionButKeepsTheAppSettings() {
        ClsSharedPreference prefs = AppTestSupport.prefs();
        assertFalse(prefs.isLoggedIn());
        assertEquals("", prefs.getApiUrl());
        // The URL is set before sign-in, so the check after logoutUser shows that app settings
        // survive sign-out.
        prefs.setApiUrl("http://127.0.0.1:1/api/");

        AppTestSupport.signIn("user-1", "token-1");
        assertTrue(prefs.isLoggedIn());
        assertEquals("user-1", prefs.get_uuid());
        assertEquals("token-1", prefs.get_api_token());

        prefs.logoutUser();
        assertFalse(prefs.isLoggedIn());
        assertEquals("", prefs.get_uuid());
        assertEquals("", prefs.get_api_token());
        assertEquals("http://127.0.0.1:1/api/", prefs.getApiUrl());
    }

    @Test
    public void configListIsStoredAndReadBack() {
        ClsSharedPreference prefs = AppTestSupport.prefs();
        assertNull(prefs.getListConfigs());

        // The list is stored from a parsed config reply. The second entry keeps type 2 and status
        // 0 when read back.
        prefs.setListConfigs(new Gson().fromJson(
                "{\"status\":1,\"configs\":[{\"type\":1,\"status\":1},{\"type\":2,\"status\":0}]}",
                Ser_ApplicationConfig.class));

        assertEquals(2, prefs.getListConfigs().size());
        assertEquals(2, prefs.getListConfigs().get(1).getType());
        assertEquals(0, prefs.getListConfigs().get(1).getStatus());
    }

    @Test
    public void chatLinkWrittenByTheHomeIsTheOneTheButtonsRead() {
        ClsSharedPreference prefs = AppTestSupport.prefs();
        // The value is written with set_Ray_Chat_Url and must come back unchanged from
        // get_Rey_Chat_Url.
        prefs.set_Ray_Chat_Url("https://chat.invalid/room");
        assertEquals("https://chat.invalid/room", prefs.get_Rey_Chat_Url());
    }
}
