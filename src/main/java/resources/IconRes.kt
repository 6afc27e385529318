package resources

import androidx.annotation.DrawableRes

/**
 * Icons the Coral cards and pills draw, by the role they play.
 */
object IconRes {
    @DrawableRes val error: Int = R.drawable.ic_error
    @DrawableRes val electricity: Int = R.drawable.ic_electricity
    @DrawableRes val electricityExport: Int = R.drawable.ic_electricity_export
    @DrawableRes val gas: Int = R.drawable.ic_gas
    @DrawableRes val defaultIcon: Int = R.drawable.ic_info
}
