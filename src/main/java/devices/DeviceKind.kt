package devices

/**
 * Kinds of devices managed
 */
enum class DeviceKind {
    EV,
    THERMOSTAT,
    BATTERY,
    HEAT_PUMP,
    INVERTER,
    /**
     * NONE is a real constant, so a when over kinds must handle it.
     */
    NONE,
}
