package navtype

import state.file.FileNavType
import state.file.FileNavTypeHolder

/**
 * The nav type of File arguments, such as the cache directory of a downloaded PDF.
 */
val fileNavType: FileNavType
    get() = FileNavTypeHolder.fileNavType
