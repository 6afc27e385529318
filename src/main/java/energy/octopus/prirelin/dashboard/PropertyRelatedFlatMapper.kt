/*
 * For each upstream value, this fetches property data and the property-related flow from the view
 * model for the user's property. It merges them with PropertyRelatedDataCombiner and re-emits
 * every combined result.
 */
package energy.octopus.prirelin.dashboard

import kotlinx.coroutines.flow.combine
import payment.PaymentMethodSelection
import user.UserInfo

// Extracted lambda emitters/combiners/updaters from LegacyDashboardViewModel

class PropertyRelatedFlatMapper(
    private val model: LegacyDashboardViewModel,
    private val userInfo: UserInfo,
    private val switchedOn: Boolean
) : suspend (kotlinx.coroutines.flow.FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(collector: kotlinx.coroutines.flow.FlowCollector<Any?>, value: Any?) {
        // A non-null value that is not a PaymentMethodSelection fails this cast with
        // ClassCastException.
        val selection = value as PaymentMethodSelection?
        val data = with(model) { loadPropertyData(selection, userInfo.propertyId()) }
        // This suspends until the combined flow completes, and only then does invoke return.
        combine(
            data,
            with(model) { propertyRelatedFlow(switchedOn, userInfo.propertyId(), selection) },
            PropertyRelatedDataCombiner(selection)
        ).collect { collector.emit(it) }
    }
}
