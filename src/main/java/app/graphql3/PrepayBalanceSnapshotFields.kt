/*
 * Compiled selection for the prepayBalanceSnapshot query of one device, chosen by the deviceId
 * variable, asking for its credit, its debt and the time of the snapshot.
 */
package app.graphql3

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import graphql.types.DateTimeScalar
import graphql.types.IntScalar
import graphql.types.PrepayBalanceSnapshotType
import graphql.types.Query

object PrepayBalanceSnapshotFields {
    /**
     * All three fields are non-null. asAt is aliased, so its value arrives under the response key
     * timestamp, and code reading the data must use that key instead of asAt.
     */
    private val selections = listOf(
        CompiledField.Builder("creditInPence", IntScalar.intType.notNull()).build(),
        CompiledField.Builder("debtInPence", IntScalar.intType.notNull()).build(),
        CompiledField.Builder("asAt", DateTimeScalar.dateTime.notNull()).alias("timestamp").build(),
    )

    val selections2: List<CompiledSelection> = listOf(
        CompiledField.Builder("prepayBalanceSnapshot", PrepayBalanceSnapshotType.prepayBalanceSnapshotType)
            .arguments(
                listOf(
                    CompiledArgument.Builder(Query.deviceIdArgument)
                        .value(CompiledVariable("deviceId")).build(),
                ),
            )
            .selections(selections)
            .build(),
    )
}
