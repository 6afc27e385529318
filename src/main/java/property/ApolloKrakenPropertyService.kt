/*
 * Fetches an account's properties through an authenticated Apollo client and maps each response
 * into Property objects dated in the caller's time zone. It offers either a single network read or
 * a stream that follows the normalized cache.
 */
package property

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import com.apollographql.apollo.cache.normalized.watch
import app.account.models.GetAccountPropertiesQuery
import app.property3.Property
import apollo.errors.await
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.datetime.TimeZone

class ApolloKrakenPropertyService(
  private val authenticatedClient: ApolloClient,
) : KrakenPropertyService {
  override suspend fun getProperties(
    accountNumber: String,
    timeZone: TimeZone,
  ): List<Property> {
    return authenticatedClient.query(
      GetAccountPropertiesQuery(
        accountNumber = accountNumber,
      ),
    )
      .fetchPolicy(FetchPolicy.NetworkOnly)
      .await()
      .toPropertyList(timeZone)
  }

  override fun properties(
    accountNumber: String,
    timeZone: TimeZone,
  ): Flow<List<Property>> {
    return authenticatedClient
      .query(
        GetAccountPropertiesQuery(
          accountNumber = accountNumber,
        ),
      )
      .fetchPolicy(FetchPolicy.CacheOnly)
      .watch()
      .map { response -> response.dataAssertNoErrors.toPropertyList(timeZone) }
  }
}
