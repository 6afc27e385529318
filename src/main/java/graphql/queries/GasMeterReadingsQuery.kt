package graphql.queries

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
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
    val selections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                "gasMeterReadings",
                GasMeterReadingConnection.type,
            )
                .arguments(
                    listOf(
                        CompiledArgument.Builder(QueryOperation.gasReadingsAccountNumberArg)
                            .value(CompiledVariable("accountNumber")).build(),
                        CompiledArgument.Builder(QueryOperation.afterArg2)
                            .value(CompiledVariable("cursor")).build(),
                        CompiledArgument.Builder(QueryOperation.gasReadingsFirstArg)
                            .value(20).build(),
                        CompiledArgument.Builder(QueryOperation.gasReadingsMeterIdArg)
                            .value(CompiledVariable("meterId")).build(),
                    ),
                ).selections(
                    listOf(
                        CompiledField.Builder(
                            "edges",
                            GasMeterReadingConnectionEdge.type.list().notNull(),
                        ).selections(
                            listOf(
                                CompiledField.Builder(
                                    "node",
                                    GasRegisterReadingKind.type,
                                ).selections(
                                    listOf(
                                        CompiledField.Builder("readAt", DateTimeScalar.type.notNull())
                                            .build(),
                                        CompiledField.Builder(
                                            "value",
                                            StringScalar.type.notNull(),
                                        ).build(),
                                        CompiledField.Builder("registerObisCode", StringScalar.type).build(),
                                        CompiledField.Builder("typeOfRead", StringScalar.type).build(),
                                        CompiledField.Builder("origin", StringScalar.type).build(),
                                        CompiledField.Builder("meterId", IntScalar.type).build(),
                                    ),
                                ).c(),
                            ),
                        ).c(),
                        CompiledField.Builder("pageInfo", PageInfoType.pageInfoType.notNull())
                            .selections(
                                listOf(
                                    CompiledField.Builder("endCursor", StringScalar.type).build(),
                                    CompiledField.Builder("hasNextPage", BooleanScalar.type.notNull())
                                        .build(),
                                ),
                            ).c(),
                    ),
                ).build(),
        )
}
