/*
 * Implements the Callato repository by forwarding each call to one Callato service, but only while
 * the selected Kraken market is Great Britain. The market is read fresh on every call, so a market
 * switch affects later calls but not flows already handed out.
 */
package callato

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import app.kraken.selection.KrakenSelectionRepository
import app.market.Market
import app.callato.service.CallatoService
import callato.model.AccountDetails
import callato.model.PaymentMethod

class GatedCallatoRepository(
  private val oegbCallatoService: CallatoService,
  private val krakenSelectionRepository: KrakenSelectionRepository,
) : CallatoRepository {
  override fun observeAccountDetails(caredForAccountNumber: String): Flow<AccountDetails> {
    val selectedKraken = krakenSelectionRepository.selectedKraken
    if (selectedKraken !is Market.GreatBritain) {
      TODO("Callato not available in ${selectedKraken.name}")
    }

    return oegbCallatoService.usageInfo(caredForAccountNumber)
  }

  override suspend fun enroll(caredForAccountNumber: String) {
    val selectedKraken = krakenSelectionRepository.selectedKraken
    if (selectedKraken !is Market.GreatBritain) {
      TODO("Callato not available in ${selectedKraken.name}")
    }

    // Enrolment is done by asking the service to refresh usage info for that account, and nothing
    // is returned to the caller.
    oegbCallatoService.refreshUsageInfo(caredForAccountNumber)
  }

  override suspend fun fetchStatus(caredForAccountNumber: String): PaymentMethod {
    val selectedKraken = krakenSelectionRepository.selectedKraken
    if (selectedKraken !is Market.GreatBritain) {
      TODO("Callato not available in ${selectedKraken.name}")
    }

    return oegbCallatoService.getOnboardingInfo(caredForAccountNumber)
  }

  override fun observeAccountNumbers(): Flow<List<String>> {
    // Outside Great Britain this returns a flow that emits one empty list, so observers see no
    // accounts rather than an error.
    return when (krakenSelectionRepository.selectedKraken) {
      is Market.GreatBritain -> oegbCallatoService.caredForAccounts()
      else -> flowOf(emptyList())
    }
  }

  override suspend fun refresh() {
    // For any other market, refresh does nothing.
    if (krakenSelectionRepository.selectedKraken is Market.GreatBritain) {
      oegbCallatoService.refreshCaredForAccounts()
    }
  }
}
