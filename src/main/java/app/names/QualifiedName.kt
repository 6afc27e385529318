package app.names

/** A fully qualified class name, such as `kotlin.internal.NoInfer`. */
@JvmInline
value class QualifiedName(val name: String) {
    override fun toString(): String = name
}
