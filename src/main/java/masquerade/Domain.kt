package masquerade

internal fun extractDomain(url: String) = url.parseDomain()

private fun String.parseDomain(): String {
    val (domain) = Regex("^https://\\w+\\.([.\\w-]+)/?").find(input = this)!!.destructured
    return domain
}
