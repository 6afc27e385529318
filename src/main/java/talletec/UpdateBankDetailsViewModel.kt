/*
 * Turns a flow of screen events into screen state for one account by passing that account and its
 * collaborators to createViewState. The factory holds every dependency except the account, so
 * callers supply only the account when they create a view model. State is computed inside a
 * composable function, so it is rebuilt as composition runs rather than stored in fields here.
 */
package talletec

import account.model.Account
import androidx.compose.runtime.Composable
import app.analytics4.AnalyticsProvider
import app.kraken.selection.KrakenSelectionRepository
import app.logging.AppLogger
import app.mvi.ComposeViewModel
import app.mvi.ComposeViewModelFactory
import kotlinx.coroutines.flow.Flow
import repository.LedgerRepository
import navigation3.ScreenProvider
import payment.DebitDetailsSource

/**
 * The account is fixed for the life of the view model, and every other dependency is only
 * forwarded to createViewState. talleTecValidationRepository may be null and is passed on
 * unchanged.
 */
internal class UpdateBankDetailsViewModel(
    private val account: Account,
    private val ledgerRepository: LedgerRepository,
    private val talleTecValidationRepository: DebitDetailsSource?,
    private val refreshBankDetailsUseCase: RefreshBankDetailsUseCase,
    private val krakenSelectionRepository: KrakenSelectionRepository,
    private val updateTalleTecAccountDetails: BankDetailsSubmitter,
    private val bankAccountFieldsUseCase: BankAccountFieldsUseCase,
    private val configuration: ScreenProvider,
    private val analyticsProvider: AnalyticsProvider,
    private val logger: AppLogger,
) : ComposeViewModel<ScreenEvent, ScreenState>() {

    /**
     * Extends the generic view model factory with a create method that takes the account, so the
     * account can come from the current screen while the other dependencies are wired once.
     */
    internal interface Factory : ComposeViewModelFactory<ScreenEvent, ScreenState> {
        fun create(account: Account): UpdateBankDetailsViewModel
    }

    /**
     * Holds the shared dependencies and copies them into each view model it creates; the account
     * is the only value that changes between calls.
     */
    internal class DefaultFactory(
        private val ledgerRepository: LedgerRepository,
        private val talleTecValidationRepository: DebitDetailsSource?,
        private val refreshBankDetailsUseCase: RefreshBankDetailsUseCase,
        private val krakenSelectionRepository: KrakenSelectionRepository,
        private val updateTalleTecAccountDetailsUseCase: BankDetailsSubmitter,
        private val bankAccountFieldsUseCase: BankAccountFieldsUseCase,
        private val configuration: ScreenProvider,
        private val analyticsProvider: AnalyticsProvider,
        private val logger: AppLogger,
    ) : Factory {

        /**
         * Each call returns a new view model. updateTalleTecAccountDetailsUseCase is passed in as
         * updateTalleTecAccountDetails.
         */
        override fun create(account: Account): UpdateBankDetailsViewModel =
            UpdateBankDetailsViewModel(
                account = account,
                ledgerRepository = ledgerRepository,
                talleTecValidationRepository = talleTecValidationRepository,
                refreshBankDetailsUseCase = refreshBankDetailsUseCase,
                krakenSelectionRepository = krakenSelectionRepository,
                updateTalleTecAccountDetails = updateTalleTecAccountDetailsUseCase,
                bankAccountFieldsUseCase = bankAccountFieldsUseCase,
                configuration = configuration,
                analyticsProvider = analyticsProvider,
                logger = logger,
            )
    }

    /**
     * configuration is invoked here rather than stored, so createViewState receives the value
     * ScreenProvider returns each time this composable runs.
     */
    @Composable
    override fun viewState(
        events: Flow<ScreenEvent>,
    ): ScreenState = createViewState(
        events = events,
        account = account,
        ledgerRepository = ledgerRepository,
        talleTecValidationRepository = talleTecValidationRepository,
        refreshBankDetailsUseCase = refreshBankDetailsUseCase,
        krakenSelectionRepository = krakenSelectionRepository,
        updateTalleTecAccountDetails = updateTalleTecAccountDetails,
        bankAccountFieldsUseCase = bankAccountFieldsUseCase,
        configuration = configuration(),
        analyticsProvider = analyticsProvider,
        logger = logger,
    )
}
