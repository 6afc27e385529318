package app.ui.success

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.resources.R

/** A success screen with [title], [message] and a done button that calls [onDone]. */
@Composable
fun SuccessMessage(
    title: String,
    message: String,
    onDone: () -> Unit,
) = SuccessConstantineMoneyHighFive(
    title = title,
    subtitle = message,
    buttonText = stringResource(R.string.success_message_done_button),
    buttonAction = onDone,
)
