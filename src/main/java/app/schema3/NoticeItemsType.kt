package app.schema3

import M4.U_2

class NoticeItemsType {

  companion object {
    /**
     * Passes "NoticeItems"; the plural is a separate name from "NoticeItem".
     */
    val type = U_2.a_2("NoticeItems").a()
  }
}
