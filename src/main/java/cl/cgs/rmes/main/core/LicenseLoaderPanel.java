/*
 * Swing panel that installs a software license, either from a `.lic` file the user picks on disk
 * or from a file downloaded from a configured server. It also shows this machine's host name and
 * network adapters, which can be exported to XML. The constructors build the widgets, replace
 * placeholder texts with translated ones, and then load host and server data, in that order. Both
 * import paths fill `sourceFile` and end in `copyLicense`, which validates the file and installs
 * it. On success it sets `startSystem` and fires `LICENCEAPROVED`. The fields `sourceFile`, `host`
 * and `url` carry state between the button handlers.
 */
package cl.cgs.rmes.main.core;

import cl.cge.nofuture.MarkFileException;
import cl.cgs.rmes.main.ExtensionFilter;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.ModalSuite;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.server.ConfigServer;
import cl.cgs.rmes.server.LicenseImporterUtility;
import cl.cgs.rmes.server.URLSuite;
import cl.cgs.rmes.storage.StorageManager;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.LicenseUtils;
import cl.cgs.rmes.utilities.date.DateFormatRmes;
import cl.cgs.rmes.utilities.style.ButtonSuite;
import cl.cgs.rmes.utilities.table.TableUtilities;
import cl.cgs.rmes.utilities.table.action.TableExportCsvAction;

import com.garvonix.licensegenerator.exception.LicenseException;
import com.garvonix.licensegenerator.exception.LicensesValidatorException;
import com.garvonix.licensegenerator.mac.core.Host;
import com.garvonix.licensegenerator.mac.core.HostException;
import com.garvonix.licensegenerator.mac.core.HostExtractor;
import com.garvonix.licensegenerator.mac.xml.XmlHostWriteException;
import com.garvonix.licensegenerator.mac.xml.XmlHostWriter;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.ParseException;
import java.util.Date;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.filechooser.FileFilter;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumnModel;

import org.apache.commons.io.FileUtils;

/**
 * Panel que permite cargar una licencia nueva.
 */
public class LicenseLoaderPanel extends JPanel {

    /** Propiedad que avisa al sistema que la licencia ha sido aprobada. */
    public static final String LICENCEAPROVED = "LICENCEAPROVED";
    /**
     * File extension that the local file chooser's filter matches for license files.
     */
    private static final String extensionLic = "lic";
    private static final String descriptionLic = Keys.Archivo_de_licencia;
    /**
     * Shown when validation throws a license or license-validator exception; the next constant
     * covers a missing or invalid mark file.
     */
    private static final String invalidLicenseMsg = Keys.Licencia_invalida_Por_favor_seleccione_una_licencia_valida;
    private static final String invalidMarkFileMsg = Keys.Fichero_de_marcas_de_tiempo_invalido_o_no_encontrado;
    /**
     * Exception whose details the Detalles button shows; the no-argument constructor supplies a
     * `LicenseException` with an empty message.
     */
    private final Exception e;
    /**
     * License file to install, set by `openFile` or by the server download, and read by
     * `copyLicense`; it stays null until one of those succeeds.
     */
    private File sourceFile;
    /**
     * Becomes true only after `copyLicense` has validated and copied a license; the public setter
     * can also change it.
     */
    private boolean startSystem = false;
    /**
     * Stays null when `HostExtractor` fails in `initValues`, which `exportTo` checks before
     * writing.
     */
    private Host host;
    private AdapterTableModel model;
    /**
     * Shared server address: `initValues` reads it into the text fields and the Guardar handler
     * overwrites its host, port and provider URL.
     */
    private URLSuite url;
    private StorageManager storageManager;
    private JButton buttonAccept;
    private JButton buttonAcceptServer;
    private JButton buttonExport;
    private JButton buttonOpen;
    private JButton buttonSaveServer;
    private JButton buttonSeeError;
    private JButton buttonTestServer;
    private Box.Filler filler1;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JLabel labDaysLeft;
    private JLabel labelFullVersion;
    private JLabel labelHost;
    private JLabel labelInfo;
    private JLabel labelPort;
    private JLabel labelSearch;
    private JLabel labelServerHost;
    private JPanel panelAdapters;
    private JPanel panelButtons;
    private JPanel panelCenter;
    private JPanel panelDaysLeft;
    private JPanel panelFile;
    private JPanel panelFileServer;
    private JPanel panelHostName;
    private JPanel panelInfo;
    private JPanel panelMacs;
    private JPanel panelMain;
    private JScrollPane scroll;
    private JTable table;
    private JTextField textFile;
    private JTextField textHostName;
    private JTextField textPort;
    private JTextField textServerHost;
    
