/*
 * Describes the PrepayPaymentType object type, which has no interfaces and is exposed through
 * type.
 */
package graphql.types

import com.apollographql.apollo.api.ObjectType


class PrepayPaymentType {
    companion object {
        val type: ObjectType get() = prepayPaymentType
        val prepayPaymentType = ObjectType.Builder("PrepayPaymentType").build()
    }
}
