/*
 * One page of Reading items, with hasNextPage and cursor for paging.
 */
package energy.octopus.network.model

data class Readings(
    val data: List<Reading>,
    val hasNextPage: Boolean,
    val cursor: String,
)