    /**
     * `initComponents` must run before `initI18NResources`, which sets texts on the widgets it
     * creates, and `url` must be set before `initValues`, which reads its host and port.
     */
    public LicenseLoaderPanel() {
        this.e = new LicenseException("");
        initComponents();
        initI18NResources();
        url = ConfigServer.getServerURL();
        initValues();
    }
    
    /**
     * Same setup as the default constructor, but keeps the given exception for the Detalles
     * button; `url` is again assigned before `initValues` needs it.
     */
    public LicenseLoaderPanel(Exception e) {
        this.e = e;
        url = ConfigServer.getServerURL();
        initComponents();
        initI18NResources();
        initValues();
    }

    /**
     * Replaces the placeholder texts set in `initComponents` with translated strings from `Keys`,
     * so it must run after the widgets exist.
     */
    private void initI18NResources() {

        labelSearch.setText(Keys.Buscar + ": ");
        labelInfo.setText(Keys.get("A_continuacion_podra_cargar_una_nueva_licencia_Para_mayor_informacion_contactese_con_el_administrador_del_sistema"));
        textFile.setColumns(30);

        Utilities.setTitledBorderText(panelFileServer, Keys.get2("Importar Licencia Desde Servidor"));
        Utilities.setTitledBorderText(panelFile, Keys.get2("Importar Licencia Desde Ubicacion Local"));
        Utilities.setTitledBorderText(panelDaysLeft, Keys.get2("Mensaje"));
        Utilities.setTitledBorderText(panelMacs, Keys.get2("Informacion de la Maquina"));
        // `getLicenceDaysMsg` also sets this label's color, so `labDaysLeft` must already be built
        // here.
        labDaysLeft.setText(getLicenceDaysMsg());
        buttonSaveServer.setText(Keys.get("Guardar"));
        buttonSaveServer.setToolTipText(Keys.get("Guardar_datos_del_servidor"));
        buttonTestServer.setText(Keys.get("Test"));
        buttonTestServer.setToolTipText(Keys.get("Probar_configuracion_del_servidor_actual"));
        buttonAcceptServer.setText(Keys.get("Importar"));
        buttonAcceptServer.setToolTipText(Keys.get("Descargar_licencia_y_actualizarla_en_el_sistema"));

        buttonAccept.setText(Keys.Validar);
        buttonAccept.setToolTipText(Keys.get("Verificar_licencia_y_actualizarla_en_el_sistema"));
        buttonSeeError.setText(Keys.get("Detalles"));
        buttonSeeError.setToolTipText(Keys.get("Informacion_especifica_acerca_del_problema_con_la_licencia_del_software"));
        buttonExport.setText(Keys.get("Exportar"));
        buttonExport.setToolTipText(Keys.get("Generar_archivo_con_informacion_de_la_maquina_util_para_solucionar_problemas_de_licencia"));

        labelHost.setText(Keys.get("Nombre_del_Host"));
    }

