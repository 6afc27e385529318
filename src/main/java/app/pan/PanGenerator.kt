package app.pan

/**
 * Generates or retrieves a PAN for an account and device.
 */
interface PanGenerator {
    /**
     * Returns the PAN for the given accountNumber and deviceId.
     */
    suspend fun generatePan(accountNumber: String, deviceId: String): String?
}
