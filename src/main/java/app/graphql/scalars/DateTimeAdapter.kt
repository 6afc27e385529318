package app.graphql.scalars

/** The GraphQL DateTime scalar's adapter (ISO-8601 instant). */
typealias DateTimeAdapter = app.graphql.time.DateTimeAdapter
