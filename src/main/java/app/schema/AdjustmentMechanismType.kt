/*
 * Holds one shared descriptor for the schema object type AdjustmentMechanism, declaring no keys or
 * interfaces.
 */
package app.schema

import com.apollographql.apollo.api.ObjectType

class AdjustmentMechanismType {
    companion object {
        val adjustmentMechanismType: ObjectType =
            ObjectType.Builder("AdjustmentMechanism")
                .build()
    }
}
