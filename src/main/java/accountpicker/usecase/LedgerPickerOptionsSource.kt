/*
 * Function-style source of a stream of picker account lists.
 */
package accountpicker.usecase

import account.picker.EvreLioAccount
import kotlinx.coroutines.flow.Flow

fun interface LedgerPickerOptionsSource {
    operator fun invoke(): Flow<List<EvreLioAccount>>
}
