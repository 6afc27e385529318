package strings

import resources.R

/**
 * The string resources of the quick actions section, by the names it uses.
 */
object QuickActionsStrings {
    val quickActionsTitle: Int = R.string.quick_actions_title
}
