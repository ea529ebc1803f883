/*
 * Shows a modal dialog that lists runtime facts as a two-column property/value table: Java and
 * operating system properties, heap figures in megabytes, and the application's version, build,
 * flavor, configuration file and license path. The constructor builds the Swing layout first and
 * then fills the table, so the table and button exist before they are configured. showMe then
 * sizes, centers and shows the dialog. The static main runs the dialog on its own and ends the
 * process when the window closes.
 */
package cl.cgs.rmes.main.hidden;

import cl.cgs.rmes.main.core.BasicsFeatures;
import cl.cgs.rmes.main.core.Flavor;
import cl.cgs.rmes.main.core.LicenseChecker;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.Dialog;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.table.DefaultTableModel;

public class SysInfoDialog extends javax.swing.JDialog {

    public SysInfoDialog(java.awt.Window parent) {
        // APPLICATION_MODAL blocks input to every other window of the application while this
        // dialog is visible.
        super(parent, Keys.get2("Informacion del Sistema"), Dialog.ModalityType.APPLICATION_MODAL);
        initComponents();
        initValues();
    }

    private void initValues() {
        setIconImage(new ImageIcon(getClass().getResource("/icons/mes-logo-64.png")).getImage());

        //Version de Java
        String javaVersion = System.getProperty("java.version");
        String vendor = System.getProperty("java.vendor");
        String javaHome = System.getProperty("java.home");

        //Version del Sistema Operativo
        String osName = System.getProperty("os.name");
        String arch = System.getProperty("os.arch");
        String osVersion = System.getProperty("os.version");

        //Otros
        String userName = System.getProperty("user.name");
        String userHome = System.getProperty("user.home");
        String userWorkingdir = System.getProperty("user.dir");

        //Información relativa a la memoria del sistema
        long freeMemory = Runtime.getRuntime().freeMemory() / (1024 * 1024);
        long maxMemory = Runtime.getRuntime().maxMemory() / (1024 * 1024);
        long totalMemory = Runtime.getRuntime().totalMemory() / (1024 * 1024);
        // Used memory is taken from the already truncated megabyte figures, e.g. a total of 256
        // and free of 150 give 106, so it may differ by one from converting the used bytes
        // directly.
        long usedMemory = totalMemory - freeMemory;

        String suiteVersion = BasicsFeatures.getVersion();
        String build = MainConfig.getInstance().getAppInnerVersion();
        Flavor actualFlavor = MainConfig.getInstance().getActualFlavor();
        String configFileName = MainConfig.getInstance().getConfigurationFilename();
        // The title joins the suite version and the flavor description, e.g. version 5.1 with a
        // flavor described as Standard reads "RMES APM Solutions (5.1) - Standard".
        String title = "RMES APM Solutions (" + suiteVersion + ") - " + MainConfig.getInstance().getActualFlavor().getDescription();

        String columnNames[] = {"Propiedad", "Valor"};
        // Row order here is the display order; each row is a {label, value} pair matching
        // columnNames.
        String data[][] = {
            {"App", title},
            {"Flavor", actualFlavor.getShortName()},
            {"Version Suite", suiteVersion},
            {"Build Suite", build},
            {"Version Java", javaVersion},
            {"Vendor", vendor},
            {"Java home", javaHome},
            {"Sistema Operativo", osName},
            {"Versión Os", osVersion},
            {"Arquitectura SO", arch},
            {"Usuario", userName},
            {"Directorio de Usuario", userHome},
            {"Directioro de Trabajo", userWorkingdir},
            {"Memoria libre", Long.toString(freeMemory) + " Mb"},
            {"Memoria maxima", Long.toString(maxMemory) + " Mb"},
            {"Memoria total", Long.toString(totalMemory) + " Mb"},
            {"Memoria usada", Long.toString(usedMemory) + " Mb"},
            {"Archivo de configuración", configFileName},
            {"Archivo de Licencia", LicenseChecker.getLicenseRelPath()}
        };

        // Every cell reports itself editable, but setValueAt discards the value, so a user can
        // open a cell editor to select and copy text while the model never changes.
        DefaultTableModel defaultTableModel = new DefaultTableModel(data, columnNames) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return true;
            }

