package app.graphql.types

import com.apollographql.apollo.api.ObjectType


@Suppress("UndocumentedPublicClass")
public class AgreementSchema {
    public companion object {
        /** The compiled type, under the name the generated selections use. */
        public val type: ObjectType get() = agreementSchema


        /**
         * Reading AgreementInterfaceSchema here makes its companion initialize before this value
         * is built.
         */
        public val agreementSchema: ObjectType =
            ObjectType.Builder("Agreement").interfaces(listOf(AgreementInterfaceSchema.agreementInterfaceSchema)).build()
    }
}
