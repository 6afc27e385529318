/*
 * Exposes fourteen string resource ids as public static int fields. Each value is copied from an
 * R.string constant when the class initializes, and the suffixes 01 to 14 run in declaration
 * order.
 */
package app.contactdetails;

public final class StringIds {

    /**
     * These fields are not final, so code elsewhere can reassign them, and later readers then see
     * the new value.
     */
    public static int stringId01 = R.string.cld_fcr_action_lead_button_text;

    public static int stringId02 = R.string.log_in;

    public static int stringId03 = R.string.hs_consent_documents_widget_interest_in_personalised_offers;

    public static int stringId04 = R.string.hs_date_localizer_formatter_afternoon;

    public static int stringId05 = R.string.hs_date_localizer_formatter_in_a_day;

    public static int stringId06 = R.string.hs_date_localizer_formatter_in_a_week;

    public static int stringId07 = R.string.hs_date_localizer_formatter_in_days;

    public static int stringId08 = R.string.hs_date_localizer_formatter_in_hours;

    public static int stringId09 = R.string.hs_date_localizer_formatter_in_minutes;

    public static int stringId10 = R.string.hs_date_localizer_formatter_now;

    public static int stringId11 = R.string.hs_date_localizer_formatter_today;

    public static int stringId12 = R.string.hs_date_localizer_formatter_tomorrow;

    public static int stringId13 = R.string.hs_warm_home_final_conditions_contacts;

    public static int stringId14 = R.string.hs_warm_home_final_conditions_text;
}
