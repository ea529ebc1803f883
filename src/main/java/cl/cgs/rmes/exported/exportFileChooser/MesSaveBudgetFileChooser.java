/*
 * Opens in the last folder used and offers only a new budget filter, already selected.
 */
package cl.cgs.rmes.exported.exportFileChooser;

import java.awt.Component;

/**
 * Save dialog for budget files.
 */
public class MesSaveBudgetFileChooser extends MesExporterSaveFileChooser {

    public MesSaveBudgetFileChooser(Component parent) {
        super(parent, new BudgetFilter());
    }
}
