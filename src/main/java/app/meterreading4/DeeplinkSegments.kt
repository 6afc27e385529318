package app.meterreading4

import links.Deeplink

// The segment right after "properties" in the deeplink path
internal fun getPropertyId(deeplink: Deeplink): String? {
  // Uses the first "properties" match; if it is the last segment, getOrNull gives null.
  val index = (deeplink.pathSegments?.indexOf("properties")?.plus(1)) ?: -1
  return deeplink.pathSegments?.getOrNull(index)
}

// The segment right after "meters" in the deeplink path
internal fun getMeterId(deeplink: Deeplink): String? {
  val index = (deeplink.pathSegments?.indexOf("meters")?.plus(1)) ?: -1
  return deeplink.pathSegments?.getOrNull(index)
}
