/*
 * Modal Swing dialog that writes the critical-failure data of chosen subsystems to a UTF-8 file
 * and reads such a file back to attach its action plans to subsystems of the current chain. Export
 * joins each subsystem's serialized identity and its serialized CriticalFailureObject with
 * SEPARATOR_SS and ends each record with SEPARATOR_DATA. Import reads the file into
 * importSerialized, parses it into one table row per action plan in listRows, and then either lets
 * CfmAutomaticImportVisitor match rows by nickname or clones the selected rows into checked
 * subsystems while registering their failure modes, causes and catalogs in the Simoca manager. The
 * file must be opened before assigning, because only opening fills listRows; every change to
 * listRows is followed by a rebuilt table model.
 */
package cl.cgs.critialfailuremode.gui.export;

import cl.cgs.critialfailuremode.gui.AcrContext.AcrGuiContext;
import cl.cgs.critialfailuremode.main.actionplan.CriticalFailureActionPlan;
import cl.cgs.critialfailuremode.main.actionplan.CriticalFailureActionPlanRow;
import cl.cgs.critialfailuremode.main.export.CfmAutomaticImportVisitor;
import cl.cgs.critialfailuremode.main.manager.CriticalFailureManager;
import cl.cgs.critialfailuremode.main.manager.CriticalFailureMode;
import cl.cgs.critialfailuremode.main.manager.CriticalFailureObject;
import cl.cgs.critialfailuremode.main.table.models.CfmApImportRow;
import cl.cgs.critialfailuremode.main.table.models.CfmApListImportModel;
import cl.cgs.critialfailuremode.main.table.models.VirtualSubsystemsRow;
import cl.cgs.critialfailuremode.main.table.models.VirtualSubsystemsTableModel;
import cl.cgs.critialfailuremode.plugin.CriticalFailureModeData;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.simocarf.manager.exceptions.SimocaNoCatalogException;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.CatalogRf;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.CauseRf;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;
import cl.cgs.rmes.exported.exportFileChooser.MesFileFilter;
import cl.cgs.rmes.exported.exportFileChooser.XmlFileFilter;
import cl.cgs.rmes.ide.treeTableRefactor.model.TTSsModel;
import cl.cgs.rmes.ide.treeTableRefactor.swing.TTObject;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.PatternSyntaxException;

import javax.swing.JFileChooser;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.RowFilter;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.TableRowSorter;

public class CfmExportImportDialog extends javax.swing.JDialog {

    private final Chain chain;
    private TTSsModel treeModelExport;
    private TTObject treeTableExport;
    private TTSsModel treeModelImport;
    private TTObject treeTableImport;
    private final CriticalFailureManager manager;
    /**
     * Replaced only when the user accepts a file in the open dialog; while empty, importList
     * returns an empty map and the action-plan table ends up empty.
     */
    private String importSerialized = ""; // Variable que contiene el arbol y los planes de acción de la importación

    /**
     * Ends one subsystem record; String.split treats it as a regex, which works here only because
     * '@' has no special meaning, so a separator built from characters such as '.' or '|' would
     * split the text wrongly.
     */
    private static final String SEPARATOR_DATA = "@@@@@@@@@@@@@@@@@@@@@";
    /**
     * Splits a record into serialized subsystem (before) and serialized plans (after); like
     * SEPARATOR_DATA it is passed to split as a regex, where '#' matches literally.
     */
    private static final String SEPARATOR_SS = "#####################";

    /**
     * Rows shown in tableActionPlans; rebuilt by each import and shrunk as rows are assigned;
     * getSelectedRows indexes it by table row, so the table model must show this list in the same
     * order.
     */
    private List<CfmApImportRow>  listRows = new ArrayList<CfmApImportRow>();

    private CfmApListImportModel modelActionPlans;
    private final AcrGuiContext context;

    //virtual
    private TableRowSorter tableRowSorterVirtualsImp;
    private TableRowSorter tableRowSorterVirtualsExp;
    /**
     * Import and export each get their own model instance over the manager's virtual-subsystem
     * list, so each tab has its own table, filter and checked set.
     */
    private VirtualSubsystemsTableModel modelVirtualSsImp;
    private VirtualSubsystemsTableModel modelVirtualSsExp;

    /**
     * Needs a context that supplies the parent window, the manager and the chain; initComponents
     * must run before i18n, initTrees and initTable because they use the created components, and
     * context, manager and chain must be set before initTrees reads them. The final
     * updateTableActionPlans shows the still-empty listRows.
     */
    public CfmExportImportDialog(AcrGuiContext context) {
        super(context.getDirectParent(), java.awt.Dialog.ModalityType.APPLICATION_MODAL);

        initComponents();
        this.context = context;
        manager = context.getCfmManager();
        chain =  this.context.getChain();

        i18n();
        initTrees();
        initTable();
        updateTableActionPlans();
    }

