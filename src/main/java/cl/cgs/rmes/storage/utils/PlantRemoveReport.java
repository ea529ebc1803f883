package cl.cgs.rmes.storage.utils;

import cl.cgs.rmes.resources.ModalSuite;
import cl.cgs.rmes.server.PlantExporterUtilities;
import cl.cgs.rmes.utilities.components.task.IndeterminateMesTask;

import java.awt.Component;

/**
 * Removes a plant (type 1, by node id) or a report (type 2, by report id) from the server and
 * tells the user whether it worked; the name ("la planta", "el reporte") goes into the message.
 */
public class PlantRemoveReport extends IndeterminateMesTask {

    /**
     * Any type other than PLANT, not only REPORT, takes the report branch.
     */
    public static final int PLANT = 1;
    public static final int REPORT = 2;

    private final PlantExporterUtilities util;
    private final Component parent;
    private final int id;
    private final int type;
    private final String name;

    public PlantRemoveReport(PlantExporterUtilities util, Component parent, int id, int type, String name) {
        this.util = util;
        this.parent = parent;
        this.id = id;
        this.type = type;
        this.name = name;
    }

    @Override
    public void run() {
        setProgressMessage("Eliminando " + name);
        // A false result and a true one both reach the user through the same info dialog.
        boolean ok = type == PLANT ? util.removePlant(id) : util.removeReport(id);
        if (ok) {
            ModalSuite.showInfo(parent, "Se ha eliminado " + name);
        } else {
            ModalSuite.showInfo(parent, "No se pudo eliminar " + name);
        }
    }
}
