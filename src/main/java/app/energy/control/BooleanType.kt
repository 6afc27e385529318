package app.energy.control

class BooleanType {
  companion object {
    /**
     * The name "Boolean" is paired with the fully qualified kotlin.Boolean.
     */
    val booleanType = M4.D_2("Boolean", "kotlin.Boolean")
  }
}
