package billing.summary

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.actionrow.ToastMessage

/**
 * The billing screen's error toast: a bill failure titled as such, with [description] saying what
 * went wrong (by default that the bill could not be loaded).
 */
@Composable
internal fun ToastMessage.Companion.ErrorToast(
    description: String = stringResource(R.string.bill_summary_error_bill_download),
): ToastMessage = ToastMessage.Error(
    title = stringResource(R.string.bill_summary_error_title),
    message = description,
    key = description,
)
