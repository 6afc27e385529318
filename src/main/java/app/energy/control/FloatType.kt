package app.energy.control

class FloatType {
  companion object {
    /**
     * The name "Float" is paired with kotlin.Double, a 64-bit type, not kotlin.Float.
     */
    val floatType = M4.D_2("Float", "kotlin.Double")
  }
}
