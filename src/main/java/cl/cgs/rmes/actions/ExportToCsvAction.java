/*
 * Writes a chain to a CSV file chosen by the user. The action either holds a fixed chain or, when
 * built from a module context, finds the active workspace's chain each time it runs. A run picks
 * the chain, opens a save dialog, adds a ".csv" ending when needed and asks before overwriting. It
 * then hands the file and chain to CsvPlantExporter and reports success or the IOException
 * message.
 */
package cl.cgs.rmes.actions;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.context.ModuleContext;
import cl.cgs.rmes.exported.exportFileChooser.CsvFileFilter;
import cl.cgs.rmes.ide.main.WorkspaceFormInterface;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.csv.CsvPlantExporter;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.IOException;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

public class ExportToCsvAction extends AbstractAction {

    private final Window window;
    private final ModuleContext context;
    private Chain chain;

    public ExportToCsvAction(Window window, ModuleContext context) {
        super();
        this.window = window;
        this.context = context;
        // The chain is looked up on each run in actionPerformed, so every run exports the chain
        // of the workspace that is active at that moment.
        this.chain = null; // Si se indica null, se interpreta que se desea el chain del workspace activo.
        putValue(AbstractAction.NAME, Keys.get("Exportar_a_CSV"));
        putValue(AbstractAction.SMALL_ICON, new ImageIcon(this.getClass().getResource("/icons/export.png")));
    }

    public ExportToCsvAction(Window window, Chain chain) {
        this.window = window;
        this.context = null;
        this.chain = chain;
        putValue(AbstractAction.NAME, Keys.get("Exportar_a_CSV"));
        putValue(AbstractAction.SMALL_ICON, new ImageIcon(this.getClass().getResource("/icons/export.png")));
    }

    public void actionPerformed(ActionEvent e) {

        // A local copy is used so the field stays null for context-built actions, and each run
        // looks up the chain again.
        Chain chain = this.chain;
        if (chain == null) {
            // This path runs only when no chain was given, which is the context constructor, the
            // one that sets context.
            WorkspaceFormInterface wsf = context.getActiveWorkspace().getForm();
            chain = (wsf != null) ? wsf.getWorkspace().getChain() : null;
            if (chain == null) {
                Utilities.showWarn(null, Keys.Sin_espacio_de_trabajo);
                return;
            }
        }

        JFileChooser chooser = new JFileChooser();
        CsvFileFilter fileFilter = new CsvFileFilter();
        chooser.setFileFilter(fileFilter);
        // The suggested file name comes from the root subsystem, for example a root named
        // "Planta1" gives "Planta1.csv".
        chooser.setSelectedFile(new File(chain.getRootSubsystem().getName() + ".csv"));

        int option = chooser.showSaveDialog(window);
        if (option != JFileChooser.APPROVE_OPTION) {
            return;
        }

        File file = chooser.getSelectedFile();

        String ext = Utilities.getExtension(file);
        File efile;
        // Any extension other than "csv" gets ".csv" added rather than replaced, for example
        // "datos.txt" becomes "datos.txt.csv". The overwrite check below uses this final name.
        if (!ext.equals("csv")) {
            efile = new File(file.getParentFile(), file.getName() + ".csv");
        }
        else {
            efile = file;
        }

        boolean go = true;
        // The user is asked only when the target already exists. Answering No or closing the
        // dialog ends the run without writing.
        if (efile.exists()) {
            go = (JOptionPane.showConfirmDialog(window,
                    "El archivo ya existe. Desea sobreescribirlo?",
                    "Exportar",
                    JOptionPane.YES_NO_OPTION,
                    JOptionPane.QUESTION_MESSAGE)) == JOptionPane.YES_OPTION;
        }

        if (!go) {
            return;
        }

        try {
            CsvPlantExporter exporter = new CsvPlantExporter();
            exporter.export(efile, chain);
            JOptionPane.showMessageDialog(window, "Archivo exportado correctamente", "Aviso", JOptionPane.INFORMATION_MESSAGE);
        }
        catch (IOException ex) {
            JOptionPane.showMessageDialog(window, ex.getMessage(), "Error", JOptionPane.WARNING_MESSAGE);
        }
    }
}
