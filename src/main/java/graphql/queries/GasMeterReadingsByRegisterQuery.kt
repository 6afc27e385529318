package graphql.queries

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import app.graphql2.BaseRegisterReadingKind
import app.graphql2.DateScalar
import app.graphql2.DateTimeScalar
import schema.GasMeterReadingsByRegisterKind
import app.graphql2.GasRegisterForReadingKind
import app.graphql2.QueryOperation
import app.graphql2.RegisterReadingConnectionTypeConnection
import app.graphql2.RegisterReadingConnectionTypeEdge
import app.graphql2.StringScalar

/**
 * Compiled selections for the gasMeterReadingsByRegister query: the registers of a meter,
 * each with a single reading.
 */
object GasMeterReadingsByRegisterQuery {

    /**
     * Final selections for the gasMeterReadingsByRegister field
     */
    val selections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                "gasMeterReadingsByRegister",
                GasMeterReadingsByRegisterKind.type,
            )
                .arguments(
                    listOf(
                        CompiledArgument.Builder(QueryOperation.gasByRegisterAccountNumberArg)
                            .value(CompiledVariable("accountNumber")).build(),
                        CompiledArgument.Builder(QueryOperation.gasByRegisterMeterIdArg)
                            .value(CompiledVariable("meterId")).build(),
                    ),
                ).selections(
                    listOf(
                        CompiledField.Builder("registers", GasRegisterForReadingKind.type.list())
                            .selections(
                                listOf(
                                    CompiledField.Builder("obisCode", StringScalar.type).build(),
                                    CompiledField.Builder("activeFrom", DateScalar.type).build(),
                                    CompiledField.Builder("activeTo", DateScalar.type).build(),
                                    CompiledField.Builder(
                                        "readings",
                                        RegisterReadingConnectionTypeConnection.registerReadingConnectionTypeConnection,
                                    ).arguments(
                                        listOf(
                                            CompiledArgument.Builder(GasRegisterForReadingKind.first)
                                                .value(1).build(),
                                        ),
                                    ).e(
                                        listOf(
                                            CompiledField.Builder(
                                                "edges",
                                                RegisterReadingConnectionTypeEdge.registerReadingConnectionTypeEdge.list().notNull(),
                                            ).selections(
                                                listOf(
                                                    CompiledField.Builder(
                                                        "node",
                                                        BaseRegisterReadingKind.type,
                                                    ).selections(
                                                        listOf(
                                                            CompiledField.Builder(
                                                                "readAt",
                                                                DateTimeScalar.type.notNull(),
                                                            ).build(),
                                                            CompiledField.Builder(
                                                                "value",
                                                                StringScalar.type.notNull(),
                                                            ).build(),
                                                        ),
                                                    ).c(),
                                                ),
                                            ).c(),
                                        ),
                                    ).c(),
                                ),
                            ).c(),
                    ),
                ).build(),
        )
}
