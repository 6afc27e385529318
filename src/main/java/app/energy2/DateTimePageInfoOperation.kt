package app.energy2

class DateTimePageInfoOperation {
  companion object {
    /**
     * Built once, the first time the companion is used, then shared by all callers.
     */
    val operation: M4.U_2 = M4.U_2.a_2("DateTimePageInfo").a()
  }
}
