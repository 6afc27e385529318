package app.config.flags

import com.apollographql.apollo.api.CustomScalarType


/**
 * Built in Type coerced to Int
 */
class IntSchema {
  /**
   * The scalar name is case-sensitive and must match the schema exactly.
   */
  companion object {
    /**
     * Type metadata for the GraphQL scalar 'Int'.
     */
    val type: CustomScalarType = CustomScalarType(
      "Int",
      "kotlin.Int"
    )
  }
}
