package app.graphql.selections

import com.apollographql.apollo.api.CompiledSelection
import graphql.queries.GasMeterReadingsQuery
import graphql.queries.PaymentInstructionSelections
import graphql.queries.PropertySelections

/**
 * Root selections of getMeterReadingsGas.
 */
object GasMeterReadingsSelections {
    val root: List<CompiledSelection> get() = GasMeterReadingsQuery.selections
}

/**
 * Root selections of GetMetersForProperty (electricity and gas MaLos).
 */
object MetersForPropertySelections {
    val root: List<CompiledSelection> get() = PropertySelections.selections
}

/**
 * Root selections of GetPaymentInstructionByLedger.
 */
object PaymentInstructionByLedgerSelections {
    val root: List<CompiledSelection> get() = PaymentInstructionSelections.selections
}
