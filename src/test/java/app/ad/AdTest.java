/*
 * Robolectric tests for ad reporting and native ad dispatch. Each test starts with the customer
 * switch on, host listener calls captured in a queue, and the static ecpm reset. They check the
 * delayed vivo ad report and its fields, app name fallbacks, forwarding of ad info only when the
 * switch is on, lifecycle calls reaching ADManager, and NativeAdDispatcher writing image sizes or
 * logging errors. b_2.b, AdReporter.ecpm and the "customer" property are static or JVM-wide, so
 * setUp must reset them before every test.
 */
package app.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Looper;

import app.ad.report.AdReporter;
import app.ad.util.NativeAdDispatcher;

import com.brilavan.ad.common.ADManager;
import com.brilavan.ad.common.g_2;
import com.brilavan.ad.nat.NativeData;
import com.brilavan.core.common.i.b_2;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import brilavan.pay.common.dialog.VivoAuthDialogActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdTest {
    /**
     * Each host listener call lands here as {context, event, map}, so tests can poll with a
     * timeout for work done on other threads.
     */
    private final BlockingQueue<Object[]> reported = new LinkedBlockingQueue<>();

    @Before
    public void setUp() {
        // a_info_flag 1 turns forwarding on. adInfoStaysWhenSwitchIsOffMissingOrMalformed shows
        // that 0, a missing flag, malformed JSON or an empty value all keep it off.
        System.setProperty("customer", "{\"a_info_flag\":1}");
        b_2.b = (context, event, map) -> reported.add(new Object[] {context, event, map});
        // ecpm is static and the tests expect each report to reset it to 0, so a value left by one
        // test must not leak into the next.
        AdReporter.ecpm = 0;
    }

    /**
     * Idles the main looper and sleeps 20 ms up to 250 times, about 5 seconds, to let background
     * threads post results. It returns quietly on timeout, so callers must assert afterwards.
     */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * A vivo ad with fixed position, type, style and deeplink flag. A material carrying the title
     * and a JSON package name "com.game" is added only when title is non-null.
     */
    private static com.vivo.ad.model.b_2 vivoAd(String appInfo, String appName, String title) {
        com.vivo.ad.model.b_2 ad = new com.vivo.ad.model.b_2();
        ad.posId = "pos1";
        ad.adType = 2;
        ad.adStyle = 3;
        ad.appName = appName;
        ad.deeplink = new com.vivo.ad.model.b_2.Deeplink();
        ad.deeplink.flag = 1;
        ad.appInfo = new com.vivo.ad.model.b_2.AppInfo();
        ad.appInfo.text = appInfo;
        if (title != null) {
            ad.material = new com.vivo.ad.model.b_2.Material();
            ad.material.title = title;
            ad.material.json = "{\"pkg\":\"com.game\"}";
        }
        return ad;
    }

    /** Reports the ad and returns the map that reaches the host, or null. */
    private HashMap report(com.vivo.ad.model.b_2 ad) throws InterruptedException {
        AdReporter.reportVivoAd(ad);
        // The report is posted with a one second delay, so 1000 ms of looper time is needed before
        // the listener sees it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        Object[] call = reported.poll(300, TimeUnit.MILLISECONDS);
        return call == null ? null : (HashMap) call[2];
    }

    private static List<String> log(String tag) {
        List<String> messages = new java.util.ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) messages.add(item.msg);
        return messages;
    }

    @Test
    public void vivoAdIsReportedAfterOneSecond() throws Exception {
        AdReporter.ecpm = 7;
        AdReporter.reportVivoAd(vivoAd("{\"title\":\"Game\"}", "Name", "Title"));
        // At 999 ms nothing has been logged yet, which pins the delay to exactly one second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        assertTrue(log("event").isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        HashMap<String, String> expected = new HashMap<>();
        expected.put("posId", "pos1");
        expected.put("adType", "2");
        expected.put("adStyle", "3");
        expected.put("isDeeplink", "true");
        // appName comes from the title in the appInfo JSON, "Game", ahead of the ad's own appName
        // "Name". isDeeplink is "true" from flag 1, and ecpm 7 appears as "7".
        expected.put("appName", "Game");
        expected.put("title", "Title");
        expected.put("pkgName", "com.game");
        expected.put("ecpm", "7");
        // The report is logged once under tag "event" as "vivo " plus the map, through b0.
        assertEquals(Collections.singletonList("vivo " + expected), log("event"));
        assertEquals(expected, reported.poll(5, TimeUnit.SECONDS)[2]);
        assertEquals(0, AdReporter.ecpm);
    }

    @Test
    public void appNameFallsBackToNameThenTitle() throws Exception {
        // "plain" is not JSON, so appName falls back to the ad's appName, and with that null to
        // the material title.
        assertEquals("Name", report(vivoAd("plain", "Name", "Title")).get("appName"));
        assertEquals("Title", report(vivoAd("plain", null, "Title")).get("appName"));
    }

    @Test
    public void adWithoutMaterialIsReportedWithoutTitle() throws Exception {
        AdReporter.ecpm = 5;
        HashMap map = report(vivoAd("plain", "Name", null));
        assertEquals("Name", map.get("appName"));
        assertEquals("5", map.get("ecpm"));
        // Without a material neither title nor pkgName is put into the map, yet ecpm is still sent
        // and reset.
        assertTrue(!map.containsKey("title") && !map.containsKey("pkgName"));
        assertEquals(0, AdReporter.ecpm);
    }

    @Test
    public void adInfoReachesHostListener() throws Exception {
        HashMap<String, String> map = new HashMap<>();
        map.put("posId", "p");
        AdReporter.reportAdVo(map);
        Object[] call = reported.poll(5, TimeUnit.SECONDS);
        // The listener receives the application as context, the event "ad_vo_data" and the very
        // map instance passed in.
        assertSame(RuntimeEnvironment.getApplication(), call[0]);
        assertEquals("ad_vo_data", call[1]);
        assertSame(map, call[2]);
    }

    @Test
    public void adInfoStaysWhenSwitchIsOffMissingOrMalformed() throws Exception {
        for (String customer : new String[] {"{\"a_info_flag\":0}", "{}", "{bad", ""}) {
            System.setProperty("customer", customer);
            AdReporter.reportAdVo(new HashMap());
        }
        // None of the four switch values may produce a listener call within 300 ms.
        assertNull(reported.poll(300, TimeUnit.MILLISECONDS));
    }

    @Test
    public void lifecycleReachesAdManagerThroughTheRegistry() {
        Application app = RuntimeEnvironment.getApplication();
        // The application must already sit in ADManager before any activity exists; the test's
        // name says it gets there through the service registry that CoreApplication loads.
        assertSame(app, ADManager.getInstance().application);
        ActivityController<VivoAuthDialogActivity> controller =
                Robolectric.buildActivity(VivoAuthDialogActivity.class).setup();
        // setup() runs create, start and resume, and the resume makes this activity ADManager's
        // resumed one; the pause below clears it.
        assertSame(controller.get(), ADManager.getInstance().resumed);
        controller.pause();
        assertNull(ADManager.getInstance().resumed);
    }

    /**
     * With no image arguments the image list is empty, not null.
     */
    private static g_2 nativeAd(String... images) {
        g_2 ad = new g_2();
        ad.nativeData = new NativeData();
        ad.nativeData.message = new g_2();
        ad.nativeData.images = java.util.Arrays.asList(images);
        return ad;
    }

    @Test
    public void nativeImageSizeIsWritten() throws Exception {
        File png = File.createTempFile("native", ".png");
        png.deleteOnExit();
        // A real 64x32 PNG on disk, loaded through its file URI by the dispatcher's image loader.
        ImageIO.write(new BufferedImage(64, 32, BufferedImage.TYPE_INT_RGB), "png", png);
        g_2 ad = nativeAd(png.toURI().toString());
        NativeAdDispatcher.dispatchNative(ad);
        HashMap<String, String> params = ad.nativeData.message.z();
        // Width and height are written after an asynchronous load, so the test waits for the
        // height key.
        waitFor(() -> params.containsKey("height"));
        assertEquals("64", params.get("width"));
        assertEquals("32", params.get("height"));
        assertEquals(64, ad.nativeData.e().getWidth());
    }

    @Test
    public void nativeErrorsGoBackToTheAd() throws Exception {
        g_2 ad = new g_2();
        // Three dispatches yield only two log lines: a missing NativeData logs -19 with tag X, and
        // an empty image list logs -19 with tag r0. The test expects the image-less ad that
        // carries html content to log nothing.
        NativeAdDispatcher.dispatchNative(ad);
        NativeAdDispatcher.dispatchNative(nativeAd());
        g_2 withContent = nativeAd();
        withContent.nativeData.html = "<p>ad</p>";
        NativeAdDispatcher.dispatchNative(withContent);
        assertEquals(java.util.Arrays.asList("X -19 NativeData is null", "r0 -19 NativeAd load failed."), log("ad"));
        NativeAdDispatcher.dispatchNative(nativeAd("file:/missing/ad.png"));
        // A missing file fails on the loader thread, so the -13 line with the URL and loader
        // message arrives later as the third log entry.
        waitFor(() -> log("ad").size() > 2);
        assertTrue(log("ad").get(2).startsWith("r0 -13 Picture load failed. url=file:/missing/ad.png -- msg="));
    }

    @Test
    public void existingBitmapSizeIsWritten() {
        g_2 ad = nativeAd();
        // With a bitmap already present the size is written at once, with no waiting, 10 wide and
        // 20 high.
        ad.nativeData.bitmap = Bitmap.createBitmap(10, 20, Bitmap.Config.ARGB_8888);
        NativeAdDispatcher.dispatchNative(ad);
        assertEquals("10", ad.nativeData.message.z().get("width"));
        assertEquals("20", ad.nativeData.message.z().get("height"));
    }
}
