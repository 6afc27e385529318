package nordevio

import androidx.annotation.DrawableRes

/**
 * Fixed resources of the grouped offer selection screen.
 */
internal object GroupedOfferSelectionDefaults {
    /** The error card's image, the one the offers list shows for its errors. */
    @DrawableRes val errorIcon: Int = R.drawable.image_error
}
