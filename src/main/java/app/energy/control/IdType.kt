package app.energy.control

class IdType {
  companion object {
    /**
     * "ID" uses kotlin.String, the same Kotlin type as the "String" entry.
     */
    val idType = M4.D_2("ID", "kotlin.String")
  }
}
