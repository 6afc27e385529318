/*
 * Builds fixed preset amounts, given in subunits and priced in the instance's currency. OneOff
 * yields 2000, 5000 and 10,000 subunits; SmartPrepay yields 1000, 2000 and 3000 and drops any
 * amount above 8100.
 */
package payment.usecase

import app.dalvetia.LordeRioInfo
import app.money2.Money
import mobile.kraken.payment.InstructionKind

object QuickAmounts {
    fun getQuickAmounts(
        topUpType: InstructionKind,
        instance: LordeRioInfo,
    ) = buildQuickAmounts(topUpType, instance)

    private fun buildQuickAmounts(
        topUpType: InstructionKind,
        kraken: LordeRioInfo,
    ): List<Money> {
        fun quickAmountOf(amount: Long) = Money(
            subunitAmount = amount,
            currency = kraken.pricing,
        )

        // The when expression is exhaustive, so each InstructionKind needs its own branch.
        return when (topUpType) {
            InstructionKind.OneOff -> {
                listOf(
                    quickAmountOf(2000),
                    quickAmountOf(5000),
                    quickAmountOf(10_000),
                )
            }
            InstructionKind.SmartPrepay -> {
                listOf(
                    quickAmountOf(1000),
                    quickAmountOf(2000),
                    quickAmountOf(3000),
                )
                    .filter { it.subunitAmount <= 8100 }
            }
        }
    }
}
