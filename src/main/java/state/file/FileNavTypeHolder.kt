package state.file

/**
 * Holder of the file nav type.
 */
object FileNavTypeHolder {

  /**
   * Instance of the FileNavType class.
   */
  val fileNavType: FileNavType = FileNavType(
    stringSerializer = nc.a_2()
  )
}
