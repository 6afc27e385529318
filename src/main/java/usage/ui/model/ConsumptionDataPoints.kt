package usage.ui.model

/** A chart point with the energy consumed in its period. */
typealias EnergyConsumptionDataPoint = app.consumption.EnergyConsumptionDataPoint

/** A chart point with the cost of its period. */
typealias ImpreciseCostConsumptionDataPoint = app.consumption.ImpreciseCostConsumptionDataPoint
