/*
 * Declares the object type whose schema name is SupplyConsumptionRateConnectionTypeConnection, not
 * the class name.
 */
package app.schema2

import com.apollographql.apollo.api.ObjectType


class SupplyConsumptionRateConnectionConnection {
  companion object {
    val definition = ObjectType.Builder("SupplyConsumptionRateConnectionTypeConnection")
        .build()
  }
}
