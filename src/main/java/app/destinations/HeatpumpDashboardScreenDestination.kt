package app.destinations

/** The heat pump dashboard screen: the start of the heat pump dashboard graph. */
typealias HeatpumpDashboardScreenDestination = destinations.OctopusHeatpumpDashboardStartDestination
