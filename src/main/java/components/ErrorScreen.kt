package components

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import coral.ui.GenericError

/** A whole screen telling the user that the content could not be loaded. */
@Composable
fun ErrorScreen() = GenericError(
    modifier = Modifier.fillMaxSize(),
    title = stringResource(R.string.screen_load_error_title),
    description = stringResource(R.string.screen_load_error_message),
)
