package coral.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The app's toolbar ([Toolbar]) by the name the heat pump schedules screen uses. */
@Composable
fun octopusToolbar(
    modifier: Modifier = Modifier,
    title: String = "",
    navigationIcon: @Composable (() -> Unit)? = null,
    actions: @Composable RowScope.() -> Unit = { Spacer(modifier = Modifier.width(16.dp)) },
) = Toolbar(modifier = modifier, title = title, navigationIcon = navigationIcon, actions = actions)
