/*
 * Filters file names for Crashlytics report persistence; the type field picks which of two
 * CrashlyticsReportPersistence checks decides whether a file is accepted.
 */
package app.crashlytics.file;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.io.FilenameFilter;

public final class CrashlyticsFileFilter implements FilenameFilter {
    public final int type;

    public CrashlyticsFileFilter(int type) {
        this.type = type;
    }

    @Override
    public final boolean accept(File dir, String name) {
        // Type 0 uses b; every other value reaches d.
        switch (type) {
            case 0:
                return CrashlyticsReportPersistence.b(dir, name);
        }
        return CrashlyticsReportPersistence.d(dir, name);
    }
}
