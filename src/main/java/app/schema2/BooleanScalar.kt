package app.schema2

import M4.D_2

class BooleanScalar {
  companion object {
    /**
     * The Kotlin type is named by string, so it escapes compile-time checks.
     */
    val definition = D_2("Boolean", "kotlin.Boolean")
  }
}
