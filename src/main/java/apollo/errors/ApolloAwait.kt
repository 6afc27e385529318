package apollo.errors

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Operation

/**
 * Runs the call once and returns what await gives, with the same error mapping.
 */
suspend fun <D : Operation.Data> ApolloCall<D>.apolloAwait() = await()
