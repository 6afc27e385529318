/*
 * Gathers the Android resource ids that the agreement details screens use into nested string and
 * drawable objects. Callers write Res.string.name or Res.drawable.name and get the generated R
 * class's Int values unchanged.
 */
package agreement

/**
 * The string and drawable resources of the agreement details screens, by the names those screens use.
 */
object Res {
    /**
     * Each value is the id of the same-named string in R, so renaming a resource must change both
     * sides.
     */
    object string {
        val label_adjustment_mechanism_charge: Int = R.string.label_adjustment_mechanism_charge
        val label_agreement_disclaimer_body_standing: Int = R.string.label_agreement_disclaimer_body_standing
        val label_agreement_disclaimer_body_unknown: Int = R.string.label_agreement_disclaimer_body_unknown
        val label_agreement_disclaimer_title_standing: Int = R.string.label_agreement_disclaimer_title_standing
        val label_agreement_disclaimer_title_unknown: Int = R.string.label_agreement_disclaimer_title_unknown
        val label_daily_charge: Int = R.string.label_daily_charge
        val label_early_termination_penalty: Int = R.string.label_early_termination_penalty
        val label_off_peak_power_charge: Int = R.string.label_off_peak_power_charge
        val label_peak_power_charge: Int = R.string.label_peak_power_charge
        val label_price_include_usage: Int = R.string.label_price_include_usage
        val label_rates_not_available: Int = R.string.label_rates_not_available
        val label_standing_charge: Int = R.string.label_standing_charge
        val label_subscription_fee: Int = R.string.label_subscription_fee
        val label_try_again: Int = R.string.label_try_again
        val title_rates_not_available: Int = R.string.title_rates_not_available
    }

    /**
     * The two alert icons, each id read from R under the same name as the strings are.
     */
    object drawable {
        val ic_alert_none: Int = R.drawable.ic_alert_none
        val ic_alert_error: Int = R.drawable.ic_alert_error
    }
}
