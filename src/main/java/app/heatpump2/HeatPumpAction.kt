/*
 * Heat pump navigation states: Cosy has no data, while Charge and SoldeLia carry the ids their
 * destination needs.
 */
package app.heatpump2

import quickactions.NavigationState

sealed class HeatPumpAction : NavigationState() {
    data object Cosy : HeatPumpAction()
    data class Charge(val accountNumber: String, val propertyId: String) : HeatPumpAction()
    data class SoldeLia(val propertyId: String) : HeatPumpAction()
}
