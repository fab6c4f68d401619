/*
 * A reusable Function; relative files resolve against the working directory, and the path is not
 * canonicalized.
 */
package unnamed;

import java.io.File;
import java.util.function.Function;

/**
 * Maps a file to its absolute path.
 */
public class FileToPathFunction implements Function<File, String> {
    @Override
    public String apply(File file) {
        return file.getAbsolutePath();
    }
}
