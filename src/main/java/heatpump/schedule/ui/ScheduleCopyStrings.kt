package heatpump.schedule.ui

/**
 * The string resources of the schedule copy buttons and their confirmation dialog, by the names those buttons use.
 */
object ScheduleCopyStrings {
    val cancelLabel: Int get() = R.string.schedule_copy_cancel_label
    val cancelDescription: Int get() = R.string.schedule_copy_cancel_description
    val saveLabel: Int get() = R.string.schedule_copy_save_label
    val copyTitle: Int get() = R.string.schedule_copy_save_description
    val dialogTitle: Int get() = R.string.schedule_copy_dialog_title
    /** Two arguments: the day copied from and the bulleted list of the days copied to. */
    val dialogMessageFormat: Int get() = R.string.schedule_copy_dialog_message_format
    val dialogCancelLabel: Int get() = R.string.schedule_copy_dialog_cancel_label
    val dialogConfirmLabel: Int get() = R.string.schedule_copy_dialog_confirm_label
}
