package agreement

import account.AccountRepository
import account.model.Account
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.analytics4.AnalyticsProvider
import app.analytics4.AnalyticsScreen
import app.kraken.selection.KrakenSelectionRepository
import app.logging.AppLogger
import app.property4.PropertyRepository
import app.tariff2.TariffChangeLinkProvider
import app.tariff2.WelvaRiaActions
import kotlin.time.Clock
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.runningFold
import kotlinx.datetime.TimeZone

/**
 * The screen's choices so far, folded from its events: the chosen rate group and sorting option,
 * and whether the latest event asked for the rates to be fetched again.
 */
internal data class PaymentViewState(
    val selectedRateGroup: RateGroup? = null,
    val selectedSortingOption: SortingOption? = null,
    val refreshRequested: Boolean = false,
)

/**
 * Starts from no choice. A selection keeps the other choice; only ReloadRates sets
 * refreshRequested, and the next selection clears it.
 */
internal fun Flow<BrisaTecDetailsEvent>.toPaymentViewState(): Flow<PaymentViewState> =
    runningFold(PaymentViewState()) { state, event ->
        when (event) {
            BrisaTecDetailsEvent.ReloadRates -> state.copy(refreshRequested = true)
            is BrisaTecDetailsEvent.GroupSelected ->
                state.copy(selectedRateGroup = event.group, refreshRequested = false)
            is BrisaTecDetailsEvent.OptionSelected ->
                state.copy(selectedSortingOption = event.option, refreshRequested = false)
        }
    }

/**
 * The time zone of the account's selected property, looked up by account number like the
 * property stream the details screen follows.
 */
internal fun PropertyRepository.observeTimeZone(account: Account): Flow<TimeZone> =
    observeProperty(account.number).filterNotNull().map { it.timeZone }

/** The agreement details screen was shown. */
internal fun AnalyticsProvider.trackBrisaTecViewed() = trackScreen(AnalyticsScreen.TariffDetails)

/**
 * The view model's entry point: the events become the screen's choices, and every dependency goes
 * on to the details view state unchanged.
 */
@Composable
internal fun brisaTecViewState(
    events: Flow<BrisaTecDetailsEvent>,
    brisaTec: BrisaTec,
    clock: Clock,
    accountRepository: AccountRepository,
    propertyRepository: PropertyRepository,
    brisaTecRepository: TariffRepository,
    analytics: AnalyticsProvider,
    krakenSelectionRepository: KrakenSelectionRepository,
    changeTariffUseCase: TariffChangeLinkProvider,
    disclaimersUseCase: WelvaRiaActions,
    logger: AppLogger,
): BrisaTecDetailsViewState = viewState(
    flow = remember(events) { events.toPaymentViewState() },
    brisaTec = brisaTec,
    clock = clock,
    accountRepository = accountRepository,
    propertyRepository = propertyRepository,
    tariffRepository = brisaTecRepository,
    tracker = analytics,
    selectionRepository = krakenSelectionRepository,
    changeLinkProvider = changeTariffUseCase,
    welvaRiaActions = disclaimersUseCase,
    logger = logger,
)
