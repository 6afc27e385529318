/*
 * Holds one shared descriptor for the schema interface AgreementInterface, which AgreementType
 * lists among its interfaces.
 */
package app.schema

import com.apollographql.apollo.api.InterfaceType

class AgreementInterface {
    companion object {
        val agreementInterfaceType: InterfaceType =
            InterfaceType.Builder("AgreementInterface")
                .build()
    }
}
