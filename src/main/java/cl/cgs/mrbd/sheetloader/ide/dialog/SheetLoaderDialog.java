/*
 * A modal two-tab dialog for loading indicator data from a sheet file into the workspace and
 * exporting equipment blocks to a file. On the import tab, the checked indicators and a chosen
 * CSV-filtered file go to SheetReader and SheetImporter; a preview dialog must be confirmed before
 * the workspace is changed. On the export tab, an export root node and a direct/all-descendants
 * choice determine which Equipment nodes fill the table and the count label; those nodes are what
 * SheetExporter writes. The constructor must run initComponents before any other init step,
 * because the later steps dereference the widgets it creates.
 */
package cl.cgs.mrbd.sheetloader.ide.dialog;

import cl.cgs.mrbd.sheetloader.main.exporter.ExportDetailsTableRenderer;
import cl.cgs.mrbd.sheetloader.main.exporter.ExportEquipmentsTableModel;
import cl.cgs.mrbd.sheetloader.main.exporter.SheetExporter;
import cl.cgs.mrbd.sheetloader.main.exporter.SheetExporterException;
import cl.cgs.mrbd.sheetloader.main.importer.ImportedSheet;
import cl.cgs.mrbd.sheetloader.main.importer.SheetImporter;
import cl.cgs.mrbd.sheetloader.main.importer.SheetImporterData;
import cl.cgs.mrbd.sheetloader.main.importer.SheetReader;
import cl.cgs.mrbd.sheetloader.main.indicator.IImportIndicator;
import cl.cgs.mrbd.sheetloader.main.indicator.ImportIndicatorFactory;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.exported.exportFileChooser.CsvFileFilter;
import cl.cgs.rmes.historicCore.IMesNodeVisitor;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.UtilitiesGUI;
import cl.cgs.rmes.utilities.listeners.dialog.ListenerDialogCloseActionListener;
import cl.cgs.rmes.utilities.style.ButtonSuite;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

public class SheetLoaderDialog extends JDialog {

    /**
     * Public extension constants, each paired with a localized description; the descriptions are
     * resolved once, when the class loads.
     */
    public static final String extensionCSV = "csv";
    private static final String descriptionCSV = Utilities.getString("Archivos_separados_por_comas");
    public static final String extensionXLS = "xls";
    private static final String descriptionXLS = Utilities.getString("Archivo_Excel_2003");
    public static final String extensionXML = "xml";
    private static final String descriptionXML = Utilities.getString("Archivo_XML");

    private Workspace ws;

    /**
     * The position of each checkbox in this array is passed as the index to
     * ImportIndicatorFactory.create, so the array order defines which indicator each checkbox
     * requests.
     */
    private JCheckBox[] fieldArray;

    /**
     * Starts as the node shown in the form's drawing panel and is replaced only when the user
     * confirms a selection in SelectConfigurationDialog.
     */
    private Subsystem exportRoot; //dice desde donde exportare la informacion
    
    private ExportEquipmentsTableModel exportEquipmentsModel;
    /**
     * Holds the Equipment nodes currently listed in the export table; it is rebuilt by
     * updateExportComponents and is the exact list handed to SheetExporter.
     */
    private List<Equipment> exportEqList;

    /**
     * Read once from the workspace in the constructor and used later as the lookup context when
     * SheetImporter builds import data.
     */
    private Chain chain;

