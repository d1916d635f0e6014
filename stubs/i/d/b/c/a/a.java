// Stand-in: Google Mobile Ads AdError under its shortened name a (code, message, domain; toString as the SDK prints it).
package i.d.b.c.a;

public class a {
    private final int code;
    private final String message;
    private final String domain;

    public a(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    @Override
    public String toString() {
        return "{\"Code\":" + code + ",\"Message\":\"" + message + "\",\"Domain\":\"" + domain + "\",\"Cause\":\"null\"}";
    }
}
