/*
 * Action that reads the tuples of CSV files the user picks into the repository selected in the
 * dialog. A selection is needed first. Reading, conflict handling and the result message are then
 * left to runUpdate, with a CSV update processor bound to that existing repository rather than to
 * a new name.
 */
package cl.cgs.rmes.imported.tupleManagment.repository.gui.actions;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.dialog.RepositoryManagerDialog;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.imported.tupleManagment.repository.Repository;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.util.RepositoryUpdateCsvProcessor;
import cl.cgs.rmes.resources.Utilities;

import java.io.File;
import java.util.List;

import javax.swing.KeyStroke;

/**
 * Adds the tuples of one or more CSV files to the selected repository.
 */
public class RepositoryAddCsvAction extends ARepositoryAction {

    public RepositoryAddCsvAction(RepositoryManagerDialog parent, Chain chain) {
        super(parent, chain);
    }

    @Override
    public String getName() {
        return Keys.get("Agregar_CSV");
    }

    @Override
    public String getToolTipMsg() {
        return Keys.get("Agregar_archivos_CSV_al_repositorio");
    }

    @Override
    public KeyStroke getKeyStroke() {
        return null;
    }

    @Override
    public void action() {
        Repository repo = dialog.getSelectedAbstractEventDataBase();
        // Without a selection the user is told to pick a repository, and no file chooser opens.
        if (repo == null) {
            Utilities.showInfo(dialog, Keys.Seleccione_un_repositorio);
            return;
        }
        List<File> files = chooseFiles("CSV", "csv");
        // A cancelled chooser returns null; both that and an empty pick end the action without a
        // message.
        if (files != null && !files.isEmpty()) {
            runUpdate(new RepositoryUpdateCsvProcessor(files, chain, repo));
        }
    }
}
