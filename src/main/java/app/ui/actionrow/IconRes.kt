package app.ui.actionrow

import androidx.annotation.DrawableRes

/**
 * Icons the action rows draw, by the role they play.
 */
object IconRes {
    @DrawableRes val chevron: Int = R.drawable.ic_chevron
    @DrawableRes val copy: Int = R.drawable.ic_copy
    @DrawableRes val search: Int = R.drawable.search
    @DrawableRes val errorIcon: Int = R.drawable.ic_error
}
