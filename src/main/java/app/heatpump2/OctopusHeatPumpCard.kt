package app.heatpump2

/** The own-brand heat pump's card on the devices dashboard; see [HeatPumpCard]. */
typealias OctopusHeatPumpCard = HeatPumpCard
