/*
 * Wraps a Runnable together with the submission time and task-context flag kept by TaskContext.
 * run delegates to the block, and toString gives a debug description.
 */
package app.coroutines

import coroutine.classSimpleName
import coroutine.hexAddress

internal class DispatchedRunnable(
  @JvmField val block: Runnable,
  submissionTime: Long,
  taskContext: Boolean
) : TaskContext(submissionTime, taskContext) {

  override fun run() {
    block.run()
  }

  override fun toString(): String =
    "Task[" + classSimpleName(block) + '@' + hexAddress(block) + ", " + submissionTime + ", " +
      TaskMode.asString(taskContext) + ']'
}
