package app.energy2

class FentaNiaChargingErrorOperation {
  companion object {
    /**
     * One shared instance, created the first time the companion object is used.
     */
    val operation: M4.U_2 = M4.U_2.a_2("FentaNiaChargingError").a()
  }
}
