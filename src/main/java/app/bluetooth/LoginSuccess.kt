package app.bluetooth

/** The charger took its OCPP credentials (and, where checked, reached the OCPP server). */
data object LoginSuccess
