package app.energy.control

/** The GraphQL API's zone enum, [ZoneType], as the heat pump services name it. */
typealias ApolloZoneType = ZoneType

/**
 * The API zone whose enum name is [name], e.g. "ZONE_1"; the app's and the API's zone enums keep
 * matching names. Throws IllegalArgumentException for a name the API enum lacks.
 */
fun ZoneType.Companion.fromName(name: String): ZoneType = ZoneType.valueOf(name)

/**
 * The API zone mode whose enum name is [name], e.g. "BOOST"; the app's and the API's mode enums
 * keep matching names. Throws IllegalArgumentException for a name the API enum lacks.
 */
fun ZoneMode.Companion.fromName(name: String): ZoneMode = ZoneMode.valueOf(name)

/** The GraphQL API's performance grouping enum, [PerformanceGrouping], as the heat pump services name it. */
typealias ApolloPerformanceGrouping = PerformanceGrouping
