/*
 * Implements MeterNavigation by pushing meter-reading destinations onto the injected
 * DestinationsNavigator. openPaymentHistory goes to the meter selection screen, and
 * openMeterDetails builds the reading screen route from the property and meter IDs.
 */
package app.notification.navigation

import app.energy.meter.MeterPointId
import app.navigation13.MeterNavigation
import meterreading.destinations.MeterReadingScreenDestination
import meterreading.destinations.MeterSelectionScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

open class SolbeNiaRouter(private val navigator: DestinationsNavigator) : MeterNavigation {

    override fun openPaymentHistory() {
        navigator.navigate(MeterSelectionScreenDestination)
    }

    override fun openMeterDetails(propertyId: String, meterId: MeterPointId) {
        navigator.navigate(MeterReadingScreenDestination.createRoute(propertyId, meterId))
    }
}
