package graphql

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Operation

/**
 * Runs the call once and returns its data; a response with GraphQL errors or no data throws.
 */
suspend fun <D : Operation.Data> ApolloCall<D>.await(): D = execute().dataOrThrow()
