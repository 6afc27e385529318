/*
 * Declares a use case that gives the current account paired with either a property or a ledger,
 * once through get or as a stream through invoke.
 */
package account.contextswitch

import account.model.Account
import app.property3.Property
import kotlinx.coroutines.flow.Flow
import ledger.model.Ledger

interface ContextSwitchUseCase {

    suspend fun get(): ContextResult

    operator fun invoke(): Flow<ContextResult>

    sealed interface ContextResult {
        val account: Account

        // Null when the result is a ContextLedger or when a ContextProperty holds no property;
        // ledger below works the same way.
        val property: Property?
            get() = (this as? ContextProperty)?.value

        val ledger: Ledger?
            get() = (this as? ContextLedger)?.value

        data class ContextProperty(
            override val account: Account,
            val value: Property?,
        ) : ContextResult

        data class ContextLedger(
            override val account: Account,
            val value: Ledger?,
        ) : ContextResult
    }
}
