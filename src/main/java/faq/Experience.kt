package faq

import uri.Uri

/**
 * Where a request for support leads. The contact screens match on different subsets of these:
 * the deep link target on Url, Close, Help and Ignore; the contact card on Billing, Dashboard,
 * Link and Close.
 */
sealed class Experience {
    /** Open this address. */
    data class Url(val url: Uri) : Experience()

    /** Open this address. */
    data class Link(val url: Uri) : Experience()

    /** Open the help (FAQ) pages. */
    data object Help : Experience()

    /** Open billing. */
    data object Billing : Experience()

    /** Open the dashboard. */
    data object Dashboard : Experience()

    /** Leave the screen. */
    data object Close : Experience()

    /** Do nothing. */
    data object Ignore : Experience()
}
