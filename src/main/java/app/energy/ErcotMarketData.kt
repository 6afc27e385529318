/*
 * Names the ErcotMarketData GraphQL object, with no key fields or interfaces.
 */
package app.energy

import com.apollographql.apollo.api.ObjectType


public class ErcotMarketData {
    public companion object {
        public val ercotMarketData: ObjectType = ObjectType.Builder("ErcotMarketData")
            .build()
    }
}
