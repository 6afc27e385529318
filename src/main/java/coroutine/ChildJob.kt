/*
 * Declares a job that is told when its parent job is cancelled.
 */
package coroutine

import lang.Serializable2

@Serializable2
public interface ChildJob : Job {
  public fun onParentCancelled(parentJob: ParentJob)
}
