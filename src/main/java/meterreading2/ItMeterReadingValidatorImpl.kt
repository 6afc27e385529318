/*
 * Compares each Italian register's new value with its last reading and reports a GasLowDetail
 * error when the value has dropped, using the register's position in the input list as the error
 * index; a null list gives an empty result.
 */
package meterreading2

import app.meterreading.MeterReadingError.ReadingError
import app.meterreading.MeterReadingError.ReadingError.ReadingErrorDetail
import app.meterreading2.RegisterItem
import utility.consumption.UtilityResource

internal class ItMeterReadingValidatorImpl : ItMeterReadingValidator{
    override fun validateItRegisters(energyType: UtilityResource, registers: List<RegisterItem.ItalianRegister>?): List<ReadingError> {
        return registers?.mapIndexedNotNull { index, register ->
            val value = register.value.toInt()
            val oldValue = register.lastReading
            // A value of -1 or a missing last reading skips the check, and an equal reading
            // passes; for example, last 120 and new 119 fails.
            if(value == -1 || oldValue == null || oldValue <= value){
                null
            }else{
                ReadingError(index, ReadingErrorDetail.GasLowDetail)
            }
        }?: emptyList()
    }
}
