/*
 * Declares the MeterPointInterface type, which both meter point object types implement.
 */
package graphql.types

import com.apollographql.apollo.api.InterfaceType


class MeterPointInterface {
    companion object {
        val meterPointInterface = InterfaceType.Builder("MeterPointInterface").build()
    }
}
