/*
 * Wraps an underlying cause as an unchecked exception with a fixed message.
 */
package app.meterreading.viewmodel

data class GasMeterNotFoundException(
    override val cause: Throwable
) : RuntimeException("Meter not found from serial number", cause)
