package app.graphql.types

import com.apollographql.apollo.api.ObjectType


public class AgreementConnectionTypeConnectionSchema {
    public companion object {
        /** The compiled type, under the name the generated selections use. */
        public val type: ObjectType get() = agreementConnectionTypeConnectionSchema


        /**
         * The name holds both "ConnectionType" and "Connection", so keep it exactly as written.
         */
        public val agreementConnectionTypeConnectionSchema: ObjectType =
            ObjectType.Builder("AgreementConnectionTypeConnection").build()
    }
}
