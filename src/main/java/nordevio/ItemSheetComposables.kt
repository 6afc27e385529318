package nordevio

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * The string and drawable ids of the grouped offer selection screen and its offer cards (resource
 * names written from these keys).
 */
internal object ItemSheetComposables {
    @StringRes val selectionTitleAll: Int = R.string.offer_selection_title_all
    @StringRes val selectionTitlePartial: Int = R.string.offer_selection_title_partial
    @StringRes val errorTitle: Int = R.string.offer_selection_error_title
    @StringRes val errorMessage: Int = R.string.offer_selection_error_message
    @StringRes val errorRetry: Int = R.string.offer_selection_error_retry
    @DrawableRes val cardDecoration: Int = R.drawable.offer_card_decoration
}
