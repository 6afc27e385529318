/*
 * For one account view state, gets a meter-status flow from the view model and forwards all of it
 * to the collector, passed through PairingFlow together with that account state.
 */
package energy.octopus.prirelin.billing

import accountcontext.AccountContext.AccountViewState
import energy.octopus.prirelin.billing.BillingViewModel.ViewAction
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class ContextUpdatesFlatMap(private val model: BillingViewModel) {
    suspend operator fun invoke(
        flowCollector: FlowCollector<ViewAction?>,
        it: AccountViewState
    ) {
        val contextUpdatesFlow = model.fetchMeterStatusForAccount(it)
        // emitAll suspends until the paired flow completes, so this call does not return before
        // then.
        flowCollector.emitAll(PairingFlow(contextUpdatesFlow, it))
    }
}
