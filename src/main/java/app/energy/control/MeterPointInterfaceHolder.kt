/*
 * Builds the interface type "MeterPointInterface" once with no key fields; definition is a getter
 * that returns this same instance, so both names refer to one object.
 */
package app.energy.control

import com.apollographql.apollo.api.InterfaceType

class MeterPointInterfaceHolder {
  companion object {
    val definition: InterfaceType get() = meterPointInterface
    /**
     * Interface for meterpoints
     */
    val meterPointInterface: InterfaceType = InterfaceType.Builder("MeterPointInterface")
        .build()
  }
}
