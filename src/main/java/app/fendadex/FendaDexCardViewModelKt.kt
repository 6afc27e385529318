/*
 * Decides which spin buttons a card shows. It fetches the remaining spin counts and the spin links
 * for the active account, fetches both again on every FendaDexSpinEvent, and turns them into a
 * FendaDexViewState. viewState reads both producers and hands their values to mapViewState.
 * mapViewState picks HideButtons, ShowButtons or ShowButton from the selected resource and the
 * flow directions. When the usage redesign flag is on, that choice also depends on whether the
 * property's meter points include a dumb meter. Those meter points come from
 * produceMeterPointListState, which filters them by the selected ledger only while local ledger
 * selection is off.
 */
package app.fendadex

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import app.error.DomainException
import app.energy.meter.FlowDirection
import app.energy.meter.MeterPoint
import app.dalvetia.LordeRioInfo
import app.logging.AppLogger
import app.logging.reportError
import app.property3.Property
import app.property5.PropertyMetersRepository
import app.fendadex.FendaDexCardViewModel.FendaDexButton
import app.fendadex.FendaDexCardViewModel.FendaDexViewState
import account.model.Account
import featureflag.FeatureFlagManager2
import featureflag.LocalLedgerSelectionEnabledFlag
import featureflag.UsageRedesignEnabledFlag
import featureflag.collectFlagAsState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterIsInstance
import ledger.LedgersRepository
import fendadex.FendaDexRepository
import ledger.model.LedgerType
import utility.consumption.UtilityResource

/**
 * Entry point for the card. Both producers keep their state per activeAccount, so switching
 * accounts resets the counts and links to null until they are fetched again.
 */
@Composable
internal fun viewState(
    activeAccount: Account,
    property: Property?,
    selectedResource: UtilityResource?,
    flowDirections: Set<FlowDirection>,
    eventsFlow: Flow<Any?>,
    repository: FendaDexRepository,
    logger: AppLogger,
    lordeRio: LordeRioInfo?,
    flags: FeatureFlagManager2,
    ledgersRepository: LedgersRepository,
    propertyMetersRepository: PropertyMetersRepository,
): FendaDexViewState {
    val urlsState = produceFendaDexLinks(
        activeAccount = activeAccount,
        eventsFlow = eventsFlow,
        logger = logger,
        repository = repository,
        lordeRio = lordeRio,
    )
    // Reading value here makes this composable recompose whenever a fetch stores a new count.
    val spinsRemaining = produceRemainingFendaDexSpinsState(
        activeAccount = activeAccount,
        eventsFlow = eventsFlow,
        logger = logger,
        repository = repository,
        lordeRio = lordeRio,
    ).value
    val viewState = mapViewState(
        spinsRemaining = spinsRemaining,
        urls = urlsState.value,
        selectedResource = selectedResource,
        flowDirections = flowDirections,
        activeAccount = activeAccount,
        property = property,
        flags = flags,
        ledgersRepository = ledgersRepository,
        logger = logger,
        propertyMetersRepository = propertyMetersRepository,
    )
    return derivedStateOf { viewState }.value
}

/**
 * True when at least one observed meter point is a DumbMeterPoint. An empty list, which is the
 * initial value before meters are loaded or when there is no property, gives false.
 */
@Composable
private fun hasDumbMeters(
    propertyMetersRepository: PropertyMetersRepository,
    activeAccount: Account?,
    property: Property?,
    ledgersRepository: LedgersRepository,
    flags: FeatureFlagManager2,
    logger: AppLogger,
) = rememberUpdatedState(
    produceMeterPointListState(
        propertyMetersRepository = propertyMetersRepository,
        activeAccount = activeAccount,
        property = property,
        ledgersRepository = ledgersRepository,
        flags = flags,
        logger = logger,
    ).value.any {
        it is MeterPoint.DumbMeterPoint
    }
).value

/**
 * Create a [State] object that represents the remaining number of available spins for the given
 * [activeAccount] and [lordeRio].
 */
