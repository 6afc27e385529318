package devicemanagement.settings

/**
 * OBROVEL carries no identifier; each charger is told apart by its deviceUUID.
 */
sealed class OeDevice {

    data object OBROVEL : OeDevice()

    data class OECharger(
        val deviceUUID: String
    ) : OeDevice()

}
