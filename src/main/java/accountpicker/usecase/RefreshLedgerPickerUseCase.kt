/*
 * Declares a contract for a suspending refresh with no result.
 */
package accountpicker.usecase

interface RefreshLedgerPickerUseCase {
    suspend fun refresh()
}
