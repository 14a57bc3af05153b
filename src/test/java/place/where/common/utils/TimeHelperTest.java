package place.where.common.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The feed times read their words through the numeric holder place.where.aeon.R. */
@RunWith(RobolectricTestRunner.class)
public class TimeHelperTest {

    private static long secondsAgo(long seconds) {
        return System.currentTimeMillis() / 1000 - seconds;
    }

    @Test
    public void recentTimesCountMinutesAndHours() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("2 minutes", TimeHelper.getTimeInStringFormat(context, secondsAgo(150)));
        assertEquals("1 hour", TimeHelper.getTimeInStringFormat(context, secondsAgo(90 * 60)));
        assertEquals("3 hours", TimeHelper.getTimeInStringFormat(context, secondsAgo(3 * 3600 + 60)));
        assertEquals("1 minute", TimeHelper.getTimeInStringFormat(context, secondsAgo(-600)));
    }
}
