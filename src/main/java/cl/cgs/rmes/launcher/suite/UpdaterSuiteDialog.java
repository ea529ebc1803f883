/*
 * Shows an application-modal progress dialog while a worker thread runs a suite update, then
 * reports the result and closes. The constructor lays out the widgets and starts DownloadTask,
 * which calls the updater's download, backup, unzip, delete, copy and updateLocalVersion in
 * sequence, changing labelInfo before each step. At the end, downloadEnded shows a message and
 * disposes the dialog, ending the blocked showMe so the caller can inspect isSuccessful and
 * getException. A volatile running flag links the worker thread, the close handler and the
 * download listener.
 */
package cl.cgs.rmes.launcher.suite;

import cl.cgs.rmes.launcher.LauncherException;
import cl.cgs.rmes.launcher.LauncherKeys;
import cl.cgs.rmes.launcher.utils.DownloaderListener;
import cl.cgs.rmes.launcher.utils.LauncherUtils;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

public class UpdaterSuiteDialog extends javax.swing.JDialog {

    private UpdaterSuite updater;
    /**
     * Volatile since the worker thread sets it and both the close handler and the listener read
     * it.
     */
    private volatile boolean updateProcessIsRunning = false;
    private boolean successful = false;
    private LauncherException exception = null;

    /** Creates new form UpdaterSuiteDialog */
    public UpdaterSuiteDialog(UpdaterSuite updater) {
        // A null owner with application modality blocks input to every other window of the
        // application while the dialog is shown.
        super(null, "Suitermes Updater", ModalityType.APPLICATION_MODAL);
        this.updater = updater;
        initComponents();
        // Runs after initComponents because it uses the components built there and overrides their
        // close operation.
        initValues();
    }

    private void initValues() {
        setResizable(false);
        // Supersedes DISPOSE_ON_CLOSE from initComponents, so closing is handled only by the
        // listener added next.
        setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                if (updateProcessIsRunning) {
                    String msg = LauncherKeys.get("Detener_este_proceso_puede_generar_problemas_en_la_instalacion._Desea_continuar?");
                    if(LauncherUtils.showConfirmWarn(msg) == JOptionPane.YES_OPTION) {
                        // Terminates the entire JVM; any answer other than yes keeps the dialog up
                        // and the update going.
                        System.exit(0);
                    }
                } else {
                    dispose();
                }
            }
        });
        labelUpdating.setText(LauncherKeys.get("Actualizando"));
        // No total size is known, so the bar only animates and labelInfo carries the actual
        // progress.
        progress.setIndeterminate(true);
        // The worker starts here, before the dialog is made visible by showMe.
        Thread t = new Thread(new DownloadTask());
        t.start();
    }

    public void showMe() {
        setSize(400, 150);
        setLocationRelativeTo(null); // centrado
        // Blocks until the dialog is disposed, since it is modal.
        setVisible(true);

    }

    private class DownloadTask implements Runnable {

        public DownloadTask() {
        }

        public void run() {
            // Clears any earlier outcome before the new run.
            successful = false;
            updateProcessIsRunning = true;
            exception = null;

            try {
                // The listener shows downloaded bytes in labelInfo and exposes the running flag
                // through downloadNext.
                updater.download(new DownloaderListenerInner());
                labelInfo.setText(LauncherKeys.get("Backup") + " ...");
                updater.backup();

                labelInfo.setText(LauncherKeys.get("Descomprimiendo") + " ...");
                updater.unzip();

                labelInfo.setText(LauncherKeys.get("Eliminando_directorios") + " ...");
                updater.delete();

                labelInfo.setText(LauncherKeys.get("Moviendo_directorios") + " ...");
                updater.copy();

                updater.updateLocalVersion();

                // Reached only if every step finished normally; a LauncherException from any step
                // skips the rest.
                updateProcessIsRunning = false;
                successful = true;
                exception = null;
            } catch (LauncherException ex) {
                updateProcessIsRunning = false;
                successful = false;
                exception = ex;
            }
            downloadEnded();
        }
    }

    /**
     * Shows the outcome before disposing, so the caller resumes after showMe only once the message
     * is handled.
     */
    private void downloadEnded() {
        if (successful) {
            LauncherUtils.showMessage(LauncherKeys.get("Actualizacion_finalizada"));
        } else {
            if (exception != null) {
                exception.printStackTrace();
                LauncherUtils.showException(exception.getMessage(), exception);
            } else {
                LauncherUtils.showError("El proceso finalizado inesperadamente");
            }
        }
        dispose();

    }

    /**
     * Valid after showMe returns, once the task has recorded the outcome.
     */
    public boolean isSuccessful() {
        return successful;
    }

    public LauncherException getException() {
        return exception;
    }

    private class DownloaderListenerInner implements DownloaderListener {

        /**
         * Accumulates bytes across all downloadUpdate calls, as a long.
         */
        private long aux = 0;

        public void downloadStart() {
        }

        public boolean downloadNext() {
            return updateProcessIsRunning;
        }

        public void downloadUpdate(int bytesRead) {
            aux += bytesRead;
            // Example: 5,767,168 bytes gives 5.5, truncated by the cast to 5 [Mb].
            double megasDbl = aux / (1024.0 * 1024.0);
            int megasInt = (int) megasDbl;
            labelInfo.setText(LauncherKeys.get("Descargando") + ": " + Integer.toString(megasInt) + " [Mb]");
        }

        public void downloadEnd() {
        }
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        labelUpdating = new javax.swing.JLabel();
        jPanel2 = new javax.swing.JPanel();
        progress = new javax.swing.JProgressBar();
        jPanel3 = new javax.swing.JPanel();
        labelInfo = new javax.swing.JLabel();

        // Later replaced with DO_NOTHING_ON_CLOSE by initValues.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        getContentPane().setLayout(new javax.swing.BoxLayout(getContentPane(), javax.swing.BoxLayout.PAGE_AXIS));

        jPanel1.setMaximumSize(new java.awt.Dimension(32767, 40));

        labelUpdating.setText("<Actualizando>");
        jPanel1.add(labelUpdating);

        getContentPane().add(jPanel1);

        jPanel2.setMaximumSize(new java.awt.Dimension(32767, 40));

        progress.setPreferredSize(new java.awt.Dimension(300, 14));
        jPanel2.add(progress);

        getContentPane().add(jPanel2);

        jPanel3.setMaximumSize(new java.awt.Dimension(32767, 40));

        labelInfo.setText("<info>");
        jPanel3.add(labelInfo);

        getContentPane().add(jPanel3);

        pack();
    }

    // Variables declaration
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JLabel labelInfo;
    private javax.swing.JLabel labelUpdating;
    private javax.swing.JProgressBar progress;
    // End of variables declaration

}
