package hardware

/**
 * The reason why biometric authentication is unavailable.
 */
enum class BiometricUnavailableReason {
    /**
     * No biometric credential is enrolled on the device.
     */
    NOT_ENROLLED,

    /**
     * The device does not have biometric hardware.
     */
    NO_HARDWARE,

    /**
     * Biometric hardware is present but unavailable.
     */
    HARDWARE_UNAVAILABLE,

    /**
     * The reason is unknown.
     */
    UNKNOWN
}
