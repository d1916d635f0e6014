/*
 * Sorts File objects by last-modified time, newest first.
 */
package app.ads.views;

import com.elbefen.fullscreenvideostatus.Activity.MyProfileActivity;

import java.io.File;
import java.util.Comparator;

public class FileDateComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        // Comparing o2 to o1 reverses the order: times 100 and 200 give a positive result, so o1
        // sorts after o2.
        return Long.valueOf(((File) o2).lastModified()).compareTo(((File) o1).lastModified());
    }

    public FileDateComparator(MyProfileActivity.LoadVideosTask loader) {
    }
}
