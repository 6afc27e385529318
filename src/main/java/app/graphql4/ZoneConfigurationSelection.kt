/*
 * Describes, as Apollo compiled selections, a query for zone configuration and controller status.
 * It uses the same two roots, argument definitions and variables as HeatPumpStatusSelection, but
 * asks each zone only for its type, code and sensor fragment. The lists nest bottom-up: rootFields
 * holds zones, zones holds configuration, and configuration holds zoneFields.
 */
package app.graphql4

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import app.energy.control.ControllerAndZoneConfigurationTypeHolder
import app.energy.control.ControllerStatusTypeHolder
import app.energy.control.QueryFields
import app.energy.control.StringType
import app.energy.control.ZoneConfigurationTypeHolder
import app.energy.control.ZoneInformationType
import app.energy.control.ZoneType
import app.energy.control.ZoneType2
import app.query3.SensorTelemetrySelections
import app.query3.SensorsSelections

/** Builds the selection path used by: Fields for a zone configuration query operation. */
object ZoneConfigurationSelection {
    /**
     * __typename lets the ZoneConfiguration fragment be matched against the returned type. The
     * fragment sits between zoneType and code, and both of those plain fields are nullable.
     */
    private val zoneFields =
        listOf(
            CompiledField.Builder("__typename", StringType.type.notNull()).build(),
            CompiledField.Builder("zoneType", ZoneType2.descriptor).build(),
            CompiledFragment.Builder("ZoneConfiguration", listOf("ZoneConfiguration")).selections(SensorsSelections.selections).build(),
            CompiledField.Builder("code", ZoneType.zoneEnumType).build(),
        )
    /**
     * Each zone contributes only its configuration; no schedules or operations are requested here.
     */
    private val configurationFields =
        listOf(
            CompiledField.Builder("configuration", ZoneConfigurationTypeHolder.zoneConfigurationType).selections(zoneFields).build(),
        )
    /**
     * zones is a list, and every element is read with configurationFields.
     */
    private val zonesFields =
        listOf(
            CompiledField.Builder("zones", ZoneInformationType.type.list()).selections(configurationFields).build(),
        )
    /**
     * The status root selects only __typename and the ControllerStatus fragment from
     * SensorTelemetrySelections.
     */
    private val controllerStatusFields =
        listOf(
            CompiledField.Builder("__typename", StringType.type.notNull()).build(),
            CompiledFragment.Builder("ControllerStatus", listOf("ControllerStatus")).selections(SensorTelemetrySelections.selections).build(),
        )
    /**
     * The configuration root uses accountNumber9 and euidAlt, and the status root uses
     * accountNumber8 and euid, but both read the "accountNumber" and "euid" variables.
     */
    val rootFields: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("octoHeatPumpControllerConfiguration", ControllerAndZoneConfigurationTypeHolder.controllerAndZoneConfigurationType)
                .arguments(
                    listOf(
                        CompiledArgument.Builder(QueryFields.accountNumber9).value(CompiledVariable("accountNumber")).build(),
                        CompiledArgument.Builder(QueryFields.euidAlt).value(CompiledVariable("euid")).build(),
                    ),
                )
                .selections(zonesFields)
                .build(),
            CompiledField.Builder("octoHeatPumpControllerStatus", ControllerStatusTypeHolder.controllerStatusType)
                .arguments(
                    listOf(
                        CompiledArgument.Builder(QueryFields.accountNumber8).value(CompiledVariable("accountNumber")).build(),
                        CompiledArgument.Builder(QueryFields.euid).value(CompiledVariable("euid")).build(),
                    ),
                )
                .selections(controllerStatusFields)
                .build(),
        )
}
