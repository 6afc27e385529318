package app.config.flags

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType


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
    val deviceUuidField: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("deviceUUID").build()

    /**
     * Type metadata for the GraphQL argument 'fuelType'.
     */
    val fuelTypeField: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("fuelType").build()

    /**
     * Type metadata for the GraphQL argument 'accountNumber'.
     */
    val accountNumberField: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("accountNumber").build()

    /**
     * Type metadata for the GraphQL argument 'accountNumber'.
     */
    val accountNumberAltField: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("accountNumber").build()

    /**
     * Type metadata for the GraphQL argument 'id'.
     */
    val idField: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("id").build()

    /**
     * Type metadata for the GraphQL argument 'after'.
     */
    val afterField: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("after").build()

    /**
     * Type metadata for the GraphQL argument 'first'.
     */
    val firstField: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("first").build()

    /**
     * Type metadata for the GraphQL argument 'accountNumber'.
     */
    val accountNumberArgField: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("accountNumber").build()

    /**
     * Type metadata for the GraphQL type 'Query'.
     */
    val type: ObjectType = ObjectType.Builder("Query").build()
  }
}
