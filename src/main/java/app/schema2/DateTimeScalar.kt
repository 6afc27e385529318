package app.schema2

import M4.D_2

class DateTimeScalar {
  companion object {
    /**
     * The Kotlin type is named by string, so it escapes compile-time checks.
     */
    val definition = D_2("DateTime", "kotlin.time.Instant")
  }
}
