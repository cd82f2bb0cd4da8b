/*
 * Tests for SelfPackageList against a local SelfPackageServer. It checks that the package list
 * cached in the "self_packageName" preference loads at once and the server's list later. The
 * server list is merged into the static packageMap and saved back to the preference. A non-JSON
 * body changes nothing. The file also checks parseJsonMap directly. The base address reaches the
 * loader through the "u" system property.
 */
package app.ad.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.brilavan.core.common.utils.q;
import com.sun.net.httpserver.HttpServer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ad.AdTest;
import selfpkg.SelfPackageServer;

@RunWith(RobolectricTestRunner.class)
public class SelfPackageListTest {
    private HttpServer server;
    private String address;

    @Before
    public void setUp() throws Exception {
        Path folder = Files.createTempDirectory("selfpkg");
        Files.writeString(folder.resolve("selfpkg"), "a.b,c.d");
        // Port 0 lets the server pick a free port, read back below to build the address.
        server = SelfPackageServer.start(0, folder, "YOUR_AES_KEY");
        address = "http://127.0.0.1:" + server.getAddress().getPort();
        // packageMap is static and survives between tests, so it is cleared before each.
        SelfPackageList.packageMap.clear();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void cachedThenServerPackagesAreLoaded() throws Exception {
        System.setProperty("u", address);
        q.l("self_packageName", "x.y");
        SelfPackageList.loadSelfPackages();
        // The cached value is in the map synchronously, before the server has answered.
        assertEquals(Collections.singleton("x.y"), SelfPackageList.packageMap.keySet());
        // The server's two packages are added on top of the cached one, giving three. The
        // preference is then overwritten with the server's list, "a.b,c.d".
        AdTest.waitFor(() -> SelfPackageList.packageMap.size() == 3);
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList("x.y", "a.b", "c.d")),
                SelfPackageList.packageMap.keySet());
        assertEquals("a.b,c.d", q.g("self_packageName", ""));
    }

    @Test
    public void bodyThatIsNotJsonChangesNothing() throws Exception {
        CountDownLatch served = new CountDownLatch(1);
        // With "u" ending in "/bad" the loader's downloadFileServlet request hits this handler,
        // which answers 200 with a body that is not JSON.
        server.createContext("/bad/downloadFileServlet", exchange -> {
            exchange.sendResponseHeaders(200, 0);
            exchange.getResponseBody().write("not json".getBytes());
            exchange.close();
            served.countDown();
        });
        System.setProperty("u", address + "/bad");
        q.l("self_packageName", "");
        SelfPackageList.loadSelfPackages();
        // The latch proves the request was served. The sleep and looper idle then give any
        // callback time to run before checking that map and preference stayed unchanged.
        assertTrue(served.await(5, TimeUnit.SECONDS));
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SelfPackageList.packageMap.isEmpty());
        assertEquals("", q.g("self_packageName", ""));
    }

    @Test
    public void jsonObjectIsFlattened() {
        HashMap<String, String> expected = new HashMap<>();
        expected.put("a", "x");
        expected.put("n", "1");
        // Non-string values are flattened to their text, so the number 1 becomes "1".
        assertEquals(expected, SelfPackageList.parseJsonMap("{\"a\":\"x\",\"n\":1}"));
    }

    @Test
    public void emptyOrMalformedJsonGivesEmptyMap() {
        for (String json : new String[] {"", "{}", "not json"}) {
            assertTrue(SelfPackageList.parseJsonMap(json).isEmpty());
        }
    }
}
