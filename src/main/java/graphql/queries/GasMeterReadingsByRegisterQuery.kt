package graphql.queries

import M4.B_2
import M4.p_2
import M4.t
import M4.v_2
import M4.z_2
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
    val selections: List<z_2> =
        listOf(
            t.a_2(
                "gasMeterReadingsByRegister",
                GasMeterReadingsByRegisterKind.type,
            )
                .b(
                    listOf(
                        p_2.a_2(QueryOperation.gasByRegisterAccountNumberArg)
                            .b(B_2("accountNumber")).a(),
                        p_2.a_2(QueryOperation.gasByRegisterMeterIdArg)
                            .b(B_2("meterId")).a(),
                    ),
                ).e(
                    listOf(
                        t.a_2("registers", v_2.a(GasRegisterForReadingKind.type))
                            .e(
                                listOf(
                                    t.a_2("obisCode", StringScalar.type).c(),
                                    t.a_2("activeFrom", DateScalar.type).c(),
                                    t.a_2("activeTo", DateScalar.type).c(),
                                    t.a_2(
                                        "readings",
                                        RegisterReadingConnectionTypeConnection.registerReadingConnectionTypeConnection,
                                    ).b(
                                        listOf(
                                            p_2.a_2(GasRegisterForReadingKind.first)
                                                .b(1).a(),
                                        ),
                                    ).e(
                                        listOf(
                                            t.a_2(
                                                "edges",
                                                v_2.b(v_2.a(RegisterReadingConnectionTypeEdge.registerReadingConnectionTypeEdge)),
                                            ).e(
                                                listOf(
                                                    t.a_2(
                                                        "node",
                                                        BaseRegisterReadingKind.type,
                                                    ).e(
                                                        listOf(
                                                            t.a_2(
                                                                "readAt",
                                                                v_2.b(DateTimeScalar.type),
                                                            ).c(),
                                                            t.a_2(
                                                                "value",
                                                                v_2.b(StringScalar.type),
                                                            ).c(),
                                                        ),
                                                    ).c(),
                                                ),
                                            ).c(),
                                        ),
                                    ).c(),
                                ),
                            ).c(),
                    ),
                ).c(),
        )
}
