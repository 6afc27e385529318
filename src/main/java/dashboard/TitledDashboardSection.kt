/*
 * Wraps caller content in a dashboard section that animates in or out with the enabled flag,
 * optionally headed by a theme-styled title. Items stack in a start-aligned column 8 dp apart.
 */
package dashboard

import androidx.compose.material3.Text
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import coral.theme.CoralTheme

@Composable
fun DashboardItem(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    title: String = "",
    content: @Composable () -> Unit
) {
    // The caller's modifier goes to this animated wrapper, not the inner column.
    AnimatedVisibility(
        visible = enabled,
        modifier = modifier
    ) {
        TitledDashboardSection(title, content)
    }
}

@Composable
private fun DashboardSectionHeaderTitle(
    modifier: Modifier = Modifier,
    title: String,
) {
    Text(
        modifier = modifier,
        text = title,
        color = CoralTheme.colors.primary,
        style = CoralTheme.typography.title
    )
}

@Composable
private fun TitledDashboardSection(
    title: String,
    content: @Composable () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // An empty title, the default, drops the header, so no blank heading or spacing gap
        // appears.
        if (title.isNotEmpty()) {
            // Heading semantics lets screen readers announce and navigate to the title as a
            // section heading.
            DashboardSectionHeaderTitle(
                title = title,
                modifier = Modifier.semantics { heading() }
            )
        }
        Box(contentAlignment = Alignment.Center) {
            content()
        }
    }
}
