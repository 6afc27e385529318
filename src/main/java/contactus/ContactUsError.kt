package contactus

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import coral.ui.GenericErrorCard
import coral.ui.ToolbarAction

/**
 * Shown in place of the contact methods when they could not be loaded; [retryTapped] runs when
 * the retry action is pressed.
 */
@Composable
fun ContactUsError(retryTapped: () -> Unit) {
    GenericErrorCard(
        title = stringResource(R.string.screen_load_error_title),
        message = stringResource(R.string.screen_load_error_message),
        action = ToolbarAction(title = stringResource(R.string.action_retry), onAction = retryTapped),
    )
}
