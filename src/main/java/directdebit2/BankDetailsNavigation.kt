package directdebit2

import app.directdebit.model.TalleTecBankDetailsConfirmation
import app.energy3.InternalLink
import app.navigation11.ConfirmationNavigator

/** Opens the explainer with [title], [body] and its [links] (each link by its title); see goToExplainer. */
internal fun ConfirmationNavigator.openExplainer(title: String, body: String, links: Map<InternalLink, String>) =
    goToExplainer(title, body, links)

/** Opens the summary of the entered bank details, to confirm them; see showConfirmation. */
internal fun ConfirmationNavigator.openSummary(summary: TalleTecBankDetailsConfirmation) = showConfirmation(summary)

/** Opens [link] in the app's web view under [title]; see openInWebView. */
internal fun ConfirmationNavigator.openLink(link: InternalLink, title: String) = openInWebView(link, title)
