package app.bluetooth

/**
 * Thrown when a value cannot be read from the charger.
 */
class DeviceReadException : Exception("Failed to read from device")
