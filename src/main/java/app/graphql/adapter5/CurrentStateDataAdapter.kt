package app.graphql.adapter5

import app.adapters2.HoldTypeAdapter
import app.energy2.FentaNiaDeviceState
import app.flex.graphql.GetFentaNiaDeviceStateQuery

/**
 * Maps the Status of the device-state query. currentState stays null when its key is absent, and
 * nothing checks it afterwards.
 */
object CurrentStateDataAdapter : M4.a_2<GetFentaNiaDeviceStateQuery.Status> {
    private val RESPONSE_KEYS = listOf("currentState")

    override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): GetFentaNiaDeviceStateQuery.Status {
        var currentState: FentaNiaDeviceState? = null

        while (true) {
            when (reader.c3(RESPONSE_KEYS)) {
                0 -> currentState = M4.b_2.b(HoldTypeAdapter.instance).b(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetFentaNiaDeviceStateQuery.Status(currentState)
    }

    /**
     * Writes the single key that b reads.
     */
    override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, value: GetFentaNiaDeviceStateQuery.Status) {
        writer.N("currentState")
        M4.b_2.b(HoldTypeAdapter.instance).a(writer, customScalarAdapters, value.currentState)
    }
}
