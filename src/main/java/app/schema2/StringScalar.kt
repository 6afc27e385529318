package app.schema2

import M4.D_2

class StringScalar {
  companion object {
    /**
     * Same Kotlin type as IdScalar; only the first string tells them apart.
     */
    val definition: D_2 = D_2("String", "kotlin.String")
  }
}
