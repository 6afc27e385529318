/*
 * Holds the qualified names of two internal Kotlin inference annotations as a set.
 */
package app.render

import app.names.QualifiedName

object InferenceAnnotations {
    val annotations: Set<QualifiedName> = setOf(
        QualifiedName("kotlin.internal.NoInfer"),
        QualifiedName("kotlin.internal.Exact"),
    )
}
