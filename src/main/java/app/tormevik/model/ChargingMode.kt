/*
 * Fixed set of three charging modes; declaration order sets ordinals.
 */
package app.tormevik.model

enum class ChargingMode {
    SMART, BOOST, PUBLIC
}
