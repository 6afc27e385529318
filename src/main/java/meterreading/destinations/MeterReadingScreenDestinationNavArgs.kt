/*
 * Holds the two mandatory arguments of the meter reading route.
 */
package meterreading.destinations

import app.energy.meter.MeterPointId

public data class MeterReadingScreenDestinationNavArgs(
  public val propertyId: String,
  public val meterId: MeterPointId
)
