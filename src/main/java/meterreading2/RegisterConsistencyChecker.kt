/*
 * Contract for validating a possibly null list of UK registers for a utility type, reporting
 * problems as reading errors.
 */
package meterreading2

import app.meterreading.MeterReadingError
import app.meterreading2.RegisterItem
import utility.consumption.UtilityResource

interface RegisterConsistencyChecker {
    fun checkRegistersConsistency(
        energyType: UtilityResource,
        registers: List<RegisterItem.UkRegister>?
    ): List<MeterReadingError.ReadingError>
}