    /**
     * Fills the adapter table, host name and server fields from `HostExtractor` and `url`. When
     * `HostException` is thrown, the trace is printed and `host` stays null. The table then keeps
     * its placeholder model, and the server fields stay empty because they are set inside the same
     * try block.
     */
    private void initValues() {
        buttonOpen.setIcon(new ImageIcon(this.getClass().getResource("/icons/16x16/abrir.png")));
        labelFullVersion.setText(BasicsFeatures.getFullVersion());
        try {
                host = HostExtractor.getHost();
                model = new AdapterTableModel();
                model.setAdapters(host.getAdapterList());
                table.setModel(model);
                table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
                TableUtilities.setDefaultActions(table);
                // The CSV export entry is added to the popup menu that the table has after
                // `TableUtilities.setDefaultActions` runs.
                JPopupMenu popup = table.getComponentPopupMenu();
                popup.add(new TableExportCsvAction(table));
                TableColumnModel columnModel = table.getColumnModel();

                // Column widths assume the adapter model has at least four columns; `getColumn`
                // throws for a missing index.
                columnModel.getColumn(0).setPreferredWidth(50);
                columnModel.getColumn(1).setPreferredWidth(350);
                columnModel.getColumn(2).setPreferredWidth(150);
                columnModel.getColumn(3).setPreferredWidth(50);
                textHostName.setText(host.getName());
                textServerHost.setText(url.getHost());
                textPort.setText(url.getPort());
            } catch (HostException ex) {
                ex.printStackTrace();
            }

    }

    /**
     * Valid only when the run mode reports installer, otherwise it throws an unchecked exception
     * that none of the catch clauses handle. The license is checked before copying, so a rejected
     * file never reaches the license directory. After a successful copy the source file is
     * deleted, including a file the user picked on disk. On any caught failure `startSystem` stays
     * false and no event fires.
     */
    public void copyLicense() {
        try {
            RunMode runMode = MainConfig.getInstance().getRunMode();
            if (!runMode.isIntaller()) {
                throw new RuntimeException("Solo se debe entrar aqui con RunMode INSTALLER o UPDATER");
            }
            LicenseChecker.check(sourceFile);
            String destDir = LicenseChecker.getLicenseDir();
            copy(sourceFile, new File(destDir, sourceFile.getName()));
            sourceFile.delete();
            startSystem = true;
            // The old value is null, so `PropertyChangeSupport` always notifies listeners, even if
            // a license was approved before.
            firePropertyChange(LICENCEAPROVED, null, true);
            ModalSuite.showInfo(this.panelInfo, Keys.get("Licencia_cargada_exitosamente"));
        } catch (IOException ex) {
            // I/O failures show the exception itself, while license and mark-file failures show
            // only a fixed message.
            Utilities.showException(this, ex);
        } catch (LicenseException | LicensesValidatorException ex) {
            Utilities.showError(this, invalidLicenseMsg);
        } catch (MarkFileException ex) {
            Utilities.showError(this, invalidMarkFileMsg);
        }

    }

    /**
     * Checks each precondition in order and throws an `IOException` naming the first one that
     * fails: the source is readable, an existing destination is writable, and the parent directory
     * exists, is a directory and is writable. Only then does it copy with commons-io, which
     * overwrites an existing destination.
     */
    public static void copy(File fromFile, File toFile) throws IOException {
        if (!fromFile.canRead()) {
            throw new IOException("FileCopy: source file is unreadable: "
                    + fromFile);
        }
        if (toFile.exists() && !toFile.canWrite()) {
            throw new IOException("FileCopy: destination file is unwriteable: "
                    + toFile);
        }
        String parent = toFile.getParent();
        // A destination without a parent path, for example `new File("a.lic")`, falls back to the
        // process working directory.
        if (parent == null) {
            parent = System.getProperty("user.dir");
        }
        File dir = new File(parent);
        if (!dir.exists()) {
            throw new IOException("FileCopy: destination directory doesn't exist: "
                    + parent);
        }
        if (dir.isFile()) {
            throw new IOException("FileCopy: destination is not a directory: "
                    + parent);
        }
        if (!dir.canWrite()) {
            throw new IOException("FileCopy: destination directory is unwriteable: "
                    + parent);
        }
        FileUtils.copyFile(fromFile, toFile);
    }

