package adapters

import app.account.models.LoginMutation
import app.graphql.adapter.InputVariablesWriter2
import app.graphql.adapter.ObtainKrakenTokenAdapter
import com.apollographql.apollo.api.Adapter

/** Reads the Login mutation's data; the same adapter as [ObtainKrakenTokenAdapter]. */
val LoginResponseAdapter: Adapter<LoginMutation.Data>
    get() = ObtainKrakenTokenAdapter

/** Writes the Login mutation's variables; the same writer as [InputVariablesWriter2]. */
val LoginVariablesWriter: InputVariablesWriter2
    get() = InputVariablesWriter2