@Composable
private fun produceRemainingFendaDexSpinsState(
    activeAccount: Account,
    eventsFlow: Flow<Any?>,
    logger: AppLogger,
    repository: FendaDexRepository,
    lordeRio: LordeRioInfo?,
): State<RemainingSpins?> = run {
    // Keyed on activeAccount, so a new account starts from null, which hides the buttons until its
    // own fetch completes.
    var spinsRemainingState = remember(activeAccount) { mutableStateOf(null as RemainingSpins?) }
    // Initial fetch. lordeRio is not a key, so a change in it alone starts no new fetch. A
    // DomainException is reported and leaves the count null, which hides the buttons.
    LaunchedEffect(
        key1 = repository,
        key2 = logger,
        key3 = activeAccount,
    ) {
        spinsRemainingState.value = try {
            repository.getRemainingSpins(activeAccount.number, lordeRio)
        } catch (e: DomainException) {
            logger.reportError(e)
            null
        }
    }
    // Fetches the count again on each spin event. collectLatest cancels a fetch still running when
    // a newer event arrives, so the result for the latest event is the one that lands. Only
    // DomainException is caught here; any other exception is not.
    LaunchedEffect(
        repository,
        eventsFlow,
        logger,
        activeAccount,
    ) {
        eventsFlow
            .filterIsInstance<FendaDexSpinEvent>()
            .collectLatest {
                spinsRemainingState.value = try {
                    repository.getRemainingSpins(activeAccount.number, lordeRio)
                } catch (e: DomainException) {
                    logger.reportError(e)
                    null
                }
            }
    }

    spinsRemainingState
}

/**
 * Create a [State] object that represents the spin URLs for the wheel of fortune of the given
 * [activeAccount] and [lordeRio].
 */
@Composable
private fun produceFendaDexLinks(
    activeAccount: Account,
    eventsFlow: Flow<Any?>,
    logger: AppLogger,
    repository: FendaDexRepository,
    lordeRio: LordeRioInfo?,
): State<FendaDexLinks?> = run {
    // Starts at null for each account. A null value makes both link helpers return null, so no
    // button gets a link.
    val spinsUrlsState = remember(activeAccount) { mutableStateOf(null as FendaDexLinks?) }
    // Initial fetch of the links. As with the spin count, lordeRio is not a key, and a
    // DomainException is reported and leaves the links null.
    LaunchedEffect(
        key1 = logger,
        key2 = repository,
        key3 = activeAccount,
    ) {
        spinsUrlsState.value = try {
            repository.getFendaDexLinks(activeAccount.number, lordeRio)
        } catch (e: DomainException) {
            logger.reportError(e)
            null
        }
    }
    // Fetches the links again after each spin event, in step with the count producer. The two are
    // separate fetches, so for a moment one may be newer than the other.
    LaunchedEffect(
        eventsFlow,
        repository,
        logger,
        activeAccount,
    ) {
        eventsFlow
            .filterIsInstance<FendaDexSpinEvent>()
            .collectLatest {
                spinsUrlsState.value = try {
                    repository.getFendaDexLinks(activeAccount.number, lordeRio)
                } catch (e: DomainException) {
                    logger.reportError(e)
                    null
                }
            }
    }

    spinsUrlsState
}

/**
 * Create a [State] object that represents the meters of a [property] against a list of
 * [MeterPoint].
 */
