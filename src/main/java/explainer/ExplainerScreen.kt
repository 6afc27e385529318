/*
 * Renders a full-screen explanation with a title, body text and an optional list of link buttons,
 * all driven by the navigator passed in. ExplainerScreen wraps everything in a Scaffold whose top
 * bar holds a close button, and both that button and the system back gesture call
 * navigator.goUp(). The scaffold's inner padding flows into ExplainerContent, which stacks the
 * text in a scrolling column and turns each link into a pill button that opens its parsed URL
 * through the navigator.
 */
package explainer

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.energy3.LinkResult
import app.links.LinkUri
import app.navigation13.AccountNavigator
import app.ui.actionrow.ButtonStyle
import app.ui.actionrow.PillButton
import coral.theme.CoralTheme
import coral.ui.closeButton
import coral.ui.toolbarWithTitle

@Composable
fun ExplainerScreen(
    title: String,
    body: String,
    links: Array<HelpfulLink>,
    navigator: AccountNavigator
) {
    // Intercepts system back so leaving the screen goes through the same goUp() call as the
    // toolbar close button.
    BackHandler { navigator.goUp() }
    Scaffold(
        topBar = { ExplainerAppBar(navigator) }
    ) { padding ->
        ExplainerContent(title, body, links, navigator, padding)
    }
}

@Composable
private fun ExplainerContent(
    title: String,
    body: String,
    links: Array<HelpfulLink>,
    navigator: AccountNavigator,
    padding: PaddingValues
) {
    // Scaffold insets, navigation bar insets and the 24dp side margin are applied before
    // verticalScroll, so the content scrolls inside those padded bounds rather than the padding
    // scrolling away with it.
    Column(
        modifier = Modifier
            .padding(padding)
            .navigationBarsPadding()
            .padding(horizontal = 24.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            style = CoralTheme.typography.heading
        )
        Text(
            text = body,
            style = CoralTheme.typography.body
        )
        // With an empty array the helpful-links heading is skipped as well, so no heading appears
        // without links under it.
        if (links.isNotEmpty()) {
            Text(
                text = stringResource(R.string.helpful_links),
                style = CoralTheme.typography.heading,
                color = CoralTheme.colors.primaryText
            )
            // The URL is parsed only when a button is clicked, not while the list is composed.
            links.forEach { link ->
                OpenLinkPillButton(link) { navigator.openUrl(LinkResult(LinkUri.parse(link.url))) }
            }
        }
    }
}

@Composable
private fun ExplainerAppBar(navigator: AccountNavigator) {
    toolbarWithTitle(
        navigationIcon = {
            closeButton { navigator.goUp() }
        }
    )
}

@Composable
private fun OpenLinkPillButton(link: HelpfulLink, onClick: () -> Unit) = PillButton(
    text = link.title,
    style = ButtonStyle.Secondary,
    trailingIcon = { Icon(Icons.AutoMirrored.Filled.ArrowForward, contentDescription = null) },
    onClick = onClick
)
