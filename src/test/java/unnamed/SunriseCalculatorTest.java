/*
 * computeSunTimes takes an epoch-millis instant plus latitude and longitude in degrees, and writes
 * sunriseMillis, sunsetMillis and polarState. At high latitude in June and December both times are
 * expected to be -1, and polarState tells the two cases apart.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.time.Instant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SunriseCalculatorTest {
    private static long at(String instant) {
        return Instant.parse(instant).toEpochMilli();
    }

    @Test
    public void civilTwilightTimesAndPolarCases() {
        SunriseCalculator calc = new SunriseCalculator();
        calc.computeSunTimes(at("2024-06-15T12:00:00Z"), 52.52, 13.405);
        // The delta of 60_000 ms allows one minute either way.
        assertEquals(at("2024-06-15T01:54:00Z"), calc.sunriseMillis, 60_000);
        assertEquals(at("2024-06-15T20:22:00Z"), calc.sunsetMillis, 60_000);
        assertEquals(0, calc.polarState);

        // Asking at 00:30 UTC, before that day's sunrise, keeps the same sunrise and switches
        // polarState to 1.
        calc.computeSunTimes(at("2024-06-15T00:30:00Z"), 52.52, 13.405);
        assertEquals(at("2024-06-15T01:54:00Z"), calc.sunriseMillis, 60_000);
        assertEquals(1, calc.polarState);

        calc.computeSunTimes(at("2024-06-15T12:00:00Z"), 78.2, 15.6);
        assertEquals(-1, calc.sunriseMillis);
        assertEquals(-1, calc.sunsetMillis);
        assertEquals(0, calc.polarState);

        calc.computeSunTimes(at("2024-12-15T12:00:00Z"), 78.2, 15.6);
        assertEquals(-1, calc.sunriseMillis);
        assertEquals(-1, calc.sunsetMillis);
        assertEquals(1, calc.polarState);
    }
}
