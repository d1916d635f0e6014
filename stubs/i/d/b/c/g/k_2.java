// Stand-in: GMS Tasks TaskExecutors under its shortened name k_2; a = the real TaskExecutors.MAIN_THREAD.
package i.d.b.c.g;

import com.google.android.gms.tasks.TaskExecutors;

import java.util.concurrent.Executor;

public final class k_2 {
    public static final Executor a = TaskExecutors.MAIN_THREAD;

    private k_2() {
    }
}
