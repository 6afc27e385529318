package app.network

/**
 * The GraphQL client that the device services are built on.
 */
typealias ApiClient = com.apollographql.apollo.ApolloClient
