/*
 * Holds a single object-type descriptor named GeneratePaymentAllocationNumber, with no interfaces
 * attached.
 */
package graphql.types

import com.apollographql.apollo.api.ObjectType


class GeneratePaymentAllocationNumber {
    companion object {
        val generatePaymentAllocationNumber = ObjectType.Builder("GeneratePaymentAllocationNumber").build()
    }
}
