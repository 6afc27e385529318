/*
 * Serializable header model with a required background image and a list of bar item images, plus
 * an optional id and an optional title that has a leading image and text. SerialName annotations
 * map the snake_case keys and set the serial names of both classes.
 */
package garrevia.domain

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import garrevia.domain.CyvoNexComponent.MediaComponent

@Serializable
@SerialName("HeaderType")
data class HeaderType(
    val id: String? = null,
    @SerialName("background_image")
    val backgroundImage: MediaComponent.BasicImageMedia,
    val title: Title? = null,
    @SerialName("bar_items")
    val barItems: List<MediaComponent.BasicImageMedia>,
) {
    @Serializable
    @SerialName("HeaderTitleType")
    data class Title(
        @SerialName("leading_image")
        val leadingImage: MediaComponent.BasicImageMedia? = null,
        @SerialName("title_text")
        val title: String? = null,
    )
}
