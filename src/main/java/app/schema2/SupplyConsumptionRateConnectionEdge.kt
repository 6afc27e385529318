/*
 * Declares the object type whose schema name is SupplyConsumptionRateConnectionTypeEdge, not the
 * class name.
 */
package app.schema2

import com.apollographql.apollo.api.ObjectType


class SupplyConsumptionRateConnectionEdge {
  companion object {
    val definition = ObjectType.Builder("SupplyConsumptionRateConnectionTypeEdge")
        .build()
  }
}
