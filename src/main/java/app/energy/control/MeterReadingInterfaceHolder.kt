/*
 * Builds the interface type "MeterReading" once with no key fields; definition is a getter that
 * returns this same instance, so both names refer to one object.
 */
package app.energy.control

import com.apollographql.apollo.api.InterfaceType

class MeterReadingInterfaceHolder {
  companion object {
    val definition: InterfaceType get() = meterReadingInterface
    /**
     * Interface type for "MeterReading"
     */
    val meterReadingInterface: InterfaceType = InterfaceType.Builder("MeterReading").build()
  }
}
