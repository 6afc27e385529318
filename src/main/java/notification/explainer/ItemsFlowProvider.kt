package notification.explainer

import kotlinx.coroutines.flow.Flow
import notification2.Notification2

/**
 * Provides a [Flow] of [Notification2] lists.
 */
fun interface ItemsFlowProvider {
    /**
     * Returns a flow of the current list of [Notification2] elements
     */
    operator fun invoke(): Flow<List<Notification2>>
}
