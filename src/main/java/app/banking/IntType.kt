package app.banking

class IntType {
  companion object {
    /**
     * Pairs the name "Int" with the Kotlin type "kotlin.Int".
     */
    val type: M4.D_2 = M4.D_2("Int", "kotlin.Int")
  }
}
