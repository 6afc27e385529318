package app.myaccount

import account.AccountRepository
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import app.analytics4.AnalyticsProvider
import app.analytics4.AnalyticsScreen
import app.error.DomainException
import app.logging.AppLogger
import app.logging.reportError
import app.mvi.currentPlatformLifecycle
import app.mvi.repeat
import app.settings2.DeliveryPreferenceEvent
import app.settings2.LantaRelBanner
import app.settings2.NavigationState
import app.settings2.PreferenceState
import app.settings2.PreferenceToggle
import app.settings2.UpdatingState
import app.ui.config.PreferenceSection
import app.ui.config.map
import comms.CommsPreference
import comms.DeliveryMethod
import comms.DeliveryMethodSelection
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import preferences.repository.LantaRelRepository

/** The method the account has chosen, as [DeliveryMethodSelection.selectedMethod]. */
internal val DeliveryMethodSelection.preferredMethod: DeliveryMethod get() = selectedMethod

/** Every method the account may choose, as [DeliveryMethodSelection.availableDeliveryMethods]. */
internal val DeliveryMethodSelection.availableMethods: List<DeliveryMethod> get() = availableDeliveryMethods

/** Tracks the screen each time the platform lifecycle comes back. */
@Composable
internal fun LantaRelViewModel.trackAnalytics(analyticsProvider: AnalyticsProvider) {
    val platformLifecycle = currentPlatformLifecycle()
    LaunchedEffect(platformLifecycle) {
        platformLifecycle.repeat {
            analyticsProvider.trackScreen(AnalyticsScreen.LantaRel)
        }
    }
}

/** The current account's number, or null until the account flow has emitted. */
@Composable
internal fun accountNumber(accountRepository: AccountRepository): String? =
    remember(accountRepository) { accountRepository.observeCurrentAccount() }
        .collectAsState(null)
        .value
        ?.number

private suspend fun refresh(accountNumber: String, lantaRelRepository: LantaRelRepository): LoadState =
    try {
        lantaRelRepository.refreshAccount(accountNumber)
        lantaRelRepository.syncPreferences()
        LoadState.Success
    } catch (e: DomainException) {
        LoadState.Failure(e)
    }

/**
 * Refreshes the account's delivery method and the preferences on first composition and on every
 * Refresh event; a refresh shows Loading again until it ends.
 */
@Composable
internal fun loadingState(
    accountNumber: String,
    lantaRelRepository: LantaRelRepository,
    logger: AppLogger,
    events: Flow<DeliveryPreferenceEvent>,
): LoadState {
    val state = remember(accountNumber) { mutableStateOf<LoadState>(LoadState.Loading) }

    LaunchedEffect(accountNumber, lantaRelRepository) {
        state.value = refresh(accountNumber, lantaRelRepository)
            .also { if (it is LoadState.Failure) logger.reportError(it.exception) }
    }

    LaunchedEffect(events, accountNumber, lantaRelRepository) {
        events.filterIsInstance<DeliveryPreferenceEvent.Refresh>().collect {
            state.value = LoadState.Loading
            state.value = refresh(accountNumber, lantaRelRepository)
                .also { if (it is LoadState.Failure) logger.reportError(it.exception) }
        }
    }

    return state.value
}

/** The account's delivery methods, or null until the repository has them. */
@Composable
internal fun deliveryMethodData(
    accountNumber: String,
    lantaRelRepository: LantaRelRepository,
): DeliveryMethodSelection? =
    remember(accountNumber, lantaRelRepository) { lantaRelRepository.accountSummary(accountNumber) }
        .collectAsState(null)
        .value

/** The stored communication preferences, or null until the repository emits them. */
@Composable
internal fun preferences(
    lantaRelRepository: LantaRelRepository,
): List<PreferenceSection<CommsPreference>>? =
    remember(lantaRelRepository) { lantaRelRepository.lantaRel() }
        .collectAsState(null)
        .value

/** The delivery method picked on screen; it starts from, and resets to, the loaded one. */
@Composable
internal fun selectedDeliveryMethod(
    preferredMethod: DeliveryMethod,
    events: Flow<DeliveryPreferenceEvent>,
): DeliveryMethod {
    val selected = remember(preferredMethod) { mutableStateOf(preferredMethod) }

    LaunchedEffect(events, selected) {
        events.filterIsInstance<DeliveryPreferenceEvent.DeliveryMethodUpdated>().collect {
            selected.value = it.deliveryMethod.toDeliveryMethod()
        }
    }

    return selected.value
}

