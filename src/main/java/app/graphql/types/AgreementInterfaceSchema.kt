package app.graphql.types

import com.apollographql.apollo.api.InterfaceType


public class AgreementInterfaceSchema {
    public companion object {

        /**
         * AgreementSchema reads this property, so renaming it breaks that reference.
         */
        public val agreementInterfaceSchema: InterfaceType = InterfaceType.Builder("AgreementInterface")
            .build()
    }
}
