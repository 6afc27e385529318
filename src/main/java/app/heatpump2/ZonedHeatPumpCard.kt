package app.heatpump2

/** A heat pump card with one telemetry entry per zone; see [HeatPumpCard]. */
typealias ZonedHeatPumpCard = HeatPumpCard
