package app.graphql

/** The Date scalar adapter ([LocalDate][kotlinx.datetime.LocalDate] values). */
typealias DateAdapter = app.graphql.api.DateAdapter
