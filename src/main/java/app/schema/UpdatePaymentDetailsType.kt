/*
 * Holds one shared descriptor for the UpdatePaymentDetails object type, declaring no keys or
 * interfaces.
 */
package app.schema

import com.apollographql.apollo.api.ObjectType

class UpdatePaymentDetailsType {
    companion object {
        val updatePaymentDetailsType: ObjectType =
            ObjectType.Builder("UpdatePaymentDetails")
                .build()
    }
}
