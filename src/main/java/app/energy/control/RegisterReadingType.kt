package app.energy.control

class RegisterReadingType {
  companion object {
    /**
     * Built from the name alone, with no b() or c() step.
     */
    val registerReading = M4.U_2.a_2("RegisterReading").a()
  }
}
