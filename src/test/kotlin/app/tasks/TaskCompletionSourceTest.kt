/*
 * Tests TaskImpl and TaskCompletionSource: a task completes only once, listeners are dispatched on
 * their executors, continuations and TaskGroupListener derive new tasks, and a TaskHolder cancels
 * a linked source. Listeners on MAIN_THREAD_EXECUTOR run only once the main looper is idled.
 * DIRECT_EXECUTOR runs them inside the call that completes the task or adds the listener. The
 * shared seen list records each callback, so tests can assert which ones fired.
 */
package app.tasks

import android.os.Looper
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import java.util.concurrent.ExecutionException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TaskCompletionSourceTest {
    private val seen = mutableListOf<String>()

    /**
     * Registers success and failure listeners on the given executor and a cancel listener on the
     * direct one; the success entry records whether it ran on the main looper.
     */
    private fun <T> listen(task: TaskImpl<T>, executor: java.util.concurrent.Executor = TaskExecutors.MAIN_THREAD_EXECUTOR) {
        task.addOnSuccessListener(executor, OnSuccessListener<T> { seen += "success $it on ${Looper.myLooper() == Looper.getMainLooper()}" })
        task.addOnFailureListener(executor, OnFailureListener { seen += "failure ${it.message}" })
        task.addOnCanceledListener(TaskExecutors.DIRECT_EXECUTOR, OnCanceledListener { seen += "canceled" })
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun successReachesOnlyTheSuccessListenerOnTheMainLooper() {
        val tcs = TaskCompletionSource<String>()
        listen(tcs.task)
        tcs.setResult("x")
        // Nothing has run yet: the main-thread executor posts the listener, so it fires only when
        // the looper is idled.
        assertEquals(emptyList<String>(), seen)
        idle()
        assertEquals(listOf("success x on true"), seen)
        assertEquals("x", tcs.task.getResult())
    }

    @Test
    fun failureAndCancelReachOnlyTheirListeners() {
        val failed = TaskCompletionSource<String>()
        listen(failed.task)
        failed.setException(IllegalStateException("e1"))
        idle()
        assertEquals(listOf("failure e1"), seen)
        assertFalse(failed.task.isSuccessful)

        seen.clear()
        val canceled = TaskImpl<String>()
        listen(canceled)
        assertTrue(canceled.cancel())
        idle()
        assertEquals(listOf("canceled"), seen)
        // A second cancel returns false because the task is already complete.
        assertFalse(canceled.cancel())
    }

    @Test
    fun firstCompletionWins() {
        val tcs = TaskCompletionSource<String>()
        val e1 = Exception("e1")
        tcs.setException(e1)
        tcs.setException(Exception("e2"))
        // trySetResult on a completed task does not throw, and the first exception is kept.
        tcs.trySetResult("late")
        // Listeners added after completion on the direct executor fire at once with the stored
        // outcome.
        listen(tcs.task, TaskExecutors.DIRECT_EXECUTOR)
        assertEquals(listOf("failure e1"), seen)
        assertSame(e1, tcs.task.exception)
        val thrown = assertThrows(AlreadyCompleteException::class.java) { tcs.setResult("again") }
        // setResult on a completed source throws AlreadyCompleteException, carrying the exception
        // that completed it.
        assertSame(e1, thrown.cause)
        assertThrows(IllegalStateException::class.java) { TaskImpl<String>().getResult() }
    }

    @Test
    fun holderSuccessCancelsLinkedSource() {
        val holder = TaskHolder()
        val tcs = TaskCompletionSource<String>(holder)
        holder.source.setResult(null)
        // The holder's success cancels the linked task through the main looper, so the task is not
        // canceled until the looper is idled. Later completions are then ignored.
        assertFalse(tcs.task.isCanceled)
        idle()
        assertTrue(tcs.task.isCanceled)
        tcs.setException(Exception("ignored"))
        assertNull(tcs.task.exception)
    }

    @Test
    fun continuationsMapResultsAndPassFailuresAndCancels() {
        val source = TaskImpl<Int>()
        val mapped = source.continueWith(TaskExecutors.DIRECT_EXECUTOR) { it.result + 1 }
        source.setResult(41)
        assertEquals(42, mapped.result)

        val failing = TaskImpl<Int>()
        val boom = Exception("boom")
        val passed = failing.continueWith(TaskExecutors.DIRECT_EXECUTOR) { it.result + 1 }
        failing.setException(boom)
        assertSame(boom, passed.exception)

        val canceled = TaskImpl<Int>()
        val afterCancel = canceled.continueWith(TaskExecutors.DIRECT_EXECUTOR) { it.result }
        canceled.cancel()
        assertTrue(afterCancel.isCanceled)

        val inner = TaskImpl<String>()
        val chained = TaskImpl<Int>()
        val mirrored = chained.continueWithTask(TaskExecutors.DIRECT_EXECUTOR) { inner }
        // A continuation that returns null fails the derived task with "Continuation returned
        // null".
        val nulled = chained.continueWithTask<String>(TaskExecutors.DIRECT_EXECUTOR) { null }
        chained.setResult(1)
        // continueWithTask mirrors the task it returns, so the result stays pending until inner
        // completes.
        assertFalse(mirrored.isComplete)
        inner.setResult("done")
        assertEquals("done", mirrored.result)
        assertEquals("Continuation returned null", nulled.exception!!.message)

        val innerCanceled = TaskImpl<String>()
        val outer = TaskImpl<Int>()
        val mirroredCancel = outer.continueWithTask(TaskExecutors.DIRECT_EXECUTOR) { innerCanceled }
        outer.setResult(1)
        innerCanceled.cancel()
        assertTrue(mirroredCancel.isCanceled)
    }

    @Test
    fun completeListenerFiresForEveryOutcomeEvenWhenAddedLate() {
        val done = TaskImpl<String>()
        done.setException(Exception("e"))
        done.addOnCompleteListener(TaskExecutors.DIRECT_EXECUTOR) { seen += "complete ${it.isSuccessful}" }
        assertEquals(listOf("complete false"), seen)
    }

    /**
     * Builds one task per outcome lambda and returns the group's task. Each task reports success,
     * failure and cancel to one TaskGroupListener sized by the count, and each lambda either
     * completes its task or leaves it pending.
     */
    private fun group(vararg outcomes: (TaskImpl<String>) -> Unit): TaskImpl<Void> {
        val result = TaskImpl<Void>()
        val listener = TaskGroupListener(outcomes.size, result)
        for (outcome in outcomes) {
            val task = TaskImpl<String>()
            task.addOnSuccessListener(TaskExecutors.DIRECT_EXECUTOR, listener)
            task.addOnFailureListener(TaskExecutors.DIRECT_EXECUTOR, listener)
            task.addOnCanceledListener(TaskExecutors.DIRECT_EXECUTOR, listener)
            outcome(task)
        }
        return result
    }

    @Test
    fun groupCompletesOnceAllReportFailureOverCancelOverSuccess() {
        val cause = Exception("bad")
        // Example: success, cancel and failure give one failure out of three, so the group fails
        // with an ExecutionException whose cause is that failure; a failure outranks a cancel.
        val failed = group({ it.setResult("a") }, { it.cancel() }, { it.setException(cause) })
        val error = failed.exception as ExecutionException
        assertEquals("1 out of 3 underlying tasks failed", error.message)
        assertSame(cause, error.cause)

        // With no failure, one cancel makes the group canceled; with all successes it succeeds
        // with a null result.
        assertTrue(group({ it.setResult("a") }, { it.cancel() }).isCanceled)

        val allGood = group({ it.setResult("a") }, { it.setResult("b") })
        assertTrue(allGood.isSuccessful)
        assertNull(allGood.getResult())

        // One task is left pending, so only one of two reports arrives and the group never
        // completes.
        assertFalse(group({ it.setResult("a") }, { }).isComplete)
    }
}
