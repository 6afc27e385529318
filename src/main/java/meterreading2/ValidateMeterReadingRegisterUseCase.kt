/*
 * Checks submitted register readings and returns errors for rejected ones; the suspend lets
 * implementations load data first.
 */
package meterreading2

import app.meterreading.MeterReadingError.ReadingError
import app.meterreading2.RegisterItem
import utility.consumption.UtilityResource

interface ValidateMeterReadingRegisterUseCase{

    suspend fun validateRegisters(
        propertyId: String,
        energyType: UtilityResource,
        values: List<RegisterItem>,
    ): List<ReadingError>
}
