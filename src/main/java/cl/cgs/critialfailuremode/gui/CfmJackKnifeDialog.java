/*
 * Shows a modal dialog that lists the critical failure modes of one subsystem in a table beside a
 * jack-knife chart, so they can be picked, extended and analysed before an action plan is saved.
 * Construction runs in a fixed order: the widgets are built, their texts set, the jack-knife data
 * computed into the chart and into listCfm, the table model rebuilt from listCfm, and the top
 * panel rearranged into three CardLayout cards for the main view, the RCA wizard and embedded
 * dialogs. Button handlers either change listCfm or stage per-mode data (Ishikawa diagram, GLD017
 * object) in the manager's mapCfmToDataContainer, and then call updateTable. Saving copies that
 * staged data into the modes, keeps those with a non-empty Ishikawa diagram and hands them to the
 * finalize dialog. Cancelling discards the staged map.
 */
package cl.cgs.critialfailuremode.gui;

import cl.cgs.critialfailuremode.gui.AcrContext.AcrGuiContext;
import cl.cgs.critialfailuremode.gui.gld.VulGldSetterDialog;
import cl.cgs.critialfailuremode.gui.risk.CfmGLD017;
import cl.cgs.critialfailuremode.gui.risk.CfmObjectI;
import cl.cgs.critialfailuremode.gui.wizard.context.AcrWizardContext;
import cl.cgs.critialfailuremode.gui.wizard.pages.AcrWizardPanelMain;
import cl.cgs.critialfailuremode.gui.wizard.pages.AcrWizardPanelPage4;
import cl.cgs.critialfailuremode.gui.wizard.template.AcrWizardPanelPageInterface;
import cl.cgs.critialfailuremode.main.actionplan.CriticalFailureActionPlan;
import cl.cgs.critialfailuremode.main.manager.AcrRiskManager;
import cl.cgs.critialfailuremode.main.manager.CfmDataContainer;
import cl.cgs.critialfailuremode.main.manager.CriticalFailureManager;
import cl.cgs.critialfailuremode.main.manager.CriticalFailureMode;
import cl.cgs.critialfailuremode.main.table.models.AbstractCfmJackKnifeTableModel;
import cl.cgs.critialfailuremode.main.table.models.CfmJackKnifeModel;
import cl.cgs.critialfailuremode.main.table.models.CfmJackKnifeModelNoFModeId;
import cl.cgs.critialfailuremode.main.table.models.VirtualSubsystemsRow;
import cl.cgs.rmes.calculators.jackknife.DispData;
import cl.cgs.rmes.calculators.jackknife.JackKnifeCalculatorFailureMode;
import cl.cgs.rmes.calculators.jackknife.JackKnifeCalculatorFailureModeUtils;
import cl.cgs.rmes.calculators.jackknife.JackKnifeChartPanel;
import cl.cgs.rmes.calculators.jackknife.JackKnifeChartPanelModel;
import cl.cgs.rmes.calculators.jackknife.JackKnifeComparable;
import cl.cgs.rmes.calculators.jackknife.JackKnifeComparableFailureMode;
import cl.cgs.rmes.calculators.jackknife.JackKnifeDispData;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.simocarf.gui.dialogs.SimocaAssociationElementsPanel;
import cl.cgs.rmes.common.simocarf.manager.SimocaManagerNew;
import cl.cgs.rmes.common.simocarf.manager.SimocaObjectTypesEnum;
import cl.cgs.rmes.common.simocarf.manager.exceptions.SimocaNoCatalogException;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.CatalogRf;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.ISO;
import cl.cgs.rmes.ide.chartThemes.dataset.MesXYDataset;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.UtilitiesGUI;
import cl.cgs.rmes.utilities.simoca.SimocaIsoListSetterDialog;
import cl.cgs.rmes.utilities.table.SortTable;
import cl.cgs.rmes.utilities.table.TableColumnAdjuster;
import cl.cgs.rmes.utilities.table.action.TableColumnManagerAction;
import cl.cgs.rmes.utilities.table.action.TableExportCsvAction;
import cl.cgs.rmes.utilities.table.action.TableSearchAction;
import cl.cgs.rmes.utilities.table.action.TableSelectAllAction;
import cl.sytenix.ishikawa.to.IshikawaNodo;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.DefaultRowSorter;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.RowFilter;
import javax.swing.RowSorter;
import javax.swing.SortOrder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableRowSorter;

import org.jfree.chart.ChartPanel;

/**
 * Modal dialog over a JDialog parent; while it is shown, setVisible(true) blocks the caller until
 * the dialog is hidden or disposed.
 */
public class CfmJackKnifeDialog extends javax.swing.JDialog {

    private static final PluginLogger LOGGER = PluginServices.getLogger(CfmJackKnifeDialog.class);
    private Subsystem ss;
    private CriticalFailureManager manager;
    private AbstractCfmJackKnifeTableModel tableModel;
    private ChartPanel jkChartPanelFm;
    /**
     * Failure modes shown as table rows. getSelectedFm and getSelectedFmList use model row indexes
     * directly as indexes into this list, so the table model must keep the list's order.
     */
    private List<CriticalFailureMode> listCfm = new ArrayList<>();
    /**
     * Snapshot of listCfm taken right after each jack-knife rebuild, before catalog selections or
     * manual additions; it is what addFmAction passes to the new-failure-mode dialog.
     */
    private List<CriticalFailureMode> listCfmOriginal = new ArrayList<>();
    /**
     * Reference marks for the table models: the jack-knife MC average (X) and MTTR average (Y),
     * set in getJackKnifeData.
     */
    private double markX = 0.0d;
    private double markY = 0.0d;
    private MesXYDataset dataSet;
    /**
     * Plan being edited; null for a new plan until actionRCA creates one on the first RCA.
     */
    private CriticalFailureActionPlan actionPlan;
    /**
     * Chooses between the full CfmJackKnifeModel (with action plan, sorting and column sizing) and
     * CfmJackKnifeModelNoFModeId in updateTable.
     */
    private boolean useDefaultJakcKnifeTableModel;
    private boolean showNames = false;
    /**
     * Set only by the four-argument constructor, after the chained constructor has finished, so it
     * is read later, by saveAction.
     */
    private boolean newplan = false;
    private AcrWizardPanelMain panelWizard;
    /**
     * Card names; showCard switches on these, so a name other than these three changes no buttons
     * but is still stored in currentCard.
     */
    public final String CARD_MAIN = "panelMain";
    public final String CARD_WIZARD = "panelWizard";
    public final String CARD_DIALOGS = "panelDialogs";
    /**
     * Last card passed to showCard; saveIshikawaData stores a diagram only while this is the
     * wizard card.
     */
    private String currentCard = "";
    private AcrGuiContext context;
    /**
     * When true, getJackKnifeData skips its warnings about empty failure-mode lists.
     */
    private boolean silentMode = false;

