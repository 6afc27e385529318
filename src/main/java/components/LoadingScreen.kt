package components

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.actionrow.LoadingIndicator

/** A whole screen showing only the loading indicator. */
@Composable
fun LoadingScreen() = LoadingIndicator(Modifier.fillMaxSize())
