package app.energy2

class SetClimateControlStateOperation {
  companion object {
    /**
     * Built once, the first time the companion is used, then shared by all callers.
     */
    val operation: M4.U_2 = M4.U_2.a_2("SetClimateControlState").a()
  }
}
