package app.graphql2

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class QueryOperation {
    companion object {
        val queryType: ObjectType get() = type
        val propertyIdArg: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("propertyId").build()
        val accountIdArg: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("accountId").build()
        val agreementIdArg: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("agreementId").build()
        val accountNumberArg: CompiledArgumentDefinition get() = accountNumberArg6
        val gasReadingsAccountNumberArg: CompiledArgumentDefinition get() = accountNumberArg2
        val gasReadingsFirstArg: CompiledArgumentDefinition get() = firstArg2
        val gasReadingsMeterIdArg: CompiledArgumentDefinition get() = meterIdArg2
        val gasByRegisterAccountNumberArg: CompiledArgumentDefinition get() = accountNumberArg4
        val gasByRegisterMeterIdArg: CompiledArgumentDefinition get() = meterIdArg4
        /**
         * Argument names repeat across separately numbered values; accountNumber appears six
         * times, and meterId, after, first and id appear more than once. Each copy is an
         * independent value, so changing one leaves the others untouched.
         */
        val idArg: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder("id")
                .build()

        val accountNumberArg1: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder("accountNumber").build()

        val meterIdArg1: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder("meterId").build()

        val afterArg: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder("after").build()

        val firstArg: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder("first").build()

        val accountNumberArg2: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder("accountNumber").build()

        val meterIdArg2: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder("meterId").build()

        val afterArg2: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder("after").build()

        val firstArg2: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder("first").build()

        val accountNumberArg3: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder("accountNumber").build()

        val meterIdArg3: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder("meterId").build()

        val accountNumberArg4: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder("accountNumber").build()

        val meterIdArg4: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder("meterId").build()

        val accountNumberArg5: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder("accountNumber").build()

        /**
         * supplyType is declared only once, unlike most arguments here.
         */
        val supplyTypeArg: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder("supplyType").build()

        val accountNumberArg6: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder("accountNumber").build()

        val idArg2: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder("id").build()

        val type: ObjectType =
            ObjectType.Builder("Query")
                .build()
    }
}
