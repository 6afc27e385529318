package app.config.flags

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType


class MutationSchema {
  /**
   * Argument names are case-sensitive and must match the schema, for example 'deviceUUID', not
   * 'deviceUuid'.
   */
  companion object {
    /**
     * Type metadata for the GraphQL argument 'deviceUUID'.
     */
    val deviceUuidField: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("deviceUUID").build()

    /**
     * Type metadata for the GraphQL argument 'input'.
     */
    private val inputField: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

    /**
     * Type metadata for the GraphQL type 'Mutation'.
     */
    val type: ObjectType = ObjectType.Builder("Mutation").build()
  }
}
