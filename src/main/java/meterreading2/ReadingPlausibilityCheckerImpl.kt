@file:OptIn(kotlin.time.ExperimentalTime::class)

package meterreading2

import app.meterreading.MeterReadingError
import app.meterreading.MeterReadingError.ReadingError
import app.meterreading.MeterReadingError.ReadingError.ReadingErrorDetail
import app.meterreading2.RegisterItem
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import utility.consumption.UtilityResource
import kotlin.time.Clock

class ReadingPlausibilityCheckerImpl(
    private val clock: Clock,
) : ReadingPlausibilityChecker {
    override fun checkPlausibility(
        energyType: UtilityResource,
        registers: List<RegisterItem.GermanRegister>?,
        estimatedAnnualConsumption: Int,
    ): List<MeterReadingError.ReadingError> {
        // Each error carries the register's position in the input list, so callers can map it
        // back. Plausible registers add no entry.
        return registers
            ?.foldIndexed(
                initial = mutableListOf<MeterReadingError.ReadingError>()
            ) { index, accumulator, item ->
                val detail = when (
                    classifyReading(
                        value = item.value.toInt(),
                        lastReadDate = item.lastReadingDate,
                        lastReadValue = item.lastReading,
                        estimatedAnnualConsumption = estimatedAnnualConsumption
                    )
                ) {
                    ReadingPlausibility.PLAUSIBLE -> null

                    ReadingPlausibility.LOW ->
                        if (energyType.isElectricity()) ReadingErrorDetail.ElectricityLowDetail
                        else ReadingErrorDetail.GasLowDetail

                    ReadingPlausibility.HIGH ->
                        if (energyType.isElectricity()) ReadingErrorDetail.ElectricityHighDetail
                        else ReadingErrorDetail.GasHighDetail
                }

                detail?.let { ReadingError(index, it) }
                    ?.let(accumulator::add)
                accumulator
            }
            .orEmpty()
    }

    private fun classifyReading(
        value: Int,
        lastReadDate: LocalDate?,
        lastReadValue: Int?,
        estimatedAnnualConsumption: Int
    ): ReadingPlausibility {
        // A value of -1 or a missing previous reading skips the check entirely.
        if (value == -1 || lastReadDate == null || lastReadValue == null) return ReadingPlausibility.PLAUSIBLE

        // Compares the consumption since the last reading with the daily share of the annual estimate
        val lastReadDateTime = lastReadDate.atStartOfDayIn(TimeZone.currentSystemDefault())
        // inWholeDays truncates, so a last reading from earlier today gives 0 days.
        val elapsedDays = (clock.now() - lastReadDateTime).inWholeDays
        // Integer division. For example, an annual estimate of 3650 over 30 days gives 109500 /
        // 365 = 300.
        val estimatedConsumptionPerInterval = (estimatedAnnualConsumption * elapsedDays) / 365
        // A zero estimate (0 days elapsed or a 0 annual estimate) is reported as HIGH, which also
        // avoids dividing by zero.
        if (estimatedConsumptionPerInterval == 0L) {
            return ReadingPlausibility.HIGH
        }

        // A value below the last reading gives a negative result, which ends up LOW.
        val normalizedConsumptionBetweenReadings = (value - lastReadValue)
        // With an estimate of 300, consumption from 180 to 420 is plausible. A consumption of 450
        // (ratio 1.5) is HIGH, and 150 (ratio 0.5) is LOW.
        val ratio = normalizedConsumptionBetweenReadings / estimatedConsumptionPerInterval.toDouble()
        return when {
            ratio > 1.4 -> ReadingPlausibility.HIGH
            ratio < 0.6 -> ReadingPlausibility.LOW
            else -> ReadingPlausibility.PLAUSIBLE
        }
    }

    companion object
}