    /**
     * Cancelling the dialog leaves `sourceFile` and the text field unchanged. On approval, the
     * absolute path of the chosen file itself, not its folder, is stored as the last folder and
     * saved at once.
     */
    private void openFile() {
        JFileChooser fc = new JFileChooser(Configuration.getInstance().getLastFolder());
        fc.addChoosableFileFilter(new ExtensionFilter(extensionLic, descriptionLic));
        if (fc.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
            sourceFile = fc.getSelectedFile();
            textFile.setText(sourceFile.getAbsolutePath());
            Configuration.getInstance().setLastFolder(sourceFile.getAbsolutePath());
            Configuration.getInstance().storeProperties();
        }
    }

    /**
     * Returns an empty string outside installer mode, when at least 10 days remain, or when
     * parsing fails (the failure is logged). `TimeUnit.convert` truncates, so an expiry 5 days and
     * 12 hours ahead (475,200,000 ms) gives 5 and the "Quedan 5 dias" message.
     */
    private String getLicenceDaysMsg() {
        String daysLeft = "";
        try {
            if (!MainConfig.getInstance().getRunMode().isIntaller()) {
                return daysLeft;
            }
            Date currentDate = new Date();
            Date dateExp = DateFormatRmes.getInstance().parseOnlyDate(LicenseUtils.getLicense().getExpiration());
            Long diff = dateExp.getTime() - currentDate.getTime();
            long days = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
            if (days < 10) {
                daysLeft = String.format(Keys.get("Quedan_%s_dias_de_Licencia"), days);
            }
            // Side effect on the label: red only when exactly 1 day remains, and black otherwise,
            // including 0 or negative values.
            labDaysLeft.setForeground(days == 1 ? Color.red : Color.black);
            // Any value of 1 or less, including 0 and an already expired license, shows the
            // single-day message instead of the count.
            daysLeft = days <= 1 ? Keys.get("Queda_1_dia_de_Licencia") : daysLeft;

        } catch (LicenseException | ParseException ex) {
            Logger.getLogger(LicenseLoaderPanel.class.getName()).log(Level.SEVERE, null, ex);
        }

        return daysLeft;
    }

    
    /** 
     * Establece el valor de la propiedad startSystem.
     * @param startSystem nuevo valor de la propiedad.
     */
    public void SetStartSystem(boolean startSystem) {
        this.startSystem = startSystem;
    }
    
    /**
     * Obtiene el valor de la propiedad startSystem.
     * @return true si la licencia fue cargada correctamente.
     */
    public boolean getStartSystem() {
        return startSystem;
        
    }

    /**
     * Gives containers access to the bottom bar, which holds the Detalles button.
     */
    public JPanel getPanelButtons() {
        return panelButtons;
    }

    /**
     * Hides Detalles and Exportar, then applies `ButtonSuite` margins and styling to this panel,
     * the Validar button and the bottom bar. Exportar sits in the machine-info section, not in the
     * bottom bar.
     */
    public void setSuite() {
        this.buttonSeeError.setVisible(false);
        this.buttonExport.setVisible(false);
        ButtonSuite style = new ButtonSuite();
        style.setMargin(this);
        style.paintBasicButton(this.buttonAccept);
        style.setPanelButtonsDimension(panelButtons);
    }

