package directdebit.result

import app.navigation11.ConfirmationNavigator

/** Leaves the summary, back to the bank-details form. */
internal fun ConfirmationNavigator.dismiss() = goBack()

/** Opens the web address [url]; see openLink. */
internal fun ConfirmationNavigator.openUrl(url: String) = openLink(url)
