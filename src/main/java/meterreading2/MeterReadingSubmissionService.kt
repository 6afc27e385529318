/*
 * Declares suspending submissions of readings taken on a date. One sends register readings with
 * the supply point and physical meter id, and another sends a water volume in cubic metres. A
 * third sends registers where the physical id may be null and returns an input model. Every result
 * is nullable.
 */
package meterreading2

import app.energy.meter.MeterPointId
import app.meterreading.MeterReadingInput
import app.meterreading.ReadingSubmission
import app.meterreading.WaterMeterReadingSubmission
import app.meterreading2.RegisterItem
import kotlinx.datetime.LocalDate

public interface MeterReadingSubmissionService {

  public suspend fun submitMeterReading(
    readAtDate: LocalDate,
    registers: List<RegisterItem>,
    meterId: MeterPointId,
    marketSupplyPointId: String,
    meterPhysicalId: String,
  ): ReadingSubmission?

  public suspend fun submitVolumeReading(
    readAtDate: LocalDate,
    meterId: MeterPointId,
    valueCubicMetres: Double,
  ): WaterMeterReadingSubmission?

  public suspend fun submitMeterReadingWithRegisters(
    readAtDate: LocalDate,
    registers: List<RegisterItem>,
    meterId: MeterPointId,
    marketSupplyPointId: String,
    meterPhysicalId: String?,
  ): MeterReadingInput?
}
