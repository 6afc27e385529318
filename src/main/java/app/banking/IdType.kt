package app.banking

class IdType {
  companion object {
    /**
     * Pairs the name "ID" with the Kotlin type "kotlin.String".
     */
    val type: M4.D_2 = M4.D_2("ID", "kotlin.String")
  }
}
