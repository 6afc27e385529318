package app.config.flags

import M4.D_2

/**
 * Coerced to kotlin.time.Instant
 */
class DateTimeSchema {
  /**
   * The first string must match the case-sensitive GraphQL scalar name exactly.
   */
  companion object {
    /**
     * Type metadata for the GraphQL scalar 'DateTime'.
     */
    val type: D_2 = D_2(
      "DateTime",
      "kotlin.time.Instant"
    )
  }
}
