/*
 * Contract for flagging German register readings whose consumption looks implausible against an
 * estimated annual consumption.
 */
package meterreading2

import app.meterreading.MeterReadingError
import app.meterreading2.RegisterItem
import utility.consumption.UtilityResource

interface ReadingPlausibilityChecker {
    fun checkPlausibility(
        energyType: UtilityResource,
        registers: List<RegisterItem.GermanRegister>?,
        estimatedAnnualConsumption: Int
    ): List<MeterReadingError.ReadingError>
}
