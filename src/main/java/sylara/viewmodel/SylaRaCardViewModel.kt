/*
 * Builds the state of a promotional tariff card for Compose, along with any navigation that card
 * events request. The public composable returns an empty PromoAction when the feature predicate is
 * false. Otherwise it chains three producers: navigation collected from promo events; a suggested
 * tariff type loaded once and again on each Refresh; and a card built from that tariff type,
 * rebuilt when its keys change and on Refresh. Both values are merged into one PromoAction through
 * derivedStateOf. A DomainException is reported and turns the affected value into null, which
 * leaves no card.
 */
package sylara.viewmodel

import account.model.Account
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.analytics4.AnalyticsEvent
import app.analytics4.AnalyticsProvider
import app.energy3.ExternalLink
import app.error.DomainException
import app.logging.AppLogger
import app.logging.reportError
import app.property3.Property
import app.beldelia.usecase.SuggestedTariffTypeUseCase
import app.beldelia.usecase.BeldeLiaEnrollmentCheck
import app.beldelia.usecase.BeldeLiaPredicate
import heatpump.HeatpumpProvisioningRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import payment.PaymentMethod
import promo.PromoAction
import promo.PromoCard
import promo.PromoEvent
import uri.Uri2

@Composable
fun sylaRaCardState(
    events: Flow<PromoEvent>,
    account: Account,
    property: Property,
    paymentMethod: PaymentMethod,
    isSmartTariffsEnabled: BeldeLiaPredicate,
    suggestedTariffTypeUseCase: SuggestedTariffTypeUseCase,
    promoEnrollmentCheck: BeldeLiaEnrollmentCheck,
    analytics: AnalyticsProvider,
    logger: AppLogger
): PromoAction {
    // Read once and remembered without keys, so later changes in the predicate's answer are not
    // seen while this stays in composition.
    val isEnabled = remember { isSmartTariffsEnabled() }
    // Returning here means no producer runs, so no effect, lookup or event collection starts while
    // the feature is off.
    if (!isEnabled) return remember { PromoAction(null, null) }

    val navigationState = produceNavigationState(events, analytics)

    // Reading value here recomposes this function whenever the tariff type changes, and the new
    // value becomes a key of produceSylaRaCard, resetting its card to null.
    val suggestedTariffType = produceSuggestedTariffType(
        events,
        account,
        property,
        suggestedTariffTypeUseCase,
        logger
    ).value
    val cardState = produceSylaRaCard(
        events,
        suggestedTariffType,
        account,
        property,
        paymentMethod,
        promoEnrollmentCheck,
        logger
    )
    // Keyed on the State holders rather than their values; derivedStateOf tracks both reads, so a
    // new PromoAction appears when either value changes.
    val viewState = remember(cardState, navigationState) {
        derivedStateOf {
            PromoAction(
                card = cardState.value,
                navigation = navigationState.value
            )
        }
    }
    return viewState.value
}

@Composable
private fun produceNavigationState(
    events: Flow<PromoEvent>,
    analytics: AnalyticsProvider
): State<PromoAction.Navigation?> {
    // A new events flow gets a fresh state, so a previous navigation request is not carried over.
    val navigationState = remember(events) { mutableStateOf<PromoAction.Navigation?>(null) }

    LaunchedEffect(events) {
        events.collect {
            when (it) {
                is PromoEvent.OpenUrl -> {
                    // Tracking runs on every OpenUrl event, repeated ones included, before the
                    // navigation target is replaced.
                    analytics.track(AnalyticsEvent.FentaNiaSylaRaCardClicked)
                    navigationState.value = PromoAction.Navigation.External(
                        link = ExternalLink(Uri2.parse(it.url))
                    )
                }
                PromoEvent.Dismissed -> navigationState.value = null
                // Refresh is handled by the tariff and card producers, not here.
                PromoEvent.Refresh -> Unit
            }
        }
    }
    return navigationState
}

