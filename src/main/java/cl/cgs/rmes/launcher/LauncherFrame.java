/*
 * Manual update window with the server address, one update button each for the suite and its
 * configuration, and a run button. initValues starts all three buttons disabled with "?" versions.
 * A background thread then checks that the host and port answer and asks each updater for its
 * local and remote versions. It enables an update button only where an update is needed. Clicking
 * an update button opens that updater's dialog, then refreshes the versions and disables the
 * button once the update succeeds. The run button is enabled once the check ends, reachable or
 * not, and it closes this window before starting the suite.
 */
package cl.cgs.rmes.launcher;

import cl.cgs.rmes.launcher.conf.UpdaterConf;
import cl.cgs.rmes.launcher.conf.UpdaterConfDialog;
import cl.cgs.rmes.launcher.suite.UpdaterSuite;
import cl.cgs.rmes.launcher.suite.UpdaterSuiteDialog;
import cl.cgs.rmes.launcher.utils.LauncherUtils;

import java.awt.Cursor;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.LayoutStyle;

public class LauncherFrame extends JFrame {

    /**
     * Both updaters are built from the same full host URL and shared by the button handlers and
     * the check thread.
     */
    private UpdaterSuite updaterSuite;
    private UpdaterConf updaterConf;

    /**
     * initComponents must come first, because initValues configures the buttons and labels it
     * creates.
     */
    public LauncherFrame() {
        super("Suite RMES Launcher");
        initComponents();
        initValues();
    }

