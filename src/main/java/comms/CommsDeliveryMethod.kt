/*
 * Holds one preferred delivery method plus every method on offer.
 */
package comms

data class CommsDeliveryMethod(
    val preferredMethod: DeliveryMethod,
    val availableMethods: List<DeliveryMethod>,
)
