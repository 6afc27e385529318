/*
 * Pairs a DocumentType with a url value of type h_2.
 */
package energy.octopus.network.model

import ys.h_2

data class Document(
    val type: DocumentType,
    val url: h_2
)
