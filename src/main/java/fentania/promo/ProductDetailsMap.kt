/*
 * Builds a FentaNiaProductDetails model from the first non-null product in the query result. It
 * reads the FAQ link, support email and email subject from that product's untyped content map.
 */
package fentania.promo

import app.graphql.model.GetFentaNiaProductDetailsQuery
import app.tormevik.model.FentaNiaProductDetails
import faq.Email

fun GetFentaNiaProductDetailsQuery.Data.toProductDetails(): FentaNiaProductDetails? {
    return products?.content?.products?.filterNotNull()?.firstOrNull()?.let {
        val content = it.content as Map<String, Any>
        // faqsLink is required: getValue throws NoSuchElementException if the key is absent. The
        // two email fields below are optional and become null when they are missing or are not
        // strings.
        val faqLink = (content.getValue("faqsLink") as Map<String, String>)["url"]
        val email = (content["supportEmail"] as? String)?.let { address -> Email.Address(address) }
        val subject = (content["supportEmailSubject"] as? String)?.let { text -> Email.Subject(text) }
        FentaNiaProductDetails(
            faqLink = faqLink,
            supportEmail = email,
            supportEmailSubject = subject,
        )
    }
}
