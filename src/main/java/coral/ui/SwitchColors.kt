package coral.ui

interface SwitchColors {

    val checkedThumbColor: Long
    val checkedTrackColor: Long
    val uncheckedThumbColor: Long
    val uncheckedTrackColor: Long
    val disabledCheckedThumbColor: Long
    val disabledCheckedTrackColor: Long
    val disabledUncheckedThumbColor: Long
    val disabledUncheckedTrackColor: Long

    /**
     * Each of the eight switch colours fills exactly one segmented-control slot, so editing one
     * line changes only that slot. The overrides read the properties on every call rather than
     * copying them.
     */
    fun toDefaultSwitchColors(): SegmentedControlDefaults.SegmentedControlItemColors =
        object : SegmentedControlDefaults.SegmentedControlItemColors {
            override fun disabledBorderColor(): Long = disabledCheckedThumbColor
            override fun enabledIndicatorColor(): Long = disabledUncheckedTrackColor
            override fun disabledIndicatorColor(): Long = disabledUncheckedThumbColor
            override fun disabledContentColor(): Long = checkedTrackColor
            override fun disabledContainerColor(): Long = checkedThumbColor
            override fun enabledBorderColor(): Long = uncheckedThumbColor
            override fun isSegmentEnabled(): Long = uncheckedTrackColor
            override fun enabledContainerColor(): Long = disabledCheckedTrackColor
        }

}
