package app.cards

/**
 * Represents the type of a specific flex device.
 */
enum class DeviceType {
    /**
     * Constant order fixes each ordinal, so reordering changes ordinal-based values.
     */
    Battery,
    EV,
    HeatPump,
    Thermostat,
}
