/*
 * Describes the GasMeterType object type, which implements the Meter and Node interfaces in that
 * order.
 */
package graphql.types

import com.apollographql.apollo.api.ObjectType


class GasMeterType {
    companion object {
        val gasMeterType =
            ObjectType.Builder("GasMeterType").interfaces(listOf(*arrayOf(Meter.meter, Node.node))).build()
    }
}
