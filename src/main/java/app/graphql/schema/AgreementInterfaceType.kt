/*
 * Declares the AgreementInterface GraphQL interface, with no key fields, for AgreementType to
 * implement.
 */
package app.graphql.schema

import com.apollographql.apollo.api.InterfaceType

@Suppress("ClassName")
public class AgreementInterfaceType {
    public companion object {
        public val type: InterfaceType = InterfaceType.Builder("AgreementInterface").build()
    }
}
