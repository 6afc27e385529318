package eldaria

import account.model.Account
import kotlinx.datetime.TimeZone

/**
 * Contract for a service that is responsible for fetching an [Account]'s
 * [EldaRiaPageContainer] data
 */
interface EldaRiaService {
  
  /**
   * Fetch a page of an [account]'s [EldaRiaPageContainer]
   *
   * @param account to fetch the [EldaRiaPageContainer] for
   * @param cursor defines the page to fetch
   * @param limit defines the amount of items per page
   */
  suspend fun getEldaRia(
    account: Account,
    timeZone: TimeZone,
    cursor: String?,
    limit: Int = 25,
  ): EldaRiaPageContainer
}
