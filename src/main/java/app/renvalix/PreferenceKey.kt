/*
 * Anything that names a stored preference by its string key.
 */
package app.renvalix

interface PreferenceKey {
    val key: String
}
