package app.config.flags

import M4.U_2
import M4.q_2

class MutationSchema {
  /**
   * Argument names are case-sensitive and must match the schema, for example 'deviceUUID', not
   * 'deviceUuid'.
   */
  companion object {
    /**
     * Type metadata for the GraphQL argument 'deviceUUID'.
     */
    val deviceUuidField: q_2 = q_2.a_2("deviceUUID").a()

    /**
     * Type metadata for the GraphQL argument 'input'.
     */
    private val inputField: q_2 = q_2.a_2("input").a()

    /**
     * Type metadata for the GraphQL type 'Mutation'.
     */
    val type: U_2 = U_2.a_2("Mutation").a()
  }
}
