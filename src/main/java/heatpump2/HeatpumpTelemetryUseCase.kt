/*
 * Streams a property's heat pump controllers, first as fetched and then with telemetry card data
 * filled in from each pump's configuration. observeProperties turns a null list into an empty one
 * and passes it to observeAndUpdateHeatpumps. For each new list, that method emits the list
 * unchanged and then collects getConfigurationAndUpdateController, which combines one
 * configuration flow per pump.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package heatpump2

import app.account.AccountApi
import app.account.PropertyApi
import heatpump.HeatpumpController
import heatpump.OperationalState
import heatpump.TelemetryCardData
import heatpump.model.ZoneTelemetry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

internal class HeatpumpTelemetryUseCase(
    private val heatpumpControllersRepository: PropertyApi,
    private val heatpumpConfigurationRepository: AccountApi,
) : PropertyHeatpumpsProvider {
    private fun getConfigurationAndUpdateController(
        accountNumber: String,
        heatpumps: List<HeatpumpController>
    ): Flow<List<HeatpumpController>> {
        // Each pump gets its own configuration flow, and each configuration value becomes a copy
        // of that pump carrying its operational state and the telemetry of all its zones.
        val heatpumpFlows = heatpumps.map { heatpump ->
            heatpumpConfigurationRepository
                .fetchAccountDetails(accountNumber, heatpump.id)
                .map { config ->
                    val operationalState = OperationalState.fromConfiguration(config)
                    val zones = config.allZones.map { zone -> ZoneTelemetry.fromZone(zone) }
                    heatpump.copy(
                        telemetryCardData = TelemetryCardData(
                            operationalState = operationalState,
                            zonesTelemetry = zones
                        )
                    )
                }
        }
        // combine emits only after every pump's flow has produced a value, and keeps the input
        // order. For pumps A and B it emits [A', B'] once both configurations arrive, then again
        // on each later change.
        return combine(heatpumpFlows) { it.toList() }
    }

    private fun observeAndUpdateHeatpumps(
        accountNumber: String,
        heatpumpFlow: Flow<List<HeatpumpController>>
    ): Flow<List<HeatpumpController>> {
        // Emitting the raw list first lets collectors see the pumps before any configuration
        // arrives. When a new list arrives, transformLatest cancels the collection of the previous
        // list's configurations.
        return heatpumpFlow.transformLatest { value ->
            emit(value)
            val mappedFlow = getConfigurationAndUpdateController(accountNumber, value)
            mappedFlow.collect { emit(it) }
        }
    }

    override fun observeProperties(
        accountNumber: String,
        propertyId: String
    ): Flow<List<HeatpumpController>> {
        val heatpumps = heatpumpControllersRepository.fetchProperties(accountNumber, propertyId).map { it.orEmpty() }
        return observeAndUpdateHeatpumps(accountNumber, heatpumps)
    }
}
