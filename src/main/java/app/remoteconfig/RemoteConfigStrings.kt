/*
 * Looks up remote config strings by key, with a fallback value.
 */
package app.remoteconfig

public interface RemoteConfigStrings {
    public fun getString(key: String, default: String = ""): String
}
