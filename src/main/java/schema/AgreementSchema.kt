/*
 * Apollo descriptor for the Agreement object type, whose records the normalized cache can key by
 * id.
 */
package schema

import com.apollographql.apollo.api.ObjectType


internal class AgreementSchema {
    companion object {
        val type: ObjectType get() = agreementType
        val agreementType = ObjectType.Builder(
            "Agreement",
        ).keyFields(
            listOf(
                "id"
            )
        ).build()
    }
}
