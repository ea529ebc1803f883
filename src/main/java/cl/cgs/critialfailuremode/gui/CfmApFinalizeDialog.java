/*
 * Builds and runs a modal Swing dialog that creates, edits or clones a critical-failure action
 * plan for the manager's selected subsystem. The constructor keeps only failure modes that have an
 * Ishikawa diagram and lays out the widgets. initStuff then builds one table row per Ishikawa
 * characteristic, either reusing rows the failure mode already maps to that id or building them
 * from matching page-5 wizard rows, and shows them through a CfmApRowModel. A cell editor listener
 * and the open/close checkboxes change the rows' temporary progress and end dates. saveAction
 * validates the dates, copies form fields into the plan, stores the included rows, hands finished
 * rows to the manager and looks up each direct cause in the subsystem, main and virtual cause
 * lists.
 */
package cl.cgs.critialfailuremode.gui;

import cl.cgs.critialfailuremode.gui.AcrContext.AcrGuiContext;
import cl.cgs.critialfailuremode.gui.wizard.containers.AcrWizRowModel5;
import cl.cgs.critialfailuremode.gui.wizard.context.AcrWizardContext;
import cl.cgs.critialfailuremode.gui.wizard.models.AcrWizModelPage5;
import cl.cgs.critialfailuremode.main.actionplan.CriticalFailureActionPlan;
import cl.cgs.critialfailuremode.main.actionplan.CriticalFailureActionPlanRow;
import cl.cgs.critialfailuremode.main.manager.CriticalFailureManager;
import cl.cgs.critialfailuremode.main.manager.CriticalFailureMode;
import cl.cgs.critialfailuremode.main.table.editor.CriticalFailActionPlanTableEditor;
import cl.cgs.critialfailuremode.main.table.models.CfmApRowModel;
import cl.cgs.rmes.common.simocarf.manager.SimocaManagerNew;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.CauseRf;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.ISO;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.UtilitiesGUI;
import cl.cgs.rmes.utilities.date.DateUtilities;
import cl.cgs.rmes.utilities.listeners.mouse.ListenerMouseChangeCursorHandOverTable;
import cl.cgs.rmes.utilities.listeners.mouse.ListenerMouseChangeCursorOnHover;
import cl.cgs.rmes.utilities.table.action.TableColumnManagerAction;
import cl.cgs.rmes.utilities.table.action.TableExportCsvAction;
import cl.cgs.rmes.utilities.table.action.TableSearchAction;
import cl.cgs.rmes.utilities.table.action.TableSelectAllAction;
import cl.sytenix.ishikawa.to.Caracteristicas;
import cl.sytenix.ishikawa.util.IshikawaConverter;

import com.toedter.calendar.JDateChooser;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.table.DefaultTableModel;

/**
 * Dialog adaptado para el guardado y edicion del plan de accion
 *
 */
public class CfmApFinalizeDialog extends JDialog {

    /**
     * Used by editingCanceled to log that an AVANCE edit was rolled back.
     */
    private static final PluginLogger LOG = PluginServices.getLogger(CfmApFinalizeDialog.class);
    /**
     * Failure modes with a non-null Ishikawa, kept free of duplicates through equals; filled once
     * by the constructor and then iterated by getInfo and initTableRows.
     */
    private final List<CriticalFailureMode> listFm = new ArrayList<>();
    /**
     * Reassigned for each failure mode in getInfo, so after getInfo returns it holds the
     * characteristics of the last mode in listFm.
     */
    private List<Caracteristicas> listCCs;
    /**
     * Created in initTableRows; the editor listener and the open/close checkbox handlers read it,
     * so they depend on initStuff having finished.
     */
    private CfmApRowModel tableModel;
    private final CriticalFailureManager manager;
    private CriticalFailureActionPlan actionPlan;
    /**
     * Rows that getInfo built from wizard data because the failure mode had no rows mapped to that
     * characteristic id; saveAction makes this plan their owner, except when cloning, where
     * initTableRows empties this list first.
     */
    private final transient List<CriticalFailureActionPlanRow> listRowsNew = new ArrayList<>();
    /**
     * Every row of every failure mode in listFm, rebuilt by initTableRows; it feeds the date
     * bounds, the closing checks, the save and the cancel cleanup.
     */
    private transient List<CriticalFailureActionPlanRow> listRows = new ArrayList<>();
    /**
     * When true, saveAction gives this plan to rows that have no owner and clears their cloned
     * flag, instead of owning listRowsNew.
     */
    private transient boolean cloning = false;
    /**
     * Taken from the plan when it already has an entry date, otherwise the time the dialog was
     * built; shown in chooserDateEntry.
     */
    private transient Date dateEntry;
    /**
     * When true, setTableEditors overrides the status set by initActionPlan: label Abierto,
     * closing enabled, reopening disabled.
     */
    private final boolean newPlan;
    private final JDateChooser chooserDateEntry = new JDateChooser();
    private final JDateChooser chooserDateEnd = new JDateChooser();
    private final JDateChooser chooserDateInit = new JDateChooser();
    private final AcrGuiContext context;

    /**
     * The fields are assigned before initComponents and initStuff because setListFm fills listFm,
     * and the title set during i18n reads actionPlan and manager.selectedSubsystem. The dialog is
     * modal to parent, so showMe blocks until dispose.
     */
    public CfmApFinalizeDialog(JDialog parent, List<CriticalFailureMode> list, CriticalFailureActionPlan ap, boolean cloning, boolean newPlan, AcrGuiContext context) {
        super(parent, true);
        this.context = context;
        manager = context.getCfmManager();
        this.cloning = cloning;
        actionPlan = ap;
        this.newPlan = newPlan;
        setListFm(list);
        initComponents();
        initStuff();
    }

