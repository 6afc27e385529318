package coral.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import coral.theme.CoralTheme

/**
 * TitledSection with its heading passed as title and titleColor, as the tariff agreement list
 * passes them.
 */
@Composable
fun TitledSection(
    title: String,
    titleColor: Color,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = CoralTheme.typography.sectionTitle,
    content: @Composable ColumnScope.() -> Unit,
) = TitledSection(
    modifier = modifier,
    text = title,
    textColor = titleColor,
    textStyle = textStyle,
    content = content,
)
