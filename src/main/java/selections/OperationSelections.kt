package selections

import app.account.queries.InitiateStandalonePaymentOperation
import app.account.queries.ObtainTokenOperation
import com.apollographql.apollo.api.CompiledSelection

/** Root selections of the Login mutation (obtainKrakenToken). */
object LoginSelections {
    val root: List<CompiledSelection> get() = ObtainTokenOperation.operation
}

/** Root selections of the InitiatePayment mutation (initiateStandalonePayment). */
object InitiatePaymentSelections {
    val root: List<CompiledSelection> get() = InitiateStandalonePaymentOperation.operation
}
