/*
 * Maps each string resource of the communication preferences screen to a readable Int property, so
 * the screen code names LantaRelStrings.SaveButtonText instead of the generated R.string id.
 */
package app.comms.preferences

/**
 * The string resources of the communication preferences screen, by the names it uses.
 */
object LantaRelStrings {
    /**
     * Every value is an R.string id, not text, so it still has to go through stringResource or
     * getString. A renamed or removed resource breaks compilation here rather than at the screen.
     */
    val DeliveryMethodHeading: Int = R.string.lanta_rel_delivery_method_heading
    val DeliverySummaryPrimary: Int = R.string.lanta_rel_delivery_summary_primary
    val DeliverySummarySecondary: Int = R.string.lanta_rel_delivery_summary_secondary
    val DeliveryTitlePrimary: Int = R.string.lanta_rel_delivery_title_primary
    val DeliveryTitleSecondary: Int = R.string.lanta_rel_delivery_title_secondary
    val ErrorToastMessage: Int = R.string.lanta_rel_error_toast_message
    val LoadErrorMessage: Int = R.string.lanta_rel_load_error_message
    val LoadErrorTitle: Int = R.string.lanta_rel_load_error_title
    val MissingDetailsMessage: Int = R.string.lanta_rel_missing_details_message
    val MissingDetailsTitle: Int = R.string.lanta_rel_missing_details_title
    val RequiredDetailsButtonText: Int = R.string.lanta_rel_required_details_button_text
    val RetryButtonText: Int = R.string.lanta_rel_retry_button_text
    val SaveButtonText: Int = R.string.lanta_rel_save_button_text
    val ScreenHeading: Int = R.string.lanta_rel_screen_heading
    val SectionSubtitle: Int = R.string.lanta_rel_section_subtitle
    val SectionTitle: Int = R.string.lanta_rel_section_title
    val SuccessToastMessage: Int = R.string.lanta_rel_success_toast_message
}
