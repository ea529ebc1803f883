/*
 * Creates a new detentions panel for the subsystem on each call, passing the window through and
 * returning it as a ComunicablePanel.
 */
package cl.cgs.rmes.ide.common.importedDataPanel;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.ide.common.pattern.ComunicablePanel;

import java.awt.Window;

/**
 * Builds the detentions panel of a subsystem.
 */
public final class ImportedDataPanelFactory {

    private ImportedDataPanelFactory() {
    }

    public static ComunicablePanel create(Window window, Subsystem ss) {
        return new ImportedDataPanel(window, ss);
    }
}
