package coral.icons

import androidx.annotation.DrawableRes

/**
 * Icons of the date picker: the arrows that step to the previous and next month.
 */
object IconRes {
    @DrawableRes val datePickerPrevious: Int = R.drawable.arrow_left
    @DrawableRes val datePickerNext: Int = R.drawable.arrow_right
}
