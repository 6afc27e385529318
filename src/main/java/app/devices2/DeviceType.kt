/*
 * Fixed set of two device kinds, OHM and HeatpumpController.
 */
package app.devices2

enum class DeviceType {
    OHM,
    HeatpumpController
}
