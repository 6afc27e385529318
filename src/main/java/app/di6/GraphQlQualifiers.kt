package app.di6

import javax.inject.Qualifier

/** The Kraken GraphQL client that sends the user's token and honours masquerading. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class AuthenticatedGraphQl

/** The Kraken GraphQL client without the user's token (sign-in and public operations). */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class UnAuthenticatedGraphQl

/** The content (StoryBlok) GraphQL client, which is never authenticated as the user. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class NonAuthenticatedStoryGraphQl
