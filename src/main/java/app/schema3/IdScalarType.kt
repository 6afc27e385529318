package app.schema3

import M4.D_2

class IdScalarType {

  companion object {
    /**
     * ID is paired with kotlin.String, the same Kotlin type as String.
     */
    val type = D_2("ID", "kotlin.String")
  }
}
