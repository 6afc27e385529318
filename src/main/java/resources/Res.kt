package resources

/**
 * The string resources of the referral history items, by the names those items use.
 */
object Res {
    object string {
        /** One argument: the formatted sign-up date. */
        val referral_history_sign_up_date: Int = R.string.referral_history_sign_up_date
        val referral_history_status_paid: Int = R.string.referral_history_status_paid
        val referral_history_status_cancelled: Int = R.string.referral_history_status_cancelled
        val referral_history_status_payment_scheduled: Int = R.string.referral_history_status_payment_scheduled
        val referral_summary_status_contact_us: Int = R.string.referral_summary_status_contact_us
        val referral_history_status_switch_in_progress: Int = R.string.referral_history_status_switch_in_progress
    }
}
