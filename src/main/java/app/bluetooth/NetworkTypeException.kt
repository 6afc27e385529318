package app.bluetooth

/**
 * Thrown when the charger's network type cannot be read or is not a known NetworkType.
 */
class NetworkTypeException : Exception("Failed to read network type")