    /**
     * Order matters: getInfo builds the rows and reads actionPlan if set, setDateEntry writes into
     * actionPlan, initActionPlan creates the plan when null, and initTableRows must run before
     * updateActionPlanDate and setTableEditors because both read listRows and tableModel.
     */
    private void initStuff() {
        // i18n runs first. It sets the label, checkbox and title texts, and initActionPlan and
        // setTableEditors later overwrite labelPlanStatus with the real status.
        i18n();
        initDateChoosers();
        // getInfo runs before initActionPlan, so for a new plan (ap null) actionPlan is still null
        // here, and getInfo then builds a new wizard context for characteristics with no stored rows.
        getInfo();
        setDateEntry();
        initActionPlan();
        initTableRows();
        updateActionPlanDate();
        setTableEditors();
        // Columns 3 to 8 are given to the listener as the columns over which the cursor turns into
        // a hand.
        table.addMouseListener(new ListenerMouseChangeCursorHandOverTable(table, new int[]{3, 4, 5, 6, 7, 8}));
    }

    /**
     * Inicializa los Components de eleccion de fecha en el Panel. (Estetica)
     */
    private void initDateChoosers() {
        // The choosers are created with the fields but placed here, because initComponents only
        // prepares empty FlowLayout panels for them.
        panelDateEntry.add(chooserDateEntry);
        panelDateEnd.add(chooserDateEnd);
        panelDateInit.add(chooserDateInit);
    }

    /**
     * Inicializa y asigna una fecha actual si es un Action Plan Creado de cero,
     * sino deja el existente.
     */
    private void setDateEntry() {
        // During construction the plan may still be null, so only the local date is stamped. Calls
        // from editingStopped come after initActionPlan has stored a non-null entry date, so they
        // reload the chooser with that stored date.
        if (actionPlan != null && actionPlan.getDateEntry() != null) {
            dateEntry = actionPlan.getDateEntry();
        } else {
            dateEntry = new Date();
            if (actionPlan != null) {
                actionPlan.setDateEntry(dateEntry);
            }
        }
        chooserDateEntry.setDate(dateEntry);
        chooserDateEntry.getDate();
        Utilities.updateComponent(panelDateEntry);
    }

    /**
     * Asigna al dialog la lista de Modos de falla que tienen Ishikawa, sin
     * repetidos.
     *
     * @param list
     */
    private void setListFm(List<CriticalFailureMode> list) {
        // A null or empty list leaves listFm empty, and the table then has no rows. Modes without
        // an Ishikawa are dropped because getInfo converts the Ishikawa into characteristics.
        // Duplicates are found with contains, that is CriticalFailureMode.equals.
        if (list != null && !list.isEmpty()) {
            for (CriticalFailureMode fm : list) {
                if (fm.getIshikawa() != null && !listFm.contains(fm)) {
                    listFm.add(fm);
                }
            }
        }
    }

    /**
     * Muestra el dialog en tamaño 1280x680, en el centro de la pantalla.
     */
    public void showMe() {
        Dimension dimension = Utilities.get1280x680();
        setSize(dimension);
        // A null relative component centres the dialog on screen, and setVisible does not return
        // until the modal dialog is disposed.
        setLocationRelativeTo(null);
        setResizable(false);
        setVisible(true);
    }

    /**
     * Metodo para definir lo comunes para cualquier menu popup.
     *
     * @param table
     */
    private void setPopups(JTable table, int[] cols) {
        // The same search action goes into the popup and is also bound as a keyboard shortcut
        // through UtilitiesGUI.addShortcut; cols is handed to it unchanged.
        TableSearchAction searchAction = new TableSearchAction(this, table, cols, false);
        JPopupMenu popupTable = new JPopupMenu();
        popupTable.add(new TableSelectAllAction(table));
        popupTable.add(new TableExportCsvAction(table));
        popupTable.add(new TableColumnManagerAction(table));
        popupTable.add(searchAction);
        popupTable.add(new JSeparator());
        table.setComponentPopupMenu(popupTable);
        UtilitiesGUI.addShortcut(table, searchAction, 0);
    }

