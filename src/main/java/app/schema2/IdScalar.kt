package app.schema2

import M4.D_2

class IdScalar {
  companion object {
    /**
     * IDs are carried as kotlin.String, so numeric-looking IDs keep leading zeros.
     */
    val definition = D_2("ID", "kotlin.String")
  }
}
