/*
 * Shows the catalogues of a chain's SimocaManagerNew in a three-column table and lets the user
 * replace them from a JSON file or write them to one. The table model keeps no copy: each call
 * asks the chain for its manager and the manager for its list, so after an import only
 * fireTableDataChanged is needed. Dialogs are owned by the given window or, when none was given,
 * by the window holding the panel. Closing disposes either the internal frame or that window.
 */
package cl.cgs.rmes.common.simocarf.gui;

import cl.cgs.engine.exceptions.RmesException;
import cl.cgs.engine.org.json.JSONObject;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.simocarf.manager.SimocaManagerNew;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.CatalogRf;
import cl.cgs.rmes.main.ExtensionFilter;
import cl.cgs.rmes.resources.Utilities;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Window;
import java.io.File;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;

/**
 * The failure catalogues of a chain with the subsystems each one is assigned to; they can be
 * replaced from, or saved to, a JSON file.
 */
public class SimocaCatalogsMainPanel extends JPanel {

    private static final long serialVersionUID = 1L;
    /**
     * Serves both as the chooser's extension filter and as the extension handed to
     * getExportableFile.
     */
    private static final String JSON = "json";

    /**
     * May be null; getOwner then falls back to the window the panel sits in.
     */
    private final Window window;
    private final Chain chain;
    private final CatalogsTableModel model = new CatalogsTableModel();
    private final JButton buttonImportJSON = new JButton(Utilities.getString("Importar") + " JSON");
    private final JButton buttonExportJSON = new JButton(Utilities.getString("Exportar") + " JSON");
    private final JButton buttonClose = new JButton(Utilities.getString("Cerrar"));
    private boolean suite = false;

    public SimocaCatalogsMainPanel(Window window, Chain chain) {
        super(new BorderLayout());
        this.window = window;
        this.chain = chain;
        JTable table = new JTable(model);
        add(new JScrollPane(table), BorderLayout.CENTER);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(buttonImportJSON);
        buttons.add(buttonExportJSON);
        buttons.add(buttonClose);
        add(buttons, BorderLayout.SOUTH);
        buttonImportJSON.addActionListener(e -> importJSON());
        buttonExportJSON.addActionListener(e -> exportJSON());
        buttonClose.addActionListener(e -> close());
    }

    private SimocaManagerNew getManager() {
        // Asked of the chain on every call, so the panel follows whichever manager the chain
        // currently holds.
        return chain.getSimocaManager();
    }

    private Window getOwner() {
        // Null if no window was given and the panel is not yet inside one.
        return (window != null) ? window : SwingUtilities.getWindowAncestor(this);
    }

    /**
     * Replaces the chain's catalogues with those of a JSON file the user picks.
     */
    private void importJSON() {
        JFileChooser fc = new JFileChooser();
        fc.setFileFilter(new ExtensionFilter(JSON, "JSON"));
        // Cancelling the chooser changes nothing.
        if (fc.showOpenDialog(getOwner()) != JFileChooser.APPROVE_OPTION) {
            return;
        }
        try {
            JSONObject root = Utilities.readJson(fc.getSelectedFile());
            // The import runs first; the workspace is marked modified and the table refreshed only
            // if it returns without throwing.
            getManager().importJSONObject(root);
            chain.getWorkspace().raiseModifiedFlag();
            model.fireTableDataChanged();
        } catch (RmesException ex) {
            Utilities.showException(getOwner(), ex);
        } catch (RuntimeException ex) {
            Utilities.showException(getOwner(), ex);
        }
    }

    private void exportJSON() {
        JFileChooser fc = new JFileChooser();
        fc.setFileFilter(new ExtensionFilter(JSON, "JSON"));
        if (fc.showSaveDialog(getOwner()) != JFileChooser.APPROVE_OPTION) {
            return;
        }
        // The replace prompt and the write both use the file getExportableFile returns, not the
        // raw selection.
        File file = Utilities.getExportableFile(fc.getSelectedFile(), JSON);
        // Declining the replace prompt ends the export without writing.
        if (!Utilities.showReplaceFile(getOwner(), file)) {
            return;
        }
        try {
            Utilities.writeJson(file, getManager().getJSONObject());
            Utilities.showInfo(getOwner(), Utilities.getString("Archivo_exportado_correctamente"));
        } catch (RmesException ex) {
            Utilities.showException(getOwner(), ex);
        }
    }

    private void close() {
        // In a desktop only the internal frame closes; inside a dialog the dialog itself does.
        JInternalFrame frame = (JInternalFrame) SwingUtilities.getAncestorOfClass(JInternalFrame.class, this);
        // Inside a dialog the enclosing frame has no desktop pane, so control falls through to
        // disposing the owner window.
        if (frame != null && frame.getDesktopPane() != null) {
            frame.dispose();
            return;
        }
        Window owner = getOwner();
        if (owner != null) {
            owner.dispose();
        }
    }

    public JButton getButtonClose() {
        return buttonClose;
    }

    public JButton getButtonImportJSON() {
        return buttonImportJSON;
    }

    /**
     * In the suite the catalogues are only looked at: importing and exporting are hidden.
     */
    public void hideButtonsForSuite() {
        // The close button stays visible.
        buttonImportJSON.setVisible(false);
        buttonExportJSON.setVisible(false);
    }

    public void setSuite() {
        this.suite = true;
        // In the suite the panel is made non-opaque, so the background behind it shows through.
        setOpaque(!suite);
    }

    private class CatalogsTableModel extends AbstractTableModel {

        private static final long serialVersionUID = 1L;

        private List<CatalogRf> catalogs() {
            return getManager().getListCatalogRf();
        }

        @Override
        public int getRowCount() {
            // With no manager the table is empty, so getValueAt is never asked for a row.
            return (getManager() != null) ? catalogs().size() : 0;
        }

        @Override
        public int getColumnCount() {
            return 3;
        }

        @Override
        public String getColumnName(int column) {
            switch (column) {
                case 0:
                    return Utilities.getString("Codigo");
                case 1:
                    return Utilities.getString("Nombre");
                default:
                    return Utilities.getString("Subsistemas");
            }
        }

        @Override
        public Object getValueAt(int row, int column) {
            CatalogRf catalog = catalogs().get(row);
            switch (column) {
                case 0:
                    return catalog.getCode();
                case 1:
                    return catalog.getName();
                default:
                    // The subsystem names are joined with a comma and a space: A and B give "A,
                    // B", and no subsystems give an empty cell.
                    return String.join(", ", getManager().getSubsystemsFromCatalog(catalog));
            }
        }
    }
}
