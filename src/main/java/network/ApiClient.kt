package network

/**
 * The GraphQL client that the services are built on.
 */
typealias ApiClient = com.apollographql.apollo.ApolloClient
