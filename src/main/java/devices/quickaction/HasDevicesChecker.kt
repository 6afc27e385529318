package devices.quickaction

/**
 * Gets the boolean on whether the current property has any devices
 * @return boolean of whether current property has any devices
 */
fun interface HasDevicesChecker {
    /**
     * Suspending, so implementations may do I/O before answering.
     */
    suspend fun check(): Boolean
}
