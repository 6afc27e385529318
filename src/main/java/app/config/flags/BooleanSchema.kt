package app.config.flags

import M4.D_2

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
    val type: D_2 = D_2(
      "Boolean",
      "kotlin.Boolean"
    )
  }
}
