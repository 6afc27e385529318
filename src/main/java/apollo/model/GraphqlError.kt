package apollo.model

/** A GraphQL error of a response: its message and the server's extensions. */
typealias GraphqlError = com.apollographql.apollo.api.Error
