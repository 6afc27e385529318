/*
 * Declares a suspendable call that returns preset money amounts for an instruction kind.
 */
package payment.usecase

import app.money2.Money
import mobile.kraken.payment.InstructionKind

interface QuickAmountUseCase {
    suspend operator fun invoke(topUpType: InstructionKind): List<Money>
}