    /**
     * The dialog is application-modal, so setVisible(true) blocks the caller until the dialog is
     * disposed by the close button or the window close.
     */
    public void showMe() {
        java.awt.Dimension dimension = Utilities.getLargeSizeForPluginDialog();
        setSize(dimension);
        setLocationRelativeTo(null);
        setVisible(true);
    }


    /**
     * Replaces the placeholder texts set in initComponents with localized keys; buttonAsign is set
     * twice and the later Keys.Importar text is the one shown.
     */
    private void i18n() {
        labelInfo.setText(Keys.get("Seleccione_los_equipos_a_los_que_desea_exportar_sus_datos_y_luego_presione_el_boton_Exportar"));
        buttonExport.setText(Keys.Exportar);
        buttonOpen.setText(Keys.Abrir);
        buttonClose.setText(Keys.Cerrar);
        buttonAsign.setText(Keys.get("Asignar"));

        labelTypeLoad.setText(Keys.get("Importacion")+":");
        radioAuto.setText(Keys.get("Automatica"));
        radioManual.setText(Keys.Manual+" "+Keys.get("(Seleecione_equipos_de_arbol_y_planes_de_accion_de_la_lista)"));

        setTitle(Utilities.getString("ACR_-_Administrador_de_Datos"));
        buttonAsign.setText(Keys.Importar);
    }

    // Genera el treeTables de exportación e importación
    private void initTrees() {
        //TREE EXPORT
        treeModelExport = new TTSsModel(chain.getRootSubsystem());
        // The second argument turns on check boxes; every node of the export tree can be checked,
        // and treeModelExport.getCheckedData later supplies the tree part of the export selection.
        treeTableExport = new TTObject(treeModelExport, true);//checkbox
        treeTableExport.setAllCheckableModel();
        cl.cgs.rmes.ide.treeTableRefactor.swing.TTPanel ttPanel = new cl.cgs.rmes.ide.treeTableRefactor.swing.TTPanel(this, treeTableExport);
        treeTableExport.getTableHeader().setEnabled(false);
        panelExpTree.add(ttPanel);
        // VIRTUAL
        modelVirtualSsExp = new VirtualSubsystemsTableModel(manager.getListVirtualSs(), manager);
        tableVirtualsExp.setModel(modelVirtualSsExp);
        // Sets the virtual-table column widths to 100, 280 and 280.
        cl.cgs.rmes.utilities.table.TableUtilities.configure(tableVirtualsExp, new int[]{100, 280, 280});
        // Attaches the live filter of setSearchToTable to the export-side virtual table.
        setSearchToTable(filterTextExpVirtuals, modelVirtualSsExp, tableVirtualsExp);

        //TREE IMPORT
        treeModelImport = new TTSsModel(chain.getRootSubsystem());
        treeTableImport = new TTObject(treeModelImport, true);//checkbox
        cl.cgs.rmes.ide.treeTableRefactor.swing.TTPanel ttPanelImport = new cl.cgs.rmes.ide.treeTableRefactor.swing.TTPanel(this, treeTableImport);
        treeTableImport.getTableHeader().setEnabled(false);
        // Unlike the export tree, nodes here are set not checkable and only one row can be
        // selected; asignAction reads the chosen subsystems from this tree through
        // getSelectedNodesChecked.
        treeTableImport.setAllNotCheckableModel();
        treeTableImport.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        panelImpTree.add(ttPanelImport);
        //VIRTUAL
        modelVirtualSsImp = new VirtualSubsystemsTableModel(manager.getListVirtualSs(), manager);
        tableVirtualsImp.setModel(modelVirtualSsImp);
        cl.cgs.rmes.utilities.table.TableUtilities.configure(tableVirtualsImp, new int[]{100, 280, 280});
        setSearchToTable(filterTextImp, modelVirtualSsImp, tableVirtualsImp);
    }

    //SEARCH - FILTRO
    private void setSearchToTable(final JTextField jtextFilter, VirtualSubsystemsTableModel model, final JTable table) {

        // The sorter is final so the anonymous listener can keep using it after this method
        // returns; the table keeps it as its row sorter.
        final TableRowSorter sorter = new TableRowSorter(model);
        table.setRowSorter(sorter);

        jtextFilter.getDocument().addDocumentListener(new DocumentListener() {
            @Override
            public void insertUpdate(DocumentEvent e) {
                String text = jtextFilter.getText();
                // Whitespace-only text counts as empty and removes the filter, showing all rows
                // again.
                if (text.trim().length() == 0) {
                    sorter.setRowFilter(null);
                } else {
                    //(?i) is Java's regex for case-insensitive matching:
                    try {
                        // The typed text is used as a regular expression over all columns, so
                        // "pump" also matches "PUMP" and ".*" matches every row; typing "pump("
                        // throws PatternSyntaxException and leaves the "pump" filter active.
                        sorter.setRowFilter(RowFilter.regexFilter("(?i)" + text));
                    } catch (PatternSyntaxException ex) {
                        // Incomplete expression: the previous filter stays until the text is valid.
                    }
                }
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
                // Same handling as insertUpdate, so deleting characters can turn an invalid
                // expression valid again or clear the filter.
                String text = jtextFilter.getText();
                if (text.trim().length() == 0) {
                    sorter.setRowFilter(null);
                } else {
                    try {
                        sorter.setRowFilter(RowFilter.regexFilter("(?i)" + text));
                    } catch (PatternSyntaxException ex) {
                        // Incomplete expression: the previous filter stays until the text is valid.
                    }
                }
            }

            @Override
            public void changedUpdate(DocumentEvent e) {
            }
        });
    }
   
