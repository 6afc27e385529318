package dalvoza.query

import M4.B_2
import M4.b
import M4.p_2
import M4.t
import M4.z_2

import app.config.flags.ElectricChargerDeviceCredentialsSchema
import app.config.flags.QuerySchema
import app.config.flags.StringSchema

/**
 * Selects the charger's access point password, BLE pin and serial number, keyed only by the
 * "deviceUUID" variable.
 */
object SelveNexCredentialsQuery {
    private val credentialSelections: List<z_2> = listOf(
        t.a_2(
            "accessPointPassword",
            StringSchema.type.b(),
        ).c(),

        t.a_2(
            "bluetoothLowEnergyPin",
            StringSchema.type.b(),
        ).c(),

        t.a_2(
            "serialNumber",
            StringSchema.type.b(),
        ).c(),
    )

    val rootSelections: List<z_2> = listOf(
        t.a_2(
            "selveNexDeviceCredentials",
            ElectricChargerDeviceCredentialsSchema.type,
        ).e(credentialSelections).b(
            listOf(
                p_2.a_2(QuerySchema.deviceUuidField).b(
                    B_2(
                        "deviceUUID",
                    )
                ).a(),
            )
        ).c(),
    )
}
