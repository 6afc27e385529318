package timezone.rename

import app.device.settings.ZoneType

data class ZoneState(
    val zoneCode: ZoneType,
    val zoneName: String,
) {
    private val maxNameLength = 16

    // size of the name once encoded as UTF-8
    val nameLength: Int
        get() = zoneName.encodeToByteArray().size

    /**
     * The limit counts UTF-8 bytes, not characters: "é" counts as 2.
     */
    val isValid: Boolean get() = nameLength <= maxNameLength && zoneName.isNotBlank()
}
