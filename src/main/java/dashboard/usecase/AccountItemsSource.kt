package dashboard.usecase

import app.navigation3.Screen
import kotlinx.coroutines.flow.Flow

/**
 * A Flow lets the screen list be emitted again when it changes.
 */
interface AccountItemsSource {
    /**
     * Returns a [Flow] of [List] of [Screen] for the given [accountNumber].
     */
    fun getAccountItems(accountNumber: String): Flow<List<Screen>>
}
