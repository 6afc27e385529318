/*
 * Declares the Meter interface type, which ElectricityMeterType and GasMeterType both implement.
 */
package graphql.types

import com.apollographql.apollo.api.InterfaceType


class Meter {
    companion object {
        val meter = InterfaceType.Builder("Meter").build()
    }
}
