package schema.types

import M4.D_2

class JsonScalarType {
  companion object {
    /**
     * Pairs the scalar "JsonScalar" with kotlin.Any, the widest Kotlin type.
     */
    val type: D_2 = D_2(
      "JsonScalar",
      "kotlin.Any"
    )
  }
}
