// Missing internal of the RichAuth SDK (stand-in for its carrier sign-in client, package rich): runs carrier tasks.
package rich;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs carrier tasks one after another on a background thread. */
public final class TaskExecutor {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "rich-task");
        thread.setDaemon(true);
        return thread;
    });

    private TaskExecutor() {
    }

    public static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }
}
