/*
 * Defines the "Meter" interface type with "id" as its key field, which Apollo's normalized cache
 * can use to identify implementing objects.
 */
package app.energy.control

import com.apollographql.apollo.api.InterfaceType

class MeterInterfaceHolder {
  companion object {
    /**
     * Interface type for "Meter"
     */
    val meterInterface: InterfaceType = InterfaceType.Builder("Meter")
        .keyFields(listOf("id"))
        .build()
  }
}
