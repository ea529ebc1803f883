package cl.cgs.rmes.imported.tupleManagment.repository.gui.actions;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.util.IRepositoryUpdateProcessor;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.task.RepositoryPreUpdateTask;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.util.RepositoryUtilities;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.dialog.RepositoryManagerDialog;

import java.awt.event.ActionEvent;
import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.AbstractAction;
import javax.swing.JFileChooser;
import javax.swing.JTable;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.KeyStroke;

/**
 * An action of the repository manager dialog on the chain's repositories; the name, tool tip and
 * key stroke each action gives are set on it when it is built. As a mouse listener it shows its
 * tool tip in the dialog while the pointer is over the component, and a double click on a table
 * runs it.
 */
public abstract class ARepositoryAction extends AbstractAction implements MouseListener {

    private static final long serialVersionUID = 1L;

    protected final RepositoryManagerDialog dialog;
    protected final Chain chain;

    public ARepositoryAction(RepositoryManagerDialog parent, Chain chain) {
        this.dialog = parent;
        this.chain = chain;
        // These abstract getters run from this constructor before subclass fields are set, so
        // their results must not depend on those fields.
        putValue(NAME, getName());
        putValue(SHORT_DESCRIPTION, getToolTipMsg());
        putValue(ACCELERATOR_KEY, getKeyStroke());
    }

    public abstract String getName();

    public abstract String getToolTipMsg();

    public abstract KeyStroke getKeyStroke();

    public abstract void action();

    @Override
    public void actionPerformed(ActionEvent e) {
        action();
    }

    /**
     * Asks for one or more files with the given extension; returns null when the user cancels.
     */
    protected List<File> chooseFiles(String description, String extension) {
        // Multiple selection is on, and only the given extension shows in the filter.
        JFileChooser chooser = new JFileChooser();
        chooser.setMultiSelectionEnabled(true);
        chooser.setFileFilter(new FileNameExtensionFilter(description, extension));
        if (chooser.showOpenDialog(dialog) != JFileChooser.APPROVE_OPTION) {
            // Cancelling or closing the chooser yields null, not an empty list.
            return null;
        }
        // The list from Arrays.asList has a fixed size, so copy it before adding or removing
        // files.
        return Arrays.asList(chooser.getSelectedFiles());
    }

    /**
     * Reads the files through the processor, lets the user settle conflicts and warnings, and
     * tells whether the repository was created or updated.
     */
    protected void runUpdate(IRepositoryUpdateProcessor processor) {
        RepositoryPreUpdateTask task = new RepositoryPreUpdateTask(processor);
        Utilities.runIndeterminateTask(dialog, task);
        // A null result means no repository was created or updated.
        if (RepositoryUtilities.handle(dialog, task, chain) != null) {
            Utilities.showInfo(dialog, Keys.Tuplas_importadas_correctamente_al_repositorio_RMES);
        } else {
            Utilities.showInfo(dialog, Keys.Creacion_de_repositorio_no_realizada);
        }
        // The dialog is refreshed in either case.
        dialog.update();
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        // Only a double click on a table, and only while the action is enabled, runs it. Single
        // clicks are left to the table.
        if (e.getClickCount() == 2 && e.getSource() instanceof JTable && isEnabled()) {
            action();
        }
    }

    @Override
    public void mousePressed(MouseEvent e) {
    }

    @Override
    public void mouseReleased(MouseEvent e) {
    }

    @Override
    public void mouseEntered(MouseEvent e) {
        dialog.setToolTipText(getToolTipMsg());
    }

    @Override
    public void mouseExited(MouseEvent e) {
        // The tip is cleared when the pointer leaves.
        dialog.setToolTipText("");
    }
}
