package property

import L4.b_2
import S4.e
import S4.j_2
import S4.y
import app.account.models.GetAccountPropertiesQuery
import app.property.Property
import apollo.errors.await
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.datetime.TimeZone

class ApolloKrakenPropertyService(
  private val authenticatedClient: b_2,
) : KrakenPropertyService {
  /**
   * Suspends for one response and maps it once, so later changes are not reflected.
   */
  override suspend fun getProperties(
    accountNumber: String,
    timeZone: TimeZone,
  ): List<Property> {
    return authenticatedClient.n0(
      GetAccountPropertiesQuery(
        accountNumber = accountNumber,
      ),
    )
      .e(j_2.NetworkOnly)
      .await()
      .toPropertyList(timeZone)
  }

  /**
   * Returns a flow that maps every response it emits, so the list can change over time.
   */
  override fun properties(
    accountNumber: String,
    timeZone: TimeZone,
  ): Flow<List<Property>> {
    return authenticatedClient
      .n0(
        GetAccountPropertiesQuery(
          accountNumber = accountNumber,
        ),
      )
      .e(j_2.CacheOnly)
      .y()
      .map { response -> response.a().toPropertyList(timeZone) }
  }
}
