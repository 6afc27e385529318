/*
 * Public charging session location with an optional operator image URL.
 */
package app.tormevik.model

data class PublicChargingSession(
    val location: String,
    val operatorImageUrl: String?
)
