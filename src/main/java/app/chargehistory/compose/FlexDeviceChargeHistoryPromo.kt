/*
 * Shows a loaded promotion as a campaign card and passes its navigation on. Tapping the card sends
 * a CtaClickEvent with the promotion's link through onAction. When the state's navigationState is
 * an OpenLinkState, HandleNavigation opens that link through onOpenLink. It then sends
 * NavigationHandledEvent so the state can be cleared. The link always opens before the event is
 * sent.
 */
package app.chargehistory.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import app.energy3.InternalLink
import app.flex.device.FlexDeviceChargeHistoryPromoViewModel.ChargeHistoryPromoEvent
import app.flex.device.FlexDeviceChargeHistoryPromoViewModel.PromoViewState.PromoLoadedState
import app.flex.device.FlexDeviceChargeHistoryPromoViewModel.PromoNavigationState
import app.flex.device.FlexDeviceChargeHistoryPromoViewModel.PromoNavigationState.OpenLinkState
import app.ui.actionrow.ActionItem2
import app.ui.actionrow.CampaignCard
import app.ui.actionrow.ImageSpec

@Composable
fun FlexDeviceChargeHistoryPromo(
    modifier: Modifier = Modifier,
    loadedState: PromoLoadedState,
    onAction: (ChargeHistoryPromoEvent) -> Unit,
    onOpenLink: (InternalLink) -> Unit,
) {
    val navigationState = loadedState.navigationState
    HandleNavigation(navigationState, onOpenLink) {
        // This becomes onHandled, so the handled event is sent only after a non-null state has
        // been acted on.
        notifyPromoDismissed(onAction)
    }
    val promotion = loadedState.promo
    CampaignCard(
        modifier = modifier,
        title = promotion.title,
        subtitle = promotion.body,
        image = promotion.imageUrl?.let { ImageSpec.ResourceImage.Async(url = it) },
        actionItem = promotion.cta?.text?.let { cta ->
            ActionItem2.Button(
                text = cta,
            )
        },
        onActionClick = {
            openPromoLink(loadedState, onAction)
        }
    )
}

private fun notifyPromoDismissed(onAction: (ChargeHistoryPromoEvent) -> Unit) {
    // Despite the name, this sends NavigationHandledEvent and nothing else.
    onAction(ChargeHistoryPromoEvent.NavigationHandledEvent)
}

private fun openPromoLink(
    loadedState: PromoLoadedState,
    onAction: (ChargeHistoryPromoEvent) -> Unit,
) {
    // If the call to action or its link is null, the click does nothing.
    loadedState.promo.cta?.link?.let { link ->
        onAction(ChargeHistoryPromoEvent.CtaClickEvent(link))
    }
}

/**
 * Runs as an effect keyed on the state, so it acts once for each new non-null state.
 */
@Composable
private fun HandleNavigation(
    navigationState: PromoNavigationState?,
    onOpenLink: (InternalLink) -> Unit,
    onHandled: () -> Unit,
) {
    // The keys are compared with equals, so the effect runs again only when a state that is not
    // equal arrives.
    LaunchedEffect(navigationState) {
        when (navigationState) {
            is OpenLinkState -> {
                onOpenLink(navigationState.link)
            }

            // A null state opens nothing, and the check below also skips the handled event.
            null -> Unit
        }
        navigationState?.let {
            onHandled()
        }
    }
}
