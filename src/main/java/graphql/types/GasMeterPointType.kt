/*
 * Describes the GasMeterPointType object type, which implements MeterPointInterface, matching its
 * electricity counterpart.
 */
package graphql.types

import com.apollographql.apollo.api.ObjectType


class GasMeterPointType {
    companion object {
        val gasMeterPointType =
            ObjectType.Builder("GasMeterPointType").interfaces(listOf(MeterPointInterface.meterPointInterface)).build()
    }
}
