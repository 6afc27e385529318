package app.graphql3

import M4.B_2
import M4.p_2
import M4.t
import M4.v_2
import M4.z_2
import graphql.types.DateTimeScalar
import graphql.types.IntScalar
import graphql.types.PrepayBalanceSnapshotType
import graphql.types.Query

object PrepayBalanceSnapshotFields {
    /**
     * Credit and debt are whole pence, so 1250 means £12.50; asAt is the time of the snapshot.
     */
    private val selections = listOf(
        t.a_2("creditInPence", v_2.b(IntScalar.intType)).c(),
        t.a_2("debtInPence", v_2.b(IntScalar.intType)).c(),
        t.a_2("asAt", v_2.b(DateTimeScalar.dateTime)).a("timestamp").c(),
    )

    /**
     * The snapshot is requested for the device given as deviceId.
     */
    val selections2: List<z_2> = listOf(
        t.a_2("prepayBalanceSnapshot", PrepayBalanceSnapshotType.prepayBalanceSnapshotType)
            .b(
                listOf(
                    p_2.a_2(Query.deviceIdArgument)
                        .b(B_2("deviceId")).a(),
                ),
            )
            .e(selections)
            .c(),
    )
}
