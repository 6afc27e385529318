/*
 * Renders one referral history row: a note icon, the referred name, an optional formatted sign-up
 * date and an optional status label tinted by status. The layout is chosen from the device font
 * scale. At 1.5 or above, every text stacks in a single column. Below that, name and date share a
 * weighted column beside the status label. statusLabelRes supplies the label text and toColor its
 * color, and both are consulted only when a label exists.
 */
package eldaria

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import coral.theme.CoralTheme
import datetimeformat.DateFormatOptions
import datetimeformat.formatLocalDate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import resources.Res

@Composable
internal fun EldaRiaItem(state: EldaRiaListItem) {
    Row(
        modifier = Modifier
            .padding(horizontal = 20.dp, vertical = 12.dp)
            .fillMaxWidth()
            .semantics(mergeDescendants = true) {},
        horizontalArrangement = Arrangement.spacedBy(14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(R.drawable.ic_note),
            contentDescription = null,
            modifier = Modifier.size(32.dp),
        )

        // Computed once before the layout branch so both layouts share it; null when referredDate
        // is null, which hides the date line.
        val formattedDate = state.referredDate?.let {
            stringResource(
                Res.string.referral_history_sign_up_date,
                formatLocalDate(it, DateFormatOptions.DateStyle.Medium)
            )
        }

        // on large text fonts, expand into a column
        if (LocalDensity.current.fontScale >= 1.5f) {
            Column(Modifier.fillMaxWidth()) {
                Text(
                    text = state.referredName,
                    style = CoralTheme.typography.body,
                )
                if (formattedDate != null) {
                    Text(
                        text = formattedDate,
                        style = CoralTheme.typography.caption,
                    )
                }
                // Null only for Unknown, in which case no status text is drawn.
                val status = statusLabelRes(state.status)
                if (status != null) {
                    Text(
                        color = state.status.toColor(),
                        text = stringResource(status),
                    )
                }
            }
        } else {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(14.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Weight 1 lets this column take the width left over, pushing the status label to
                // the row's end at its natural width, e.g. at font scale 1.3.
                Column(Modifier.weight(1f)) {
                    Text(
                        text = state.referredName,
                        style = CoralTheme.typography.body,
                    )
                    if (formattedDate != null) {
                        Text(
                            text = formattedDate,
                            style = CoralTheme.typography.caption,
                        )
                    }
                }

                val status = statusLabelRes(state.status)
                if (status != null) {
                    Text(
                        color = state.status.toColor(),
                        text = stringResource(status),
                    )
                }
            }
        }
    }
}

@Composable
private fun ReferralStatus.toColor(): Color {
    // The else branch gives PaymentScheduled, SwitchInProgress and Unknown the same fallback
    // color.
    return when (this) {
        ReferralStatus.Paid -> CoralTheme.colors.paid
        ReferralStatus.Cancelled -> CoralTheme.colors.cancelled
        ReferralStatus.ContactUs -> CoralTheme.colors.contactUs
        else -> CoralTheme.colors.other
    }
}

/**
 * Having no else branch, this when must cover every ReferralStatus value to compile, so a new
 * status needs a case here.
 */
private fun statusLabelRes(status: ReferralStatus): Int? = when (status) {
    ReferralStatus.Paid -> Res.string.referral_history_status_paid
    ReferralStatus.Cancelled -> Res.string.referral_history_status_cancelled
    ReferralStatus.PaymentScheduled -> Res.string.referral_history_status_payment_scheduled
    ReferralStatus.SwitchInProgress -> Res.string.referral_history_status_switch_in_progress
    ReferralStatus.ContactUs -> Res.string.referral_summary_status_contact_us
    ReferralStatus.Unknown -> null
}
