/*
 * Holds the title, body and link array for the explainer screen.
 */
package explainer2

import explainer.HelpfulLink

data class ExplainerScreenDestinationNavArgs(val title: String, val body: String, val links: Array<HelpfulLink>)
