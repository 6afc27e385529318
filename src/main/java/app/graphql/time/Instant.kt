package app.graphql.time

/** The moment a DateTime scalar stands for; the generated models use the standard library's Instant. */
typealias Instant = kotlin.time.Instant
