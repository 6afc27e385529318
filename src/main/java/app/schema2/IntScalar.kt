package app.schema2

import M4.D_2

class IntScalar {
  companion object {
    /**
     * Maps to 32-bit kotlin.Int, limited to -2147483648 through 2147483647.
     */
    val definition: D_2 = D_2("Int", "kotlin.Int")
  }
}
