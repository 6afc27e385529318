package app.banking

class BooleanType {
  companion object {
    /**
     * Pairs the name "Boolean" with the Kotlin type "kotlin.Boolean".
     */
    val type: M4.D_2 = M4.D_2("Boolean", "kotlin.Boolean")
  }
}
