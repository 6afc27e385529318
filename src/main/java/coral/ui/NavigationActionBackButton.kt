package coral.ui

import androidx.compose.runtime.Composable

/** The toolbar's back button; [onNavigationAction] runs on each tap. See [backButton]. */
@Composable
fun backButton(onNavigationAction: () -> Unit) = backButton(onClick = onNavigationAction)
