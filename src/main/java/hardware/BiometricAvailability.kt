/*
 * Result of a biometric capability check, where the unavailable case carries its reason.
 */
package hardware

sealed class BiometricAvailability {
    object Available : BiometricAvailability()
    data class Unavailable(val reason: BiometricUnavailableReason) : BiometricAvailability()
}
