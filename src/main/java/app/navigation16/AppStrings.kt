package app.navigation16

import app.resources.R

/**
 * The string resources of the usage cards, by the names they use.
 */
object AppStrings {
    val View_Detailed_Usage: Int = R.string.view_detailed_usage
}
