/*
 * Holds a single object-type descriptor named PrepayBalanceSnapshotType, with no interfaces
 * attached.
 */
package graphql.types

import com.apollographql.apollo.api.ObjectType


class PrepayBalanceSnapshotType {
    companion object {
        val prepayBalanceSnapshotType = ObjectType.Builder("PrepayBalanceSnapshotType").build()
    }
}
