package apollo.fetch

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import kotlinx.coroutines.flow.Flow

/**
 * The call answered with the given normalized-cache [policy].
 */
fun <D : Operation.Data> ApolloCall<D>.fetch(policy: FetchPolicy): ApolloCall<D> =
    fetchPolicy(policy)

/**
 * The call's responses as a flow; a response's data is null when the policy found none.
 */
fun <D : Operation.Data> ApolloCall<D>.dataFlow(): Flow<ApolloResponse<D>> = toFlow()
