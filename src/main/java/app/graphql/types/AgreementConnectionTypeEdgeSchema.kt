package app.graphql.types

import com.apollographql.apollo.api.ObjectType


public class AgreementConnectionTypeEdgeSchema {
    public companion object {
        /** The compiled type, under the name the generated selections use. */
        public val type: ObjectType get() = agreementConnectionTypeEdgeSchema


        /**
         * Only the string names the type; the Kotlin property name can differ.
         */
        public val agreementConnectionTypeEdgeSchema: ObjectType =
            ObjectType.Builder("AgreementConnectionTypeEdge").build()
    }
}
