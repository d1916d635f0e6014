// Stand-in: androidx PagerSnapHelper under its shortened name u; a(rv) is attachToRecyclerView(rv).
package h.r.d;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class u extends PagerSnapHelper {
    public void a(RecyclerView recyclerView) {
        attachToRecyclerView(recyclerView);
    }
}
