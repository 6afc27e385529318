package meterreading2

import app.meterreading.MeterReadingError.ReadingError
import app.meterreading2.RegisterItem
import utility.consumption.UtilityResource

/**
 * Validates readings against the latest meter reading of that meter.
 */
internal interface ItMeterReadingValidator{

    /**
     * Validates meter readings for Italian registers
     * @param energyType The type of energy being measured
     * @param registers List of Italian register items to validate
     * @return List of ReadingError for any invalid registers, or empty list if no registers are provided
     */
    fun validateItRegisters(energyType: UtilityResource, registers: List<RegisterItem.ItalianRegister>?): List<ReadingError>
}
