/*
 * Chooses a country-specific register check from the selected Kraken and passes that check only
 * the register subtype it understands. Great Britain uses a consistency check on UK registers.
 * Germany first fetches the property and checks plausibility against its annual consumption figure
 * for the energy type. Italy supports only gas and compares readings with the last reading. Any
 * other Kraken returns no errors.
 */
package meterreading2

import app.kraken.Kraken
import app.kraken.selection.KrakenSelectionRepository
import app.meterreading.MeterReadingError.ReadingError
import app.meterreading.service.PropertyService
import app.meterreading2.RegisterItem
import utility.consumption.UtilityResource

internal class OctopusValidateMeterReadingRegisterUseCase(
    private val krakenSelectionRepository: KrakenSelectionRepository,
    private val ukMeterReadingValidation: RegisterConsistencyChecker,
    private val deMeterReadingValidation: ReadingPlausibilityChecker,
    private val itMeterReadingValidation: ItMeterReadingValidator,
    private val deMeterService: PropertyService,
): ValidateMeterReadingRegisterUseCase{

    private suspend fun handleGermanyValidation(
        propertyId: String,
        energyType: UtilityResource,
        values: List<RegisterItem>,
    ): List<ReadingError> {
        val germanRegisters = values.filterIsInstance<RegisterItem.GermanRegister>()
        // The property is fetched before the energy type is inspected, so a Water request still
        // makes this call before throwing.
        val property = deMeterService.getProperty(propertyId)
        return when (energyType) {
            UtilityResource.Electricity,
            UtilityResource.ElectricityExport,
                -> {
                // If the property has no electricity figure, the let yields null and the elvis
                // after the when turns that into an empty error list; gas below behaves the same
                // way.
                property.electricity?.let {
                    deMeterReadingValidation.checkPlausibility(
                        energyType = energyType,
                        registers = germanRegisters,
                        estimatedAnnualConsumption = it.toInt(),
                    )
                }
            }

            UtilityResource.Gas -> {
                property.gas?.let {
                    deMeterReadingValidation.checkPlausibility(
                        energyType = energyType,
                        registers = germanRegisters,
                        estimatedAnnualConsumption = it.toInt(),
                    )
                }
            }

            UtilityResource.Water -> throw IllegalStateException()
        } ?: emptyList()
    }

    private fun handleItValidation(
        energyType: UtilityResource,
        values: List<RegisterItem>,
    ): List<ReadingError> {
        // Registers of other subtypes are dropped, so in a mixed list only the Italian entries are
        // validated.
        val itRegisters = values.filterIsInstance<RegisterItem.ItalianRegister>()
        return when (energyType) {
            // Electricity and water are not handled for Italy, and reaching either one throws
            // IllegalStateException.
            UtilityResource.Electricity,
            UtilityResource.ElectricityExport,
                -> throw IllegalStateException()

            UtilityResource.Gas -> itMeterReadingValidation.validateItRegisters(energyType, itRegisters)

            UtilityResource.Water -> throw IllegalStateException()
        }
    }

    private fun handleUkValidation(energyType: UtilityResource, values: List<RegisterItem>): List<ReadingError> {
        val ukRegisters = values.filterIsInstance<RegisterItem.UkRegister>()
        return ukMeterReadingValidation.checkRegistersConsistency(energyType, ukRegisters)
    }
    /**
     * Suspends because the German path loads the property; the UK and Italian paths complete
     * without suspending.
     */
    override suspend fun validateRegisters(propertyId: String, energyType: UtilityResource, values: List<RegisterItem>): List<ReadingError> {
        return when(krakenSelectionRepository.getSelectedKraken()){
            Kraken.GreatBritain -> handleUkValidation(energyType, values)
            Kraken.Germany -> handleGermanyValidation(propertyId, energyType, values)
            Kraken.Italy -> handleItValidation(energyType, values)
            else -> emptyList()
        }
    }
}
