/*
 * Declares a callable that streams whether an account has a smart meter.
 */
package account.contextswitch

import kotlinx.coroutines.flow.Flow

interface AccountHasSmartMeterUseCase {
    operator fun invoke(accountNumber: String): Flow<Boolean>
}
