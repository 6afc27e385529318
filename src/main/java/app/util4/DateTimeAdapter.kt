@file:OptIn(kotlin.time.ExperimentalTime::class)

package app.util4

import com.apollographql.apollo.api.Adapter
import kotlin.time.Instant

/**
 * The DateTime scalar: an ISO-8601 instant string.
 */
object DateTimeAdapter : Adapter<Instant> by app.graphql.adapter.DateTimeAdapter
