package app.schema3

import M4.D_2

class BlockScalarType {

  companion object {
    /**
     * BlockScalar is paired with kotlin.Any, so no narrower Kotlin type is stated.
     */
    val type = D_2("BlockScalar", "kotlin.Any")
  }
}
