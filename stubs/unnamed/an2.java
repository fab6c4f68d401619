package unnamed;

import java.io.File;

import kotlin.io.FileSystemException;

/**
 * The shortened name of Kotlin's exception that stops a file-tree walk. Java code throws it
 * undeclared, so it is unchecked here and carries the kotlin.io.FileSystemException for the file as
 * its cause; {@code defaults} names the arguments left unset (bit 1: other file, bit 2: reason).
 */
public final class an2 extends RuntimeException {
    public an2(File file, File other, String reason, int defaults, Object marker) {
        super(new FileSystemException(file, (defaults & 2) != 0 ? null : other, (defaults & 4) != 0 ? null : reason));
    }
}
