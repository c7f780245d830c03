/*
 * Keeps a bounded single-thread executor whose queue capacity comes from config.maxTokens.
 * availableTokens moves a token count once per elapsed window: up while the pending queue is full
 * and down toward zero otherwise. enqueue wraps a report in a highest-priority TransportEvent and
 * passes it with a ThrottledResultCallback to dispatcher.x. The callback's flag records whether
 * the limiter was under two seconds old.
 */
package app.upload;

import android.os.SystemClock;
import android.util.Log;

import app.listeners.UploadListener;
import app.reports.QueuedReport;
import app.settings.QueueSettings;
import app.transport.Priority;
import app.transport.TransportEvent;

import com.cloudinary.android.k_2;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class UploadRateLimiter {
    public final double maxTokens;
    public final double refillRate;
    public final long windowMillis;
    public final k_2 dispatcher;
    public final UploadListener listener;
    public final long createdAtMillis;
    public final int queueSize;
    public final ArrayBlockingQueue pending;
    public final ThreadPoolExecutor executor;

    public int tokens;
    public long lastRefillMillis;

    public UploadRateLimiter(k_2 dispatcher, QueueSettings config, UploadListener listener) {
        this.maxTokens = config.maxTokens;
        this.refillRate = config.refillRate;
        // windowSeconds must be positive, because availableTokens divides by windowMillis and a
        // zero divisor throws ArithmeticException.
        this.windowMillis = config.windowSeconds * 1000L;

        this.dispatcher = dispatcher;
        this.listener = listener;
        // elapsedRealtime is monotonic, so wall-clock changes do not affect the age check in
        // enqueue.
        this.createdAtMillis = SystemClock.elapsedRealtime();
        this.queueSize = (int) maxTokens;
        // maxTokens is truncated to an int capacity. A value below 1 makes ArrayBlockingQueue
        // throw IllegalArgumentException.
        this.pending = new ArrayBlockingQueue(queueSize);
        // With one core thread and one maximum thread, tasks run one at a time and at most
        // queueSize wait. Further submissions go to the default rejection handler, which throws
        // RejectedExecutionException.
        this.executor = new ThreadPoolExecutor(1, 1, 0,
                TimeUnit.MILLISECONDS, pending);
        this.tokens = 0;
        this.lastRefillMillis = 0;
    }

    public final int availableTokens() {
        // The first call only sets the timestamp, so it sees zero windows and returns the current
        // count.
        if (lastRefillMillis == 0) {
            lastRefillMillis = System.currentTimeMillis();
        }
        // Figure out how many rates of drain or charge since last update.
        int windows = (int) ((System.currentTimeMillis() - lastRefillMillis) / windowMillis);
        // For example, a windowMillis of 60000 and 150000 ms since the last change give 2 windows.
        // With 5 tokens, a full queue gives 7 (capped at 100) and any other queue gives 3 (floored
        // at 0).
        int newTokens = pending.size() == queueSize ? Math.min(100, tokens + windows) :
                Math.max(0, tokens - windows);
        // The timestamp moves only when the count changes. Time spent at 0 with a non-full queue,
        // or at 100 with a full one, keeps adding up toward the next change.
        if (tokens != newTokens) {
            tokens = newTokens;
            lastRefillMillis = System.currentTimeMillis();
        }
        return newTokens;
    }

    public final void enqueue(QueuedReport request, TaskCompletionSource taskSource) {
        Log.isLoggable("FirebaseCrashlytics", 3);
        // This is measured against the constructor's elapsedRealtime, so it is the limiter's age.
        // Under 2000 ms, the callback waits on its latch before completing.
        boolean canUpload = (SystemClock.elapsedRealtime() - createdAtMillis) < 2000;
        TransportEvent task = new TransportEvent(request.payload, Priority.HIGHEST);
        ThrottledResultCallback resultCallback = new ThrottledResultCallback(this, taskSource, canUpload, request);
        dispatcher.x(task, resultCallback);
    }
}
