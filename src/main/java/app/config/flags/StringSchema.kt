package app.config.flags

import M4.D_2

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
    val type: D_2 = D_2(
      "String",
      "kotlin.String"
    )
  }
}
