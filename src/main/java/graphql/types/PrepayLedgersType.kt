/*
 * Holds a single object-type descriptor named PrepayLedgersType, with no interfaces attached.
 */
package graphql.types

import com.apollographql.apollo.api.ObjectType


class PrepayLedgersType {
    companion object {
        val prepayLedgersType = ObjectType.Builder("PrepayLedgersType").build()
    }
}
