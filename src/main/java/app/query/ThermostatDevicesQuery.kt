package app.query

/**
 * Path: devices(accountNumber, deviceID) → FentaNiaThermostat → status →
 * FentaNiaThermostatStatus → mode and currentTemperature.
 */
object ThermostatDevicesQuery {
    /**
     * Both value and scale are read, since value alone does not say which temperature scale it is
     * in.
     */
    private val temperatureSelections: List<M4.z_2> = listOf<M4.z_2>(
        M4.t.a_2(
            "value",
            app.energy.DecimalScalar.Companion.decimalScalar
        )
            .c(),
        M4.t.a_2("scale", app.energy.TemperatureScale.Companion.type)
            .c()
    )
    private val modeSelections: List<M4.z_2> = listOf<M4.z_2>(
        M4.t.a_2(
            "mode",
            app.energy.ThermostatMode.Companion.type
        )
            .c(),
        M4.t.a_2("currentTemperature", app.energy.TemperatureType.Companion.temperature)
            .e(temperatureSelections)
            .c()
    )
    /**
     * mode and currentTemperature are read only when the status type is FentaNiaThermostatStatus.
     * __typename is selected first so the response states which type applies.
     */
    private val statusUnionSelections: List<M4.z_2> = listOf<M4.z_2>(
        M4.t.a_2(
            "__typename",
            M4.v_2.b(app.energy.StringScalar.Companion.stringScalar)
        )
            .c(),
        M4.u_2.a_2(
            "FentaNiaThermostatStatus",
            listOf<String>("FentaNiaThermostatStatus")
        )
            .b(modeSelections)
            .a()
    )
    private val statusSelections: List<M4.z_2> = listOf<M4.z_2>(
        M4.t.a_2(
            "status",
            M4.v_2.b(
                app.energy.FentaNiaDeviceStatusInterfaceHolder.Companion.fentaNiaDeviceStatusInterface
            )
        )
            .e(statusUnionSelections)
            .c()
    )
    /**
     * status is selected only under the FentaNiaThermostat type condition. Any other device type
     * carries __typename and id alone.
     */
    private val thermostatSelections: List<M4.z_2> = listOf<M4.z_2>(
        M4.t.a_2(
            "__typename",
            M4.v_2.b(app.energy.StringScalar.Companion.stringScalar)
        )
            .c(),
        M4.t.a_2(
            "id",
            M4.v_2.b(app.energy.IdScalar.Companion.idScalar)
        )
            .c(),
        M4.u_2.a_2(
            "FentaNiaThermostat",
            listOf<String>("FentaNiaThermostat")
        )
            .b(statusSelections)
            .a()
    )
    private val devicesSelections: List<M4.z_2> = listOf<M4.z_2>(
        M4.t.a_2(
            "devices",
            M4.v_2
                .a(
                    M4.v_2.b(
                        app.energy.FentaNiaDeviceInterfaceHolder.Companion.fentaNiaDeviceInterface
                    )
                )
        )
            .b(
                listOf(
                    M4.p_2.a_2(app.energy.Query.Companion.getAccountNumberAlt())
                        .b(M4.B_2("accountNumber"))
                        .a(),
                    M4.p_2.a_2(app.energy.Query.Companion.getDeviceIdField())
                        .b(M4.B_2("deviceID"))
                        .a()
                )
            )
            .e(thermostatSelections)
            .c()
    )

    val selections: List<M4.z_2>
        get() {
            return devicesSelections
        }
}
