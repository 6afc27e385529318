package app.meterreading.service

import com.apollographql.apollo.cache.normalized.fetchPolicy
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
        client.query(GetEstimatedAnnualConsumptionQuery(propertyId)).fetchPolicy(FetchPolicy.NetworkOnly)
            .await()
            .toEstimatedAnnualConsumption()
}
