/*
 * Builds a padded full-screen column whose middle block is centred between two equal-weight
 * spacers, with the top bar and banner fixed above it and the button and footer below. The title
 * is the only required argument; a null illustration or message adds no element. The top-bar Box
 * and body Row are always emitted, so their 16dp gaps remain even when their slots are empty.
 */
package app.ixralor

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coral.theme.CoralTheme

/**
 * A full-screen interstitial: [topBar] at the top end and the [banner] under it, then the [illustration], [title],
 * optional [message] and the [body] row in the middle, and the [primaryButton] and [footer] at the bottom.
 */
@Composable
fun InterstitialScreen(
    title: String,
    message: String? = null,
    illustration: Illustration? = null,
    banner: @Composable () -> Unit = {},
    body: @Composable RowScope.() -> Unit = {},
    primaryButton: @Composable () -> Unit = {},
    topBar: @Composable () -> Unit = {},
    footer: @Composable () -> Unit = {},
) {
    // This column does not scroll, unlike ButtonScreen with isScrollable; spacedBy puts 16dp
    // between every pair of children.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 20.dp, vertical = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // Even with an empty top bar, this zero-height Box stays a child and keeps its 16dp gap
        // above the banner.
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterEnd) { topBar() }
        banner()
        // This is the upper of two equal-weight spacers; they split the free height evenly so that
        // the middle block is centred.
        Spacer(modifier = Modifier.weight(1f))
        illustration?.let { Illustration(modifier = Modifier.fillMaxWidth(), illustration = it) }
        // The title is always shown, in heading1 and centred.
        Text(text = title, style = CoralTheme.typography.heading1, textAlign = TextAlign.Center)
        message?.let {
            Text(text = it, style = CoralTheme.typography.body1, textAlign = TextAlign.Center)
        }
        // The body runs in RowScope: its items are laid out horizontally and centred as a group.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) { body() }
        // The lower spacer pushes the button and footer to the bottom.
        Spacer(modifier = Modifier.weight(1f))
        // The button comes before the footer, so the footer is the last element on the screen.
        primaryButton()
        footer()
    }
}
