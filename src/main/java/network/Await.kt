package network

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Operation
import apollo.errors.await as awaitData

/**
 * Executes the call and returns its data; GraphQL errors and transport failures are thrown.
 */
suspend fun <D : Operation.Data> ApolloCall<D>.await(): D = awaitData()
