/*
 * Implements RemoteService by running GraphQL operations through the Apollo client and mapping the
 * returned viewer into the app's User model. Both calls log a message and throw
 * IllegalStateException when the response has no viewer.
 */
package remote

import apollo.errors.await
import app.account.models.GetUserQuery
import app.account.models.UpdateUserDetailsMutation
import app.banking.UpdateUserInput
import com.apollographql.apollo.api.Optional
import app.logging.AppLogger
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import user.User
import userdetails.UserDetailsRequest

/**
 * [RemoteService] over the authenticated GraphQL client.
 */
class RemoteServiceImpl(
    private val apolloClient: ApolloClient,
    private val logger: AppLogger,
) : RemoteService {
    override suspend fun getUser(): User {
        // NetworkOnly bypasses the normalized cache for the read, so the user comes from the
        // backend rather than a cached copy.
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

    override suspend fun updateUserDetails(request: UserDetailsRequest): User {
        // Every field except pronouns uses present, so a null value is sent as an explicit null.
        // presentIfNotNull turns a null pronouns into Absent, which leaves that field out of the
        // input.
        val input = UpdateUserInput(
            givenName = Optional.present(request.firstName),
            familyName = Optional.present(request.lastName),
            pronouns = Optional.presentIfNotNull(request.pronouns),
            email = Optional.present(request.email),
            mobile = Optional.present(request.mobile),
            userId = Optional.present(request.userId),
        )
        // A null updateUser and a null viewer inside it both end in the exception below.
        val viewer = apolloClient.mutation(UpdateUserDetailsMutation(input))
            .await()
            .updateUser
            ?.viewer
        if (viewer == null) {
            logger.logInfo("The updated user was not returned by the backend.")
            throw IllegalStateException("No updated user")
        }
        // preferredName is set to null instead of being read from the response. A caller that
        // replaces a stored User with this one therefore loses any preferred name it held.
        return User(
            userId = viewer.id,
            preferredName = null,
            givenName = viewer.givenName,
            familyName = viewer.familyName,
            email = viewer.email,
            mobile = viewer.mobile,
            pronouns = viewer.pronouns,
        )
    }
}
