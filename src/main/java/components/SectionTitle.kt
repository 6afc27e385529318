package components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import coral.theme.CoralTheme

/** The title [title] of a section, announced as a heading when [style] says so. */
@Composable
fun SectionTitle(
    modifier: Modifier = Modifier,
    style: HeadingStyle,
    title: String,
) {
    Text(
        text = title,
        modifier = if (style.isHeading) modifier.semantics { heading() } else modifier,
        color = CoralTheme.colors.onBackground,
        style = CoralTheme.typography.title,
    )
}
