/*
 * Raw Comparator for sorting File arrays. Both arguments are cast to File, so an array holding any
 * other type throws ClassCastException.
 */
package app.ads.main;

import java.io.File;
import java.util.Comparator;

public class FileDateComparator implements Comparator {

    public FileDateComparator(WpVideoFragment.LoadVideosTask task) {
    }

    // orders files by last modification, newest first
    @Override
    public int compare(Object file1, Object file2) {
        File videoFile1 = (File) file1;
        File videoFile2 = (File) file2;

        // Swapping the operands reverses the order, so a file stamped 2000 ms sorts before one
        // stamped 1000 ms.
        return Long.valueOf(videoFile2.lastModified()).compareTo(videoFile1.lastModified());
    }
}
