/*
 * Exposes an untyped source flow as a flow of RefundState. Each collect call builds a new
 * RefundStatusCollector with the two flags, and each source value yields one state.
 */
package energy.octopus.prirelin.billing

import billingstate.RefundState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RefundStatusFlow(
    private val source: Flow<*>,
    private val showBlocked: Boolean,
    private val hasRecommended: Boolean
) : Flow<RefundState> {
    override suspend fun collect(collector: FlowCollector<RefundState>) {
        source.collect(
            RefundStatusCollector(
                downstream = collector,
                showBlocked = showBlocked,
                hasRecommended = hasRecommended
            )
        )
    }
}
