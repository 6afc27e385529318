package app.accountpicker

import account.model.Account
import app.error.DomainException
import app.logging.AppLogger
import app.logging.reportError
import app.money2.Currency2
import app.refund.CanRequestRefundRepository
import app.property4.PropertyRepository
import repository.LedgerRepository
import account.contextswitch.FetchAccountMetersUseCase
import campaign2.CampaignsRepository
import kotlinx.coroutines.coroutineScope
import melsano.DalvozaAccountInfoRepository
import callato.CallatoRepository

/**
 * Refreshes the cached home-screen data for one account. Every refresh is keyed by the account
 * number except campaigns and Callato, which take no account.
 */
class OctopusRefreshHomeDataUseCase(
    private val campaignsRepository: CampaignsRepository,
    private val propertyRepository: PropertyRepository,
    private val ledgerRepository: LedgerRepository,
    private val accountInfoRepository: DalvozaAccountInfoRepository,
    private val callatoRepository: CallatoRepository,
    private val fetchAccountMeters: FetchAccountMetersUseCase,
    private val requestRefundRepository: CanRequestRefundRepository,
    private val logger: AppLogger
) : AccountCurrencyBalanceUseCase {

    /**
     * Runs the seven home-screen refreshes one after another inside a [coroutineScope].
     *
     * Each refresh catches and logs its own [DomainException], so one refresh failing
     * does not stop the ones that follow.
     *
     * @param account the account the user is currently viewing on the home screen; identifies which
     *   property, ledger, and meter data is relevant for the per home screen requests.
     *
     * @param currency the [Currency2] passed to the "Can I request a refund?" status refresh;
     *   not used by the other refreshes.
     */
    override suspend fun fetchBalance(account: Account, currency: Currency2) = coroutineScope {
        // Each step waits for the previous one. Any exception other than DomainException,
        // including cancellation, escapes invoke and skips every step after it.
        refreshCampaigns()
        refreshProperties(account)
        refreshAccountMeters(account)
        refreshDalvozaEnrollmentState(account)
        refreshCallatoCaredForAccount()
        refreshLedgers(account)
        fetchRequestRefundStatus(account, currency)
    }

    private suspend fun fetchRequestRefundStatus(account: Account, currency: Currency2) {
        // The error is reported, not rethrown, so the caller cannot tell from the return whether
        // this refresh succeeded.
        try {
            // This is the only step that uses the currency.
            requestRefundRepository.refreshStatus(account.number, currency)
        } catch (e: DomainException) {
            logger.reportError(e)
        }
    }

    private suspend fun refreshAccountMeters(account: Account) {
        try {
            fetchAccountMeters(account.number)
        } catch (e: DomainException) {
            logger.reportError(e)
        }
    }

    private suspend fun refreshCampaigns() {
        try {
            campaignsRepository.refreshCampaigns()
        } catch (e: DomainException) {
            logger.reportError(e)
        }
    }

    private suspend fun refreshLedgers(account: Account) {
        try {
            ledgerRepository.refreshAccount(account.number)
        } catch (e: DomainException) {
            logger.reportError(e)
        }
    }

    private suspend fun refreshCallatoCaredForAccount() {
        try {
            // Takes no account, so the same refresh runs whichever account is shown.
            callatoRepository.refresh()
        } catch (e: DomainException) {
            logger.reportError(e)
        }
    }

    private suspend fun refreshDalvozaEnrollmentState(account: Account) {
        try {
            accountInfoRepository.refreshAccountInfo(account.number)
        } catch (e: DomainException) {
            logger.reportError(e)
        }
    }

    private suspend fun refreshProperties(account: Account) {
        try {
            propertyRepository.refreshProperty(account.number)
        } catch (e: DomainException) {
            logger.reportError(e)
        }
    }
}