    public CfmJackKnifeDialog(JDialog parent, Subsystem ss, CriticalFailureActionPlan actionPlan, boolean useDefaultJakcKnifeTableModel, AcrGuiContext acrContext, boolean showNames, boolean silentMode) {
        // The second argument makes the dialog modal.
        super(parent, true);
        this.silentMode = silentMode;
        this.showNames = showNames;
        this.context = acrContext;
        this.manager = context.getCfmManager();
        this.useDefaultJakcKnifeTableModel = useDefaultJakcKnifeTableModel;
        this.actionPlan = actionPlan;
        // ss is assigned after initComponents but before i18n, which reads ss.getName() for the
        // title.
        initComponents();
        this.ss = ss;
        i18n();
        // Must run before updateTable: it fills listCfm, markX, markY and dataSet, which the table
        // model is built from.
        initJackKnifePanel();
        updateTable();
        // tableModel exists only after updateTable, so showNames can be applied only here.
        this.tableModel.showNames(this.showNames);
        // Runs last, because it re-adds splitMain and panelDialogs that initComponents placed
        // under temporary card names.
        initCards();
    }

    /**
     * Constructor para un plan de accion nuevo, opcionalmente en modo de
     * silencio (sin mensajes de advertencia).
     *
     * @param parent
     * @param context
     * @param ss
     * @param silentMode
     */
    public CfmJackKnifeDialog(JDialog parent,AcrGuiContext context, Subsystem ss, boolean silentMode) {
        // Delegates with no action plan and the default table model; showNames ends up false
        // through the next constructor.
        this(parent, ss, null, context, true, silentMode);
        this.newplan = true;
    }

    public CfmJackKnifeDialog(JDialog parent, Subsystem ss, CriticalFailureActionPlan actionPlan, AcrGuiContext context, boolean useDefaultJakcKnifeTableModel, boolean silentMode) {
        this(parent, ss, actionPlan, useDefaultJakcKnifeTableModel, context, false, silentMode);
    }

    /**
     * Clears the placeholder cards from initComponents ("card2", "card3") and registers the main
     * split pane, the wizard panel and the dialogs panel under the CARD_ names that showCard uses.
     */
    private void initCards() {
        this.panelWizard = new AcrWizardPanelMain(this, context);
        this.panelUp.removeAll();
        this.panelUp.add(splitMain, this.CARD_MAIN);
        this.panelUp.add(this.panelWizard, this.CARD_WIZARD);
        this.panelUp.add(panelDialogs, this.CARD_DIALOGS);
        // A proportional divider location only takes effect once the split pane has a size; here
        // it is applied before the dialog is shown.
        splitMain.setDividerLocation(0.9f);
        showCard(this.CARD_MAIN, false);
        // Overrides the DISPOSE_ON_CLOSE set in initComponents, so the title-bar close button no
        // longer disposes the dialog; the Cancel button goes through closeAction, which asks for
        // confirmation and clears staged data first.
        this.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
    }

    /**
     * Muestra un panel en la tarjeta de dialogos.
     *
     * @param panel
     */
    private void showDialogPanel(JPanel panel) {
        // Only one embedded panel at a time: the previous one is removed before the new one is
        // added and the dialogs card is shown, resized to the large plugin size.
        this.panelDialogs.removeAll();
        this.panelDialogs.add(panel);
        Utilities.updateComponent(panelDialogs);
        this.showCard(this.CARD_DIALOGS, true);
    }

    /**
     * Cambia la tarjeta visible. Los nombres posibles son panelMain,
     * panelWizard y panelDialogs.
     *
     * @param cardName
     * @param showme
     */
    public void showCard(String cardName, boolean showme) {
        // With showme true the dialog is resized, centred and made visible before the card
        // switches; if the dialog is already visible, setVisible returns at once instead of
        // blocking.
        CardLayout layout = (CardLayout) this.panelUp.getLayout();
        switch (cardName) {
            case CARD_MAIN:
                // Save and Cancel only make sense on the main card; the wizard and dialog cards
                // hide them, and closeAction makes them visible again.
                buttonSave.setVisible(true);
                buttonCancel.setVisible(true);
                if (showme) {
                    this.showMe();
                }
                break;
            case CARD_WIZARD:
                buttonSave.setVisible(false);
                buttonCancel.setVisible(false);
                if (showme) {
                    Dimension dimension = Utilities.get1280x680();
                    this.showMe(dimension);
                }
                break;
            case CARD_DIALOGS:
                buttonSave.setVisible(false);
                buttonCancel.setVisible(false);
                if (showme) {
                    this.showMe(Utilities.getLargeSizeForPluginDialog());
                }
                break;
        }
        currentCard = cardName;
        layout.show(this.panelUp, cardName);
    }

    private void i18n() {
        buttonAdd.setText(Keys.Agregar);
        buttonRCA.setText(Keys.get("RCA"));
        // In risk mode the association button opens the association panel and the separate
        // association button is hidden; otherwise it configures GLD017 and both buttons are
        // visible.
        String buttonGldText = AcrRiskManager.instance.useRisk() ? Keys.get("Asociaciones") : Keys.get("GLD017");
        buttonAssociationColoso.setVisible(!AcrRiskManager.instance.useRisk());
        buttonAssociationColoso.setText(Keys.get("Asociaciones"));
        buttonAssociation.setText(buttonGldText);
        buttonCancel.setText(Keys.Cancelar);
        buttonSave.setText(Keys.get("Guardar_y_continuar"));
        buttonCauses.setText(Keys.Causas);
        this.setTitle(ss.getName());
        this.checkDisableLogn.setText(Keys.get("Sin_logn"));
    }

    public void showMe() {
        // Default size is 1280x680, the same size used for the wizard card.
        Dimension dimension = Utilities.get1280x680();
        showMe(dimension);
    }

    /**
     * Muestra el dialogo usando el tamaño entregado.
     *
     * @param dimension
     */
    public void showMe(Dimension dimension) {
        this.setSize(dimension);
        // A null argument centres the dialog on the screen.
        this.setLocationRelativeTo(null);
        this.setVisible(true);
    }

