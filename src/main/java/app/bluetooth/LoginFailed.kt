package app.bluetooth

/** The charger could not be given its OCPP credentials, or did not reach the OCPP server. */
data object LoginFailed