    private JButton buttonClose;
    private JButton buttonExport;
    private JButton buttonExportSelectRoot;
    private JButton buttonImport;
    private JCheckBox chboxAll;
    private JCheckBox chboxCIP;
    private JCheckBox chboxCapacidadProductiva;
    private JCheckBox chboxCapex;
    private JCheckBox chboxIndiceEscalamiento;
    private JCheckBox chboxMtbf;
    private JCheckBox chboxMtti;
    private JCheckBox chboxMttr;
    private JCheckBox chboxOpexFixed;
    private JCheckBox chboxOpexVariable;
    private JCheckBox chboxTO;
    private JSeparator jSeparator1;
    private JLabel labelExportEqCountKey;
    private JLabel labelExportEqCountValue;
    private JLabel labelExportRootKey;
    private JLabel labelExportRootValue;
    private JPanel panelButtons;
    private JPanel panelExportEqCount;
    private JPanel panelExportEquipments;
    private JPanel panelExportRadioAllChildren;
    private JPanel panelExportRadioDirectChildren;
    private JPanel panelExportRoot;
    private JPanel panelImportIndicators;
    private JPanel panelImportNorth;
    private JRadioButton radioExportAllChildren;
    private JRadioButton radioExportDirectChildren;
    private JScrollPane scrollExportEquipments;
    private JPanel tabExport;
    private JPanel tabImport;
    private JTable tableExportEquipments;
    private JTabbedPane tabs;

    /**
     * The init steps run in a fixed order: widgets are created, placeholder texts are replaced
     * with localized ones, and then models and export data are loaded. The last step is the first
     * to read the workspace form.
     */
    public SheetLoaderDialog(Window window, final Workspace ws) {
        super(window, Utilities.getString("Sheet_Loader"), Dialog.ModalityType.APPLICATION_MODAL);
        this.ws = ws;
        this.chain = ws.getChain();
        initComponents();
        initI18NResources();
        initValues();
        UtilitiesGUI.registerCloseKey(this, new ListenerDialogCloseActionListener(this));
    }

    /**
     * Overwrites the placeholder texts set in initComponents. Tab indices 0 and 1 match the order
     * in which initComponents adds the import and export tabs, so reordering the tabs there
     * requires changing these indices too.
     */
    private void initI18NResources() {
        tabs.setTitleAt(0, Utilities.getString("Importacion"));
        buttonImport.setText(Utilities.getString("Importar"));
        chboxAll.setText(Keys.Todos);

        chboxCIP.setText(Keys.Costo_Intervencion_Promedio);
        chboxCapacidadProductiva.setText(Keys.Capacidad_Productiva);
        chboxCapex.setText(Keys.Capex);
        chboxIndiceEscalamiento.setText(Utilities.getString("Indice_Escalamiento"));
        chboxMtbf.setText(Keys.MTBF);
        chboxMtti.setText(Keys.MTTI);
        chboxMttr.setText(Keys.MTTR);
        chboxOpexFixed.setText(Keys.Opex_Fijo);
        chboxOpexVariable.setText(Keys.Opex_Variable);
        chboxTO.setText(Keys.Tiempo_de_Operacion);

        ((TitledBorder) panelImportIndicators.getBorder()).setTitle(Utilities.getString("Indicadores_a_importar"));

        buttonExport.setText(Utilities.getString("Exportar"));

        tabs.setTitleAt(1, Utilities.getString("Exportacion"));
        labelExportRootKey.setText(Utilities.getString("Configuracion"));
        radioExportDirectChildren.setText(Utilities.getString("Solo_bloques_directos"));
        radioExportAllChildren.setText(Utilities.getString("Todos_los_bloques_descendientes"));
        labelExportEqCountKey.setText(Utilities.getString("Nro_bloques_a_exportar"));

        ((TitledBorder) panelExportEquipments.getBorder()).setTitle(Utilities.getString("Bloques_a_exportar"));

        buttonClose.setText(Utilities.getString("Cerrar"));

        // The shared button style is applied after the texts are set, so the styled buttons
        // already carry their final labels.
        ButtonSuite style = new ButtonSuite();
        style.setMargin(tabImport);
        style.paintBasicButton(buttonClose);
        style.paintBasicButton(buttonImport);
        style.paintBasicButton(buttonExport);
        style.paintBasicButton(buttonExportSelectRoot);

        style.setPanelButtonsDimension(panelButtons);
    }

