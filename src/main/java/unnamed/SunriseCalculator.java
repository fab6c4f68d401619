/*
 * Computes, for a timestamp and a location, the sun's rise and set instants against a threshold
 * below the horizon, and whether the timestamp lies outside that daylight window. It goes from a
 * day count to an anomaly, an ecliptic longitude, a transit day, the declination and finally the
 * hour angle. The results live in the mutable fields, so each call overwrites the previous ones.
 */
package unnamed;

public final class SunriseCalculator {
    public static SunriseCalculator instance;

    // Unix ms timestamps; -1 when the sun neither rises nor sets on that day
    public long sunsetMillis;
    public long sunriseMillis;
    // 0 while the sun is up, 1 otherwise
    public int polarState;

    public final void computeSunTimes(long timestampMs, double latitudeDeg, double longitudeDeg) {
        // Milliseconds since the fixed instant 946728000000L divided by the milliseconds in a day,
        // giving a float day count.
        float daysSinceEpoch = (timestampMs - 946728000000L) / 8.64E07F;

        float meanAnomaly = 0.01720197F * daysSinceEpoch + 6.24006F;
        double anomaly = meanAnomaly;
        double firstCorrection = Math.sin(anomaly) * 0.03341960161924362 + anomaly;
        double secondCorrection = Math.sin(2.0F * meanAnomaly) * 0.00034906598739326 + firstCorrection;
        double eclipticLon = Math.sin(meanAnomaly * 3.0F) * 5.236000106378924e-06 + secondCorrection + 1.796593063 + 3.141592653589793;

        // Longitude as a fraction of a full turn with the sign flipped: longitude 90 gives -0.25.
        double lngHours = -longitudeDeg / 360.0;
        // Rounding after the shift and then restoring it selects the transit day nearest
        // timestampMs for that longitude.
        double jStar = Math.round(daysSinceEpoch - 0.0009F - lngHours) + 0.0009F + lngHours;
        double transitPartial = Math.sin(anomaly) * 0.0053 + jStar;
        double jTransit = Math.sin(2.0 * eclipticLon) * -0.0069 + transitPartial;

        double sunDecl = Math.asin(Math.sin(0.4092797040939331) * Math.sin(eclipticLon));
        // Degrees to radians.
        double lat = 0.01745329238474369 * latitudeDeg;
        // -6 degrees below the horizon
        double cosHa = (Math.sin(-0.10471975803375244) - Math.sin(sunDecl) * Math.sin(lat))
                / (Math.cos(sunDecl) * Math.cos(lat));

        // cosHa at or above 1 has no hour angle: the sun stays below the threshold all day, hence
        // 1; cosHa at or below -1 is the reverse case, hence 0.
        if (cosHa >= 1.0) {
            polarState = 1;
            sunsetMillis = -1L;
            sunriseMillis = -1L;
            return;
        }
        if (cosHa <= -1.0) {
            polarState = 0;
            sunsetMillis = -1L;
            sunriseMillis = -1L;
            return;
        }

        // acos gives the half-day arc in radians; dividing by 2π makes it a fraction of a day,
        // added to transit for sunset and subtracted for sunrise.
        double ha = (float) (Math.acos(cosHa) / 6.283185307179586);

        sunsetMillis = Math.round((jTransit + ha) * 8.64E07) + 946728000000L;
        sunriseMillis = Math.round((jTransit - ha) * 8.64E07) + 946728000000L;

        // Only a timestamp strictly between this sunrise and sunset counts as daylight.
        if (sunriseMillis < timestampMs && sunsetMillis > timestampMs) {
            polarState = 0;
            return;
        }
        polarState = 1;
    }
}
