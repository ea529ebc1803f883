/*
 * Drives the tree-table export dialog the way a user would, with one table over a plant holding
 * one equipment. It ticks the HTML button and presses the export button, then waits for the file
 * chooser and approves the file "tabla" in a temporary folder. The test then waits for
 * "tabla.html" to exist and contain "<html". Swing work runs on the event thread, while the test
 * thread polls windows and the file system. Every window is disposed at the end, whether the test
 * passes or fails.
 */
package cl.cgs.rmes.ide.treeTableRefactor.export;

import static org.junit.jupiter.api.Assertions.assertTrue;

import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.LinearMachine;
import cl.cgs.rmes.exported.ExporterReportData;
import cl.cgs.rmes.ide.treeTableRefactor.model.TTSsModel;
import cl.cgs.rmes.properties.Configuration;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TTExporterDialogTest {

    @TempDir
    File tmp;

    /** HTML ticked under Formato, then Exportar and the chooser's Save: the table is written as HTML. */
    @Test
    void htmlFormatExportsHtml() throws Exception {
        Configuration.setInstance(new Configuration());
        LinearMachine plant = new LinearMachine("Planta", "P", true);
        plant.addSubsystem(new Equipment("E1", "E1"));
        TTExportContainer container = new TTExportContainer();
        container.setName("Tabla");
        container.setModel(new TTSsModel(plant));
        TTExporterDialog[] dialog = new TTExporterDialog[1];
        // The dialog is built on the event thread and stored in an array, because a lambda cannot
        // assign a local variable.
        EventQueue.invokeAndWait(() -> dialog[0] = new TTExporterDialog(null, new ExporterReportData(), new TTExportContainer[] { container }));
        try {
            EventQueue.invokeAndWait(find(dialog[0], AbstractButton.class, "HTML")::doClick);
            // invokeLater is used because the export opens a modal chooser; invokeAndWait would
            // block the test thread until the chooser closed.
            EventQueue.invokeLater(find(dialog[0], AbstractButton.class, "dialog.export.export")::doClick);
            JFileChooser chooser = null;
            // Polls for up to 100 × 100 ms = 10 s until a showing window contains a JFileChooser.
            for (int i = 0; i < 100 && chooser == null; i++) {
                Thread.sleep(100);
                for (Window w : Window.getWindows()) {
                    // Once a chooser is found, it is kept and later windows are not searched.
                    chooser = chooser == null && w.isShowing() ? find(w, JFileChooser.class, null) : chooser;
                }
            }
            // The lambda needs an effectively final variable, so the found chooser is copied here.
            JFileChooser fc = chooser;
            EventQueue.invokeAndWait(() -> {
                // The name has no extension; the assertion expects "tabla.html", so the export
                // must add ".html".
                fc.setSelectedFile(new File(tmp, "tabla"));
                fc.approveSelection();
            });
            // "Archivo exportado exitosamente" is up once the file is written
            EventQueue.invokeAndWait(() -> { });
            File html = new File(tmp, "tabla.html");
            // Waits up to 50 × 100 ms = 5 s more for the file, since the write may end after the
            // queue has been flushed.
            for (int i = 0; i < 50 && !html.isFile(); i++) {
                Thread.sleep(100);
            }
            // On failure, the message lists the folder's files, which shows whether a file was
            // written under another name.
            assertTrue(html.isFile() && new String(Files.readAllBytes(html.toPath()), "UTF-8").contains("<html"),
                    String.join(",", tmp.list()));
        } finally {
            // Disposing every window also closes any modal message left open, so later tests do
            // not inherit it.
            EventQueue.invokeAndWait(() -> {
                for (Window w : Window.getWindows()) {
                    w.dispose();
                }
            });
        }
    }

    /** The first component of that type whose text or name is the given one (any, for null). */
    private static <T extends Component> T find(Container c, Class<T> type, String label) {
        for (Component child : c.getComponents()) {
            if (type.isInstance(child) && (label == null || label.equals(child.getName())
                    || child instanceof AbstractButton && label.equals(((AbstractButton) child).getText()))) {
                return type.cast(child);
            }
            T found = child instanceof Container ? find((Container) child, type, label) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
