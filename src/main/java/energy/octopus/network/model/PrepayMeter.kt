/*
 * Describes one prepay meter: its identifiers, whether it is ready for top-up, optional error text
 * and a balance in one of three states.
 */
package energy.octopus.network.model

import oa0.Timestamp
import qe0.PaymentAmount
import ss.CardPaymentMethod

data class PrepayMeter (
    val identifier: String,
    val smartDeviceId: String,
    val fuelType: CardPaymentMethod,
    val balance: Balance,

    val isReadyForTopUp: Boolean,
    val errorMessage: String? = null
) {
    /**
     * Only Loaded carries credit, debt and a timestamp; Failed and Loading are data-free
     * singletons.
     */
    sealed class Balance {
        data class Loaded (
            val credit: PaymentAmount,
            val debt: PaymentAmount,
            val timestamp: Timestamp
        ): Balance()

        object Failed: Balance()
        object Loading: Balance()
    }
}