/** The preferences with every toggle made on screen applied; it resets to the loaded ones. */
@Composable
internal fun selectedPreferences(
    preferences: List<PreferenceSection<CommsPreference>>,
    events: Flow<DeliveryPreferenceEvent>,
): List<PreferenceSection<CommsPreference>> {
    val selected = remember(preferences) { mutableStateOf(preferences) }

    LaunchedEffect(events, selected) {
        events.filterIsInstance<DeliveryPreferenceEvent.PreferenceToggled>().collect { event ->
            selected.value = selected.value.map { section ->
                section.map { if (it.key == event.key) it.copy(isOptedIn = event.toggled) else it }
            }
        }
    }

    return selected.value
}

/**
 * Sends the selected preferences and delivery method on SubmitButtonClicked. The result stays
 * until ResponseMessageDisplayed sets it back to Idle.
 */
@Composable
internal fun updatingState(
    accountNumber: String,
    lantaRelRepository: LantaRelRepository,
    selectedDeliveryMethod: DeliveryMethod,
    selectedPreferences: List<CommsPreference>,
    logger: AppLogger,
    events: Flow<DeliveryPreferenceEvent>,
): UpdatingState {
    val state = remember(accountNumber) { mutableStateOf<UpdatingState>(UpdatingState.Idle) }
    // The events are collected once, so the latest selections are read through these.
    val deliveryMethod by rememberUpdatedState(selectedDeliveryMethod)
    val preferences by rememberUpdatedState(selectedPreferences)

    LaunchedEffect(events, accountNumber, lantaRelRepository) {
        events.collect { event ->
            when (event) {
                DeliveryPreferenceEvent.SubmitButtonClicked -> {
                    state.value = UpdatingState.InProgress
                    state.value = try {
                        lantaRelRepository.updatePreferences(preferences)
                        lantaRelRepository.updateDeliveryMethod(accountNumber, deliveryMethod)
                        UpdatingState.Success
                    } catch (e: DomainException) {
                        logger.reportError(e)
                        UpdatingState.Failure(e)
                    }
                }

                DeliveryPreferenceEvent.ResponseMessageDisplayed -> state.value = UpdatingState.Idle
                else -> Unit
            }
        }
    }

    return state.value
}

/** Submitting is possible once something differs from what was loaded and no update runs. */
internal fun isSubmitButtonEnabled(
    initial: List<CommsPreference>,
    selected: List<CommsPreference>,
    preferredDeliveryMethod: DeliveryMethod,
    selectedDeliveryMethod: DeliveryMethod,
    updatingState: UpdatingState,
): Boolean = updatingState !is UpdatingState.InProgress &&
    (initial != selected || preferredDeliveryMethod != selectedDeliveryMethod)

/** ContactDetails after RequiredDetailsButtonClicked, until NavigationComplete clears it. */
@Composable
internal fun navigationState(events: Flow<DeliveryPreferenceEvent>): NavigationState? {
    val navigation = remember { mutableStateOf<NavigationState?>(null) }

    LaunchedEffect(events) {
        events.collect { event ->
            when (event) {
                DeliveryPreferenceEvent.RequiredDetailsButtonClicked ->
                    navigation.value = NavigationState.ContactDetails
                DeliveryPreferenceEvent.NavigationComplete -> navigation.value = null
                else -> Unit
            }
        }
    }

    return navigation.value
}

/** Email is shown as the primary method and post as the secondary one; None is not shown. */
internal fun DeliveryMethod.toDeliveryMethodModel(): LantaRelBanner? = when (this) {
    is DeliveryMethod.Email -> LantaRelBanner.Primary(email)
    is DeliveryMethod.Post -> LantaRelBanner.Secondary(postcode)
    DeliveryMethod.None -> null
}

internal fun List<DeliveryMethod>.toDeliveryMethodModelListOf(): List<LantaRelBanner> =
    mapNotNull { it.toDeliveryMethodModel() }

private fun LantaRelBanner.toDeliveryMethod(): DeliveryMethod = when (this) {
    is LantaRelBanner.Primary -> DeliveryMethod.Email(primaryContact)
    is LantaRelBanner.Secondary -> DeliveryMethod.Post(secondaryContact)
}

/** Toggles are disabled while an update runs. */
internal fun List<PreferenceSection<CommsPreference>>.toPreferenceItemsOf(
    updatingState: UpdatingState,
): List<PreferenceState> = map { section ->
    when (section) {
        is PreferenceSection.Standard -> PreferenceState.Standard(
            label = section.sectionLabel,
            toggles = section.preferences.map {
                PreferenceToggle(
                    key = it.key,
                    isOptedIn = it.isOptedIn,
                    isEnabled = updatingState !is UpdatingState.InProgress,
                    type = it.requiredData,
                )
            },
        )

        is PreferenceSection.MobileNumberRequired -> PreferenceState.MobileNumberRequired(section.preference.key)
    }
}
