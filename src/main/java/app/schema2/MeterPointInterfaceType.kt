/*
 * Exposes a single descriptor for the GraphQL interface MeterPointInterface, built once in the
 * companion object.
 */
package app.schema2

import com.apollographql.apollo.api.InterfaceType


class MeterPointInterfaceType {
    companion object {
        val type: InterfaceType = InterfaceType.Builder("MeterPointInterface").build()
    }
}
