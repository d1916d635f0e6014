// Stand-in: the fetch()'s onSuccessTask continuation under its shortened name b (a = the instance); the result becomes Void.
package i.d.d.q;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import i.d.d.q.n.f;

public final class b implements SuccessContinuation<f, Void> {
    public static final b a = new b();

    @Override
    public Task<Void> then(f fetched) {
        return Tasks.forResult(null);
    }
}