    private void initValues() {
        // The array holds ten slots, one for each indicator checkbox; chboxAll is deliberately
        // left out because it only toggles the others.
        fieldArray = new JCheckBox[10];
        // Indices 0 to 4 are the reliability and cost indicators and 5 to 9 are the economic ones.
        // For example, if only MTTR and Capex are checked, getImportFields asks the factory for
        // indices 1 and 5.
        fieldArray[0] = chboxMtbf;
        fieldArray[1] = chboxMttr;
        fieldArray[2] = chboxMtti;
        fieldArray[3] = chboxTO;
        fieldArray[4] = chboxCIP;

        fieldArray[5] = chboxCapex;
        fieldArray[6] = chboxOpexFixed;
        fieldArray[7] = chboxOpexVariable;
        fieldArray[8] = chboxIndiceEscalamiento;
        fieldArray[9] = chboxCapacidadProductiva;

        buttonImport.setToolTipText(Keys.get("Al_encontrar_un_bloque_par_en_la_planta_se_actualizaran_sus_indicadores_de_lo_contrario_se_creara_a_nivel_de_planta"));


        // The export root defaults to whatever node the workspace form is currently drawing, so
        // opening the dialog from a different view changes the initial export scope.
        this.exportRoot = ws.getForm().getDrawPanelNode();
        labelExportRootValue.setText(exportRoot.getName());

        // The initial list is a placeholder, because updateExportComponents below replaces it
        // before the table is shown.
        this.exportEqList = new ArrayList<Equipment>(2); //la pagina equipment siempre mostrara la lista de equipmentsToExport dependiendo la configuracion de la pagina root

        //inicializo la pagina equipment
        ButtonGroup expGroup = new ButtonGroup();
        expGroup.add(radioExportDirectChildren);
        expGroup.add(radioExportAllChildren);

        // Replaces the placeholder DefaultTableModel from initComponents with the model that
        // displays the export list.
        exportEquipmentsModel = new ExportEquipmentsTableModel();
        tableExportEquipments.setModel(exportEquipmentsModel);
        // Registered for Object.class, so it covers columns whose class resolves to Object when
        // the table looks up a renderer.
        tableExportEquipments.setDefaultRenderer(Object.class, new ExportDetailsTableRenderer());
        // With auto-resize off, columns keep their own widths and the surrounding scroll pane
        // shows a horizontal scrollbar when the columns are wider than the view.
        tableExportEquipments.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

        TableUtilities.setDefaultActions(tableExportEquipments);

        // Fills the table and count for the default state, in which initComponents selected the
        // direct-children radio.
        updateExportComponents();
    }

    /**
     * The fixed size overrides the packed size computed in initComponents. Passing null centres
     * the dialog on the screen, and because the dialog is application-modal, setVisible does not
     * return until it is closed.
     */
    public void showMe() {
        setSize(900, 600);
        setLocationRelativeTo(null);
        setVisible(true);
    }

    //cargo en una lista los equipos bajo el nodo raiz de exportacion
    private void updateExportComponents() {
        // The root label is refreshed here as well as in initValues, because this method also runs
        // after a new root is chosen.
        labelExportRootValue.setText(exportRoot.getName());

        // The list is rebuilt from scratch on each call, so switching the root or the radio option
        // never keeps entries from an earlier selection.
        exportEqList.clear();
        exportEqList = new ArrayList<Equipment>();
        if (includeAllDescendantsOnExport()) {
            // In all-descendants mode, a pre-order walk visits the root and every node below it
            // and keeps only those whose isEquipment is true, so the list follows tree order.
            this.exportRoot.preOrden(new IMesNodeVisitor<Subsystem>() {

                public void visit(Subsystem ss) {
                    if (ss.isEquipment()) {
                        exportEqList.add((Equipment)ss);
                    }
                }
            });
        } else { //solo los hijos directos
            // In direct-children mode, only the root's immediate children are checked. For
            // example, if a root has two Equipment children and one Subsystem child containing
            // three Equipment nodes, this mode lists 2 and all-descendants mode lists 5.
            List<Subsystem> childs = this.exportRoot.getChilds();
            for (Subsystem child : childs) {
                if (child.isEquipment()) {
                    exportEqList.add((Equipment)child);
                }
            }
        }

        // The count label and the table are both fed from the same list, so they always agree.
        // fireTableDataChanged makes the table reread every row.
        labelExportEqCountValue.setText(Integer.toString(exportEqList.size()));
        exportEquipmentsModel.setEqList(exportEqList);
        exportEquipmentsModel.fireTableDataChanged();
    }

