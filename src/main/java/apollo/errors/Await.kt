package apollo.errors

import billing.errors.ComponentError
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Error
import com.apollographql.apollo.api.Operation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The code the backend puts in an error's extensions, or null when it sent none.
 */
fun Error.getErrorCode(): String? = extensions?.get("errorCode") as? String

/**
 * Wraps a semantic [error]. The await helpers do not throw it: for GraphQL errors they throw
 * app.error.OperationError, which the callers catch.
 */
class ComponentErrorException(val error: ComponentError) : Exception(error.message)

/**
 * Runs the call once and returns its data. GraphQL errors are mapped by [errorMapper] first and by
 * the default mapping where it returns null, then thrown; a network failure or a response without
 * data throws as well.
 */
suspend fun <D : Operation.Data> ApolloCall<D>.await(
    errorMapper: (Error) -> ComponentError? = { null },
): D = execute().dataOrThrow(errorMapper)

/** Same as [await]. */
suspend fun <D : Operation.Data> ApolloCall<D>.awaitData(
    errorMapper: (Error) -> ComponentError? = { null },
): D = await(errorMapper)

/** Same as [await]. */
suspend fun <D : Operation.Data> ApolloCall<D>.awaitResult(
    errorMapper: (Error) -> ComponentError? = { null },
): D = await(errorMapper)

/** Same as [await]; [errorMapper] turns the errors the caller knows into its own errors. */
suspend fun <D : Operation.Data> ApolloCall<D>.awaitMapped(
    errorMapper: (Error) -> ComponentError?,
): D = await(errorMapper)

/** Same as [await] with the default error mapping. */
suspend fun <D : Operation.Data> ApolloCall<D>.apolloAwait(): D = await()

/** Same as [await] with the default error mapping. */
suspend fun <D : Operation.Data> ApolloCall<D>.c(): D = await()

/**
 * The data of every response the call yields (cache and network as its fetch policy says); a
 * response with errors or no data ends the flow with that error.
 */
fun <D : Operation.Data> ApolloCall<D>.asFlow(): Flow<D> = toFlow().map { it.dataOrThrow { null } }

private fun <D : Operation.Data> ApolloResponse<D>.dataOrThrow(
    errorMapper: (Error) -> ComponentError?,
): D {
    val graphQlErrors = errors
    if (!graphQlErrors.isNullOrEmpty()) {
        val error = graphQlErrors.toSemanticError(errorMapper)
        throw app.error.OperationError(error, operation.name())
    }
    exception?.let { throw it }
    return data ?: throw IllegalStateException("The response to ${operation.name()} has no data")
}
