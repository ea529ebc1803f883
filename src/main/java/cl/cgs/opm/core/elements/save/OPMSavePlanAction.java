/*
 * Swing action that writes every tuple of a subsystem tree to a file, one separator-delimited line
 * per tuple, and then shows a success or error dialog. actionPerformed calls exportPlanToFile,
 * which opens a buffered writer on the file and hands it to printOpmSubsystem. printOpmSubsystem
 * walks the tree in pre-order with OPMPrintTupleVisitor. Any write failure comes back as an
 * UncheckedIOException, which actionPerformed turns into an error dialog.
 */
package cl.cgs.opm.core.elements.save;

import cl.cgs.opm.core.elements.save.visitor.OPMPrintTupleVisitor;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UncheckedIOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.AbstractAction;

public class OPMSavePlanAction extends AbstractAction {

    private final Component main;

    protected String fieldSeparator = Configuration.getInstance().getFieldSeparator();

    private final Subsystem ss;

    private String filename;

    public OPMSavePlanAction(Subsystem subsystem, Component main, String filename) {
        this.main = main;
        this.ss = subsystem;
        this.filename = filename;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        try {
            exportPlanToFile(filename, ss);
        } catch (UncheckedIOException ex) {
            // The cause is the IOException wrapped in exportPlanToFile, so the dialog shows the
            // underlying I/O message.
            Utilities.showError(main, ex.getCause().getMessage());
            // Returning here keeps the success dialog from appearing after an error.
            return;
        }
        Utilities.showInfo(main, Keys.Archivo_exportado_correctamente);
    }

    public String getFileName() {
        return filename;
    }

    /**
     * Overwrites the file if it exists. An IOException is logged and rethrown as an
     * UncheckedIOException.
     */
    private void exportPlanToFile(String filename, Subsystem opmSystem) {

        FileWriter fw;
        try {
            fw = new FileWriter(filename);
            BufferedWriter bw = new BufferedWriter(fw);
            PrintWriter out = new PrintWriter(bw);

            printOpmSubsystem(out, opmSystem);
            // Closing flushes the BufferedWriter into the file before the error flag is checked.
            out.close();
            // PrintWriter swallows IOExceptions, so checkError after close is the only way a
            // failed write is detected here.
            if (out.checkError()) {
                throw new IOException("Error writing " + filename);
            }

        } catch (IOException ex) {
            Logger.getLogger(OPMSavePlanAction.class.getName()).log(Level.SEVERE, null, ex);
            throw new UncheckedIOException(ex);
        }
    }

    private void printOpmSubsystem(PrintWriter out, Subsystem opmss) {
        OPMPrintTupleVisitor visitor = new OPMPrintTupleVisitor(out);
        opmss.preOrden(visitor);
    }
}
