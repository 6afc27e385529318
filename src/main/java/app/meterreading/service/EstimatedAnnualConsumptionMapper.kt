/*
 * Reduces the property consumption query to one estimate per fuel.
 */
package app.meterreading.service

import app.energy.graphql.GetEstimatedAnnualConsumptionQuery
import app.meterreading.EstimatedAnnualConsumption

/**
 * For each fuel, all malos' agreements are flattened in order, and the first whose isActive is
 * exactly true supplies the value: [inactive, active 3500] gives 3500, and none active gives null.
 */
fun GetEstimatedAnnualConsumptionQuery.Data.toEstimatedAnnualConsumption(): EstimatedAnnualConsumption =
    EstimatedAnnualConsumption(
        electricity = property
            ?.electricityMalos
            ?.mapNotNull { it?.agreements }
            ?.flatten()
            ?.firstOrNull { it?.isActive == true }
            ?.estimatedAnnualConsumption,
        gas = property
            ?.gasMalos
            ?.mapNotNull { it?.agreements }
            ?.flatten()
            ?.firstOrNull { it?.isActive == true }
            ?.estimatedAnnualConsumption,
    )
