package app.meterreading.service

import apollo.errors.await
import app.energy.graphql.GetEstimatedAnnualConsumptionQuery
import app.meterreading.EstimatedAnnualConsumption
import L4.b_2
import S4.j_2
import S4.o_2

class ApolloEstimatedAnnualConsumptionService(
    private val client: b_2
) : PropertyService {

    /**
     * propertyId is passed to the query unchanged.
     */
    override suspend fun getEstimatedAnnualConsumption(propertyId: String): EstimatedAnnualConsumption =
        o_2.e(client.n0(GetEstimatedAnnualConsumptionQuery(propertyId)), j_2.NetworkOnly)
            .await()
            .toEstimatedAnnualConsumption()
}
