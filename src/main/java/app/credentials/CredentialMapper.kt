/*
 * Converts GraphQL response data into DeviceCredentials and OCPPCredentials. A null top-level
 * result field throws IllegalStateException rather than producing an object. Otherwise the fields
 * are copied across, and bluetoothLowEnergyPin becomes bluetoothPin.
 */
package app.credentials

import app.graphql.queries.SelveNexDeviceCredentialsQuery
import app.graphql.queries.SelveNexOCPPCredentialsMutation

fun SelveNexDeviceCredentialsQuery.Data.toDeviceCredentials(): DeviceCredentials {
    val deviceCredentials = selveNexDeviceCredentials ?: throw IllegalStateException("No OECharger device credentials found")

    return DeviceCredentials(
        accessPointPassword = deviceCredentials.accessPointPassword,
        bluetoothPin = deviceCredentials.bluetoothLowEnergyPin,
        serialNumber = deviceCredentials.serialNumber
    )
}

/**
 * The backend's chargePointId is exposed as chargeStationId.
 */
fun SelveNexOCPPCredentialsMutation.Data.toOCPPCredentials(): OCPPCredentials {
    val credentials = updateSelveNexOCPPCredentials ?: throw IllegalStateException("No OECharger credentials found")

    return OCPPCredentials(
        chargeStationId = credentials.chargePointId,
        authorizationKey = credentials.authorizationKey,
        centralSystemUrl = credentials.centralSystemUrl
    )
}
