/*
 * Pairs a button label with the URL it opens, serializable through kotlinx.serialization.
 */
package explainer

import kotlinx.serialization.Serializable

@Serializable
data class HelpfulLink(val title: String, val url: String)
