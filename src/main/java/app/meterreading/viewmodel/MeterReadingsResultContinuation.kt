/*
 * Submits a meter reading for one utility type and records the outcome in a state holder. The
 * reading date and the meter's identifiers go to a submission service, which builds a request. A
 * repository then sends that request, and the outcome is stored as Result, InvalidSubmission or
 * Failure.
 */
package app.meterreading.viewmodel

import androidx.compose.runtime.MutableState
import app.error.DomainException
import app.logging.AppLogger
import app.logging.reportError
import app.meterreading2.MeterReadingScreenDetails
import app.meterreading2.ReadingDate
import app.meterreading2.RegisterItem
import app.meterreading3.MeterReadingRepository
import app.meterreading3.WaterMeterReadingsRepository
import meterreading2.MeterReadingSubmissionService
import kotlinx.datetime.LocalDate
import utility.consumption.UtilityResource

internal suspend fun meterReadingsResultContinuation(
    energyType: UtilityResource,
    submissionService: MeterReadingSubmissionService,
    readingDate: ReadingDate,
    registers: List<RegisterItem>,
    screen: MeterReadingScreenDetails,
    meterReadingRepository: MeterReadingRepository,
    waterRepository: WaterMeterReadingsRepository,
    logger: AppLogger,
    result: MutableState<SubmissionResult?>
) {
  // This is parsed before the try block, so a malformed queryDate throws to the caller instead of
  // becoming a Failure result.
  val date = LocalDate.parse(readingDate.queryDate)
  val meterId = screen.meter.id
  val serial = screen.meter.supplyPointId
  val ref = screen.meter.physicalId

  try {
    val submission =
        when (energyType) {
          UtilityResource.Electricity,
          UtilityResource.ElectricityExport -> {
            // Electricity needs a physical id. When it is null, requireNotNull throws
            // IllegalArgumentException, which the DomainException handler below does not catch.
            val reading =
                submissionService.submitMeterReading(
                    date, registers, meterId, serial, requireNotNull(ref))
                    ?: run {
                      // A null from the service means no request could be built; the return skips
                      // the repository call and the Result assignment.
                      result.value = SubmissionResult.InvalidSubmission
                      return
                    }
            meterReadingRepository.submitEstimate(reading)
          }
          UtilityResource.Gas -> {
            // Gas passes the physical id through as it is, null included.
            val input =
                submissionService.submitMeterReadingWithRegisters(date, registers, meterId, serial, ref)
                    ?: run {
                      result.value = SubmissionResult.InvalidSubmission
                      return
                    }
            meterReadingRepository.submitReading(input)
          }
          UtilityResource.Water -> {
            // Water sends a single volume taken from the first register only; an empty list or a
            // null value submits 0.0.
            val volume = registers.firstOrNull()?.value?.toDouble() ?: 0.0
            val water =
                submissionService.submitVolumeReading(date, meterId, volume) ?: run {
                  result.value = SubmissionResult.InvalidSubmission
                  return
                }
            waterRepository.submitReading(water)
          }
        }
    result.value = SubmissionResult.Result(submission)
  } catch (entry: DomainException) {
    // The wrapped exception is the one logged, while the Failure result keeps the original
    // exception.
    logger.reportError(entry.wrapMeterNotFound())
    result.value = SubmissionResult.Failure(entry)
  }
}
