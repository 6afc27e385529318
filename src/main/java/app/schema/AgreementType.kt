/*
 * Describes the Agreement object type and links it to AgreementInterface, so Agreement is recorded
 * as implementing that interface.
 */
package app.schema

import com.apollographql.apollo.api.ObjectType

class AgreementType {
    companion object {
        val agreementType: ObjectType =
            ObjectType.Builder("Agreement")
                .interfaces(listOf(AgreementInterface.agreementInterfaceType))
                .build()
    }
}
