package garrevia.domain

import layout.ScreenLayout
import kotlin.time.Duration

/**
 * Background and Header are declared inside this interface, so they are referenced as
 * ScreenContent.Background and ScreenContent.Header.
 */
interface ScreenContent {
    val screenName: String?
    val layout: ScreenLayout? get() = null
    val delayUntilRefresh: Duration? get() = null

    interface Background {
        val fixed: Boolean

        data class Decorative(
            val id: String,
            override val fixed: Boolean,
            val image: Component.Picture.BasicImage,
        ) : Background

        data class Standard(
            val id: String,
            override val fixed: Boolean,
            val items: List<Component>,
            val backgroundImage: Component.Picture.BasicImage?,
        ) : Background
    }

    data class Header(
        val id: String,
        val backgroundImage: Component.Picture.BasicImage,
        val title: Title?,
        val barItems: List<Component.Picture.BasicImage>,
    ) {
        /**
         * Both fields are nullable, so a title may have an image, text, both or neither.
         */
        data class Title(
            val leadingImage: Component.Picture.BasicImage?,
            val value: String?,
        )
    }
}
