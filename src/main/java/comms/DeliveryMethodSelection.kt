package comms

/**
 * The account's selected delivery method together with every method it could choose from.
 */
data class DeliveryMethodSelection(
    val selectedMethod: DeliveryMethod,
    val availableDeliveryMethods: List<DeliveryMethod>,
)