@Composable
private fun produceSuggestedTariffType(
    events: Flow<PromoEvent>,
    account: Account,
    property: Property,
    suggestedTariffTypeUseCase: SuggestedTariffTypeUseCase,
    logger: AppLogger
): State<HeatpumpProvisioningRepository?> {
    // A new account or property yields a fresh null state, and because that state is a key of both
    // effects below, both restart.
    val suggestedTariffTypeState =
        remember(account, property) { mutableStateOf<HeatpumpProvisioningRepository?>(null) }

    // Initial load; the effect below reloads on each Refresh, and both write the same state, so
    // the lookup that finishes last wins.
    LaunchedEffect(suggestedTariffTypeState, suggestedTariffTypeUseCase) {
        updateSuggestedTariffType(
            suggestedTariffTypeState = suggestedTariffTypeState,
            useCase = suggestedTariffTypeUseCase,
            account = account,
            property = property,
            logger = logger
        )
    }

    LaunchedEffect(
        events,
        suggestedTariffTypeState,
        suggestedTariffTypeUseCase
    ) {
        events.filterIsInstance<PromoEvent.Refresh>().collect {
            updateSuggestedTariffType(
                suggestedTariffTypeState = suggestedTariffTypeState,
                useCase = suggestedTariffTypeUseCase,
                account = account,
                property = property,
                logger = logger
            )
        }
    }

    return suggestedTariffTypeState
}

private suspend fun updateSuggestedTariffType(
    suggestedTariffTypeState: MutableState<HeatpumpProvisioningRepository?>,
    useCase: SuggestedTariffTypeUseCase,
    account: Account,
    property: Property,
    logger: AppLogger,
) {
    // Only DomainException becomes null; any other exception escapes the effect.
    suggestedTariffTypeState.value = try {
        useCase.getSuggestedTariffType(
            account = account,
            property = property
        )
    } catch (e: DomainException) {
        logger.reportError(e)
        null
    }
}

@Composable
private fun produceSylaRaCard(
    events: Flow<PromoEvent>,
    suggestedTariffType: HeatpumpProvisioningRepository?,
    account: Account,
    property: Property,
    paymentMethod: PaymentMethod,
    promoEnrollmentCheck: BeldeLiaEnrollmentCheck,
    logger: AppLogger
): State<PromoCard?> {
    // Not keyed on paymentMethod, so a new payment method keeps the current card until the
    // relaunched effect overwrites it.
    val cardState = remember(suggestedTariffType, account, property) { mutableStateOf<PromoCard?>(null) }

    LaunchedEffect(
        suggestedTariffType,
        promoEnrollmentCheck,
        account,
        property,
        paymentMethod
    ) {
        updateSylaRaCardState(
            suggestedTariffType,
            cardState,
            promoEnrollmentCheck,
            account,
            logger,
            paymentMethod
        )
    }

    LaunchedEffect(
        events,
        suggestedTariffType,
        promoEnrollmentCheck,
        account,
        property,
        paymentMethod
    ) {
        events
            .filterIsInstance<PromoEvent.Refresh>()
            .collect {
                updateSylaRaCardState(
                    suggestedTariffType,
                    cardState,
                    promoEnrollmentCheck,
                    account,
                    logger,
                    paymentMethod
                )
            }
    }

    return cardState
}

private suspend fun updateSylaRaCardState(
    suggestedTariffType: HeatpumpProvisioningRepository?,
    cardState: MutableState<PromoCard?>,
    promoEnrollmentCheck: BeldeLiaEnrollmentCheck,
    account: Account,
    logger: AppLogger,
    paymentMethod: PaymentMethod
) {
    // Without a suggested tariff there is nothing to check enrolment against, so the card is
    // cleared.
    if (suggestedTariffType == null) {
        cardState.value = null
        return
    }
    // Null here marks a failed check, which is kept apart from a false answer.
    val isEnrolled = try {
        promoEnrollmentCheck.isEnrolledOnTariff(suggestedTariffType, account)
    } catch (e: DomainException) {
        logger.reportError(e)
        null
    }

    // The card is only shown when the check succeeded and reported no enrolment
    if (isEnrolled != false) {
        cardState.value = null
        return
    }

    // The card is only built once the account is known not to be enrolled; an
    // IllegalStateException goes to logError instead of reportError and also leaves no card.
    cardState.value = try {
        paymentMethod.toPromoCard(suggestedTariffType)
    } catch (e: IllegalStateException) {
        logger.logError(e)
        null
    }
}
