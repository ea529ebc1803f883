/*
 * Offers only a new forecast filter, already selected, because the all-files option is turned off.
 */
package cl.cgs.rmes.exported.exportFileChooser;

import java.awt.Component;

/**
 * Save dialog for forecast files.
 */
public class MesSaveForecastFileChooser extends MesExporterSaveFileChooser {

    public MesSaveForecastFileChooser(Component parent) {
        super(parent, new ForecastFilter());
    }
}
