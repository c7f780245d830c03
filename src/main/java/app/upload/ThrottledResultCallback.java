/*
 * Completes a TaskCompletionSource when the send of a queued report finishes. A failure completes
 * the task with the exception at once. A success completes it with the report, but when the
 * throttled flag is set it first starts a thread running an IndexedRunnable that holds the limiter
 * and a one-count latch. It then blocks the calling thread for up to two seconds waiting on that
 * latch.
 */
package app.upload;

import app.reports.QueuedReport;
import app.reports.ReportExecutors;
import app.tasks.IndexedRunnable;
import app.transport.CompletionCallback;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public final class ThrottledResultCallback implements CompletionCallback {
    /**
     * UploadRateLimiter.enqueue sets this to whether fewer than 2000 ms had passed since that
     * limiter was built.
     */
    public final boolean throttled;
    public final UploadRateLimiter limiter;
    public final TaskCompletionSource taskSource;
    public final QueuedReport result;

    public ThrottledResultCallback(UploadRateLimiter limiter, TaskCompletionSource taskSource, boolean throttled, QueuedReport result) {
        this.limiter = limiter;
        this.taskSource = taskSource;
        this.throttled = throttled;
        this.result = result;
    }

    @Override
    public final void onComplete(Exception exception) {
        TaskCompletionSource taskSource = this.taskSource;
        if (exception != null) {
            // trySetException does not throw if the task is already complete. No wait happens on
            // failure.
            taskSource.trySetException(exception);
            return;
        }
        // Shortly after startup, wait up to two seconds for the background task to finish.
        if (this.throttled) {
            boolean interrupted = false;
            // The latch is handed only to the runnable below, so no other code here can end the
            // wait early.
            final CountDownLatch countDownLatch = new CountDownLatch(1);
            final UploadRateLimiter httpManager = this.limiter;
            final Thread thread = new Thread(new IndexedRunnable(15, httpManager, countDownLatch));
            thread.start();
            try {
                TimeUnit timeUnit = TimeUnit.SECONDS;
                final ExecutorService executorService = ReportExecutors.COMMON;
                long remainingNanos = timeUnit.toNanos(2L);
                long deadline = System.nanoTime() + remainingNanos;
                while (true) {
                    try {
                        timeUnit = TimeUnit.NANOSECONDS;
                        // A timeout returns normally and leaves the loop just as a count-down
                        // does, and the result is completed either way.
                        countDownLatch.await(remainingNanos, timeUnit);
                        break;
                    } catch (InterruptedException e) {
                        interrupted = true;
                        // For example, with 2 s allowed and an interrupt after 0.5 s,
                        // remainingNanos becomes about 1.5e9, so the total wait stays within the
                        // deadline.
                        remainingNanos = deadline - System.nanoTime();
                    }
                }
            } finally {
                // Interrupts are absorbed during the wait and set again here, so code higher up
                // the stack still sees them.
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
        }
        // Reached after the wait, or straight away when the flag is false. trySetResult leaves an
        // already-completed task unchanged.
        taskSource.trySetResult(result);
    }

}
