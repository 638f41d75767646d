package ui.overlay;

import com.elrotra.gpsmapcamera.geotagging.gpscamera.model.MyGallary;

import java.util.Comparator;

/**
 * Orders gallery entries for the grid. Kind 4 (the only one the gallery asks for) puts the newest
 * file first, by last-modified time.
 */
public final class FileComparator implements Comparator<MyGallary> {
    public final int kind;

    public FileComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(MyGallary first, MyGallary second) {
        return Long.compare(second.getModified(), first.getModified());
    }
}