    /**
     * Both radios call updateExportComponents, so this is read after each click and reflects the
     * newly selected option.
     */
    private boolean includeAllDescendantsOnExport() {
        return radioExportAllChildren.isSelected();
    }


    /**
     * An empty list produces a warning and no exporter is created, so no file is written. The wait
     * cursor is set only in the non-empty branch, but the finally block restores the default
     * cursor on every path.
     */
    private void exportFile(File file) {
        try {
            if (!exportEqList.isEmpty()) {
                this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
                new SheetExporter(file, this.exportEqList).export();
                Utilities.showInfo(this, Keys.Datos_exportados_correctamente);
            } else {
                Utilities.showWarn(this, Utilities.getString("No_existen_bloques_a_exportar"));
            }
        } catch (SheetExporterException ex) {
            Utilities.showWarn(this, ex.getI18nMsg());
        } catch (Exception ex) {
            Utilities.showException(this, ex);
        } finally {
            this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }
    }

    /**
     * The import runs in order: read the file, reject duplicates, build the data, preview it, and
     * apply it only on confirmation. The workspace is modified only inside the confirmed branch.
     */
    private void importFile(File file) {
        try {
            // A file name that the chooser returns without an existing file on disk ends in the
            // invalid-file warning instead of reaching SheetReader.
            if (file.exists()) {
                this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
                SheetReader reader = new SheetReader(file);
                List<ImportedSheet> isList = reader.read();

                SheetImporter importer = SheetImporter.getInstance();
                // Duplicates are checked before any data is built, so a file with repeated blocks
                // is never previewed or imported.
                List<String> duplicate = importer.findDuplicate(isList);
                if (duplicate.isEmpty()) { //si no hay repetidos
                    // The indicator selection is read at import time, after the user has left the
                    // chooser, so checkbox changes made before clicking Import are respected.
                    List<IImportIndicator> indicators = this.getImportFields();
                    SheetImporterData data = importer.createData(isList, chain);

                    // The preview dialog receives the same data and indicator list that importData
                    // uses afterwards, so what is confirmed is what gets applied.
                    SheetImporterInfoDialog dialog = new SheetImporterInfoDialog(this, data, indicators);
                    dialog.showMe();

                    if (dialog.isOk()) { //si quiero importar
                        // The import writes into ws while the lookup used to build the data came
                        // from chain, which was captured in the constructor.
                        importer.importData(ws, data, indicators);
                        Utilities.showInfo(this, Keys.Datos_importados_correctamente);
                    }
                } else { //si existen duplicados los informo
                    // The message lists one duplicate name per line after a localized header. For
                    // example, the duplicates A and B give the header, a newline, the localized
                    // word for blocks followed by " :", a newline, then A and B each followed by a
                    // newline.
                    StringBuilder sb = new StringBuilder();
                    sb.append(Utilities.getString("Existe_informacion_duplicada_para_un_mismo_bloque_dentro_del_fichero_Corrigalo_si_desea_realizar_la_importacion"));
                    sb.append("\n");
                    sb.append(Utilities.getString("Bloques"));
                    sb.append(" :");
                    sb.append("\n");
                    for (String nick : duplicate) {
                        sb.append(nick);
                        sb.append("\n");
                    }
                    Utilities.showWarn(this, sb.toString());
                }
            } else { //si no existe lanzo un warn
                Utilities.showWarn(this, Keys.Fichero_invalido);
            }
        } catch (Exception ex) {
            Utilities.showException(this, ex);
        } finally {
            this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }
    }

