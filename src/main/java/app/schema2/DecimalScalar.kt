package app.schema2

import M4.D_2

class DecimalScalar {
  companion object {
    /**
     * Decimal values map to Double, so fractions such as 0.1 aren't stored exactly.
     */
    val definition = D_2("Decimal", "kotlin.Double")
  }
}
