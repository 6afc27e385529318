package app.schema3

import M4.D_2

class BooleanScalarType {

  companion object {
    /**
     * Pairs the "Boolean" name with kotlin.Boolean, given as a qualified string.
     */
    val type = D_2("Boolean", "kotlin.Boolean")
  }
}
