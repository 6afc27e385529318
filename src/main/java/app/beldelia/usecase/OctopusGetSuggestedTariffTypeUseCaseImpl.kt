/*
 * Suggests an Intelligent Octopus tariff for a property, but only for the Great Britain kraken and
 * only when the heat-pump controller list loads and is empty. The account's flex device types then
 * decide the result. Only electric vehicles gives Go, and only inverters and batteries gives Flux.
 * Any other mix, or no device types at all, gives null.
 */
package app.beldelia.usecase

import account.model.Account
import app.account.PropertyApi
import app.dalvetia.Country
import app.kraken.selection.KrakenSelectionRepository
import app.property3.Property
import app.tormevik.model.FentaNiaDeviceType
import app.beldelia.model.IntelligentOctopusTariffType
import app.beldelia.model.TariffType
import java.util.concurrent.CancellationException
import garnevik.FentaNiaDeviceTypesUseCase

class OctopusGetSuggestedTariffTypeUseCaseImpl(
    private val krakenSelectionRepository: KrakenSelectionRepository,
    private val heatpumpControllersRepository: PropertyApi,
    private val fentaNiaDeviceTypesUseCase: FentaNiaDeviceTypesUseCase,
) : SuggestedTariffTypeUseCase {
    override suspend fun getSuggestedTariffType(
        account: Account,
        property: Property,
    ): TariffType? {
        val krakenCountry = krakenSelectionRepository.getSelectedKraken().country
        if (krakenCountry != Country.GreatBritain) return null

        val heatpumpControllers = try {
            heatpumpControllersRepository.loadProperties(account.number, property.id)
        } catch (e: Exception) {
            // Coroutine cancellation is rethrown so it still propagates; any other load failure is
            // treated as a null result and stops the suggestion.
            if (e is CancellationException) {
                throw e
            }
            null
        }

        if (heatpumpControllers == null || heatpumpControllers.isNotEmpty()) {
            return null
        }

        val flexDeviceTypes = fentaNiaDeviceTypesUseCase(account.number)

        if (flexDeviceTypes.isNullOrEmpty()) {
            return null
        }

        // Example: [ElectricVehicle, Battery] passes this test but fails the all-check below, so
        // the result is null.
        if (flexDeviceTypes.any { it != FentaNiaDeviceType.ElectricVehicle }) {
            return if (flexDeviceTypes.all { it == FentaNiaDeviceType.Inverter || it == FentaNiaDeviceType.Battery }) {
                IntelligentOctopusTariffType.IntelligentOctopusFlux
            } else {
                null
            }
        }

        return IntelligentOctopusTariffType.IntelligentOctopusGo
    }
}
