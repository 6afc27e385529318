package app.chargers.details

/**
 * Identifies one field of a form by its key; nested fields use their full path as the key, e.g.
 * "address[line1]".
 */
data class DeviceDetailsId(val key: String) {
    companion object {
        /** The field identified by [key]. */
        fun fromKey(key: String): DeviceDetailsId = DeviceDetailsId(key)
    }
}
