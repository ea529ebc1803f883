/*
 * Shows a modal project manager: a table of the projects held by a StorageManager, a column of
 * local project actions, open, save and close buttons, and a dark strip of server and CSV buttons.
 * The constructor builds the widgets, then initValues binds each button to an action that shares
 * one StorageManagerDialogContext. The table's selection listener fills that context with the
 * selected projects, and the actions read them from it. Actions report back through
 * property-change listeners that either refresh the table model, which reads the manager's list
 * live, or dispose the dialog. After it closes, the caller reads isOk and getProject to learn the
 * outcome.
 */
package cl.cgs.rmes.storage;

import cl.cgs.rmes.actions.ExportToCsvAction;
import cl.cgs.rmes.actions.ImportFromCsvAction;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.loginSuite.LoginSuite;
import cl.cgs.rmes.loginSuite.LoginSuiteManager;
import cl.cgs.rmes.loginSuite.SingletonUserManager;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.resources.ModalSuite;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.resources.iconLoader.IconLoader;
import cl.cgs.rmes.server.BeanServiceUser;
import cl.cgs.rmes.server.ClientPlanta;
import cl.cgs.rmes.server.ConfigServer;
import cl.cgs.rmes.server.PlantExporterUtilities;
import cl.cgs.rmes.server.URLSuite;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.SimpleAction;
import cl.cgs.rmes.utilities.UtilitiesGUI;
import cl.cgs.rmes.utilities.components.rmestable.RmesTableModel;
import cl.cgs.rmes.utilities.components.rmestable.RmesTableUtils;
import cl.cgs.rmes.utilities.components.rmestable.renderer.RmesCellRenderer;
import cl.cgs.rmes.utilities.date.DateFormatRmes;
import cl.cgs.rmes.utilities.font.BebasNeue;
import cl.cgs.rmes.utilities.style.ButtonSuite;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.util.Date;
import java.util.Properties;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DropMode;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;

import org.apache.log4j.Logger;

/**
 * Results leave only through the ok and project fields, which the open, close and Salir paths set
 * just before dispose.
 */
public class StorageManagerSuiteDialog extends JDialog {

    /**
     * Used for save failures and for the missing-login notice in the plant status check.
     */
    private static final Logger LOG = Logger.getLogger(StorageManagerSuiteDialog.class);

    /**
     * Source of the project list: the table model, the selection listener and the CSV export all
     * index into getProjects, so its order is the model row order.
     */
    private final StorageManager storageManager;
    /**
     * Shared with the actions; the selection listener writes the selected projects into it and
     * updatePlantStatusForOpen writes whether the selection can be opened.
     */
    private final StorageManagerDialogContext context;
    /**
     * Action fields are kept because configureTableAndScroll and the table key listener reuse the
     * same objects after the buttons are wired; they stay null until initValues runs.
     */
    private StorageImportAction importAction;
    private StorageExportAction exportAction;
    private StorageExportPlusAction exportProAction;
    private StorageDuplicateAction duplicateAction;
    private StorageRenameAction renameAction;
    private StorageDeleteAction deleteAction;
    private StorageLoadAction loadAction;
    private StorageCloseAction storageCloseAction;
    /**
     * Created in configureTableModel; listeners call fireTableDataChanged on it after the manager
     * changes, because it holds no copy of the rows.
     */
    private StorageTableModel tableModel;
    //***información salida
    private RmesProject project = null;
    /**
     * Outcome flag read by isOk: set true when a project is opened, set from whether an active
     * project remains when the workspace is closed, and set false on the Salir or ESCAPE path.
     */
    private boolean ok = false;
    /**
     * A twenty-pixel gap on every side of the table area, applied in the constructor.
     */
    private final Insets buttonMargin = new Insets(20, 20, 20, 20);
    /**
     * Server address built from the server properties; its provider URL goes to the upload action,
     * the connection test and the download dialog.
     */
    private final URLSuite url;

    /**
     * The steps run in a fixed order: the URL is filled before initComponents and initValues
     * because configureButtonSuiteUpload reads its provider URL, and the styling comes after
     * initComponents because the buttons are created there.
     */
    public StorageManagerSuiteDialog(Window wind, StorageManager storageManager) {
        // APPLICATION_MODAL blocks input to every other window of the application while the dialog
        // is shown, not just to the owner.
        super(wind, Keys.get("Abrir_proyecto"), Dialog.ModalityType.APPLICATION_MODAL);
        this.storageManager = storageManager;
        context = new StorageManagerDialogContext();
        Properties serverProp = ConfigServer.getServerProperties();
        url = new URLSuite();
        url.setHost(serverProp.getProperty("host"));
        url.setPort(serverProp.getProperty("port"));
        url.setProviderURL(serverProp.getProperty("providerURL"));
        // initComponents creates and lays out the widgets with placeholder texts and model;
        // initValues then attaches the real actions, table model and listeners.
        initComponents();
        initValues();
        // Each paint call adds its own hover listener, so painting one button twice would stack
        // two listeners fighting over its colour.
        paintSuccessButton(buttonDuplicate);
        paintSuccessButton(buttonDelete);
        paintSuccessButton(buttonImport);
        paintSuccessButton(buttonNew);
        paintSuccessButton(buttonExport);
        paintSuccessButton(buttonExportPlus);
        paintSuccessButton(buttonRename);

        paintOnlineButton(buttonSuiteDownload);

        //ojo acá primero hay que preguntar  si se tiene permisos para subir plantas.
        //si se tiene estos se pueden habilitar. De lo contrario se desactivan.
        int userId = SingletonUserManager.getInstance().getUserId();
        // This check runs after initValues, so for a user without upload rights it overrides
        // whatever enabled state setAction and the flavor check in configureButtonSuiteUpload left
        // on the button.
        if (BeanServiceUser.isAuthorizedToUploadPlant(userId)) {
            paintOnlineButton(buttonSuiteUpload);
        } else {
            buttonSuiteUpload.setEnabled(false);
        }

        // The open, save, close and exit buttons in the centre get the shared ButtonSuite styles
        // instead of the grey hover scheme.
        ButtonSuite style = new ButtonSuite();
        //Para pintar los botones del centro 
        style.paintSaveButton(buttonSave);
        style.paintOpenButton(buttonOpen);
        style.paintCloseButton(buttonCloseWorkspace);
        style.paintExitButton(buttonClose);
        // setAction in configureCloseAction gave this button the action's name; this later setText
        // replaces that label.
        buttonClose.setText(Keys.Aceptar);
        buttonSave.setToolTipText(Keys.get("Seleccione_esta_opcion_para_guardar_cambios_en_el_proyecto"));
        buttonCloseWorkspace.setToolTipText(Keys.get("Seleccione_esta_opcion_para_cerrar_un_proyecto"));
        buttonClose.setToolTipText(Keys.get("Seleccione_esta_opcion_para_cerrar_esta_ventana"));
        buttonOpen.setToolTipText(Keys.get("Seleccione_esta_opcion_abrir_el_proyecto"));
        buttonSuiteDownload.setToolTipText(Keys.get("Descargar_Planta"));
        buttonSuiteUpload.setToolTipText(Keys.get("Subir_Planta"));
        paintOnlineButton(buttonSuiteExportCsv);
        paintOnlineButton(buttonSuiteImportCsv);
        buttonSuiteExportCsv.setToolTipText(Keys.get("Exportar_Planta_a_CSV"));
        buttonSuiteImportCsv.setToolTipText(Keys.get("Importar_Planta_desde_CSV"));
        // Overrides the selection colour set in initComponents with a lighter blue.
        table.setSelectionBackground(new Color(0, 175, 242));
        table.setForeground(new java.awt.Color(65, 65, 65));
        panelTableArea.setBorder(new EmptyBorder(buttonMargin));
        // updateUI re-applies the look and feel to the panel after its border was replaced.
        panelTableArea.updateUI();
        // Replaces the literal font and title text set in initComponents with the BebasNeue font
        // and the translated title.
        jLabel1.setFont(BebasNeue.getFont());
        jLabel1.setText(Keys.get("Gestor_de_Proyectos"));

        // The CSV buttons stay visible only for users whose profile is 5; the Andina block below
        // applies the same rule again for that flavor.
        if (LoginSuiteManager.getInstance().getLoginRmes().getUserPerfil() != 5) {
            buttonSuiteExportCsv.setVisible(false);
            buttonSuiteImportCsv.setVisible(false);
        }

        if (Utilities.runningAndina()) {
            LoginSuite login = LoginSuiteManager.getInstance().getLoginRmes();
            if (login.getUserPerfil() != 5) {
                buttonSuiteExportCsv.setVisible(false);
                buttonSuiteImportCsv.setVisible(false);
            }
        }
    }

