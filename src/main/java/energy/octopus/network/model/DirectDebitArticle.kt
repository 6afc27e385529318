/*
 * Groups the title, body text, button label and url of one direct debit article.
 */
package energy.octopus.network.model

import ys.Url

data class DirectDebitArticle(
    val title: String,
    val text: String,
    val buttonText: String,
    val url: Url,
)
