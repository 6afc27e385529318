package errors

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Operation
import apollo.errors.await as awaitData

/**
 * Runs the call once and returns its data; GraphQL errors, a network failure or a response
 * without data throw, as the shared await helper does.
 */
suspend fun <D : Operation.Data> ApolloCall<D>.await(): D = awaitData()
