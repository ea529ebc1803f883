/*
 * Unattended update window used when autoupdate is on. A background thread checks the server,
 * updates the suite and then its configuration, and logs progress to a read-only text area. Each
 * update calls its updater in a fixed order: initVersions, download, backup, unzip, delete, copy.
 * A LauncherException at any step stops only that updater's remaining steps. Whether or not the
 * server answered, the thread then closes the window and launches the suite, so the user cannot
 * stop the sequence from this window.
 */
package cl.cgs.rmes.launcher;

import cl.cgs.rmes.launcher.conf.UpdaterConf;
import cl.cgs.rmes.launcher.suite.UpdaterSuite;
import cl.cgs.rmes.launcher.utils.DownloaderListener;
import cl.cgs.rmes.launcher.utils.LauncherUtils;

import java.awt.Cursor;
import java.awt.Font;

import javax.swing.GroupLayout;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.LayoutStyle;

public class LauncherFrameAutoUpdate extends JFrame {

    private UpdaterSuite updaterSuite;
    private UpdaterConf updaterConf;

    public LauncherFrameAutoUpdate() {
        super("Suite RMES Launcher");
        initComponents();
        initValues();
    }

    private void initValues() {
        // This runs after initComponents has set EXIT_ON_CLOSE, so it overrides that setting:
        // close clicks are ignored while the update runs.
        setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        textarea.setEditable(false);

        final String host = LauncherProperties.getInstance().getFullHost();
        updaterSuite = new UpdaterSuite(host);
        updaterConf = new UpdaterConf(host);

        labelHost.setText("Host: " + host);
        labelHostState.setText(LauncherKeys.get("Estado") + ": ...");

        // All network and file work happens on this thread, so the frame can show and repaint
        // while it runs.
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                final String host = LauncherProperties.getInstance().getHost();
                final String port = LauncherProperties.getInstance().getPort();
                // A non-numeric port makes parseInt throw, which ends the thread before the suite
                // is launched.
                if (LauncherUtils.isHostAvailable(host, Integer.parseInt(port))) {
                    labelHostState.setText(LauncherKeys.get("Estado_Conectado"));
                    // The suite is updated before the configuration. Each method catches its own
                    // LauncherException, so a failed suite update does not prevent the
                    // configuration update.
                    updateSuite();
                    updateConf();
                } else {
                    labelHostState.setText(LauncherKeys.get("Estado_Sin_conexion"));
                }
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

                textarea.append(LauncherKeys.get("Ejecutando_Suite_RMES"));
                try {
                    // A short pause leaves the last log line visible before the window closes; an
                    // interrupt just ends the wait early.
                    Thread.sleep(400);
                } catch (InterruptedException exx) {
                }
                // The suite is launched in both the connected and the offline case.
                dispose();
                new LauncherSuiteRmes().launch();
            }
        });

        t.start();
    }

    private void updateSuite() {
        // These defaults apply if initVersions throws: empty versions are logged and no update is
        // attempted.
        boolean needUpdate = false;
        String lv = "";
        String rv = "";
        try {
            textarea.append(LauncherKeys.get("Buscando_actualizaciones_Suite_RMES") + "\n");
            needUpdate = updaterSuite.initVersions();
            lv = updaterSuite.getLocalVersion();
            rv = updaterSuite.getRemoteVersion();
        } catch (LauncherException ex) {
            ex.printStackTrace();
        }

        textarea.append("  " + LauncherKeys.get("Version_local") + ": " + lv + "\n");
        textarea.append("  " + LauncherKeys.get("Version_remota") + ": " + rv + "\n");

        if (needUpdate) {
            textarea.append("  " + LauncherKeys.get("Actualizacion_encontrada") + "\n");
            try {
                // The steps run in this fixed order. If one throws, the later ones are skipped and
                // only its message is logged, so the files stay as the failing step left them.
                updaterSuite.download(new DownloaderListenerInner());
                textarea.append("  " + LauncherKeys.get("Backup") + " ...\n");
                updaterSuite.backup();
                textarea.append("  " + LauncherKeys.get("Descomprimiendo") + " ...\n");
                updaterSuite.unzip();
                textarea.append("  " + LauncherKeys.get("Eliminando_directorios") + " ...\n");
                updaterSuite.delete();
                textarea.append("  " + LauncherKeys.get("Moviendo_directorios") + " ...\n");
                updaterSuite.copy();
                textarea.append("  " + LauncherKeys.get("Actualizacion_Suite_RMES_completada") + "\n\n");
            } catch (LauncherException ex) {
                ex.printStackTrace();
                textarea.append("  Error: " + ex.getMessage() + "\n\n");
            }
        } else {
            textarea.append("  " + LauncherKeys.get("Actualizacion_Suite_RMES_detenida") + "\n");
        }

    }

    /**
     * Runs the same check-then-update sequence as updateSuite, on updaterConf and with its own log
     * keys.
     */
    private void updateConf() {
        boolean needUpdate = false;
        String lv = "";
        String rv = "";
        try {
            textarea.append(LauncherKeys.get("Buscando_actualizaciones_Configuraciones") + "\n");
            needUpdate = updaterConf.initVersions();
            lv = updaterConf.getLocalVersion();
            rv = updaterConf.getRemoteVersion();
        } catch (LauncherException ex) {
            ex.printStackTrace();
        }

        textarea.append("  " + LauncherKeys.get("Version_local") + " : " + lv + "\n");
        textarea.append("  " + LauncherKeys.get("Version_remota") + ": " + rv + "\n");

        // When initVersions reports no update, or has thrown, none of the steps below run.
        if (needUpdate) {
            textarea.append("  " + LauncherKeys.get("Actualizacion_encontrada") + "\n");
            try {
                updaterConf.download(new DownloaderListenerInner());
                textarea.append("  " + LauncherKeys.get("Backup") + " ...\n");
                updaterConf.backup();
                textarea.append("  " + LauncherKeys.get("Descomprimiendo") + " ...\n");
                updaterConf.unzip();
                textarea.append("  " + LauncherKeys.get("Eliminando_archivos") + " ...\n");
                updaterConf.delete();
                textarea.append("  " + LauncherKeys.get("Moviendo_archivos") + " ...\n");
                updaterConf.copy();
                textarea.append("  " + LauncherKeys.get("Actualizacion_Configuraciones_completada") + "\n\n");
            } catch (LauncherException ex) {
                ex.printStackTrace();
                textarea.append("  Error: " + ex.getMessage() + "\n\n");
            }
        } else {
            textarea.append("  " + LauncherKeys.get("Actualizacion_Configuraciones_detenida") + "\n");
        }

    }

    /**
     * A fixed 600x450 size replaces the packed size, and the window is centred on screen.
     */
    public void showMe() {
        setSize(600, 450);
        setLocationRelativeTo(null);
        this.setVisible(true);
    }

    /**
     * Progress listener given to both download calls. It logs start and end, returns true from
     * downloadNext and ignores byte counts.
     */
    private class DownloaderListenerInner implements DownloaderListener {

        @Override
        public void downloadStart() {
            textarea.append("  " + LauncherKeys.get("Descargando") + " ...\n");
        }

        @Override
        public boolean downloadNext() {
            return true;
        }

        @Override
        public void downloadUpdate(int bytesRead) {

        }

        @Override
        public void downloadEnd() {
            textarea.append("  " + LauncherKeys.get("Descarga_finalizada") + "\n");
        }

    }

    private void initComponents() {

        jLabel1 = new JLabel();
        labelHost = new JLabel();
        labelHostState = new JLabel();
        jScrollPane1 = new JScrollPane();
        textarea = new JTextArea();

        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

        jLabel1.setFont(new Font("SansSerif", Font.PLAIN, 24));
        jLabel1.setText("Suite Rmes Launcher");

        labelHost.setText("Host:");

        labelHostState.setText("Estado:");

        // Rows and columns only set a preferred size; the layout fixes the scroll pane at 234
        // pixels high.
        textarea.setColumns(20);
        textarea.setRows(5);
        jScrollPane1.setViewportView(textarea);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addGap(39, 39, 39)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                        .addComponent(jScrollPane1)
                                        .addComponent(jLabel1, GroupLayout.DEFAULT_SIZE, 511, Short.MAX_VALUE)
                                        .addGroup(layout.createSequentialGroup()
                                                .addComponent(labelHost, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(labelHostState, GroupLayout.PREFERRED_SIZE, 257, GroupLayout.PREFERRED_SIZE))).addContainerGap(62, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                                .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 59, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(labelHost)
                                        .addComponent(labelHostState))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 234, GroupLayout.PREFERRED_SIZE)
                                .addContainerGap(67, Short.MAX_VALUE))
        );

        pack();
    }

    private JLabel jLabel1;
    private JScrollPane jScrollPane1;
    private JLabel labelHost;
    private JLabel labelHostState;
    private JTextArea textarea;

}
