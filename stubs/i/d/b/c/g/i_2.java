// Stand-in: GMS Tasks Task under its shortened name i_2; wraps a real com.google.android.gms.tasks.Task and hands each call on to it.
package i.d.b.c.g;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public abstract class i_2<T> {
    /** The real task this one stands for. */
    public final Task<T> real;

    i_2(Task<T> real) {
        this.real = real;
    }

    /** isSuccessful() */
    public boolean j() {
        return real.isSuccessful();
    }

    /** continueWithTask(executor, continuation) */
    public <R> i_2<R> f(Executor executor, Continuation<T, Task<R>> continuation) {
        return new e0<>(real.continueWithTask(executor, continuation));
    }

    /** onSuccessTask(continuation) */
    public <R> i_2<R> k(SuccessContinuation<T, R> continuation) {
        return new e0<>(real.onSuccessTask(continuation));
    }

    /** addOnSuccessListener(executor, listener) */
    public i_2<T> c(Executor executor, OnSuccessListener<? super T> listener) {
        real.addOnSuccessListener(executor, listener);
        return this;
    }
}
