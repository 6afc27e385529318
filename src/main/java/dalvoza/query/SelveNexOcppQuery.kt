/*
 * Describes the result of the updateSelveNexOCPPCredentials field for one device: a nullable
 * object holding charge-point id, authorization key and central-system URL.
 */
package dalvoza.query


import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import app.config.flags.MutationSchema
import app.config.flags.StringSchema
import app.config.flags.UpdateSelveNexOCPPCredentialsSchema

/**
 * The root field is "updateSelveNexOCPPCredentials" and its argument comes from MutationSchema.
 * It belongs in a mutation operation, not a query.
 */
object SelveNexOcppQuery {
    /**
     * Each of the three strings is non-null, so a returned object always carries all of them.
     */
    private val credentialSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            "chargePointId",
            StringSchema.type.notNull(),
        ).build(),

        CompiledField.Builder(
            "authorizationKey",
            StringSchema.type.notNull(),
        ).build(),

        CompiledField.Builder(
            "centralSystemUrl",
            StringSchema.type.notNull(),
        ).build(),
    )

    /**
     * The deviceUUID variable is read as in SelveNexCredentialsQuery but bound to
     * MutationSchema.deviceUuidField; the root result may be null.
     */
    val rootSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            "updateSelveNexOCPPCredentials",
            UpdateSelveNexOCPPCredentialsSchema.type,
        ).selections(credentialSelections).arguments(
            listOf(
                CompiledArgument.Builder(MutationSchema.deviceUuidField).value(
                    CompiledVariable(
                        "deviceUUID",
                    )
                ).build(),
            )
        ).build(),
    )
}
