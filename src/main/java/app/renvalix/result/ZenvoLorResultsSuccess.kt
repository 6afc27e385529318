/*
 * Shows the success state of an event result as one vertically scrolling column: a header image,
 * the start and end of the event, up to three summary cards, and a dashboard button. Each card is
 * built the same way: a localized sentence is put together from formatted pieces, appended to an
 * AnnotatedString, and then highlight is applied to each piece within that sentence. A card is
 * emitted only when every view-state value it needs is non-null. Clicks are not handled here; they
 * are passed as events to the onAction callback.
 */
package app.renvalix.result

import app.ixralor.StandardCardSurface
import app.ui.actionrow.ButtonSize
import app.ui.actionrow.roundedRectangularButton
import app.modifiers.highlight
import coral.theme.CoralTheme
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.draw.clipToBounds
import kotlin.math.roundToInt
import renvalix.R
import renvalix.ZenvoLorEventResultViewModel

/**
 * Wraps one already-built sentence in a full-width card with 24dp padding and centred text; any
 * per-span styling comes from the AnnotatedString the caller passes in.
 */
@Composable
private fun ResultSuccessCard(text: AnnotatedString) {
    StandardCardSurface {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(CoralTheme.colors.background)
                .padding(24.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(text = text, style = CoralTheme.typography.body)
        }
    }
}

@Composable
fun ZenvoLorResultsSuccess(
    viewState: ZenvoLorEventResultViewModel.ViewState.Success,
    onAction: (ZenvoLorEventResultViewModel.ZenvoLorEventResultEvent) -> Unit
) {
    // clipToBounds keeps scrolled content from drawing outside the column. spacedBy adds 16dp only
    // between children that are actually emitted, so a skipped card leaves no empty gap.
    Column(
        modifier =
            Modifier
                .clipToBounds()
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(R.drawable.bulb),
            contentDescription = null,
            contentScale = ContentScale.FillWidth,
        )

        formattedDateTimeAndDuration(
            startDate = viewState.startAt,
            endDate = viewState.endAt,
        )

        // The same integer is passed twice: once to choose the plural form and once as that form's
        // format argument.
        viewState.rewardedOctopoints?.let { rewardedPoints ->
            val rewardedPointsCount = rewardedPoints.toInt()
            val formattedRewardedPoints = pluralStringResource(
                R.plurals.points,
                rewardedPointsCount,
                rewardedPointsCount,
            )

            val text =
                stringResource(
                    R.string.saving_sessions_result_points,
                    formattedRewardedPoints,
                )

            ResultSuccessCard(
                buildAnnotatedString {
                    append(text)
                    // Appending before highlighting matters, because the highlight is applied to
                    // text that must already be in the builder.
                    highlight(
                        text = text,
                        highlightedText = formattedRewardedPoints,
                    )
                },
            )
        }

        // If any of the three energy values is null, the whole card is skipped rather than shown
        // with gaps. The !! assertions below rely on this check.
        if (viewState.energyPercentageSaved != null &&
            viewState.energySavedInKwh != null &&
            viewState.co2SavedInGrams != null
        ) {
            // roundToInt rounds half-way values up, so 12.5 becomes 13 and 12.4 becomes 12; it
            // throws on NaN.
            val formattedEnergyPercentageSaved =
                stringResource(
                    R.string.saving_sessions_result_percentage,
                    viewState.energyPercentageSaved!!.roundToInt(),
                )
            // The resource string is the format pattern, so its specifiers set the precision.
            // String.format without a locale uses the device default, which decides the decimal
            // separator.
            val formattedEnergySavedInKwh =
                String.format(
                    stringResource(R.string.saving_sessions_result_kwh),
                    viewState.energySavedInKwh!!.toFloat(),
                )
            // Grams are rounded to a whole number before formatting; for example, 1234.6 becomes
            // 1235.
            val formattedEnergySavedInCo2 =
                String.format(
                    stringResource(R.string.saving_sessions_result_co2),
                    viewState.co2SavedInGrams!!.roundToInt(),
                )

            // All three formatted pieces are substituted into one sentence so the highlights below
            // can mark each of them within it.
            val text =
                stringResource(
                    R.string.saving_sessions_result_energy_saved,
                    formattedEnergyPercentageSaved,
                    formattedEnergySavedInKwh,
                    formattedEnergySavedInCo2,
                )

            ResultSuccessCard(
                buildAnnotatedString {
                    append(text)
                    highlight(
                        text = text,
                        highlightedText = formattedEnergyPercentageSaved,
                    )
                    highlight(
                        text = text,
                        highlightedText = formattedEnergySavedInKwh,
                    )
                    highlight(
                        text = text,
                        highlightedText = formattedEnergySavedInCo2,
                    )
                },
            )
        }

        // The totals card needs both counts. Each count chooses its plural form and also fills in
        // that form's number.
        if (viewState.totalOctopointsEarned != null && viewState.totalOptedInSessions != null) {
            val formattedTotalPointsEarned =
                pluralStringResource(
                    R.plurals.points,
                    viewState.totalOctopointsEarned!!,
                    viewState.totalOctopointsEarned!!,
                )

            val formattedNumberOfSessions =
                pluralStringResource(
                    R.plurals.sessions,
                    viewState.totalOptedInSessions!!,
                    viewState.totalOptedInSessions!!,
                )

            val text =
                stringResource(
                    R.string.saving_sessions_result_total,
                    formattedTotalPointsEarned,
                    formattedNumberOfSessions,
                )

            ResultSuccessCard(
                buildAnnotatedString {
                    append(text)
                    highlight(
                        text = text,
                        highlightedText = formattedTotalPointsEarned,
                    )
                    highlight(
                        text = text,
                        highlightedText = formattedNumberOfSessions,
                    )
                },
            )
        }

        // The button is shown even when dashboardLink is null; in that case a tap sends no event.
        roundedRectangularButton(
            text = stringResource(R.string.saving_sessions_result_button),
            onClick = {
                // Only opens the dashboard when a link is available
                viewState.dashboardLink?.let { dashboardLink ->
                    onAction(
                        ZenvoLorEventResultViewModel.ZenvoLorEventResultEvent.OpenLink(
                            ZenvoLorEventResultViewModel.Link.DashboardLink(dashboardLink),
                        ),
                    )
                }
            },
            modifier = Modifier.fillMaxWidth(),
            size = ButtonSize.Large,
        )

        // This trailing spacer adds to the 16dp spacedBy gap after the button, leaving room at the
        // bottom of the scroll.
        Spacer(modifier = Modifier.height(16.dp))
    }
}
