package app.credentials

/**
 * OCPP credentials the backend issues for one charger: its charge station id, the authorization
 * key and the central system URL it connects to.
 */
data class OCPPCredentials(
    val chargeStationId: String,
    val authorizationKey: String,
    val centralSystemUrl: String,
)
