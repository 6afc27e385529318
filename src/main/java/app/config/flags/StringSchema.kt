package app.config.flags

import com.apollographql.apollo.api.CustomScalarType


/**
 * Built in Type coerced to String
 */
class StringSchema {
  /**
   * The scalar name is case-sensitive and must match the schema exactly.
   */
  companion object {
    /**
     * Type metadata for the GraphQL scalar 'String'.
     */
    val type: CustomScalarType = CustomScalarType(
      "String",
      "kotlin.String"
    )
  }
}
