package app.graphql.types

import com.apollographql.apollo.api.ObjectType


public class AgreementConnectionTypeEdgeSchema {
    public companion object {

        /**
         * Only the string names the type; the Kotlin property name can differ.
         */
        public val agreementConnectionTypeEdgeSchema: ObjectType =
            ObjectType.Builder("AgreementConnectionTypeEdge").build()
    }
}
