package dalvoza.query

import M4.B_2
import M4.b
import M4.p_2
import M4.t
import M4.z_2

import app.config.flags.MutationSchema
import app.config.flags.StringSchema
import app.config.flags.UpdateSelveNexOCPPCredentialsSchema

/**
 * The root field is "updateSelveNexOCPPCredentials" and its argument comes from MutationSchema.
 * It belongs in a mutation operation, not a query.
 */
object SelveNexOcppQuery {
    private val credentialSelections: List<z_2> = listOf(
        t.a_2(
            "chargePointId",
            StringSchema.type.b(),
        ).c(),

        t.a_2(
            "authorizationKey",
            StringSchema.type.b(),
        ).c(),

        t.a_2(
            "centralSystemUrl",
            StringSchema.type.b(),
        ).c(),
    )

    /**
     * The returned chargePointId, authorizationKey and centralSystemUrl are the OCPP connection
     * settings for the device.
     */
    val rootSelections: List<z_2> = listOf(
        t.a_2(
            "updateSelveNexOCPPCredentials",
            UpdateSelveNexOCPPCredentialsSchema.type,
        ).e(credentialSelections).b(
            listOf(
                p_2.a_2(MutationSchema.deviceUuidField).b(
                    B_2(
                        "deviceUUID",
                    )
                ).a(),
            )
        ).c(),
    )
}
