package app.ble

/**
 * The Wi-Fi service of the in-home device as the Bluetooth manager writes it.
 */
object OeesService {
    /**
     * The Wi-Fi characteristics written by writeWifiCredentials (SSID, password, then the apply
     * flag), in lowercase as UUID.toString() gives them.
     */
    fun wifiCharacteristicIds(): Set<String> = setOf(
        "24d8e744-0ead-486c-9da1-ec284a84f769",
        "aed41249-73ba-4a64-bd77-c22f734e05e9",
        "5c865759-1aad-4130-8379-440264fc4b1c",
    )
}
