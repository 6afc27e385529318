package app.energy.control

class StringType {
  companion object {
    /**
     * kotlin.String is also the Kotlin type paired with "ID" in IdType.
     */
    val stringType = M4.D_2("String", "kotlin.String")
  }
}
