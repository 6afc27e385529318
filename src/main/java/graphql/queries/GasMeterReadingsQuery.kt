package graphql.queries

import M4.B_2
import M4.p_2
import M4.t
import M4.v_2
import M4.z_2
import app.graphql2.BooleanScalar
import app.graphql2.DateTimeScalar
import app.graphql2.GasMeterReadingConnection
import app.graphql2.GasMeterReadingConnectionEdge
import app.graphql2.PageInfoType
import app.graphql2.QueryOperation
import app.graphql2.StringScalar
import app.graphql2.IntScalar
import app.graphql2.GasRegisterReadingKind

/**
 * Compiled selections for the gasMeterReadings query, read page by page from a cursor
 * with 20 readings per page.
 */
object GasMeterReadingsQuery {

    /**
     * Final selections for the gasMeterReadings field
     */
    val selections: List<z_2> =
        listOf(
            t.a_2(
                "gasMeterReadings",
                GasMeterReadingConnection.type,
            )
                .b(
                    listOf(
                        p_2.a_2(QueryOperation.gasReadingsAccountNumberArg)
                            .b(B_2("accountNumber")).a(),
                        p_2.a_2(QueryOperation.afterArg2)
                            .b(B_2("cursor")).a(),
                        p_2.a_2(QueryOperation.gasReadingsFirstArg)
                            .b(20).a(),
                        p_2.a_2(QueryOperation.gasReadingsMeterIdArg)
                            .b(B_2("meterId")).a(),
                    ),
                ).e(
                    listOf(
                        t.a_2(
                            "edges",
                            v_2.b(v_2.a(GasMeterReadingConnectionEdge.type)),
                        ).e(
                            listOf(
                                t.a_2(
                                    "node",
                                    GasRegisterReadingKind.type,
                                ).e(
                                    listOf(
                                        t.a_2("readAt", v_2.b(DateTimeScalar.type))
                                            .c(),
                                        t.a_2(
                                            "value",
                                            v_2.b(StringScalar.type),
                                        ).c(),
                                        t.a_2("registerObisCode", StringScalar.type).c(),
                                        t.a_2("typeOfRead", StringScalar.type).c(),
                                        t.a_2("origin", StringScalar.type).c(),
                                        t.a_2("meterId", IntScalar.type).c(),
                                    ),
                                ).c(),
                            ),
                        ).c(),
                        t.a_2("pageInfo", v_2.b(PageInfoType.pageInfoType))
                            .e(
                                listOf(
                                    t.a_2("endCursor", StringScalar.type).c(),
                                    t.a_2("hasNextPage", v_2.b(BooleanScalar.type))
                                        .c(),
                                ),
                            ).c(),
                    ),
                ).c(),
        )
}
