package icons

import androidx.annotation.DrawableRes

/**
 * Icons of the device quick actions, by the names those actions use.
 */
object IconIds {
    @DrawableRes val plusInCircle: Int = R.drawable.ic_plus_in_circle
}
