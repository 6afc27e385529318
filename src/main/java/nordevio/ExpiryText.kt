package nordevio

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.offers.StandaloneOfferViewState
import dateformat.DateFormat
import dateformat.formatDate
import kotlinx.datetime.Clock
import kotlinx.datetime.todayIn

/**
 * The offer's expiry label: the expired text once its date has passed in the offer's own time
 * zone, otherwise the date with the claim-by or the reward-expiry wording, as its kind says.
 */
@Composable
internal fun StandaloneOfferViewState.expiryText(): String {
    val today = Clock.System.todayIn(expiryTimeZone)
    return if (expiry.date < today) {
        stringResource(R.string.offer_expired)
    } else {
        val formattedDate = formatDate(expiry.date, DateFormat.Style.Short)
        when (expiry) {
            is StandaloneOfferViewState.ClaimExpiry.ClaimByDate ->
                stringResource(R.string.offer_expiry_claim_by, formattedDate)
            is StandaloneOfferViewState.ClaimExpiry.RewardExpiryDate ->
                stringResource(R.string.offer_expiry_reward_valid_until, formattedDate)
        }
    }
}
