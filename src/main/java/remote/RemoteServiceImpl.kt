package remote

import apollo.errors.await
import app.account.models.GetUserQuery
import app.logging.AppLogger
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import user.User

/**
 * [RemoteService] over the authenticated GraphQL client.
 */
class RemoteServiceImpl(
    private val apolloClient: ApolloClient,
    private val logger: AppLogger,
) : RemoteService {
    override suspend fun getUser(): User {
        val viewer = apolloClient.query(GetUserQuery())
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .await()
            .viewer
        if (viewer == null) {
            logger.logInfo("The signed-in user was not returned by the backend.")
            throw IllegalStateException("No signed-in user")
        }
        return User(
            userId = viewer.id,
            preferredName = viewer.preferredName,
            givenName = viewer.givenName,
            familyName = viewer.familyName,
            email = viewer.email,
            mobile = viewer.mobile,
            pronouns = viewer.pronouns,
        )
    }
}
