package coroutine

/**
 * Inactive incomplete state that holds a [NodeList].
 */
private class ListIncomplete(override val list: NodeList) : Incomplete {
  /**
   * Always reports inactive while still holding its node list.
   */
  override val isActive get() = false
  override fun toString(): String = super.toString()
}
