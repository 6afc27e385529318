package app.schema2

import M4.D_2

class TimeScalar {
  companion object {
    /**
     * The Kotlin type is named by string, so moving LocalTime escapes compile-time checks.
     */
    val definition = D_2("Time", "kotlinx.datetime.LocalTime")
  }
}
