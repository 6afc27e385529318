package app.fentania.networkservice

import app.data.FeatureRepository
import app.flex.graphql.GetFentaNiaEligibleDeviceTypesQuery
import app.flex.mapping.DeviceTypeMapper
import app.tormevik.model.FentaNiaDeviceType
import apollo.errors.await
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import L4.b_2
import S4.e
import S4.j_2
import S4.y

class ApolloDeviceEligibilityService(
    private val client: b_2
) : FeatureRepository {

    /**
     * A response without data yields an empty set rather than no emission.
     */
    override fun observeFeatures(accountNumber: String): Flow<Set<FentaNiaDeviceType>> {
        // Query uses CacheOnly to read from the Apollo cache
        return y(
            e(
                client.n0(
                    GetFentaNiaEligibleDeviceTypesQuery(accountNumber = accountNumber)
                ),
                j_2.CacheOnly
            )
        ).map { response ->
            response.c?.let(DeviceTypeMapper::toDeviceTypes) ?: emptySet()
        }
    }

    /**
     * Same query arguments as observeFeatures, sent with NetworkOnly; the response is discarded.
     */
    override suspend fun refreshFeatures(accountNumber: String) {
        await(
            e(
                client.n0(
                    GetFentaNiaEligibleDeviceTypesQuery(accountNumber = accountNumber)
                ),
                j_2.NetworkOnly
            )
        )
    }





}
