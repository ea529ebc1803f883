/*
 * Checks that a failed import in the real production dialog leaves the context's production
 * unchanged after the dialog is closed. A global configuration with a metric source is installed
 * first. A context holding 50 on one day is then given to the dialog, and a file containing
 * "abc;xyz" is put in its text field. The import and close handlers are private, so they are
 * called through reflection. A timer disposes the warning the import shows, which would otherwise
 * wait for a user.
 */
package cl.cgs.relpro.ui.production;

import static org.junit.jupiter.api.Assertions.assertEquals;

import cl.cgs.relpro.model.RelProContext;
import cl.cgs.relpro.plugin.RelProData;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.LinearMachine;
import cl.cgs.rmes.historicCore.metricRf.MetricSourceLoader;
import cl.cgs.rmes.properties.Configuration;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Date;
import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The RelPro real production dialog, holding 50 t on one day. */
class RelProProductionDialogTest {

    @TempDir
    File tmp;

    @Test
    void aFileInTheWrongFormatKeepsTheProductionOnClose() throws Exception {
        Configuration configuration = new Configuration();
        configuration.setMetricSource(new MetricSourceLoader().load(getClass().getResourceAsStream("/metric/metric.txt")));
        // The configuration is a global instance, so it must be in place before the context and
        // dialog are built.
        Configuration.setInstance(configuration);
        RelProContext context = new RelProContext(new Chain(new LinearMachine("Planta", "P", true)));
        Map<Date, Double> production = Collections.singletonMap(new Date(0), 50.0);
        context.setRealProduction(production);
        RelProProductionDialog dialog = new RelProProductionDialog(null, context, new RelProData());
        File csv = new File(tmp, "production.csv");
        // The content has one line with two semicolon-separated words and no numbers; the test
        // relies on the import rejecting it.
        Files.write(csv.toPath(), "abc;xyz\n".getBytes());
        Field textFile = RelProProductionDialog.class.getDeclaredField("textFile");
        // The field is private, so access is opened before its text is set to the file's path.
        textFile.setAccessible(true);
        ((JTextField) textFile.get(dialog)).setText(csv.getPath());

        // the format warning is closed as the user would
        Timer closer = new Timer(100, e -> {
            for (Window w : Window.getWindows()) {
                // Only showing JDialogs are disposed, every 100 ms, so a modal warning's blocking
                // wait ends without a user.
                if (w instanceof JDialog && w.isShowing()) {
                    w.dispose();
                }
            }
        });
        closer.start();
        Method importFile = RelProProductionDialog.class.getDeclaredMethod("buttonImportActionPerformed", ActionEvent.class);
        importFile.setAccessible(true);
        // run as the button runs it, on the event thread, where the warning's modal wait lets the timer close it
        SwingUtilities.invokeAndWait(() -> {
            try {
                importFile.invoke(dialog, (ActionEvent) null);
            } catch (ReflectiveOperationException ex) {
                throw new IllegalStateException(ex);
            }
        });
        // The timer is stopped before the close handler runs, so it cannot dispose anything shown
        // later.
        closer.stop();
        Method close = RelProProductionDialog.class.getDeclaredMethod("buttonCloseActionPerformed", ActionEvent.class);
        close.setAccessible(true);
        close.invoke(dialog, (ActionEvent) null);

        // The map must still be the one set before the import, so a rejected file must not replace
        // or clear it.
        assertEquals(production, context.getRealProduction());
    }
}
