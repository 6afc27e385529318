package app.schema3

import M4.D_2

class StringScalarType {

  companion object {
    /**
     * Pairs "String" with kotlin.String; IdScalarType uses the same Kotlin type.
     */
    val type = D_2("String", "kotlin.String")
  }
}
