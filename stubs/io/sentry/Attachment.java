package io.sentry;

/**
 * Stand-in for a crash-report attachment: a file path, or bytes with a file name.
 */
public final class Attachment {
    public final String pathname;
    public final byte[] bytes;
    public final String filename;
    public final String contentType;

    public Attachment(String pathname) {
        this.pathname = pathname;
        this.bytes = null;
        this.filename = new java.io.File(pathname).getName();
        this.contentType = null;
    }

    public Attachment(byte[] bytes, String filename, String contentType) {
        this.pathname = null;
        this.bytes = bytes;
        this.filename = filename;
        this.contentType = contentType;
    }
}
