package apollo

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy

/**
 * The call fetched from the network only when [fromNetwork] is true (never answered from the
 * normalized cache); otherwise the call keeps its own fetch policy.
 */
fun <D : Operation.Data> ApolloCall<D>.fetch(fromNetwork: Boolean): ApolloCall<D> =
    if (fromNetwork) fetchPolicy(FetchPolicy.NetworkOnly) else this
