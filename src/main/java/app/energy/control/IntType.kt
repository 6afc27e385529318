package app.energy.control

class IntType {
  companion object {
    /**
     * "Int" is paired with kotlin.Int, the 32-bit Kotlin integer.
     */
    val intType = M4.D_2("Int", "kotlin.Int")
  }
}
