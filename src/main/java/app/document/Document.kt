/*
 * Bundles a DocumentType with its Uri as an immutable value compared by content.
 */
package app.document

import app.net.Uri

data class Document(
    val type: DocumentType,
    val url: Uri
)
