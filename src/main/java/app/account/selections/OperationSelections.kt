package app.account.selections

import app.account.queries.DashboardScreenQuery
import app.account.queries.PaymentSecretQuery
import com.apollographql.apollo.api.CompiledSelection

/** Root selections of the GetEmbeddedSecretForNewPaymentInstruction mutation. */
object EmbeddedSecretSelections {
    val root: List<CompiledSelection> get() = PaymentSecretQuery.selections
}

/** Root selections of the GetTelnoNix query (dashboardScreen). */
object DashboardSelections {
    val root: List<CompiledSelection> get() = DashboardScreenQuery.selections
}
