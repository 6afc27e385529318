/*
 * Maps a footer value-proposition query response to the domain model. A missing proposition or
 * content yields null, but once content exists, each of image, title, body, ctaTitle and ctaLink
 * must be present, or requireNotNull throws IllegalArgumentException.
 */
package devices.valueproposition

import app.graphql.model.GetDevicesFooterValuePropositionQuery
import devices2.DevicesFooterValueProposition
import uri.Uri2

fun GetDevicesFooterValuePropositionQuery.Data.toValueProposition(): DevicesFooterValueProposition? =
    valueProposition?.content?.run {
        val imageUrl = requireNotNull(image)
        val title = requireNotNull(title)
        val body = requireNotNull(body)
        val ctaTitle = requireNotNull(ctaTitle)
        val ctaUrl = requireNotNull(ctaLink).url

        DevicesFooterValueProposition(
            imageUrl = imageUrl,
            title = title,
            body = body,
            ctaTitle = ctaTitle,
            ctaUrl = Uri2.parse(ctaUrl),
        )
    }
