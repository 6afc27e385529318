package heatpump.model

/** A boost length in whole hours and minutes. */
typealias BoostDuration = energy.octopus.network.model.heatpumps.BoostDuration

/** The boost picker's name for [BoostDuration], e.g. HourMinute(2, 0) for two hours. */
typealias HourMinute = energy.octopus.network.model.heatpumps.BoostDuration

/** The boost overlay's name for the duration it edits; see [BoostDuration]. */
typealias HeatpumpProvisioningRepository = energy.octopus.network.model.heatpumps.BoostDuration
