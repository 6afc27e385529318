/*
 * Renders the scrollable screen shown when an event result has failed, using only the failed view
 * state and reporting every tap through one event callback. The public composable stacks a
 * decorative image, the event's start and end, a card and text button picked by the failure
 * reason, and a full-width button at the bottom. Both reason branches send the same FAQ event
 * carrying the reason, so the receiver tells them apart only by that value. The private
 * composables just style the card and the text buttons and keep no state of their own.
 */
package app.renvalix.result

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ixralor.StandardCardSurface
import app.ui.actionrow.ButtonSize
import app.ui.actionrow.roundedRectangularButton
import coral.theme.CoralTheme
import renvalix.R
import renvalix.ZenvoLorEventResultViewModel
import renvalix.ZenvoLorEventResultViewModel.Link
import renvalix.ZenvoLorEventResultViewModel.ZenvoLorEventResultEvent.FailedFaqButtonTapped
import renvalix.ZenvoLorEventResultViewModel.ZenvoLorEventResultEvent.OpenLink
import renvalix.ZenvoLorEventResultViewModel.ViewState.Failed

/**
 * Wraps the title and body in StandardCardSurface, so both failure reasons get the same card
 * frame.
 */
@Composable
private fun ResultFailedCard(title: String, body: String) {
    StandardCardSurface {
        ResultFailedCardContent(title = title, body = body)
    }
}

@Composable
private fun ResultFailedCardContent(title: String, body: String) {
    // The card colour is painted before the 24dp padding, so the padding area is filled too, and
    // the 10dp spacing applies only between the title and the body.
    Column(
        Modifier
            .fillMaxWidth()
            .background(CoralTheme.colors.card)
            .padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        Text(text = title, style = CoralTheme.typography.title)
        Text(text = body, style = CoralTheme.typography.body)
    }
}

@Composable
private fun ResultFailedTextButton(text: String, onClick: () -> Unit) {
    // Horizontal content padding is zero, so the label starts at the column's start edge instead
    // of being indented by the button's default padding.
    TextButton(
        onClick = onClick,
        colors = ButtonDefaults.textButtonColors(contentColor = CoralTheme.colors.primary),
        contentPadding = PaddingValues(horizontal = 0.dp, vertical = 8.dp),
    ) {
        ResultFailedTextButtonContent(text)
    }
}

@Composable
private fun RowScope.ResultFailedTextButtonContent(text: String) {
    Text(text = text, style = CoralTheme.typography.button)
}

@Composable
internal fun ZenvoLorResultsFailure(
    viewState: ZenvoLorEventResultViewModel.ViewState.Failed,
    onAction: (ZenvoLorEventResultViewModel.ZenvoLorEventResultEvent) -> Unit
) {
    // verticalScroll lets long text or large fonts run past the screen height, and clipToBounds,
    // applied first, keeps the scrolled content from drawing outside the column.
    Column(
        modifier = Modifier
            .clipToBounds()
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null contentDescription marks the image as decorative, so accessibility services skip
        // it.
        Image(
            painter = painterResource(id = R.drawable.failedIcon),
            contentDescription = null,
            contentScale = ContentScale.FillWidth
        )

        Spacer(Modifier.height(16.dp))

        EventTitle(viewState.startAt, viewState.endAt)

        Spacer(Modifier.height(16.dp))

        when (viewState.reason) {
            Failed.FailureReason.MissingReadings -> {
                ResultFailedCard(
                    title = stringResource(id = R.string.missingReadingsTitle),
                    body = stringResource(R.string.missingReadingsBody)
                )

                Spacer(Modifier.height(16.dp))

                ResultFailedTextButton(stringResource(id = R.string.missingReadingsButton)) {
                    onAction(FailedFaqButtonTapped(viewState.reason))
                }
            }
            Failed.FailureReason.TargetNotMet -> {
                // A non-null total, for example 3, is passed both as the plural count and as its
                // format argument, and the result is inserted into the body text. A total of 0 is
                // still non-null and takes this path. Only null falls back to the no-points text.
                ResultFailedCard(
                    title = stringResource(id = R.string.targetNotMetTitle),
                    body = viewState.totalOctopointsEarned?.let { points ->
                        stringResource(
                            id = R.string.targetNotMetBody,
                            pluralStringResource(id = R.plurals.octopointsEarned, points, points)
                        )
                    } ?: stringResource(id = R.string.targetNotMetNoPoints)
                )

                // This branch uses a 20dp gap here, not 16dp, to separate the card from the footer
                // text.
                Spacer(Modifier.height(20.dp))

                Text(
                    text = stringResource(id = R.string.targetNotMetFooter),
                    style = CoralTheme.typography.body
                )

                Spacer(Modifier.height(4.dp))

                ResultFailedTextButton(stringResource(id = R.string.targetNotMetButton)) {
                    onAction(FailedFaqButtonTapped(viewState.reason))
                }
            }
        }

        Spacer(Modifier.height(16.dp))

        roundedRectangularButton(
            modifier = Modifier
                .fillMaxWidth(),
            text = stringResource(id = R.string.resultFailedButton),
            size = ButtonSize.Large
        ) {
            // When dashboardLink is null, tapping the button sends no event.
            viewState.dashboardLink?.let {
                onAction(OpenLink(Link.DashboardLink(it)))
            }
        }

        Spacer(Modifier.height(16.dp))
    }
}
