package app.adapters

/** The GraphQL time scalar's adapter (ISO-8601 time of day). */
typealias LocalTimeAdapter = app.time.LocalTimeAdapter
