package app.config.flags

import M4.U_2
import M4.q_2

/**
 * Three separate properties all carry the argument name 'accountNumber'; changing one string
 * leaves the others unchanged.
 */
class QuerySchema {
  /**
   * 'after' and 'first' are the cursor-pagination arguments that go with the Connection, Edge and
   * PageInfo types.
   */
  companion object {
    /**
     * Type metadata for the GraphQL argument 'deviceUUID'.
     */
    val deviceUuidField: q_2 = q_2.a_2("deviceUUID").a()

    /**
     * Type metadata for the GraphQL argument 'fuelType'.
     */
    val fuelTypeField: q_2 = q_2.a_2("fuelType").a()

    /**
     * Type metadata for the GraphQL argument 'accountNumber'.
     */
    val accountNumberField: q_2 = q_2.a_2("accountNumber").a()

    /**
     * Type metadata for the GraphQL argument 'accountNumber'.
     */
    val accountNumberAltField: q_2 = q_2.a_2("accountNumber").a()

    /**
     * Type metadata for the GraphQL argument 'id'.
     */
    val idField: q_2 = q_2.a_2("id").a()

    /**
     * Type metadata for the GraphQL argument 'after'.
     */
    val afterField: q_2 = q_2.a_2("after").a()

    /**
     * Type metadata for the GraphQL argument 'first'.
     */
    val firstField: q_2 = q_2.a_2("first").a()

    /**
     * Type metadata for the GraphQL argument 'accountNumber'.
     */
    val accountNumberArgField: q_2 = q_2.a_2("accountNumber").a()

    /**
     * Type metadata for the GraphQL type 'Query'.
     */
    val type: U_2 = U_2.a_2("Query").a()
  }
}
