package unnamed

import java.io.File

/**
 * root and source default to null.
 */
class DefaultFile(
    file: File, root: File? = null, source: String? = null) : FileBase(file, root, source)
