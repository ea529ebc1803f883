/*
 * Swing panel with an import tab and an export tab that move equipment indicator data between
 * spreadsheet-style files and the chain of the given workspace. On import, the chosen file is read
 * with SheetReader and rejected if SheetImporter reports duplicate blocks; otherwise
 * SheetImporterData is built, a confirmation dialog is shown, and on approval the checked
 * indicators are written into the workspace. On export, exportRoot and the radio pair decide which
 * Equipment nodes go into exportEqList, and that list feeds both the table model and
 * SheetExporter. The constructor must call initComponents, then initI18NResources, then
 * initValues. After a successful import the export list is rebuilt from the changed chain.
 */
package cl.cgs.mrbd.sheetloader.ui;

import cl.cgs.mrbd.sheetloader.ide.dialog.SelectConfigurationDialog;
import cl.cgs.mrbd.sheetloader.ide.dialog.SheetImporterInfoDialog;
import cl.cgs.mrbd.sheetloader.main.exporter.ExportDetailsTableRenderer;
import cl.cgs.mrbd.sheetloader.main.exporter.ExportEquipmentsTableModel;
import cl.cgs.mrbd.sheetloader.main.exporter.SheetExporter;
import cl.cgs.mrbd.sheetloader.main.exporter.SheetExporterException;
import cl.cgs.mrbd.sheetloader.main.importer.AllImportFileFilter;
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
import cl.cgs.rmes.historicCore.IMesNodeVisitor;
import cl.cgs.rmes.main.ExtensionFilter;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.BorderLayout;
import java.awt.Cursor;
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
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

public class SheetLoaderMainPanel extends javax.swing.JPanel {

    /**
     * The extension constants are public and feed ExtensionFilter in both file choosers; each
     * description is a localized string resolved once when the class loads.
     */
    public final static String extensionCSV = "csv";
    private final static String descriptionCSV = Utilities.getString("Archivos_separados_por_comas");
    public final static String extensionXLS = "xls";
    private final static String descriptionXLS = Utilities.getString("Archivo_Excel_2003");
    public final static String extensionXML = "xml";
    private final static String descriptionXML = Utilities.getString("Archivo_XML");

    /**
     * Workspace that importData writes into; the chain is also read from it.
     */
    private Workspace ws;
    /**
     * Array index is the indicator id passed to ImportIndicatorFactory.create in getImportFields,
     * so the slot order set in initValues decides which indicator each box imports.
     */
    private JCheckBox[] fieldArray;
    /**
     * Subsystem whose subtree is scanned for equipment to export; it starts as the chain's root
     * and is replaced through the selection dialog.
     */
    private Subsystem exportRoot;
    /**
     * Table model showing exportEqList; it is set on the table in initValues and refreshed by
     * updateExportComponents.
     */
    private ExportEquipmentsTableModel exportEquipmentsModel;
    /**
     * Equipment list shared by the table model, the count label and exportFile;
     * updateExportComponents is the only method that rebuilds it.
     */
    private List<Equipment> exportEqList;
    /**
     * Owner window used as the parent of the dialogs and disposed by the Close button.
     */
    private final Window window;
    /**
     * Chain read once from ws in the constructor; it supplies the default export root, the root
     * shown in the selection dialog and the target for import matching.
     */
    private final Chain chain;

    /**
     * Order is required: initI18NResources and initValues dereference the widgets that
     * initComponents creates, so calling either one earlier would throw a NullPointerException.
     */
    public SheetLoaderMainPanel(Window window, Workspace ws) {
        this.window = window;
        this.ws = ws;
        this.chain = ws.getChain();
        initComponents();
        initI18NResources();
        initValues();
    }

