package schema.types

import M4.D_2

class StringType {
  companion object {
    /**
     * Pairs the scalar name "String" with the qualified Kotlin name kotlin.String.
     */
    val type: D_2 = D_2(
      "String",
      "kotlin.String"
    )
  }
}
