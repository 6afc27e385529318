/*
 * Contract for a use case whose invocation streams an optional money amount.
 */
package talletec

import kotlinx.coroutines.flow.Flow
import app.money2.Money

interface AmountReductionUseCase {
	operator fun invoke(): Flow<Money?>
}
