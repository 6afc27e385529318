/*
 * Builds the Octopoints history section of a lazy list in Compose. octopointsHistory walks
 * state.items and draws a date caption for each HistoryDateHeader and a one-line row for each
 * PointsHistoryItem, then adds a blank gap and a button. The button sends ViewAllOctopointsPressed
 * back through the caller's onAction callback. Each activity row turns its reason into a localized
 * label and wraps the points string in a credit or charge template chosen by the point type. When
 * the list is empty, none of this is emitted.
 */
package app.dalvoza.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import datetimeformat.DateFormatOptions
import datetimeformat.formatLocalDate
import coral.theme.CoralTheme
import loyaltypoints.LoyaltyPointsEvent
import modifiers.applyScreenPadding
import resources.R
import rewardtypes.AdHocCredit
import rewardtypes.AdHocDeduction
import rewardtypes.BusinessRenewalCredit
import rewardtypes.CharityDonation
import rewardtypes.GreenerDaysReward
import rewardtypes.OctoAssistFundDonation
import rewardtypes.OctoPointsConversion
import rewardtypes.DalvozaJoiningBonus
import rewardtypes.DalvozaRewardRedeemed
import rewardtypes.DalvozaRewardRefund
import rewardtypes.ZenvoLorAwardedForIneligibility
import rewardtypes.ZenvoLorReward
import rewardtypes.FendaDexSpin
import loyaltypoints.PointsAwardedForAccountAction
import loyaltypoints.PointsAwardedForAccountReferral
import loyaltypoints.PointsAwardedForAdHocReason
import loyaltypoints.PointsDeductedForAdHocReason
import loyaltypoints.PointsRedeemedForAccountCredit
import loyaltypoints.PointsTransferredBetweenUsers
import dalvoza.viewmodel.HistoryDateHeader
import dalvoza.viewmodel.DalvozaViewModel.ViewEvent
import dalvoza.viewmodel.DalvozaViewModel.ViewEvent.ViewAllOctopointsPressed
import dalvoza.viewmodel.PointsAmount
import dalvoza.viewmodel.PointsHistoryItem

@Composable
fun AllOctopointsButton(
    onAction: (ViewEvent) -> Unit,
) {
    // Modifier order matters here: applyScreenPadding comes before background and clickable, so
    // the outer screen margin is neither coloured nor tappable. The 16dp inner padding comes after
    // clickable, so it lies inside the tap target.
    Row(
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .applyScreenPadding()
            .background(CoralTheme.colors.surface)
            .clickable { onAction(ViewAllOctopointsPressed) }
            .padding(16.dp),
    ) {
            // Both images have a null contentDescription, so accessibility services announce only
            // the label text for this row.
            Image(painter = painterResource(R.drawable.allOctopointsIcon), contentDescription = null)
            // weight(1f) makes the label take all the space the two icons leave, which pushes the
            // chevron to the far edge.
            Text(
                stringResource(R.string.allOctopoints),
                modifier = Modifier.fillMaxWidth().weight(1f),
                style = CoralTheme.typography.body,
            )
            Image(painter = painterResource(R.drawable.chevron), contentDescription = null)
    }
}

@Composable
fun OctopointsActivity(activity: PointsHistoryItem) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .applyScreenPadding()
            .background(CoralTheme.colors.surface)
            .padding(16.dp)
    ) {
            // The reason label takes the leftover width and is cut to one line with an ellipsis.
            // This keeps the points text on the right fully visible even when a label is long.
            Text(
                activity.reason.toDisplayText(),
                modifier = Modifier.fillMaxWidth().padding(end = 8.dp).weight(1f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = CoralTheme.typography.body,
            )
            // This text has no weight, so it is measured at its natural width before the reason
            // label gets the remaining space.
            Text(
                formattedPoints(activity.pointsType, activity.points),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = CoralTheme.typography.body,
            )
    }
}

@Composable
fun OctopointsDate(historyDate: HistoryDateHeader) {
    // The date is shown with a day, an abbreviated month name and a four-digit year. The 20dp
    // horizontal inset sits inside the screen padding.
    Text(
        formatLocalDate(historyDate.date, DateFormatOptions.CustomPattern(pattern = "dd MMM yyyy")),
        modifier = Modifier
            .padding(start = 20.dp, end = 20.dp, top = 8.dp, bottom = 8.dp)
            .applyScreenPadding(),
        color = CoralTheme.colors.textSecondary,
        style = CoralTheme.typography.caption,
    )
}

