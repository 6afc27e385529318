/*
 * Builds the Compose view state for a device's charge-history promo from a feature flag, the
 * device type, repository flows and a stream of UI events. chargeHistoryViewState first checks the
 * flag and device type, then chargeHistoryPromo joins three states: a load state driven by the
 * events flow, a navigation state set by event handling, and a promo chosen from the sessions and
 * setup repositories. buildViewState reduces these to one PromoViewState inside derivedStateOf.
 * fetchChargeHistoryPromo moves a shared MutableState through loading, then success or failure,
 * and is exposed through fetchChargeHistoryPromoEntry.
 */
package app.flex.device

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.devices.flex.FlexElectricVehicle
import app.error.DomainException
import app.featureflag.FeatureFlagManager2
import app.featureflag.compose.observeFlagAsState
import app.logging.AppLogger
import app.logging.reportError
import app.tormevik.model.FentaNiaChargeHistoryPromo
import app.tormevik.model.FentaNiaDevice
import app.fentania.repository.SetupRepository
import app.fentania.repository.SmartControlSessionsRepository
import featureflag.FlexChargingHistoryEnabledFlag
import kotlinx.coroutines.flow.Flow
import app.flex.device.FlexDeviceChargeHistoryPromoViewModel.ChargeHistoryPromoEvent
import app.flex.device.FlexDeviceChargeHistoryPromoViewModel.PromoLoadState
import app.flex.device.FlexDeviceChargeHistoryPromoViewModel.PromoNavigationState
import app.flex.device.FlexDeviceChargeHistoryPromoViewModel.PromoViewState

/**
 * Only a FlexElectricVehicle counts as an entry, so every other device type hides the promo.
 */
private fun isPromoEntry(device: FentaNiaDevice): Boolean = device is FlexElectricVehicle

/**
 * The flag is observed as state, so turning it on or off recomposes the caller. The promo is
 * hidden when either the flag is off or the device is not an entry.
 */
@Composable
private fun isChargeHistoryPromoHidden(
    device: FentaNiaDevice,
    featureFlagManager: FeatureFlagManager2,
): Boolean =
    !featureFlagManager.observeFlagAsState(FlexChargingHistoryEnabledFlag)
        .value || !isPromoEntry(device)

private fun buildViewState(
    promoLoadState: PromoLoadState?,
    navigationState: PromoNavigationState?,
    chargeHistoryPromo: FentaNiaChargeHistoryPromo?,
): PromoViewState =
    when {
        // Branch order sets precedence. A finished load with no promo hides the view. A present
        // promo wins over any load state, so PromoLoadFailure with a non-null promo still gives
        // PromoLoadedState. With both inputs null, the result is PromoLoadingViewState.
        promoLoadState is PromoLoadState.PromoLoadSuccess &&
            chargeHistoryPromo == null -> PromoViewState.PromoHiddenState

        chargeHistoryPromo != null ->
            PromoViewState.PromoLoadedState(
                navigationState,
                chargeHistoryPromo,
            )

        // Reached only when no promo is available, so an error is shown only if there is nothing
        // to display.
        promoLoadState is PromoLoadState.PromoLoadFailure -> PromoViewState.PromoErrorState

        else -> PromoViewState.PromoLoadingViewState
    }

@Composable
private fun navigationState(
    events: Flow<ChargeHistoryPromoEvent>,
): State<PromoNavigationState?> {
    // Starts as null, meaning there is no pending navigation. The remembered holder outlives
    // recompositions, so the effect below keeps writing to the same state.
    val navigationState = remember { mutableStateOf<PromoNavigationState?>(null) }

    // The effect restarts collection when the events flow instance changes. Each collected event
    // updates the shared navigation state.
    LaunchedEffect(events, navigationState) {
        events.collect {
            when (it) {
                is ChargeHistoryPromoEvent.CtaClickEvent -> {
                    // A CTA click stores the link. It stays set until a NavigationHandledEvent
                    // clears it, so the UI must send that event after acting on it.
                    navigationState.value = PromoNavigationState.OpenLinkState(it.link)
                }

                ChargeHistoryPromoEvent.NavigationHandledEvent -> navigationState.value = null
                ChargeHistoryPromoEvent.RefreshEvent -> {
                    // Refresh is handled by networkState.
                }
            }
        }
    }

    return navigationState
}

/**
 * Returns a remembered load state that starts as null. The events-driven collector started below
 * is its writer.
 */
@Composable
private fun networkState(
    events: Flow<ChargeHistoryPromoEvent>,
    device: FentaNiaDevice,
    accountNumber: String,
    setupRepository: SetupRepository,
    sessionsRepository: SmartControlSessionsRepository,
    logger: AppLogger,
): State<PromoLoadState?> {
    val promoLoadState = remember { mutableStateOf<PromoLoadState?>(null) }

    // Keyed on device.id rather than on the device object, so a new device instance with the same
    // id does not restart collection. Changing the account, the events flow or either repository
    // cancels the running collection and starts a new one.
    LaunchedEffect(events, accountNumber, device.id, sessionsRepository, setupRepository) {
        ChargeHistoryPromoNetworkStateFlow(events)
            .collect(
                ChargeHistoryPromoNetworkStateCollector(
                    promoLoadState,
                    sessionsRepository,
                    accountNumber,
                    device,
                    setupRepository,
                    logger,
                ),
            )
    }

    return promoLoadState
}