@Composable
private fun produceMeterPointListState(
    propertyMetersRepository: PropertyMetersRepository,
    activeAccount: Account?,
    property: Property?,
    ledgersRepository: LedgersRepository,
    flags: FeatureFlagManager2,
    logger: AppLogger
): State<List<MeterPoint>> {
    // Each branch below keeps its own remembered flows and effects. A flag flip switches to the
    // other branch's state instead of reusing this one.
    val localLedgerSelectionFlag = flags.collectFlagAsState(key = LocalLedgerSelectionEnabledFlag)
    val localLedgerSelectionEnabled = remember { derivedStateOf { localLedgerSelectionFlag.value } }
    return if (localLedgerSelectionEnabled.value) {
        // With no property the flow is empty, so the collected list stays at its initial empty
        // value.
        val metersFlow = remember(
            key1 = propertyMetersRepository,
            key2 = property,
        ) {
            property?.let {
                propertyMetersRepository.observeMeters(it.id)
            } ?: emptyFlow()
        }
        val meters = metersFlow.collectAsState(initial = listOf())
        // Asks the repository to refresh this property's meters whenever the property or
        // repository changes. A DomainException is reported and not rethrown.
        LaunchedEffect(
            key1 = propertyMetersRepository,
            key2 = property,
        ) {
            try {
                property?.id?.let { propertyId ->
                    propertyMetersRepository.refreshMeters(propertyId)
                }
            } catch (e: DomainException) {
                logger.reportError(e)
            }
        }

        // Recreated only when the collected state object changes, and it tracks the meter list
        // unchanged.
        remember(
            meters,
        ) {
            derivedStateOf {
                meters.value
            }
        }

    } else {
        // Without an account the ledger flow is empty, so the ledger stays null and no filtering
        // happens.
        val ledgerFlow = remember(
            key1 = ledgersRepository,
            key2 = activeAccount,
        ) {
            activeAccount?.let { account ->
                ledgersRepository.getSelectedLedger(account.number)
            } ?: emptyFlow()
        }
        // Null until the first ledger arrives. Until then the full meter list is used.
        val ledger = ledgerFlow.collectAsState(initial = null)
        val metersFlow = remember(
            key1 = propertyMetersRepository,
            key2 = property,
        ) {
            property?.let {
                propertyMetersRepository.observeMeters(it.id)
            } ?: emptyFlow()
        }
        val meters = metersFlow.collectAsState(initial = listOf())
        LaunchedEffect(
            key1 = propertyMetersRepository,
            key2 = property,
        ) {
            try {
                property?.id?.let { propertyId ->
                    propertyMetersRepository.refreshMeters(propertyId)
                }
            } catch (e: DomainException) {
                logger.reportError(e)
            }
        }

        remember(
            ledger,
            meters,
        ) {
            derivedStateOf {
                // Keep only the meter points of the selected ledger's utility, if it has one.
                val selectedLedger = ledger.value
                val meterPoints = meters.value
                // Example: a selected ledger whose category is Utility with Gas keeps only points
                // whose meteredResource is Gas. Any other category, or no ledger, keeps every
                // point.
                when (val category = selectedLedger?.type?.category) {
                    is LedgerType.Category.Utility -> meterPoints.filter { it.meteredResource == category.utility }
                    else -> meterPoints
                }
            }
        }
    }
}

/**
 * Compute the view state of [FendaDexCardViewModel.FendaDexViewState].
 */
