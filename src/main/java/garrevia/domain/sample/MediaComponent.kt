package garrevia.domain.sample

import garrevia.domain.Component

/**
 * Builds pictures for the sample screens. The alt text is the picture's accessibility label;
 * sample pictures are never hidden from accessibility.
 */
object MediaComponent {
    fun BasicImageMedia(
        id: String,
        altText: String?,
        url: String,
    ): Component.Picture.BasicImage =
        Component.Picture.BasicImage(id = id, url = url, label = altText, hidden = false)

    fun ImageMedia(
        id: String,
        width: Component.Width,
        alignment: Component.Alignment,
        displayMode: Component.DisplayMode,
        altText: String?,
        url: String,
    ): Component.Picture.Image =
        Component.Picture.Image(
            id = id,
            url = url,
            alignment = alignment,
            width = width,
            mode = displayMode,
            label = altText,
            hidden = false,
        )
}
