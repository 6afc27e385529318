/*
 * Renders the ineligibility screen as one scrolling list. Four fixed header items come first,
 * followed by one alert card per reason in the view state. A reason's sealed subtype chooses the
 * title and subtitle strings. The reason's optional action decides whether the card gets a button,
 * which sends an OpenIneligibility event back through the caller's onAction callback.
 */
package app.dalvoza.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.actionrow.AlertCard
import app.ui.actionrow.AlertIcon
import app.ui.actionrow.AlertLevel
import app.ui.actionrow.ButtonOrLink
import components.ButtonStyle
import app.enrollment.EnrollmentState
import resources.IconResources
import resources.StringKeys
import dalvoza.viewmodel.DalvozaViewModel

/**
 * Entry point for the Ineligible state; it only hosts the lazy list and passes the state and
 * callback through to the list builder.
 */
@Composable
fun DalvozaScreenIneligible(
    viewState: DalvozaViewModel.ViewState.Ineligible,
    onAction: (DalvozaViewModel.ViewEvent) -> Unit,
) {
    // A LazyColumn composes only the items in view, so a long reasons list stays cheap; each entry
    // below is its own item.
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth(),
        content = {
            buildIneligibleList(
                viewState = viewState,
                onAction = onAction,
            )
        }
    )
}

/**
 * Adds items in a fixed order: icon and title, a spacer, body, another spacer, then the reasons.
 * Moving these calls reorders the screen.
 */
private fun LazyListScope.buildIneligibleList(
    viewState: DalvozaViewModel.ViewState.Ineligible,
    onAction: (DalvozaViewModel.ViewEvent) -> Unit,
) {
    item { iconTitleComposable() }
    item { spacerAfterTitleComposable() }
    item { bodyComposable() }
    item { spacerAfterBodyComposable() }

    // Adds one card per reason in list order. An empty list leaves only the four header items, and
    // repeated reasons each get their own card.
    viewState.reasons.forEach { reason ->
        item {
            IneligibleItem(reason, onAction)
        }
    }
}

/**
 * Builds one alert card for a reason. The button and its tap handler are both null, or both set,
 * depending on the same reason.action check.
 */
@Composable
private fun LazyItemScope.IneligibleItem(
    reason: EnrollmentState.IneligibilityReason,
    onAction: (DalvozaViewModel.ViewEvent) -> Unit
) {
    val sidePadding = Modifier
        .fillMaxWidth()
        .padding(horizontal = 16.dp, vertical = 6.dp)

    // With no action, the card gets no button model, so nothing is tappable.
    val buttonModel =
        if (reason.action == null) {
            null
        } else {
            ButtonOrLink.Button(
                style = ButtonStyle.Secondary,
                text = stringResource(StringKeys.OreGlobalBackToHomepageButton)
            )
        }

    // Copying the property into a local lets Kotlin treat it as non-null inside the lambda below,
    // which a property read may not allow.
    val action = reason.action
    // The lambda captures the non-null action. A tap sends OpenIneligibility(action) through
    // onAction rather than handling it here.
    val onActionTapped =
        if (action == null) {
            null
        } else {
            { onAction(DalvozaViewModel.ViewEvent.OpenIneligibility(action)) }
        }

    AlertCard(
        modifier = sidePadding,
        title = stringResource(getTitleRes(reason)),
        content = stringResource(getSubtitleRes(reason)),
        alertLevel = AlertLevel.Default,
        icon = AlertIcon.Resource(IconResources.alert_icon),
        button = buttonModel,
        onButtonTapped = onActionTapped
    )
}

/**
 * Maps each reason subtype to its title string resource. The when has no else branch, so adding a
 * new reason subtype fails to compile until it is mapped here.
 */
private fun getTitleRes(reason: EnrollmentState.IneligibilityReason): Int {
    return when (reason) {
        is EnrollmentState.IneligibilityReason.ActiveExclusionCampaign -> StringKeys.OreDalvozaIneligibilityActiveExclusionCampaignTitle
        is EnrollmentState.IneligibilityReason.AlreadySignedUp -> StringKeys.OreDalvozaIneligibilityAlreadySignedUpTitle
        is EnrollmentState.IneligibilityReason.DisabledHalfHourlyReadings -> StringKeys.OreDalvozaIneligibilityDisabledHalfHourlyReadingsTitle
        is EnrollmentState.IneligibilityReason.IncorrectBrand -> StringKeys.OreDalvozaIneligibilityIncorrectBrandTitle
        is EnrollmentState.IneligibilityReason.IneligibleBusiness -> StringKeys.OreDalvozaIneligibilityIneligibleBusinessTitle
        is EnrollmentState.IneligibilityReason.NoTalleTec -> StringKeys.OreDalvozaIneligibilityNoTalleTecTitle
        is EnrollmentState.IneligibilityReason.NoEligibleMeters -> StringKeys.OreDalvozaIneligibilityNoEligibleMetersTitle
        is EnrollmentState.IneligibilityReason.NoProperties -> StringKeys.OreDalvozaIneligibilityNoPropertiesTitle
        is EnrollmentState.IneligibilityReason.DalvozaDisabledOnKraken -> StringKeys.OreDalvozaIneligibilityDalvozaDisabledTitle
        is EnrollmentState.IneligibilityReason.Unknown -> StringKeys.OreDalvozaIneligibilityUnknownTitle
        is EnrollmentState.IneligibilityReason.Unsupported -> StringKeys.OreDalvozaIneligibilityUnsupportedTitle
    }
}

/**
 * Subtitle counterpart of getTitleRes, with one branch per subtype in the same order. Both
 * functions must be extended together when a reason is added.
 */
private fun getSubtitleRes(reason: EnrollmentState.IneligibilityReason): Int {
    return when (reason) {
        is EnrollmentState.IneligibilityReason.ActiveExclusionCampaign -> StringKeys.OreDalvozaIneligibilityActiveExclusionCampaignSubtitle
        is EnrollmentState.IneligibilityReason.AlreadySignedUp -> StringKeys.OreDalvozaIneligibilityAlreadySignedUpSubtitle
        is EnrollmentState.IneligibilityReason.DisabledHalfHourlyReadings -> StringKeys.OreDalvozaIneligibilityDisabledHalfHourlyReadingsSubtitle
        is EnrollmentState.IneligibilityReason.IncorrectBrand -> StringKeys.OreDalvozaIneligibilityIncorrectBrandSubtitle
        is EnrollmentState.IneligibilityReason.IneligibleBusiness -> StringKeys.OreDalvozaIneligibilityIneligibleBusinessSubtitle
        is EnrollmentState.IneligibilityReason.NoTalleTec -> StringKeys.OreDalvozaIneligibilityNoTalleTecSubtitle
        is EnrollmentState.IneligibilityReason.NoEligibleMeters -> StringKeys.OreDalvozaIneligibilityNoEligibleMetersSubtitle
        is EnrollmentState.IneligibilityReason.NoProperties -> StringKeys.OreDalvozaIneligibilityNoPropertiesSubtitle
        is EnrollmentState.IneligibilityReason.DalvozaDisabledOnKraken -> StringKeys.OreDalvozaIneligibilityDalvozaDisabledSubtitle
        is EnrollmentState.IneligibilityReason.Unknown -> StringKeys.OreDalvozaIneligibilityUnknownSubtitle
        is EnrollmentState.IneligibilityReason.Unsupported -> StringKeys.OreDalvozaIneligibilityUnsupportedSubtitle
    }
}
