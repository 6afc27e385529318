/*
 * Declares the suspending lookup of meter reading screen details for a property and meter, giving
 * nullable details.
 */
package meterreading2

import app.energy.meter.MeterPointId
import app.meterreading2.MeterReadingScreenDetails

public interface MeterReadingScreenDetailsUseCase {

  public suspend operator fun invoke(
    propertyId: String,
    meterIdentifier: MeterPointId,
  ): MeterReadingScreenDetails?
}