    /**
     * Overwrites the placeholder texts set in initComponents with localized strings; tab index 0
     * is import and 1 is export because initComponents adds the tabs in that order.
     */
    private void initI18NResources() {
        tabs.setTitleAt(0, Utilities.getString("Importacion"));
        buttonImport.setText(Utilities.getString("Importar"));
        labelImportFrom.setText(Utilities.getString("Importar_desde"));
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
        // The TitledBorder casts hold because initComponents gives both import panels a titled
        // border.
        labelImportInfo.setText(Utilities.getString("Al_encontrar_un_bloque_par_en_la_planta_se_actualizaran_sus_indicadores_de_lo_contrario_se_creara_a_nivel_de_planta"));
        ((TitledBorder) panelImportNorth.getBorder()).setTitle(Utilities.getString("Importar"));
        ((TitledBorder) panelImportIndicators.getBorder()).setTitle(Utilities.getString("Indicadores_a_importar"));

        // Export tab labels, localized the same way as the import tab above.
        labelExportTo.setText(Utilities.getString("Exportar_a"));
        buttonExport.setText(Utilities.getString("Exportar"));
        tabs.setTitleAt(1, Utilities.getString("Exportacion"));
        labelExportRootKey.setText(Utilities.getString("Configuracion"));
        radioExportDirectChildren.setText(Utilities.getString("Solo_bloques_directos"));
        radioExportAllChildren.setText(Utilities.getString("Todos_los_bloques_descendientes"));
        labelExportEqCountKey.setText(Utilities.getString("Nro_bloques_a_exportar"));
        ((TitledBorder) panelExportFile.getBorder()).setTitle(Utilities.getString("Exportar"));
        ((TitledBorder) panelExportEquipments.getBorder()).setTitle(Utilities.getString("Bloques_a_exportar"));

        buttonClose.setText(Utilities.getString("Cerrar"));

        // Both file-picker buttons use the same icon, loaded from the classpath and sized to the
        // 26x26 buttons set in initComponents.
        buttonFileImport.setIcon(new ImageIcon(this.getClass().getResource("/icons/26x26/open.gif")));
        buttonFileExport.setIcon(new ImageIcon(this.getClass().getResource("/icons/26x26/open.gif")));
    }

    /**
     * Builds the indicator checkbox array, sets the initial export root, groups the radio buttons,
     * installs the real table model and renderer, then fills the export list for the first time.
     */
    private void initValues() {
        // Positions 0 to 9 are the ids given to ImportIndicatorFactory.create; for example,
        // checking only MTTR and Capex makes getImportFields call create(1) and create(5).
        // chboxAll is deliberately outside the array.
        fieldArray = new JCheckBox[10];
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

        // Exports start from the chain's root subsystem until the user picks another
        // configuration.
        exportRoot = chain.getRootSubsystem();
        labelExportRootValue.setText(exportRoot.getName());
        // Gives updateExportComponents a non-null list to clear on its first call; calling clear
        // on a null field would throw.
        exportEqList = new ArrayList<>(2);

        // ButtonGroup makes the two radios mutually exclusive, so includeAllDescendantsOnExport
        // reflects a single choice.
        ButtonGroup expGroup = new ButtonGroup();
        expGroup.add(radioExportDirectChildren);
        expGroup.add(radioExportAllChildren);

        // Replaces the placeholder DefaultTableModel from initComponents.
        this.exportEquipmentsModel = new ExportEquipmentsTableModel();
        tableExportEquipments.setModel(exportEquipmentsModel);
        tableExportEquipments.setDefaultRenderer(Object.class, new ExportDetailsTableRenderer());
        // With auto-resize off, columns keep their own widths and the scroll pane scrolls
        // horizontally when they exceed the view.
        tableExportEquipments.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        TableUtilities.setDefaultActions(tableExportEquipments);

        // The first fill uses direct-children mode, because initComponents preselects that radio.
        updateExportComponents();
    }

    /**
     * Rebuilds exportEqList from exportRoot and the radio state, then updates the root label, the
     * count label and the table. It is called on root change, on either radio click and after a
     * successful import.
     */
    private void updateExportComponents() {

        labelExportRootValue.setText(exportRoot.getName());

        exportEqList.clear();

        // A fresh list is built on each call and handed to the model through setEqList below.
        exportEqList = new ArrayList<>();

        // All-descendants mode: the visitor keeps every node that reports isEquipment and casts it
        // to Equipment, and the list order follows preOrden's traversal. Example: a root with
        // subsystem A holding equipment E1, plus a direct equipment E2, yields both E1 and E2
        // here, but only E2 in direct mode.
        if (includeAllDescendantsOnExport()) {
            exportRoot.preOrden(new IMesNodeVisitor<Subsystem>() {
                @Override
                public void visit(Subsystem ss) {
                    if (ss.isEquipment()) {
                        exportEqList.add((Equipment) ss);
                    }
                }
            });
        } else {
            // Direct mode looks only at immediate children; non-equipment children are skipped
            // without descending into them.
            List<Subsystem> childs = exportRoot.getChilds();
            for (Subsystem child : childs) {
                if (child.isEquipment()) {
                    exportEqList.add((Equipment) child);
                }
            }
        }

        // Shows the list size; it shows 0 when the root has no matching equipment, and exportFile
        // then warns instead of writing.
        labelExportEqCountValue.setText(Integer.toString(exportEqList.size()));

        // The model receives the new list reference, and fireTableDataChanged makes the JTable
        // re-read its rows and cells.
        exportEquipmentsModel.setEqList(exportEqList);
        exportEquipmentsModel.fireTableDataChanged();
    }

