package unnamed;

public final class ErrorLogger {
    private ErrorLogger() {
    }

    /** Text fit to show: null becomes empty, surrounding white space goes. */
    public static String sanitize(String text) {
        return text == null ? "" : text.trim();
    }
}
