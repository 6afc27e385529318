package app.help

import faq.Experience
import uri.Uri

/**
 * Where the usage screen's help leads: a web page, the FAQ, the contact screen, or nowhere.
 */
sealed interface HelpDestination {
    data class Link(val url: Uri) : HelpDestination
    data object Faq : HelpDestination
    data object ContactUs : HelpDestination
    data object None : HelpDestination
}

/**
 * Help pages and links keep their place; billing and dashboard support go to the contact screen,
 * and Close or Ignore lead nowhere.
 */
fun Experience.toHelpDestination(): HelpDestination =
    when (this) {
        is Experience.Url -> HelpDestination.Link(url)
        is Experience.Link -> HelpDestination.Link(url)
        Experience.Help -> HelpDestination.Faq
        Experience.Billing, Experience.Dashboard -> HelpDestination.ContactUs
        Experience.Close, Experience.Ignore -> HelpDestination.None
    }
