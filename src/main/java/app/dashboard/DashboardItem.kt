package app.dashboard

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A titled dashboard section that animates out when it is not [enabled]. */
@Composable
fun DashboardItem(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    title: String = "",
    content: @Composable () -> Unit
) = dashboard.DashboardItem(modifier, enabled, title, content)
