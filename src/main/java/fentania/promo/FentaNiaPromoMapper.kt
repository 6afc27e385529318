/*
 * Maps the charge-history promo query data into a promo model, and builds the call-to-action only
 * when both its text and its link URL are present.
 */
package fentania.promo

import app.energy3.LinkResult
import app.graphql.model.GetFentaNiaChargeHistoryPromoQuery
import app.tormevik.model.FentaNiaChargeHistoryPromo
import uri.Uri

/**
 * Returns null when charge, content or title is missing. An empty body string becomes null, and
 * the image is copied as given.
 */
fun GetFentaNiaChargeHistoryPromoQuery.Data.toPromoModel(): FentaNiaChargeHistoryPromo? =
    charge?.content?.let { content ->
        content.title?.let { title ->
            FentaNiaChargeHistoryPromo(
                imageUrl = content.image,
                title = title,
                body = content.body.takeIf { it != "" },
                cta = createLink(content.cta, content.ctaLink?.url),
            )
        }
    }

fun createLink(text: String?, link: String?): FentaNiaChargeHistoryPromo.Cta? =
    if (text != null && link != null) {
        FentaNiaChargeHistoryPromo.Cta(text, LinkResult(Uri.parse(link)))
    } else null
