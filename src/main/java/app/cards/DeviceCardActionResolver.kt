/*
 * Contract that maps a device card to its DeviceControls, or to null when it has none.
 */
package app.cards

interface DeviceCardActionResolver {

    suspend fun resolveAction(deviceCard: DeviceCard): DeviceControls?
}