    private void initValues() {
        final String host = LauncherProperties.getInstance().getFullHost();
        updaterSuite = new UpdaterSuite(host);
        updaterConf = new UpdaterConf(host);

        labelHost.setText("Host: " + host);

        // The button stays disabled until the background check finds an update; "?" marks versions
        // that are not yet known.
        buttonSuite.setEnabled(false);
        buttonSuite.setText(getButtonText("Suite RMES", "?", "?", ""));
        buttonSuite.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                UpdaterSuiteDialog dialog = new UpdaterSuiteDialog(updaterSuite);
                dialog.showMe();
                // The versions are read only after showMe returns, so the label shows whatever the
                // dialog left in updaterSuite.
                String lv = updaterSuite.getLocalVersion();
                String rv = updaterSuite.getRemoteVersion();
                buttonSuite.setText(getButtonText("Suite RMES", lv, rv, dialog.isSuccessful() ? LauncherKeys.get("Version_Actualizada") : ""));
                // A successful update leaves the button disabled, while any other outcome keeps it
                // clickable for another try.
                buttonSuite.setEnabled(!dialog.isSuccessful());
            }
        });

        buttonConf.setEnabled(false);
        buttonConf.setText(getButtonText(LauncherKeys.get("Configuraciones"), "?", "?", ""));
        buttonConf.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // This handler follows the same pattern as the suite button, but works on
                // updaterConf.
                UpdaterConfDialog dialog = new UpdaterConfDialog(updaterConf);
                dialog.showMe();
                String lv = updaterConf.getLocalVersion();
                String rv = updaterConf.getRemoteVersion();
                buttonConf.setText(getButtonText(LauncherKeys.get("Configuraciones"), lv, rv, dialog.isSuccessful() ? LauncherKeys.get("Version_Actualizada") : ""));
                buttonConf.setEnabled(!dialog.isSuccessful());
            }
        });

        buttonRun.setEnabled(false);
        buttonRun.setText("<html><h2>" + LauncherKeys.get("Ejecutar_Suite_RMES") + "</h2></html>");
        buttonRun.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // The jar path is relative to the working directory, the same base that
                // LauncherSuiteRmes uses for its class path.
                File file = new File("bin", "suitermes.jar");
                if (file.exists()) {
                    // The window is closed before the suite process is started.
                    dispose();
                    new LauncherSuiteRmes().launch();
                } else {
                    LauncherUtils.showMessage(LauncherKeys.get("Archivo_'bin\\suitermes.jar'_no_encontrado"));
                }
            }
        });

        labelHostState.setText("Estado: ...");

        // The reachability and version checks run off the event thread, so the frame can appear
        // while they wait on the network.
        Thread t = new Thread(new Runnable() {

            @Override
            public void run() {
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                String host = LauncherProperties.getInstance().getHost();
                String port = LauncherProperties.getInstance().getPort();
                // A non-numeric port makes Integer.parseInt throw here. Nothing catches it, so the
                // thread ends before buttonRun is enabled.
                if (LauncherUtils.isHostAvailable(host, Integer.parseInt(port))) {
                    labelHostState.setText(LauncherKeys.get("Estado_Conectado"));
                    boolean needUpdate;
                    // These placeholders are shown if initVersions throws before any version is
                    // read.
                    String lv = "?";
                    String rv = "?";

                    try {
                        // initVersions returns whether an update is needed, and the button is
                        // enabled only when it does.
                        needUpdate = updaterSuite.initVersions();
                        lv = updaterSuite.getLocalVersion();
                        rv = updaterSuite.getRemoteVersion();
                        buttonSuite.setEnabled(needUpdate);
                        buttonSuite.setText(getButtonText("Suite RMES", lv, rv, needUpdate ? LauncherKeys.get("Actualizacion_Disponible") : LauncherKeys.get("Sin_Actualizaciones")));
                        buttonSuite.setEnabled(needUpdate);
                    } catch (LauncherException ex) {
                        // On a LauncherException the button stays disabled, and only its state
                        // text changes.
                        buttonSuite.setText(getButtonText("Suite RMES", lv, rv, LauncherKeys.get("Actualizacion_No_Disponible")));
                        ex.printStackTrace();
                    }

                    try {
                        needUpdate = updaterConf.initVersions();
                        lv = updaterConf.getLocalVersion();
                        rv = updaterConf.getRemoteVersion();
                        buttonConf.setEnabled(needUpdate);
                        buttonConf.setText(getButtonText(LauncherKeys.get("Configuraciones"), lv, rv, needUpdate ? LauncherKeys.get("Actualizacion_Disponible") : LauncherKeys.get("Sin_Actualizaciones")));
                        buttonConf.setEnabled(needUpdate);
                    } catch (LauncherException ex) {
                        buttonConf.setText(getButtonText(LauncherKeys.get("Configuraciones"), lv, rv, LauncherKeys.get("Actualizacion_No_Disponible")));
                        ex.printStackTrace();
                    }

                } else {
                    // With no connection, both update buttons keep their disabled "?" state, but
                    // running the installed suite is still allowed below.
                    labelHostState.setText(LauncherKeys.get("Estado_Sin_conexion"));
                }
                // This is reached in every branch, so the suite can be launched even when the
                // server is offline.
                buttonRun.setEnabled(true);
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        t.start();

    }

    /**
     * Builds the HTML button label, with the title in h2, both versions in h3 and the state in
     * bold. Each key goes through LauncherKeys, which returns the key itself when no text is
     * found. Example: title "Suite RMES", lv "1.2" and rv "1.3" show both version lines under the
     * title.
     */
    private String getButtonText(String title, String lv, String rv, String state) {
        return "<html><center><h2>" + title + "</h2><h3>" + LauncherKeys.get("Version_Actual") + ": " + lv + " </h3><h3>" + LauncherKeys.get("Version_Server") + ": " + rv + " </h3><br><b>" + state + "</b></center></html>";
    }

    public void showMe() {
        // A fixed 600x450 size replaces the packed size, and the window is centred on screen.
        setSize(600, 450);
        setLocationRelativeTo(null);
        this.setVisible(true);
    }

    private JButton buttonConf;
    private JButton buttonRun;
    private JButton buttonSuite;
    private JLabel jLabel1;
    private JLabel labelHost;
    private JLabel labelHostState;

    private void initComponents() {

        jLabel1 = new JLabel();
        buttonSuite = new JButton();
        buttonConf = new JButton();
        buttonRun = new JButton();
        labelHost = new JLabel();
        labelHostState = new JLabel();

        // Closing this window exits the JVM.
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

        jLabel1.setFont(new Font("SansSerif", Font.PLAIN, 24));
        jLabel1.setText("Suite Rmes Launcher");

        buttonSuite.setText("jButton1");

        buttonConf.setText("jButton2");

        buttonRun.setText("jButton1");
        buttonRun.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonRunActionPerformed(evt);
            }
        });

        labelHost.setText("Host:");

        labelHostState.setText("Estado:");

        // The layout puts the suite button under the host label in the left column. The state
        // label, the configuration button and the run button go in the right column, with the run
        // button below the configuration button.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addGap(39, 39, 39)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                        .addComponent(jLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addGroup(layout.createSequentialGroup()
                                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(buttonSuite, GroupLayout.PREFERRED_SIZE, 250, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(labelHost, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(labelHostState)
                                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                .addComponent(buttonRun, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 255, Short.MAX_VALUE)
                                                                .addComponent(buttonConf, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))))
                                .addContainerGap(47, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                                .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 59, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(labelHost)
                                        .addComponent(labelHostState))
                                .addGap(18, 18, 18)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                        .addComponent(buttonSuite, GroupLayout.DEFAULT_SIZE, 178, Short.MAX_VALUE)
                                        .addComponent(buttonConf, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                .addGap(18, 18, 18)
                                .addComponent(buttonRun, GroupLayout.PREFERRED_SIZE, 53, GroupLayout.PREFERRED_SIZE)
                                .addContainerGap(61, Short.MAX_VALUE))
        );

        pack();
    }

    private void buttonRunActionPerformed(ActionEvent evt) {

    }

}
