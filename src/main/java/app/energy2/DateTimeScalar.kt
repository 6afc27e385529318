package app.energy2

class DateTimeScalar {
  companion object {
    /**
     * Pairs the scalar name "DateTime" with the type name kotlin.time.Instant, given as text.
     */
    val scalar: M4.D_2 = M4.D_2("DateTime", "kotlin.time.Instant")
  }
}
