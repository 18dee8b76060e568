/*
 * Parses one fixed JSON reply with a default Gson instance. It checks that the top-level fields
 * and the nested activation-method array both reach Ser_Check_Number's getters with the right
 * values.
 */
package garvidor.companyapp.training.BaseModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;

/** The send-code reply as LoginPresenter's Gson converter reads it, inner activation methods included. */
public class Ser_Check_NumberTest {

    @Test
    public void readsSendCodeReplyWithItsActivationMethods() {
        String json = "{\"status\":true,\"message\":\"ok\",\"session_uuid\":\"s-1\",\"expire_time\":120,"
                + "\"show_activation_methods\":true,"
                + "\"activation_methods\":[{\"name\":\"SMS\",\"icon\":\"i.png\",\"color\":\"#00ff00\",\"action\":\"sms\"}]}";

        Ser_Check_Number body = new Gson().fromJson(json, Ser_Check_Number.class);

        assertEquals("s-1", body.getSessionUuid());
        // expire_time comes back as a boxed Integer, so the expected value is boxed too, and
        // assertEquals compares two objects.
        assertEquals(Integer.valueOf(120), body.getExpireTime());
        assertTrue(body.getShowActivationMethods());
        // The JSON array holds exactly one object, so a size of one shows the nested element type
        // was built from it.
        assertEquals(1, body.getActivationMethods().size());
        assertEquals("sms", body.getActivationMethods().get(0).getAction());
        assertEquals("#00ff00", body.getActivationMethods().get(0).getColor());
    }
}
