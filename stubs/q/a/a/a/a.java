// Stand-in: commons-io FilenameUtils under its shortened name a; a(name) is removeExtension(name).
package q.a.a.a;

public class a {
    public static String a(String filename) {
        if (filename == null) return null;
        int dot = filename.lastIndexOf('.');
        int separator = Math.max(filename.lastIndexOf('/'), filename.lastIndexOf('\\'));
        return dot > separator ? filename.substring(0, dot) : filename;
    }
}
