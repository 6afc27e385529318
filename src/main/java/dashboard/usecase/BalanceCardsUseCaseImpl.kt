/*
 * Builds the dashboard's balance cards for one account as a flow that re-emits whenever any source
 * changes. getBalanceCards gathers prepay meter data for the account's property, the ledgers, the
 * selected ledger and two feature flags, then rebuilds the whole list on each emission. Each
 * private builder returns either a card or null. The final list holds the prepay cards first, then
 * the main, solar wallet and cagnotte cards, with null entries dropped. The prepay repository is
 * only used when it is present, the configuration supports prepay and the smart prepay flag is on.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package dashboard.usecase

import app.meters.PrepayMeter
import app.meters.PrepayMeter.MeterBalance
import app.meters.PrepayRepository
import app.meters.PrepayRepository.PropertyMeterType
import app.money2.Money
import app.money2.sum
import app.property4.PropertyRepository
import config.AppConfiguration
import featureflag.CagnotteBalanceCardEnabledFlag
import featureflag.FeatureFlagManager2
import featureflag.ShowAccountBalanceExplainerFlag
import featureflag.ShowSeasonalDashboardCardFlag
import featureflag.ShowSmartPrepayFlag
import featureflag.SolarWalletBalanceCardEnabledFlag
import kotlin.time.Clock
import kotlin.time.Duration.Companion.days
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onStart
import ledger.model.Ledger
import ledger.model.LedgerType.Category as LedgerRole
import ledger.model.LedgerType
import ledger.model.filterByRole
import ledger.model.findByType
import repository.LedgerRepository
import mobile.kraken.dashboard.model.BalanceCard
import navigation3.ScreenProvider

public class BalanceCardsUseCaseImpl(
    private val propertyRepository: PropertyRepository,
    private val featureFlagManager: FeatureFlagManager2,
    private val ledgerRepository: LedgerRepository,
    private val prepayRepository: PrepayRepository?,
    private val configuration: ScreenProvider,
) : BalanceCardsUseCase {

    /**
     * The result is a five-way combine, which emits only once every source has emitted. The
     * property, ledger and selected-ledger flows are seeded with onStart, so only the two flag
     * flows can hold back the first list.
     */
    override fun getBalanceCards(accountNumber: String): Flow<List<BalanceCard>> {
        // The configuration is read once per call rather than observed, so it stays fixed for the
        // lifetime of the returned flow.
        val appConfiguration = configuration.invoke()
        // Null properties are skipped. flatMapLatest cancels the previous property's meter and
        // status flows as soon as a new property arrives.
        val prepayCardsFlow = propertyRepository.observeProperty(accountNumber)
            .filterNotNull()
            .flatMapLatest { property ->
                combine(
                    fetchPrepayMeters(property.id, appConfiguration),
                    fetchPropertyStatus(property.id, appConfiguration),
                ) { meters, status ->
                    meters to status
                }
            }.onStart {
                // The seed pairs no meters with HasCreditOrNone, whose hasCredit is true, so the
                // main card can appear before any prepay data has loaded.
                emit(emptyList<PrepayMeter>() to PropertyMeterType.HasCreditOrNone)
            }

        val ledgersFlow = ledgerRepository.getLedgers(accountNumber)
            .onStart { emit(emptyList()) }

        // The explicit Ledger? type argument is what allows the null seed. A null selection keeps
        // the solar wallet card hidden until a ledger is selected.
        val selectedLedgerFlow = ledgerRepository.getSelectedLedger(accountNumber)
            .onStart<Ledger?> { emit(null) }

        val showSolarWalletBalanceCardFlow = featureFlagManager.observe(
            flag = SolarWalletBalanceCardEnabledFlag,
        )

        val showCagnotteBalanceCardFlow = featureFlagManager.observe(
            flag = CagnotteBalanceCardEnabledFlag,
        )

        // The first value is the meters-to-status pair, which the lambda destructures.
        return combine(
            prepayCardsFlow,
            ledgersFlow,
            selectedLedgerFlow,
            showSolarWalletBalanceCardFlow,
            showCagnotteBalanceCardFlow,
        ) { (meters, status), ledgers, selectedLedger, showSolarWalletBalanceCard, showCagnotteBalanceCard ->
            buildList {
                // The order of these adds fixes the on-screen order. The filterNotNull after
                // buildList removes every builder that returned null.
                addAll(buildPrepayCards(meters))
                add(mainCardIfAllowed(ledgers, status, appConfiguration))
                add(solarWalletCardIfShown(ledgers, selectedLedger, showSolarWalletBalanceCard))
                add(cagnotteCardIfShown(ledgers, showCagnotteBalanceCard))
            }.filterNotNull()
        }
    }

    /**
     * Returns null when no ledger has the Cagnotte type.
     */
    private fun cagnotteCard(ledgers: List<Ledger>): BalanceCard? {
        return ledgers.findByType(LedgerType.France.Cagnotte)?.let { cagnotteLedger ->
            BalanceCard.Ledger(
                balance = cagnotteLedger.balance,
                type = BalanceCard.Ledger.Type.Cagnotte,
            )
        }
    }

    private fun cagnotteCardIfShown(
        ledgers: List<Ledger>,
        showCagnotteBalanceCard: Boolean,
    ): BalanceCard? {
        val card = cagnotteCard(ledgers)
        return if (showCagnotteBalanceCard) card else null
    }

    /**
     * Adds up the balances of every Main-role ledger, so two main ledgers of 10 and 5 give one
     * card of 15. The result is null when no Main ledger exists.
     */
    private fun mainCard(ledgers: List<Ledger>): BalanceCard? {
        val totalCredit = sum(
            ledgers.filterByRole(LedgerRole.Main).map(Ledger::balance),
        )
        // Both flags are read synchronously each time the combine emits, so a flag change alone
        // does not trigger a new list.
        val showAccountBalanceExplainer = featureFlagManager.isEnabled(ShowAccountBalanceExplainerFlag)
        val showSeasonalDashboardCard = featureFlagManager.isEnabled(ShowSeasonalDashboardCardFlag)
        return totalCredit?.let {
            BalanceCard.Ledger(
                balance = it,
                type = BalanceCard.Ledger.Type.Main,
                hasExplainer = showAccountBalanceExplainer,
                hasSeasonalBackground = showSeasonalDashboardCard,
            )
        }
    }

    private fun mainCardIfAllowed(
        ledgers: List<Ledger>,
        status: PropertyMeterType,
        configuration: AppConfiguration,
    ): BalanceCard? {
        val card = mainCard(ledgers)
        // The main card needs both the configuration switch and a status that counts as having
        // credit, so HasOnlyPrepayMeters always hides it.
        return if (
            configuration.dashboardUi.showBalanceCard &&
            status.hasCredit()
        ) card else null
    }

    /**
     * Each meter first becomes a card with no balances and no error, which is then filled in
     * according to the state of the meter's balance.
     */
    private fun buildPrepayCards(meters: List<PrepayMeter>): List<BalanceCard> = meters.map { meter ->
        BalanceCard.Prepay(
            identifier = meter.identifier,
            smartDeviceId = meter.smartDeviceId,
            fuelType = meter.fuelType,
            creditBalance = null,
            debtBalance = null,
            balanceTimestamp = null,
            isReadyForTopUp = meter.isReadyForTopUp,
            errorMessage = null
        ).let { card ->
            when (val balance = meter.balance) {
                is MeterBalance.Loaded -> {
                    // Clock.System.now() is read only while the list is being built, so a card
                    // becomes stale only on a later emission. For example, a reading taken four
                    // days earlier gets Stale, and one taken two days earlier gets no error.
                    card.copy(
                        creditBalance = balance.credit,
                        debtBalance = balance.debt,
                        balanceTimestamp = balance.timestamp,
                        // Balances last updated more than three days ago are marked stale
                        errorMessage = if (Clock.System.now() - balance.timestamp > 3.days) {
                            BalanceCard.Prepay.Error.Stale
                        } else {
                            null
                        }
                    )
                }

                // A balance that is still loading keeps the empty card, with no error.
                MeterBalance.Loading -> card
                // A balance that failed to load still produces a card, flagged FetchFailed.
                MeterBalance.NotLoaded -> {
                    card.copy(
                        errorMessage = BalanceCard.Prepay.Error.FetchFailed,
                    )
                }
            }
        }
    }

    /**
     * The gate is checked each time a property emits. If any condition fails, the status is a
     * constant HasCreditOrNone, which keeps the main card eligible.
     */
    private fun fetchPropertyStatus(
        propertyId: String,
        configuration: AppConfiguration,
    ): Flow<PropertyMeterType> {
        val repository = prepayRepository
            ?.takeIf { configuration.payment.supportsPrepay }
            ?.takeIf { featureFlagManager.isEnabled(ShowSmartPrepayFlag) }

        return repository?.getPropertyMeterType(propertyId) ?: flowOf(PropertyMeterType.HasCreditOrNone)
    }

    /**
     * Uses the same three-part gate as fetchPropertyStatus. When it fails, a single empty list
     * means no prepay cards.
     */
    private fun fetchPrepayMeters(
        propertyId: String,
        configuration: AppConfiguration,
    ): Flow<List<PrepayMeter>> {
        val repository = prepayRepository
            ?.takeIf { configuration.payment.supportsPrepay }
            ?.takeIf { featureFlagManager.isEnabled(ShowSmartPrepayFlag) }

        return repository?.getPrepayMeters(propertyId) ?: flowOf(emptyList())
    }

    /**
     * The card is returned only while the selected ledger has the France Electricity type, and
     * never when nothing is selected or no SolarWallet ledger exists.
     */
    private fun solarWalletCard(
        ledgers: List<Ledger>,
        selectedLedger: Ledger?,
    ): BalanceCard? {
        val solarWalletLedgerCard = ledgers.findByType(LedgerType.France.SolarWallet)?.let { ledger ->
            BalanceCard.Ledger(
                balance = ledger.balance,
                type = BalanceCard.Ledger.Type.SolarWallet,
            )
        }
        return solarWalletLedgerCard.takeIf { selectedLedger?.type == LedgerType.France.Electricity }
    }

    private fun solarWalletCardIfShown(
        ledgers: List<Ledger>,
        selectedLedger: Ledger?,
        showSolarWalletBalanceCard: Boolean,
    ): BalanceCard? {
        val card = solarWalletCard(ledgers, selectedLedger)
        return if (showSolarWalletBalanceCard) card else null
    }

    /** The total of the given balances, or null when there are none. */
    private fun sum(balances: List<Money>): Money? = balances.sum()
}
