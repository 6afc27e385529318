package app.fentania.networkservice

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Operation
import apollo.errors.await as awaitData

/**
 * Runs [call] once and returns its data, as the shared await helper does; for the services here
 * that pass the call as an argument.
 */
internal suspend fun <D : Operation.Data> await(call: ApolloCall<D>): D = call.awaitData()
