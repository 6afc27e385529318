/*
 * Draws backend-supplied markdown as full-width text, styled and aligned by BackendStyleMapper,
 * and turns link taps into backend actions.
 */
package garrevia.ui.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import garrevia.domain.BackendAction
import garrevia.domain.Component
import garrevia.ui.mapper.BackendStyleMapper
import coral.theme.CoralTheme
import app.ixralor.MarkdownText
import app.energy3.ExternalLink
import uri.LinkUri

@Composable
fun MarkdownTextItem(text: Component.MarkdownText,
                     modifier: Modifier = Modifier,
                     onButtonAction: (String, BackendAction) -> Unit) {
    // Highlighted text uses the warning colour, and other text uses primary. The caller's modifier
    // comes first, followed by full width and wrapped height. A tapped link string is parsed into
    // an OpenLink action and reported under this text's id, the same id-and-action pair a button
    // sends.
    MarkdownText(
        text = text.value,
        modifier = modifier.fillMaxWidth().wrapContentHeight(),
        color = if (text.isHighlighted) CoralTheme.colors.warning else CoralTheme.colors.primary,
        textStyle = BackendStyleMapper.toComposeTextStyle(text.style),
        textAlign = BackendStyleMapper.toComposeTextAlign(text.textAlignment),
        onLinkClick = { link ->
            onButtonAction(text.id, BackendAction.OpenLink(ExternalLink(LinkUri.parse(link))))
        }
    )
}
