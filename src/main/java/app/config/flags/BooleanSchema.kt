package app.config.flags

import com.apollographql.apollo.api.CustomScalarType


/**
 * Built in Type coerced to Boolean
 */
class BooleanSchema {
  /**
   * The scalar name is case-sensitive and must match the schema exactly.
   */
  companion object {
    /**
     * Type metadata for the GraphQL scalar 'Boolean'.
     */
    val type: CustomScalarType = CustomScalarType(
      "Boolean",
      "kotlin.Boolean"
    )
  }
}