    /**
     * True only when the row's temporary progress is exactly 1.0 and no other included row in
     * listRows is still below 1.0; rows not included are ignored, and the row itself is skipped by
     * reference. Example: included rows A at 1.0, B just edited to 1.0 and C at 0.5 give false for
     * B; with C also at 1.0 the result is true.
     */
    private boolean mustCloseActionPlan(CriticalFailureActionPlanRow row) {
        // Exact equality, so any value short of 1.0, even 0.999, counts as unfinished.
        boolean rowClosed = row.getAvanceTemp() == 1.0d;
        if (rowClosed) {
            for (CriticalFailureActionPlanRow rowAp : listRows) {
                if (rowAp.isIncludeInAp()
                        && rowAp.getAvanceTemp() < 1.0d
                        && row != rowAp) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Metodo para iniciar las listas que determinan los campos en editable o no
     * editables dependiendo de si son temporales o es status de fecha en BBDD.
     * Determina las columnas que deben ser editables segun el status del
     * Action plan en edicion.
     */
    private void setTableEditors() {
        // One editor is registered for Object.class, so it serves every cell, and its listener
        // reacts after each edit.
        CriticalFailActionPlanTableEditor editor = new CriticalFailActionPlanTableEditor();
        editor.addCellEditorListener(new CellEditorListener() {
            @Override
            public void editingStopped(ChangeEvent e) {
                // ChangeEvent carries no cell coordinates, so the edited cell is taken from the
                // current selection.
                int selectedRow = table.getSelectedRow();
                int selectedColumn = table.getSelectedColumn();
                CriticalFailureActionPlanRow row = tableModel.getSelectedRow(selectedRow);
                // Only an AVANCE edit can close the plan. The user is then warned that
                // failure-mode vulnerabilities will be removed and which other plans the same row
                // would complete.
                if (selectedColumn == tableModel.AVANCE) {
                    boolean closePlan = mustCloseActionPlan(row);
                    if (closePlan) {
                        String msjVulnerability = "";
                        // actionPlan is non-null here because initActionPlan created it during
                        // construction.
                        if (actionPlan.isVulnerable()) {
                            msjVulnerability = "\n" + Keys.get("Adicionalmente,_se_eliminaran_las_vulnerabilidades_de_los_modos_de_falla_asociados.") + "\n";
                        }
                        String msjListAp = "";
                        List<CriticalFailureActionPlan> listApToClose = getActionPlansClosedByActionRow(row, actionPlan);
                        if (listApToClose != null && !listApToClose.isEmpty()) {
                            String apNames = "";
                            for (CriticalFailureActionPlan actionPlan : listApToClose) {
                                apNames += "\n" + actionPlan.getName();
                            }
                            msjListAp = "\n" + Keys.get("Adicionalmente,_se_cerraran_los_siguientes_planes_de_accion") + ":\n" + apNames + "\n";
                        }
                        String message = Keys.get("Esta_completando_la_ultima_accion_pendiente._Esto_cerrara_su_plan_de_accion")
                                + ", " + msjVulnerability + msjListAp + "\n" + Keys.get("¿Desea_completar_la_accion_y_cerrar_el_plan?");
                        // Answering No cancels the edit. Any other result, including closing the
                        // question window, unticks and disables reopening and sets today as the
                        // plan end date.
                        int showYesNoQuestion = Utilities.showYesNoQuestion(null, message);
                        if (showYesNoQuestion == JOptionPane.NO_OPTION) {
                            editor.cancelCellEditing();
                        } else {
                            checkOpen.setSelected(false);
                            checkOpen.setEnabled(false);
                            chooserDateEnd.setDate(new Date());
                        }
                    }
                }
                //Actualiza la fecha de ingreso al editar las columnas de fechas.
                if (selectedColumn == tableModel.FECHA_INICIO
                        || selectedColumn == tableModel.FECHA_TERMINO
                        || selectedColumn == tableModel.INCLUIR) {
                    setDateEntry();
                }

                // Runs after every edit, whatever the column, so the open checkbox follows the
                // plan's isOpenTemp value.
                checkOpen.setSelected(actionPlan.isOpenTemp());

            }

            @Override
            public void editingCanceled(ChangeEvent e) {
                int selectedRow = table.getSelectedRow();
                int selectedColumn = table.getSelectedColumn();
                // Cancelling an AVANCE edit copies the stored progress and end date back into the
                // row's temporary values, and then rebuilds the table structure so the old values
                // show. Cancelling in any other column does nothing.
                if (selectedColumn == tableModel.AVANCE) {
                    CriticalFailureActionPlanRow row = tableModel.getSelectedRow(selectedRow);
                    double avance = row.getAvance();
                    row.setAvanceTemp(avance);
                    row.setFechaTerminoTemp(row.getFechaTermino());
                    tableModel.fireTableStructureChanged();
                    LOG.info("Deteniendo edicion");
                }

            }
        });
        table.setDefaultEditor(Object.class, editor);

        // For a new plan the status is forced to open whatever initActionPlan derived from isOpen.
        if (newPlan) {
            labelPlanStatus.setText(Keys.Abierto);
            checkClose.setEnabled(true);
            checkOpen.setEnabled(false);
        }

    }

    /**
     * Obtiene las listas de Estrategias que siendo cerradas a traves de la fila
     * actual, cuyo avance provocara el cierre de la estrategia, utilizado para
     * advertir el cierre a travez de avisos.
     *
     * @param row
     * @param aplan
     * @return
     */
    public List<CriticalFailureActionPlan> getActionPlansClosedByActionRow(CriticalFailureActionPlanRow row, CriticalFailureActionPlan aplan) {
        // Gathers the other plans that the manager links to the row and that checkCloseCondition
        // says the row would complete. The plan being edited is left out, because
        // mustCloseActionPlan handles it. If the row's temporary progress is not exactly 1.0, the
        // result is an empty list, not null.
        List<CriticalFailureActionPlan> returnActionPlanList = new ArrayList<>();
        if (row.getAvanceTemp() == 1.0d) {
            List<CriticalFailureActionPlan> listAp = manager.getActionPlansList(row);
            for (CriticalFailureActionPlan ap : listAp) {
                // The Object cast makes the call bind to equals(Object) rather than to any
                // overload taking a plan, so the plan's equals(Object) override decides.
                if (!((Object) ap).equals(aplan) && checkCloseCondition(row, ap)) {
                    returnActionPlanList.add(ap);
                }
            }
        }
        return returnActionPlanList;
    }

    /**
     * Determinina si el cambio de estado de la estrategia en aplan implicara el
     * cierre de la estrategia.
     *
     * @param row
     * @param ap
     * @return
     */
    public boolean checkCloseCondition(CriticalFailureActionPlanRow row, CriticalFailureActionPlan ap) {
        // A plan whose single row is the given row closes as soon as that row is finished.
        // Otherwise every other row must already have a stored progress of 1.0, matched by id.
        // Other rows are read with getAvance, the saved value, while the given row uses
        // getAvanceTemp, and inclusion is not checked. Example: rows X saved at 1.0 and Z saved at
        // 0.8, plus the finished row, give false.
        if (ap.containsRow(row) && row.getAvanceTemp() == 1.0d) {
            if (ap.getListRows().size() == 1) {
                return true;
            } else {
                for (CriticalFailureActionPlanRow rowAp : ap.getListRows()) {
                    if (rowAp.getAvance() < 1.0d
                            && !row.getId().equals(rowAp.getId())) {
                        return false;
                    }
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Carga los elementos que se encuentran en el plan si el Action Plan es
     * existente, no solo muestra la totalidad de las actividades, ya que puede
     * haber alguna activad no presente en el AP
     */
    private void getInfo() {
        // Both checkboxes are reset before any field is filled, so a null plan leaves the form
        // empty and unticked.
        checkOpen.setSelected(false);
        checkClose.setSelected(false);
        if (actionPlan != null) {
            textName.setText(actionPlan.getName());
            textCriticidad.setText(actionPlan.getDefinition());
            textAvisoSAP.setText(actionPlan.getAvisoSAP());
            checkOpen.setSelected(actionPlan.isOpen());
            checkOpen.setSelected(actionPlan.isOpen());
        }
        // Lee las actividades
        listRowsNew.clear();
        // For each failure mode the Ishikawa is flattened into characteristics. Each
        // characteristic's id, built from the failure-mode id, either finds existing rows in the
        // mode's id-to-row map or, when the map has none, yields new rows from the wizard's page-5
        // model.
        for (CriticalFailureMode cfm : listFm) {
            Map<String, List<CriticalFailureActionPlanRow>> rowsFmList = cfm.generateMapIdToRow();
            listCCs = IshikawaConverter.nodoToCaracteristicas(cfm.getIshikawa());
            List<CriticalFailureActionPlanRow> listRowsFinal = new ArrayList<>();
            for (Caracteristicas cc : listCCs) {//obteniendo las filas 
                String id = cc.getId(cfm.getId());
                List<CriticalFailureActionPlanRow> rowsId = rowsFmList.get(id);
                if (rowsId == null) {
                    // Uses the plan's stored wizard context for this failure mode when there is
                    // one, otherwise a new AcrWizardContext built from the mode.
                    AcrWizardContext wizardContext = (actionPlan == null) ? null : actionPlan.getWizardContext(cfm);
                    wizardContext = (wizardContext == null)
                            ? new AcrWizardContext(cfm)
                            : wizardContext;// crea un contexto nuevo si no existe
                    AcrWizModelPage5 page5_tableModel = wizardContext.getPage5_tableModel();
                    for (AcrWizRowModel5 rowTable : page5_tableModel.getListRows()) {
                        // A wizard row matches only when ambito, direct cause and root cause are
                        // all equal. equals is called on the characteristic's values, so those
                        // must be non-null. Several matching wizard rows produce several plan rows
                        // sharing the same id.
                        if (cc.getAmbito().equals(rowTable.getAmbito())
                                && cc.getCausaDirecta().equals(rowTable.getCausaDirecta())
                                && cc.getCausaRaiz().equals(rowTable.getCausaRaiz())) {
                            // A new row takes its action, responsible and the plazo's from and to
                            // dates from the wizard row. It is added both to listRowsNew and to
                            // this mode's final list.
                            CriticalFailureActionPlanRow row = new CriticalFailureActionPlanRow();
                            row.setId(id);
                            row.setFailureMode(cfm);
                            row.setCausa(cc.getCausaRaiz());
                            row.setAccion(rowTable.getAccion().getAction());
                            row.setResponsable(rowTable.getResponsable());
                            row.setFechaInicio(rowTable.getPlazo().getPlazo().getFromAsDate());
                            row.setFechaTermino(rowTable.getPlazo().getPlazo().getToAsDate());
                            row.setCaracteristica(cc);
                            listRowsNew.add(row);
                            listRowsFinal.add(row);
                        }
                    }
                } else {
                    // Mapped rows are reused as they are, and the wizard is not consulted for that
                    // characteristic.
                    for (CriticalFailureActionPlanRow row : rowsId) {
                        listRowsFinal.add(row);
                    }
                }
            }
            // Replaces the mode's rows with exactly those found or built here, so rows whose
            // characteristic is no longer in the Ishikawa drop out.
            cfm.setListRows(listRowsFinal);
        }
    }

    /**
     * Inicializa el Modelo de la tabla.
     */
    private void initTableRows() {
        // Concatenates the rows that getInfo stored on each failure mode, in listFm order.
        listRows = new ArrayList<>();
        for (CriticalFailureMode failureMode : listFm) {
            listRows.addAll(failureMode.getListRows());
        }
        // When cloning, the table model receives an empty list of new rows, and owner assignment
        // is left to saveAction's cloning branch.
        if (cloning) {
            listRowsNew.clear();
        }
        tableModel = new CfmApRowModel(listRows, listRowsNew, actionPlan, false);
        table.setModel(tableModel);
        Utilities.updateComponent(table);
        // The popup search is given columns 0 to 9.
        setPopups(table, new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9});
    }

    /**
     * Actualiza la fecha de inicio y termino de acuerdo a las actividades.
     */
    private void updateActionPlanDate() {
        // Start date: the plan's own when set, else the earliest included row start, else now. End
        // date: the later of the latest included row end and the plan's end. Example: the last
        // included row ends on day 15 and the plan on day 10, so both the chooser and the plan get
        // day 15.
        if (actionPlan != null) {
            Date dateInitAp = actionPlan.getDateInit();
            Date initDate;
            //Si la fecha es nula en el plan de accion
            if (dateInitAp == null) {
                //Obtiene la fecha inicio de la primera actividad.
                initDate = getActivityFirstInitDate();
                //Si esta es nula, le asigna la fecha actual.
                initDate = initDate == null ? new Date() : initDate;
            } else {
                //Si existe fecha en el plan, la utiliza.
                initDate = dateInitAp;
            }
            chooserDateInit.setDate(initDate);
            actionPlan.setDateInit(initDate);
            Date dateEndRow = getActivityLastEndDate();
            Date dateEndAp = actionPlan.getDateEnd();
            Date dateEndFinal;
            //Si la ultima fecha de fin de la actividad es mayor
            if (dateEndRow.after(dateEndAp)) {
                //Se guarda la fecha ultima de la actividad
                dateEndFinal = dateEndRow;
            } else {
                dateEndFinal = dateEndAp;
            }

            chooserDateEnd.setDate(dateEndFinal);
            actionPlan.setDateEnd(dateEndFinal);
            Utilities.updateComponent(panelDateInit);
        }
    }

    /**
     * Obtiene la ultima fecha final de las filas en el cambio actual.
     *
     * @return the last activity end date.
     */
    public Date getActivityLastEndDate() {
        // Collects the temporary end dates of included rows, sorts them in ascending order and
        // returns the last one, which is the latest.
        List<Date> dateList = new ArrayList<>();
        for (CriticalFailureActionPlanRow row : listRows) {
            if (row.isIncludeInAp()) {
                Date fechaTermino = row.getFechaTerminoTemp();
                dateList.add(fechaTermino);
            }
        }
        Collections.sort(dateList);
        if (!dateList.isEmpty()) {
            return dateList.get(dateList.size() - 1);
        }
        // Sin filas incluidas en el plan, retorna la fecha actual.
        return new Date();
    }

    /**
     * Obtiene la primera fecha inicial de las filas en el cambio actual.
     *
     * @return the first activity front date.
     */
    public Date getActivityFirstInitDate() {
        // Same scan over temporary start dates, returning the earliest. Unlike the end-date
        // version it returns null when no row is included, and updateActionPlanDate replaces that
        // null with now.
        List<Date> dateList = new ArrayList<>();
        for (CriticalFailureActionPlanRow row : listRows) {
            if (row.isIncludeInAp()) {
                Date fechaInicio = row.getFechaInicioTemp();
                dateList.add(fechaInicio);
            }
        }
        Collections.sort(dateList);
        return (dateList.isEmpty()) ? null : dateList.get(0);
    }

    /**
     * Metodo guardar cambios. Guarda las filas pertenecientes al plan en el
     * modo de falla, por lo cual se debe eliminar una actividad a traves del
     * borrado desde el modo de falla y no del plan de accion. Si el plan de
     * accion no cambia alguna actividad de su estado, se agrega por defecto.
     */
    private void saveAction() {
        // Each check shows an error and returns at the first failure, keeping the dialog open. A
        // name made only of whitespace counts as blank.
        if (textName.getText().trim().isEmpty()) {
            Utilities.showError(this, Keys.get("Debe_ingresar_un_nombre_para_el_Plan_de_Accion"));
            return;
        }
        Date dateEndChooser = chooserDateEnd.getDate();
        Date dateEndRows = getActivityLastEndDate();
        // before and after are strict, so equal dates pass. Example: with the last included row
        // ending on day 20, a chosen end of day 18 is rejected and day 20 is accepted.
        if (dateEndChooser.before(dateEndRows)) {
            Utilities.showError(this, Keys.get("Fecha_de_termino_seleccionada_debe_ser_despues_del_fin_de_la_ultima_actividad"));
            return;
        }

        Date dateInitChooser = chooserDateInit.getDate();
        if (dateInitChooser.after(dateEndChooser)) {
            Utilities.showError(this, Keys.get("Fecha_de_inicio_seleccionada_debe_ser_antes_de_fecha_de_termino"));
            return;
        }
        // From here the plan object is changed in place, step by step, and the dialog is disposed
        // only at the very end.
        actionPlan.setName(textName.getText());
        actionPlan.setDefinition(textCriticidad.getText());
        checkOpen.isSelected();
        actionPlan.setAvisoSAP(textAvisoSAP.getText());
        dateEntry = chooserDateEntry.getDate();
        actionPlan.setDateEntry(dateEntry);
        actionPlan.setDateInit(dateInitChooser);
        actionPlan.setDateEnd(dateEndChooser);

        // The plan is registered with the selected subsystem only when it is not already listed,
        // so re-saving an edited plan does not add it twice; contains relies on the plan's equals.
        List<CriticalFailureActionPlan> listAps = manager.getActionPlansList(manager.selectedSubsystem);
        if (!listAps.contains(actionPlan)) {
            manager.addActionPlan(manager.selectedSubsystem, actionPlan);
        }
        // When cloning, rows without an owner get this plan and lose their cloned flag, so the
        // cancel cleanup would no longer remove them. Otherwise only the rows built from wizard
        // data in getInfo get this plan as owner.
        if (cloning) {
            for (CriticalFailureActionPlanRow row : listRows) {
                if (row.getActionPlanOwner() == null) {
                    row.setActionPlanOwner(actionPlan);
                    row.cloned = false;
                }
            }
        } else {
            for (CriticalFailureActionPlanRow row : listRowsNew) {
                row.setActionPlanOwner(actionPlan);
            }
        }

        // Must run before setVulnerability and the cause loop below, because it replaces
        // actionPlan's failure-mode list, which that loop iterates, with the modes of the included
        // rows.
        saveActionPlanRows(actionPlan, listRows);
        //Check for fmVulnerability
        actionPlan.setVulnerability();
        context.setUpdated(true);

        /**
         * *Endogamizacion de causas
         */
        for (CriticalFailureMode cfm : actionPlan.getListFm()) {
            for (Caracteristicas c : actionPlan.getListCaracteristicas(cfm)) {
                String causaCode = c.getCausaDirecta();
                SimocaManagerNew simocaManager = context.getChain().getSimocaManager();
                List<ISO> listCausesSs = simocaManager.getCauses(manager.getSelectedSubsystem().getNickname(), cfm.getId());
                CauseRf causeNew = null;

                //1. Buscar en causes de ss
                boolean foundInSsCauses = false;
                // There is no break here or in the main-list scan, so when several causes share
                // the code the last one wins.
                for (ISO iso : listCausesSs) {
                    if (iso.getCode().equals(causaCode)) {
                        foundInSsCauses = true;
                        causeNew = (CauseRf) iso;
                    }
                }
                if (!foundInSsCauses) {
                    //2.. Buscar en causes principales y agregar si coincide
                    List<ISO> listCausesMain = simocaManager.getListCauses();
                    boolean foundInMain = false;
                    for (ISO iso : listCausesMain) {
                        if (iso.getCode().equals(causaCode)) {
                            foundInMain = true;
                            causeNew = (CauseRf) iso;
                        }
                    }
                    if (!foundInMain) {
                        //3.Buscar en causas virtuales y agregar a currentiso
                        for (ISO iso : manager.getListCausesVirtual()) {
                            if (iso.getCode().equals(causaCode)) {
                                causeNew = (CauseRf) iso;
                                break;
                            }
                        }
                        if (causeNew == null) {
                            throw new RuntimeException("CfmApFinalizeDialog l 653: Causa Virtual nula!!");
                        }
                        listCausesMain.add(causeNew);

                    }
                    if (causeNew == null) {
                        throw new RuntimeException("CfmApFinalizeDialog l 653: Causa Virtual nula!!");
                    }
                    listCausesSs.add(causeNew);
                }

                if (causeNew == null) {
                    throw new RuntimeException("CfmApFinalizeDialog l 653: Causa Virtual nula!!");
                }
                manager.getListCausesVirtual().remove(causeNew);
            }
        }

        /**
         * *Fin endogamizacion
         */
        dispose();
    }

    /**
     * Agrega el modo de falla de la fila si aun no esta en la lista.
     *
     * @param listFmFinal
     * @param row
     */
    private void addFmToListFmFinal(List<CriticalFailureMode> listFmFinal, CriticalFailureActionPlanRow row) {
        // Duplicates are detected by failure-mode id rather than by equals, so two mode objects
        // with the same id count once, and the first one added is kept.
        CriticalFailureMode fmRow = row.getFailureMode();
        boolean found = false;
        for (CriticalFailureMode fm : listFmFinal) {
            if (fmRow.getId().equals(fm.getId())) {
                found = true;
            }
        }
        if (!found) {
            listFmFinal.add(fmRow);
        }

    }

    /**
     * Guarda sólo las actividades que fueron incluidas dentro del proceso de
     * generación de Planes de Acción.
     *
     */
    private void saveActionPlanRows(CriticalFailureActionPlan ap, List<CriticalFailureActionPlanRow> listRowsFull) {
        // First pass: each included row is saved, added to its failure mode's list if missing, and
        // its mode is collected once. Second pass: each included row with temporary progress
        // exactly 1.0 gets this plan as its closer and is passed to manager.closeActionPlans and
        // manager.removeClosedRowFromPlans.
        List<CriticalFailureActionPlanRow> listRowsAp = new ArrayList<>();
        List<CriticalFailureMode> listFmFinal = new ArrayList<>();
        for (CriticalFailureActionPlanRow row : listRowsFull) {
            if (row.isIncludeInAp()) {
                row.save();
                listRowsAp.add(row);
                checkFailureMode(row);
                addFmToListFmFinal(listFmFinal, row);
            }
        }

        // Writes to the field actionPlan rather than the parameter ap; saveAction passes that same
        // object, so both refer to one plan.
        actionPlan.setListFm(listFmFinal);
        actionPlan.setListRows(listRowsAp);
        // Runs after setListRows, so by the time the manager is called this plan already holds its
        // final rows.
        for (CriticalFailureActionPlanRow row : listRowsFull) {
            if (row.isIncludeInAp() && (row.getAvanceTemp() == 1.0d)) {
                row.setActionPlanCloser(actionPlan);
                manager.closeActionPlans(row);
                manager.removeClosedRowFromPlans(row);
            }
        }
    }

    private void checkFailureMode(CriticalFailureActionPlanRow row) {
        CriticalFailureMode fm = row.getFailureMode();
        // The row is appended only when contains reports it absent, so saving again does not
        // duplicate it in the failure mode.
        if (!fm.getListRows().contains(row)) {
            fm.getListRows().add(row);
        }
    }

    /**
     * Metodo para 'traducir' el dialog.
     */
    private void i18n() {
        // Replaces the texts set in initComponents with translated keys, so it must run after
        // initComponents has created the widgets.
        labelAvisoSap.setText(Keys.get("Aviso_de_investigacion_1_SAP") + ":");
        labelCriticalDefinition.setText(Keys.get("Definicion_de_Criticidad") + ":");
        labelEndDate.setText(Keys.get("Fecha_Termino") + ":");
        labelInnDate.setText(Keys.get("Fecha_Inicio") + ":");
        labelName.setText(Keys.Nombre + ":");
        labelPlanStatus.setText(Keys.get("Estado_del_plan") + ":");
        labelStartDate.setText(Keys.get("Fecha_Inicio") + ":");
        labelStatus.setText(Keys.Estado + ":");
        buttonFinalize.setText(Keys.Guardar);
        buttonCancel.setText(Keys.Cancelar);
        checkOpen.setText(Keys.Abrir);
        checkClose.setText(Keys.Cerrar);

        textName.addMouseListener(new ListenerMouseChangeCursorOnHover(textName, Cursor.HAND_CURSOR, true));
        textAvisoSAP.addMouseListener(new ListenerMouseChangeCursorOnHover(textAvisoSAP, Cursor.HAND_CURSOR, true));
        textCriticidad.addMouseListener(new ListenerMouseChangeCursorOnHover(textCriticidad, Cursor.HAND_CURSOR, true));
        // setTitle reads actionPlan and manager.selectedSubsystem, so both must be set by the
        // constructor before i18n runs.
        setTitle();

    }

    private void setTitle() {
        // ": name" is added only when a plan was passed in. Example: plan P1 on subsystem S gives
        // the Plan_de_Accion text, then ": P1 - ", then the Equipo text, then ": S".
        String name = "";
        if (actionPlan != null) {
            name = ": " + actionPlan.getName();
        }
        setTitle(Keys.get("Plan_de_Accion")
                + name
                + " - "
                + Keys.get("Equipo")
                + ": " + manager.selectedSubsystem.getName());
    }

    /**
     * Metodo para inicializar un action plan, la creacion de un edit o un nuevo
     * plan. Completa al objeto para poder ser utilizado durante el todo el
     * proceso de edicion a traves del modelo de tabla.
     */
    private void initActionPlan() {
        // A null plan becomes a new plan for the selected subsystem. For an existing plan, name
        // and definition are copied back from the fields that getInfo filled from it, so they stay
        // the same.
        if (actionPlan == null) {
            actionPlan = new CriticalFailureActionPlan(manager.selectedSubsystem);
        }
        actionPlan.setName(textName.getText());
        actionPlan.setDefinition(textCriticidad.getText());
        actionPlan.setDateEntry(dateEntry);
        // An open plan can only be closed and a closed one only reopened; setTableEditors later
        // forces the open state for new plans.
        String statusText = actionPlan.isOpen() ? Keys.Abierto : Keys.Cerrado;
        checkOpen.setEnabled(!actionPlan.isOpen());
        checkClose.setEnabled(actionPlan.isOpen());
        labelPlanStatus.setText(statusText);
    }

    /**
     * Widgets created in initComponents; the jPanel fields only group labels and inputs into the
     * form's rows.
     */
    private JButton buttonCancel;
    private JButton buttonFinalize;
    private ButtonGroup buttonGroup1;
    private JCheckBox checkClose;
    private JCheckBox checkOpen;
    private Box.Filler filler1;
    private JPanel jPanel1;
    private JPanel jPanel10;
    private JPanel jPanel11;
    private JPanel jPanel12;
    private JPanel jPanel13;
    private JPanel jPanel14;
    private JPanel jPanel15;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JPanel jPanel5;
    private JPanel jPanel6;
    private JPanel jPanel7;
    private JPanel jPanel8;
    private JPanel jPanel9;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane4;
    private JLabel labelAvisoSap;
    private JLabel labelCriticalDefinition;
    private JLabel labelEndDate;
    private JLabel labelInnDate;
    private JLabel labelName;
    private JLabel labelPlanStatus;
    private JLabel labelStartDate;
    private JLabel labelStatus;
    private JPanel panelActionPlan;
    private JPanel panelDateEnd;
    private JPanel panelDateEntry;
    private JPanel panelDateInit;
    private JPanel panelTable;
    private JTable table;
    private JTextField textAvisoSAP;
    private JTextArea textCriticidad;
    private JTextField textName;
    // End of variables declaration                   

    private void initComponents() {

        // Builds the form: a six-by-two grid of label and input rows (name, entry date, start
        // date, end date, status, aviso) in a titled panel, the criticidad text area below it, the
        // table in the centre and the save and cancel buttons at the bottom. Most texts set here
        // are replaced later by i18n.
        buttonGroup1 = new ButtonGroup();
        jPanel1 = new JPanel();
        jPanel14 = new JPanel();
        panelActionPlan = new JPanel();
        jPanel3 = new JPanel();
        labelName = new JLabel();
        jPanel4 = new JPanel();
        textName = new JTextField();
        jPanel13 = new JPanel();
        labelInnDate = new JLabel();
        panelDateEntry = new JPanel();
        jPanel5 = new JPanel();
        labelStartDate = new JLabel();
        panelDateInit = new JPanel();
        jPanel7 = new JPanel();
        labelEndDate = new JLabel();
        panelDateEnd = new JPanel();
        jPanel10 = new JPanel();
        labelStatus = new JLabel();
        jPanel9 = new JPanel();
        labelPlanStatus = new JLabel();
        filler1 = new Box.Filler(new Dimension(10, 0), new Dimension(10, 0), new Dimension(10, 32767));
        checkOpen = new JCheckBox();
        checkClose = new JCheckBox();
        jPanel11 = new JPanel();
        labelAvisoSap = new JLabel();
        jPanel12 = new JPanel();
        textAvisoSAP = new JTextField();
        jPanel15 = new JPanel();
        jPanel6 = new JPanel();
        labelCriticalDefinition = new JLabel();
        jPanel8 = new JPanel();
        jScrollPane4 = new JScrollPane();
        textCriticidad = new JTextArea();
        panelTable = new JPanel();
        jScrollPane1 = new JScrollPane();
        table = new JTable();
        jPanel2 = new JPanel();
        buttonFinalize = new JButton();
        buttonCancel = new JButton();

        // Closing from the window frame disposes directly, without the cancel confirmation or the
        // cloned-row cleanup of buttonCancelActionPerformed.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        jPanel1.setLayout(new BorderLayout());

        jPanel14.setBorder(BorderFactory.createTitledBorder(Utilities.getString("Plan_de_Accion")));
        jPanel14.setLayout(new BoxLayout(jPanel14, BoxLayout.Y_AXIS));

        panelActionPlan.setLayout(new GridLayout(6, 2));

        jPanel3.setMaximumSize(new Dimension(50, 32767));
        jPanel3.setLayout(new FlowLayout(FlowLayout.LEFT));

        labelName.setText("Nombre:");
        jPanel3.add(labelName);

        panelActionPlan.add(jPanel3);

        jPanel4.setLayout(new FlowLayout(FlowLayout.LEFT));

        textName.setColumns(43);
        jPanel4.add(textName);

        panelActionPlan.add(jPanel4);

        jPanel13.setMaximumSize(new Dimension(50, 32767));
        jPanel13.setLayout(new FlowLayout(FlowLayout.LEFT));

        labelInnDate.setText("Fecha Ingreso:");
        jPanel13.add(labelInnDate);

        panelActionPlan.add(jPanel13);

        panelDateEntry.setLayout(new FlowLayout(FlowLayout.LEFT));
        panelActionPlan.add(panelDateEntry);

        jPanel5.setMaximumSize(new Dimension(50, 32767));
        jPanel5.setLayout(new FlowLayout(FlowLayout.LEFT));

        labelStartDate.setText("Fecha Inicio:");
        jPanel5.add(labelStartDate);

        panelActionPlan.add(jPanel5);

        panelDateInit.setLayout(new FlowLayout(FlowLayout.LEFT));
        panelActionPlan.add(panelDateInit);

        jPanel7.setMaximumSize(new Dimension(50, 32767));
        jPanel7.setLayout(new FlowLayout(FlowLayout.LEFT));

        labelEndDate.setText("Fecha Término:");
        jPanel7.add(labelEndDate);

        panelActionPlan.add(jPanel7);

        panelDateEnd.setLayout(new FlowLayout(FlowLayout.LEFT));
        panelActionPlan.add(panelDateEnd);

        jPanel10.setMaximumSize(new Dimension(50, 32767));
        jPanel10.setLayout(new FlowLayout(FlowLayout.LEFT));

        labelStatus.setText("Estado:");
        jPanel10.add(labelStatus);

        panelActionPlan.add(jPanel10);

        jPanel9.setLayout(new BoxLayout(jPanel9, BoxLayout.LINE_AXIS));

        labelPlanStatus.setText("planStatus ");
        jPanel9.add(labelPlanStatus);
        jPanel9.add(filler1);

        checkOpen.setText("Abrir");
        checkOpen.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                checkOpenActionPerformed(evt);
            }
        });
        jPanel9.add(checkOpen);

        checkClose.setText("Cerrar");
        checkClose.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                checkCloseActionPerformed(evt);
            }
        });
        jPanel9.add(checkClose);

        panelActionPlan.add(jPanel9);

        jPanel11.setMaximumSize(new Dimension(50, 32767));
        jPanel11.setLayout(new FlowLayout(FlowLayout.LEFT));

        labelAvisoSap.setText("Aviso de investigación 1 SAP");
        jPanel11.add(labelAvisoSap);

        panelActionPlan.add(jPanel11);

        jPanel12.setLayout(new FlowLayout(FlowLayout.LEFT));

        textAvisoSAP.setColumns(43);
        jPanel12.add(textAvisoSAP);

        panelActionPlan.add(jPanel12);

        jPanel14.add(panelActionPlan);

        jPanel15.setLayout(new GridLayout(1, 2));

        jPanel6.setMinimumSize(new Dimension(100, 25));
        jPanel6.setPreferredSize(new Dimension(100, 25));
        jPanel6.setLayout(new FlowLayout(FlowLayout.LEFT));

        labelCriticalDefinition.setText("Definición de Criticidad:");
        jPanel6.add(labelCriticalDefinition);

        jPanel15.add(jPanel6);

        jPanel8.setLayout(new FlowLayout(FlowLayout.LEFT));

        textCriticidad.setColumns(43);
        textCriticidad.setLineWrap(true);
        textCriticidad.setRows(5);
        textCriticidad.setWrapStyleWord(true);
        jScrollPane4.setViewportView(textCriticidad);

        jPanel8.add(jScrollPane4);

        jPanel15.add(jPanel8);

        jPanel14.add(jPanel15);

        jPanel1.add(jPanel14, BorderLayout.PAGE_START);

        panelTable.setBorder(BorderFactory.createTitledBorder("Acciones"));
        panelTable.setLayout(new BoxLayout(panelTable, BoxLayout.LINE_AXIS));

        // Empty four-column model that initTableRows replaces with a CfmApRowModel.
        table.setModel(new DefaultTableModel(new Object[][]{{null, null, null, null}, {null, null, null, null}, {null, null, null, null}, {null, null, null, null}},
                new String[]{ "Title 1", "Title 2", "Title 3", "Title 4"}));
        // getSelectedColumn returns a view index, and the editor listener compares it directly
        // with the model's column constants; turning off reordering keeps columns from being
        // dragged to other positions.
        table.getTableHeader().setReorderingAllowed(false);
        jScrollPane1.setViewportView(table);

        panelTable.add(jScrollPane1);

        jPanel1.add(panelTable, BorderLayout.CENTER);

        getContentPane().add(jPanel1, BorderLayout.CENTER);

        jPanel2.setLayout(new FlowLayout(FlowLayout.RIGHT));

        buttonFinalize.setText("Guardar");
        buttonFinalize.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonFinalizeActionPerformed(evt);
            }
        });
        jPanel2.add(buttonFinalize);

        buttonCancel.setText("Cancelar");
        buttonCancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonCancelActionPerformed(evt);
            }
        });
        jPanel2.add(buttonCancel);

        getContentPane().add(jPanel2, BorderLayout.SOUTH);

        pack();
    }                      

    private void buttonCancelActionPerformed(ActionEvent evt) {                                             
        // Only on Yes: rows flagged as cloned are taken back out of their failure modes' row
        // lists, and then the dialog closes. Other temporary row edits are not reverted by this
        // handler.
        int option = Utilities.showYesNoQuestion(this, Keys.get("Las_modificaciones_realizadas_a_su_plan_de_accion_no_se_aplicaran")
                + "\n" + Keys.get("Esta_seguro_que_desea_cancelar"));
        if (option == JOptionPane.YES_OPTION) {
            for (CriticalFailureActionPlanRow row : listRows) {
                if (row.cloned) {
                    row.getFailureMode().getListRows().remove(row);
                }
            }
            dispose();
        }
    }                                            

    private void buttonFinalizeActionPerformed(ActionEvent evt) {                                               
        saveAction();
    }                                              

    private void checkOpenActionPerformed(ActionEvent evt) {                                          
        // On Yes, every included row gets progress 0 and an end date computed from
        // DateUtilities.addTimeToDate with 24.0, the end-date chooser gets the same date, and the
        // status switches to open. With no included rows the status and checkbox enablement stay
        // as they were.
        int option = Utilities.showYesNoQuestion(this, Keys.get("Se_remplazaran_los_avances_a_0%,_¿esta_seguro_que_desea_abrir_el_plan?"));
        if (option == JOptionPane.YES_OPTION) {
            boolean setOpened = false;
            for (CriticalFailureActionPlanRow actionPlanRow : tableModel.getListRows()) {
                if (actionPlanRow.isIncludeInAp()) {
                    actionPlanRow.setAvanceTemp(0.0d);
                    Date today = new Date();
                    Date nextDay = DateUtilities.addTimeToDate(today, 24.0d);
                    // The date is recomputed for each included row, so the chooser ends up holding
                    // the value computed for the last one.
                    chooserDateEnd.setDate(nextDay);
                    actionPlanRow.setFechaTerminoTemp(nextDay);
                    Utilities.updateComponent(table);
                    setOpened = true;
                }
            }
            if (setOpened) {
                checkClose.setEnabled(true);
                checkOpen.setEnabled(false);
                checkClose.setSelected(false);
                checkOpen.setSelected(false);
                labelPlanStatus.setText(Keys.Abierto);
            }
        } else {
            // On No the checkbox is unticked so it does not show a choice the user rejected.
            checkOpen.setSelected(false);
        }
    }                                         

    private void chooserDateInitMouseReleased(MouseEvent evt) {                                              

    }                                             

    private void chooserDateInitPropertyChange(PropertyChangeEvent evt) {                                               

    }                                              

    private void chooserDateEndMouseReleased(MouseEvent evt) {                                             

    }                                            

    private void chooserDateEndPropertyChange(PropertyChangeEvent evt) {                                              

    }                                             

    private void checkCloseActionPerformed(ActionEvent evt) {                                           
        // On Yes, every included row gets progress 1.0 and now as its end date, the end-date
        // chooser is set to now, and the status switches to closed with only reopening enabled.
        // Unlike opening, the status changes even when no row is included.
        int option = Utilities.showYesNoQuestion(this, Keys.get("Se_cerrara_el_plan_de_accion,_todas_las_acciones_se_finalizarán_con_la_fecha_termino")
                + "\n" + Keys.get("igual_a_fecha_de_cierre_y_sus_avances_se_completaran_automaticamente_a_100%.")
                + "\n\n" + Keys.get("¿Desea_cerrar_el_plan?"));
        if (option == JOptionPane.YES_OPTION) {
            for (CriticalFailureActionPlanRow actionPlanRow : tableModel.getListRows()) {
                if (actionPlanRow.isIncludeInAp()) {
                    actionPlanRow.setAvanceTemp(1.0d);
                    chooserDateEnd.setDate(new Date());
                    actionPlanRow.setFechaTerminoTemp(new Date());
                }
            }
            Utilities.updateComponent(table);
            labelPlanStatus.setText(Keys.Cerrado);
            checkClose.setEnabled(false);
            checkClose.setSelected(false);
            checkOpen.setEnabled(true);
            checkOpen.setSelected(false);
        } else {
            checkClose.setSelected(false);
        }
    }                                          

}
