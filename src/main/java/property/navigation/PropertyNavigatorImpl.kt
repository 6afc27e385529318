/*
 * Opens a property's details by navigating to the meter reading history screen.
 */
package property.navigation

import app.navigation13.PropertyNavigation
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import meterreading.MeterReadingHistoryDestination

class PropertyNavigatorImpl(
    private val destinationsNavigator: DestinationsNavigator,
) : PropertyNavigation {

    override fun openPropertyDetails(propertyId: String) {
        // The propertyId goes unchanged into the generated route.
        destinationsNavigator.navigate(MeterReadingHistoryDestination.buildRoute(propertyId))
    }
}
