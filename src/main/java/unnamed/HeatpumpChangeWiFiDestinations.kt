package unnamed

import app.heatpump.destinations.ChangeWiFiDestination

/*
 * The heat pump Wi-Fi change screen under the name its graph starts at.
 */

val HeatpumpChangeWiFiRoute = ChangeWiFiDestination
