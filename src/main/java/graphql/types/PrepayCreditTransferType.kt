/*
 * Describes the PrepayCreditTransferType object type, which is also returned through the type
 * getter.
 */
package graphql.types

import com.apollographql.apollo.api.ObjectType


class PrepayCreditTransferType {
    companion object {
        val type: ObjectType get() = prepayCreditTransferType
        val prepayCreditTransferType = ObjectType.Builder("PrepayCreditTransferType").build()
    }
}
