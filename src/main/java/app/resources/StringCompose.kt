package app.resources

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** The string resource with this id, read in composition. */
@Composable
fun Int.stringCompose(): String = stringResource(this)
