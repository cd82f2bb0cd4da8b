/*
 * Runs the host's side of the SDK in one pass and prints the results instead of asserting them. It
 * turns on ad info forwarding and prints listener events. It serves a two-package list from a
 * local server, reports a vivo ad and dispatches a native ad with a 640x360 PNG. It then waits for
 * the background work, prints the packages and image size, and opens and confirms a dialog.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.ad.report.AdReporter;
import app.ad.util.NativeAdDispatcher;
import app.ad.util.SelfPackageList;

import brilavan.pay.common.dialog.MiAuthDialogActivity;
import brilavan.pay.common.dialog.R;

import com.brilavan.ad.common.g_2;
import com.brilavan.ad.nat.NativeData;
import com.brilavan.core.common.i.b_2;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import selfpkg.SelfPackageServer;

/** Does the host app's part: sets the listener, starts the self-package server and runs each job. */
@RunWith(RobolectricTestRunner.class)
public class BackEndExample {
    @Test
    public void run() throws Exception {
        // a_info_flag 1 turns on forwarding of ad info to the host listener.
        System.setProperty("customer", "{\"a_info_flag\":1}");
        b_2.b = (context, event, map) -> System.out.println("host got " + event + ": " + map);
        Path folder = Files.createTempDirectory("selfpkg");
        Files.writeString(folder.resolve("selfpkg"), "com.example.one,com.example.two");
        HttpServer server = SelfPackageServer.start(0, folder, "YOUR_AES_KEY");
        // The server was started on port 0, so the real port is read back for the "u" property the
        // loader reads.
        System.setProperty("u", "http://127.0.0.1:" + server.getAddress().getPort());
        SelfPackageList.loadSelfPackages();

        com.vivo.ad.model.b_2 vivoAd = new com.vivo.ad.model.b_2();
        vivoAd.posId = "pos-1";
        vivoAd.appName = "Example Game";
        vivoAd.material = new com.vivo.ad.model.b_2.Material();
        vivoAd.material.title = "Play now";
        // This ad has no appInfo or deeplink, so the report relies on fallbacks, with appName
        // "Example Game" coming from the ad itself. The report is posted one second later.
        AdReporter.reportVivoAd(vivoAd);

        File png = File.createTempFile("native", ".png");
        ImageIO.write(new BufferedImage(640, 360, BufferedImage.TYPE_INT_RGB), "png", png);
        g_2 ad = new g_2();
        ad.nativeData = new NativeData();
        ad.nativeData.message = new g_2();
        ad.nativeData.images = Collections.singletonList(png.toURI().toString());
        NativeAdDispatcher.dispatchNative(ad);

        // Idles and sleeps 20 ms up to 100 times, about 4 seconds, until the server packages and
        // the decoded bitmap are both in. Nothing fails on timeout, so the prints may show partial
        // results.
        for (int i = 0; i < 100 && (SelfPackageList.packageMap.isEmpty() || ad.nativeData.e() == null); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(20);
        }
        // One more second of looper time lets the one-second-delayed vivo report reach the
        // listener before printing.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        Thread.sleep(100);
        System.out.println("self packages: " + SelfPackageList.packageMap.keySet());
        System.out.println("native ad size: " + ad.nativeData.message.z());
        // The server is stopped only after the package list has been loaded and printed.
        server.stop(0);

        MiAuthDialogActivity dialog = Robolectric.buildActivity(MiAuthDialogActivity.class).setup().get();
        // Confirm should finish the dialog, so the printed value is expected to be true.
        dialog.findViewById(R.id.mi_auth_confirm).performClick();
        System.out.println("Mi auth dialog closed by confirm: " + dialog.isFinishing());
    }
}
