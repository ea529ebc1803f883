/*
 * Action that builds a new repository from CSV files. The user picks the files first and then
 * names the repository, with the chain's default name offered. runUpdate then reads the files
 * through a CSV update processor given that name, lets the user settle conflicts and warnings, and
 * reports whether the repository was created.
 */
package cl.cgs.rmes.imported.tupleManagment.repository.gui.actions;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.dialog.RepositoryManagerDialog;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.util.RepositoryUpdateCsvProcessor;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.util.RepositoryUtilities;

import java.io.File;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.KeyStroke;

/**
 * Creates a new repository from one or more CSV files.
 */
public class RepositoryCreateFromCsvAction extends ARepositoryAction {

    public RepositoryCreateFromCsvAction(RepositoryManagerDialog parent, Chain chain) {
        super(parent, chain);
    }

    @Override
    public String getName() {
        return Keys.get("Crear_desde_CSV");
    }

    @Override
    public String getToolTipMsg() {
        return Keys.get("Crear_repositorio_desde_archivos_CSV");
    }

    @Override
    public KeyStroke getKeyStroke() {
        return null;
    }

    @Override
    public void action() {
        List<File> files = chooseFiles("CSV", "csv");
        // Files are chosen before the name, so a cancelled or empty pick ends the action without
        // prompting for a name.
        if (files == null || files.isEmpty()) {
            return;
        }
        String name = (String) JOptionPane.showInputDialog(dialog, Keys.Nombre_del_repositorio,
                Keys.Ingrese_nombre_del_repositorio, JOptionPane.PLAIN_MESSAGE, null, null,
                RepositoryUtilities.getDefaultRepName(chain));
        // A cancelled prompt or an empty name discards the chosen files, and nothing is read.
        if (name != null && !name.isEmpty()) {
            runUpdate(new RepositoryUpdateCsvProcessor(files, chain, name));
        }
    }
}
