package meterreading2

import app.meterreading.MeterReadingError.ReadingError
import app.meterreading.MeterReadingError.ReadingError.ReadingErrorDetail
import app.meterreading2.RegisterItem
import utility.consumption.UtilityResource

/**
 * This class is responsible for validating register values against expected ranges.
 */
internal class UkMeterReadingValidatorImpl: RegisterConsistencyChecker {

    /**
     * Checks the consistency of the given registers against expected ranges.
     *
     * This function iterates through the provided registers and validates their values
     * against their defined expected ranges. If a register value falls outside all of its
     * defined ranges, it is considered inconsistent, and a `ReadingError` is generated.
     *
     * @param energyType The type of energy being measured.
     * @param registers A list of `UkRegister` objects to check for consistency.
     * @return A `List<ReadingError>` containing errors for any inconsistent registers.
     */
    override fun checkRegistersConsistency(energyType: UtilityResource, registers: List<RegisterItem.UkRegister>?): List<ReadingError> {
        // A null register list gives an empty list. Each error carries the register's position in
        // the given list, and registers that pass still take up their positions.
        return registers?.mapIndexedNotNull { index, register ->
            val value = register.value.toInt()
            val expectedRanges = register.expectedReadingRanges
            // A value of -1 is never checked, and a register with no expected ranges always
            // passes. Being inside any one range is enough.
            if (value == -1 || expectedRanges.isEmpty() || expectedRanges.any { value in it }) {
                null
            } else if (expectedRanges.size == 2) {
                val middleRange = (expectedRanges.maxOf{ it.max } + expectedRanges.minOf { it.min }) / 2
                val detail = when{
                    energyType.isElectricity -> if(value >= middleRange)ReadingErrorDetail.ElectricityLowDetail else ReadingErrorDetail.ElectricityHighDetail
                    else -> if(value >= middleRange)ReadingErrorDetail.GasLowDetail else ReadingErrorDetail.GasHighDetail
                }
                ReadingError(index, detail)
            }else {
                // With one range or more than two, only the highest bound decides. Above it is a
                // high error; anything else, whether below all ranges or in a gap between them, is
                // a low error.
                val max = expectedRanges.maxOf { it.max }
                val detail = when(energyType.isElectricity) {
                    true -> if(value > max)ReadingErrorDetail.ElectricityHighDetail else ReadingErrorDetail.ElectricityLowDetail
                    else -> if(value > max)ReadingErrorDetail.GasHighDetail else ReadingErrorDetail.GasLowDetail
                }
                ReadingError(index, detail)
            }
        }?: emptyList()
    }
}
