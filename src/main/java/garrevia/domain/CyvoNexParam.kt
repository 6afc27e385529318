/*
 * One key and value pair; unlike CyvoNexParams, it has no serializer.
 */
package garrevia.domain

data class CyvoNexParam(
    val key: String,
    val value: String,
)
