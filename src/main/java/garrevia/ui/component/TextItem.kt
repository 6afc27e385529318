/*
 * Renders one backend text component as a full-width Compose text, with its style and alignment
 * mapped through BackendStyleMapper.
 */
package garrevia.ui.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import coral.theme.CoralTheme
import garrevia.domain.Component
import garrevia.ui.mapper.BackendStyleMapper

/**
 * Plain backend text, styled like [MarkdownTextItem]: highlighted text uses the warning colour,
 * otherwise primary.
 */
@Composable
fun TextItem(text: Component.Text, modifier: Modifier = Modifier) {
    // The text fills the width because a text alignment shows only when the text is wider than its
    // content; with a wrapped width, centre or end alignment would look the same as start.
    Text(
        text = text.value,
        modifier = modifier.fillMaxWidth().wrapContentHeight(),
        color = if (text.isHighlighted) CoralTheme.colors.warning else CoralTheme.colors.primary,
        style = BackendStyleMapper.toComposeTextStyle(text.style),
        textAlign = BackendStyleMapper.toComposeTextAlign(text.textAlignment),
    )
}
