/*
 * Accepts a filtered item only when its action is a backend event with at least one parameter
 * value that, as a whole, starts with UNLISTED_. Any other action type, or missing or empty
 * params, rejects it.
 */
package garrevia.domain

import garrevia.domain.Component.FilteredList

class UnlistedItemFilter : ItemPredicate {
    private val unlistedPattern = Regex("UNLISTED_.*")

    override fun test(item: FilteredList.FilteredItem): Boolean {
        val paramValues =
            (item.action as? BackendAction.BackendEvent)
                ?.params
                ?.map { it.value }
                ?: return false

        if (paramValues.isEmpty()) return false

        return paramValues.any { unlistedPattern.matches(it) }
    }
}
