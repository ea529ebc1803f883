/*
 * Loads the time-mark files from the working directory for the current OS user, updates them and
 * returns the resulting counter.
 */
package cl.cgs.rmes.main.core;

import cl.cge.nofuture.MarkFileException;
import cl.cge.nofuture.TimeMarker;

public class TimeMarkerUtilities {

    static int updateMarks() throws MarkFileException {
        TimeMarker tmarker = new TimeMarker(".", System.getProperty("user.name"));
        tmarker.loadFiles();
        tmarker.updateMarks(true);
        return  tmarker.getCounter();
    }
}
