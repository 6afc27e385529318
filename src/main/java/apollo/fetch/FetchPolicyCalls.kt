package apollo.fetch

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import com.apollographql.apollo.cache.normalized.watch
import kotlinx.coroutines.flow.Flow

/**
 * The call answered with the given normalized-cache [policy].
 */
fun <D : Operation.Data> ApolloCall<D>.fetch(policy: FetchPolicy): ApolloCall<D> =
    fetchPolicy(policy)

/**
 * The query's responses as a flow that follows the normalized cache: the first answer by the call's policy, then a
 * new response each time the cache's copy of the data changes; a response's data is null when the policy found none.
 */
fun <D : Query.Data> ApolloCall<D>.dataFlow(): Flow<ApolloResponse<D>> = watch()
