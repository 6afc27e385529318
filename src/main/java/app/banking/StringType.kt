package app.banking

class StringType {
  companion object {
    /**
     * Pairs the name "String" with the Kotlin type "kotlin.String".
     */
    val type: M4.D_2 = M4.D_2("String", "kotlin.String")
  }
}