    /**
     * True only when the "all descendants" radio is selected; otherwise the direct-children mode
     * applies.
     */
    private boolean includeAllDescendantsOnExport() {
        return radioExportAllChildren.isSelected();
    }

    /**
     * Writes exportEqList to the path held in textExportFile. An empty list only produces a
     * warning and nothing is written. Exporter errors show as a warning with their localized
     * message, and any other exception is shown as an error dialog.
     */
    private void exportFile() {

        try {

            // The text field is not editable, so its path comes only from
            // buttonFileExportActionPerformed.
            File file = new File(textExportFile.getText());
            if (!exportEqList.isEmpty()) {
                // Runs on the event thread, so the UI stays blocked until export returns; the wait
                // cursor signals this and the finally block restores it on every path.
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                new SheetExporter(file, exportEqList).export();

                Utilities.showInfo(this, Keys.Datos_exportados_correctamente);
            } else {
                Utilities.showWarn(this, Utilities.getString("No_existen_bloques_a_exportar"));
            }
        } catch (SheetExporterException ex) {
            Utilities.showWarn(this, ex.getI18nMsg());
        } catch (Exception ex) {
            Utilities.showException(this, ex);
        } finally {
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
    }

    /**
     * Imports the file named in textImportFile. Nothing in the workspace changes until the file
     * exists, has no duplicate blocks and the user confirms the info dialog.
     */
    private void importFile() {

        try {
            // As with export, the path comes only from the file chooser, since the text field is
            // read-only.
            File file = new File(textImportFile.getText());
            if (file.exists()) { // aqui podria consultarse el tipo de archivo para ejecutar el importer correcto
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                SheetReader reader = new SheetReader(file);

                // The whole file is parsed into ImportedSheet objects before any matching or
                // writing starts.
                List<ImportedSheet> isList = reader.read();
                SheetImporter importer = SheetImporter.getInstance();
                // findDuplicate returns the identifiers of blocks that appear more than once; any
                // non-empty result aborts the import and lists them instead.
                List<String> duplicate = importer.findDuplicate(isList);

                if (duplicate.isEmpty()) {
                    // The indicator selection is captured once, so the dialog shows the same
                    // indicators that importData then applies.
                    List<IImportIndicator> indicators = getImportFields();
                    // createData matches the sheets against the chain; only importData below
                    // changes the workspace.
                    SheetImporterData data = importer.createData(isList, chain);
                    SheetImporterInfoDialog dialog = new SheetImporterInfoDialog(window, data, indicators);
                    dialog.showMe();
                    // If the dialog is cancelled, the workspace is left untouched and no message
                    // is shown.
                    if (dialog.isOk()) {
                        importer.importData(ws, data, indicators);
                        // The export list is rebuilt because the import can create blocks or
                        // change existing ones; updateUI then re-applies the look-and-feel
                        // delegate to this panel.
                        updateExportComponents();
                        updateUI();
                        Utilities.showInfo(this, Keys.Datos_importados_correctamente);
                    }
                } else {
                    // Builds the warning text as a header, a "Bloques :" line and one duplicated
                    // identifier per line; for duplicates P1 and P2 it ends with "P1\nP2\n".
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

            } else {
                Utilities.showWarn(this, Keys.Fichero_invalido);
            }
        } catch (Exception ex) {
            Utilities.showException(this, ex);
        } finally {
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
    }

    /**
     * Walks fieldArray in index order and creates one indicator per checked box. With the default
     * state (all checked) this yields ids 0 to 9 in order; with none checked it returns an empty
     * list.
     */
    private List<IImportIndicator> getImportFields() {
        List<IImportIndicator> indicators = new ArrayList<>();

        int n = fieldArray.length;
        for (int i = 0; i < n; i++) {
            if (fieldArray[i].isSelected()) {
                indicators.add(ImportIndicatorFactory.create(i));
            }
        }
        return indicators;
    }

    /**
     * Hides the bottom row that holds only the Close button, so the host can embed the panel
     * without letting it dispose the window.
     */
    public void setSuite() {
        panelButtons.setVisible(false);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // All widgets are created before any layout step below adds them to panels.
        tabs = new JTabbedPane();
        tabImport = new JPanel();
        panelImportNorth = new JPanel();
        panelImportInfo = new JPanel();
        labelImportInfo = new JLabel();
        panelImportFile = new JPanel();
        labelImportFrom = new JLabel();
        textImportFile = new JTextField();
        spacer03 = new JLabel();
        buttonFileImport = new JButton();
        spacer04 = new JLabel();
        buttonImport = new JButton();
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
        tabExport = new JPanel();
        panelExportFile = new JPanel();
        labelExportTo = new JLabel();
        textExportFile = new JTextField();
        spacer00 = new JLabel();
        buttonFileExport = new JButton();
        spacer01 = new JLabel();
        buttonExport = new JButton();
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
        panelButtons = new JPanel();
        buttonClose = new JButton();

        setLayout(new BorderLayout());

        // Minimum and preferred sizes of the tab pane set the panel's starting size inside the
        // window.
        tabs.setMinimumSize(new Dimension(700, 650));
        tabs.setPreferredSize(new Dimension(700, 650));

        tabImport.setPreferredSize(new Dimension(700, 500));
        tabImport.setLayout(new BorderLayout());

        // Texts in angle brackets are placeholders that initI18NResources replaces with localized
        // strings.
        panelImportNorth.setBorder(BorderFactory.createTitledBorder("<Importar>"));
        panelImportNorth.setLayout(new BoxLayout(panelImportNorth, BoxLayout.Y_AXIS));

        panelImportInfo.setLayout(new FlowLayout(FlowLayout.LEFT));

        labelImportInfo.setText("<Al encontrar un bloque par en la planta se actualizaran sus indicadores, de lo contrario, se creara a nivel de planta>");
        panelImportInfo.add(labelImportInfo);

        panelImportNorth.add(panelImportInfo);

        panelImportFile.setMaximumSize(new Dimension(32767, 80));
        panelImportFile.setPreferredSize(new Dimension(493, 70));
        panelImportFile.setLayout(new FlowLayout(FlowLayout.LEFT));

        labelImportFrom.setText("<Importar desde>");
        labelImportFrom.setMaximumSize(new Dimension(100, 16));
        labelImportFrom.setMinimumSize(new Dimension(100, 16));
        labelImportFrom.setPreferredSize(new Dimension(100, 16));
        panelImportFile.add(labelImportFrom);

        textImportFile.setColumns(50);
        // Read-only, so the import path can only be set through buttonFileImport.
        textImportFile.setEditable(false);
        panelImportFile.add(textImportFile);

        spacer03.setText(" ");
        panelImportFile.add(spacer03);

        buttonFileImport.setMaximumSize(new Dimension(26, 26));
        buttonFileImport.setMinimumSize(new Dimension(26, 26));
        buttonFileImport.setPreferredSize(new Dimension(26, 26));
        buttonFileImport.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonFileImportActionPerformed(evt);
            }
        });
        panelImportFile.add(buttonFileImport);

        spacer04.setText(" ");
        panelImportFile.add(spacer04);

        buttonImport.setText("Importar");
        buttonImport.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonImportActionPerformed(evt);
            }
        });
        panelImportFile.add(buttonImport);

        panelImportNorth.add(panelImportFile);

        tabImport.add(panelImportNorth, BorderLayout.NORTH);

        panelImportIndicators.setBorder(BorderFactory.createTitledBorder("<Indicadores_a_importar>"));
        panelImportIndicators.setMaximumSize(new Dimension(32779, 2000));
        panelImportIndicators.setMinimumSize(new Dimension(10, 10));
        panelImportIndicators.setPreferredSize(new Dimension(700, 300));
        panelImportIndicators.setLayout(new BoxLayout(panelImportIndicators, BoxLayout.Y_AXIS));

        // Every indicator box starts checked, matching the checked state of chboxAll below.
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

        // chboxAll's listener pushes its state onto all ten boxes; unchecking a single box does
        // not update chboxAll.
        chboxAll.setSelected(true);
        chboxAll.setText("Todos");
        chboxAll.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chboxAllActionPerformed(evt);
            }
        });
        panelImportIndicators.add(chboxAll);

        tabImport.add(panelImportIndicators, BorderLayout.CENTER);

        // Added first, so this tab is index 0 for setTitleAt in initI18NResources.
        tabs.addTab("Importaci\u00f3n", tabImport);

        tabExport.setPreferredSize(new Dimension(700, 500));
        tabExport.setLayout(new BoxLayout(tabExport, BoxLayout.Y_AXIS));

        panelExportFile.setBorder(BorderFactory.createTitledBorder("<Exportar>"));
        panelExportFile.setMaximumSize(new Dimension(2000, 80));
        panelExportFile.setMinimumSize(new Dimension(10, 10));
        panelExportFile.setPreferredSize(new Dimension(590, 70));
        panelExportFile.setLayout(new FlowLayout(FlowLayout.LEFT));

        labelExportTo.setText("Exportar a");
        labelExportTo.setMaximumSize(new Dimension(100, 16));
        labelExportTo.setMinimumSize(new Dimension(100, 16));
        labelExportTo.setPreferredSize(new Dimension(100, 16));
        panelExportFile.add(labelExportTo);

        textExportFile.setColumns(50);
        // Read-only, so the export path is set only by the chooser in
        // buttonFileExportActionPerformed.
        textExportFile.setEditable(false);
        panelExportFile.add(textExportFile);

        spacer00.setText(" ");
        panelExportFile.add(spacer00);

        buttonFileExport.setMaximumSize(new Dimension(26, 26));
        buttonFileExport.setMinimumSize(new Dimension(26, 26));
        buttonFileExport.setPreferredSize(new Dimension(26, 26));
        buttonFileExport.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonFileExportActionPerformed(evt);
            }
        });
        panelExportFile.add(buttonFileExport);

        spacer01.setText(" ");
        panelExportFile.add(spacer01);

        buttonExport.setText("Exportar");
        buttonExport.setActionCommand("");
        buttonExport.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonExportActionPerformed(evt);
            }
        });
        panelExportFile.add(buttonExport);

        tabExport.add(panelExportFile);

        panelExportEquipments.setBorder(BorderFactory.createTitledBorder("<Bloques existentes>"));
        panelExportEquipments.setPreferredSize(new Dimension(2012, 100));
        panelExportEquipments.setLayout(new BoxLayout(panelExportEquipments, BoxLayout.Y_AXIS));

        panelExportRoot.setMaximumSize(new Dimension(2000, 50));
        panelExportRoot.setMinimumSize(new Dimension(567, 20));
        panelExportRoot.setPreferredSize(new Dimension(590, 30));
        panelExportRoot.setLayout(new FlowLayout(FlowLayout.LEFT));

        labelExportRootKey.setText("<Configuracion>");
        labelExportRootKey.setMaximumSize(new Dimension(160, 16));
        labelExportRootKey.setMinimumSize(new Dimension(160, 16));
        labelExportRootKey.setPreferredSize(new Dimension(160, 16));
        panelExportRoot.add(labelExportRootKey);

        labelExportRootValue.setFont(new Font("Tahoma", Font.BOLD, 11)); // NOI18N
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
        buttonExportSelectRoot.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonExportSelectRootActionPerformed(evt);
            }
        });
        panelExportRoot.add(buttonExportSelectRoot);

        panelExportEquipments.add(panelExportRoot);

        panelExportRadioDirectChildren.setMaximumSize(new Dimension(2000, 50));
        panelExportRadioDirectChildren.setPreferredSize(new Dimension(590, 30));
        panelExportRadioDirectChildren.setLayout(new FlowLayout(FlowLayout.LEFT));

        // Preselected, so the initial export list holds only the root's direct equipment children.
        radioExportDirectChildren.setSelected(true);
        radioExportDirectChildren.setText("<Solo bloques directos>");
        radioExportDirectChildren.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                radioExportDirectChildrenActionPerformed(evt);
            }
        });
        panelExportRadioDirectChildren.add(radioExportDirectChildren);

        panelExportEquipments.add(panelExportRadioDirectChildren);

        panelExportRadioAllChildren.setMaximumSize(new Dimension(2000, 50));
        panelExportRadioAllChildren.setPreferredSize(new Dimension(590, 30));
        panelExportRadioAllChildren.setLayout(new FlowLayout(FlowLayout.LEFT));

        radioExportAllChildren.setText("<Todos los bloques descendientes>");
        radioExportAllChildren.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                radioExportAllChildrenActionPerformed(evt);
            }
        });
        panelExportRadioAllChildren.add(radioExportAllChildren);

        panelExportEquipments.add(panelExportRadioAllChildren);

        scrollExportEquipments.setBorder(null);
        scrollExportEquipments.setPreferredSize(new Dimension(462, 300));

        // Placeholder four-column model; initValues swaps it for ExportEquipmentsTableModel.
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
        tableExportEquipments.setMaximumSize(new Dimension(2147483647, 2000));
        scrollExportEquipments.setViewportView(tableExportEquipments);

        panelExportEquipments.add(scrollExportEquipments);

        panelExportEqCount.setMaximumSize(new Dimension(32767, 40));
        panelExportEqCount.setPreferredSize(new Dimension(232, 30));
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

        panelExportEquipments.add(panelExportEqCount);

        tabExport.add(panelExportEquipments);

        // Added second, so this tab is index 1 for setTitleAt.
        tabs.addTab("Exportaci\u00f3n", tabExport);

        add(tabs, BorderLayout.CENTER);

        panelButtons.setLayout(new FlowLayout(FlowLayout.RIGHT));

        buttonClose.setText("Cerrar");
        buttonClose.setMaximumSize(new Dimension(88, 25));
        buttonClose.setMinimumSize(new Dimension(88, 25));
        buttonClose.setPreferredSize(new Dimension(88, 25));
        buttonClose.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        panelButtons.add(buttonClose);

        // South row shown below the tabs; setSuite hides it.
        add(panelButtons, BorderLayout.SOUTH);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Opens the chooser in the folder last saved in Configuration and offers XML, CSV, XLS and the
     * combined import filter, without an accept-all filter. On approval it stores the absolute
     * path and records the parent folder as the new last folder.
     */
    private void buttonFileImportActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonFileImportActionPerformed
        JFileChooser fc = new JFileChooser(Configuration.getInstance().getLastFolder());
        fc.setAcceptAllFileFilterUsed(false);
        fc.addChoosableFileFilter(new ExtensionFilter(extensionXML, descriptionXML));
        fc.addChoosableFileFilter(new ExtensionFilter(extensionCSV, descriptionCSV));
        fc.addChoosableFileFilter(new ExtensionFilter(extensionXLS, descriptionXLS));
        fc.addChoosableFileFilter(new AllImportFileFilter());
        if (fc.showOpenDialog(SheetLoaderMainPanel.this) == JFileChooser.APPROVE_OPTION) {
            File file = fc.getSelectedFile();

            textImportFile.setText(file.getAbsolutePath());
            Configuration.getInstance().setLastFolder(file.getParentFile().getAbsolutePath());
        }
    }//GEN-LAST:event_buttonFileImportActionPerformed

    private void buttonImportActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonImportActionPerformed

        importFile();
    }//GEN-LAST:event_buttonImportActionPerformed

    /**
     * Copies chboxAll's new state to each of the ten indicator boxes, so one click checks or
     * clears them all.
     */
    private void chboxAllActionPerformed(ActionEvent evt) {//GEN-FIRST:event_chboxAllActionPerformed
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
    }//GEN-LAST:event_chboxAllActionPerformed

    private void buttonExportActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonExportActionPerformed

        exportFile();
    }//GEN-LAST:event_buttonExportActionPerformed

    /**
     * The dialog always receives the chain's root rather than the current exportRoot. On OK, the
     * chosen configuration becomes exportRoot and the list is rebuilt; any Throwable is shown in a
     * dialog and the cursor is restored.
     */
    private void buttonExportSelectRootActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonExportSelectRootActionPerformed
        SelectConfigurationDialog dialog = new SelectConfigurationDialog(window, chain.getRootSubsystem());
        dialog.showMe();
        if (dialog.isOk()) {
            try {
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                exportRoot = dialog.getSelectedConfiguration();
                updateExportComponents();
            } catch (Throwable t) {
                Utilities.showException(this, t);
            } finally {
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        }
    }//GEN-LAST:event_buttonExportSelectRootActionPerformed

    /**
     * Clicking a radio fires even when it is already selected, so the list is rebuilt each time
     * from the current radio state.
     */
    private void radioExportDirectChildrenActionPerformed(ActionEvent evt) {//GEN-FIRST:event_radioExportDirectChildrenActionPerformed
        updateExportComponents();
    }//GEN-LAST:event_radioExportDirectChildrenActionPerformed

    /**
     * Same rebuild as the direct-children radio; includeAllDescendantsOnExport reads the new
     * selection.
     */
    private void radioExportAllChildrenActionPerformed(ActionEvent evt) {//GEN-FIRST:event_radioExportAllChildrenActionPerformed
        updateExportComponents();
    }//GEN-LAST:event_radioExportAllChildrenActionPerformed

    /**
     * Disposes the window passed to the constructor, not just this panel.
     */
    private void buttonCloseActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonCloseActionPerformed

        window.dispose();
    }//GEN-LAST:event_buttonCloseActionPerformed

    /**
     * Only ExtensionFilter instances are added and the accept-all filter is disabled, so the cast
     * of getFileFilter below always succeeds. The extension of the chosen filter (for example
     * "csv") goes to getExportableFile, and that result, not the raw selection, is shown and later
     * exported.
     */
    private void buttonFileExportActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonFileExportActionPerformed
        JFileChooser fc = new JFileChooser(Configuration.getInstance().getLastFolder());
        fc.setAcceptAllFileFilterUsed(false);

        fc.addChoosableFileFilter(new ExtensionFilter(extensionXML, descriptionXML));
        fc.addChoosableFileFilter(new ExtensionFilter(extensionCSV, descriptionCSV));
        fc.addChoosableFileFilter(new ExtensionFilter(extensionXLS, descriptionXLS));

        if (fc.showOpenDialog(SheetLoaderMainPanel.this) == JFileChooser.APPROVE_OPTION) {
            File selectedFile = fc.getSelectedFile();
            ExtensionFilter ef = (ExtensionFilter) fc.getFileFilter();
            String extension = ef.getExtension();
            File file = Utilities.getExportableFile(selectedFile, extension);
            textExportFile.setText(file.getAbsolutePath());
            // Records the folder of the resulting file as the next starting folder for both
            // choosers.
            Configuration.getInstance().setLastFolder(file.getParentFile().getAbsolutePath());
        }
    }//GEN-LAST:event_buttonFileExportActionPerformed
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton buttonClose;
    private JButton buttonExport;
    private JButton buttonExportSelectRoot;
    private JButton buttonFileExport;
    private JButton buttonFileImport;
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
    private JLabel labelExportTo;
    private JLabel labelImportFrom;
    private JLabel labelImportInfo;
    private JPanel panelButtons;
    private JPanel panelExportEqCount;
    private JPanel panelExportEquipments;
    private JPanel panelExportFile;
    private JPanel panelExportRadioAllChildren;
    private JPanel panelExportRadioDirectChildren;
    private JPanel panelExportRoot;
    private JPanel panelImportFile;
    private JPanel panelImportIndicators;
    private JPanel panelImportInfo;
    private JPanel panelImportNorth;
    private JRadioButton radioExportAllChildren;
    private JRadioButton radioExportDirectChildren;
    private JScrollPane scrollExportEquipments;
    private JLabel spacer00;
    private JLabel spacer01;
    private JLabel spacer03;
    private JLabel spacer04;
    private JPanel tabExport;
    private JPanel tabImport;
    /**
     * Table whose model and renderer are replaced in initValues.
     */
    private JTable tableExportEquipments;
    private JTabbedPane tabs;
    /**
     * Path read by exportFile.
     */
    private JTextField textExportFile;
    /**
     * Path read by importFile.
     */
    private JTextField textImportFile;
    // End of variables declaration//GEN-END:variables
}
