// Stand-in: okhttp3 ResponseBody under its shortened name m0 (used only as a response type argument).
package o;

import okhttp3.ResponseBody;

public abstract class m0 extends ResponseBody {
}
