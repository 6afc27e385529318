package mobile.kraken.dashboard.quickactions

import app.energy.meter.MeterPointId
import app.navigation13.AccountNavigator
import app.navigation13.MeterNavigation

/**
 * Opens a quick action's link (the latest bill's address), as [AccountNavigator.openLink] does.
 */
fun AccountNavigator.openLink(intent: String) = openLink(link = intent)

/**
 * Opens the details of a meter, as [MeterNavigation.openMeterDetails] does, under the parameter
 * names the quick actions use.
 */
fun MeterNavigation.openMeterDetails(meterNumber: MeterPointId, propertyId: String) =
    openMeterDetails(propertyId = propertyId, meterId = meterNumber)