    /**
     * False se indica que no existe en la lista
     *
     * @param newId
     * @return
     */
    private boolean existsCfm(String newId) {
        // Compares ids exactly, without trimming, unlike updateTable and getCfm, which trim the
        // stored id.
        for (CriticalFailureMode cfm : listCfm) {
            if (cfm.getId().equals(newId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Agrega un modo de falla al equipo.
     */
    public void addFmAction() {
        // The dialog receives listCfmOriginal, the modes from the last jack-knife rebuild, not the
        // current listCfm.
        CfmNewFmDialog dialog = new CfmNewFmDialog(this, this.manager, this.listCfmOriginal);
        dialog.showMe();
        if (dialog.isOk()) {
            String newCode = dialog.getCode();
            String newName = dialog.getName();
            TupleType newType = dialog.getSelectedType();
            Chain chain = context.getChain();
            SimocaManagerNew simocaManager = chain.getSimocaManager();
            CatalogRf catalog = simocaManager.getCatalogFromSs(ss);

            // A subsystem without a catalog cannot take new failure modes; the user may decline,
            // which ends the action, or accept, which maps the subsystem's nickname to the catalog
            // whose code is the localized "Equipos_Fuera_de_Planta" text, creating and registering
            // that catalog first if needed.
            if (catalog == null) {
                int opt = JOptionPane.showConfirmDialog(this, Keys.get("Equipo_sin_catalogo._Desea_asignar_un_catalogo_por_defecto?"));
                if (opt != JOptionPane.OK_OPTION) {
                    return;
                } else {
                    CatalogRf catalogVirtualSs = simocaManager.getCatalogByCode(Keys.get("Equipos_Fuera_de_Planta"));
                    if (catalogVirtualSs == null) {
                        catalogVirtualSs = new CatalogRf(Keys.get("Equipos_Fuera_de_Planta"), Keys.get("Equipos_Fuera_de_Planta"));
                    }
                    if (!simocaManager.containsCatalog(catalogVirtualSs.getCode())) {
                        simocaManager.addCatalog(catalogVirtualSs);
                    }
                    simocaManager.putSsToCatalog(ss.getNickname(), catalogVirtualSs);
                }
            }

            try {
                FailureModeRf fmNew = new FailureModeRf(newName, newCode);
                fmNew.setTupleType(newType);
                // Short-circuit order matters: the catalog is only modified after the code is
                // known to be non-blank and not already in listCfm. If addFailureModeToSs returns
                // false, the duplicate-code message below is shown as well.
                if (!newCode.trim().isEmpty() && !existsCfm(newCode) && simocaManager.addFailureModeToSs(fmNew, ss)) {
                    CriticalFailureMode criticalFmNew = new CriticalFailureMode(newName);
                    criticalFmNew.setTupleType(fmNew.getTupleType());
                    criticalFmNew.setId(newCode);
                    listCfm.add(criticalFmNew);
                    dialog.addRow(fmNew, true);
                    Utilities.showInfo(this, Keys.get("Modo_de_Falla_agregado_correctamente_al_catalogo_del_equipo"));
                } else if (!newCode.isEmpty()) {
                    Utilities.showInfo(this, Keys.get("Ya_existe_un_modo_de_falla_con_el_codigo_ingresado._Por_favor_intente_con_un_codigo_distinto"));
                }

                // Previously selected catalog modes for this subsystem, keyed by nickname; a null
                // entry is treated as no earlier selection.
                List<FailureModeRf> listFmsFromCatalog = manager.getMapSsToSelectedCfmsFromCatalog().get(ss.getNickname());
                if (listFmsFromCatalog == null) {
                    listFmsFromCatalog = new ArrayList<>();
                }

                // Drops every mode from listCfm whose trimmed id matches an earlier catalog
                // selection, whatever its origin, so the new selection replaces the old one.
                // Example: old selection {A, B}, new {B, C}: A and B are removed here and
                // updateTable re-adds B and C as fresh entries, so A disappears.
                for (FailureModeRf fmCatalog : listFmsFromCatalog) {
                    for (Iterator<CriticalFailureMode> iterator = listCfm.iterator(); iterator.hasNext();) {
                        CriticalFailureMode cfm = iterator.next();
                        if (cfm.getId().trim().equals(fmCatalog.getCode().trim())) {
                            iterator.remove();
                        }
                    }
                }

                // The list is cleared and refilled in place and then put back, which also stores
                // it when it was newly created above.
                listFmsFromCatalog.clear();
                listFmsFromCatalog.addAll(dialog.getSelectedFmsFromCatalog());

                manager.getMapSsToSelectedCfmsFromCatalog().put(ss.getNickname(), listFmsFromCatalog);
                updateTable();
            } catch (SimocaNoCatalogException e) {
            }
        }
    }

    /**
     * Coloso Asoc
     */
    private void actionAssociationColoso() {
        // Opens the association panel for the manager's selected subsystem inside the dialogs
        // card; its close button brings back the main card.
        SimocaAssociationElementsPanel panel = new SimocaAssociationElementsPanel(null, new ArrayList<>(Arrays.asList(manager.selectedSubsystem)), panelUp);
        showDialogPanel(panel);
        panel.getButtonClose().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                showCard(CARD_MAIN, true);
            }
        });
    }

    /**
     * Muestra las asociaciones del equipo o configura el GLD017 del modo de
     * falla seleccionado, segun si se usa riesgo.
     */
    private void actionAssociation() {
        if(AcrRiskManager.instance.useRisk()){
            // Every selected subsystem must already have a catalog; on the first one without a
            // catalog an error is shown and the method returns before updateTable.
            for(Subsystem ssTemp : new ArrayList<>(Arrays.asList(manager.selectedSubsystem))){
                CatalogRf catalog = context.getChain().getSimocaManager().getMapSsToCatalog().get(ssTemp.getNickname());
                if(catalog == null){
                    Utilities.showError(this, Keys.get("El_equipo")+" : "+ssTemp.getName()+" "+Keys.get("no_cuenta_con_catalogo_asociado."));
                    return;
                }
            }
            SimocaAssociationElementsPanel panel = new SimocaAssociationElementsPanel(null, new ArrayList<>(Arrays.asList(manager.selectedSubsystem)), panelUp);
            showDialogPanel(panel);
            panel.getButtonClose().addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent evt) {
                    showCard(CARD_MAIN, true);
                }
            });
        }else{
            CriticalFailureMode selectedFm = getSelectedFm();
            if (selectedFm != null) {
                VulGldSetterDialog dialog;
                // An existing staged container is reused so that its other data, such as a staged
                // Ishikawa diagram, is kept; otherwise the mode's own object only seeds the dialog
                // and a fresh container is created.
                CfmDataContainer container = manager.mapCfmToDataContainer.get(selectedFm);
                CfmObjectI O;
                if (container != null) {//Se busca un O existente
                    O = container.getCfmObject();
                } else {//Como no lo encuentra crea uno nuevo
                    O = selectedFm.getCfmObject();
                    container = new CfmDataContainer();//Se crea un contenedor para el Objeto O
                }
                dialog = new VulGldSetterDialog(this, O, selectedFm.getName());//Se le pasa el criterio existente para que en la ventana configure los datos guardados y no comience de 0
                // The setter dialog is shown first and then read, so getGLD017 returns the value
                // chosen in it.
                dialog.showMe();//Se llama a la ventana que configura el O
                double gldNumber = dialog.getGLD017();//Obtiene el nuevo criterio elegido en los checks gld del dialogo
                // Whatever object was there before, it is replaced by a new CfmGLD017 built from
                // the chosen number, and the container is staged under the mode until save or
                // cancel.
                O = new CfmGLD017(gldNumber);//Se crea un nuevo O con el gld definido en la ventana
                container.setCfmObject(O);//Se asigna el nuevo O al contenedor y reemplaza el viejo O
                manager.mapCfmToDataContainer.put(selectedFm, container);//Se añade el contenedor al mapa
            } else {
                Utilities.showInfo(this, Keys.get("Debe_seleccionar_un_modo_de_falla"));
            }
        }
        
        // Reached in both branches, including when no mode was selected, so the table is rebuilt
        // with any newly staged values.
        updateTable();//Se actualiza la tabla
        
    }

    /**
     * Adds a row for each catalog selection whose code is not yet among the trimmed ids in
     * listCfm, then rebuilds the table model, search sorter and popup and sorts by column 2,
     * descending.
     */
    private void updateTable() {
        List<FailureModeRf> listFmFromCatalog = manager.getMapSsToSelectedCfmsFromCatalog().get(ss.getNickname());

        if (listFmFromCatalog != null) {
            for (FailureModeRf fmFromCatalog : listFmFromCatalog) {
                boolean found = false;
                for (CriticalFailureMode cfm : listCfm) {
                    // The stored id is trimmed but the catalog code is not, so a code with
                    // surrounding spaces never matches and gets a second entry.
                    if (cfm.getId().trim().equals(fmFromCatalog.getCode())) {
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    CriticalFailureMode cfmNew = new CriticalFailureMode(fmFromCatalog.getName());
                    cfmNew.setId(fmFromCatalog.getCode());
                    cfmNew.setTupleType(fmFromCatalog.getTupleType());
                    listCfm.add(cfmNew);
                }
            }
        }

        if (useDefaultJakcKnifeTableModel) {
            // The model receives the jack-knife marks and dataset computed in getJackKnifeData, so
            // getJackKnifeData must have run before this.
            tableModel = new CfmJackKnifeModel(listCfm, markX, markY, dataSet, actionPlan, manager);
            tableJk.setModel(tableModel);
            tableJk.setAutoCreateRowSorter(true);
            int sortByCol = 2;
            SortTable.sortTableDecending(tableJk, sortByCol);

            tableJk.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            TableColumnAdjuster tca = new TableColumnAdjuster(tableJk);
            tca.adjustColumns();
        } else {
            tableModel = new CfmJackKnifeModelNoFModeId(listCfm, markX, markY, dataSet, this.manager);
            tableJk.setModel(tableModel);
        }
        // initSearch installs a new TableRowSorter, replacing the sorter created by
        // setAutoCreateRowSorter and its sort; that is why the sort keys are set again below.
        initSearch();

        setPopups(tableJk, new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8});

        // The cast holds because initSearch has just installed a TableRowSorter, which is a
        // DefaultRowSorter.
        DefaultRowSorter sorter = (DefaultRowSorter) tableJk.getRowSorter();
        ArrayList list = new ArrayList();
        list.add(new RowSorter.SortKey(2, SortOrder.DESCENDING));
        sorter.setSortKeys(list);
        sorter.sort();
    }

    /**
     * Añade el menu popup a la tabla .
     *
     * @param table
     * @param cols
     */
    private void setPopups(JTable table, int[] cols) {
        // The search action searches the given column indexes; updateTable passes 0 to 8.
        TableSearchAction searchAction = new TableSearchAction(this.context.getDirectParent(), table, cols, false);
        JPopupMenu popupTable = new JPopupMenu();
        popupTable.add(new TableSelectAllAction(table));
        popupTable.add(new TableExportCsvAction(table));
        popupTable.add(new TableColumnManagerAction(table));
        popupTable.add(searchAction);
        popupTable.add(new JSeparator());
        table.setComponentPopupMenu(popupTable);

        // The same search action is also bound as a keyboard shortcut on the table.
        UtilitiesGUI.addShortcut(table, searchAction, 0);
    }

    public JTable getJackKnifeTable() {
        return tableJk;
    }

    private void initJackKnifePanel() {
        // Replaces the chart panel, listCfm, listCfmOriginal, the marks and the dataset; entries
        // added to listCfm since the last rebuild stay only if the rebuild or updateTable's
        // catalog merge brings them back.
        getJackKnifeData();
        panelJackKnife.removeAll();
        panelJackKnife.add(jkChartPanelFm);
        Utilities.updateComponent(panelJackKnife);
    }

    private CriticalFailureMode getSelectedFm() {
        try {
            // With no selection getSelectedRow gives -1, which convertRowIndexToModel rejects with
            // IndexOutOfBoundsException, so that case ends in the first catch and returns null.
            int row = tableJk.convertRowIndexToModel(tableJk.getSelectedRow());
            if (row <= -1) {
                return null;
            }
            return listCfm.get(row);
        } catch (IndexOutOfBoundsException e) {
            return null;
        } catch (Exception ex) {
            LOGGER.error("Error en ACR", ex);
            return null;
        }
    }

    /**
     * Collects the modes of every selected row through the same model-index lookup as
     * getSelectedFm; if a conversion fails, the modes collected so far are returned.
     */
    private List<CriticalFailureMode> getSelectedFmList() {
        List<CriticalFailureMode> list = new ArrayList<>();
        try {
            for (int rowRaw : tableJk.getSelectedRows()) {
                int row = tableJk.convertRowIndexToModel(rowRaw);
                if (row > -1) {
                    list.add(listCfm.get(row));
                }
            }
        } catch (IndexOutOfBoundsException e) {
        }
        return list;
    }

    /**
     * Returns the first mode whose trimmed id equals fmCode exactly (fmCode itself is not
     * trimmed), or null.
     */
    public CriticalFailureMode getCfm(String fmCode) {
        for (CriticalFailureMode cfm : listCfm) {
            if (cfm.getId().trim().equals(fmCode)) {
                return cfm;
            }
        }
        return null;
    }

    private void getJackKnifeData() {
        List<Subsystem> listSsJackKnife = new ArrayList<>();
        listSsJackKnife.add(ss);

        // Computes jack-knife data for this subsystem alone over the manager's selected interval
        // and the context's set types.
        Map<JackKnifeComparable, DispData> dataJk = JackKnifeCalculatorFailureMode.calculate(context.getChain(), listSsJackKnife, manager.selectedInterval, null, context.getSetTypes());

        SimocaManagerNew simocaManager =  context.getChain().getSimocaManager();
        List<FailureModeRf> listFmsJk = new ArrayList<>();
        // Each key is cast to JackKnifeComparableFailureMode. Entries whose failure mode is not in
        // this subsystem's catalog are removed through the key-set iterator, which removes them
        // from dataJk too, so the chart, averages and dataset all use the filtered data.
        for (Iterator<JackKnifeComparable> iteratorJk = dataJk.keySet().iterator(); iteratorJk.hasNext();) {
            JackKnifeComparable jkc = iteratorJk.next();
            JackKnifeComparableFailureMode jkcfm = (JackKnifeComparableFailureMode) jkc;
            FailureModeRf failureMode = jkcfm.getFailureMode();
            if (simocaManager.getFailureMode(failureMode.getCode(), ss) == null) {
                iteratorJk.remove();
            } else {
                listFmsJk.add(failureMode);
            }
        }

        JackKnifeDispData jkDispData = new JackKnifeDispData(manager.selectedInterval, dataJk);
        JackKnifeChartPanelModel panelData = new JackKnifeChartPanelModel(jkDispData);
        // The log-n checkbox controls both the chart model and the dataset built below.
        panelData.setDisableLogN(checkDisableLogn.isSelected());

        jkChartPanelFm = new JackKnifeChartPanel(this, panelData).getChartPanel();

        listCfm = getCriticalFailureModesList(listFmsJk);
        listCfmOriginal = new ArrayList<>();
        listCfmOriginal.addAll(listCfm);

        // The checks run in this order: an empty listCfm means neither stops nor plan modes were
        // found; a non-empty listCfm with no jack-knife modes means only plan or catalog modes are
        // shown.
        if (!silentMode) {
            if (listCfm.isEmpty()) {
                Utilities.showWarn(this, Keys.get("No_se_encontraron_Modos_de_Falla_en_las_detenciones_del_periodo_ni_configurados_previamente_en_el_plan_de_accion"));
            } else if (listFmsJk.isEmpty()) {
                Utilities.showWarn(this, Keys.get("No_se_encontraron_Modos_de_Falla_en_el_periodo._Se_muestran_los_Modos_de_Falla_configurados_previamente_para_el_plan_de_accion"));
            }
        }

        markX = jkDispData.getMcAverage();
        markY = jkDispData.getMttrAverage();
        dataSet = JackKnifeCalculatorFailureModeUtils.createDataset(jkDispData, checkDisableLogn.isSelected());

    }

    /**
     * Recomputes jack-knife data for ss over the selected interval with the three-argument
     * calculate, without the catalog filtering done in getJackKnifeData, and returns a dataset
     * built with log-n disabled.
     */
    public MesXYDataset getDatasetForTable(boolean showNames) {
        Map<JackKnifeComparable, DispData> data = JackKnifeCalculatorFailureMode.calculate(context.getChain(), ss, manager.selectedInterval);
        JackKnifeDispData jkDispData = new JackKnifeDispData(manager.selectedInterval, data);
        JackKnifeChartPanelModel panelData = new JackKnifeChartPanelModel(jkDispData);
        panelData.setDisableLogN(true);
        return JackKnifeCalculatorFailureModeUtils.createDataset(jkDispData, true);
    }

    public ChartPanel getJackKnifePanel() {
        return this.jkChartPanelFm;
    }

    /**
     * Maps mode names to modes from every plan of the subsystem other than the current one,
     * skipping null plans; with a repeated name, the mode from the later plan wins.
     */
    private Map<String, CriticalFailureMode> getMapAllActionPlans(Subsystem subs) {
        Map<String, CriticalFailureMode> mapTemp = new HashMap<>();
        List<CriticalFailureActionPlan> listActionPlans = manager.getActionPlansList(subs);
        for (CriticalFailureActionPlan ap : listActionPlans) {
            if (ap != null && ap != actionPlan) {
                List<CriticalFailureMode> listFmsAp = ap.getListFm();
                for (CriticalFailureMode cfm : listFmsAp) {
                    mapTemp.put(cfm.getName(), cfm);
                }
            }
        }
        return mapTemp;
    }

    private boolean checkActionPlanHasFailureModes(CriticalFailureActionPlan ap) {
        // True only for a non-null plan whose mode list is non-null and non-empty.
        return !(ap == null || ap.getListFm() == null || ap.getListFm().isEmpty());
    }

    private void initSearch() {
        TableRowSorter sorter = new TableRowSorter<>(tableModel);
        tableJk.setRowSorter(sorter);

        textFilter.getDocument().addDocumentListener(new DocumentListener() {
            @Override
            public void insertUpdate(DocumentEvent e) {
                String text = textFilter.getText();
                if (text.trim().length() == 0) {
                    sorter.setRowFilter(null);
                } else {
                    sorter.setRowFilter(RowFilter.regexFilter("(?i)" + text));
                }
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
                String text = textFilter.getText();
                if (text.trim().length() == 0) {
                    sorter.setRowFilter(null);
                } else {
                    sorter.setRowFilter(RowFilter.regexFilter("(?i)" + text));
                }
            }

            @Override
            public void changedUpdate(DocumentEvent e) {
                throw new UnsupportedOperationException("Not supported yet.");
            }
        });
    }

    /**
     * Builds the mode list from the jack-knife modes, preferring instances from the current plan
     * and then from other plans (matched by name), then adds current-plan modes with no stops,
     * drops modes missing from the catalog, and for virtual subsystems adds the remaining catalog
     * modes. Example: current plan {X, Y}, jack-knife {X, Z}, another plan has Z: the result is X
     * and Y from the current plan and Z from the other plan.
     */
    private List<CriticalFailureMode> getCriticalFailureModesList(List<FailureModeRf> listFmFromSubsystem) {

        List<CriticalFailureMode> listReturn = new ArrayList<>();
        Map<String, CriticalFailureMode> mapAP = new HashMap<>();
        if (checkActionPlanHasFailureModes(actionPlan)) {
            List<CriticalFailureMode> listFmsFromAP = actionPlan.getListFm();
            for (CriticalFailureMode cfm : listFmsFromAP) {
                mapAP.put(cfm.getName(), cfm);
            }
        }
        for (FailureModeRf fm : listFmFromSubsystem) {
            CriticalFailureMode cfm = null;
            try {
                cfm = mapAP.get(fm.getName());
            } catch (Exception e) {
            }
            if (cfm != null) {
                // Removing the matched mode leaves in mapAP only the plan modes that had no stops
                // in the period; they are appended after this loop.
                mapAP.remove(cfm.getName());
            } else {
                // The map of other plans is rebuilt for each unmatched mode, so removing from it
                // has no effect beyond this iteration.
                Map<String, CriticalFailureMode> mapAllAp = getMapAllActionPlans(ss);
                cfm = mapAllAp.get(fm.getName());
                if (cfm != null) {
                    mapAllAp.remove(cfm.getName());
                }
            }
            if (cfm != null) {
                listReturn.add(cfm);
            } else {
                cfm = new CriticalFailureMode(fm.getName());
                cfm.setId(fm.getCode());
                cfm.setTupleType(fm.getTupleType());
                listReturn.add(cfm);
            }
        }

        for (String name : mapAP.keySet()) {
            CriticalFailureMode cfm = mapAP.get(name);
            listReturn.add(cfm);
        }

        // Resets the clicked flag on every mode, including reused plan instances, so earlier
        // clicks do not carry over into the new table.
        for (CriticalFailureMode fm : listReturn) {
            fm.clicked = false;
        }

        for (Iterator<CriticalFailureMode> iterator = listReturn.iterator(); iterator.hasNext();) {
            CriticalFailureMode cfm = iterator.next();
            // Looks the id up for the manager's selected subsystem by nickname; a mode with no
            // catalog entry there is dropped, even if it came from the action plan.
            FailureModeRf failureMode = manager.getChain().getSimocaManager().getFailureMode(cfm.getId(), manager.selectedSubsystem.getNickname());
            if (failureMode == null) {
                iterator.remove();
            }
        }

        boolean isVirtualSs = false;
        for (VirtualSubsystemsRow row : manager.getListVirtualSs()) {
            if (row.getSs().getNickname().equals(ss.getNickname())) {
                isVirtualSs = true;
                break;
            }
        }

        // For a subsystem listed among the manager's virtual subsystems, each catalog failure mode
        // whose id is not yet in the list is added as a fresh mode.
        if (isVirtualSs) {
            CatalogRf catalogVirtual = manager.getChain().getSimocaManager().getCatalogFromSs(ss.getNickname());
            if (catalogVirtual != null) {
                for (ISO iso : catalogVirtual.getListFailureModes()) {
                    FailureModeRf fm = (FailureModeRf) iso;
                    CriticalFailureMode cfmNew = new CriticalFailureMode(fm.getName());
                    cfmNew.setId(fm.getCode());
                    cfmNew.setTupleType(fm.getTupleType());
                    boolean foundCfmInListReturn = false;
                    for (CriticalFailureMode cfm : listReturn) {
                        if (cfm.getId().equals(cfmNew.getId())) {
                            foundCfmInListReturn = true;
                            break;
                        }
                    }
                    if (!foundCfmInListReturn) {
                        listReturn.add(cfmNew);
                    }
                }
            }
        }
        return listReturn;
    }

    private void setVulnerableAction() {
        // The message flag lives on the default model; clearing it here means the message shows
        // once each time the flag is raised.
        if (tableModel != null && tableModel instanceof CfmJackKnifeModel) {
            CfmJackKnifeModel model = (CfmJackKnifeModel) tableModel;
            if (model.showNoIshikawaMessage) {
                Utilities.showInfo(this, Keys.get("Para_marcar_vulnerable_el_Modo_de_Falla,_este_debe_contar_con_un_diagrama_Ishikawa_configurado."));
                model.showNoIshikawaMessage = false;
            }
        }
    }

    /**
     * Copies each mode's staged container data (Ishikawa diagram, object, vulnerability) onto the
     * mode, then returns those whose diagram has at least one child node. Modes not returned are
     * still updated.
     */
    public List<CriticalFailureMode> getListFmWithIshikawa() {
        List<CriticalFailureMode> list = new ArrayList<>();
        CfmDataContainer container;

        for (CriticalFailureMode cfm : listCfm) {
            container = manager.getContainerFromTempMap(cfm);
            if (container != null) {
                IshikawaNodo ishikawaNodo = container.getIshikawaNodo();
                if (ishikawaNodo != null) {
                    cfm.setIshikawa(ishikawaNodo);
                }
                CfmObjectI O = container.getCfmObject();
                if (O != null) {
                    cfm.setCfmObj(O);
                }
                Boolean vul = container.isIsVulnerable();
                if (vul != null) {
                    cfm.setVulnerable(vul);
                }
            }
            IshikawaNodo ishikawa = cfm.getIshikawa();
            if (ishikawa != null) {
                if (!ishikawa.getListaDeNodosHijos().isEmpty()) {
                    list.add(cfm);
                }
            }
        }
        // Clears the staged containers, so the data copied above has to be used right away; a
        // second call finds nothing staged in this map.
        manager.mapCfmToDataContainer.clear();
        return list;
    }

    public void closeAction() {
        // Save and Cancel are made visible first, even if the user then answers no, because this
        // can be reached from cards that hid them.
        buttonSave.setVisible(true);
        buttonCancel.setVisible(true);
        int option = Utilities.showYesNoQuestion(this, Keys.get("Esta_seguro_que_desea_cancelar"));
        // OK_OPTION and YES_OPTION share the same value in JOptionPane, so a yes answer passes
        // this check.
        if (option == JOptionPane.OK_OPTION) {
            this.manager.mapCfmToDataContainer.clear();
            dispose();
        }
    }

    public void saveIshikawaData(AcrWizardContext contextWizard) {
        // Only the wizard card holds a live Ishikawa editor; from any other card nothing is
        // stored.
        if (currentCard.equals(CARD_WIZARD)) {
            AcrWizardPanelPageInterface page4 = contextWizard.getIshikawaPanel();
            // The cast requires the context's Ishikawa page to be an AcrWizardPanelPage4.
            IshikawaNodo ishikawa = ((AcrWizardPanelPage4) page4).getIshikawaPanel().obtenerDiagramaGenerado();
            CriticalFailureMode failureMode = contextWizard.getFailureMode();
            // An existing container is reused so that a staged GLD017 object for the same mode is
            // kept alongside the diagram.
            CfmDataContainer container = manager.mapCfmToDataContainer.get(failureMode);
            if (container == null) {
                container = new CfmDataContainer();
            }
            container.setIshikawaNodo(ishikawa);
            manager.mapCfmToDataContainer.put(failureMode, container);
        }
    }

    public void saveAction(List<CriticalFailureMode> listFmsWithIshikawas) {
        // The plan may be null for a new plan; newplan tells the finalize dialog which case
        // applies. This dialog is disposed once showMe returns.
        CfmApFinalizeDialog actionPlanDialog = new CfmApFinalizeDialog(this, listFmsWithIshikawas, actionPlan, false, this.newplan, context);
        actionPlanDialog.showMe();
        dispose();
    }

    /**
     * Looks the mode up by code and exports its RCA through the wizard template without switching
     * cards; it needs a non-null actionPlan.
     */
    public void actionExport(String fmCode) {
        CriticalFailureMode selectedCfm = getCfm(fmCode);
        if (selectedCfm == null) {
            JOptionPane.showMessageDialog(this, Keys.get("Modo_de_Falla_no_existe_en_el_catalogo_y_no_tiene_RCA_asociado."));
            return;
        }
        AcrWizardContext wizardContext = actionPlan.getWizardContext(selectedCfm);
        if (wizardContext == null) {
            JOptionPane.showMessageDialog(this, Keys.get("Modo_de_Falla_no_tiene_un_RCA_asociado."));
            return;
        }
        this.manager.setContextWizard(wizardContext);
        this.panelWizard.setContextWizard(wizardContext);
        this.panelWizard.setActionPlan(actionPlan);
        wizardContext.getPanelTemplate().exportAction();
    }

    private void actionRCA() {
        CriticalFailureMode selectedCfm = getSelectedFm();

        if (selectedCfm != null) {
            // A new plan gets its plan object here, on the first RCA, bound to the manager's
            // selected subsystem.
            if (actionPlan == null) {
                actionPlan = new CriticalFailureActionPlan(manager.getSelectedSubsystem());
            }
            AcrWizardContext wizardContext = actionPlan.getWizardContext(selectedCfm);
            // Reuses the plan's wizard context for the mode so an earlier RCA continues; otherwise
            // a new one starts.
            wizardContext = wizardContext != null ? wizardContext : new AcrWizardContext(selectedCfm);
            this.manager.setContextWizard(wizardContext);
            this.panelWizard.setContextWizard(wizardContext);
            this.panelWizard.setActionPlan(actionPlan);
            // The manager and the wizard panel receive the context before the card is shown, so
            // the wizard opens on this mode.
            showCard(CARD_WIZARD, true);
            updateTable();
        } else {
            Utilities.showInfo(this, Keys.get("Debe_seleccionar_un_modo_de_falla"));
        }
    }

    /**
     * Builds the widget tree: the top card panel holds the split pane (table and actions on the
     * left, jack-knife chart on the right) and the dialogs panel, with Save and Cancel below. The
     * placeholder table model, temporary card names and bracketed texts are replaced later by
     * updateTable, initCards and i18n.
     */
    private void initComponents() {

        panelUp = new JPanel();
        splitMain = new JSplitPane();
        panelLeft = new JPanel();
        panelManualFM = new JPanel();
        buttonAdd = new JButton();
        panelTable = new JPanel();
        jScrollPane1 = new JScrollPane();
        tableJk = new JTable();
        jPanel7 = new JPanel();
        jPanel1 = new JPanel();
        buttonRCA = new JButton();
        buttonAssociation = new JButton();
        buttonAssociationColoso = new JButton();
        buttonCauses = new JButton();
        jPanel2 = new JPanel();
        jLabel3 = new JLabel();
        textFilter = new JTextField();
        panelJackKnifes = new JPanel();
        panelJackKnife = new JPanel();
        panelJkControls = new JPanel();
        checkDisableLogn = new JCheckBox();
        panelDialogs = new JPanel();
        panelBottom = new JPanel();
        buttonSave = new JButton();
        buttonCancel = new JButton();

        // Replaced with DO_NOTHING_ON_CLOSE in initCards.
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        setTitle("Jack Knife Modos de Falla");

        panelUp.setLayout(new CardLayout());

        panelLeft.setLayout(new BorderLayout());

        panelManualFM.setBorder(BorderFactory.createTitledBorder(Utilities.getString("Agregar_nuevo_modo_de_falla")));
        panelManualFM.setLayout(new FlowLayout(FlowLayout.LEFT));

        buttonAdd.setText("Agregar");
        buttonAdd.setToolTipText(Keys.get("Se_agregara_un_nuevo_Modo_de_Falla_al_catalogo"));
        buttonAdd.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonAddActionPerformed(evt);
            }
        });
        panelManualFM.add(buttonAdd);

        panelLeft.add(panelManualFM, BorderLayout.PAGE_START);

        panelTable.setBorder(BorderFactory.createTitledBorder(Keys.Modos_de_Falla));
        panelTable.setLayout(new BoxLayout(panelTable, BoxLayout.LINE_AXIS));

        tableJk.setModel(new DefaultTableModel(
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
        tableJk.getTableHeader().setReorderingAllowed(false);
        tableJk.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseReleased(MouseEvent evt) {
                tableJkMouseReleased(evt);
            }
        });
        tableJk.addPropertyChangeListener(new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                tableJkPropertyChange(evt);
            }
        });
        jScrollPane1.setViewportView(tableJk);

        panelTable.add(jScrollPane1);

        panelLeft.add(panelTable, BorderLayout.CENTER);

        jPanel7.setLayout(new FlowLayout(FlowLayout.LEFT));

        jPanel1.setBorder(BorderFactory.createTitledBorder(Keys.get("Acciones")));
        jPanel1.setLayout(new FlowLayout(FlowLayout.LEFT));

        buttonRCA.setText("RCA");
        buttonRCA.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonRCAActionPerformed(evt);
            }
        });
        jPanel1.add(buttonRCA);

        buttonAssociation.setText("<Asociaciones>");
        buttonAssociation.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonAssociationActionPerformed(evt);
            }
        });
        jPanel1.add(buttonAssociation);

        buttonAssociationColoso.setText("<Asociaciones>");
        buttonAssociationColoso.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonAssociationColosoActionPerformed(evt);
            }
        });
        jPanel1.add(buttonAssociationColoso);

        buttonCauses.setText("<Causas>");
        buttonCauses.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonCausesActionPerformed(evt);
            }
        });
        jPanel1.add(buttonCauses);

        jPanel7.add(jPanel1);

        jPanel2.setBorder(BorderFactory.createTitledBorder(Keys.get("Busqueda")));

        // The search icon is loaded from the classpath at this path.
        jLabel3.setIcon(new ImageIcon(getClass().getResource("/cl/cgs/rmes/common/simocarf/gui/icons/search.png"))); // NOI18N
        jPanel2.add(jLabel3);

        textFilter.setColumns(10);
        textFilter.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                textFilterActionPerformed(evt);
            }
        });
        jPanel2.add(textFilter);

        jPanel7.add(jPanel2);

        panelLeft.add(jPanel7, BorderLayout.PAGE_END);

        splitMain.setLeftComponent(panelLeft);

        panelJackKnifes.setBorder(BorderFactory.createTitledBorder(Utilities.getString("Jack_Knife")));
        panelJackKnifes.setLayout(new BorderLayout());

        panelJackKnife.setLayout(new BoxLayout(panelJackKnife, BoxLayout.LINE_AXIS));
        panelJackKnifes.add(panelJackKnife, BorderLayout.CENTER);

        checkDisableLogn.setText("<Sin logn>");
        checkDisableLogn.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                checkDisableLognActionPerformed(evt);
            }
        });
        panelJkControls.add(checkDisableLogn);

        panelJackKnifes.add(panelJkControls, BorderLayout.SOUTH);

        splitMain.setRightComponent(panelJackKnifes);

        panelUp.add(splitMain, "card2");

        panelDialogs.setLayout(new BoxLayout(panelDialogs, BoxLayout.LINE_AXIS));
        panelUp.add(panelDialogs, "card3");

        getContentPane().add(panelUp, BorderLayout.CENTER);

        panelBottom.setLayout(new FlowLayout(FlowLayout.RIGHT));

        buttonSave.setText("<Guardar>");
        buttonSave.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonSaveActionPerformed(evt);
            }
        });
        panelBottom.add(buttonSave);

        buttonCancel.setText("<Cancelar>");
        buttonCancel.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonCancelActionPerformed(evt);
            }
        });
        panelBottom.add(buttonCancel);

        getContentPane().add(panelBottom, BorderLayout.SOUTH);

        pack();
    }

    private void buttonCancelActionPerformed(ActionEvent evt) {
        closeAction();
    }

    private void buttonRCAActionPerformed(ActionEvent evt) {
        actionRCA();
    }

    private void buttonAddActionPerformed(ActionEvent evt) {
        addFmAction();
    }

    private void buttonAssociationActionPerformed(ActionEvent evt) {
        actionAssociation();
    }

    private void tableJkMouseReleased(MouseEvent evt) {
        setVulnerableAction();
    }

    private void buttonSaveActionPerformed(ActionEvent evt) {
        // Starts at 0, the value of OK_OPTION, so when there is no action plan the confirmation is
        // skipped and the save goes straight on.
        int option = 0;
        if (actionPlan != null) {
            option = Utilities.showYesNoQuestion(this, Keys.get("Los_cambios_cambios_hechos_a_los_modos_de_falla_seran_guardados_en_el_plan_de_accion._¿Esta_seguro?"));
        }
        if (option == JOptionPane.OK_OPTION) {
            List<CriticalFailureMode> listFmsWithIshikawas = getListFmWithIshikawa();
            // A plan needs at least one mode with a non-empty Ishikawa diagram; otherwise an info
            // message is shown and the dialog stays open.
            if (!listFmsWithIshikawas.isEmpty()) {
                saveAction(listFmsWithIshikawas);
            } else {
                Utilities.showInfo(this, Keys.get("Para_crear_un_plan_de_accion,_debe_configurar_el_diagrama_de_Ishikawa_de_al_menos_un_modo_de_falla"));
            }
        }
    }

    private void tableJkPropertyChange(PropertyChangeEvent evt) {
    }

    private void checkDisableLognActionPerformed(ActionEvent evt) {
        // Both calls are needed and in this order: the chart and dataset are rebuilt with the new
        // log-n setting, then the table is rebuilt from the new dataset and listCfm.
        initJackKnifePanel();
        updateTable();
    }

    private void textFilterActionPerformed(ActionEvent evt) {
    }

    private void buttonAssociationColosoActionPerformed(ActionEvent evt) {
        actionAssociationColoso();
    }

    private void buttonCausesActionPerformed(ActionEvent evt) {
        // Collects the catalog failure modes of the selected rows by id with the lookup that takes
        // no subsystem, then opens the ISO setter for this subsystem with the symptom and effect
        // panels hidden, at 690x660.
        List<CriticalFailureMode> selectedFmList = getSelectedFmList();
        List<FailureModeRf> list = new ArrayList<>();
        for(CriticalFailureMode cfm : selectedFmList){
            list.add(manager.getChain().getSimocaManager().getFailureMode(cfm.getId()));
        }
        List<Subsystem> listSs = new ArrayList<>();
        listSs.add(ss);
        SimocaIsoListSetterDialog dialog = new SimocaIsoListSetterDialog(this,list,listSs);
        dialog.setVisiblePanel(SimocaObjectTypesEnum.Symptom, false);
        dialog.setVisiblePanel(SimocaObjectTypesEnum.Effect, false);
        dialog.showMe(new Dimension(690, 660));
        
    }

    // Variables declaration - do not modify
    private JButton buttonAdd;
    private JButton buttonAssociation;
    private JButton buttonAssociationColoso;
    private JButton buttonCancel;
    private JButton buttonCauses;
    private JButton buttonRCA;
    private JButton buttonSave;
    private JCheckBox checkDisableLogn;
    private JLabel jLabel3;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel7;
    private JScrollPane jScrollPane1;
    private JPanel panelBottom;
    private JPanel panelDialogs;
    private JPanel panelJackKnife;
    private JPanel panelJackKnifes;
    private JPanel panelJkControls;
    private JPanel panelLeft;
    private JPanel panelManualFM;
    private JPanel panelTable;
    private JPanel panelUp;
    private JSplitPane splitMain;
    private JTable tableJk;
    private JTextField textFilter;

}
