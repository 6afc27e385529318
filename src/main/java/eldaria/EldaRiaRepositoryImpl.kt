/*
 * Keeps one merged page container per account in memory and exposes it as a flow.
 * fetchReferralPage loads a page from the service, passing the selected kraken's status as the
 * time zone, and writes it into the shared state flow. observeEldaRia reads that same flow for a
 * single account.
 */
package eldaria

import account.model.Account
import app.kraken.selection.KrakenSelectionRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull

class EldaRiaRepositoryImpl(
  private val service: EldaRiaService,
  private val krakenSelectionRepository: KrakenSelectionRepository
) : EldaRiaRepository {
  
  /**
   * The whole map is replaced on each emit rather than changed in place, so the state flow sees a
   * new, unequal value and notifies its collectors.
   */
  private val referralCache: MutableStateFlow<Map<Account, EldaRiaPageContainer>> =
    MutableStateFlow(emptyMap())
  
  override suspend fun fetchReferralPage(account: Account, cursor: String?) {
    val timeZone = krakenSelectionRepository.getSelectedKraken().status
    val page = service.getEldaRia(account, timeZone, cursor)
    referralCache.emit(
      referralCache.value.toMutableMap()
        .apply {
          val current = referralCache.value[account]
            
          // The first page is stored as it is. Later pages take the new cursor and hasNextPage and
          // append their items, keeping the first occurrence of each, e.g. [a, b] plus [b, c]
          // gives [a, b, c].
          this[account] = if (current == null) {
            page
          } else {
            // Merge subsequent pages and ignore duplicates
            current.copy(
              hasNextPage = page.hasNextPage,
              cursor = page.cursor,
              items = (current.items + page.items).distinct()
            )
          }
        }
    )
  }

  /**
   * mapNotNull stays silent until this account has an entry. distinctUntilChanged drops the
   * emissions caused when only other accounts' entries change.
   */
  override fun observeEldaRia(account: Account): Flow<EldaRiaPageContainer> {
    return referralCache
      .mapNotNull { it[account] }
      .distinctUntilChanged()
  }
}