/**
 * Resolves a reason to a localized string with stringResource, so it can only be called during
 * composition. PointsDeductedForAdHocReason and AdHocDeduction share the same adHocDeduction
 * label. Only the Unknown case shows text that did not come from resources, and any reason type
 * not listed here yields an empty label.
 */
@Composable
private fun LoyaltyPointsEvent.LoyaltyPointsReason.toDisplayText(): String {
    return when (this) {
        is PointsRedeemedForAccountCredit -> {
            stringResource(R.string.redeemedForAccountCredit)
        }
        is PointsTransferredBetweenUsers -> {
            stringResource(R.string.transferredBetweenUsers)
        }
        is PointsAwardedForAccountAction -> {
            stringResource(R.string.awardedForAccountAction)
        }
        is PointsAwardedForAccountReferral -> {
            stringResource(R.string.awardedForAccountReferral)
        }
        is PointsAwardedForAdHocReason -> {
            stringResource(R.string.awardedForAdHocReason)
        }
        is PointsDeductedForAdHocReason -> {
            stringResource(R.string.adHocDeduction)
        }
        is DalvozaRewardRedeemed -> {
            stringResource(R.string.rewardRedeemed)
        }
        is AdHocCredit -> {
            stringResource(R.string.adHocCredit)
        }
        is GreenerDaysReward -> {
            stringResource(R.string.greenerDaysReward)
        }
        is BusinessRenewalCredit -> {
            stringResource(R.string.businessRenewalCredit)
        }
        is DalvozaJoiningBonus -> {
            stringResource(R.string.joiningBonus)
        }
        is FendaDexSpin -> {
            stringResource(R.string.fendaDexSpin)
        }
        is DalvozaRewardRefund -> {
            stringResource(R.string.rewardRefund)
        }
        is AdHocDeduction -> {
            stringResource(R.string.adHocDeduction)
        }
        is OctoAssistFundDonation -> {
            stringResource(R.string.octoAssistFundDonation)
        }
        is OctoPointsConversion -> {
            stringResource(R.string.octoPointsConversion)
        }
        is CharityDonation -> {
            stringResource(R.string.charityDonation)
        }
        is ZenvoLorAwardedForIneligibility -> {
            stringResource(R.string.zenvoLorIneligibility)
        }
        is ZenvoLorReward -> {
            stringResource(R.string.zenvoLorReward)
        }
        is LoyaltyPointsEvent.LoyaltyPointsReason.Unknown -> {
            // For an unrecognised reason, the raw reason text carried by the Unknown value is
            // shown as it is, without localization.
            reason
        }
        else -> ""
    }
}

/**
 * The points value is already a string and is passed as the format argument of the chosen
 * template. The when has no else branch because it covers both CREDIT and CHARGE.
 */
@Composable
private fun formattedPoints(type: LoyaltyPointsEvent.LoyaltyPointsType, points: String): String {
    return when (type) {
        LoyaltyPointsEvent.LoyaltyPointsType.CREDIT -> {
            stringResource(R.string.creditPoints, points)
        }
        LoyaltyPointsEvent.LoyaltyPointsType.CHARGE -> {
            stringResource(R.string.chargePoints, points)
        }
    }
}

/**
 * Adds its entries to the caller's LazyColumn or LazyRow scope rather than drawing a list of its
 * own. The caller supplies onAction, which receives the button's event.
 */
fun LazyListScope.octopointsHistory(state: PointsAmount, onAction: (ViewEvent) -> Unit) {
    state.items.let { items ->
        if (items.isEmpty()) return
        // Each item is matched by type. An item that is neither a HistoryDateHeader nor a
        // PointsHistoryItem draws nothing, because this when is used as a statement.
        items(items) { loyaltyHistoryItem ->
            when (loyaltyHistoryItem) {
                is HistoryDateHeader -> OctopointsDate(loyaltyHistoryItem)
                is PointsHistoryItem -> OctopointsActivity(loyaltyHistoryItem)
            }
        }
        item {
            // An empty Row with 8dp padding on every side takes up 16dp of height. It serves as a
            // blank gap between the last history entry and the button.
            Row(Modifier.fillMaxWidth().padding(8.dp)) {
            }
        }
        // The button is added last, after the gap, so it always follows the full history whenever
        // there is at least one item.
        item {
            AllOctopointsButton(onAction = onAction)
        }
    }
}
