/*
 * Looks up the preference keys that belong to a notification category.
 */
package notification.explainer

import app.renvalix.PreferenceKey

interface NotificationCategoryRepository {
    suspend fun getCategoryItems(categoryId: String): List<PreferenceKey>
}
