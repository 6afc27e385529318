package files

/**
 * The kinds of file the app hands to other apps, with the MIME type that tells the receiving app
 * what it opens.
 */
enum class FileType(val mimeType: String) {
    PDF("application/pdf"),
}
