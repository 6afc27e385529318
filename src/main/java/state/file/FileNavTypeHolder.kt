package state.file

import com.ramcosta.composedestinations.navargs.serializable.DefaultSerializableNavTypeSerializer

/**
 * Holder of the file nav type.
 */
object FileNavTypeHolder {

  /**
   * Instance of the FileNavType class.
   */
  val fileNavType: FileNavType = FileNavType(
    stringSerializer = DefaultSerializableNavTypeSerializer()
  )
}
