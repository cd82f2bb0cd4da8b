/*
 * Tests ViewScale's hash check and its layout-driven width, which reads the view's width in dp on
 * the first global layout and saves it. Later layouts must not change the stored width.
 */
package app.ad.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ViewScaleTest {
    @Test
    public void inputIsMatchedByItsMd5() throws Exception {
        Field hashOne = ViewScale.class.getDeclaredField("hashOne");
        hashOne.setAccessible(true);
        // The private static hash is swapped for a known one and restored in finally, so other
        // tests see the stored value.
        Object stored = hashOne.get(null);
        hashOne.set(null, "5d41402abc4b2a76b9719d911017c592"); // MD5 of "hello"
        try {
            assertTrue(ViewScale.matchesKnownHash("hello"));
            // The match is on the exact MD5, so a change of case or an empty string does not
            // match.
            assertFalse(ViewScale.matchesKnownHash("Hello"));
            assertFalse(ViewScale.matchesKnownHash(""));
        } finally {
            hashOne.set(null, stored);
        }
    }

    @Test
    @Config(qualifiers = "hdpi")
    public void widthInDpIsSavedOnFirstLayout() {
        Context context = RuntimeEnvironment.getApplication();
        View view = new View(context);
        ViewScale.syncWidthOnLayout(view);
        view.layout(0, 0, 600, 100);
        view.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals(400, ViewScale.width);
        // The width is also saved as int "yuansWidth" in the "yuans" preferences file.
        assertEquals(400, context.getSharedPreferences("yuans", Context.MODE_PRIVATE).getInt("yuansWidth", 0));
        view.layout(0, 0, 300, 100);
        view.getViewTreeObserver().dispatchOnGlobalLayout();
        // A second layout at 300 px leaves 400 in place, showing that only the first layout is
        // recorded.
        assertEquals(400, ViewScale.width);
    }
}