    private void initTable() {
        // Multiple intervals let the user assign several imported action plans in one manual step;
        // getSelectedRows returns all of them.
        tableActionPlans.setSelectionMode(javax.swing.ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
    }
    

    // Exporta los planes de acción
    public boolean export(List<Subsystem> listSelectedSs, File file) {

        String finalString = "";

        for (Subsystem ss : listSelectedSs) {

            // The manager supplies the subsystem's CriticalFailureObject, which holds its action
            // plans; pluginData serializes it using the manager's class loader.
            CriticalFailureObject cfmO = manager.getCriticalFailureObject(ss);
            CriticalFailureModeData pluginData = new CriticalFailureModeData(context.getCfmManager().getClassLoader());
            pluginData.setData(cfmO);
            String serializedPlans = pluginData.serialize();

            // Serializes name and nickname of the subsystem; importList rebuilds it with
            // CfmExportSubsystem.deserialize, and importData uses its nickname for each row.
            CfmExportSubsystem exportSs = new CfmExportSubsystem(ss.getName(), ss.getNickname(), context);
            String serializedSs = exportSs.serialize();
            finalString += serializedSs + SEPARATOR_SS + serializedPlans + SEPARATOR_DATA;

        }

        try {

            // UTF-8 is written explicitly to match the charset getSerializedData passes to
            // readFile, so non-ASCII names survive the round trip.
            PrintWriter out = new PrintWriter(new OutputStreamWriter(new FileOutputStream(file), Charset.forName("UTF-8")));
            out.println(finalString);
            out.close();
            return true;

        } catch (FileNotFoundException ex) {

            Utilities.showWarn(this, ex.getMessage());
            return false;
        }

    }

    // Obtiene un map con los planes de acción importados, donde las claves son los subsistemas
    // Devuelve un map vacío si no se pudo cargar
    private Map<CfmExportSubsystem, CriticalFailureObject> importList() {

        Map<CfmExportSubsystem, CriticalFailureObject> map = new HashMap<CfmExportSubsystem, CriticalFailureObject>();

        if (importSerialized.isEmpty()) {
            return map;
        }

        for (String equipMentData : importSerialized.split(SEPARATOR_DATA)) {
            if (!equipMentData.isEmpty() && !equipMentData.equals("\n")) {

                // Only split[0] and split[1] are used; any further pieces of the same record are
                // ignored.
                String[] split = equipMentData.split(SEPARATOR_SS);
                if (split.length > 1) {
                    String dataSs = split[0];
                    String data = split[1];

                    try {
                        CriticalFailureModeData pluginData = new CriticalFailureModeData(context.getCfmManager().getClassLoader());
                        pluginData.deserialize(data);

                        CriticalFailureObject cfmO = pluginData.getData();

                        // Context is set before deserialize, matching the order used by the
                        // three-argument constructor path in export.
                        CfmExportSubsystem importedSs = new CfmExportSubsystem();
                        importedSs.setContext(context);
                        importedSs.deserialize(dataSs);

                        map.put(importedSs, cfmO);

                    } catch (Exception ex) {
                        Utilities.showException(this, ex);
                    }
                }
            }
        }

        return map;
    }
    
    // Importa datos como planes de acción no asignados y los carga en la tabla respectiva    
    private void importData() {

        Map<CfmExportSubsystem, CriticalFailureObject> map = importList();

        listRows = new ArrayList<CfmApImportRow>();

        for (CfmExportSubsystem importedSs : map.keySet()) {

            CriticalFailureObject cfmO = map.get(importedSs);

            List<CriticalFailureActionPlan> listActionPlans = cfmO.getListActionPlans();
            if (listActionPlans != null) {
                for (CriticalFailureActionPlan plan : listActionPlans) {
                    CfmApImportRow row = new CfmApImportRow();
                    row.setSsNick(importedSs.getNick());
                    row.setActionPlan(plan);
                    listRows.add(row);
                }
            }
        }

        updateTableActionPlans();
    }
    
    // importacion automatica segun el nickname de los planes y equipos    
    private void asignActionPlansAutomatic() {
        try {

            CfmAutomaticImportVisitor visitor = new CfmAutomaticImportVisitor(listRows, context);
            chain.getRootSubsystem().preOrden(visitor);
            List<Subsystem> list = visitor.getListAsignedSubsystems();
            if (!list.isEmpty()) {

                String msj = Keys.get("Se_le_cargaron_automaticamente_los_planes_de_accion_a_los_siguientes_equipos")+":\n";
                for (Subsystem ss : list) {
                    msj += ss.getName() + " (" + ss.getNickname() + ")\n";
                }

                Utilities.showInfo(this, msj);
            } else {
                Utilities.showInfo(this, Keys.get("No_se_asigno_ningun_plan_de_accion_automaticamente._Revise_que_los_equipos_existan_en_la_planta_y_que_no_cuenten_ya_con_los_planes_que_se_les_desea_agregar"));
            }

        } catch (Exception e) {
        }

    }
    
    
    // Actualiza la tabla de planes de Acción
    private void updateTableActionPlans() {
        modelActionPlans = new CfmApListImportModel(listRows);
        tableActionPlans.setModel(modelActionPlans);
        Utilities.updateComponent(panelTable);

    }
    
    // Obtiene un string con la información serializada de la exportación, si hubo problemas importSerialized queda vacío o con informacion incompleta
    // Carga la ruta del archivo seleccionado en textFilePath
    private void getSerializedData() {

        XmlFileFilter filterXml = new XmlFileFilter();
        JFileChooser fc = new JFileChooser(Configuration.getInstance().getLastFolder());
        fc.setFileFilter(filterXml);
        int option = fc.showOpenDialog(this);
        if (option == JFileChooser.APPROVE_OPTION) {
            textFilePath.setText("");
            importSerialized = "";
            File file = fc.getSelectedFile();
            try {
                importSerialized = readFile(file.getPath(), Charset.forName("UTF-8"));
                textFilePath.setText(file.getCanonicalPath());
            } catch (IOException e) {}
        }

    }

    // Obtiene el contenido del archivo como string
    private String readFile(String path, Charset encoding) throws IOException {
        byte[] encoded = Files.readAllBytes(Paths.get(path));
        return new String(encoded, encoding);
    }


    
    // Agrega los planes de acción de las filas seleccionadas a los subsistemas de la lista
    // si es que el equipo no cuenta ya con esos planes
    // si ya existen planes con el mismo nombre se modifica el nombre, agregando el sufijo (1), (2), etc...
    private void asignActionPlan(List<Subsystem> listSs, List<CfmApImportRow> selectedRows) {

        if (listSs != null && !selectedRows.isEmpty()) {
            List<String> listSsAsigned = new ArrayList<String>();
            List<CfmApImportRow> listRowsAsigned = new ArrayList<CfmApImportRow>();

            for (CfmApImportRow row : selectedRows) {
                for (Subsystem selectedSs : listSs) {
                    CriticalFailureObject cfoSs = manager.getCriticalFailureObject(selectedSs);

                    // Each subsystem gets its own clone, so one imported plan assigned to three
                    // subsystems yields three independent plans.
                    CriticalFailureActionPlan actionPlan = row.getActionPlan();
                    if (!cfoSs.containsActionPlan(actionPlan)) {

                        CriticalFailureActionPlan apCloned = actionPlan.getClone();

                        //Agrego los modos de falla a Simoca
                        for (CriticalFailureMode cfm : apCloned.getListFm()) {

                            // The id is trimmed for the lookup; when no failure mode exists, a new
                            // one is built from the plan's name, id and tuple type.
                            FailureModeRf fm = chain.getSimocaManager().getFailureMode(cfm.getId().trim());
                            // Si no existe el modo de falla en simoca lo creo
                            if (fm == null) {
                                fm = new FailureModeRf(cfm.getName(), cfm.getId());
                                fm.setTupleType(cfm.getTupleType());
                            }
                            // Asigno siempre el modo de falla al equipo en simoca
                            try {

                                chain.getSimocaManager().addFailureModeToSs(fm, selectedSs);

                            } catch (SimocaNoCatalogException ex) {

                                // Reached when the subsystem has no catalog yet; a catalog is
                                // created and mapped to its nickname so the retried
                                // addFailureModeToSs can succeed.
                                CatalogRf catalogNew = null;

                                for (VirtualSubsystemsRow rowVirtual : manager.getListVirtualSs()) {
                                    // Membership in the virtual (out-of-plant) list is tested by
                                    // object identity; those subsystems share one catalog found or
                                    // created with the "Equipos_Fuera_de_Planta" code.
                                    if (rowVirtual.getSs() == selectedSs) {
                                        catalogNew = chain.getSimocaManager().getCatalogByCode(Keys.get("Equipos_Fuera_de_Planta"));
                                        if (catalogNew == null) {
                                            catalogNew = new CatalogRf(Keys.get("Equipos_Fuera_de_Planta"), Keys.get("Equipos_Fuera_de_Planta"));
                                        }

                                    }
                                }

                                // Subsystems not in the virtual list get a catalog of their own,
                                // named from the "Catalogo_de_" key plus the subsystem name.
                                if (catalogNew == null) {
                                    catalogNew = new CatalogRf(Keys.get("Catalogo_de_") + selectedSs.getName(), Keys.get("Catalogo_de_") + selectedSs.getName());
                                }

                                chain.getSimocaManager().addCatalog(catalogNew);
                                try {

                                    // The map key is the subsystem nickname, the same key later
                                    // used by getCauses for this subsystem.
                                    chain.getSimocaManager().getMapSsToCatalog().put(selectedSs.getNickname(), catalogNew);
                                    chain.getSimocaManager().addFailureModeToSs(fm, selectedSs);

                                } catch (SimocaNoCatalogException e) {}

                            }
                        }

                        //Agrego las causas a simoca
                        for (CriticalFailureActionPlanRow rowTemp : apCloned.getListRows()) {
                            // Uses the cause text as both id and name when no cause with that id
                            // exists yet.
                            String causeRowId = rowTemp.getCausa();

                            CauseRf cause = chain.getSimocaManager().getCause(causeRowId);

                            if (cause == null) {
                                cause = new CauseRf(causeRowId, causeRowId);
                            }

                            // Adds the cause to the global cause list only once, however many
                            // subsystems or rows share it.
                            if (!chain.getSimocaManager().containsCause(causeRowId)) {
                                chain.getSimocaManager().getListCauses().add(cause);
                            }

                            // Links the cause to the pair of this subsystem's nickname and the
                            // row's failure mode id.
                            chain.getSimocaManager().getCauses(selectedSs.getNickname(), rowTemp.getFailureMode().getId()).add(cause);

                        }

                        // Agrego el plan de acción
                        apCloned.setSs(selectedSs);

                        // Si el nombre ya existe se le agrega un sufijo numerico
                        String apNameCloned = apCloned.getName().trim();
                        // The manager checks names across its plans; for an existing "Plan" and
                        // "Plan (1)" the loop stops at 2 and the clone is named "Plan (2)".
                        if (manager.containsActionPlan(apNameCloned)) {

                            int apCopyNumber = 1;
                            while (manager.containsActionPlan(apNameCloned + " (" + apCopyNumber + ")")) {
                                apCopyNumber++;
                            }

                            apCloned.setName(apNameCloned + " (" + apCopyNumber + ")");

                        }

                        // The plan is added only after its failure modes and causes were
                        // registered, then setManualFailureModes updates the subsystem from the
                        // added plan.
                        cfoSs.addActionPlan(apCloned);

                        // A row counts as assigned once it reached at least one subsystem;
                        // duplicates are avoided because a row can succeed for several subsystems.
                        if (!listRowsAsigned.contains(row)) {
                            listRowsAsigned.add(row);
                        }

                        manager.setManualFailureModes(selectedSs, apCloned);

                        // Nicknames are collected once each for the summary message; its size
                        // picks the singular or plural heading.
                        if (!listSsAsigned.contains(selectedSs.getNickname())) {
                            listSsAsigned.add(selectedSs.getNickname());
                        }
                    }
                }

                // The loop runs over selectedRows, a separate list, so removing the row from
                // listRows here does not disturb the iteration; rows that no subsystem accepted
                // stay in the table.
                if (listRowsAsigned.contains(row)) {
                    listRows.remove(row);
                }
            }

            // Mensaje de informe de asignación
            if (!listSsAsigned.isEmpty()) {

                String msj;

                if (listSsAsigned.size() == 1) {
                    msj = Keys.get("Se_asignaron_los_planes_de_accion_al_siguiente_equipo")+":\n";
                } else {
                    msj = Keys.get("Se_asignaron_los_planes_de_accion_a_los_siguientes_equipos")+":\n";
                }

                for (String nick : listSsAsigned) {
                    msj += nick + "\n";
                }

                Utilities.showInfo(this, msj);

            } else {
                Utilities.showInfo(this, Keys.get("No_se_asigno_ningun_plan_de_accion._Verifique_que_el_equipo_seleccionado_no_cuente_con_un_plan_de_accion_con_el_mismo_nombre_que_los_planes_que_se_desea_asignar."));
            }


            // Rebuilds the model so rows removed above disappear from the table.
            updateTableActionPlans();
        } else {
            Utilities.showError(this, Keys.get("Debe_seleccionar_un_equipo_y_por_lo_menos_un_plan_de_accion"));
        }
    }
    
    //Devuelve la lista de filas seleccionadas
    private List<CfmApImportRow> getSelectedRows() {
        List<CfmApImportRow> list = new ArrayList<CfmApImportRow>();

        for (int selectedRow : tableActionPlans.getSelectedRows()) {
            CfmApImportRow row = listRows.get(selectedRow);
            list.add(row);
        }
        return list;
    }

    /**
     * Manual mode sends the checked virtual subsystems first and then the tree's subsystems, with
     * the selected plan rows, to asignActionPlan; otherwise the automatic visitor runs. The table
     * is rebuilt in both cases.
     */
    private void asignAction() {
        if (radioManual.isSelected()) {

            // Se obtienen los equipos seleccionados de las listas
            List<Subsystem> listSelectedFromTree = (List<Subsystem>) treeTableImport.getSelectedNodesChecked();
            List<Subsystem> listSelectedVirtuals = modelVirtualSsImp.getCheckedSubsystems();
            List<Subsystem> listToAssign = new ArrayList<Subsystem>(listSelectedVirtuals);
            listToAssign.addAll(listSelectedFromTree);

            // Se filtran las filas seleccionadas de la tabla
            List<CfmApImportRow> selectedRows = getSelectedRows();

            asignActionPlan(listToAssign, selectedRows);

        } else {
            asignActionPlansAutomatic();
        }

        updateTableActionPlans();
    }
    
    /** This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        radioGroupAutoManual = new javax.swing.ButtonGroup();
        jPanel1 = new javax.swing.JPanel();
        jTabbedPane1 = new javax.swing.JTabbedPane();
        panelImport = new javax.swing.JPanel();
        jSplitPane2 = new javax.swing.JSplitPane();
        jTabbedPane2 = new javax.swing.JTabbedPane();
        panelImpTree = new javax.swing.JPanel();
        panelImpTreeVirtuals = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tableVirtualsImp = new javax.swing.JTable();
        jPanel3 = new javax.swing.JPanel();
        jLabel3 = new javax.swing.JLabel();
        filterTextImp = new javax.swing.JTextField();
        jPanel9 = new javax.swing.JPanel();
        jPanel8 = new javax.swing.JPanel();
        jPanel14 = new javax.swing.JPanel();
        buttonOpen = new javax.swing.JButton();
        textFilePath = new javax.swing.JTextField();
        jPanel13 = new javax.swing.JPanel();
        labelTypeLoad = new javax.swing.JLabel();
        radioAuto = new javax.swing.JRadioButton();
        radioManual = new javax.swing.JRadioButton();
        buttonAsign = new javax.swing.JButton();
        panelTable = new javax.swing.JPanel();
        scroll = new javax.swing.JScrollPane();
        tableActionPlans = new javax.swing.JTable();
        panelExport = new javax.swing.JPanel();
        jSplitPane1 = new javax.swing.JSplitPane();
        jTabbedPane3 = new javax.swing.JTabbedPane();
        panelExpTree = new javax.swing.JPanel();
        panelExpTreeVirtuals = new javax.swing.JPanel();
        jScrollPane2 = new javax.swing.JScrollPane();
        tableVirtualsExp = new javax.swing.JTable();
        jPanel4 = new javax.swing.JPanel();
        jLabel4 = new javax.swing.JLabel();
        filterTextExpVirtuals = new javax.swing.JTextField();
        jPanel6 = new javax.swing.JPanel();
        jPanel5 = new javax.swing.JPanel();
        labelInfo = new javax.swing.JLabel();
        jPanel7 = new javax.swing.JPanel();
        buttonExport = new javax.swing.JButton();
        jPanel2 = new javax.swing.JPanel();
        buttonClose = new javax.swing.JButton();

        // Closing the window disposes the dialog, which also ends the blocking setVisible call in
        // showMe.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        jPanel1.setLayout(new javax.swing.BoxLayout(jPanel1, javax.swing.BoxLayout.PAGE_AXIS));

        panelImport.setLayout(new javax.swing.BoxLayout(panelImport, javax.swing.BoxLayout.PAGE_AXIS));

        panelImpTree.setLayout(new javax.swing.BoxLayout(panelImpTree, javax.swing.BoxLayout.PAGE_AXIS));
        jTabbedPane2.addTab(Keys.get("Equipos_Planta"), panelImpTree);

        panelImpTreeVirtuals.setLayout(new java.awt.BorderLayout());

        // Placeholder model; initTrees replaces it with modelVirtualSsImp before the dialog is
        // shown.
        tableVirtualsImp.setModel(new javax.swing.table.DefaultTableModel(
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
        jScrollPane1.setViewportView(tableVirtualsImp);

        panelImpTreeVirtuals.add(jScrollPane1, java.awt.BorderLayout.CENTER);

        jLabel3.setIcon(new javax.swing.ImageIcon(getClass().getResource("/cl/cgs/rmes/common/simocarf/gui/icons/search.png"))); // NOI18N
        jPanel3.add(jLabel3);

        filterTextImp.setColumns(10);
        filterTextImp.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                filterTextImpActionPerformed(evt);
            }
        });
        jPanel3.add(filterTextImp);

        panelImpTreeVirtuals.add(jPanel3, java.awt.BorderLayout.SOUTH);

        jTabbedPane2.addTab(Keys.get("Equipos_fuera_de_Planta"), panelImpTreeVirtuals);

        jSplitPane2.setLeftComponent(jTabbedPane2);

        jPanel9.setLayout(new java.awt.BorderLayout());

        // The numbered titles "1 -" and "2 -" reflect the required order: open a file before
        // importing.
        jPanel8.setBorder(javax.swing.BorderFactory.createTitledBorder("1 - "+Keys.get("Seleccione_un_archivo_de_datos_ACR")));
        jPanel8.setLayout(new javax.swing.BoxLayout(jPanel8, javax.swing.BoxLayout.Y_AXIS));

        jPanel14.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        buttonOpen.setText("<Abrir>");
        buttonOpen.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonOpenActionPerformed(evt);
            }
        });
        jPanel14.add(buttonOpen);

        textFilePath.setPreferredSize(new java.awt.Dimension(350, 28));
        jPanel14.add(textFilePath);

        jPanel8.add(jPanel14);

        jPanel13.setBorder(javax.swing.BorderFactory.createTitledBorder("2 - "+Keys.get("Importar_datos")));
        jPanel13.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        labelTypeLoad.setText("<Tipo de asignación:>");
        jPanel13.add(labelTypeLoad);

        // Grouping the radio buttons makes them exclusive; with radioAuto selected by default, the
        // assign button runs the automatic import unless Manual is chosen.
        radioGroupAutoManual.add(radioAuto);
        radioAuto.setSelected(true);
        radioAuto.setText("<Automática>");
        jPanel13.add(radioAuto);

        radioGroupAutoManual.add(radioManual);
        radioManual.setText("<Manual>");
        radioManual.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                radioManualActionPerformed(evt);
            }
        });
        jPanel13.add(radioManual);

        buttonAsign.setText("<Asignar>");
        buttonAsign.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonAsignActionPerformed(evt);
            }
        });
        jPanel13.add(buttonAsign);

        jPanel8.add(jPanel13);

        jPanel9.add(jPanel8, java.awt.BorderLayout.PAGE_START);

        panelTable.setBorder(javax.swing.BorderFactory.createTitledBorder(Keys.get("Planes_de_Accion")));
        panelTable.setLayout(new javax.swing.BoxLayout(panelTable, javax.swing.BoxLayout.PAGE_AXIS));

        // Placeholder model; the constructor replaces it through updateTableActionPlans.
        tableActionPlans.setModel(new javax.swing.table.DefaultTableModel(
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
        scroll.setViewportView(tableActionPlans);

        panelTable.add(scroll);

        jPanel9.add(panelTable, java.awt.BorderLayout.CENTER);

        jSplitPane2.setRightComponent(jPanel9);

        panelImport.add(jSplitPane2);

        jTabbedPane1.addTab(Keys.Importar, panelImport);

        panelExport.setLayout(new javax.swing.BoxLayout(panelExport, javax.swing.BoxLayout.PAGE_AXIS));

        panelExpTree.setLayout(new javax.swing.BoxLayout(panelExpTree, javax.swing.BoxLayout.PAGE_AXIS));
        jTabbedPane3.addTab(Keys.get("Equipos_Planta"), panelExpTree);

        panelExpTreeVirtuals.setLayout(new java.awt.BorderLayout());

        // Placeholder model; initTrees replaces it with modelVirtualSsExp.
        tableVirtualsExp.setModel(new javax.swing.table.DefaultTableModel(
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
        jScrollPane2.setViewportView(tableVirtualsExp);

        panelExpTreeVirtuals.add(jScrollPane2, java.awt.BorderLayout.CENTER);

        jLabel4.setIcon(new javax.swing.ImageIcon(getClass().getResource("/cl/cgs/rmes/common/simocarf/gui/icons/search.png"))); // NOI18N
        jPanel4.add(jLabel4);

        filterTextExpVirtuals.setColumns(10);
        filterTextExpVirtuals.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                filterTextExpVirtualsActionPerformed(evt);
            }
        });
        jPanel4.add(filterTextExpVirtuals);

        panelExpTreeVirtuals.add(jPanel4, java.awt.BorderLayout.SOUTH);

        jTabbedPane3.addTab(Keys.get("Equipos_fuera_de_Planta"), panelExpTreeVirtuals);

        jSplitPane1.setLeftComponent(jTabbedPane3);

        jPanel6.setLayout(new java.awt.BorderLayout());

        labelInfo.setText("<Seleccione los equipos a los que desea exportar sus datos y luego presione el botón Exportar>");
        jPanel5.add(labelInfo);

        jPanel6.add(jPanel5, java.awt.BorderLayout.PAGE_START);

        buttonExport.setText("<Exportar>");
        buttonExport.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonExportActionPerformed(evt);
            }
        });
        jPanel7.add(buttonExport);

        jPanel6.add(jPanel7, java.awt.BorderLayout.CENTER);

        jSplitPane1.setRightComponent(jPanel6);

        panelExport.add(jSplitPane1);

        jTabbedPane1.addTab(Keys.Exportar, panelExport);

        jPanel1.add(jTabbedPane1);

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
    }// </editor-fold>//GEN-END:initComponents

    private void buttonCloseActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonCloseActionPerformed
        dispose();
    }//GEN-LAST:event_buttonCloseActionPerformed

    /**
     * Exports the checked virtual subsystems followed by the checked tree subsystems; with nothing
     * checked a file is still written.
     */
    private void buttonExportActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonExportActionPerformed

        List<Subsystem> listSsSelected = new ArrayList<Subsystem>();
        listSsSelected.addAll(modelVirtualSsExp.getCheckedSubsystems());
        listSsSelected.addAll(treeModelExport.getCheckedData());


        XmlFileFilter filterXml = new XmlFileFilter();
        JFileChooser fc = new JFileChooser(Configuration.getInstance().getLastFolder());
        // Turning off the accept-all filter leaves XML as the only choice in the save dialog.
        fc.setAcceptAllFileFilterUsed(false);
        fc.setFileFilter(filterXml);

        if (fc.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) {
            // When the filter the user chose is not a MesFileFilter, the XML filter is used; its
            // extension is used to build the final file name.
            MesFileFilter fileFilter = fc.getFileFilter() instanceof MesFileFilter ? (MesFileFilter) fc.getFileFilter() : filterXml;
            // Builds the final file from the chosen file and the filter's extension.
            File file = Utilities.getExportableFile(fc.getSelectedFile(), fileFilter.getExtension());
            if (export(listSsSelected, file)) {
                Utilities.showInfo(this, Keys.Archivo_exportado_correctamente);
            } else {
                Utilities.showInfo(this, Keys.get("Error_al_exportar_archivo._Revise_el_log."));
            }
        }

    }//GEN-LAST:event_buttonExportActionPerformed

