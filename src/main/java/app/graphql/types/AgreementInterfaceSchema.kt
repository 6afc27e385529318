package app.graphql.types

import com.apollographql.apollo.api.InterfaceType


public class AgreementInterfaceSchema {
    public companion object {
        /** The compiled type, under the name the generated selections use. */
        public val type: InterfaceType get() = agreementInterfaceSchema


        /**
         * AgreementSchema reads this property, so renaming it breaks that reference.
         */
        public val agreementInterfaceSchema: InterfaceType = InterfaceType.Builder("AgreementInterface")
            .build()
    }
}
