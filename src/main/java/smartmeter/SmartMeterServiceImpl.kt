/*
 * Serves smart meter data through Apollo's normalized cache. The refresh methods fetch NetworkOnly
 * and await the response, while the observe methods watch the same query with CacheOnly and map
 * each emission through the mapping functions. Observers therefore see data only once the cache
 * holds it, so a refresh with the same arguments is needed first.
 */
package smartmeter

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import com.apollographql.apollo.cache.normalized.watch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import account.tariffcodes.GetSmartMeterInstallationEligibilityForPropertyQuery
import account.tariffcodes.GetSmartMeterInstallationInterestForPropertyQuery
import apollo.errors.await
import smartmeter2.SmartMeterInstallationInterest

internal class SmartMeterServiceImpl(
  private val client: ApolloClient
) : SmartMeterService {
  override suspend fun refreshEligibility(propertyId: String) {
    // The response is discarded; the call runs only so the network result lands in the normalized
    // cache.
    client.query(
      GetSmartMeterInstallationEligibilityForPropertyQuery(propertyId)
    )
      .fetchPolicy(FetchPolicy.NetworkOnly).await()
  }

  override fun observeEligibility(propertyId: String): Flow<Boolean> =
    client.query(
      GetSmartMeterInstallationEligibilityForPropertyQuery(propertyId)
    )
      .fetchPolicy(FetchPolicy.CacheOnly).watch().map {
        // Each cache update for this property re-runs isEligible, which throws if the property is
        // missing.
        it.dataOrThrow().isEligible()
      }

  override fun observeInterest(accountNumber: String, propertyId: String): Flow<SmartMeterInstallationInterest> =
    client.query(GetSmartMeterInstallationInterestForPropertyQuery(accountNumber, propertyId))
      .fetchPolicy(FetchPolicy.CacheOnly)
      .watch().map {
        // A missing account or property throws inside toInterest, ending this flow with that
        // error.
        it.dataOrThrow().toInterest()
      }

  override suspend fun refreshInterest(accountNumber: String, propertyId: String) {
    client.query(GetSmartMeterInstallationInterestForPropertyQuery(accountNumber, propertyId))
      .fetchPolicy(FetchPolicy.NetworkOnly)
      .await()
  }

}
