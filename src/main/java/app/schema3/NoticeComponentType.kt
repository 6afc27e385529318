package app.schema3

import M4.U_2

class NoticeComponentType {

  companion object {
    /**
     * Passes "NoticeComponent", which matches the class name without the Type suffix.
     */
    val type = U_2.a_2("NoticeComponent").a()
  }
}
