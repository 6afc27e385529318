/*
 * Holds, in a companion object, the root Query ObjectType and the argument definitions that
 * compiled field selections refer to, all built once when the companion first loads. Each
 * definition is built with only its name, so several properties carry the same argument name as
 * separate instances.
 */
package app.graphql2

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

/**
 * The schema's root Query type and the arguments its fields take, as the operations here refer
 * to them. Each argument value is independent of the others with the same name.
 */
public class QueryOperation {
    public companion object {
        /**
         * This is a separate ObjectType instance from the one RootQueryType builds, though both
         * are named "Query".
         */
        public val type: ObjectType = ObjectType.Builder("Query").build()

        /**
         * Same instance as type, under a second name.
         */
        public val queryType: ObjectType = type

        public val accountIdArg: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("accountId").build()

        /**
         * accountNumber is defined four times here, together with accountNumberArg1 and the two
         * gas definitions below, each a distinct object holding nothing but the name.
         */
        public val accountNumberArg: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("accountNumber").build()

        public val accountNumberArg1: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("accountNumber").build()

        public val afterArg2: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("after").build()

        public val agreementIdArg: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("agreementId").build()

        /**
         * firstArg, firstArg2 and gasReadingsFirstArg all carry the name "first".
         */
        public val firstArg: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("first").build()

        public val firstArg2: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("first").build()

        public val gasByRegisterAccountNumberArg: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("accountNumber").build()

        /**
         * meterId appears four times, here and in gasReadingsMeterIdArg, meterIdArg1 and
         * meterIdArg2.
         */
        public val gasByRegisterMeterIdArg: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("meterId").build()

        public val gasReadingsAccountNumberArg: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("accountNumber").build()

        public val gasReadingsFirstArg: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("first").build()

        public val gasReadingsMeterIdArg: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("meterId").build()

        /**
         * idArg and idArg2 both carry "id"; choosing either gives an argument of the same name.
         */
        public val idArg: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("id").build()

        public val idArg2: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("id").build()

        public val meterIdArg1: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("meterId").build()

        public val meterIdArg2: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("meterId").build()

        public val propertyIdArg: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("propertyId").build()

        public val supplyTypeArg: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("supplyType").build()
    }
}