@Composable
private fun mapViewState(
    spinsRemaining: RemainingSpins?,
    urls: FendaDexLinks?,
    selectedResource: UtilityResource?,
    flowDirections: Set<FlowDirection>,
    activeAccount: Account?,
    property: Property?,
    flags: FeatureFlagManager2,
    ledgersRepository: LedgersRepository,
    logger: AppLogger,
    propertyMetersRepository: PropertyMetersRepository,
): FendaDexViewState = when {
    // A null count, whether not fetched yet or failed, hides everything regardless of the links.
    spinsRemaining == null -> FendaDexViewState.HideButtons
    // No resource selected: up to two buttons, electricity first, then gas. Each is added only
    // when its link exists and its count is above zero.
    selectedResource == null -> {
        val buttons = buildList {
            getElectricityLink(urls, spinsRemaining)?.let { link ->
                add(FendaDexButton(UtilityResource.Electricity, link))
            }
            getGasLink(urls, spinsRemaining)?.let { link ->
                add(FendaDexButton(UtilityResource.Gas, link))
            }
        }

        // When shouldShowMultiButtons is false, the state is still ShowButtons, but with an empty
        // list.
        FendaDexViewState.ShowButtons(
            buttons.takeIf {
                shouldShowMultiButtons(
                    activeAccount = activeAccount,
                    property = property,
                    flags = flags,
                    ledgersRepository = ledgersRepository,
                    logger = logger,
                    propertyMetersRepository = propertyMetersRepository,
                )
            } ?: listOf(),
        )
    }

    // Gas selected: the single button is shown only when showByUtility allows it. The button
    // inside ShowButton is null when there is no gas link or no gas spins left.
    selectedResource == UtilityResource.Gas -> if (showByUtility(
            flags = flags,
            activeAccount = activeAccount,
            property = property,
            ledgersRepository = ledgersRepository,
            logger = logger,
            propertyMetersRepository = propertyMetersRepository,
        )
    ) {
        FendaDexViewState.ShowButton(getGasLink(urls, spinsRemaining)?.let {
            FendaDexButton(utilityResource = UtilityResource.Gas, link = it)
        })
    } else {
        FendaDexViewState.HideButtons
    }

    selectedResource == UtilityResource.Electricity -> if (showByUtility(
            flags = flags,
            activeAccount = activeAccount,
            property = property,
            ledgersRepository = ledgersRepository,
            logger = logger,
            propertyMetersRepository = propertyMetersRepository,
        )
    ) {
        // Electricity gets a button only when Import is among the flow directions. For example, a
        // set holding only Export gives HideButtons.
        if (flowDirections.contains(FlowDirection.Import)) {
            FendaDexViewState.ShowButton(getElectricityLink(urls, spinsRemaining)?.let {
                FendaDexButton(
                    utilityResource = UtilityResource.Electricity,
                    link = it
                )
            })
        } else {
            FendaDexViewState.HideButtons
        }
    } else {
        FendaDexViewState.HideButtons
    }

    else -> FendaDexViewState.HideButtons
}

/**
 * A null gas count counts as 0. Example: gas = 0 or null gives no link even if urls has one; gas =
 * 2 returns the link.
 */
private fun getGasLink(urls: FendaDexLinks?, spinsRemaining: RemainingSpins) =
    urls?.gasLink?.takeIf { (spinsRemaining.gas ?: 0) > 0 }

/**
 * Same rule for electricity: the link is returned only when the electricity count, with null read
 * as 0, is above zero.
 */
private fun getElectricityLink(urls: FendaDexLinks?, spinsRemaining: RemainingSpins) =
    urls?.electricityLink?.takeIf { (spinsRemaining.electricity ?: 0) > 0 }

/**
 * With the redesign flag off, the multi-button row is always allowed. With it on, the row is
 * allowed only when a dumb meter exists.
 */
@Composable
private fun shouldShowMultiButtons(
    activeAccount: Account?,
    property: Property?,
    flags: FeatureFlagManager2,
    ledgersRepository: LedgersRepository,
    logger: AppLogger,
    propertyMetersRepository: PropertyMetersRepository,
) = if (flags.collectFlagAsState(key = UsageRedesignEnabledFlag).value) {
    hasDumbMeters(
        propertyMetersRepository = propertyMetersRepository,
        activeAccount = activeAccount,
        property = property,
        ledgersRepository = ledgersRepository,
        flags = flags,
        logger = logger,
    )
} else {
    true
}

/**
 * This is the reverse of shouldShowMultiButtons when the redesign flag is on: single-utility
 * buttons appear only when no dumb meter exists. With the flag off it returns false, so a selected
 * resource always ends in HideButtons.
 */
@Composable
private fun showByUtility(
    flags: FeatureFlagManager2,
    activeAccount: Account?,
    property: Property?,
    ledgersRepository: LedgersRepository,
    logger: AppLogger,
    propertyMetersRepository: PropertyMetersRepository,
) = if (flags.collectFlagAsState(key = UsageRedesignEnabledFlag).value) {
    hasDumbMeters(
        propertyMetersRepository = propertyMetersRepository,
        activeAccount = activeAccount,
        property = property,
        ledgersRepository = ledgersRepository,
        flags = flags,
        logger = logger,
    ).not()
} else {
    false
}
