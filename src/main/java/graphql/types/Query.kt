/*
 * Describes the Query root object type together with the deviceId and accountNumber argument
 * definitions used by its fields.
 */
package graphql.types

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType


class Query {
    companion object {
        /**
         * Both getters return the stored argument definitions declared below them, so each read
         * gives the same instance.
         */
        val accountNumberArgument: CompiledArgumentDefinition get() = queryAccountNumberArgument
        val deviceIdArgument: CompiledArgumentDefinition get() = queryDeviceIdArgument
        val query = ObjectType.Builder("Query").build()
        val queryDeviceIdArgument = CompiledArgumentDefinition.Builder("deviceId").build()
        val queryAccountNumberArgument = CompiledArgumentDefinition.Builder("accountNumber").build()
    }
}
