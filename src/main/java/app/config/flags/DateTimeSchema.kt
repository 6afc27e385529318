package app.config.flags

import com.apollographql.apollo.api.CustomScalarType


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
    val type: CustomScalarType = CustomScalarType(
      "DateTime",
      "kotlin.time.Instant"
    )
  }
}
