// Stand-in: androidx Observer under its shortened name q_2; a(T) is onChanged(T).
package h.o;

import androidx.lifecycle.Observer;

public interface q_2<T> extends Observer<T> {
    void a(T t);

    @Override
    default void onChanged(T t) {
        a(t);
    }
}
