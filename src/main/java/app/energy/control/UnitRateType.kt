package app.energy.control

class UnitRateType {
  companion object {
    /**
     * Built from the name alone, with nothing passed between a_2 and a().
     */
    val unitRate = M4.U_2.a_2("UnitRate").a()
  }
}
