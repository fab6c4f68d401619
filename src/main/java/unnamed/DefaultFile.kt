/*
 * Subclass of FileSystemException whose root and source default to null and are passed to the
 * parent unchanged.
 */
package unnamed

import java.io.File

class DefaultFile(
    file: File, root: File? = null, source: String? = null) : FileSystemException(file, root, source)
