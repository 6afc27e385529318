package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.actionrow.LoadingIndicator

/** The loading indicator, laid out by [modifier]. */
@Composable
fun Loader(modifier: Modifier = Modifier) = LoadingIndicator(modifier)
