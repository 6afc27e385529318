/*
 * Renders a dashboard card that invites the user to contact support, and turns the card's
 * navigation state into navigator calls. ContactUsDashboardItem wraps ContactUsItem in a titled
 * DashboardItem and reports a button press as CardClicked. An effect keyed on the navigation state
 * routes a Support state by its experience, then reports NavigationFinished.
 */
package app.contactus

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ixralor.AlertCard
import app.dashboard.DashboardItem
import app.dashboard.DashboardState
import app.dashboard.R
import app.energy3.LinkResult
import app.navigation13.AccountNavigator
import app.support.contact.ContactUsEvent
import app.support.contact.NavigationState
import app.ui.actionrow.ButtonSize
import app.ui.actionrow.ButtonStyle2 as ButtonStyle
import app.ui.actionrow.ButtonVariant
import app.ui.actionrow.roundedRectangularButton
import coral.theme.CoralTheme
import faq.Experience

@Composable
fun ContactUsDashboardItem(
    modifier : Modifier = Modifier,
    navigator: AccountNavigator,
    item: DashboardState.ContactUs,
    onAction: (ContactUsEvent) -> Unit,
) {
    DashboardItem(modifier = modifier, title = stringResource(id = R.string.contact_us_title)) {
        ContactUsItem {
            onAction(ContactUsEvent.CardClicked)
        }
    }
    // The effect restarts only when navigationState changes, so each new value runs at most one
    // navigation; non-Support states do nothing.
    LaunchedEffect(item.state.navigationState) {
        val intent = item.state.navigationState
        if (intent is NavigationState.Support) {
            when (val experience = intent.experience) {
                Experience.Billing -> navigator.openBilling()
                Experience.Dashboard -> navigator.openDashboard()
                is Experience.Link -> navigator.openUrl(LinkResult(experience.url))
                // Close opens nothing, but it still reaches the NavigationFinished report below.
                Experience.Close -> {}
                is Experience.Url -> navigator.openUrl(LinkResult(experience.url))
                // Help and Ignore navigate nowhere from the card.
                Experience.Help, Experience.Ignore -> {}
            }
            // Sent after every Support branch, including those that open nothing, so each handled
            // state is acknowledged exactly once.
            onAction(ContactUsEvent.NavigationFinished)
        }
    }
}

@Composable
fun ContactUsItem(
    onClick: () -> Unit,
) { AlertCard(
        modifier = Modifier.fillMaxWidth(),
        color = CoralTheme.colors.surface
    ) {
        // Title, description and button sit side by side in one row, 6 dp apart and centred
        // vertically.
        Row(
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = stringResource(id = R.string.contact_us_title),  style = CoralTheme.typography.title)
            Text(text = stringResource(id = R.string.contact_us_description), style = CoralTheme.typography.body)
            // The button is the card's only click target, and it forwards straight to onClick.
            roundedRectangularButton(modifier = Modifier.padding(top = 6.dp), text = stringResource(id = R.string.contact_us_button), size = ButtonSize.Mini, style = ButtonStyle.Secondary, variant = ButtonVariant.Outlined, onClick = onClick)
        }
    }
}
