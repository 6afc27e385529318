package app.meterreading.service

import S4.o_2
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.FetchPolicy
import apollo.errors.await
import app.energy.graphql.GetEstimatedAnnualConsumptionQuery
import app.meterreading.EstimatedAnnualConsumption

class ApolloEstimatedAnnualConsumptionService(
    private val client: ApolloClient
) : PropertyService {

    /**
     * propertyId is passed to the query unchanged.
     */
    override suspend fun getEstimatedAnnualConsumption(propertyId: String): EstimatedAnnualConsumption =
        o_2.e(client.query(GetEstimatedAnnualConsumptionQuery(propertyId)), FetchPolicy.NetworkOnly)
            .await()
            .toEstimatedAnnualConsumption()
}