/**
 * When the sessions repository reports enabled, no promo is returned. Otherwise the current setup
 * value is returned, which may itself be null.
 */
private fun selectPromo(
    isEnabled: State<Boolean>,
    setup: State<FentaNiaChargeHistoryPromo?>,
): FentaNiaChargeHistoryPromo? =
    if (isEnabled.value) {
        null
    } else {
        setup.value
    }

@Composable
private fun chargeHistoryPromoState(
    accountNumber: String,
    device: FentaNiaDevice,
    setupRepository: SetupRepository,
    sessionsRepository: SmartControlSessionsRepository,
): FentaNiaChargeHistoryPromo? {
    // The flow is remembered per account, device id and repository, so recomposition does not
    // create a new flow. Until it emits, collectAsState yields false.
    val isEnabled = remember(accountNumber, device.id, sessionsRepository) {
        sessionsRepository.observeIsEnabled(accountNumber, device) }.collectAsState(false)

    // Collected with a null initial value, so no promo is selected before the setup flow emits.
    val setup = remember(setupRepository) { setupRepository.observeSetup() }.collectAsState(null)
    return remember(isEnabled, setup) { derivedStateOf { selectPromo(isEnabled, setup) } }.value
}

@Composable
private fun chargeHistoryPromo(
    device: FentaNiaDevice,
    accountNumber: String,
    events: Flow<ChargeHistoryPromoEvent>,
    setupRepository: SetupRepository,
    sessionsRepository: SmartControlSessionsRepository,
    logger: AppLogger,
): PromoViewState {
    val networkState = networkState(events, device, accountNumber, setupRepository, sessionsRepository, logger)
    val navigationState = navigationState(events)
    val chargeHistoryPromo = chargeHistoryPromoState(accountNumber, device, setupRepository, sessionsRepository)

    // The two State holders are remembered and keep the same identity, while chargeHistoryPromo is
    // a plain value. A new promo therefore rebuilds the derived state, and changes to the load or
    // navigation state are picked up through derivedStateOf.
    return remember(networkState, navigationState, chargeHistoryPromo) {
        derivedStateOf {
            buildViewState(
                promoLoadState = networkState.value,
                navigationState = navigationState.value,
                chargeHistoryPromo = chargeHistoryPromo,
            )
        }
    }.value
}

private suspend fun fetchChargeHistoryPromo(
    promoLoadState: MutableState<PromoLoadState?>,
    sessionsRepository: SmartControlSessionsRepository,
    accountNumber: String,
    device: FentaNiaDevice,
    setupRepository: SetupRepository,
    logger: AppLogger,
) {
    // The loading state is set before any suspending call, so observers see it while the calls
    // run.
    promoLoadState.value = PromoLoadState.PromoLoadingState
    try {
        // The session is stopped before the setup is submitted. Success is recorded only if both
        // calls return without throwing.
        sessionsRepository.stopSession(accountNumber, device)
        setupRepository.submitSetup()
        promoLoadState.value = PromoLoadState.PromoLoadSuccess
    } catch (domainException: DomainException) {
        promoLoadState.value = PromoLoadState.PromoLoadFailure(domainException)
        reportError(logger, domainException)
    }
}

@Composable
private fun viewState(
    device: FentaNiaDevice,
    accountNumber: String,
    events: Flow<ChargeHistoryPromoEvent>,
    setupRepository: SetupRepository,
    sessionsRepository: SmartControlSessionsRepository,
    featureFlagManager: FeatureFlagManager2,
    logger: AppLogger,
): PromoViewState =
    if (isChargeHistoryPromoHidden(device, featureFlagManager)) {
        PromoViewState.PromoHiddenState
    } else {
        chargeHistoryPromo(
            device = device,
            accountNumber = accountNumber,
            events = events,
            setupRepository = setupRepository,
            sessionsRepository = sessionsRepository,
            logger = logger,
        )
    }

/**
 * Public wrapper over the private fetch with the same arguments and the same state transitions.
 */
suspend fun fetchChargeHistoryPromoEntry(
    promoLoadState: MutableState<PromoLoadState?>,
    sessionsRepository: SmartControlSessionsRepository,
    accountNumber: String,
    device: FentaNiaDevice,
    setupRepository: SetupRepository,
    logger: AppLogger,
) = fetchChargeHistoryPromo(promoLoadState, sessionsRepository, accountNumber, device, setupRepository, logger)

/**
 * Public entry point for the UI. It returns the PromoViewState produced by viewState.
 */
@Composable
fun chargeHistoryViewState(
    device: FentaNiaDevice,
    accountNumber: String,
    events: Flow<ChargeHistoryPromoEvent>,
    setupRepository: SetupRepository,
    sessionsRepository: SmartControlSessionsRepository,
    featureFlagManager: FeatureFlagManager2,
    logger: AppLogger,
) = viewState(
    device = device,
    accountNumber = accountNumber,
    events = events,
    setupRepository = setupRepository,
    sessionsRepository = sessionsRepository,
    featureFlagManager = featureFlagManager,
    logger = logger,
)
