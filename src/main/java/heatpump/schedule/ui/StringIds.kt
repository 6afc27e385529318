package heatpump.schedule.ui

/**
 * The string resources of the schedule segment editor, by the names the editor uses.
 */
internal object StringIds {
    val start_time_label: Int get() = R.string.schedule_edit_start_time_label
    val start_time_picker_title: Int get() = R.string.schedule_edit_start_time_picker_title
    val end_time_label: Int get() = R.string.schedule_edit_end_time_label
    val end_time_picker_title: Int get() = R.string.schedule_edit_end_time_picker_title
    val cancel: Int get() = R.string.schedule_edit_cancel
    val save: Int get() = R.string.schedule_edit_save
}
