/*
 * Process-wide holder for four provider slots, each a MutableStateFlow that starts as null. The
 * mutable flows are private, and readers reach each one through asFlowValue, which is called again
 * on every property access.
 */
package app.payment.helpers

import app.flow.FlowValue
import app.flow.asFlowValue
import app.payment.providers.CardProvider
import app.payment.providers.ElementsProvider
import app.payment.providers.FilterProvider
import app.payment.providers.MethodProvider
import kotlinx.coroutines.flow.MutableStateFlow

object PaymentProviders {
    private val cardProviderFlow = MutableStateFlow<CardProvider?>(null)
    private val elementsProviderFlow = MutableStateFlow<ElementsProvider?>(null)
    private val filterProviderFlow = MutableStateFlow<FilterProvider?>(null)
    private val methodProviderFlow = MutableStateFlow<MethodProvider?>(null)

    /**
     * The flows hold nullable values while these properties have non-null type parameters, so how
     * null is handled rests with asFlowValue.
     */
    val cardProvider: FlowValue<CardProvider>
        get() = cardProviderFlow.asFlowValue()
    val methodProvider: FlowValue<MethodProvider>
        get() = methodProviderFlow.asFlowValue()
    val elementsProvider: FlowValue<ElementsProvider>
        get() = elementsProviderFlow.asFlowValue()
    val filterProvider: FlowValue<FilterProvider>
        get() = filterProviderFlow.asFlowValue()
}
