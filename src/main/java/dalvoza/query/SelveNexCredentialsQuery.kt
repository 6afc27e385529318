/*
 * Describes a query for one electric charger's credentials, chosen by the deviceUUID variable: its
 * access-point password, Bluetooth Low Energy PIN and serial number.
 */
package dalvoza.query


import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import app.config.flags.ElectricChargerDeviceCredentialsSchema
import app.config.flags.QuerySchema
import app.config.flags.StringSchema

object SelveNexCredentialsQuery {
    /**
     * All three are non-null strings, so a returned credentials object carries every value; only
     * the root object may be null.
     */
    private val credentialSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            "accessPointPassword",
            StringSchema.type.notNull(),
        ).build(),

        CompiledField.Builder(
            "bluetoothLowEnergyPin",
            StringSchema.type.notNull(),
        ).build(),

        CompiledField.Builder(
            "serialNumber",
            StringSchema.type.notNull(),
        ).build(),
    )

    /**
     * The argument reads the operation variable named exactly deviceUUID and binds it to
     * QuerySchema.deviceUuidField.
     */
    val rootSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            "selveNexDeviceCredentials",
            ElectricChargerDeviceCredentialsSchema.type,
        ).selections(credentialSelections).arguments(
            listOf(
                CompiledArgument.Builder(QuerySchema.deviceUuidField).value(
                    CompiledVariable(
                        "deviceUUID",
                    )
                ).build(),
            )
        ).build(),
    )
}
