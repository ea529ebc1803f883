package cl.cgs.rmes.exported.exportFileChooser;

import java.awt.Component;

/**
 * Save dialog for OPM rules files.
 */
public class MesSaveOPMFileChooser extends MesExporterSaveFileChooser {

    public MesSaveOPMFileChooser(Component parent) {
        // The OPM rules filter, extension "orf", is the only one offered.
        super(parent, new OpmFilter());
    }
}