    /**
     * Walks fieldArray in index order and requests one indicator per checked box, so the result
     * keeps array order. With nothing checked it returns an empty list, which is still passed on
     * to the preview and the import.
     */
    private List<IImportIndicator> getImportFields() {
        List<IImportIndicator> indicators = new ArrayList<IImportIndicator>();
        for (int i = 0, n = fieldArray.length; i < n; i++) {
            if (fieldArray[i].isSelected()) {
                indicators.add(ImportIndicatorFactory.create(i));
            }
        }
        return indicators;
    }



    /**
     * Builds the whole widget tree with placeholder texts and sizes. It must run before
     * initI18NResources and initValues, which rely on every field assigned here. All ten indicator
     * checkboxes, chboxAll and the direct-children radio start out selected.
     */
    private void initComponents() {

        tabs = new JTabbedPane();
        tabImport = new JPanel();
        panelImportIndicators = new JPanel();
        chboxMtbf = new JCheckBox();
        chboxMttr = new JCheckBox();
        chboxMtti = new JCheckBox();
        chboxTO = new JCheckBox();
        chboxCIP = new JCheckBox();
        chboxCapex = new JCheckBox();
        chboxOpexFixed = new JCheckBox();
        chboxOpexVariable = new JCheckBox();
        chboxIndiceEscalamiento = new JCheckBox();
        chboxCapacidadProductiva = new JCheckBox();
        jSeparator1 = new JSeparator();
        chboxAll = new JCheckBox();
        panelImportNorth = new JPanel();
        buttonImport = new JButton();
        tabExport = new JPanel();
        panelExportEquipments = new JPanel();
        panelExportRoot = new JPanel();
        labelExportRootKey = new JLabel();
        labelExportRootValue = new JLabel();
        buttonExportSelectRoot = new JButton();
        panelExportRadioDirectChildren = new JPanel();
        radioExportDirectChildren = new JRadioButton();
        panelExportRadioAllChildren = new JPanel();
        radioExportAllChildren = new JRadioButton();
        scrollExportEquipments = new JScrollPane();
        tableExportEquipments = new JTable();
        panelExportEqCount = new JPanel();
        labelExportEqCountKey = new JLabel();
        labelExportEqCountValue = new JLabel();
        buttonExport = new JButton();
        panelButtons = new JPanel();
        buttonClose = new JButton();

        // Closing the window disposes the dialog, just as the Close button does.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle(Utilities.getString("Sheet_Loader"));
        setMinimumSize(new Dimension(100, 100));

        tabs.setMinimumSize(new Dimension(700, 650));
        tabs.setPreferredSize(new Dimension(700, 650));

        tabImport.setPreferredSize(new Dimension(700, 500));
        tabImport.setLayout(new BorderLayout());

        // The angle-bracketed titles and labels in this method are placeholders, overwritten by
        // initI18NResources.
        panelImportIndicators.setBorder(BorderFactory.createTitledBorder("<Indicadores_a_importar>"));
        panelImportIndicators.setMaximumSize(new Dimension(32779, 2000));
        panelImportIndicators.setMinimumSize(new Dimension(10, 10));
        panelImportIndicators.setPreferredSize(new Dimension(700, 300));
        panelImportIndicators.setLayout(new BoxLayout(panelImportIndicators, BoxLayout.Y_AXIS));

        chboxMtbf.setSelected(true);
        chboxMtbf.setText("MTBF");
        panelImportIndicators.add(chboxMtbf);

        chboxMttr.setSelected(true);
        chboxMttr.setText("MTTR");
        panelImportIndicators.add(chboxMttr);

        chboxMtti.setSelected(true);
        chboxMtti.setText("MTTI");
        panelImportIndicators.add(chboxMtti);

        chboxTO.setSelected(true);
        chboxTO.setText("Tiempo de Operacion (TO)");
        panelImportIndicators.add(chboxTO);

        chboxCIP.setSelected(true);
        chboxCIP.setText("Costo de intervencion promedio");
        panelImportIndicators.add(chboxCIP);

        chboxCapex.setSelected(true);
        chboxCapex.setText("Capex");
        panelImportIndicators.add(chboxCapex);

        chboxOpexFixed.setSelected(true);
        chboxOpexFixed.setText("Opex fijo");
        panelImportIndicators.add(chboxOpexFixed);

        chboxOpexVariable.setSelected(true);
        chboxOpexVariable.setText("Opex variable");
        panelImportIndicators.add(chboxOpexVariable);

        chboxIndiceEscalamiento.setSelected(true);
        chboxIndiceEscalamiento.setText("Indice escalamiento");
        panelImportIndicators.add(chboxIndiceEscalamiento);

        chboxCapacidadProductiva.setSelected(true);
        chboxCapacidadProductiva.setText("Capacidad productiva");
        panelImportIndicators.add(chboxCapacidadProductiva);

        jSeparator1.setMaximumSize(new Dimension(32767, 2));
        panelImportIndicators.add(jSeparator1);

        chboxAll.setSelected(true);
        chboxAll.setText("Todos");
        // Only chboxAll has a listener among the checkboxes; the individual indicator boxes change
        // nothing else when clicked.
        chboxAll.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                chboxAllActionPerformed(evt);
            }
        });
        panelImportIndicators.add(chboxAll);

        tabImport.add(panelImportIndicators, BorderLayout.CENTER);

        panelImportNorth.setMaximumSize(new Dimension(32767, 40));
        panelImportNorth.setMinimumSize(new Dimension(105, 40));
        panelImportNorth.setPreferredSize(new Dimension(105, 40));
        panelImportNorth.setLayout(new FlowLayout(FlowLayout.RIGHT));

        buttonImport.setText("Importar");
        buttonImport.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonImportActionPerformed(evt);
            }
        });
        panelImportNorth.add(buttonImport);

        tabImport.add(panelImportNorth, BorderLayout.SOUTH);

        // This is tab index 0, the one retitled by initI18NResources through setTitleAt(0, ...).
        tabs.addTab("Importación", tabImport); // NOI18N

        tabExport.setPreferredSize(new Dimension(700, 500));
        tabExport.setLayout(new BoxLayout(tabExport, BoxLayout.Y_AXIS));

        panelExportEquipments.setBorder(BorderFactory.createTitledBorder("<Bloques existentes>"));
        panelExportEquipments.setPreferredSize(new Dimension(2012, 100));
        panelExportEquipments.setLayout(new BoxLayout(panelExportEquipments, BoxLayout.Y_AXIS));

        panelExportRoot.setMaximumSize(new Dimension(2000, 50));
        panelExportRoot.setMinimumSize(new Dimension(567, 40));
        panelExportRoot.setPreferredSize(new Dimension(590, 40));
        panelExportRoot.setLayout(new FlowLayout(FlowLayout.LEFT));

        labelExportRootKey.setText("<Configuracion>");
        labelExportRootKey.setMaximumSize(new Dimension(160, 16));
        labelExportRootKey.setMinimumSize(new Dimension(160, 16));
        labelExportRootKey.setPreferredSize(new Dimension(160, 16));
        panelExportRoot.add(labelExportRootKey);

        labelExportRootValue.setFont(new java.awt.Font("Tahoma", Font.BOLD, 11));
        labelExportRootValue.setText("<ssSelected>");
        labelExportRootValue.setMaximumSize(new Dimension(300, 14));
        labelExportRootValue.setMinimumSize(new Dimension(300, 14));
        labelExportRootValue.setPreferredSize(new Dimension(300, 14));
        panelExportRoot.add(labelExportRootValue);

        buttonExportSelectRoot.setText("Seleccionar");
        buttonExportSelectRoot.setActionCommand("");
        buttonExportSelectRoot.setMaximumSize(new Dimension(87, 20));
        buttonExportSelectRoot.setMinimumSize(new Dimension(87, 20));
        buttonExportSelectRoot.setPreferredSize(new Dimension(87, 20));
        buttonExportSelectRoot.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonExportSelectRootActionPerformed(evt);
            }
        });
        panelExportRoot.add(buttonExportSelectRoot);

        panelExportEquipments.add(panelExportRoot);

        panelExportRadioDirectChildren.setMaximumSize(new Dimension(2000, 50));
        panelExportRadioDirectChildren.setPreferredSize(new Dimension(590, 30));
        panelExportRadioDirectChildren.setLayout(new FlowLayout(FlowLayout.LEFT));

        // Pre-selecting this radio makes direct-children mode the state that initValues first
        // loads into the table.
        radioExportDirectChildren.setSelected(true);
        radioExportDirectChildren.setText("<Solo bloques directos>");
        radioExportDirectChildren.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                radioExportDirectChildrenActionPerformed(evt);
            }
        });
        panelExportRadioDirectChildren.add(radioExportDirectChildren);

        panelExportEquipments.add(panelExportRadioDirectChildren);

        panelExportRadioAllChildren.setMaximumSize(new Dimension(2000, 50));
        panelExportRadioAllChildren.setPreferredSize(new Dimension(590, 30));
        panelExportRadioAllChildren.setLayout(new FlowLayout(FlowLayout.LEFT));

        radioExportAllChildren.setText("<Todos los bloques descendientes>");
        radioExportAllChildren.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                radioExportAllChildrenActionPerformed(evt);
            }
        });
        panelExportRadioAllChildren.add(radioExportAllChildren);

        panelExportEquipments.add(panelExportRadioAllChildren);

        scrollExportEquipments.setBorder(null);
        scrollExportEquipments.setPreferredSize(new Dimension(462, 300));

        // This four-row model only gives the table something to show until initValues installs
        // ExportEquipmentsTableModel.
        tableExportEquipments.setModel(new DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        tableExportEquipments.setMaximumSize(new Dimension(Integer.MAX_VALUE, 2000));
        scrollExportEquipments.setViewportView(tableExportEquipments);

        panelExportEquipments.add(scrollExportEquipments);

        panelExportEqCount.setMaximumSize(new Dimension(32767, 40));
        panelExportEqCount.setMinimumSize(new Dimension(374, 40));
        panelExportEqCount.setPreferredSize(new Dimension(232, 40));
        panelExportEqCount.setLayout(new FlowLayout(FlowLayout.RIGHT));

        labelExportEqCountKey.setText("<Nro_bloques_a_exportar>");
        labelExportEqCountKey.setMaximumSize(new Dimension(160, 16));
        labelExportEqCountKey.setMinimumSize(new Dimension(160, 16));
        labelExportEqCountKey.setPreferredSize(new Dimension(160, 16));
        panelExportEqCount.add(labelExportEqCountKey);

        labelExportEqCountValue.setText("<eqCount>");
        labelExportEqCountValue.setMaximumSize(new Dimension(100, 14));
        labelExportEqCountValue.setMinimumSize(new Dimension(100, 14));
        labelExportEqCountValue.setPreferredSize(new Dimension(100, 14));
        panelExportEqCount.add(labelExportEqCountValue);

        buttonExport.setText("Exportar");
        buttonExport.setActionCommand("");
        buttonExport.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonExportActionPerformed(evt);
            }
        });
        panelExportEqCount.add(buttonExport);

        panelExportEquipments.add(panelExportEqCount);

        tabExport.add(panelExportEquipments);

        // This is tab index 1, the one retitled by initI18NResources through setTitleAt(1, ...).
        tabs.addTab("Exportación", tabExport); // NOI18N

        getContentPane().add(tabs, BorderLayout.CENTER);

        tabs.getAccessibleContext().setAccessibleName("Importacion");

        panelButtons.setLayout(new FlowLayout(FlowLayout.RIGHT));

        buttonClose.setText("Cerrar");
        buttonClose.setMaximumSize(new Dimension(88, 25));
        buttonClose.setMinimumSize(new Dimension(88, 25));
        buttonClose.setPreferredSize(new Dimension(88, 25));
        buttonClose.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        panelButtons.add(buttonClose);

        getContentPane().add(panelButtons, BorderLayout.SOUTH);

        // The packed size is provisional, because showMe sets an explicit size before the dialog
        // is shown.
        pack();
    }

    private void buttonCloseActionPerformed(ActionEvent evt) {
        this.dispose();
    }

    /**
     * The export target comes from a save dialog filtered to CSV files; cancelling or closing the
     * chooser exports nothing.
     */
    private void buttonExportActionPerformed(ActionEvent evt) {
        JFileChooser chooser = new JFileChooser();
        chooser.setFileFilter(CsvFileFilter.getInstance());

        int response = chooser.showSaveDialog(this);

        if (response == JFileChooser.APPROVE_OPTION) {
            exportFile(chooser.getSelectedFile());
        }
    }

    /**
     * The selection dialog is rooted at the chain's current root subsystem, which is read from the
     * workspace at click time. Cancelling leaves the export root and table unchanged.
     */
    private void buttonExportSelectRootActionPerformed(ActionEvent evt) {
        SelectConfigurationDialog dialog = new SelectConfigurationDialog(this, ws.getChain().getRootSubsystem());
        dialog.showMe();
        if (dialog.isOk()) {
            try {
                this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
                // The root is replaced before the list is rebuilt; if the rebuild throws, the new
                // root is kept, the error is shown, and the cursor is still reset.
                this.exportRoot = dialog.getSelectedConfiguration();
                updateExportComponents();
            } catch (Throwable t) {
                Utilities.showException(this, t);
            } finally {
                this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            }
        } 
    }

    /**
     * Both radio handlers recompute the list, because switching modes changes which nodes qualify.
     */
    private void radioExportDirectChildrenActionPerformed(ActionEvent evt) {
        updateExportComponents();
    }

    private void radioExportAllChildrenActionPerformed(ActionEvent evt) {
        updateExportComponents();
    }

    /**
     * Copies chboxAll's new state onto all ten indicator boxes, which checks them all or clears
     * them all in one click.
     */
    private void chboxAllActionPerformed(ActionEvent evt) {
        boolean selected = chboxAll.isSelected();

        chboxCIP.setSelected(selected);
        chboxMtbf.setSelected(selected);
        chboxMttr.setSelected(selected);
        chboxMtti.setSelected(selected);
        chboxTO.setSelected(selected);

        chboxCapex.setSelected(selected);
        chboxOpexFixed.setSelected(selected);
        chboxOpexVariable.setSelected(selected);
        chboxCapacidadProductiva.setSelected(selected);
        chboxIndiceEscalamiento.setSelected(selected);
    }

    /**
     * Uses an open dialog with the same CSV filter as export; only an approved selection reaches
     * importFile.
     */
    private void buttonImportActionPerformed(ActionEvent evt) {
        JFileChooser chooser = new JFileChooser();
        chooser.setFileFilter(CsvFileFilter.getInstance());
        int response = chooser.showOpenDialog(this);
        if (response == JFileChooser.APPROVE_OPTION) {
            importFile(chooser.getSelectedFile());
        }
    }

}
