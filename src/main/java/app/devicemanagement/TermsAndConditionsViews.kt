package app.devicemanagement

import androidx.compose.runtime.Composable

/**
 * The device set-up terms step: [TermsAndConditionsView] with the terms to accept before
 * [onContinueAction] can run.
 */
@Composable
fun termsAndConditionsView(
    title: String,
    bodyText: String,
    buttonText: String,
    onContinueAction: () -> Unit,
) = TermsAndConditionsView(
    title = title,
    termsBody = bodyText,
    buttonTitle = buttonText,
    onButtonClicked = onContinueAction,
)
