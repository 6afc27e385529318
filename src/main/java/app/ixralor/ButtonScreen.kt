/*
 * Lays out a centred, padded column in which two equal-weight spacers hold the illustration and
 * texts in the middle and push content to the bottom. Each text slot and the illustration is left
 * out entirely when null, so the 16dp gaps appear only between the parts that are present.
 */
package app.ixralor

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.modifiers.appendIf
import coral.theme.CoralTheme

/**
 * A full screen with an [illustration] on top, then the [title], [subtitle] and [description]
 * centred below it, and [content] (usually the screen's buttons) at the bottom. With
 * [isScrollable] the whole column scrolls when it does not fit.
 */
@Composable
fun ButtonScreen(
    modifier: Modifier = Modifier,
    title: String? = null,
    subtitle: String? = null,
    description: String? = null,
    illustration: Illustration? = null,
    isScrollable: Boolean = false,
    content: @Composable ColumnScope.() -> Unit = {},
) {
    // The scroll modifier comes before the padding, so the padding lies inside the scrolled area
    // and scrolls with the content.
    Column(
        modifier = modifier
            .fillMaxSize()
            .appendIf(isScrollable) { verticalScroll(rememberScrollState()) }
            .padding(horizontal = 20.dp, vertical = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // Together with the spacer below, this takes an equal share of the free height, which
        // centres the illustration and texts vertically.
        Spacer(modifier = Modifier.weight(1f))
        // The illustration fills the width; a null illustration adds no element and no gap.
        illustration?.let { Illustration(modifier = Modifier.fillMaxWidth(), illustration = it) }
        // Title, subtitle and description use falling type sizes (heading1, title2, body1), all
        // centred.
        title?.let {
            Text(text = it, style = CoralTheme.typography.heading1, textAlign = TextAlign.Center)
        }
        subtitle?.let {
            Text(text = it, style = CoralTheme.typography.title2, textAlign = TextAlign.Center)
        }
        description?.let {
            Text(text = it, style = CoralTheme.typography.body1, textAlign = TextAlign.Center)
        }
        // The lower spacer pushes content to the bottom of the screen.
        Spacer(modifier = Modifier.weight(1f))
        // Content runs in the column's scope, so callers can give their buttons weight or
        // alignment.
        content()
    }
}
