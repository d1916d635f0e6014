// Stand-in: androidx MutableLiveData under its shortened name p_2; d = observe, i = setValue.
package h.o;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

public class p_2<T> extends MutableLiveData<T> {
    public void d(LifecycleOwner owner, q_2<? super T> observer) {
        observe(owner, observer);
    }

    public void i(T value) {
        setValue(value);
    }
}
