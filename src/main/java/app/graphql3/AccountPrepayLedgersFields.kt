/*
 * Builds, as Apollo compiled selections, one account query: the account chosen by the
 * accountNumber variable, its properties, their electricity and gas meter points, each point's
 * meters and, per meter, the serial number, fuel type and prepay ledgers. The lists are declared
 * from the innermost level outward, because object properties are initialised in declaration order
 * and each list feeds the selections of a field in the next. Only selections9 is public, as the
 * root.
 */
package app.graphql3

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import app.graphql.ledger.PaymentLedgerSelections
import graphql.types.AccountType
import graphql.types.ElectricityMeterPointType
import graphql.types.ElectricityMeterType
import graphql.types.GasMeterPointType
import graphql.types.GasMeterType
import graphql.types.PrepayLedgersType
import graphql.types.PropertyType
import graphql.types.Query
import graphql.types.StringScalar

object AccountPrepayLedgersFields {
    /**
     * Ledger level for electricity meters: __typename is requested along with the fragment, so the
     * response can show whether the object is a PrepayLedgersType before the shared ledger fields
     * from PaymentLedgerSelections are read.
     */
    private val selections = listOf(
        CompiledField.Builder("__typename", StringScalar.stringType.notNull()).build(),
        CompiledFragment.Builder("PrepayLedgersType", listOf("PrepayLedgersType"))
            .selections(PaymentLedgerSelections.rootSelections)
            .build(),
    )

    /**
     * Per electricity meter: serialNumber is non-null, while fuelType may come back null.
     */
    private val selections2 = listOf(
        CompiledField.Builder("serialNumber", StringScalar.stringType.notNull()).build(),
        CompiledField.Builder("fuelType", StringScalar.stringType).build(),
        CompiledField.Builder("prepayLedgers", PrepayLedgersType.prepayLedgersType)
            .selections(selections)
            .build(),
    )

    private val selections3 = listOf(
        CompiledField.Builder("meters", ElectricityMeterType.electricityMeterType.list())
            .selections(selections2)
            .build(),
    )

    /**
     * Has the same content as selections but is its own list, used in the gas branch, so a change
     * to ledger fields must be made in both.
     */
    private val selections4 = listOf(
        CompiledField.Builder("__typename", StringScalar.stringType.notNull()).build(),
        CompiledFragment.Builder("PrepayLedgersType", listOf("PrepayLedgersType"))
            .selections(PaymentLedgerSelections.rootSelections)
            .build(),
    )

    private val selections5 = listOf(
        CompiledField.Builder("serialNumber", StringScalar.stringType.notNull()).build(),
        CompiledField.Builder("fuelType", StringScalar.stringType).build(),
        CompiledField.Builder("prepayLedgers", PrepayLedgersType.prepayLedgersType)
            .selections(selections4)
            .build(),
    )

    private val selections6 = listOf(
        CompiledField.Builder("meters", GasMeterType.gasMeterType.list())
            .selections(selections5)
            .build(),
    )

    /**
     * Each property's meter points, as two list fields, electricity first and gas second.
     */
    private val selections7 = listOf(
        CompiledField.Builder("electricityMeterPoints", ElectricityMeterPointType.electricityMeterPointType.list())
            .selections(selections3)
            .build(),
        CompiledField.Builder("gasMeterPoints", GasMeterPointType.gasMeterPointType.list())
            .selections(selections6)
            .build(),
    )

    private val selections8 = listOf(
        CompiledField.Builder("properties", PropertyType.propertyType.list())
            .selections(selections7)
            .build(),
    )

    /**
     * Root selection: account takes its accountNumber argument from the variable named
     * accountNumber, which the operation must declare.
     */
    val selections9: List<CompiledSelection> = listOf(
        CompiledField.Builder("account", AccountType.accountType)
            .arguments(
                listOf(
                    CompiledArgument.Builder(Query.accountNumberArgument)
                        .value(CompiledVariable("accountNumber")).build(),
                ),
            )
            .selections(selections8)
            .build(),
    )
}
