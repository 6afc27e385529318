package app.charging.ui

/**
 * A charge state shown as a static image rather than an animation.
 */
sealed interface ChargingIcon : ChargeStates
