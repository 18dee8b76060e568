/*
 * Builds the dependency graph the way Splash does, with the network module pointed at a local API
 * server. It then injects a Splash and a home created with new. Both receive the same API
 * interface object, while Splash's configApi stays null. A call through that interface reaches the
 * server and parses its sort-config reply.
 */
package garvidor.companyapp.training.Network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import apistub.ApiServer;

import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_SortConfigs;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.Global;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Response;

/** The injected API interface, built as Splash builds it, reaching the server. */
@RunWith(RobolectricTestRunner.class)
public class InjectionTest {

    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 asks for any free port. The test reads the actual address back with apiUrl.
        server = new ApiServer().start(0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void componentFillsTheFieldsTheScreensReadWithOneSharedInterface() throws Exception {
        NetComponent net = DaggerNetComponent.builder().appModule(Global.appModule)
                .netModule(new NetModule(server.apiUrl())).build();
        ApplicationComponent component = DaggerApplicationComponent.builder().netComponent(net)
                .applicationModule(new ApplicationModule()).build();
        // The activities are created with new rather than built through Robolectric, because only
        // their injected fields are checked.
        Splash splash = new Splash();
        Act_Main main = new Act_Main();

        component.inject_splash(splash);
        component.inject_first_page(main);

        assertNotNull(splash.apiService);
        assertNull(splash.configApi);
        // assertSame rather than equals, since the two screens must hold one and the same
        // interface object.
        assertSame(splash.apiService, main.retrofitApiInterface);
        // blockingFirst waits on this thread for the first emitted reply, so the test needs no
        // scheduler.
        Response<Ser_SortConfigs> reply = splash.apiService.getSort_Config("", "", 0, 60).blockingFirst();
        assertEquals(200, reply.code());
        // The 13 sort entries and privacy status 1 come from the server's seed data.
        assertEquals(13, reply.body().getSort_config().size());
        assertEquals(1, reply.body().getSettings().getGeneral().getPrivacy_status());
    }
}
