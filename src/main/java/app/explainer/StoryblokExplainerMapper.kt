package app.explainer

import app.content.ExplainerCarouselQuery.Data as ExplainerCarouselData
import app.enrollment.Explainer

// Pages arrive as untyped JSON; anything that is not a list yields no items.
@Suppress("UNCHECKED_CAST")
internal fun ExplainerCarouselData.toExplainerItems(): List<Explainer> =
    (ExplainercarouselItems?.items?.firstOrNull()?.content?.pages as? List<Map<String, String?>>)?.map { page ->
        Explainer(
            title = page["title"],
            body = page["body"],
            imageName = page["image_name"],
            animationName = page["animation_name"],
        )
    } ?: emptyList()
