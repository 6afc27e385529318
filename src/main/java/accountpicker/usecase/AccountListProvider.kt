/*
 * Exposes the picker's accounts as a flow of lists through operator invoke.
 */
package accountpicker.usecase

import kotlinx.coroutines.flow.Flow
import account.picker.LedgerPickerAccount

interface AccountListProvider {
    operator fun invoke(): Flow<List<LedgerPickerAccount>>
}