    /**
     * Loads the file text first, then turns it into table rows; importData runs even when the user
     * cancels the chooser.
     */
    private void buttonOpenActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonOpenActionPerformed

        getSerializedData();
        importData();
    }//GEN-LAST:event_buttonOpenActionPerformed

    private void buttonAsignActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonAsignActionPerformed

        asignAction();
    }//GEN-LAST:event_buttonAsignActionPerformed

    private void radioManualActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_radioManualActionPerformed
    }//GEN-LAST:event_radioManualActionPerformed

    /**
     * Pressing Enter does nothing extra here, since the document listener from setSearchToTable
     * already filters on each edit.
     */
    private void filterTextImpActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_filterTextImpActionPerformed
    }//GEN-LAST:event_filterTextImpActionPerformed

    private void filterTextExpVirtualsActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_filterTextExpVirtualsActionPerformed
    }//GEN-LAST:event_filterTextExpVirtualsActionPerformed


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton buttonAsign;
    private javax.swing.JButton buttonClose;
    private javax.swing.JButton buttonExport;
    private javax.swing.JButton buttonOpen;
    private javax.swing.JTextField filterTextExpVirtuals;
    private javax.swing.JTextField filterTextImp;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel13;
    private javax.swing.JPanel jPanel14;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JPanel jPanel5;
    private javax.swing.JPanel jPanel6;
    private javax.swing.JPanel jPanel7;
    private javax.swing.JPanel jPanel8;
    private javax.swing.JPanel jPanel9;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JSplitPane jSplitPane1;
    private javax.swing.JSplitPane jSplitPane2;
    private javax.swing.JTabbedPane jTabbedPane1;
    private javax.swing.JTabbedPane jTabbedPane2;
    private javax.swing.JTabbedPane jTabbedPane3;
    private javax.swing.JLabel labelInfo;
    private javax.swing.JLabel labelTypeLoad;
    private javax.swing.JPanel panelExpTree;
    private javax.swing.JPanel panelExpTreeVirtuals;
    private javax.swing.JPanel panelExport;
    private javax.swing.JPanel panelImpTree;
    private javax.swing.JPanel panelImpTreeVirtuals;
    private javax.swing.JPanel panelImport;
    private javax.swing.JPanel panelTable;
    private javax.swing.JRadioButton radioAuto;
    private javax.swing.ButtonGroup radioGroupAutoManual;
    private javax.swing.JRadioButton radioManual;
    private javax.swing.JScrollPane scroll;
    /**
     * Row indexes of this table are used directly as positions in listRows by getSelectedRows.
     */
    private javax.swing.JTable tableActionPlans;
    private javax.swing.JTable tableVirtualsExp;
    private javax.swing.JTable tableVirtualsImp;
    private javax.swing.JTextField textFilePath;
    // End of variables declaration//GEN-END:variables

}
