package apollo.errors

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Query
import kotlinx.coroutines.flow.Flow
import com.apollographql.apollo.cache.normalized.watch as watchCache

/**
 * The responses of the call now and each time the normalized cache changes what it returns.
 */
fun <D : Query.Data> ApolloCall<D>.watch(): Flow<ApolloResponse<D>> = watchCache()
