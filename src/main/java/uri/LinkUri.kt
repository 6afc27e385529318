package uri

/** Parses the link targets that markdown text hands over when a link is tapped. */
object LinkUri {
    fun parse(value: String): Uri = Uri.parse(value)
}
