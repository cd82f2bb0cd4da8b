/*
 * Tests ChannelHelper's channel rules, from the raw channel set in the "channel" system property.
 * A single numeric suffix after an underscore is dropped, other shapes stay whole, and the long
 * value used here becomes "error_csj". A null context makes an instance cache an empty channel.
 */
package app.channel;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.brilavan.core.kinetic.common.param.Utils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The build sets the system property "channel", read by the channel stand-in, to "abc_12". */
@RunWith(RobolectricTestRunner.class)
public class ChannelHelperTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void restoreChannel() {
        // The property is JVM-wide and channelOf changes it, so it is put back to "abc_12" after
        // each test.
        System.setProperty("channel", "abc_12");
    }

    @Test
    public void channelDropsNumericSuffix() {
        assertEquals("abc", ChannelHelper.getDefault().getChannel(context));
        assertEquals("abc_12", ChannelHelper.getDefault().getRawChannel(context));
        assertEquals("abc", Utils.getChannel());
    }

    private String channelOf(String raw) {
        System.setProperty("channel", raw);
        // A fresh instance is used because an instance keeps the channel it read first, as
        // nullContextCachesEmptyChannel shows.
        return new ChannelHelper().getChannel(context);
    }

    @Test
    public void otherChannelsStayWholeAndLongOnesAreErrors() {
        // A second underscore or a non-numeric suffix keeps the whole value.
        assertEquals("a_b_1", channelOf("a_b_1"));
        assertEquals("abc_x", channelOf("abc_x"));
        assertEquals("error_csj", channelOf("abcdefghij_abcdefghij_abcdefghij"));
    }

    @Test
    public void nullContextCachesEmptyChannel() {
        ChannelHelper helper = new ChannelHelper();
        // A null context yields "" and that result is kept, so later calls with a real context on
        // the same instance still give "" for both channels.
        assertEquals("", helper.getChannel(null));
        assertEquals("", helper.getChannel(context));
        assertEquals("", helper.getRawChannel(context));
    }
}
