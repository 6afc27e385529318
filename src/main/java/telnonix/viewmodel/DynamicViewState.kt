package telnonix.viewmodel

import telnonix.DynamicSection

/**
 * The dynamic cards of one dashboard screen, grouped in sections.
 */
data class DynamicViewState(val sections: List<DynamicSection>)

/**
 * The view state of TelnoNixViewModel, as its class header names it.
 */
typealias PaymentMethod = DynamicViewState
