/*
 * Shutdown hook that updates the time marks as the JVM exits; a mark-file failure is only logged,
 * so shutdown continues.
 */
package cl.cgs.rmes.main.core;

import cl.cge.nofuture.MarkFileException;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;

public class UpdateMarksOnShutdownRunnable implements Runnable {

    private static final transient PluginLogger LOG = PluginServices.getLogger(UpdateMarksOnShutdownRunnable.class.getName());

    @Override
    public void run() {
        try {
            TimeMarkerUtilities.updateMarks();
        } catch (MarkFileException ex) {
            LOG.error("No se pudieron crear las marcas al salir del sistema");
        }

    }
}
