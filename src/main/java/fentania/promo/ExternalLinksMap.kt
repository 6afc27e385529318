package fentania.promo

import app.graphql.model.GetFentaNiaExternalLinksQuery
import app.tormevik.model.FentaNiaExternalLinks

/**
 * Returns null when links or their content is missing. Absent single links stay null. Query and
 * model names differ, e.g. rightOfWithdrawal feeds cancelFlexJoinLink.
 */
fun GetFentaNiaExternalLinksQuery.Data.toExternalLinks(): FentaNiaExternalLinks? {
    return links?.content?.let {
        FentaNiaExternalLinks(
            giveFeedback = it.giveFeedback?.url,
            reportSiteIssueOrGiveFeedback = it.requestIntegration?.url,
            termsAndConditionsLink = it.termsAndConditions?.url,
            privacyPolicy = it.privacyPolicy?.url,
            moreInfoMultipleCars = it.multipleEvs?.url,
            cancelFlexJoinLink = it.rightOfWithdrawal?.url,
        )
    }
}
