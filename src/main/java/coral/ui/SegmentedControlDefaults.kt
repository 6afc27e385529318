package coral.ui

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import coral.theme.CoralTheme

object SegmentedControlDefaults {
    /**
     * Composable because each default reads CoralTheme colors. The disabled indicator and disabled
     * container both default to surfaceDisabled.
     */
    @Composable
    fun defaultItemColors(
        enabledBorderColor: Color = CoralTheme.colors.outline,
        enabledIndicatorColor: Color = CoralTheme.colors.indicator,
        enabledContentColor: Color = CoralTheme.colors.onSurface,
        enabledContainerColor: Color = CoralTheme.colors.surface,
        disabledBorderColor: Color = CoralTheme.colors.onSurface,
        disabledIndicatorColor: Color = CoralTheme.colors.surfaceDisabled,
        disabledContentColor: Color = CoralTheme.colors.onSurfaceDisabled,
        disabledContainerColor: Color = CoralTheme.colors.surfaceDisabled,
    ): SegmentedControlItemColors = DefaultItemColors(
        enabledBorderColor = enabledBorderColor,
        enabledIndicatorColor = enabledIndicatorColor,
        enabledContentColor = enabledContentColor,
        enabledContainerColor = enabledContainerColor,
        disabledBorderColor = disabledBorderColor,
        disabledIndicatorColor = disabledIndicatorColor,
        disabledContentColor = disabledContentColor,
        disabledContainerColor = disabledContainerColor,
    )
    /**
     * Sealed, so a when over IconOnly, TextOnly and TextAndIcon is exhaustive without an else
     * branch.
     */
    public sealed interface SegmentedControlItem {
        /** Is the [SegmentedControlItem] selectable. */
        val isSegmentEnabled: Boolean

        /**
         * Optional test tag given to the [SegmentedControlItem].
         */
        val testTag: String?

        sealed interface SegmentIcon {
            // Data class equality compares the lambda instance, so a new lambda on each call gives
            // an unequal Content. @Immutable still lets Compose treat it as stable.
            @Immutable
            data class ContentIcon(val content: @Composable () -> Unit) : SegmentIcon

            // resource must be a drawable id, which the @DrawableRes annotation lets lint check.
            // The label is kept alongside it.
            @Immutable
            data class ResIcon(val label: String, @DrawableRes val resource: Int) : SegmentIcon
        }

        // Decides whether the icon or the text comes first in a TextAndIcon segment.
        enum class SegmentIconOrder {
            IconStart,
            IconEnd,
        }

        /**
         * A [SegmentedControlItem] that displays only an icon.
         *
         * @param icon The icon in the segment.
         * @param testTag An optional test tag given to the [SegmentedControlItem].
         * @param isSegmentEnabled if the [IconOnly] should be clickable.
         */
        data class IconOnlySegment(
            val icon: SegmentIcon,
            override val testTag: String? = null,
            override val isSegmentEnabled: Boolean = true,
        ) : SegmentedControlItem

        /**
         * A [SegmentedControlItem] that displays only text.
         *
         * @param text The text displayed in the segment.
         * @param testTag An optional test tag given to the [SegmentedControlItem].
         * @param isSegmentEnabled if the [TextOnly] should be selectable.
         */
        data class TextOnlySegment(
            val text: String,
            override val testTag: String? = null,
            override val isSegmentEnabled: Boolean = true,
        ) : SegmentedControlItem

        /**
         * A [SegmentedControlItem] that displays text and an icon, ordered by the
         * given [SegmentIconOrder].
         *
         * @param text The text displayed in the segment.
         * @param icon The icon displayed in the segment.
         * @param order The order of the text and icon.
         * @param testTag An optional test tag given to the [SegmentedControlItem].
         * @param isSegmentEnabled If the [TextAndIcon] should be clickable.
         */
        data class TextAndIconSegment(
            val text: String,
            val icon: SegmentIcon,
            val order: SegmentIconOrder,
            override val testTag: String? = null,
            override val isSegmentEnabled: Boolean = true,
        ) : SegmentedControlItem
    }
    interface SegmentedControlItemColors {
        fun enabledContentColor(): Color
        fun enabledIndicatorColor(): Color
        fun disabledContainerColor(): Color
        fun enabledBorderColor(): Color
        fun disabledContentColor(): Color
        fun enabledContainerColor(): Color
        fun disabledBorderColor(): Color
        fun disabledIndicatorColor(): Color

        /**
         * These four helpers pick between each enabled and disabled pair. Implementers only need
         * to supply the eight getters above.
         */
        fun containerColor(enabled: Boolean): Color =
            if (enabled) enabledContainerColor() else disabledContainerColor()

        fun contentColor(enabled: Boolean): Color =
            if (enabled) enabledContentColor() else disabledContentColor()

        fun borderColor(enabled: Boolean): Color =
            if (enabled) enabledBorderColor() else disabledBorderColor()

        fun indicatorColor(enabled: Boolean): Color =
            if (enabled) enabledIndicatorColor() else disabledIndicatorColor()
    }
    /**
     * Private, so callers get it only through defaultItemColors. All eight colors are fixed when
     * it is built and never change afterwards.
     */
    private class DefaultItemColors(
        private val enabledBorderColor: Color,
        private val enabledIndicatorColor: Color,
        private val enabledContentColor: Color,
        private val enabledContainerColor: Color,
        private val disabledBorderColor: Color,
        private val disabledIndicatorColor: Color,
        private val disabledContentColor: Color,
        private val disabledContainerColor: Color,
    ) : SegmentedControlItemColors {
        override fun enabledContentColor(): Color = enabledContentColor
        override fun enabledIndicatorColor(): Color = enabledIndicatorColor
        override fun disabledContainerColor(): Color = disabledContainerColor
        override fun enabledBorderColor(): Color = enabledBorderColor
        override fun disabledContentColor(): Color = disabledContentColor
        override fun enabledContainerColor(): Color = enabledContainerColor
        override fun disabledBorderColor(): Color = disabledBorderColor
        override fun disabledIndicatorColor(): Color = disabledIndicatorColor
    }

    enum class SegmentIndicatorMode {
        EQUAL,
        MAGNIFY,
    }
}
