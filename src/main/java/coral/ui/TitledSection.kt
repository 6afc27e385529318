/*
 * Lays out a vertical section with an optional title above caller-supplied content, left-aligned,
 * with 16dp between children. The title's colour and style default to the theme's section-title
 * values.
 */
package coral.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import coral.theme.CoralTheme

@Composable
fun TitledSection(
    modifier: Modifier = Modifier,
    text: String? = null,
    textColor: Color = CoralTheme.colors.sectionTitle,
    textStyle: TextStyle = CoralTheme.typography.sectionTitle,
    content: @Composable ColumnScope.() -> Unit
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // With no title, no title gap is added, so the content starts at the top.
        if (text != null) {
            Text(
                text = text,
                color = textColor,
                style = textStyle
            )
        }

        // Content runs in this ColumnScope, so its children get the same 16dp spacing.
        content()
    }
}
