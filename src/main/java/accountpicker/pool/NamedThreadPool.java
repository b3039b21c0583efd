/*
 * Builds a ThreadPoolExecutor whose worker threads get numbered names, using a thread factory
 * owned by each pool instance.
 */
package accountpicker.pool;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A thread pool whose threads are named after the pool: "name-1", "name-2", ...
 *
 */
public class NamedThreadPool extends ThreadPoolExecutor {
    public NamedThreadPool(int corePoolSize, int maxPoolSize, long keepAliveTime, TimeUnit unit,
            BlockingQueue<Runnable> workQueue, String name) {
        // The factory is created here, once per pool, so two pools given the same name each count
        // from 1 and can produce equal thread names.
        super(corePoolSize, maxPoolSize, keepAliveTime, unit, workQueue, new NamedThreadFactory(name));
    }

    private static class NamedThreadFactory implements ThreadFactory {
        private final AtomicInteger count = new AtomicInteger();
        private final String name;

        NamedThreadFactory(String name) {
            this.name = name;
        }

        @Override
        public Thread newThread(Runnable runnable) {
            // incrementAndGet runs before the name is built, so the first thread is name-1 and the
            // second name-2. The atomic counter keeps the numbers distinct when several threads
            // are created at once.
            return new Thread(runnable, name + "-" + count.incrementAndGet());
        }
    }
}
