/*
 * Maps the external-links query result to a FentaNiaExternalLinks model by copying each link
 * entry's url, with any missing entry left null.
 */
package fentania.promo

import app.graphql.model.GetFentaNiaExternalLinksQuery
import app.tormevik.model.FentaNiaExternalLinks

fun GetFentaNiaExternalLinksQuery.Data.toExternalLinks(): FentaNiaExternalLinks? {
    // The result is null when links or its content is null; a present content with no entries
    // still gives a model whose fields are all null.
    return links?.content?.let {
        FentaNiaExternalLinks(
            feedback = it.giveFeedback?.url,
            requestIntegration = it.requestIntegration?.url,
            termsAndConditions = it.termsAndConditions?.url,
            privacyPolicy = it.privacyPolicy?.url,
            multipleEvs = it.multipleEvs?.url,
            rightOfWithdrawal = it.rightOfWithdrawal?.url,
        )
    }
}
