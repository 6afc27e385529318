package app.graphql.types

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType


public class QueryFields {
    public companion object {
        /** The "gasMeterReadingsAccountNumber" argument of the generated selections. */
        public val gasMeterReadingsAccountNumber: CompiledArgumentDefinition get() = accountNumberField

        /** The "gasMeterReadingsPdr" argument of the generated selections. */
        public val gasMeterReadingsPdr: CompiledArgumentDefinition get() = pdrField

        /** The "gasMeterReadingsFirst" argument of the generated selections. */
        public val gasMeterReadingsFirst: CompiledArgumentDefinition get() = firstField

        /** The "agreementAgreementId" argument of the generated selections. */
        public val agreementAgreementId: CompiledArgumentDefinition get() = idField

        /** The "electricitySupplyPointMeterId" argument of the generated selections. */
        public val electricitySupplyPointMeterId: CompiledArgumentDefinition get() = idAlternateField

        /** The "gasSupplyPointPdr" argument of the generated selections. */
        public val gasSupplyPointPdr: CompiledArgumentDefinition get() = pdrAlternateField

        /** The "propertyPropertyId" argument of the generated selections. */
        public val propertyPropertyId: CompiledArgumentDefinition get() = idOtherField


        public val accountNumberField: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("accountNumber").build()

        public val pdrField: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("pdr").build()

        public val firstField: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("first").build()

        public val idField: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("id").build()

        /**
         * idField, idAlternateField and idOtherField all use the name "id". The two pdr fields
         * also share one name.
         */
        public val idAlternateField: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("id").build()

        public val pdrAlternateField: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("pdr").build()

        public val idOtherField: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("id").build()

        public val querySchema: ObjectType = ObjectType.Builder("Query").build()
    }
}
