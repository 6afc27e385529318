package app.ui.actionrow

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Content displayed in the trailing slot of an action row.
 */
sealed class TrailingSlot {
    /**
     * Displays a remote icon image loaded from the given URL.
     *
     * @property url The image URL
     */
    data class RemoteIcon(val url: String) : TrailingSlot()

    /**
     * Displays a local drawable icon with a tint.
     *
     * @property icon Drawable resource identifier
     * @property tint Tint color applied to the icon
     */
    data class LocalIcon(
        val icon: Int,
        val tint: Color,
    ) : TrailingSlot()

    /**
     * Carries no data, so one shared instance serves every row; it renders as a 16dp spinner in
     * the theme's secondary color.
     */
    data object LoadingIndicator : TrailingSlot()

    /**
     * Displays custom arbitrary Composable content in the trailing slot.
     *
     * @property content Composable lambda rendered directly
     */
    data class ComposableContent(val content: @Composable () -> Unit) : TrailingSlot()

    /**
     * Companion object used as the receiver for pre-configured trailing slot variants.
     */
    companion object {
        /** Custom composable content: [ComposableContent]. */
        fun Content(content: @Composable () -> Unit): TrailingSlot = ComposableContent(content)

        /** A local drawable icon with a tint: [LocalIcon]. */
        fun Icon(icon: Int, tint: Color): TrailingSlot = LocalIcon(icon, tint)

        /** The loading spinner: [LoadingIndicator]. */
        val Loading: TrailingSlot get() = LoadingIndicator
    }
}