            @Override
            public void setValueAt(Object aValue, int row, int column) {
                return;
            }
        };

        // The tooltip follows the mouse and shows the full text of the hovered cell, so values cut
        // off by the column width can still be read.
        tableSysInfo.addMouseMotionListener(new MouseAdapter() {
            @Override
            public void mouseMoved(MouseEvent e) {
                int columnAtPoint = tableSysInfo.columnAtPoint(e.getPoint());
                int rowAtPoint = tableSysInfo.rowAtPoint(e.getPoint());
                String value = (String) tableSysInfo.getValueAt(rowAtPoint, columnAtPoint);
                tableSysInfo.setToolTipText(value);
            }
        });

        // The custom model replaces the placeholder installed by initComponents. Column widths are
        // set after this because setModel rebuilds the column model.
        tableSysInfo.setModel(defaultTableModel);
        // Under the default auto-resize mode, preferred widths act as proportions, so the value
        // column gets most of the space.
        tableSysInfo.getColumnModel().getColumn(0).setPreferredWidth(30);
        tableSysInfo.getColumnModel().getColumn(1).setPreferredWidth(300);

        TableUtilities.setDefaultActions(tableSysInfo);

        // Replaces the placeholder text set in initComponents.
        buttonClose.setText(Keys.get("Cerrar"));
    }

    public void showMe() {
        // This fixed size overrides the packed size from initComponents, and a null argument
        // centers the dialog on the screen. Because the dialog is modal, setVisible(true) blocks
        // the caller until the dialog is disposed.
        this.setSize(650, 450);
        this.setLocationRelativeTo(null);
        this.setVisible(true);
    }

    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        scrollSysInfo = new javax.swing.JScrollPane();
        tableSysInfo = new javax.swing.JTable();
        jPanel2 = new javax.swing.JPanel();
        buttonClose = new javax.swing.JButton();

        // Closing the window disposes the dialog and releases its resources instead of only hiding
        // it.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        jPanel1.setLayout(new javax.swing.BoxLayout(jPanel1, javax.swing.BoxLayout.X_AXIS));

        tableSysInfo.setModel(new javax.swing.table.DefaultTableModel(
                new Object[][]{
                    {null, null},
                    {null, null}
                },
                new String[]{
                    "Title 1", "Title 2"
                }
        ));
        scrollSysInfo.setViewportView(tableSysInfo);

        jPanel1.add(scrollSysInfo);

        getContentPane().add(jPanel1, java.awt.BorderLayout.CENTER);

        jPanel2.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        buttonClose.setText("<Cerrar>");
        buttonClose.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        jPanel2.add(buttonClose);

        getContentPane().add(jPanel2, java.awt.BorderLayout.SOUTH);

        pack();
    }

    private void buttonCloseActionPerformed(java.awt.event.ActionEvent evt) {

        // Disposing closes the dialog, and because it is modal, a caller blocked in showMe then
        // continues.
        this.dispose();
    }

	/**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        try {
            // Nimbus is applied only when it is installed. Otherwise the default look and feel
            // stays, and any failure is only logged.
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(SysInfoDialog.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(SysInfoDialog.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(SysInfoDialog.class.getName()).log(Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            Logger.getLogger(SysInfoDialog.class.getName()).log(Level.SEVERE, null, ex);
        }

        /* Create and display the dialog */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                // A new JFrame that is never shown serves as the owner, because the constructor
                // needs a parent window.
                SysInfoDialog dialog = new SysInfoDialog(new javax.swing.JFrame());
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    @Override
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        // Closing the dialog ends the whole process when it is run standalone.
                        System.exit(0);
                    }
                });
                dialog.showMe();
            }
        });
    }

    // Variables declaration - do not modify
    private javax.swing.JButton buttonClose;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JScrollPane scrollSysInfo;
    private javax.swing.JTable tableSysInfo;
    // End of variables declaration
}
