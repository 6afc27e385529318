package app.graphql.adapter3

import M4.C_2
import M4.b_2
import Q4.g_2
import graphql.operations.GetPrepayBalanceQuery

/**
 * The device id variables serializer.
 */
object DeviceIdVariablesSerializer {
	/**
	 * Writes deviceId as a top-level variable, unlike the mutations, which write under "input".
	 */
	fun serializeVariables(writer: g_2, value: GetPrepayBalanceQuery, customScalarAdapters: C_2, withDefaultValues: Boolean) {
		writer.N("deviceId")
		b_2.a.a(writer, customScalarAdapters, value.deviceId)
	}
}
