/*
 * One page of bills, with two nullable cursor strings and a flag telling whether another page
 * follows.
 */
package energy.octopus.network.model

data class BillContainer(val bills: List<Bill>, val currentCursor: String?, val loadedCursor: String?, val hasNextPage: Boolean)
