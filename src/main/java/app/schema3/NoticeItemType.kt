package app.schema3

import M4.U_2

class NoticeItemType {

  companion object {
    /**
     * Passes "NoticeItem", which matches the class name minus Type.
     */
    val type = U_2.a_2("NoticeItem").a()
  }
}
