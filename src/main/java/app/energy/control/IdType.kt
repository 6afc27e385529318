package app.energy.control

import com.apollographql.apollo.api.CustomScalarType

class IdType {
  companion object {
    /**
     * "ID" uses kotlin.String, the same Kotlin type as the "String" entry.
     */
    val idType = CustomScalarType("ID", "kotlin.String")
  }
}
