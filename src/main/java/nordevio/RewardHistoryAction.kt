/*
 * Defines the two data-free actions RewardHistoryViewModel takes as events.
 */
package nordevio

sealed interface RewardHistoryAction {
    data object ToggleShowAll : RewardHistoryAction
    data object Refresh : RewardHistoryAction
}
