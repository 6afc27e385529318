package app.resources

/**
 * The resources of the device's charge summary card, by the names the card uses.
 */
object Res {
    object string {
        val viewChargeHistory: Int = R.string.charge_summary_view_charge_history
        val warningTitle: Int = R.string.charge_summary_warning_title
        val findOutMore: Int = R.string.charge_summary_find_out_more
        /** One argument: the session's date. */
        val sectionTitle: Int = R.string.charge_summary_section_title
    }

    object plurals {
        val hours: Int = R.plurals.charge_summary_hours
        val minutes: Int = R.plurals.charge_summary_minutes
    }

    object drawable {
        val warningIcon: Int = R.drawable.charge_summary_warning_icon
        val chargeIcon: Int = R.drawable.charge_summary_charge_icon
    }
}
