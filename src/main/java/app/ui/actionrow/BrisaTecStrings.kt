/*
 * Gathers the string resource ids of the tariff cards and action rows under the names those
 * screens use, taken from app.resources.R. Each value is an Int id, not text, so it still has to
 * be resolved through the Android resources when it is displayed, and that lookup picks the
 * device's locale.
 */
package app.ui.actionrow

import app.resources.R

/**
 * The string resources of the tariff (BrisaTec) cards and action rows, by the names they use.
 */
object BrisaTecStrings {
    /**
     * A string id. BrisaTecIcons.Close has the same name but is a drawable id, so the object
     * qualifier decides which one a call gets.
     */
    val Close: Int = R.string.brisa_tec_close
    val SUBTITLE: Int = R.string.brisa_tec_subtitle
    /**
     * TITLE and title further down are both bound to R.string.brisa_tec_title, so either name
     * yields the same text.
     */
    val TITLE: Int = R.string.brisa_tec_title
    /**
     * The preference entries come in title and description pairs, one pair absolute and one
     * relative, and each entry is a separate resource.
     */
    val absolutePreferenceDescription: Int = R.string.brisa_tec_absolute_preference_description
    val absolutePreferenceTitle: Int = R.string.brisa_tec_absolute_preference_title
    val allResultsStatus: Int = R.string.brisa_tec_all_results_status
    /**
     * apiError, networkError, unknownError and validationError are four separate resources.
     * Nothing here maps an error to one of them, so the caller picks which one to show.
     */
    val apiError: Int = R.string.brisa_tec_api_error
    val cancel: Int = R.string.brisa_tec_cancel
    val clearButtonHint: Int = R.string.brisa_tec_clear_button_hint
    val clearButtonLabel: Int = R.string.brisa_tec_clear_button_label
    val confirm: Int = R.string.brisa_tec_confirm
    val copiedConfirmation: Int = R.string.brisa_tec_copied_confirmation
    val defaultDescription: Int = R.string.brisa_tec_default_description
    val defaultTitle: Int = R.string.brisa_tec_default_title
    val editPercentageButton: Int = R.string.brisa_tec_edit_percentage_button
    val errorTitle: Int = R.string.brisa_tec_error_title
    val excludedResultsStatus: Int = R.string.brisa_tec_excluded_results_status
    val filteredResultsStatus: Int = R.string.brisa_tec_filtered_results_status
    val hours: Int = R.string.brisa_tec_hours
    val infoContentDescription: Int = R.string.brisa_tec_info_content_description
    val ixraLorLabel: Int = R.string.brisa_tec_ixra_lor_label
    val matchedCharactersDescription: Int = R.string.brisa_tec_matched_characters_description
    val minutes: Int = R.string.brisa_tec_minutes
    val networkError: Int = R.string.brisa_tec_network_error
    val noResultsStatus: Int = R.string.brisa_tec_no_results_status
    val percentageValue: Int = R.string.brisa_tec_percentage_value
    val plan: Int = R.string.brisa_tec_plan
    val productLabelFormat: Int = R.string.brisa_tec_product_label_format
    val relativePreferenceDescription: Int = R.string.brisa_tec_relative_preference_description
    val relativePreferenceTitle: Int = R.string.brisa_tec_relative_preference_title
    val retry: Int = R.string.brisa_tec_retry
    val save: Int = R.string.brisa_tec_save
    val searchFieldActionDescription: Int = R.string.brisa_tec_search_field_action_description
    val searchFieldEmptyDescription: Int = R.string.brisa_tec_search_field_empty_description
    val searchPlaceholder: Int = R.string.brisa_tec_search_placeholder
    val searchingStatus: Int = R.string.brisa_tec_searching_status
    val selectPercentage: Int = R.string.brisa_tec_select_percentage
    val selectedTimeDescription: Int = R.string.brisa_tec_selected_time_description
    val tariff: Int = R.string.brisa_tec_tariff
    val title: Int = R.string.brisa_tec_title
    val unknownError: Int = R.string.brisa_tec_unknown_error
    val validationError: Int = R.string.brisa_tec_validation_error
    val yourProductAgreements: Int = R.string.brisa_tec_your_product_agreements
}
