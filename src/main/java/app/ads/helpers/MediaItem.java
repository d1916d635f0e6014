package app.ads.helpers;

import java.io.Serializable;

/**
 * A media file found on the device.
 */
public class MediaItem implements Serializable {

    /**
     * Fields default to empty strings, not null, until a loader fills them.
     */
    public String id = "";
    public String name = "";
    public String path = "";
}