    /**
     * Exporta el archivo xml con los datos de las interfaces de red.
     */
    private void exportTo() {
        // Without extracted host data there is nothing to export, so only a warning is shown.
        if (host != null) {
            //Se actualiza el nombre del host
            String hostName = textHostName.getText();
            // The edited name is validated before it is stored in `host`; a rejected name leaves
            // `host` unchanged.
            Matcher matcher = Host.NAME_PATTERN.matcher(hostName);
            if (!matcher.matches()) {
                Utilities.showWarn(this, "Nombre de Host no permitido. Se aceptan letras mayusculas y minusculas (sin acento), \n"
                        + "numeros y los caracteres ' ' (espacio), '-' (guion) y '_' (guion bajo)");
                return;
            }
            // The name is stored even if the user then cancels the save dialog, so later exports
            // start from it.
            host.setName(hostName);
            JFileChooser fc = new JFileChooser();
            fc.setFileFilter(new FileFilter() {

                @Override
                public boolean accept(File f) {
                    // Directories are always accepted so the user can browse. A file passes only
                    // if splitting its name on dots gives exactly two parts and the second is
                    // "xml": "hosts.xml" passes, while "my.hosts.xml" (three parts) and
                    // "HOSTS.XML" (case differs) do not.
                    if (f.isFile()) {
                        String[] split = f.getName().split("\\.");
                        if (split != null && split.length == 2) {
                            return split[1].compareTo("xml") == 0;
                        } else {
                            return false;
                        }
                    }
                    return true;
                }

                @Override
                public String getDescription() {
                    return "Archivo XML (*.xml)";
                }
            });
            int response = fc.showSaveDialog(this);
            if (response == JFileChooser.APPROVE_OPTION) {
                File selectedFile = fc.getSelectedFile();
                // The chosen file is passed through `Utilities.getExportableFile` with "xml"
                // before the overwrite check, and the returned file is the one checked and
                // written.
                File file = Utilities.getExportableFile(selectedFile, "xml");
                boolean forward = true;
                // An existing target is written only after a Yes answer; any other answer skips
                // the write without a message.
                if (file.exists()) {
                    int qResponse = Utilities.showYesNoQuestion(this, "Desea reemplazar el archivo?");
                    forward = qResponse == JOptionPane.YES_OPTION;
                }
                if (forward) {
                    try {
                        XmlHostWriter.getInstance().write(host, file);
                        Utilities.showInfo(this, "Archivo exportado: " + file.getName());
                    } catch (XmlHostWriteException e) {
                        e.printStackTrace();
                        Utilities.showError(this, "Error al exportar el fichero");
                    }
                }
            }
        } else {
            Utilities.showWarn(this, "Necesita extraer la informacion primero");
        }
    }
    /**
     * Builds the widget tree, in which most texts are placeholders that `initI18NResources`
     * replaces. Version and intro sit at the top; the server import, local import, message and
     * machine-info sections are stacked vertically in the center; the Detalles bar is at the
     * bottom.
     */
    private void initComponents() {

        panelMain = new JPanel();
        panelInfo = new JPanel();
        jPanel1 = new JPanel();
        labelFullVersion = new JLabel();
        jPanel2 = new JPanel();
        labelInfo = new JLabel();
        panelCenter = new JPanel();
        panelFileServer = new JPanel();
        labelServerHost = new JLabel();
        textServerHost = new JTextField();
        labelPort = new JLabel();
        textPort = new JTextField();
        buttonSaveServer = new JButton();
        buttonTestServer = new JButton();
        buttonAcceptServer = new JButton();
        panelFile = new JPanel();
        labelSearch = new JLabel();
        textFile = new JTextField();
        buttonOpen = new JButton();
        buttonAccept = new JButton();
        panelDaysLeft = new JPanel();
        labDaysLeft = new JLabel();
        panelMacs = new JPanel();
        panelHostName = new JPanel();
        labelHost = new JLabel();
        textHostName = new JTextField();
        panelAdapters = new JPanel();
        scroll = new JScrollPane();
        table = new JTable();
        jPanel3 = new JPanel();
        buttonExport = new JButton();
        // Vertical filler that can grow to 32767 pixels, absorbing spare height so the sections
        // above keep their capped maximum heights.
        filler1 = new Box.Filler(new Dimension(0, 0), new Dimension(0, 0), new Dimension(0, 32767));
        panelButtons = new JPanel();
        buttonSeeError = new JButton();

        setLayout(new BorderLayout());

        panelMain.setLayout(new BorderLayout());

        panelInfo.setLayout(new BoxLayout(panelInfo, BoxLayout.Y_AXIS));

        jPanel1.setLayout(new FlowLayout(FlowLayout.RIGHT));

        labelFullVersion.setFont(new Font("Tahoma", 1, 13)); // NOI18N
        labelFullVersion.setText("<fullVersion>");
        jPanel1.add(labelFullVersion);

        panelInfo.add(jPanel1);

        jPanel2.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        jPanel2.setLayout(new FlowLayout(FlowLayout.LEFT));

        labelInfo.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        labelInfo.setText("Seleccione un archivo de licencia.");
        jPanel2.add(labelInfo);

        panelInfo.add(jPanel2);

        panelMain.add(panelInfo, BorderLayout.NORTH);

        panelCenter.setLayout(new BoxLayout(panelCenter, BoxLayout.PAGE_AXIS));

        panelFileServer.setBorder(BorderFactory.createTitledBorder("<Importar Licencia Desde Servidor>"));
        // In the vertical `BoxLayout`, this maximum height of 90 stops the section from stretching
        // when the window grows.
        panelFileServer.setMaximumSize(new Dimension(32767, 90));
        panelFileServer.setPreferredSize(new Dimension(663, 80));

        labelServerHost.setText("Direcci\u00f3n IP:");
        panelFileServer.add(labelServerHost);

        textServerHost.setColumns(20);
        textServerHost.setCursor(new Cursor(Cursor.TEXT_CURSOR));
        panelFileServer.add(textServerHost);

        labelPort.setText("Puerto: ");
        panelFileServer.add(labelPort);

        textPort.setColumns(5);
        textPort.setCursor(new Cursor(Cursor.TEXT_CURSOR));
        panelFileServer.add(textPort);

        buttonSaveServer.setText("Guardar");
        buttonSaveServer.setMaximumSize(new Dimension(80, 23));
        buttonSaveServer.setMinimumSize(new Dimension(80, 23));
        buttonSaveServer.setPreferredSize(new Dimension(100, 23));
        buttonSaveServer.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonSaveServerActionPerformed(evt);
            }
        });
        panelFileServer.add(buttonSaveServer);

        buttonTestServer.setText("Test");
        buttonTestServer.setMaximumSize(new Dimension(80, 23));
        buttonTestServer.setMinimumSize(new Dimension(80, 23));
        buttonTestServer.setPreferredSize(new Dimension(100, 23));
        buttonTestServer.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonTestServerActionPerformed(evt);
            }
        });
        panelFileServer.add(buttonTestServer);

        buttonAcceptServer.setText("Importar");
        buttonAcceptServer.setMaximumSize(new Dimension(80, 23));
        buttonAcceptServer.setMinimumSize(new Dimension(80, 23));
        buttonAcceptServer.setPreferredSize(new Dimension(100, 23));
        buttonAcceptServer.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonAcceptServerActionPerformed(evt);
            }
        });
        panelFileServer.add(buttonAcceptServer);

        panelCenter.add(panelFileServer);

        panelFile.setBorder(BorderFactory.createTitledBorder("<Importar Licencia Desde Ubicacion>"));
        panelFile.setMaximumSize(new Dimension(32767, 90));
        panelFile.setMinimumSize(new Dimension(188, 140));
        panelFile.setPreferredSize(new Dimension(448, 80));

        labelSearch.setText("Buscar: ");
        panelFile.add(labelSearch);

        // Not editable, so the path can only come from the file chooser and always matches
        // `sourceFile`.
        textFile.setEditable(false);
        textFile.setColumns(30);
        panelFile.add(textFile);

        buttonOpen.setMaximumSize(new Dimension(26, 26));
        buttonOpen.setMinimumSize(new Dimension(26, 26));
        buttonOpen.setPreferredSize(new Dimension(26, 26));
        buttonOpen.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonOpenActionPerformed(evt);
            }
        });
        panelFile.add(buttonOpen);

        buttonAccept.setText("Aceptar");
        buttonAccept.setMaximumSize(new Dimension(80, 23));
        buttonAccept.setMinimumSize(new Dimension(80, 23));
        buttonAccept.setPreferredSize(new Dimension(100, 23));
        buttonAccept.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonAcceptActionPerformed(evt);
            }
        });
        panelFile.add(buttonAccept);

        panelCenter.add(panelFile);

        panelDaysLeft.setBorder(BorderFactory.createTitledBorder("<Mensaje>"));
        panelDaysLeft.setMaximumSize(new Dimension(32767, 60));
        panelDaysLeft.setPreferredSize(new Dimension(30, 50));
        panelDaysLeft.setLayout(new FlowLayout(FlowLayout.LEFT));

        labDaysLeft.setText("<>");
        panelDaysLeft.add(labDaysLeft);

        panelCenter.add(panelDaysLeft);

        panelMacs.setBorder(BorderFactory.createTitledBorder("<Informacion de la Maquina>"));
        panelMacs.setLayout(new BorderLayout());

        panelHostName.setBorder(BorderFactory.createEmptyBorder(1, 10, 1, 10));
        panelHostName.setLayout(new FlowLayout(FlowLayout.LEFT));

        labelHost.setText("Nombre del Host: ");
        panelHostName.add(labelHost);

        textHostName.setColumns(30);
        panelHostName.add(textHostName);

        panelMacs.add(panelHostName, BorderLayout.NORTH);

        panelAdapters.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        panelAdapters.setLayout(new BoxLayout(panelAdapters, BoxLayout.LINE_AXIS));

        scroll.setPreferredSize(new Dimension(452, 120));

        // Placeholder 4x4 model, replaced in `initValues` by `AdapterTableModel`; it stays if host
        // extraction fails.
        table.setModel(new DefaultTableModel(new Object[][]{{null, null, null, null}, {null, null, null, null}, {null, null, null, null}, {null, null, null, null}}, new String[]{"Title 1", "Title 2", "Title 3", "Title 4"}));
        scroll.setViewportView(table);

        panelAdapters.add(scroll);

        panelMacs.add(panelAdapters, BorderLayout.CENTER);

        jPanel3.setBorder(BorderFactory.createEmptyBorder(1, 10, 1, 10));
        jPanel3.setLayout(new FlowLayout(FlowLayout.RIGHT));

        buttonExport.setText("Exportar");
        buttonExport.setMaximumSize(new Dimension(80, 23));
        buttonExport.setMinimumSize(new Dimension(80, 23));
        buttonExport.setPreferredSize(new Dimension(80, 23));
        buttonExport.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonExportActionPerformed(evt);
            }
        });
        jPanel3.add(buttonExport);

        panelMacs.add(jPanel3, BorderLayout.PAGE_END);

        panelCenter.add(panelMacs);
        panelCenter.add(filler1);

        panelMain.add(panelCenter, BorderLayout.CENTER);

        this.add(panelMain, BorderLayout.CENTER);

        panelButtons.setLayout(new FlowLayout(FlowLayout.RIGHT));

        buttonSeeError.setText("<Detalles>");
        buttonSeeError.setMaximumSize(new Dimension(80, 23));
        buttonSeeError.setMinimumSize(new Dimension(80, 23));
        buttonSeeError.setPreferredSize(new Dimension(80, 23));
        buttonSeeError.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonSeeErrorActionPerformed(evt);
            }
        });
        panelButtons.add(buttonSeeError);

        this.add(panelButtons, BorderLayout.SOUTH);
    }

    private void buttonOpenActionPerformed(ActionEvent evt) {
        openFile();
}

    private void buttonSeeErrorActionPerformed(ActionEvent evt) {
        // Passes a null parent, so the details dialog is not positioned relative to this panel.
        Utilities.showExceptionDetails(null, e);
}

    private void buttonExportActionPerformed(ActionEvent evt) {
        exportTo();
}

    private void buttonAcceptActionPerformed(ActionEvent evt) {
        // Without this guard `copyLicense` would dereference a null `sourceFile`.
        if (sourceFile == null) {
            Utilities.showWarn(null, Keys.get("Seleccione_un_archivo_de_licencia"));
        } else {
            copyLicense();
        }
}

    private void buttonSaveServerActionPerformed(ActionEvent evt) {
        if (textServerHost != null && textPort != null) {
            url.setHost(textServerHost.getText());
            url.setPort(textPort.getText());
            url.setProviderURL("http-remoting://" + url.getHost() + ":" + url.getPort());
            ConfigServer.saveProperties(url.getHost(), url.getPort(), url.getProviderURL());
        } else {
            Utilities.showWarn(null, "Debe escpecificar una direcci\u00f3n IP y un puerto");
        }
}

    /**
     * Uses the typed host and port directly, without saving them, and tests the connection before
     * downloading. The file requested is named name-version-serial-flavor.lic from
     * `BasicsFeatures`. A null download shows a warning; otherwise the text is written to that
     * relative name in the working directory and handed to `copyLicense`, which deletes it after a
     * successful copy.
     */
    private void buttonAcceptServerActionPerformed(ActionEvent evt) {
        if (textServerHost != null && textPort != null) {
            String providerURL = "http-remoting://" + textServerHost.getText() + ":" + textPort.getText();
            LicenseImporterUtility pu = new LicenseImporterUtility(getClass().getClassLoader(), providerURL);
            boolean ok = pu.testConnection();
            if (ok) {
                String name = BasicsFeatures.getLicenseName();
                String version = BasicsFeatures.getVersion();
                String number = BasicsFeatures.getSerialNumber();
                String flavor = BasicsFeatures.getAppClientVersionShortName();

                String licenseName = name + "-" + version + "-" + number + "-" + flavor + ".lic";
                String fileLicense = pu.downloadLicenseFile(licenseName);
                if (fileLicense == null) {
                    ModalSuite.showWarn(this, "Error al extraer licencia");
                } else {
                    sourceFile = new File(licenseName);
                    try {
                        FileWriter fw = new FileWriter(sourceFile);
                        fw.write(fileLicense);
                        fw.close();
                    } catch (Exception ex) {
                        Logger.getLogger(LicenseLoaderPanel.class.getName()).log(Level.SEVERE, null, ex);
                        ModalSuite.showWarn(this, "Error al extraer licencia");
                    }
                    copyLicense();
                }
            } else {
                ModalSuite.showWarn(this, "Conexi\u00f3n Fallida");
            }
        } else {
            Utilities.showWarn(null, "Debe escpecificar una direcci\u00f3n IP y un puerto");
        }
}

    /**
     * Builds the same provider URL as the import handler and only reports whether `testConnection`
     * succeeds; nothing is saved.
     */
    private void buttonTestServerActionPerformed(ActionEvent evt) {
        if (textServerHost != null && textPort != null) {
            String providerURL = "http-remoting://" + textServerHost.getText() + ":" + textPort.getText();
            LicenseImporterUtility pu = new LicenseImporterUtility(getClass().getClassLoader(), providerURL);
            boolean ok = pu.testConnection();
            if (ok) {
                ModalSuite.showInfo(this, "Conexi\u00f3n Establecida");
            } else {
                ModalSuite.showWarn(this, "Conexi\u00f3n Fallida");
            }
        } else {
            Utilities.showWarn(null, "Debe escpecificar una direcci\u00f3n IP y un puerto");
        }
    }

    /** Devuelve la URL del servidor con la ip y el puerto configurados. */
    public URLSuite getUrl() {
        // Returns the same instance that the Guardar handler changes, so callers see values saved
        // after construction.
        return url;
    }
}
