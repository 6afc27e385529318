package app.config.flags

import M4.D_2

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
    val type: D_2 = D_2(
      "Int",
      "kotlin.Int"
    )
  }
}