    /**
     * Sizes the dialog to the standard plugin size, centres it on the screen and shows it. Because
     * the dialog is modal, setVisible blocks until dispose, after which isOk and getProject hold
     * the outcome.
     */
    public void showMe() {
        Dimension dimension = Utilities.getStandardSizeForPlugin();
        setSize(dimension);
        setLocationRelativeTo(null);
        setVisible(true);
    }

    /**
     * Blue-on-hover colouring that, unlike the two paint helpers, switches the cursor of the given
     * dialog rather than that of the button.
     */
    private JButton addHoverEffect(JButton button, final JDialog d) {
        button.addMouseListener(new java.awt.event.MouseAdapter() {
            @Override
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                Color ss = new Color(66, 131, 222);
                button.setBackground(ss);
                d.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
            }

            public void mouseExited(java.awt.event.MouseEvent evt) {
                Color colorSucessButton = new Color(156, 156, 156);
                button.setBackground(colorSucessButton);
                d.setCursor(Cursor.getDefaultCursor());
            }
        });
        return button;
    }

    /**
     * Grey idle style for the local action buttons. The content-area fill is turned off and opaque
     * turned on so the plain background colour shows. The hover listener swaps to blue
     * (66,131,222) with a hand cursor, then back to grey (156,156,156) with the default cursor on
     * exit.
     */
    private JButton paintSuccessButton(JButton button) {
        Color colorSucessButton = new Color(156, 156, 156);
        button.setBackground(colorSucessButton);
        button.setForeground(Color.WHITE);
        button.setContentAreaFilled(false);
        button.setOpaque(true);
        button.setFocusPainted(false);

        button.addMouseListener(new java.awt.event.MouseAdapter() {
            @Override
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                button.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
                Color ss = new Color(66, 131, 222);
                button.setBackground(ss);
            }

            public void mouseExited(java.awt.event.MouseEvent evt) {
                button.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                Color colorSucessButton = new Color(156, 156, 156);
                button.setBackground(colorSucessButton);
            }
        });
        return button;
    }

    /**
     * Same scheme as paintSuccessButton but with a dark (51,51,51) idle colour; the exit handler
     * reuses the captured local colour instead of building a new one.
     */
    private JButton paintOnlineButton(JButton button) {
        Color colorSucessButton = new Color(51, 51, 51);
        button.setBackground(colorSucessButton);
        button.setForeground(Color.WHITE);
        button.setContentAreaFilled(false);
        button.setOpaque(true);
        button.setFocusPainted(false);

        button.addMouseListener(new java.awt.event.MouseAdapter() {
            @Override
            public void mouseEntered(java.awt.event.MouseEvent evt) {

                button.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
                Color ss = new Color(66, 131, 222);
                button.setBackground(ss);
            }

            public void mouseExited(java.awt.event.MouseEvent evt) {

                button.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                button.setBackground(colorSucessButton);
            }
        });
        return button;
    }

    /**
     * Builds the widget tree. The header bar sits on top. Below it is a row with the left column
     * of action buttons and the right column, which holds the table, the open, save and close row,
     * a message row that is later hidden, the help-and-exit row and the dark server strip. Texts,
     * tooltips and the table model set here are placeholders that the constructor and initValues
     * overwrite.
     */
    private void initComponents() {

        panelHeader = new JPanel();
        jLabel1 = new JLabel();
        panelMain = new JPanel();
        panelLocal = new JPanel();
        panelLeft = new JPanel();
        buttonNew = new JButton();
        buttonImport = new JButton();
        buttonExport = new JButton();
        buttonExportPlus = new JButton();
        buttonDuplicate = new JButton();
        buttonDelete = new JButton();
        buttonRename = new JButton();
        panelRight = new JPanel();
        panelProjects = new JPanel();
        panelTableArea = new JPanel();
        scroll = new JScrollPane();
        table = new JTable();
        panelButtonsPlant = new JPanel();
        buttonSave = new JButton();
        buttonCloseWorkspace = new JButton();
        buttonOpen = new JButton();
        panelMsg = new JPanel();
        // Spacer with a fixed 30-pixel height that is the only child of panelMsg.
        filler3 = new Box.Filler(new Dimension(0, 30), new Dimension(0, 30), new Dimension(32767, 30));
        panelExit = new JPanel();
        // Spacer with a fixed 10-pixel width that keeps the hover messages off the left edge of
        // panelExit.
        filler2 = new Box.Filler(new Dimension(10, 0), new Dimension(10, 0), new Dimension(10, 32767));
        panelMessage = new JPanel();
        labelMsg = new JLabel();
        labelWarn = new JLabel();
        filler1 = new Box.Filler(new Dimension(0, 150), new Dimension(0, 150), new Dimension(32767, 30));
        buttonClose = new JButton();
        panelImportExport = new JPanel();
        buttonSuiteDownload = new JButton();
        buttonSuiteUpload = new JButton();
        buttonSuiteExportCsv = new JButton();
        buttonSuiteImportCsv = new JButton();

        // Closing from the window frame only disposes the dialog; ok and project keep their
        // current values, which are false and null unless an action set them.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        getContentPane().setLayout(new BoxLayout(getContentPane(), BoxLayout.Y_AXIS));
        panelHeader.setBackground(new Color(51, 51, 51));
        panelHeader.setMaximumSize(new Dimension(32767, 35));
        panelHeader.setMinimumSize(new Dimension(0, 35));
        panelHeader.setName(""); // NOI18N
        panelHeader.setPreferredSize(new Dimension(516, 35));

        jLabel1.setFont(new Font("Bebas Neue", Font.PLAIN, 18)); // NOI18N
        jLabel1.setForeground(new Color(255, 255, 255));
        jLabel1.setText("Gestor de Proyecto");

        GroupLayout panelHeaderLayout = new GroupLayout(panelHeader);
        panelHeader.setLayout(panelHeaderLayout);
        // The header label sits 19 pixels from the left, with the rest of the width as a flexible
        // gap.
        panelHeaderLayout.setHorizontalGroup(
                panelHeaderLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(panelHeaderLayout.createSequentialGroup()
                                .addGap(19, 19, 19)
                                .addComponent(jLabel1)
                                .addContainerGap(693, Short.MAX_VALUE))
        );
        panelHeaderLayout.setVerticalGroup(
                panelHeaderLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(panelHeaderLayout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(jLabel1)
                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        getContentPane().add(panelHeader);

        // panelMain and panelLocal both lay out left to right, so the left button column and the
        // right column sit side by side.
        panelMain.setLayout(new BoxLayout(panelMain, BoxLayout.LINE_AXIS));

        panelLocal.setLayout(new BoxLayout(panelLocal, BoxLayout.LINE_AXIS));

        panelLeft.setBackground(new Color(156, 156, 156));
        panelLeft.setMaximumSize(new Dimension(80, 32767));
        panelLeft.setMinimumSize(new Dimension(80, 0));
        panelLeft.setPreferredSize(new Dimension(85, 300));
        panelLeft.setLayout(new BoxLayout(panelLeft, BoxLayout.Y_AXIS));

        // getResource returns null for a path missing from the classpath, and new ImageIcon then
        // fails, so every icon path here must match a packaged resource.
        buttonNew.setIcon(new ImageIcon(getClass().getResource("/icons/iconos-rmes-suite/test/new.png"))); // NOI18N
        buttonNew.setText("Nuevo");
        buttonNew.setBorderPainted(false);
        buttonNew.setFocusPainted(false);
        buttonNew.setHorizontalTextPosition(SwingConstants.CENTER);
        buttonNew.setMaximumSize(new Dimension(105, 80));
        buttonNew.setMinimumSize(new Dimension(105, 80));
        buttonNew.setPreferredSize(new Dimension(105, 80));
        buttonNew.setVerticalTextPosition(SwingConstants.BOTTOM);
        panelLeft.add(buttonNew);

        buttonImport.setIcon(new ImageIcon(getClass().getResource("/icons/iconos-rmes-suite/test/importpng.png"))); // NOI18N
        buttonImport.setText("Importar");
        buttonImport.setBorderPainted(false);
        buttonImport.setFocusPainted(false);
        buttonImport.setHorizontalTextPosition(SwingConstants.CENTER);
        buttonImport.setMaximumSize(new Dimension(105, 80));
        buttonImport.setMinimumSize(new Dimension(105, 80));
        buttonImport.setPreferredSize(new Dimension(105, 80));
        buttonImport.setVerticalTextPosition(SwingConstants.BOTTOM);
        panelLeft.add(buttonImport);

        buttonExport.setIcon(new ImageIcon(getClass().getResource("/icons/iconos-rmes-suite/test/export-icon.png"))); // NOI18N
        buttonExport.setText("Exportar");
        buttonExport.setBorderPainted(false);
        buttonExport.setFocusPainted(false);
        buttonExport.setHorizontalTextPosition(SwingConstants.CENTER);
        buttonExport.setMaximumSize(new Dimension(105, 80));
        buttonExport.setMinimumSize(new Dimension(105, 80));
        buttonExport.setPreferredSize(new Dimension(105, 80));
        buttonExport.setVerticalTextPosition(SwingConstants.BOTTOM);
        // configureButtonExport later calls setAction, which adds the action as a further
        // listener, so both this listener and the action run on a click.
        buttonExport.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonExportActionPerformed(evt);
            }
        });
        panelLeft.add(buttonExport);

        buttonExportPlus.setIcon(new ImageIcon(getClass().getResource("/icons/iconos-rmes-suite/test/export-icon-plus.png"))); // NOI18N
        buttonExportPlus.setText("Exportar+");
        buttonExportPlus.setBorderPainted(false);
        buttonExportPlus.setFocusPainted(false);
        buttonExportPlus.setHorizontalTextPosition(SwingConstants.CENTER);
        buttonExportPlus.setMaximumSize(new Dimension(105, 80));
        buttonExportPlus.setMinimumSize(new Dimension(105, 80));
        buttonExportPlus.setPreferredSize(new Dimension(105, 80));
        buttonExportPlus.setVerticalTextPosition(SwingConstants.BOTTOM);
        buttonExportPlus.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonExportPlusActionPerformed(evt);
            }
        });
        panelLeft.add(buttonExportPlus);

        buttonDuplicate.setBackground(new Color(255, 255, 255));
        buttonDuplicate.setIcon(new ImageIcon(getClass().getResource("/icons/iconos-rmes-suite/test/copysuiteR.png"))); // NOI18N
        buttonDuplicate.setText("Duplicar");
        buttonDuplicate.setBorderPainted(false);
        buttonDuplicate.setHorizontalTextPosition(SwingConstants.CENTER);
        buttonDuplicate.setMaximumSize(new Dimension(105, 80));
        buttonDuplicate.setMinimumSize(new Dimension(105, 80));
        buttonDuplicate.setPreferredSize(new Dimension(105, 80));
        buttonDuplicate.setVerticalTextPosition(SwingConstants.BOTTOM);
        buttonDuplicate.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonDuplicateActionPerformed(evt);
            }
        });
        panelLeft.add(buttonDuplicate);

        buttonDelete.setIcon(new ImageIcon(getClass().getResource("/icons/iconos-rmes-suite/test/deletex.png"))); // NOI18N
        buttonDelete.setText("Eliminar");
        buttonDelete.setBorderPainted(false);
        buttonDelete.setFocusPainted(false);
        buttonDelete.setHorizontalTextPosition(SwingConstants.CENTER);
        buttonDelete.setMaximumSize(new Dimension(105, 80));
        buttonDelete.setMinimumSize(new Dimension(105, 80));
        buttonDelete.setPreferredSize(new Dimension(105, 80));
        buttonDelete.setVerticalTextPosition(SwingConstants.BOTTOM);
        buttonDelete.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonDeleteActionPerformed(evt);
            }
        });
        panelLeft.add(buttonDelete);

        buttonRename.setIcon(new ImageIcon(getClass().getResource("/icons/iconos-rmes-suite/test/rename-icon.png"))); // NOI18N
        buttonRename.setText("Rename");
        buttonRename.setBorderPainted(false);
        buttonRename.setFocusPainted(false);
        buttonRename.setHorizontalTextPosition(SwingConstants.CENTER);
        buttonRename.setMaximumSize(new Dimension(105, 80));
        buttonRename.setMinimumSize(new Dimension(105, 80));
        buttonRename.setPreferredSize(new Dimension(105, 80));
        buttonRename.setVerticalTextPosition(SwingConstants.BOTTOM);
        buttonRename.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonRenameActionPerformed(evt);
            }
        });
        panelLeft.add(buttonRename);

        panelLocal.add(panelLeft);

        // panelRight stacks, top to bottom: the table, the button row, the message row, the exit
        // row and the server strip.
        panelRight.setBackground(new Color(255, 255, 255));
        panelRight.setLayout(new BoxLayout(panelRight, BoxLayout.Y_AXIS));

        panelProjects.setLayout(new BoxLayout(panelProjects, BoxLayout.LINE_AXIS));

        panelTableArea.setLayout(new BoxLayout(panelTableArea, BoxLayout.LINE_AXIS));

        // Placeholder four-column model; configureTableModel replaces it with StorageTableModel.
        table.setModel(new DefaultTableModel(
                new Object[][]{
                        {null, null, null, null},
                        {null, null, null, null},
                        {null, null, null, null},
                        {null, null, null, null}
                },
                new String[]{
                        "Title 1", "Title 2", "Title 3", "Title 4"
                }
        ));
        // Rows are 30 pixels high with 4 pixels of spacing between cells.
        table.setRowHeight(30);
        table.setRowMargin(4);
        table.setSelectionBackground(new Color(66, 131, 222));
        scroll.setViewportView(table);

        panelTableArea.add(scroll);

        panelProjects.add(panelTableArea);

        panelRight.add(panelProjects);

        // The rows below the table have fixed maximum heights, 40 pixels here, so BoxLayout gives
        // any extra height to the table area.
        panelButtonsPlant.setMaximumSize(new Dimension(32767, 40));
        panelButtonsPlant.setMinimumSize(new Dimension(0, 40));
        panelButtonsPlant.setPreferredSize(new Dimension(436, 40));
        // A right-aligned flow with 10-pixel gaps, so Guardar, Cerrar and Abrir line up at the
        // right edge in that order.
        panelButtonsPlant.setLayout(new FlowLayout(FlowLayout.RIGHT, 10, 5));

        buttonSave.setFont(new Font("Tahoma", Font.BOLD, 12)); // NOI18N
        buttonSave.setIcon(new ImageIcon(getClass().getResource("/icons/suite-icons/save20.png"))); // NOI18N
        buttonSave.setText("Guardar");
        buttonSave.setToolTipText("");
        buttonSave.setMaximumSize(new Dimension(90, 33));
        buttonSave.setMinimumSize(new Dimension(90, 33));
        buttonSave.setPreferredSize(new Dimension(90, 33));
        buttonSave.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonSaveActionPerformed(evt);
            }
        });
        panelButtonsPlant.add(buttonSave);

        buttonCloseWorkspace.setFont(new Font("Tahoma", Font.BOLD, 12)); // NOI18N
        buttonCloseWorkspace.setText("Cerrar");
        buttonCloseWorkspace.setMaximumSize(new Dimension(90, 33));
        buttonCloseWorkspace.setMinimumSize(new Dimension(90, 33));
        buttonCloseWorkspace.setPreferredSize(new Dimension(90, 33));
        buttonCloseWorkspace.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCloseWorkspaceActionPerformed(evt);
            }
        });
        panelButtonsPlant.add(buttonCloseWorkspace);

        buttonOpen.setFont(new Font("Tahoma", Font.BOLD, 12)); // NOI18N
        buttonOpen.setIcon(new ImageIcon(getClass().getResource("/icons/suite-icons/open20.png"))); // NOI18N
        buttonOpen.setText("Abrir");
        buttonOpen.setMaximumSize(new Dimension(90, 33));
        buttonOpen.setMinimumSize(new Dimension(90, 33));
        buttonOpen.setPreferredSize(new Dimension(90, 33));
        buttonOpen.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonOpenActionPerformed(evt);
            }
        });
        panelButtonsPlant.add(buttonOpen);

        panelRight.add(panelButtonsPlant);

        panelMsg.setLayout(new FlowLayout(FlowLayout.LEFT));
        panelMsg.add(filler3);

        panelRight.add(panelMsg);

        // panelExit is capped at 100 pixels high and lays out left to right: the spacer, the
        // message labels, filler1 and the Salir button.
        panelExit.setMaximumSize(new Dimension(32767, 100));
        panelExit.setMinimumSize(new Dimension(0, 100));
        panelExit.setPreferredSize(new Dimension(436, 100));
        panelExit.setLayout(new BoxLayout(panelExit, BoxLayout.LINE_AXIS));
        panelExit.add(filler2);

        // Stacks the blue hint label over the red warning label; both start as placeholders, and
        // initValues sets them to a single space.
        panelMessage.setLayout(new BoxLayout(panelMessage, BoxLayout.PAGE_AXIS));

        labelMsg.setText("<...>");
        labelMsg.setAlignmentX(0.5F);
        panelMessage.add(labelMsg);

        labelWarn.setText("<...>");
        labelWarn.setAlignmentX(0.5F);
        labelWarn.setHorizontalTextPosition(SwingConstants.LEADING);
        panelMessage.add(labelWarn);

        panelExit.add(panelMessage);
        panelExit.add(filler1);

        buttonClose.setFont(new Font("Tahoma", Font.BOLD, 12)); // NOI18N
        buttonClose.setText("Salir");
        buttonClose.setMaximumSize(new Dimension(90, 33));
        buttonClose.setMinimumSize(new Dimension(90, 33));
        buttonClose.setPreferredSize(new Dimension(90, 33));
        // This listener stays attached after configureCloseAction calls setAction, so one click
        // runs both this handler and the Salir action.
        buttonClose.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        panelExit.add(buttonClose);

        panelRight.add(panelExit);

        panelImportExport.setBackground(new Color(51, 51, 51));
        panelImportExport.setMaximumSize(new Dimension(32767, 35));
        panelImportExport.setMinimumSize(new Dimension(0, 35));
        panelImportExport.setPreferredSize(new Dimension(516, 35));
        panelImportExport.setRequestFocusEnabled(false);
        // A left-aligned flow with 20-pixel gaps for the download, upload and two CSV buttons.
        panelImportExport.setLayout(new FlowLayout(FlowLayout.LEFT, 20, 2));

        buttonSuiteDownload.setIcon(new ImageIcon(getClass().getResource("/icons/suite-icons/download-30.png"))); // NOI18N
        buttonSuiteDownload.setToolTipText("Descargar Plantas ");
        buttonSuiteDownload.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        buttonSuiteDownload.setContentAreaFilled(false);
        buttonSuiteDownload.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonSuiteDownloadActionPerformed(evt);
            }
        });
        panelImportExport.add(buttonSuiteDownload);

        buttonSuiteUpload.setIcon(new ImageIcon(getClass().getResource("/icons/suite-icons/upload30.png"))); // NOI18N
        buttonSuiteUpload.setToolTipText("Subir Planta");
        buttonSuiteUpload.setBorder(null);
        buttonSuiteUpload.setContentAreaFilled(false);
        buttonSuiteUpload.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonSuiteUploadActionPerformed(evt);
            }
        });
        panelImportExport.add(buttonSuiteUpload);

        // The CSV buttons start with the download and upload icons and tooltips; the constructor
        // and the configureButtonSuite CSV methods replace them.
        buttonSuiteExportCsv.setIcon(new ImageIcon(getClass().getResource("/icons/suite-icons/download-30.png"))); // NOI18N
        buttonSuiteExportCsv.setToolTipText("Descargar Plantas ");
        buttonSuiteExportCsv.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        buttonSuiteExportCsv.setContentAreaFilled(false);
        buttonSuiteExportCsv.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonSuiteExportCsvActionPerformed(evt);
            }
        });
        panelImportExport.add(buttonSuiteExportCsv);

        buttonSuiteImportCsv.setIcon(new ImageIcon(getClass().getResource("/icons/suite-icons/upload30.png"))); // NOI18N
        buttonSuiteImportCsv.setToolTipText("Subir Planta");
        buttonSuiteImportCsv.setBorder(null);
        buttonSuiteImportCsv.setContentAreaFilled(false);
        buttonSuiteImportCsv.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonSuiteImportCsvActionPerformed(evt);
            }
        });
        panelImportExport.add(buttonSuiteImportCsv);

        panelRight.add(panelImportExport);

        panelLocal.add(panelRight);

        panelMain.add(panelLocal);

        getContentPane().add(panelMain);

        // pack sizes the dialog from these preferred sizes; configureTableModel reads this packed
        // width for the column widths before showMe resizes the dialog.
        pack();
    }

    private void buttonDuplicateActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void buttonCloseActionPerformed(java.awt.event.ActionEvent evt) {
        ok = true;
    }

    private void buttonExportActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void buttonRenameActionPerformed(java.awt.event.ActionEvent evt) {
    }

    /**
     * Opens the plant download dialog only for users whose profile is at least 1, and only after a
     * connection test against the provider URL succeeds.
     */
    private void buttonSuiteDownloadActionPerformed(java.awt.event.ActionEvent evt) {
        //para decidir si se puede ejecutar o o No la acción
        LoginSuite loginRmes = LoginSuiteManager.getInstance().getLoginRmes();
        if (loginRmes.getUserPerfil() < 1) {
            ModalSuite.showWarn(this, Keys.get("No_posee_los_permisos_necesarios_para_realizar_esta_accion"));
            return;
        }

        PlantExporterUtilities pu = new PlantExporterUtilities(getClass().getClassLoader(), url.getProviderURL());
        // This local ok shadows the field, so the connection result never touches the dialog's own
        // outcome flag.
        boolean ok = pu.testConnection();

        if (ok) {
            // Once showMe returns, the table is refreshed because the download may have changed
            // the manager's projects. The selection is also cleared, and the icon goes back to the
            // normal one in case updatePlantStatusForOpen had turned it red.
            StorageSuiteDownloadDialog dialog = new StorageSuiteDownloadDialog(this, storageManager, url.getProviderURL());
            dialog.showMe();
            // Abajo se actualiza de nuevo la tabla después de actualizada la planta.
            tableModel.fireTableDataChanged();
            table.clearSelection();
            ImageIcon imageIcon = new ImageIcon(getClass().getResource("/icons/suite-icons/download-30.png"));
            buttonSuiteDownload.setIcon(imageIcon);

        } else {
            ModalSuite.showWarn(this, "No se pudo establecer la conexión con el servidor");
        }
    }

    private void buttonSuiteUploadActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void buttonOpenActionPerformed(java.awt.event.ActionEvent evt) {

    }

    /**
     * Saves only the first selected project, and only if it is open, meaning it has a workspace; a
     * null or empty selection shows a warning and stops.
     */
    private void buttonSaveActionPerformed(java.awt.event.ActionEvent evt) {
        RmesProject[] projects = context.getSelectedProjects();
        if (projects == null || projects.length == 0) {
            ModalSuite.showWarn(this, Keys.get("Seleccione_un_projecto"));
            return;
        }
        RmesProject projectCatalog = projects[0];
        Workspace ws = projectCatalog.getWorkspace();
        if (ws != null) {
            // Any answer other than 0 from the yes/no dialog cancels the save.
            int save = ModalSuite.showYesNoDialog(this, Keys.get("Esta_seguro_que_desea_guardar_los_cambios"), Keys.get("Guardar_Cambios"));
            if (save != 0) {
                return;
            }
            try {
                // The wait cursor is reset in finally, so the normal cursor comes back whether the
                // save succeeds or throws.
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                StorageSaveActionHelper helper = new StorageSaveActionHelper();
                helper.save(this, storageManager, ws);
                ModalSuite.showInfo(this, Keys.get("Archivo_Guardado_Exitosamente"));
            } catch (StorageManagerException ex) {
                LOG.error("Error al guardar", ex);
                Utilities.showWarn(this, ex.getMessage(), Keys.get("Guardar"));
            } finally {
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        } else {
            ModalSuite.showWarn(this, Keys.Error_al_guardar + ". " + Keys.Sin_espacio_de_trabajo, Keys.get("Guardar"));
        }
    }

    private void buttonCloseWorkspaceActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void buttonDeleteActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void buttonSuiteExportCsvActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void buttonSuiteImportCsvActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void buttonExportPlusActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private Box.Filler filler1;
    private Box.Filler filler2;
    private Box.Filler filler3;
    private JButton buttonClose;
    private JButton buttonCloseWorkspace;
    private JButton buttonDelete;
    private JButton buttonDuplicate;
    private JButton buttonExport;
    private JButton buttonExportPlus;
    private JButton buttonImport;
    private JButton buttonNew;
    private JButton buttonOpen;
    private JButton buttonRename;
    private JButton buttonSave;
    private JButton buttonSuiteDownload;
    private JButton buttonSuiteExportCsv;
    private JButton buttonSuiteImportCsv;
    private JButton buttonSuiteUpload;
    private JLabel jLabel1;
    private JLabel labelMsg;
    private JLabel labelWarn;
    private JPanel panelButtonsPlant;
    private JPanel panelExit;
    private JPanel panelHeader;
    private JPanel panelImportExport;
    private JPanel panelLeft;
    private JPanel panelLocal;
    private JPanel panelMain;
    private JPanel panelMessage;
    private JPanel panelMsg;
    private JPanel panelProjects;
    private JPanel panelRight;
    private JPanel panelTableArea;
    private JScrollPane scroll;
    private JTable table;

    /**
     * Gives the dialog its behaviour. The order matters: every action field must exist before
     * configureTableAndScroll runs. That method puts the export, duplicate, rename and delete
     * actions in the popup, hands importAction to the drop handler, and calls loadAction,
     * deleteAction and renameAction from the table listeners.
     */
    private void initValues() {

        setIconImage(new ImageIcon(this.getClass().getResource("/icons/mes-logo-64.png")).getImage());
        // A single space rather than empty text keeps the message labels one text line tall, so
        // the layout does not shift when hover text appears.
        labelMsg.setText(" ");
        labelMsg.setForeground(Color.blue);
        labelWarn.setText(" ");
        labelWarn.setForeground(Color.red);

        configureButtonNew();
        configureButtonImport();
        configureButtonExport();
        configureButonExportPlus();
        configureButtonSuiteUpload();
        configureButtonSuiteImportCSV();
        configureButtonSuiteExportCSV();
        configureButtonDuplicate();
        configureButtonRename();
        configureButtonDelete();
        configureButtonOpen();
        configureCloseAction();
        configureTableAndScroll();

        // The row holding filler3 stays hidden.
        panelMsg.setVisible(false);
    }

    //parte de botones bottom panel
    private void configureButtonSuiteUpload() {
        // The upload action gets the shared context and the provider URL, so it acts on the
        // current table selection.
        StorageUploadAction uploadAction = new StorageUploadAction(this, storageManager, context, true, url.getProviderURL());
        buttonSuiteUpload.setAction(uploadAction);
        // After a release on the button, the selection is cleared and the download icon reset,
        // dropping any red state left by the last plant check.
        buttonSuiteUpload.addMouseListener(new MouseAdapter() {
            public void mouseReleased(MouseEvent e) {
                super.mouseReleased(e);
                table.clearSelection();
                ImageIcon imageIcon = new ImageIcon(getClass().getResource("/icons/suite-icons/download-30.png"));
                buttonSuiteDownload.setIcon(imageIcon);
            }
        });

        // On the Antamina flavor the button is enabled only for profile 5; the constructor later
        // disables it anyway for users not authorized to upload.
        if (MainConfig.getInstance().getActualFlavor().isAntamina()) {
            LoginSuite loginRmes = LoginSuiteManager.getInstance().getLoginRmes();
            buttonSuiteUpload.setEnabled(loginRmes.getUserPerfil() == 5);
        }
    }

    /**
     * Opening a project ends one of two ways, told apart by the property name the load action
     * fires.
     */
    private void configureButtonOpen() {
        loadAction = new StorageLoadAction(this, storageManager, context);
        loadAction.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                // Records the first selected project as the result and marks the dialog ok before
                // deciding whether to close.
                project = context.getSelectedProjects()[0];
                ok = true;

                // Any property other than openProjectActivation refreshes the table and disposes
                // the dialog, so showMe returns to the caller.
                if (!evt.getPropertyName().equals("openProjectActivation")) {
                    tableModel.fireTableDataChanged();
                    table.clearSelection();
                    dispose();
                } else {
                    tableModel.fireTableDataChanged();
                    // For openProjectActivation the dialog stays open and re-fires the same
                    // property name on itself. With both values null the event is still delivered,
                    // because listeners are skipped only when the old and new values are equal and
                    // non-null.
                    firePropertyChange("openProjectActivation", null, null);
                }
            }
        });
        buttonOpen.setAction(loadAction);
        buttonOpen.addMouseListener(new MessageMouseAdapter(Keys.Cargar_proyecto));
    }

    /**
     * The delete action reports a failure through the event's new value, which is cast to
     * StorageManagerException and shown. A null value means no error, and the table is refreshed
     * in both cases.
     */
    private void configureButtonDelete() {
        deleteAction = new StorageDeleteAction(this, storageManager, context, true);
        deleteAction.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                Object value = evt.getNewValue();
                if (value != null) {
                    StorageManagerException ex = (StorageManagerException) value;
                    Utilities.showWarn(StorageManagerSuiteDialog.this, ex.getMessage());
                }
                tableModel.fireTableDataChanged();
            }
        });
        buttonDelete.setAction(deleteAction);
        buttonDelete.addMouseListener(new MessageMouseAdapter(Keys.Eliminar_proyectos_seleccionados));
    }

    /**
     * Rename and duplicate need only a table refresh after they fire.
     */
    private void configureButtonRename() {
        renameAction = new StorageRenameAction(this, storageManager, context, true);
        buttonRename.setAction(renameAction);
        renameAction.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                tableModel.fireTableDataChanged();
            }
        });
        buttonRename.addMouseListener(new MessageMouseAdapter(Keys.Cambiar_el_nombre_del_proyecto));
    }

    private void configureButtonDuplicate() {
        duplicateAction = new StorageDuplicateAction(this, storageManager, context, true);
        buttonDuplicate.setAction(duplicateAction);
        duplicateAction.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                tableModel.fireTableDataChanged();
            }
        });
        buttonDuplicate.addMouseListener(new MessageMouseAdapter(Keys.Duplica_el_proyecto_seleccionado));
    }

    /**
     * setAction takes the icon from the action, so the Export+ icon is set again afterwards. Two
     * hover adapters show a blue hint and a red warning at the same time.
     */
    private void configureButonExportPlus() {
        exportProAction = new StorageExportPlusAction(this, storageManager, context);
        buttonExportPlus.setAction(exportProAction);
        buttonExportPlus.setIcon(IconLoader.load("/icons/iconos-rmes-suite/test/export-icon-plus.png"));
        buttonExportPlus.addMouseListener(new MessageMouseAdapter(Keys.get("Exportar_proyecto_compatible_con_versiones_anteriores")));
        buttonExportPlus.addMouseListener(new WarningMouseAdapter(Keys.get("Se_perdera_la_informacion_asociada_a_los_catalogos_de_fallas")));
    }

    private void configureButtonExport() {
        exportAction = new StorageExportAction(this, storageManager, context, true);
        buttonExport.setAction(exportAction);
        buttonExport.addMouseListener(new MessageMouseAdapter(Keys.Exportar_proyecto));

    }

    /**
     * Unlike the selection-based actions, the create action is not given the shared context.
     */
    private void configureButtonNew() {
        StorageCreateAction newAction = new StorageCreateAction(this, storageManager, false, true);
        newAction.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                tableModel.fireTableDataChanged();
            }
        });
        buttonNew.setAction(newAction);
        buttonNew.addMouseListener(new MessageMouseAdapter(Keys.Crear_nuevo_proyecto));
    }

    /**
     * importAction is kept in a field because the table's drop handler reuses it, so a dropped
     * file takes the same import path as the button.
     */
    private void configureButtonImport() {
        importAction = new StorageImportAction(this, storageManager, true);
        importAction.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                tableModel.fireTableDataChanged();
            }
        });
        buttonImport.setAction(importAction);
        buttonImport.addMouseListener(new MessageMouseAdapter(Keys.Importar_proyecto_existente));
    }

    /**
     * There are two ways out: closing the workspace through the close action, and the Salir or
     * ESCAPE action, which clears the result.
     */
    private void configureCloseAction() {
        storageCloseAction = new StorageCloseAction(this, storageManager, context);
        storageCloseAction.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                // ok reports whether the manager still has an active project after the close;
                // project is the first selected one.
                project = context.getSelectedProjects()[0];
                ok = storageManager.getActivo() != null;
                dispose();
            }
        });
        buttonCloseWorkspace.setAction(storageCloseAction);

        // The Salir action sets project to null and ok to false before disposing, so the caller
        // sees a cancelled dialog.
        SimpleAction simpleActionclose = new SimpleAction(("Salir"), "close_dialog", ("ESCAPE")) {
            public void actionPerformed(ActionEvent e) {
                project = null;
                ok = false;
                dispose();
            }
        };
        buttonClose.setAction(simpleActionclose);
        // The same action object is registered on the content pane through addShortcut, with the
        // key text given to SimpleAction.
        UtilitiesGUI.addShortcut((JComponent) getContentPane(), simpleActionclose);
    }

    /**
     * Called last in initValues because the popup, drop handler and key listeners use action
     * fields created by the earlier configure calls.
     */
    private void configureTableAndScroll() {
        configureUpDownFocus();
        configureTableModel();
        configureTableListeners();

        //******creo menú emergente para el cuadrado gris del proyectos
        JPopupMenu popup = new JPopupMenu();
        // The right-click menu reuses the button action objects, so enabling or disabling an
        // action changes the menu item and the button together.
        popup.add(exportAction);
        popup.add(exportProAction);
        popup.add(duplicateAction);
        popup.add(renameAction);
        popup.add(new JSeparator());
        popup.add(deleteAction);
        table.setComponentPopupMenu(popup);

        //crear proyecto si se arrastra un archivo
        table.setAutoCreateRowSorter(true);
        // Row sorting is on, so view and model row indexes can differ and every lookup goes
        // through convertRowIndexToModel. Files dropped on the table or on the empty scroll area
        // go to the import action.
        StorageFileTransferHandler transHandler = new StorageFileTransferHandler(importAction);
        // DropMode.ON targets existing rows rather than insert positions between them.
        table.setDropMode(DropMode.ON);
        table.setTransferHandler(transHandler);
        scroll.setTransferHandler(transHandler);

        //agrego mensaje
        scroll.addMouseListener(new MessageMouseAdapter(Keys.get("Puede_arrastrar_archivos_rmes_aqui")));

        //agrego tooltip
        String tooltip = getTableTooltip().toString();
        table.setToolTipText(tooltip);
        scroll.setToolTipText(tooltip);
    }

    /**
     * Builds the HTML help tooltip listing the keys that configureTableListeners handles: arrows,
     * Enter or double click, F2 and Delete.
     */
    private StringBuilder getTableTooltip() {
        final StringBuilder sb = new StringBuilder();
        sb.append("<html>");
        sb.append("<b><font color='white'>").append(Keys.get("Ayuda")).append("</font></b>");
        sb.append("<ul>");
        sb.append("<li>").append(Keys.get2("Flechas direccionales para moverse entre proyectos"));
        sb.append("<li>").append(Keys.get2("ENTER o DOBLE CLICK para abrir proyecto"));
        sb.append("<li>").append(Keys.get2("F2 para renombrar proyecto"));
        sb.append("<li>").append(Keys.get2("SUPRIMIR para eliminar proyectos"));
        sb.append("</ul>");
        sb.append("</html>");
        return sb;
    }

    /**
     * Wires the mouse and keys that drive the shared actions; each call passes a null event, so
     * these actions must not depend on their event.
     */
    private void configureTableListeners() {

        table.addMouseListener(new MouseAdapter() {

            @Override
            public void mouseClicked(MouseEvent e) {

                // A double click delivers a count-1 click before the count-2 one, so the plant
                // status check runs before the load. Swing changes the selection on press, so the
                // context already holds the clicked row here.
                if (e.getButton() == MouseEvent.BUTTON1 && e.getClickCount() == 1) {
                    updatePlantStatusForOpen();
                }
                if (e.getButton() == MouseEvent.BUTTON1 && e.getClickCount() == 2) {
                    loadAction.actionPerformed(null);
                }
            }
        });

        // Enter is bound to an empty action so the table's default move-to-next-row binding does
        // not run; the key listener below then opens the project without the selection moving
        // first.
        table.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "Enter");
        table.getActionMap().put("Enter", new AbstractAction() {

            public void actionPerformed(ActionEvent ae) {
            }
        });

        table.addKeyListener(new KeyAdapter() {

            @Override
            public void keyPressed(KeyEvent ep) {
                if (ep.getKeyCode() == KeyEvent.VK_ENTER) {
                    loadAction.actionPerformed(null);
                }
                if (ep.getKeyCode() == KeyEvent.VK_DELETE) {
                    deleteAction.actionPerformed(null);
                }
                //Esto es para renombrar el nombre del proyecto con F2
                if (ep.getKeyCode() == KeyEvent.VK_F2) {
                    renameAction.actionPerformed(null);
                }
            }
        });
        //agrego mensaje
        table.addMouseListener(new MessageMouseAdapter(Keys.get("Puede_arrastrar_archivos_rmes_aqui")));

    }

    /**
     * Installs the live model, the Date renderer for column 3 and column widths given as fractions
     * .40, .10, .10, .30 and .10, which add up to 1.0. getWidth here is the packed width from
     * initComponents.
     */
    private void configureTableModel() {
        tableModel = new StorageTableModel();
        table.setModel(tableModel);
        RmesTableUtils.configure(table, tableModel);
        table.setDefaultRenderer(Date.class, new DateRenderer());
        TableUtilities.setWidthAsPercentages(getWidth(), table, .40, .10, .10, .30, .10);
        table.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

            // Maps each selected view row to its model row and stores the matching projects, in
            // selection order, in the shared context; an empty selection stores an empty array.
            // Example: with the table sorted by name, view row 0 may be model row 3, so
            // projects[0] is storageManager.getProjects().get(3).
            public void valueChanged(ListSelectionEvent e) {
                int[] views = table.getSelectedRows();
                if (views.length < 0) {
                    return;
                }
                RmesProject[] projects = new RmesProject[views.length];
                for (int i = 0; i < views.length; i++) {
                    int model = table.convertRowIndexToModel(views[i]);
                    projects[i] = storageManager.getProjects().get(model);
                }
                context.setSelectedProjects(projects);
            }
        });
    }

    /**
     * Registers actions on the content pane through addShortcut that move focus to the table for
     * the UP and DOWN keys, so arrow navigation reaches the table from elsewhere in the dialog.
     */
    private void configureUpDownFocus() {
        SimpleAction tableRequestFocusAction = new SimpleAction("tableRequestFocusUp","tableRequestFocusUp","UP") {
            public void actionPerformed(final ActionEvent e) {
                table.requestFocusInWindow();
            }
        };
        UtilitiesGUI.addShortcut((JComponent) getContentPane(),tableRequestFocusAction);

        SimpleAction tableRequestFocusDownAction = new SimpleAction("tableRequestFocusDown","tableRequestFocusDown","DOWN") {
            public void actionPerformed(final ActionEvent e) {
                table.requestFocusInWindow();
            }
        };
        UtilitiesGUI.addShortcut((JComponent) getContentPane(),tableRequestFocusDownAction);
    }

    /**
     * CSV export works on the first selected row only and needs that project to be open, because
     * it reads the chain from the project's workspace; no selection or a closed project shows a
     * warning instead.
     */
    private void configureButtonSuiteExportCSV() {
        buttonSuiteExportCsv.setText("");
        buttonSuiteExportCsv.setIcon(IconLoader.load("/icons/suite-icons/csvexport.png"));
        buttonSuiteExportCsv.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // getSelectedRow gives -1 when nothing is selected.
                int vrow = table.getSelectedRow();
                if (vrow < 0) {
                    Utilities.showWarn(StorageManagerSuiteDialog.this, Keys.Seleccione_un_elemento_de_la_tabla);
                    return;
                }

                // Sorting may reorder rows, so the view index is converted before indexing the
                // manager's list.
                int mrow = table.convertRowIndexToModel(vrow);
                // This local project shadows the field, so the export never changes the dialog's
                // result.
                RmesProject project = storageManager.getProjects().get(mrow);
                Workspace ws = project.getWorkspace();
                if (ws == null) {
                    Utilities.showWarn(StorageManagerSuiteDialog.this, Keys.get("El_proyecto_no_se_encuentra_abierto"));
                    return;
                }
                Chain chain = ws.getChain();
                // The export action is called directly with a null event on the chain of the
                // selected project's workspace.
                ExportToCsvAction action = new ExportToCsvAction(StorageManagerSuiteDialog.this, chain);
                action.actionPerformed(null);
            }
        });
    }

    /**
     * When the CSV import fires, its new value is the imported project. The project is saved,
     * closed and the manager reloaded before the table refresh, so it appears as a closed entry in
     * the list.
     */
    private void configureButtonSuiteImportCSV() {
        ImportFromCsvAction importCsvAction = new ImportFromCsvAction(this, storageManager, true);
        importCsvAction.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                try {
                    // The cast relies on the import action firing an RmesProject as the new value.
                    RmesProject project = (RmesProject) evt.getNewValue();
                    storageManager.saveProject(project);
                    storageManager.closeProject(project);
                    storageManager.reload();
                    tableModel.fireTableDataChanged();
                } catch (StorageManagerException ex) {
                    // On failure only the stack trace is printed, and the table is left as it was.
                    ex.printStackTrace();
                }
            }
        });
        buttonSuiteImportCsv.setAction(importCsvAction);
        // setAction copied the action's name onto the button; clearing the text and then setting
        // the icon leaves an icon-only button.
        buttonSuiteImportCsv.setText("");
        buttonSuiteImportCsv.setIcon(IconLoader.load("/icons/suite-icons/csvimport.png"));
    }

    /**
     * A read-only view over storageManager.getProjects() that stores no rows. Each call reads the
     * list's current size and contents, and a change becomes visible only after
     * fireTableDataChanged.
     */
    private class StorageTableModel extends RmesTableModel {

        /**
         * Column titles in display order; indexes 0 to 4 must match the branches in getValueAt,
         * getColumnClass and loadRenderer.
         */
        private String[] colNames = {
                Keys.get("Nombre"),
                Keys.get2("Abierto"),
                Keys.get2("Tamanho"),
                Keys.get2("Fecha_Ultima_Modificacion"),
                Keys.get2("Activa")
        };

        /**
         * Registers the named label renderers that loadRenderer hands out by column index.
         */
        public StorageTableModel() {
            getRegRender().putLabel("label");
            getRegRender().putLabel("label_center").set("align", "center");
            getRegRender().putLabel("label_right").set("align", "right");
            getRegRender().putLabel("label_right").set("align", "left");

        }

        @Override
        public int getRowCount() {
            // The size of the manager's list at call time; with no projects the table is empty.
            return storageManager.getProjects().size();
        }

        @Override
        public int getColumnCount() {
            return colNames.length;
        }

        @Override
        public String getColumnName(int col) {

            return colNames[col];
        }

        /**
         * Column 3 reports Date so the table uses the DateRenderer registered for Date.class;
         * every other column is text.
         */
        @Override
        public Class<?> getColumnClass(int columnIndex) {
            if (columnIndex == 3) {
                return Date.class;
            }
            return String.class;
        }

        /**
         * rowIndex is a model index, because JTable converts view rows before asking the model.
         * Column 1 shows Si when the project has a workspace, column 4 shows Activa only for the
         * row the manager reports active, and any other column gives null.
         */
        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            RmesProject project = storageManager.getProjects().get(rowIndex);
            if (columnIndex == 0) {
                return project.getName();
            } else if (columnIndex == 1) {
                return project.getWorkspace() != null ? Keys.get2("Si") : Keys.get2("No");
            } else if (columnIndex == 2) {
                return project.getSizeInfo();
            } else if (columnIndex == 3) {
                return project.getLastModificationDate();
            } else if (columnIndex == 4) {
                boolean activa = storageManager.isActiva(rowIndex);
                return activa ? Keys.get2("Activa") : "";
            }
            return null;
        }

        /**
         * Column 0 gets the left label, the open flag in column 1 is centred, and columns 2 to 4
         * use the label_right entry; any other column gets null.
         */
        public RmesCellRenderer loadRenderer(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            if (column == 0) {
                return getRegRender().get("label");

            }
            if (column == 1) {
                return
                        getRegRender().get("label_center");
            }
            if (column == 2) {
                return getRegRender().get("label_right");
            }
            if (column == 3) {
                return getRegRender().get("label_right");
            }
            if (column == 4) {
                return getRegRender().get("label_right");
            }
            return null;

        }
    }

    /**
     * One reused label for every date cell, opaque so the background chosen from the selection
     * state is painted.
     */
    private class DateRenderer extends JLabel implements TableCellRenderer {

        public DateRenderer() {

            setOpaque(true);
        }

        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            int align = SwingConstants.LEFT;
            Date date = (Date) value;
            // formatB produces the text for a real date; only a null date gets the dash.
            String label = date != null ? DateFormatRmes.getInstance().formatB(date) : " - ";
            setText(label);
            setHorizontalAlignment(align);
            // The single label instance serves every cell, so the background must be set on each
            // call or a selected row's colour would carry over to the next cell.
            setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
            return this;

        }
    }

    /**
     * Shows a fixed hint in the blue label while the mouse is over a component, and resets it to a
     * single space on exit.
     */
    private class MessageMouseAdapter extends MouseAdapter {

        private final String msg;

        public MessageMouseAdapter(String msg) {
            this.msg = msg;


        }

        @Override
        public void mouseEntered(MouseEvent e) {

            labelMsg.setText(msg);

        }

        @Override
        public void mouseExited(MouseEvent e) {
            labelMsg.setText(" ");

        }
    }

    /**
     * Works like MessageMouseAdapter but writes to the red warning label; Export+ registers both,
     * so its hint and warning appear together.
     */
    private class WarningMouseAdapter extends MouseAdapter {

        private final String msg;

        public WarningMouseAdapter(String msg) {
            this.msg = msg;


        }

        @Override
        public void mouseEntered(MouseEvent e) {

            labelWarn.setText(msg);

        }

        @Override
        public void mouseExited(MouseEvent e) {
            labelWarn.setText(" ");

        }
    }

    /**
     * Marks whether the selected plant needs a server update before it can be opened. When
     * ClientPlanta reports an update is needed for the plant's id and version, the download icon
     * turns red and canBeOpened is set false; otherwise the normal icon and true are set. Without
     * a login the method returns early, leaving the icon and the context flag unchanged.
     */
    private void updatePlantStatusForOpen() {
        LoginSuite loginRmes = LoginSuiteManager.getInstance().getLoginRmes();
        if (loginRmes.getLogin() == null) {
            LOG.info("No existe un login válido." + "No existe autorizacion para subir plantas.");
            return;
        }

        ClientPlanta clientPlanta = new ClientPlanta();
        // Only the first selected project is checked, even when several rows are selected.
        RmesProject selectedProject = context.getSelectedProjects()[0];
        int actualVersion = selectedProject.getVersion();
        int idPlanta = selectedProject.getIdPlanta();
        if (clientPlanta.isUpdateNeedForSelectedPlant(idPlanta, actualVersion)) {
            ImageIcon imageIcon = new ImageIcon(getClass().getResource("/icons/suite-icons/download-30-red.png"));
            buttonSuiteDownload.setIcon(imageIcon);
            context.setCanBeOpened(false);
        } else {
            ImageIcon imageIcon = new ImageIcon(getClass().getResource("/icons/suite-icons/download-30.png"));
            buttonSuiteDownload.setIcon(imageIcon);
            context.setCanBeOpened(true);
        }
    }

    /**
     * Joins every piece of the split file name except the last, with no separator, and returns a
     * single piece whole. Example: the pieces plant, v2 and rmes give plantv2, not plant.v2. An
     * empty piece array gives an empty string.
     */
    public String getEffectiveFilename(File file) {
        StringBuilder sb = new StringBuilder();
        String[] values = Utilities.getFieldValues(file.getName(), "\\.");
        if (values.length == 1) {
            sb.append(values[0]);
        } else {
            for (int i = 0; i < values.length - 1; i++) {
                sb.append(values[i]);
            }
        }
        return sb.toString();

    }

    /**
     * Panel painted with a horizontal grey gradient instead of a flat background: (108,108,108) at
     * the right edge, x equal to w, fading to (77,77,77) at x equal to 0. For w of 200, the middle
     * column comes out near (92,92,92).
     */
    public class MyNewPanel extends JPanel {
        protected void paintComponent(Graphics g) {
            super.paintComponent(g);
            Graphics2D g2d = (Graphics2D) g;
            //Para suavizar la imagen
            g2d.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
            int w = getWidth();
            int h = getHeight();
            Color color1 = new Color(77, 77, 77);
            Color color2 = new Color(108, 108, 108);
            //gradient
            GradientPaint gp = new GradientPaint(w, 0, color2, 0, 0, color1);
            g2d.setPaint(gp);
            // The fill covers the whole panel, so the gradient replaces the background painted by
            // super.paintComponent.
            g2d.fillRect(0, 0, w, h);
        }
    }

    /**
     * Outcome flag for the caller, false unless an open or close path set it; meant to be read
     * after showMe returns.
     */
    public boolean isOk() {
        return ok;
    }

    /**
     * The first selected project at the time of the open or close, or null when the dialog was
     * left through Salir or ESCAPE or never produced a result.
     */
    public RmesProject getProject() {
        return project;
    }
}
