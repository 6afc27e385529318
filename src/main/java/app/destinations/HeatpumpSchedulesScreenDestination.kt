package app.destinations

/**
 * The zone schedules screen of a heat pump: the same destination as
 * [OEHeatpumpSchedulesScreenDestination], called by its route builder
 * (heatpump, zone).
 */
val HeatpumpSchedulesScreenDestination: OEHeatpumpSchedulesScreenDestination
    get() = OEHeatpumpSchedulesScreenDestination
