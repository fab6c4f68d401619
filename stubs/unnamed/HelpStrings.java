// Stands in for the consent SDK's storage-information labels.
package unnamed;

public final class HelpStrings {
    public String header;
    public String yes;
    public String no;
    public String labelA;
    public String labelB;
    public String labelC;
    public String labelD;
    public String footerTitle;
    public String linkTitle;

    /** A storage age in whole days, or in seconds when under a day. */
    public String formatDuration(long seconds) {
        long days = seconds / 86400;
        return days > 0 ? days + " days" : seconds + " seconds";
    }
}
