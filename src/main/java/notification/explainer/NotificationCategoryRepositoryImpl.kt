package notification.explainer

import app.renvalix.PreferenceKey
import app.renvalix.RenvaLixOptInKey

/**
 * Implements a static list of elements for certain configured notification categories types
 */
class NotificationCategoryRepositoryImpl : NotificationCategoryRepository {
    override suspend fun getCategoryItems(categoryId: String): List<PreferenceKey> {
        // An unknown categoryId maps to null and yields an empty list, not an error.
        val categoryType = CategoryType.fromRaw(categoryId)
        // This when is exhaustive, so a new enum entry does not compile until it is handled here.
        return when (categoryType) {
            CategoryType.SAVINGS_SESSIONS_OPT_IN -> {
                listOf(
                    RenvaLixOptInKey(),
                )
            }
            CategoryType.SOME_FUTURE_NOTIFICATION -> {
                emptyList()
            }
            null -> {
                emptyList()
            }
        }
    }

    /**
     * Notification categories that have a static list of elements
     */
    enum class CategoryType(val rawValue: String) {
        SAVINGS_SESSIONS_OPT_IN("saving_session_opt_in"),
        SOME_FUTURE_NOTIFICATION("raw_category_value_here"),
        ;

        /**
         * Matching is exact and case-sensitive; raw values should stay unique because the first
         * match wins.
         */
        companion object {

            /**
             * Returns the category whose raw value equals [raw], or null if there is none
             */
            fun fromRaw(raw: String): CategoryType? =
                entries.firstOrNull { it.rawValue == raw }
        }
    }
}
