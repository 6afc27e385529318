/*
 * Declares eight switch colors for the thumb and track across the checked, unchecked and disabled
 * states, and adapts them to SegmentedControlDefaults.SegmentedControlItemColors.
 */
package coral.ui

import androidx.compose.ui.graphics.Color

interface SwitchColors {

    val checkedThumbColor: Color
    val checkedTrackColor: Color
    val uncheckedThumbColor: Color
    val uncheckedTrackColor: Color
    val disabledCheckedThumbColor: Color
    val disabledCheckedTrackColor: Color
    val disabledUncheckedThumbColor: Color
    val disabledUncheckedTrackColor: Color

    /**
     * Builds a new object on each call. Each of the eight properties backs exactly one of the
     * eight methods. Every method reads its property when it is called, so the object reflects the
     * current getter values.
     */
    fun toDefaultSwitchColors(): SegmentedControlDefaults.SegmentedControlItemColors =
        object : SegmentedControlDefaults.SegmentedControlItemColors {
            override fun disabledBorderColor(): Color = disabledCheckedThumbColor
            override fun enabledIndicatorColor(): Color = disabledUncheckedTrackColor
            override fun disabledIndicatorColor(): Color = disabledUncheckedThumbColor
            override fun disabledContentColor(): Color = checkedTrackColor
            override fun disabledContainerColor(): Color = checkedThumbColor
            override fun enabledBorderColor(): Color = uncheckedThumbColor
            override fun enabledContentColor(): Color = uncheckedTrackColor
            override fun enabledContainerColor(): Color = disabledCheckedTrackColor
        }

}
