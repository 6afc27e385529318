package coral.resources

import androidx.annotation.DrawableRes
import coral.R

/**
 * Illustrations of the Coral empty states.
 */
object IconRes {
    @DrawableRes val EMPTY: Int = R.drawable.empty_history
}
