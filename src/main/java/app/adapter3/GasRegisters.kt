/*
 * Data types for a gas register fragment: register definitions with optional expected reading
 * ranges, active dates, and the last reading. The last reading is a list of edges whose optional
 * nodes hold a read time and register values. The file opts in to the experimental time API
 * because readAt uses kotlin.time.Instant.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package app.adapter3

import com.apollographql.apollo.api.Fragment

data class GasRegisters(
  val registers: List<Register>?,
  val activeFrom: kotlinx.datetime.LocalDate,
  val activeTo: kotlinx.datetime.LocalDate?,
  val lastReading: LastReading?,
  val id: String,
  val __typename: String,
) : Fragment.Data {
  data class Register(
    val id: String,
    val identifier: String?,
    val name: String?,
    val expectedReadingRanges: List<List<Int?>?>?,
  )

  data class LastReading(
    val edges: List<Edge?>,
  )

  data class Edge(
    val node: Node?,
  )

  data class Node(
    val readAt: kotlin.time.Instant?,
    val registers: List<Register1>?,
  )

  data class Register1(
    val identifier: String?,
    val name: String?,
    val value: String?,
  )
}
