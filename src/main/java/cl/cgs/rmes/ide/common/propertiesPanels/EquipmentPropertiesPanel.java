/*
 * Builds a Swing form that shows and edits one Equipment: its name, nickname, impact and failure
 * catalog, its indicator values entered by hand or taken from imported historic data, its
 * mean-time distributions and an advanced-data table. The constructor runs three steps in order.
 * initComponents lays out every widget, initI18NResources overwrites the initial captions with
 * localized strings, and initValues copies the equipment's values in and attaches verifiers. After
 * that, edits flow back into the Equipment: verifiers watch the text fields, radio handlers set
 * the data-source and mean-time types, and the distribution and catalog dialogs store their
 * results. updateChanges redraws the imported-data column from the equipment's historic data, or
 * from configuration defaults when there is none, and a static field remembers the last clicked
 * tab for every later panel.
 */
package cl.cgs.rmes.ide.common.propertiesPanels;

import cl.cgs.rmes.common.AdvancedData;
import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.EquipmentDataSourceType;
import cl.cgs.rmes.common.EquipmentMeanTimesType;
import cl.cgs.rmes.common.simocarf.gui.dialogs.SimocaCatalogSelectorDialog;
import cl.cgs.rmes.common.simocarf.manager.SimocaManagerNew;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.CatalogRf;
import cl.cgs.rmes.ide.common.alias.AliasDialog;
import cl.cgs.rmes.ide.common.pattern.ComunicablePanel;
import cl.cgs.rmes.ide.common.verifier.DoubleEquipVerifier;
import cl.cgs.rmes.ide.common.verifier.EquipFunctionVerifier;
import cl.cgs.rmes.ide.common.verifier.MtbfEquipVerifier;
import cl.cgs.rmes.ide.common.verifier.NameVerifier;
import cl.cgs.rmes.ide.common.verifier.NickVerifier;
import cl.cgs.rmes.ide.common.verifier.TopologyCodeVerifier;
import cl.cgs.rmes.ide.common.verifier.TopologyDescVerifier;
import cl.cgs.rmes.ide.main.WorkspaceFormInterface;
import cl.cgs.rmes.imported.IHistoricData;
import cl.cgs.rmes.imported.distributions.ARmesDistribution;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.resources.iconLoader.IconLoader;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.UtilitiesGUI;
import cl.cgs.rmes.utilities.table.DefaultTableCellEditor;
import cl.cgs.rmes.utilities.table.DefaultTableCellRenderer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

/**
 * Every widget field is assigned only inside initComponents, so no method may touch the widgets
 * before the constructor has called it. The only state shared between instances is the static tab
 * index; everything else belongs to one panel and its one equipment.
 */
public class EquipmentPropertiesPanel extends ComunicablePanel {

    /**
     * Shared logger for the class; updateChanges uses it to warn when the equipment has no
     * imported historic data.
     */
    private static final transient PluginLogger log = PluginServices.getLogger(EquipmentPropertiesPanel.class);
    /**
     * Index of the tab last clicked in any instance. Because it is static, it outlives a single
     * panel, so a new panel for another equipment opens on the tab the user picked before.
     * tabbedMouseClicked writes it and initValues reads it. It only ever receives an index
     * returned by the tabbed pane, which holds three tabs, so it stays within 0 to 2.
     */
    private static int selectedTab = 0;
    /**
     * Owner window passed to the alias, catalog and distribution dialogs so they open in front of
     * it.
     */
    private final Window parent;
    /**
     * Workspace form; the constructor takes the catalog manager from it, and initValues hands it
     * to the name and nickname verifiers.
     */
    private final WorkspaceFormInterface wsf;
    /**
     * Equipment shown by the form. The radio and distribution handlers in this class write their
     * results straight into this object, and it is also handed to every verifier and dialog, so it
     * changes while the user works rather than at a separate confirm step inside this class.
     */
    private final Equipment eq;
    /**
     * Groups the manual and imported-data radio buttons so that selecting one clears the other; it
     * is built in initValues, not in initComponents.
     */
    private ButtonGroup groupDataSource;
    private String simocaName;
    /**
     * Catalog manager read from the workspace chain in the constructor; updateCatalogName consults
     * its nickname-to-catalog map each time the catalog label is refreshed.
     */
    private SimocaManagerNew simocaManager;

    /**
     * Creates new form EquipmentPropertiesPanel
     *
     * @param parent
     * @param wsf
     * @param eq
     */
    public EquipmentPropertiesPanel(Window parent, WorkspaceFormInterface wsf, Equipment eq) {

        this.parent = parent;
        this.wsf = wsf;
        this.eq = eq;
        // The workspace must already have a chain, or this chained call throws
        // NullPointerException before any widget exists. It is read before the init steps because
        // updateCatalogName, at the end of initValues, dereferences the manager.
        this.simocaManager = wsf.getWorkspace().getChain().getSimocaManager();
        // The three steps must keep this order. initComponents creates every widget,
        // initI18NResources then overwrites the initial captions it set, and initValues fills in
        // equipment data and may override captions again, as it does for the catalog button.
        initComponents();
        initI18NResources();
        initValues();

    }

    /**
     * Overwrites the initial captions from initComponents with strings from Keys and Utilities.
     * The manual and imported tabs reuse the same keys, so both columns show identical captions.
     * Captions in the properties section get a trailing colon, while those in the indicator tabs
     * do not.
     */
    private void initI18NResources() {
        labelName.setText(Keys.Nombre + ":");
        labelNick.setText(Keys.Codigo_Equipo + ":");
        labelAlias.setText(Keys.Alias + ":");
        labelImpactName.setText(Keys.Impacto + ":");
        // Some captions come from Keys.get with a string key rather than a Keys constant; a
        // misspelled key here compiles fine, so any mistake appears only at run time.
        labelMeanTimesMode.setText(Keys.get("Modo"));
        labelMtbfManualKey.setText(Keys.Tiempo_Medio_entre_Fallas);
        labelMttrManualKey.setText(Keys.Tiempo_Medio_de_Reparacion);
        labelMttiManualKey.setText(Keys.Tiempo_Medio_de_Intervencion);
        labelOpTimeManualKey.setText(Keys.Tiempo_de_Operacion);
        labelCRManualKey.setText(Keys.Costo_Intervencion_Promedio);
        labelCapexManualKey.setText(Keys.Capex);
        labelOpexFixedManualKey.setText(Keys.Opex_Fijo);
        labelOpexVariableManualKey.setText(Keys.Opex_Variable);
        labelIndiceEscalamientoManualKey.setText(Keys.Indice_Escalamiento);
        labelCapacidadProdManualKey.setText(Keys.Capacidad_Productiva_Nominal);

        // The direct-entry mode of the mean times has its own key, distinct from the Keys.Manual
        // caption used by the data-source radio and the first tab.
        radioMeanTimesManual.setText(Keys.get("Directa")); // Manual
        radioMeanTimesDistribution.setText(Keys.Distribucion);
        labelDistTbfManualKey.setText(Keys.get("Distribucion_TBF"));

        labelFailRateImportedKey.setText(Keys.Tasa_de_Fallas);
        labelMtbfImportedKey.setText(Keys.Tiempo_Medio_entre_Fallas);
        labelMttrImportedKey.setText(Keys.Tiempo_Medio_de_Reparacion);
        labelMttiImportedKey.setText(Keys.Tiempo_Medio_de_Intervencion);
        labelOpTimeImportedKey.setText(Keys.Tiempo_de_Operacion);
        labelCRImportedKey.setText(Keys.Costo_Intervencion_Promedio);
        labelCapexImportedKey.setText(Keys.Capex);
        labelOpexFixedImportedKey.setText(Keys.Opex_Fijo);
        labelOpexVariableImportedKey.setText(Keys.Opex_Variable);
        labelIndiceEscalamientoImportedKey.setText(Keys.Indice_Escalamiento);
        labelCapacidadProdImportedKey.setText(Keys.Capacidad_Productiva);
        labelDistTbfImportedKey.setText(Keys.get("Distribucion_TBF"));

        labelMode.setText(Keys.get("Modo"));
        radioManual.setText(Keys.Manual);
        radioData.setText(Keys.Datos_Importados);
        buttonAliasEdit.setText(Keys.Editar);
        labelFailureCatalog.setText(Keys.Catalogo_de_Fallas);

        labelEquipFunction.setText(Keys.get("Funcion_del_equipo"));
        labelEquipTypologyCode.setText(Keys.get("Tipologia_del_equipo") + " - " + Keys.Codigo);
        labelEquipTypologyDesc.setText(Keys.get("Tipologia_del_equipo") + " - " + Keys.Descripcion);

        // Titles are set by position, so these indices depend on initComponents adding the manual,
        // imported-data and advanced tabs in that order. Moving or inserting a tab means changing
        // these indices together with it.
        tabbed.setTitleAt(0, Keys.Manual);
        tabbed.setTitleAt(1, Keys.Datos_Importados);
        tabbed.setTitleAt(2, Keys.Avanzado);

        // The casts succeed because initComponents gives both panels a titled border created by
        // BorderFactory; giving either panel another border type would make this line throw
        // ClassCastException.
        TitledBorder border = (TitledBorder) panelMainProp.getBorder();
        border.setTitle(Keys.Propiedades_del_Equipo);
        border = (TitledBorder) panelDataProp.getBorder();
        border.setTitle(Keys.Indicadores_del_Equipo);

        // This caption does not last: initValues empties the button text and shows an icon with a
        // tooltip instead.
        buttonSelectCatalog.setText(Utilities.getString("Selecciona"));
    }

    /**
     * Copies the equipment's values into the widgets, then wires the verifiers, undo support,
     * mean-time controls, advanced table and catalog label. It relies on initComponents having
     * created every widget and on initI18NResources having run, since some texts set there are
     * replaced here.
     */
    private void initValues() {

        // Restores the tab last clicked in any earlier instance; the first panel opens on tab 0.
        tabbed.setSelectedIndex(selectedTab);
        // The radio pair was created with Manual preselected; the group is formed first, and the
        // equipment's own choice is applied to it a few lines below.
        groupDataSource = new ButtonGroup();
        groupDataSource.add(radioManual);
        groupDataSource.add(radioData);

        textName.setText(eq.getName());
        textNick.setText(eq.getNickname());
        // Impact is multiplied by 100 because the label after it shows a percent sign; for example
        // an impact of 0.25 is passed to the formatter as 25.0.
        labelImpactValue.setText(RmesNumberFormat.format(2, eq.getImpact() * 100));
        // One flag drives both the radio pair and the font emphasis set by
        // setImporterDataSelected, so the form opens highlighting whichever source the equipment
        // currently uses.
        boolean dataSelected = eq.isImportedDataSelected();
        radioManual.setSelected(!dataSelected);
        radioData.setSelected(dataSelected);
        textEquipFunction.setText(eq.getEquipFunction());
        textTypologyCode.setText(eq.getTypologyCode());
        textTypologyDesc.setText(eq.getTypologyDesc());

        setImporterDataSelected(dataSelected);
        // User-entered mean times, operation time and maintenance cost are formatted with
        // precision argument 2; the cost, escalation and capacity figures below use 5.
        double mtbf = eq.getUserMtbf();
        double mttr = eq.getUserMttr();
        double mtti = eq.getUserMtti();
        double ot = eq.getUserOperationTime();
        double cr = eq.getUserMaintenanceCost();
        setDoubleText(mtbf, 2, textMtbf);
        setDoubleText(mttr, 2, textMttr);
        setDoubleText(mtti, 2, textMtti);
        setDoubleText(ot, 2, textOpTime);
        setDoubleText(cr, 2, textCR);

        double capex = eq.getUserCapex();
        double opexFixed = eq.getUserOpexFixed();
        double opexVariable = eq.getUserOpexVariable();
        double indiceEscalamiento = eq.getUserIndiceEscalamiento();
        double capacidadProductiva = eq.getUserCapacidadProductiva();
        setDoubleText(capex, 5, textCapex);
        setDoubleText(opexFixed, 5, textOpexFixed);
        setDoubleText(opexVariable, 5, textOpexVariable);
        setDoubleText(indiceEscalamiento, 5, textIndiceEscalamiento);
        setDoubleText(capacidadProductiva, 5, textCapacidadProd);

        // Fills the imported-data column and re-syncs the data-source radios, so that column
        // already has values before the panel is first shown.
        updateChanges();

        //Load verifiers for editable text
        NameVerifier tvName = new NameVerifier(wsf, this, eq, textName);
        // Each verifier is attached three ways: as focus listener, as key listener and as the
        // field's InputVerifier. Swing consults the InputVerifier before it lets focus leave the
        // field, and keeps focus in the field when the verifier rejects the value.
        textName.addFocusListener(tvName);
        textName.addKeyListener(tvName);
        textName.setInputVerifier(tvName);

        // Unlike the name verifier, which is given this panel, the nickname verifier receives
        // labelWarning, the red label in the properties section.
        NickVerifier tvNick = new NickVerifier(wsf, eq, textNick, labelWarning);
        textNick.addFocusListener(tvNick);
        textNick.addKeyListener(tvNick);
        textNick.setInputVerifier(tvNick);

        // The function and typology verifiers take this panel and the equipment but not the
        // workspace form.
        EquipFunctionVerifier tvEquipFunc = new EquipFunctionVerifier(this, eq, textEquipFunction);
        textEquipFunction.addFocusListener(tvEquipFunc);
        textEquipFunction.addKeyListener(tvEquipFunc);
        textEquipFunction.setInputVerifier(tvEquipFunc);

        TopologyCodeVerifier tvTipologyCode = new TopologyCodeVerifier(this, eq, textTypologyCode);
        textTypologyCode.addFocusListener(tvTipologyCode);
        textTypologyCode.addKeyListener(tvTipologyCode);
        textTypologyCode.setInputVerifier(tvTipologyCode);

        TopologyDescVerifier tvTipologyDesc = new TopologyDescVerifier(this, eq, textTypologyDesc);
        textTypologyDesc.addFocusListener(tvTipologyDesc);
        textTypologyDesc.addKeyListener(tvTipologyDesc);
        textTypologyDesc.setInputVerifier(tvTipologyDesc);

        // MTBF has a verifier class of its own; every other numeric field shares
        // DoubleEquipVerifier and is told apart only by the integer argument.
        MtbfEquipVerifier dvMtbf = new MtbfEquipVerifier(eq, textMtbf);
        textMtbf.addFocusListener(dvMtbf);
        textMtbf.addKeyListener(dvMtbf);
        textMtbf.setInputVerifier(dvMtbf);

        // Index 0 pairs DoubleEquipVerifier with the MTTR field. The blocks that follow use 1 for
        // MTTI, 2 for operation time, 3 for intervention cost, 4 for capex, 5 for fixed opex, 6
        // for variable opex, 7 for the escalation index and 8 for productive capacity. The index
        // is the only thing that tells these nine instances apart, so each field must keep the
        // index it is paired with here.
        DoubleEquipVerifier dvMttr = new DoubleEquipVerifier(eq, textMttr, 0);
        textMttr.addFocusListener(dvMttr);
        textMttr.addKeyListener(dvMttr);
        textMttr.setInputVerifier(dvMttr);

        DoubleEquipVerifier dvMtti = new DoubleEquipVerifier(eq, textMtti, 1);
        textMtti.addFocusListener(dvMtti);
        textMtti.addKeyListener(dvMtti);
        textMtti.setInputVerifier(dvMtti);

        DoubleEquipVerifier dvOT = new DoubleEquipVerifier(eq, textOpTime, 2);
        textOpTime.addFocusListener(dvOT);
        textOpTime.addKeyListener(dvOT);
        textOpTime.setInputVerifier(dvOT);

        DoubleEquipVerifier dvCR = new DoubleEquipVerifier(eq, textCR, 3);
        textCR.addFocusListener(dvCR);
        textCR.addKeyListener(dvCR);
        textCR.setInputVerifier(dvCR);

        // Capex and the four fields after it were filled with precision 5 above, yet they are
        // attached exactly like the two-digit fields; only the index changes.
        DoubleEquipVerifier dvCapex = new DoubleEquipVerifier(eq, textCapex, 4);
        textCapex.addFocusListener(dvCapex);
        textCapex.addKeyListener(dvCapex);
        textCapex.setInputVerifier(dvCapex);

        DoubleEquipVerifier dvOpexFixed = new DoubleEquipVerifier(eq, textOpexFixed, 5);
        textOpexFixed.addFocusListener(dvOpexFixed);
        textOpexFixed.addKeyListener(dvOpexFixed);
        textOpexFixed.setInputVerifier(dvOpexFixed);

        DoubleEquipVerifier dvOpexVariable = new DoubleEquipVerifier(eq, textOpexVariable, 6);
        textOpexVariable.addFocusListener(dvOpexVariable);
        textOpexVariable.addKeyListener(dvOpexVariable);
        textOpexVariable.setInputVerifier(dvOpexVariable);

        DoubleEquipVerifier dvIndiceEscalamiento = new DoubleEquipVerifier(eq, textIndiceEscalamiento, 7);
        textIndiceEscalamiento.addFocusListener(dvIndiceEscalamiento);
        textIndiceEscalamiento.addKeyListener(dvIndiceEscalamiento);
        textIndiceEscalamiento.setInputVerifier(dvIndiceEscalamiento);

        DoubleEquipVerifier dvCapacProd = new DoubleEquipVerifier(eq, textCapacidadProd, 8);
        textCapacidadProd.addFocusListener(dvCapacProd);
        textCapacidadProd.addKeyListener(dvCapacProd);
        textCapacidadProd.setInputVerifier(dvCapacProd);

        // Empties the warning label, so the form opens without a message even though
        // initComponents gave it text.
        labelWarning.setText("");

        /* Necesario para que funcione este componente con undoAction y redoAction */
        UtilitiesGUI.setUndoRedoToAllTextfields(this);

        // user mean times type
        EquipmentMeanTimesType mtType = eq.getUserMeanTimesType();
        // isDirect selects which radio is on: true picks the direct-entry button and false the
        // distribution button. The type returned by the equipment is dereferenced, so it must not
        // be null.
        boolean mtTypeManual = mtType.isDirect();
        // A local group is enough: each radio button's model keeps a reference to its group, so
        // the group stays in effect after this method returns.
        ButtonGroup group = new ButtonGroup();
        group.add(radioMeanTimesManual);
        group.add(radioMeanTimesDistribution);
        radioMeanTimesManual.setSelected(mtTypeManual);
        radioMeanTimesDistribution.setSelected(!mtTypeManual);

        // mean times distribution
        ARmesDistribution distTbf = eq.getUserTbfDist();
        // Both distributions are dereferenced, so the equipment must supply non-null TBF and TTR
        // distributions; their expectations fill the labels beside the MTBF and MTTR fields.
        double mtbfDist = distTbf.getExpectation();
        double mttrDist = eq.getUserTtrDist().getExpectation();
        setDoubleLabel(mtbfDist, 2, labelMtbfDistribution);
        setDoubleLabel(mttrDist, 2, labelMttrDistribution);
        // Must come after the setSelected calls above, because it reads the radio state to decide
        // which controls to enable.
        updateMeanTimesComponent();
        // The TBF distribution's toString serves as its description; the TTR distribution has no
        // matching label on this panel.
        labelDistTbfManualValue.setText(distTbf.toString());

        //Load advanced data table
        AdvancedData advancedData = eq.getAdvancedData();
        // Replaces the initial four-by-four model from initComponents. The renderer and editor are
        // built around the same model instance the table uses.
        AdvancedTableModel model = new AdvancedTableModel(advancedData);
        tableAdvanced.setModel(model);
        // Column dragging is turned off, so the view's column order always matches the model's.
        tableAdvanced.getTableHeader().setReorderingAllowed(false);
        tableAdvanced.setDefaultRenderer(Object.class, new DefaultTableCellRenderer(model));
        tableAdvanced.setDefaultEditor(Object.class, new DefaultTableCellEditor(model));

        // catalog from simoca
        buttonSelectCatalog.setText("");
        // With the text emptied on the line above, the tooltip carries the caption and the button
        // shows only its icon.
        buttonSelectCatalog.setToolTipText(Keys.get("Seleccionar_un_catalogo"));
        // The icon is loaded from a classpath resource path; the narrow margins below keep the
        // button compact beside the catalog name.
        buttonSelectCatalog.setIcon(IconLoader.load("/icons/edit.png"));
        buttonSelectCatalog.setMargin(new Insets(1, 4, 1, 4));
        // Shows the name of the catalog currently stored under this equipment's nickname.
        updateCatalogName();
    }

    /**
     * Looks the catalog up by the equipment's nickname, not by the equipment object, so the label
     * shows whatever catalog the manager's map holds under the current nickname. When the map has
     * no entry for it, or maps it to null, the label is emptied.
     */
    private void updateCatalogName() {
        CatalogRf catalog = simocaManager.getMapSsToCatalog().get(eq.getNickname());
        labelSimocaName.setText((catalog != null) ? catalog.getName() : "");
    }

    /**
     * Enables exactly one side at a time. In direct mode the MTBF and MTTR text fields accept
     * input and both configure buttons are disabled; in distribution mode it is the reverse. MTTI
     * and the remaining fields stay enabled in both modes.
     */
    private void updateMeanTimesComponent() {
        boolean manual = radioMeanTimesManual.isSelected();
        textMtbf.setEnabled(manual);
        textMttr.setEnabled(manual);
        buttonConfigureMtbf.setEnabled(!manual);
        buttonConfigureMttr.setEnabled(!manual);
    }

    /**
     * Writes a double into a text field through RmesNumberFormat, passing n as its first argument;
     * setDoubleLabel below does the same for a label.
     */
    private void setDoubleText(double value, int n, JTextField text) {
        text.setText(RmesNumberFormat.format(n, value));
    }

    private void setDoubleLabel(double value, int n, JLabel label) {
        label.setText(RmesNumberFormat.format(n, value));
    }

    /**
     * Emphasizes whichever data source is in effect. With active true, the imported-data labels
     * get the bold font and the manual fields the plain one; with false it is the reverse. For
     * example, choosing imported data makes labelMtbfImported bold and textMtbf plain. The two
     * fonts are created anew on every call.
     */
    private void setImporterDataSelected(boolean active) {

        // The bold font is one point smaller than the plain font.
        Font activeFont = new Font("Tahoma", Font.BOLD, 10);
        Font inactiveFont = new Font("Tahoma", Font.PLAIN, 11);

        textMtbf.setFont(!active ? activeFont : inactiveFont);
        textMttr.setFont(!active ? activeFont : inactiveFont);
        textMtti.setFont(!active ? activeFont : inactiveFont);
        textOpTime.setFont(!active ? activeFont : inactiveFont);
        textCR.setFont(!active ? activeFont : inactiveFont);
        textCapex.setFont(!active ? activeFont : inactiveFont);
        textOpexFixed.setFont(!active ? activeFont : inactiveFont);
        textOpexVariable.setFont(!active ? activeFont : inactiveFont);
        textCapacidadProd.setFont(!active ? activeFont : inactiveFont);
        textIndiceEscalamiento.setFont(!active ? activeFont : inactiveFont);
        labelDistTbfManualValue.setFont(!active ? activeFont : inactiveFont);

        // The imported side lists twelve components against eleven on the manual side, because it
        // also has the failure-rate label, which has no manual counterpart.
        labelFailRateImported.setFont(active ? activeFont : inactiveFont);
        labelMtbfImported.setFont(active ? activeFont : inactiveFont);
        labelMttrImported.setFont(active ? activeFont : inactiveFont);
        labelMttiImported.setFont(active ? activeFont : inactiveFont);
        labelOpTimeImported.setFont(active ? activeFont : inactiveFont);
        labelMeanIntvCostImported.setFont(active ? activeFont : inactiveFont);
        labelCapexImported.setFont(active ? activeFont : inactiveFont);
        labelOpexFixedImported.setFont(active ? activeFont : inactiveFont);
        labelOpexVariableImported.setFont(active ? activeFont : inactiveFont);
        labelCapacidadProdImported.setFont(active ? activeFont : inactiveFont);
        labelIndiceEscalamientoImported.setFont(active ? activeFont : inactiveFont);
        labelDistTbfImportedValue.setFont(active ? activeFont : inactiveFont);

    }

    /**
     * Rebuilds the imported-data column from the equipment's historic data and re-syncs the
     * data-source radio buttons with the equipment. It overrides ComunicablePanel, so it can be
     * invoked whenever the equipment changes; initValues also calls it once during setup.
     */
    @Override
    public void updateChanges() {

        IHistoricData hd = eq.getImportedData();
        // Without historic data, MTBF, MTTR, MTTI and operation time fall back to the
        // configuration defaults, and the intervention cost falls back to 0.0.
        double mtbf = (hd != null) ? hd.getMtbf() : Configuration.getInstance().getDefaultMtbf();

        // Failure rate is the reciprocal of MTBF: an MTBF of 200 hours gives 0.005, shown with
        // precision argument 5 before the [1/H] unit. An MTBF of 0 makes this double division
        // return positive infinity instead of throwing.
        double fr = 1 / mtbf;
        double mttr = (hd != null) ? hd.getMttr() : Configuration.getInstance().getDefaultMttr();
        double mtti = (hd != null) ? hd.getMtti() : Configuration.getInstance().getDefaultMtti();
        double ot = (hd != null) ? hd.getOperationTime() : Configuration.getInstance().getDefaultOt();
        double cr = (hd != null) ? hd.getCR() : 0.0;
        setDoubleLabel(fr, 5, labelFailRateImported);
        setDoubleLabel(mtbf, 2, labelMtbfImported);
        setDoubleLabel(mttr, 2, labelMttrImported);
        setDoubleLabel(mtti, 2, labelMttiImported);
        setDoubleLabel(ot, 2, labelOpTimeImported);
        setDoubleLabel(cr, 2, labelMeanIntvCostImported);
        // Re-reading the flag lets the radios follow changes made to the equipment elsewhere. Only
        // the selection is updated here; the font emphasis is left as it was.
        boolean dataSelected = eq.isImportedDataSelected();
        radioManual.setSelected(!dataSelected);
        radioData.setSelected(dataSelected);

        // The distribution text comes only from historic data, and a null distribution clears the
        // label. With no historic data at all, a warning is logged and the label keeps whatever
        // text it had.
        if (hd != null) {
            ARmesDistribution dist = hd.getDistribution();

            if (dist != null) {
                labelDistTbfImportedValue.setText(dist.toString());
            } else {
                labelDistTbfImportedValue.setText("");
            }
        } else {
            // incongruencia
            log.warn("HistoricData nula...");
        }

    }

    /**
     * Opens the catalog selector for this equipment, then refreshes the catalog label from the
     * manager's map once showMe returns.
     */
    private void selectCatalogAction() {
        SimocaCatalogSelectorDialog dialog = new SimocaCatalogSelectorDialog(parent, eq);
        dialog.showMe();
        updateCatalogName();
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Every widget field is assigned before any is configured, so the blocks below can add
        // components to one another in any order.
        scroll = new javax.swing.JScrollPane();
        panelMain = new javax.swing.JPanel();
        panelMainProp = new javax.swing.JPanel();
        panelName = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        labelName = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        textName = new javax.swing.JTextField();
        panelNickname = new javax.swing.JPanel();
        jLabel2 = new javax.swing.JLabel();
        labelNick = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        textNick = new javax.swing.JTextField();
        panelAlias = new javax.swing.JPanel();
        labelAlias = new javax.swing.JLabel();
        buttonAliasEdit = new javax.swing.JButton();
        panelImpact = new javax.swing.JPanel();
        labelImpactName = new javax.swing.JLabel();
        labelImpactValue = new javax.swing.JLabel();
        jLabel8 = new javax.swing.JLabel();
        panelFailureModeCatalog = new javax.swing.JPanel();
        labelFailureCatalog = new javax.swing.JLabel();
        labelSimocaName = new javax.swing.JLabel();
        buttonSelectCatalog = new javax.swing.JButton();
        panelSubsystem = new javax.swing.JPanel();
        labelWarning = new javax.swing.JLabel();
        panelDataProp = new javax.swing.JPanel();
        panelSelection = new javax.swing.JPanel();
        labelMode = new javax.swing.JLabel();
        radioManual = new javax.swing.JRadioButton();
        jLabel10 = new javax.swing.JLabel();
        radioData = new javax.swing.JRadioButton();
        tabbed = new javax.swing.JTabbedPane();
        panelManual = new javax.swing.JPanel();
        panelMeanTimesMode = new javax.swing.JPanel();
        labelMeanTimesMode = new javax.swing.JLabel();
        radioMeanTimesManual = new javax.swing.JRadioButton();
        jLabel9 = new javax.swing.JLabel();
        radioMeanTimesDistribution = new javax.swing.JRadioButton();
        panelMtbfManual = new javax.swing.JPanel();
        labelMtbfManualKey = new javax.swing.JLabel();
        textMtbf = new javax.swing.JTextField();
        mtbfUnitLabel = new javax.swing.JLabel();
        labelMtbfDistribution = new javax.swing.JLabel();
        mtbfUnitLabel1 = new javax.swing.JLabel();
        buttonConfigureMtbf = new javax.swing.JButton();
        panelLabelMTTRManual = new javax.swing.JPanel();
        labelMttrManualKey = new javax.swing.JLabel();
        textMttr = new javax.swing.JTextField();
        labelMttrUnit = new javax.swing.JLabel();
        labelMttrDistribution = new javax.swing.JLabel();
        mtbfUnitLabel2 = new javax.swing.JLabel();
        buttonConfigureMttr = new javax.swing.JButton();
        panelDistTbfManual = new javax.swing.JPanel();
        labelDistTbfManualKey = new javax.swing.JLabel();
        labelDistTbfManualValue = new javax.swing.JLabel();
        panelLabelMTTIManual = new javax.swing.JPanel();
        labelMttiManualKey = new javax.swing.JLabel();
        textMtti = new javax.swing.JTextField();
        labelMttiUnit = new javax.swing.JLabel();
        panelOpTimeManual = new javax.swing.JPanel();
        labelOpTimeManualKey = new javax.swing.JLabel();
        textOpTime = new javax.swing.JTextField();
        opTimeUnitLabel = new javax.swing.JLabel();
        panelMeanIntvCostManual = new javax.swing.JPanel();
        labelCRManualKey = new javax.swing.JLabel();
        textCR = new javax.swing.JTextField();
        failRateUnitLabel1 = new javax.swing.JLabel();
        panelCapexManual = new javax.swing.JPanel();
        labelCapexManualKey = new javax.swing.JLabel();
        textCapex = new javax.swing.JTextField();
        unitCapex = new javax.swing.JLabel();
        panelOpexFixedManual = new javax.swing.JPanel();
        labelOpexFixedManualKey = new javax.swing.JLabel();
        textOpexFixed = new javax.swing.JTextField();
        unitOpexFixed = new javax.swing.JLabel();
        panelOpexVariableManual = new javax.swing.JPanel();
        labelOpexVariableManualKey = new javax.swing.JLabel();
        textOpexVariable = new javax.swing.JTextField();
        unitOpexVariable = new javax.swing.JLabel();
        panelIndiceEscalamientoManual = new javax.swing.JPanel();
        labelIndiceEscalamientoManualKey = new javax.swing.JLabel();
        textIndiceEscalamiento = new javax.swing.JTextField();
        panelCapacidadProdManual = new javax.swing.JPanel();
        labelCapacidadProdManualKey = new javax.swing.JLabel();
        textCapacidadProd = new javax.swing.JTextField();
        unitCapacidadProd = new javax.swing.JLabel();
        panelImported = new javax.swing.JPanel();
        panelFailRateImported = new javax.swing.JPanel();
        labelFailRateImportedKey = new javax.swing.JLabel();
        labelFailRateImported = new javax.swing.JLabel();
        failRateUnitLabel4 = new javax.swing.JLabel();
        panelMtbfImported = new javax.swing.JPanel();
        labelMtbfImportedKey = new javax.swing.JLabel();
        labelMtbfImported = new javax.swing.JLabel();
        mtbfUnitLabel7 = new javax.swing.JLabel();
        panelLabelMTTRImported = new javax.swing.JPanel();
        labelMttrImportedKey = new javax.swing.JLabel();
        labelMttrImported = new javax.swing.JLabel();
        mtbfUnitLabel8 = new javax.swing.JLabel();
        panelDistTbfImported = new javax.swing.JPanel();
        labelDistTbfImportedKey = new javax.swing.JLabel();
        labelDistTbfImportedValue = new javax.swing.JLabel();
        panelLabelMTTIImported = new javax.swing.JPanel();
        labelMttiImportedKey = new javax.swing.JLabel();
        labelMttiImported = new javax.swing.JLabel();
        mtbfUnitLabel9 = new javax.swing.JLabel();
        panelOpTimeImported = new javax.swing.JPanel();
        labelOpTimeImportedKey = new javax.swing.JLabel();
        labelOpTimeImported = new javax.swing.JLabel();
        mtbfUnitLabel10 = new javax.swing.JLabel();
        panelMeanIntvCostImported = new javax.swing.JPanel();
        labelCRImportedKey = new javax.swing.JLabel();
        labelMeanIntvCostImported = new javax.swing.JLabel();
        mtbfUnitLabel11 = new javax.swing.JLabel();
        panelCapexImported = new javax.swing.JPanel();
        labelCapexImportedKey = new javax.swing.JLabel();
        labelCapexImported = new javax.swing.JLabel();
        unitCapexImported1 = new javax.swing.JLabel();
        panelOpexFixedImported = new javax.swing.JPanel();
        labelOpexFixedImportedKey = new javax.swing.JLabel();
        labelOpexFixedImported = new javax.swing.JLabel();
        unitOpenFixedImported1 = new javax.swing.JLabel();
        panelOpexVariableImported = new javax.swing.JPanel();
        labelOpexVariableImportedKey = new javax.swing.JLabel();
        labelOpexVariableImported = new javax.swing.JLabel();
        unitOpexVariableImported1 = new javax.swing.JLabel();
        panelIndiceEscalamientoImported = new javax.swing.JPanel();
        labelIndiceEscalamientoImportedKey = new javax.swing.JLabel();
        labelIndiceEscalamientoImported = new javax.swing.JLabel();
        panelCapacidadProdImported = new javax.swing.JPanel();
        labelCapacidadProdImportedKey = new javax.swing.JLabel();
        labelCapacidadProdImported = new javax.swing.JLabel();
        unitCapacidadProdImported1 = new javax.swing.JLabel();
        panelAdvanced = new javax.swing.JPanel();
        scrollTable = new javax.swing.JScrollPane();
        tableAdvanced = new javax.swing.JTable();
        panelEquipFunction = new javax.swing.JPanel();
        jPanel1 = new javax.swing.JPanel();
        labelEquipFunction = new javax.swing.JLabel();
        textEquipFunction = new javax.swing.JTextField();
        jPanel2 = new javax.swing.JPanel();
        labelEquipTypologyCode = new javax.swing.JLabel();
        textTypologyCode = new javax.swing.JTextField();
        jPanel3 = new javax.swing.JPanel();
        labelEquipTypologyDesc = new javax.swing.JLabel();
        textTypologyDesc = new javax.swing.JTextField();
        filler1 = new javax.swing.Box.Filler(new java.awt.Dimension(0, 0), new java.awt.Dimension(0, 0), new java.awt.Dimension(0, 32767));

        // The panel itself holds a single child, the scroll pane added at the end, laid out along
        // the line axis.
        setLayout(new javax.swing.BoxLayout(this, javax.swing.BoxLayout.LINE_AXIS));

        // panelMain stacks the properties, indicators and function sections from top to bottom,
        // with a filler after them.
        panelMain.setLayout(new javax.swing.BoxLayout(panelMain, javax.swing.BoxLayout.Y_AXIS));

        // The initial border title is overwritten by initI18NResources, which relies on this being
        // a TitledBorder. The maximum height of 190 stops the properties section from growing when
        // the window gets taller.
        panelMainProp.setBorder(javax.swing.BorderFactory.createTitledBorder("<Propiedades_del_Equipo>"));
        panelMainProp.setMaximumSize(new java.awt.Dimension(32777, 190));
        panelMainProp.setLayout(new javax.swing.BoxLayout(panelMainProp, javax.swing.BoxLayout.Y_AXIS));

        // Each row panel has a huge maximum width but a fixed 25-pixel height, so BoxLayout can
        // stretch the rows sideways but not vertically.
        panelName.setMaximumSize(new java.awt.Dimension(32767, 25));
        panelName.setMinimumSize(new java.awt.Dimension(25, 25));
        panelName.setPreferredSize(new java.awt.Dimension(450, 25));
        panelName.setLayout(new javax.swing.BoxLayout(panelName, javax.swing.BoxLayout.LINE_AXIS));

        // Empty labels with fixed sizes act as horizontal spacers: 6 pixels before the caption
        // and, further on, 4 between the caption and the field.
        jLabel1.setMaximumSize(new java.awt.Dimension(6, 0));
        jLabel1.setMinimumSize(new java.awt.Dimension(6, 0));
        jLabel1.setPreferredSize(new java.awt.Dimension(6, 0));
        panelName.add(jLabel1);

        labelName.setText("<Nombre>");
        // Captions are fixed at 160 pixels wide, so the fields in consecutive rows start at the
        // same column.
        labelName.setMaximumSize(new java.awt.Dimension(160, 20));
        labelName.setMinimumSize(new java.awt.Dimension(160, 20));
        labelName.setPreferredSize(new java.awt.Dimension(160, 20));
        panelName.add(labelName);

        jLabel3.setMaximumSize(new java.awt.Dimension(4, 0));
        jLabel3.setMinimumSize(new java.awt.Dimension(4, 0));
        jLabel3.setPreferredSize(new java.awt.Dimension(4, 0));
        panelName.add(jLabel3);

        textName.setColumns(35);
        // A maximum width of Integer.MAX_VALUE lets the name field take all remaining row width,
        // while the minimum of 220 keeps it usable in a narrow window.
        textName.setMaximumSize(new java.awt.Dimension(2147483647, 20));
        textName.setMinimumSize(new java.awt.Dimension(220, 20));
        textName.setPreferredSize(new java.awt.Dimension(395, 20));
        panelName.add(textName);

        panelMainProp.add(panelName);

        panelNickname.setMaximumSize(new java.awt.Dimension(32767, 25));
        panelNickname.setMinimumSize(new java.awt.Dimension(25, 25));
        panelNickname.setPreferredSize(new java.awt.Dimension(450, 25));
        panelNickname.setLayout(new javax.swing.BoxLayout(panelNickname, javax.swing.BoxLayout.LINE_AXIS));

        // The nickname row repeats the name row's spacer and width layout, so the two fields line
        // up.
        jLabel2.setMaximumSize(new java.awt.Dimension(6, 0));
        jLabel2.setMinimumSize(new java.awt.Dimension(6, 0));
        jLabel2.setPreferredSize(new java.awt.Dimension(6, 0));
        panelNickname.add(jLabel2);

        labelNick.setText("<Codigo_Equipo>");
        labelNick.setMaximumSize(new java.awt.Dimension(160, 20));
        labelNick.setMinimumSize(new java.awt.Dimension(160, 20));
        labelNick.setPreferredSize(new java.awt.Dimension(160, 20));
        panelNickname.add(labelNick);

        jLabel4.setMaximumSize(new java.awt.Dimension(4, 0));
        jLabel4.setMinimumSize(new java.awt.Dimension(4, 0));
        jLabel4.setPreferredSize(new java.awt.Dimension(4, 0));
        panelNickname.add(jLabel4);

        textNick.setColumns(35);
        textNick.setMaximumSize(new java.awt.Dimension(2147483647, 20));
        textNick.setMinimumSize(new java.awt.Dimension(220, 20));
        textNick.setPreferredSize(new java.awt.Dimension(395, 20));
        panelNickname.add(textNick);

        panelMainProp.add(panelNickname);

        // The alias, impact and catalog rows use left-aligned FlowLayout rather than BoxLayout, so
        // their components take their preferred sizes and the minimum and maximum sizes set on
        // them have no effect there.
        panelAlias.setMaximumSize(new java.awt.Dimension(32767, 30));
        panelAlias.setMinimumSize(new java.awt.Dimension(25, 30));
        panelAlias.setPreferredSize(new java.awt.Dimension(450, 30));
        panelAlias.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        labelAlias.setText("<Alias>");
        labelAlias.setMaximumSize(new java.awt.Dimension(160, 23));
        labelAlias.setMinimumSize(new java.awt.Dimension(160, 23));
        labelAlias.setPreferredSize(new java.awt.Dimension(160, 23));
        panelAlias.add(labelAlias);

        buttonAliasEdit.setText("<Editar>");
        buttonAliasEdit.setMaximumSize(new java.awt.Dimension(77, 25));
        buttonAliasEdit.setMinimumSize(new java.awt.Dimension(77, 25));
        buttonAliasEdit.setPreferredSize(new java.awt.Dimension(77, 25));
        // Opens the alias editor for this equipment.
        buttonAliasEdit.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonAliasEditActionPerformed(evt);
            }
        });
        panelAlias.add(buttonAliasEdit);

        panelMainProp.add(panelAlias);

        panelImpact.setMaximumSize(new java.awt.Dimension(32767, 30));
        panelImpact.setMinimumSize(new java.awt.Dimension(25, 25));
        panelImpact.setPreferredSize(new java.awt.Dimension(450, 25));
        panelImpact.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        labelImpactName.setText("<Impacto>");
        labelImpactName.setToolTipText("");
        labelImpactName.setMaximumSize(new java.awt.Dimension(160, 25));
        labelImpactName.setMinimumSize(new java.awt.Dimension(160, 25));
        labelImpactName.setPreferredSize(new java.awt.Dimension(160, 25));
        panelImpact.add(labelImpactName);

        // Overwritten in initValues with the formatted impact; the '%' label after it supplies the
        // unit.
        labelImpactValue.setText("<Impacto>");
        labelImpactValue.setToolTipText("");
        labelImpactValue.setMaximumSize(new java.awt.Dimension(70, 25));
        labelImpactValue.setMinimumSize(new java.awt.Dimension(10, 25));
        labelImpactValue.setPreferredSize(new java.awt.Dimension(70, 25));
        panelImpact.add(labelImpactValue);

        jLabel8.setText("%");
        jLabel8.setMaximumSize(new java.awt.Dimension(12, 25));
        jLabel8.setMinimumSize(new java.awt.Dimension(12, 25));
        jLabel8.setPreferredSize(new java.awt.Dimension(12, 25));
        panelImpact.add(jLabel8);

        panelMainProp.add(panelImpact);

        panelFailureModeCatalog.setMaximumSize(new java.awt.Dimension(32767, 30));
        panelFailureModeCatalog.setMinimumSize(new java.awt.Dimension(243, 30));
        panelFailureModeCatalog.setPreferredSize(new java.awt.Dimension(243, 30));
        panelFailureModeCatalog.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        labelFailureCatalog.setText("<Catalogo_de_fallas>");
        labelFailureCatalog.setMaximumSize(new java.awt.Dimension(160, 25));
        labelFailureCatalog.setMinimumSize(new java.awt.Dimension(160, 25));
        labelFailureCatalog.setPreferredSize(new java.awt.Dimension(160, 25));
        panelFailureModeCatalog.add(labelFailureCatalog);

        // Under FlowLayout only the preferred width of 200 applies, so a catalog name wider than
        // that is shown shortened by the label.
        labelSimocaName.setMaximumSize(new java.awt.Dimension(400, 25));
        labelSimocaName.setMinimumSize(new java.awt.Dimension(100, 25));
        labelSimocaName.setPreferredSize(new java.awt.Dimension(200, 25));
        panelFailureModeCatalog.add(labelSimocaName);

        // This text is replaced twice: initI18NResources gives it a caption and initValues empties
        // it in favor of an icon.
        buttonSelectCatalog.setText(".");
        buttonSelectCatalog.setMinimumSize(new java.awt.Dimension(77, 25));
        buttonSelectCatalog.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonSelectCatalogActionPerformed(evt);
            }
        });
        panelFailureModeCatalog.add(buttonSelectCatalog);

        panelMainProp.add(panelFailureModeCatalog);

        panelSubsystem.setMaximumSize(new java.awt.Dimension(32767, 25));
        panelSubsystem.setMinimumSize(new java.awt.Dimension(25, 25));
        panelSubsystem.setPreferredSize(new java.awt.Dimension(450, 25));

        // This red label is handed to the nickname verifier in initValues, which also empties it
        // before the form is shown.
        labelWarning.setForeground(Color.red);
        labelWarning.setText("<Warning>");
        panelSubsystem.add(labelWarning);

        panelMainProp.add(panelSubsystem);

        panelMain.add(panelMainProp);

        // Being a focus cycle root, the indicators section keeps keyboard traversal inside it:
        // tabbing past its last component wraps around to its first one instead of leaving the
        // section.
        panelDataProp.setBorder(javax.swing.BorderFactory.createTitledBorder("<Indicadores_del_equipo>"));
        panelDataProp.setFocusCycleRoot(true);
        panelDataProp.setMaximumSize(new java.awt.Dimension(32779, 500));
        panelDataProp.setLayout(new javax.swing.BoxLayout(panelDataProp, javax.swing.BoxLayout.Y_AXIS));

        panelSelection.setMaximumSize(new java.awt.Dimension(32767, 25));
        panelSelection.setMinimumSize(new java.awt.Dimension(25, 25));
        panelSelection.setPreferredSize(new java.awt.Dimension(450, 25));
        panelSelection.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        labelMode.setText("<Modo>");
        labelMode.setMaximumSize(new java.awt.Dimension(160, 20));
        labelMode.setMinimumSize(new java.awt.Dimension(160, 20));
        labelMode.setPreferredSize(new java.awt.Dimension(160, 20));
        panelSelection.add(labelMode);

        // Manual starts selected here, but initValues and updateChanges set the selection from the
        // equipment.
        radioManual.setSelected(true);
        radioManual.setText("<Manual>");
        radioManual.setMaximumSize(null);
        radioManual.setMinimumSize(null);
        radioManual.setPreferredSize(null);
        radioManual.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                radioManualActionPerformed(evt);
            }
        });
        panelSelection.add(radioManual);

        // A label made of spaces serves as a gap between the two radio buttons; jLabel9 does the
        // same in the mean-times row.
        jLabel10.setText("                     ");
        panelSelection.add(jLabel10);

        radioData.setText("<Datos_Importados>");
        radioData.setPreferredSize(null);
        radioData.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                radioDataActionPerformed(evt);
            }
        });
        panelSelection.add(radioData);

        panelDataProp.add(panelSelection);

        // Only mouse clicks on the tab strip are tracked; the handler copies the selected index
        // into the static field.
        tabbed.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tabbedMouseClicked(evt);
            }
        });

        panelManual.setLayout(new javax.swing.BoxLayout(panelManual, javax.swing.BoxLayout.Y_AXIS));

        panelMeanTimesMode.setMaximumSize(new java.awt.Dimension(32767, 25));
        panelMeanTimesMode.setMinimumSize(new java.awt.Dimension(25, 25));
        panelMeanTimesMode.setPreferredSize(new java.awt.Dimension(450, 25));
        panelMeanTimesMode.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        labelMeanTimesMode.setText("<Modo>");
        labelMeanTimesMode.setMaximumSize(new java.awt.Dimension(160, 20));
        labelMeanTimesMode.setMinimumSize(new java.awt.Dimension(160, 20));
        labelMeanTimesMode.setPreferredSize(new java.awt.Dimension(160, 20));
        panelMeanTimesMode.add(labelMeanTimesMode);

        // Direct mode starts selected; initValues resets it from the equipment's mean-times type.
        radioMeanTimesManual.setSelected(true);
        radioMeanTimesManual.setText("<Directa>");
        radioMeanTimesManual.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                radioMeanTimesManualActionPerformed(evt);
            }
        });
        panelMeanTimesMode.add(radioMeanTimesManual);

        jLabel9.setText("                     ");
        panelMeanTimesMode.add(jLabel9);

        radioMeanTimesDistribution.setText("<Distribucion>");
        radioMeanTimesDistribution.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                radioMeanTimesDistributionActionPerformed(evt);
            }
        });
        panelMeanTimesMode.add(radioMeanTimesDistribution);

        panelManual.add(panelMeanTimesMode);

        panelMtbfManual.setMaximumSize(new java.awt.Dimension(32767, 25));
        panelMtbfManual.setMinimumSize(new java.awt.Dimension(25, 25));
        panelMtbfManual.setPreferredSize(new java.awt.Dimension(450, 25));
        panelMtbfManual.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        labelMtbfManualKey.setText("<Tiempo_Medio_entre_Fallas>");
        labelMtbfManualKey.setMaximumSize(new java.awt.Dimension(160, 20));
        labelMtbfManualKey.setMinimumSize(new java.awt.Dimension(160, 20));
        labelMtbfManualKey.setPreferredSize(new java.awt.Dimension(230, 20));
        panelMtbfManual.add(labelMtbfManualKey);

        // This field and the numeric fields below start at "0" and are right-aligned; initValues
        // replaces their text with formatted equipment values.
        textMtbf.setColumns(9);
        textMtbf.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        textMtbf.setText("0");
        textMtbf.setMinimumSize(new java.awt.Dimension(69, 19));
        panelMtbfManual.add(textMtbf);

        mtbfUnitLabel.setText("[H]");
        mtbfUnitLabel.setMaximumSize(new java.awt.Dimension(40, 14));
        mtbfUnitLabel.setMinimumSize(new java.awt.Dimension(40, 14));
        mtbfUnitLabel.setPreferredSize(new java.awt.Dimension(40, 14));
        panelMtbfManual.add(mtbfUnitLabel);

        // Shows the expectation of the TBF distribution next to the directly entered MTBF, so both
        // values stay visible whichever mode is active.
        labelMtbfDistribution.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        labelMtbfDistribution.setText("<mtbf>");
        labelMtbfDistribution.setMaximumSize(new java.awt.Dimension(60, 14));
        labelMtbfDistribution.setMinimumSize(new java.awt.Dimension(60, 14));
        labelMtbfDistribution.setPreferredSize(new java.awt.Dimension(60, 14));
        panelMtbfManual.add(labelMtbfDistribution);

        mtbfUnitLabel1.setText("[H]");
        mtbfUnitLabel1.setMaximumSize(new java.awt.Dimension(30, 14));
        mtbfUnitLabel1.setMinimumSize(new java.awt.Dimension(30, 14));
        mtbfUnitLabel1.setPreferredSize(new java.awt.Dimension(30, 14));
        panelMtbfManual.add(mtbfUnitLabel1);

        // Small button that opens the TBF distribution dialog; updateMeanTimesComponent enables it
        // only in distribution mode.
        buttonConfigureMtbf.setText(".");
        buttonConfigureMtbf.setMargin(new java.awt.Insets(2, 2, 2, 2));
        buttonConfigureMtbf.setMaximumSize(new java.awt.Dimension(20, 21));
        buttonConfigureMtbf.setMinimumSize(new java.awt.Dimension(20, 21));
        buttonConfigureMtbf.setPreferredSize(new java.awt.Dimension(20, 21));
        buttonConfigureMtbf.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonConfigureMtbfActionPerformed(evt);
            }
        });
        panelMtbfManual.add(buttonConfigureMtbf);

        panelManual.add(panelMtbfManual);

        panelLabelMTTRManual.setMaximumSize(new java.awt.Dimension(32767, 25));
        panelLabelMTTRManual.setMinimumSize(new java.awt.Dimension(25, 25));
        panelLabelMTTRManual.setPreferredSize(new java.awt.Dimension(450, 25));
        panelLabelMTTRManual.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        labelMttrManualKey.setText("<Tiempo_Medio_de_Reparacion>");
        labelMttrManualKey.setMaximumSize(new java.awt.Dimension(160, 20));
        labelMttrManualKey.setMinimumSize(new java.awt.Dimension(160, 20));
        labelMttrManualKey.setPreferredSize(new java.awt.Dimension(230, 20));
        panelLabelMTTRManual.add(labelMttrManualKey);

        textMttr.setColumns(9);
        textMttr.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        textMttr.setText("0");
        textMttr.setMaximumSize(new java.awt.Dimension(70, 2147483647));
        textMttr.setMinimumSize(new java.awt.Dimension(70, 20));
        panelLabelMTTRManual.add(textMttr);

        labelMttrUnit.setText("[H]");
        labelMttrUnit.setMaximumSize(new java.awt.Dimension(40, 14));
        labelMttrUnit.setMinimumSize(new java.awt.Dimension(40, 14));
        labelMttrUnit.setPreferredSize(new java.awt.Dimension(40, 14));
        panelLabelMTTRManual.add(labelMttrUnit);

        // Expectation of the TTR distribution, refreshed when the MTTR configure dialog returns
        // OK.
        labelMttrDistribution.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        labelMttrDistribution.setText("<mttr>");
        labelMttrDistribution.setMaximumSize(new java.awt.Dimension(60, 14));
        labelMttrDistribution.setMinimumSize(new java.awt.Dimension(60, 14));
        labelMttrDistribution.setPreferredSize(new java.awt.Dimension(60, 14));
        panelLabelMTTRManual.add(labelMttrDistribution);

        mtbfUnitLabel2.setText("[H]");
        mtbfUnitLabel2.setMaximumSize(new java.awt.Dimension(30, 14));
        mtbfUnitLabel2.setMinimumSize(new java.awt.Dimension(30, 14));
        mtbfUnitLabel2.setPreferredSize(new java.awt.Dimension(30, 14));
        panelLabelMTTRManual.add(mtbfUnitLabel2);

        buttonConfigureMttr.setText(".");
        buttonConfigureMttr.setMargin(new java.awt.Insets(2, 2, 2, 2));
        buttonConfigureMttr.setMaximumSize(new java.awt.Dimension(20, 21));
        buttonConfigureMttr.setMinimumSize(new java.awt.Dimension(20, 21));
        buttonConfigureMttr.setPreferredSize(new java.awt.Dimension(20, 21));
        buttonConfigureMttr.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonConfigureMttrActionPerformed(evt);
            }
        });
        panelLabelMTTRManual.add(buttonConfigureMttr);

        panelManual.add(panelLabelMTTRManual);

        // This row is 40 pixels tall instead of 25, leaving room for the distribution description.
        panelDistTbfManual.setMaximumSize(new java.awt.Dimension(32767, 40));
        panelDistTbfManual.setPreferredSize(new java.awt.Dimension(208, 40));
        panelDistTbfManual.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        labelDistTbfManualKey.setText("<Distribucion_TBF>");
        labelDistTbfManualKey.setMaximumSize(new java.awt.Dimension(160, 20));
        labelDistTbfManualKey.setMinimumSize(new java.awt.Dimension(160, 20));
        labelDistTbfManualKey.setPreferredSize(new java.awt.Dimension(230, 20));
        panelDistTbfManual.add(labelDistTbfManualKey);

        labelDistTbfManualValue.setText("<dist>");
        panelDistTbfManual.add(labelDistTbfManualValue);

        panelManual.add(panelDistTbfManual);

        panelLabelMTTIManual.setMaximumSize(new java.awt.Dimension(32767, 25));
        panelLabelMTTIManual.setMinimumSize(new java.awt.Dimension(25, 25));
        panelLabelMTTIManual.setPreferredSize(new java.awt.Dimension(450, 25));
        panelLabelMTTIManual.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        labelMttiManualKey.setText("<Tiempo_Medio_de_Intervencion>");
        labelMttiManualKey.setMaximumSize(new java.awt.Dimension(160, 20));
        labelMttiManualKey.setMinimumSize(new java.awt.Dimension(160, 20));
        labelMttiManualKey.setPreferredSize(new java.awt.Dimension(230, 20));
        panelLabelMTTIManual.add(labelMttiManualKey);

        textMtti.setColumns(9);
        textMtti.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        textMtti.setText("0");
        textMtti.setMaximumSize(new java.awt.Dimension(70, 2147483647));
        textMtti.setMinimumSize(new java.awt.Dimension(70, 20));
        panelLabelMTTIManual.add(textMtti);

        labelMttiUnit.setText("[H]");
        labelMttiUnit.setMaximumSize(new java.awt.Dimension(60, 14));
        labelMttiUnit.setMinimumSize(new java.awt.Dimension(60, 14));
        labelMttiUnit.setPreferredSize(new java.awt.Dimension(60, 14));
        panelLabelMTTIManual.add(labelMttiUnit);

        panelManual.add(panelLabelMTTIManual);

        panelOpTimeManual.setMaximumSize(new java.awt.Dimension(32767, 25));
        panelOpTimeManual.setMinimumSize(new java.awt.Dimension(25, 25));
        panelOpTimeManual.setPreferredSize(new java.awt.Dimension(450, 25));
        panelOpTimeManual.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        labelOpTimeManualKey.setText("<Tiempo_de_Operacion>");
        labelOpTimeManualKey.setMaximumSize(new java.awt.Dimension(160, 20));
        labelOpTimeManualKey.setMinimumSize(new java.awt.Dimension(160, 20));
        labelOpTimeManualKey.setPreferredSize(new java.awt.Dimension(230, 20));
        panelOpTimeManual.add(labelOpTimeManualKey);

        textOpTime.setColumns(9);
        textOpTime.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        textOpTime.setText("0");
        textOpTime.setMaximumSize(new java.awt.Dimension(62, 20));
        textOpTime.setMinimumSize(new java.awt.Dimension(62, 20));
        panelOpTimeManual.add(textOpTime);

        opTimeUnitLabel.setText("[H]");
        opTimeUnitLabel.setMaximumSize(new java.awt.Dimension(60, 14));
        opTimeUnitLabel.setMinimumSize(new java.awt.Dimension(60, 14));
        opTimeUnitLabel.setPreferredSize(new java.awt.Dimension(60, 14));
        panelOpTimeManual.add(opTimeUnitLabel);

        panelManual.add(panelOpTimeManual);

        panelMeanIntvCostManual.setMaximumSize(new java.awt.Dimension(32767, 25));
        panelMeanIntvCostManual.setMinimumSize(new java.awt.Dimension(25, 25));
        panelMeanIntvCostManual.setPreferredSize(new java.awt.Dimension(450, 25));
        panelMeanIntvCostManual.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        labelCRManualKey.setText("<Costo_Intervencion_Promedio>");
        labelCRManualKey.setMaximumSize(new java.awt.Dimension(160, 20));
        labelCRManualKey.setMinimumSize(new java.awt.Dimension(160, 20));
        labelCRManualKey.setPreferredSize(new java.awt.Dimension(230, 20));
        panelMeanIntvCostManual.add(labelCRManualKey);

        textCR.setColumns(9);
        textCR.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        textCR.setText("0");
        textCR.setMaximumSize(new java.awt.Dimension(69, 19));
        textCR.setMinimumSize(new java.awt.Dimension(69, 19));
        panelMeanIntvCostManual.add(textCR);

        failRateUnitLabel1.setText("[$]");
        failRateUnitLabel1.setMaximumSize(new java.awt.Dimension(60, 14));
        failRateUnitLabel1.setMinimumSize(new java.awt.Dimension(60, 14));
        failRateUnitLabel1.setPreferredSize(new java.awt.Dimension(60, 14));
        panelMeanIntvCostManual.add(failRateUnitLabel1);

        panelManual.add(panelMeanIntvCostManual);

        panelCapexManual.setMaximumSize(new java.awt.Dimension(32767, 25));
        panelCapexManual.setMinimumSize(new java.awt.Dimension(25, 25));
        panelCapexManual.setPreferredSize(new java.awt.Dimension(450, 25));
        panelCapexManual.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        labelCapexManualKey.setText("<Capex>");
        labelCapexManualKey.setMaximumSize(new java.awt.Dimension(160, 20));
        labelCapexManualKey.setMinimumSize(new java.awt.Dimension(160, 20));
        labelCapexManualKey.setPreferredSize(new java.awt.Dimension(230, 20));
        panelCapexManual.add(labelCapexManualKey);

        textCapex.setColumns(9);
        textCapex.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        textCapex.setText("0");
        textCapex.setMaximumSize(new java.awt.Dimension(69, 19));
        textCapex.setMinimumSize(new java.awt.Dimension(69, 19));
        panelCapexManual.add(textCapex);

        unitCapex.setText("[$]");
        unitCapex.setMaximumSize(new java.awt.Dimension(60, 14));
        unitCapex.setMinimumSize(new java.awt.Dimension(60, 14));
        unitCapex.setPreferredSize(new java.awt.Dimension(60, 14));
        panelCapexManual.add(unitCapex);

        panelManual.add(panelCapexManual);

        panelOpexFixedManual.setMaximumSize(new java.awt.Dimension(32767, 25));
        panelOpexFixedManual.setMinimumSize(new java.awt.Dimension(25, 25));
        panelOpexFixedManual.setPreferredSize(new java.awt.Dimension(450, 25));
        panelOpexFixedManual.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        labelOpexFixedManualKey.setText("<Opex Fijo>");
        labelOpexFixedManualKey.setMaximumSize(new java.awt.Dimension(160, 20));
        labelOpexFixedManualKey.setMinimumSize(new java.awt.Dimension(160, 20));
        labelOpexFixedManualKey.setPreferredSize(new java.awt.Dimension(230, 20));
        panelOpexFixedManual.add(labelOpexFixedManualKey);

        textOpexFixed.setColumns(9);
        textOpexFixed.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        textOpexFixed.setText("0");
        textOpexFixed.setMaximumSize(new java.awt.Dimension(69, 19));
        textOpexFixed.setMinimumSize(new java.awt.Dimension(69, 19));
        panelOpexFixedManual.add(textOpexFixed);

        unitOpexFixed.setText("[$]");
        unitOpexFixed.setMaximumSize(new java.awt.Dimension(60, 14));
        unitOpexFixed.setMinimumSize(new java.awt.Dimension(60, 14));
        unitOpexFixed.setPreferredSize(new java.awt.Dimension(60, 14));
        panelOpexFixedManual.add(unitOpexFixed);

        panelManual.add(panelOpexFixedManual);

        panelOpexVariableManual.setMaximumSize(new java.awt.Dimension(32767, 25));
        panelOpexVariableManual.setMinimumSize(new java.awt.Dimension(25, 25));
        panelOpexVariableManual.setPreferredSize(new java.awt.Dimension(450, 25));
        panelOpexVariableManual.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        labelOpexVariableManualKey.setText("<Opex Variable>");
        labelOpexVariableManualKey.setMaximumSize(new java.awt.Dimension(160, 20));
        labelOpexVariableManualKey.setMinimumSize(new java.awt.Dimension(160, 20));
        labelOpexVariableManualKey.setPreferredSize(new java.awt.Dimension(230, 20));
        panelOpexVariableManual.add(labelOpexVariableManualKey);

        textOpexVariable.setColumns(9);
        textOpexVariable.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        textOpexVariable.setText("0");
        textOpexVariable.setMaximumSize(new java.awt.Dimension(69, 19));
        textOpexVariable.setMinimumSize(new java.awt.Dimension(69, 19));
        panelOpexVariableManual.add(textOpexVariable);

        unitOpexVariable.setText("[$]");
        unitOpexVariable.setMaximumSize(new java.awt.Dimension(60, 14));
        unitOpexVariable.setMinimumSize(new java.awt.Dimension(60, 14));
        unitOpexVariable.setPreferredSize(new java.awt.Dimension(60, 14));
        panelOpexVariableManual.add(unitOpexVariable);

        panelManual.add(panelOpexVariableManual);

        panelIndiceEscalamientoManual.setMaximumSize(new java.awt.Dimension(32767, 25));
        panelIndiceEscalamientoManual.setMinimumSize(new java.awt.Dimension(25, 25));
        panelIndiceEscalamientoManual.setPreferredSize(new java.awt.Dimension(450, 25));
        panelIndiceEscalamientoManual.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        labelIndiceEscalamientoManualKey.setText("<Indice Escalamiento>");
        labelIndiceEscalamientoManualKey.setMaximumSize(new java.awt.Dimension(160, 20));
        labelIndiceEscalamientoManualKey.setMinimumSize(new java.awt.Dimension(160, 20));
        labelIndiceEscalamientoManualKey.setPreferredSize(new java.awt.Dimension(230, 20));
        panelIndiceEscalamientoManual.add(labelIndiceEscalamientoManualKey);

        // The escalation index row has no unit label, unlike the rows around it.
        textIndiceEscalamiento.setColumns(9);
        textIndiceEscalamiento.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        textIndiceEscalamiento.setText("0");
        textIndiceEscalamiento.setMaximumSize(new java.awt.Dimension(69, 19));
        textIndiceEscalamiento.setMinimumSize(new java.awt.Dimension(69, 19));
        panelIndiceEscalamientoManual.add(textIndiceEscalamiento);

        panelManual.add(panelIndiceEscalamientoManual);

        panelCapacidadProdManual.setMaximumSize(new java.awt.Dimension(32767, 25));
        panelCapacidadProdManual.setMinimumSize(new java.awt.Dimension(25, 25));
        panelCapacidadProdManual.setPreferredSize(new java.awt.Dimension(450, 25));
        panelCapacidadProdManual.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        labelCapacidadProdManualKey.setText("<Capacidad Productiva>");
        labelCapacidadProdManualKey.setMaximumSize(new java.awt.Dimension(160, 20));
        labelCapacidadProdManualKey.setMinimumSize(new java.awt.Dimension(160, 20));
        labelCapacidadProdManualKey.setPreferredSize(new java.awt.Dimension(230, 20));
        panelCapacidadProdManual.add(labelCapacidadProdManualKey);

        textCapacidadProd.setColumns(9);
        textCapacidadProd.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        textCapacidadProd.setText("0");
        textCapacidadProd.setMaximumSize(new java.awt.Dimension(69, 19));
        textCapacidadProd.setMinimumSize(new java.awt.Dimension(69, 19));
        panelCapacidadProdManual.add(textCapacidadProd);

        // Unit captions like this one are fixed text and are not passed through Keys.
        unitCapacidadProd.setText("[unid. x hora]");
        unitCapacidadProd.setMaximumSize(new java.awt.Dimension(80, 14));
        unitCapacidadProd.setMinimumSize(new java.awt.Dimension(80, 14));
        unitCapacidadProd.setPreferredSize(new java.awt.Dimension(100, 14));
        panelCapacidadProdManual.add(unitCapacidadProd);

        panelManual.add(panelCapacidadProdManual);

        // Tab 0; initI18NResources retitles tabs by these positions.
        tabbed.addTab("<Manual>", panelManual);

        panelImported.setLayout(new javax.swing.BoxLayout(panelImported, javax.swing.BoxLayout.Y_AXIS));

        panelFailRateImported.setMaximumSize(new java.awt.Dimension(32767, 25));
        panelFailRateImported.setMinimumSize(new java.awt.Dimension(25, 25));
        panelFailRateImported.setPreferredSize(new java.awt.Dimension(450, 25));
        panelFailRateImported.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        labelFailRateImportedKey.setText("<Tasa_de_Fallas>");
        labelFailRateImportedKey.setMaximumSize(new java.awt.Dimension(160, 20));
        labelFailRateImportedKey.setMinimumSize(new java.awt.Dimension(160, 20));
        labelFailRateImportedKey.setPreferredSize(new java.awt.Dimension(230, 20));
        panelFailRateImported.add(labelFailRateImportedKey);

        // JTextField.RIGHT has the same value as SwingConstants.RIGHT, so this right-aligns the
        // label. Imported value labels are 80 pixels wide so their numbers line up with one
        // another.
        labelFailRateImported.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        labelFailRateImported.setMaximumSize(new java.awt.Dimension(80, 14));
        labelFailRateImported.setMinimumSize(new java.awt.Dimension(80, 14));
        labelFailRateImported.setPreferredSize(new java.awt.Dimension(80, 14));
        panelFailRateImported.add(labelFailRateImported);

        // The failure rate is per hour, the reciprocal of the hour-based MTBF shown in the next
        // row.
        failRateUnitLabel4.setText("[1/H]");
        failRateUnitLabel4.setMaximumSize(new java.awt.Dimension(80, 14));
        failRateUnitLabel4.setMinimumSize(new java.awt.Dimension(60, 14));
        failRateUnitLabel4.setPreferredSize(new java.awt.Dimension(60, 14));
        panelFailRateImported.add(failRateUnitLabel4);

        panelImported.add(panelFailRateImported);

        panelMtbfImported.setMaximumSize(new java.awt.Dimension(32767, 25));
        panelMtbfImported.setMinimumSize(new java.awt.Dimension(25, 25));
        panelMtbfImported.setPreferredSize(new java.awt.Dimension(450, 25));
        panelMtbfImported.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        labelMtbfImportedKey.setText("<Tiempo_Medio_entre_Fallas>");
        labelMtbfImportedKey.setMaximumSize(new java.awt.Dimension(160, 20));
        labelMtbfImportedKey.setMinimumSize(new java.awt.Dimension(160, 20));
        labelMtbfImportedKey.setPreferredSize(new java.awt.Dimension(230, 20));
        panelMtbfImported.add(labelMtbfImportedKey);

        labelMtbfImported.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        labelMtbfImported.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        labelMtbfImported.setMaximumSize(new java.awt.Dimension(80, 14));
        labelMtbfImported.setMinimumSize(new java.awt.Dimension(80, 14));
        labelMtbfImported.setPreferredSize(new java.awt.Dimension(80, 14));
        panelMtbfImported.add(labelMtbfImported);

        mtbfUnitLabel7.setText("[H]");
        mtbfUnitLabel7.setMaximumSize(new java.awt.Dimension(60, 14));
        mtbfUnitLabel7.setMinimumSize(new java.awt.Dimension(60, 14));
        mtbfUnitLabel7.setPreferredSize(new java.awt.Dimension(60, 14));
        panelMtbfImported.add(mtbfUnitLabel7);

        panelImported.add(panelMtbfImported);

        panelLabelMTTRImported.setMaximumSize(new java.awt.Dimension(32767, 25));
        panelLabelMTTRImported.setMinimumSize(new java.awt.Dimension(25, 25));
        panelLabelMTTRImported.setPreferredSize(new java.awt.Dimension(450, 25));
        panelLabelMTTRImported.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        labelMttrImportedKey.setText("<Tiempo_Medio_de_Reparacion>");
        labelMttrImportedKey.setMaximumSize(new java.awt.Dimension(160, 20));
        labelMttrImportedKey.setMinimumSize(new java.awt.Dimension(160, 20));
        labelMttrImportedKey.setPreferredSize(new java.awt.Dimension(230, 20));
        panelLabelMTTRImported.add(labelMttrImportedKey);

        labelMttrImported.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        labelMttrImported.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        labelMttrImported.setMaximumSize(new java.awt.Dimension(80, 14));
        labelMttrImported.setMinimumSize(new java.awt.Dimension(80, 14));
        labelMttrImported.setPreferredSize(new java.awt.Dimension(80, 14));
        panelLabelMTTRImported.add(labelMttrImported);

        mtbfUnitLabel8.setText("[H]");
        mtbfUnitLabel8.setMaximumSize(new java.awt.Dimension(60, 14));
        mtbfUnitLabel8.setMinimumSize(new java.awt.Dimension(60, 14));
        mtbfUnitLabel8.setPreferredSize(new java.awt.Dimension(60, 14));
        panelLabelMTTRImported.add(mtbfUnitLabel8);

        panelImported.add(panelLabelMTTRImported);

        panelDistTbfImported.setMaximumSize(new java.awt.Dimension(32767, 40));
        panelDistTbfImported.setPreferredSize(new java.awt.Dimension(208, 40));
        panelDistTbfImported.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        labelDistTbfImportedKey.setText("<Distribucion_TBF>");
        labelDistTbfImportedKey.setMaximumSize(new java.awt.Dimension(160, 20));
        labelDistTbfImportedKey.setMinimumSize(new java.awt.Dimension(160, 20));
        labelDistTbfImportedKey.setPreferredSize(new java.awt.Dimension(230, 20));
        panelDistTbfImported.add(labelDistTbfImportedKey);

        labelDistTbfImportedValue.setText("<dist>");
        panelDistTbfImported.add(labelDistTbfImportedValue);

        panelImported.add(panelDistTbfImported);

        panelLabelMTTIImported.setMaximumSize(new java.awt.Dimension(32767, 25));
        panelLabelMTTIImported.setMinimumSize(new java.awt.Dimension(25, 25));
        panelLabelMTTIImported.setPreferredSize(new java.awt.Dimension(450, 25));
        panelLabelMTTIImported.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        labelMttiImportedKey.setText("<Tiempo_Medio_de_Intervencion>");
        labelMttiImportedKey.setMaximumSize(new java.awt.Dimension(160, 20));
        labelMttiImportedKey.setMinimumSize(new java.awt.Dimension(160, 20));
        labelMttiImportedKey.setPreferredSize(new java.awt.Dimension(230, 20));
        panelLabelMTTIImported.add(labelMttiImportedKey);

        labelMttiImported.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        labelMttiImported.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        labelMttiImported.setMaximumSize(new java.awt.Dimension(80, 14));
        labelMttiImported.setMinimumSize(new java.awt.Dimension(80, 14));
        labelMttiImported.setPreferredSize(new java.awt.Dimension(80, 14));
        panelLabelMTTIImported.add(labelMttiImported);

        mtbfUnitLabel9.setText("[H]");
        mtbfUnitLabel9.setMaximumSize(new java.awt.Dimension(60, 14));
        mtbfUnitLabel9.setMinimumSize(new java.awt.Dimension(60, 14));
        mtbfUnitLabel9.setPreferredSize(new java.awt.Dimension(60, 14));
        panelLabelMTTIImported.add(mtbfUnitLabel9);

        panelImported.add(panelLabelMTTIImported);

        panelOpTimeImported.setMaximumSize(new java.awt.Dimension(32767, 25));
        panelOpTimeImported.setMinimumSize(new java.awt.Dimension(25, 25));
        panelOpTimeImported.setPreferredSize(new java.awt.Dimension(450, 25));
        panelOpTimeImported.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        labelOpTimeImportedKey.setText("<Tiempo_de_Operacion>");
        labelOpTimeImportedKey.setMaximumSize(new java.awt.Dimension(160, 20));
        labelOpTimeImportedKey.setMinimumSize(new java.awt.Dimension(160, 20));
        labelOpTimeImportedKey.setPreferredSize(new java.awt.Dimension(230, 20));
        panelOpTimeImported.add(labelOpTimeImportedKey);

        labelOpTimeImported.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        labelOpTimeImported.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        labelOpTimeImported.setMaximumSize(new java.awt.Dimension(80, 14));
        labelOpTimeImported.setMinimumSize(new java.awt.Dimension(80, 14));
        labelOpTimeImported.setPreferredSize(new java.awt.Dimension(80, 14));
        panelOpTimeImported.add(labelOpTimeImported);

        mtbfUnitLabel10.setText("[H]");
        mtbfUnitLabel10.setMaximumSize(new java.awt.Dimension(60, 14));
        mtbfUnitLabel10.setMinimumSize(new java.awt.Dimension(60, 14));
        mtbfUnitLabel10.setPreferredSize(new java.awt.Dimension(60, 14));
        panelOpTimeImported.add(mtbfUnitLabel10);

        panelImported.add(panelOpTimeImported);

        panelMeanIntvCostImported.setMaximumSize(new java.awt.Dimension(32767, 25));
        panelMeanIntvCostImported.setMinimumSize(new java.awt.Dimension(25, 25));
        panelMeanIntvCostImported.setPreferredSize(new java.awt.Dimension(450, 25));
        panelMeanIntvCostImported.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        labelCRImportedKey.setText("<Costo_Intervencion_Promedio>");
        labelCRImportedKey.setMaximumSize(new java.awt.Dimension(160, 20));
        labelCRImportedKey.setMinimumSize(new java.awt.Dimension(160, 20));
        labelCRImportedKey.setPreferredSize(new java.awt.Dimension(230, 20));
        panelMeanIntvCostImported.add(labelCRImportedKey);

        labelMeanIntvCostImported.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        labelMeanIntvCostImported.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        labelMeanIntvCostImported.setMaximumSize(new java.awt.Dimension(80, 14));
        labelMeanIntvCostImported.setMinimumSize(new java.awt.Dimension(80, 14));
        labelMeanIntvCostImported.setPreferredSize(new java.awt.Dimension(80, 14));
        panelMeanIntvCostImported.add(labelMeanIntvCostImported);

        mtbfUnitLabel11.setText("[$]");
        mtbfUnitLabel11.setMaximumSize(new java.awt.Dimension(60, 14));
        mtbfUnitLabel11.setMinimumSize(new java.awt.Dimension(60, 14));
        mtbfUnitLabel11.setPreferredSize(new java.awt.Dimension(60, 14));
        panelMeanIntvCostImported.add(mtbfUnitLabel11);

        panelImported.add(panelMeanIntvCostImported);

        panelCapexImported.setMaximumSize(new java.awt.Dimension(32767, 25));
        panelCapexImported.setMinimumSize(new java.awt.Dimension(25, 25));
        panelCapexImported.setPreferredSize(new java.awt.Dimension(450, 25));
        panelCapexImported.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        labelCapexImportedKey.setText("<Capex>");
        labelCapexImportedKey.setMaximumSize(new java.awt.Dimension(160, 20));
        labelCapexImportedKey.setMinimumSize(new java.awt.Dimension(160, 20));
        labelCapexImportedKey.setPreferredSize(new java.awt.Dimension(230, 20));
        panelCapexImported.add(labelCapexImportedKey);

        labelCapexImported.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        labelCapexImported.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        labelCapexImported.setMaximumSize(new java.awt.Dimension(80, 14));
        labelCapexImported.setMinimumSize(new java.awt.Dimension(80, 14));
        labelCapexImported.setPreferredSize(new java.awt.Dimension(80, 14));
        panelCapexImported.add(labelCapexImported);

        unitCapexImported1.setText("[$]");
        unitCapexImported1.setMaximumSize(new java.awt.Dimension(60, 14));
        unitCapexImported1.setMinimumSize(new java.awt.Dimension(60, 14));
        unitCapexImported1.setPreferredSize(new java.awt.Dimension(60, 14));
        panelCapexImported.add(unitCapexImported1);

        panelImported.add(panelCapexImported);

        panelOpexFixedImported.setMaximumSize(new java.awt.Dimension(32767, 25));
        panelOpexFixedImported.setMinimumSize(new java.awt.Dimension(25, 25));
        panelOpexFixedImported.setPreferredSize(new java.awt.Dimension(450, 25));
        panelOpexFixedImported.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        labelOpexFixedImportedKey.setText("<Opex Fijo>");
        labelOpexFixedImportedKey.setMaximumSize(new java.awt.Dimension(160, 20));
        labelOpexFixedImportedKey.setMinimumSize(new java.awt.Dimension(160, 20));
        labelOpexFixedImportedKey.setPreferredSize(new java.awt.Dimension(230, 20));
        panelOpexFixedImported.add(labelOpexFixedImportedKey);

        labelOpexFixedImported.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        labelOpexFixedImported.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        labelOpexFixedImported.setMaximumSize(new java.awt.Dimension(80, 14));
        labelOpexFixedImported.setMinimumSize(new java.awt.Dimension(80, 14));
        labelOpexFixedImported.setPreferredSize(new java.awt.Dimension(80, 14));
        panelOpexFixedImported.add(labelOpexFixedImported);

        unitOpenFixedImported1.setText("[$]");
        unitOpenFixedImported1.setMaximumSize(new java.awt.Dimension(60, 14));
        unitOpenFixedImported1.setMinimumSize(new java.awt.Dimension(60, 14));
        unitOpenFixedImported1.setPreferredSize(new java.awt.Dimension(60, 14));
        panelOpexFixedImported.add(unitOpenFixedImported1);

        panelImported.add(panelOpexFixedImported);

        panelOpexVariableImported.setMaximumSize(new java.awt.Dimension(32767, 25));
        panelOpexVariableImported.setMinimumSize(new java.awt.Dimension(25, 25));
        panelOpexVariableImported.setPreferredSize(new java.awt.Dimension(450, 25));
        panelOpexVariableImported.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        labelOpexVariableImportedKey.setText("<Opex Variable>");
        labelOpexVariableImportedKey.setMaximumSize(new java.awt.Dimension(160, 20));
        labelOpexVariableImportedKey.setMinimumSize(new java.awt.Dimension(160, 20));
        labelOpexVariableImportedKey.setPreferredSize(new java.awt.Dimension(230, 20));
        panelOpexVariableImported.add(labelOpexVariableImportedKey);

        labelOpexVariableImported.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        labelOpexVariableImported.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        labelOpexVariableImported.setMaximumSize(new java.awt.Dimension(80, 14));
        labelOpexVariableImported.setMinimumSize(new java.awt.Dimension(80, 14));
        labelOpexVariableImported.setPreferredSize(new java.awt.Dimension(80, 14));
        panelOpexVariableImported.add(labelOpexVariableImported);

        unitOpexVariableImported1.setText("[$]");
        unitOpexVariableImported1.setMaximumSize(new java.awt.Dimension(60, 14));
        unitOpexVariableImported1.setMinimumSize(new java.awt.Dimension(60, 14));
        unitOpexVariableImported1.setPreferredSize(new java.awt.Dimension(60, 14));
        panelOpexVariableImported.add(unitOpexVariableImported1);

        panelImported.add(panelOpexVariableImported);

        panelIndiceEscalamientoImported.setMaximumSize(new java.awt.Dimension(32767, 25));
        panelIndiceEscalamientoImported.setMinimumSize(new java.awt.Dimension(25, 25));
        panelIndiceEscalamientoImported.setPreferredSize(new java.awt.Dimension(450, 25));
        panelIndiceEscalamientoImported.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        labelIndiceEscalamientoImportedKey.setText("<Indice Escalamiento>");
        labelIndiceEscalamientoImportedKey.setMaximumSize(new java.awt.Dimension(160, 20));
        labelIndiceEscalamientoImportedKey.setMinimumSize(new java.awt.Dimension(160, 20));
        labelIndiceEscalamientoImportedKey.setPreferredSize(new java.awt.Dimension(230, 20));
        panelIndiceEscalamientoImported.add(labelIndiceEscalamientoImportedKey);

        labelIndiceEscalamientoImported.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        labelIndiceEscalamientoImported.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        labelIndiceEscalamientoImported.setMaximumSize(new java.awt.Dimension(80, 14));
        labelIndiceEscalamientoImported.setMinimumSize(new java.awt.Dimension(80, 14));
        labelIndiceEscalamientoImported.setPreferredSize(new java.awt.Dimension(80, 14));
        panelIndiceEscalamientoImported.add(labelIndiceEscalamientoImported);

        panelImported.add(panelIndiceEscalamientoImported);

        panelCapacidadProdImported.setMaximumSize(new java.awt.Dimension(32767, 25));
        panelCapacidadProdImported.setMinimumSize(new java.awt.Dimension(25, 25));
        panelCapacidadProdImported.setPreferredSize(new java.awt.Dimension(450, 25));
        panelCapacidadProdImported.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        labelCapacidadProdImportedKey.setText("<Capacidad Productiva>");
        labelCapacidadProdImportedKey.setMaximumSize(new java.awt.Dimension(160, 20));
        labelCapacidadProdImportedKey.setMinimumSize(new java.awt.Dimension(160, 20));
        labelCapacidadProdImportedKey.setPreferredSize(new java.awt.Dimension(230, 20));
        panelCapacidadProdImported.add(labelCapacidadProdImportedKey);

        labelCapacidadProdImported.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        labelCapacidadProdImported.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        labelCapacidadProdImported.setMaximumSize(new java.awt.Dimension(80, 14));
        labelCapacidadProdImported.setMinimumSize(new java.awt.Dimension(80, 14));
        labelCapacidadProdImported.setPreferredSize(new java.awt.Dimension(80, 14));
        panelCapacidadProdImported.add(labelCapacidadProdImported);

        unitCapacidadProdImported1.setText("[unid x Hora]");
        unitCapacidadProdImported1.setMaximumSize(new java.awt.Dimension(80, 14));
        unitCapacidadProdImported1.setMinimumSize(new java.awt.Dimension(80, 14));
        unitCapacidadProdImported1.setPreferredSize(new java.awt.Dimension(100, 14));
        panelCapacidadProdImported.add(unitCapacidadProdImported1);

        panelImported.add(panelCapacidadProdImported);

        // Tab 1, the imported data.
        tabbed.addTab("<Datos_Importados>", panelImported);

        panelAdvanced.setLayout(new javax.swing.BoxLayout(panelAdvanced, javax.swing.BoxLayout.LINE_AXIS));

        scrollTable.setPreferredSize(new java.awt.Dimension(452, 250));

        // Initial four-column model; initValues installs an AdvancedTableModel over the
        // equipment's advanced data in its place.
        tableAdvanced.setModel(new javax.swing.table.DefaultTableModel(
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
        scrollTable.setViewportView(tableAdvanced);

        panelAdvanced.add(scrollTable);

        // Tab 2, the advanced data.
        tabbed.addTab("<Avanzado>", panelAdvanced);

        panelDataProp.add(tabbed);

        panelMain.add(panelDataProp);

        // Unlike the other two sections, this border title is localized here through Keys.get, and
        // initI18NResources does not change it.
        panelEquipFunction.setBorder(javax.swing.BorderFactory.createTitledBorder(Keys.get("Funcion_de_equipo")));
        panelEquipFunction.setLayout(new javax.swing.BoxLayout(panelEquipFunction, javax.swing.BoxLayout.Y_AXIS));

        // Each function and typology row caps its height at 35 and, under FlowLayout, uses
        // preferred widths of 250 for the caption and 220 for the field.
        jPanel1.setMaximumSize(new java.awt.Dimension(32767, 35));
        jPanel1.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        labelEquipFunction.setText("<Funcion del equipo>");
        labelEquipFunction.setPreferredSize(new java.awt.Dimension(250, 20));
        jPanel1.add(labelEquipFunction);

        textEquipFunction.setPreferredSize(new java.awt.Dimension(220, 20));
        jPanel1.add(textEquipFunction);

        panelEquipFunction.add(jPanel1);

        jPanel2.setMaximumSize(new java.awt.Dimension(32767, 35));
        jPanel2.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        labelEquipTypologyCode.setText("<Tipologia del equipo - codigo>");
        labelEquipTypologyCode.setPreferredSize(new java.awt.Dimension(250, 20));
        jPanel2.add(labelEquipTypologyCode);

        textTypologyCode.setPreferredSize(new java.awt.Dimension(220, 20));
        jPanel2.add(textTypologyCode);

        panelEquipFunction.add(jPanel2);

        jPanel3.setMaximumSize(new java.awt.Dimension(32767, 35));
        jPanel3.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        labelEquipTypologyDesc.setText("<Tipologia del equipo - descripcion>");
        labelEquipTypologyDesc.setPreferredSize(new java.awt.Dimension(250, 20));
        jPanel3.add(labelEquipTypologyDesc);

        textTypologyDesc.setPreferredSize(new java.awt.Dimension(220, 20));
        jPanel3.add(textTypologyDesc);

        panelEquipFunction.add(jPanel3);

        panelMain.add(panelEquipFunction);
        // The filler has zero minimum and preferred height but a maximum of 32767, so it absorbs
        // spare vertical space and keeps the sections packed at the top.
        panelMain.add(filler1);

        // Wrapping panelMain in a scroll pane lets the whole form scroll when the window is
        // smaller than its content.
        scroll.setViewportView(panelMain);

        add(scroll);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Shows the alias dialog for this equipment. Nothing on this panel is refreshed afterwards,
     * since the form shows no alias text, only the edit button.
     */
    private void buttonAliasEditActionPerformed(ActionEvent evt) {// GEN-FIRST:event_buttonAliasEditActionPerformed

        AliasDialog dialog = new AliasDialog(parent, eq);
        dialog.showMe();

    }// GEN-LAST:event_buttonAliasEditActionPerformed

    /**
     * Sets the equipment's data source to manual and moves the bold emphasis to the manual fields;
     * neither call depends on the result of the other.
     */
    private void radioManualActionPerformed(ActionEvent evt) {// GEN-FIRST:event_radioManualActionPerformed
        setImporterDataSelected(false);
        eq.setDataSourceType(EquipmentDataSourceType.MANUAL);
    }// GEN-LAST:event_radioManualActionPerformed

    /**
     * Counterpart of the manual handler: it emphasizes the imported labels and sets the DATA
     * source type.
     */
    private void radioDataActionPerformed(ActionEvent evt) {// GEN-FIRST:event_radioDataActionPerformed
        setImporterDataSelected(true);
        eq.setDataSourceType(EquipmentDataSourceType.DATA);
    }// GEN-LAST:event_radioDataActionPerformed

    private void buttonSelectCatalogActionPerformed(ActionEvent evt) {// GEN-FIRST:event_buttonSelectCatalogActionPerformed
        selectCatalogAction();
    }// GEN-LAST:event_buttonSelectCatalogActionPerformed

    /**
     * Stores the direct mean-time type in the equipment, then enables the MTBF and MTTR fields and
     * disables the configure buttons.
     */
    private void radioMeanTimesManualActionPerformed(ActionEvent evt) {// GEN-FIRST:event_radioMeanTimesManualActionPerformed
        eq.setUserMeanTimesType(EquipmentMeanTimesType.DIRECT);
        updateMeanTimesComponent();
    }// GEN-LAST:event_radioMeanTimesManualActionPerformed

    /**
     * Stores the distribution type, then enables the configure buttons and disables the direct
     * MTBF and MTTR fields.
     */
    private void radioMeanTimesDistributionActionPerformed(ActionEvent evt) {// GEN-FIRST:event_radioMeanTimesDistributionActionPerformed
        eq.setUserMeanTimesType(EquipmentMeanTimesType.DISTRIBUTION);
        updateMeanTimesComponent();
    }// GEN-LAST:event_radioMeanTimesDistributionActionPerformed

    /**
     * Opens the distribution editor with the current TBF distribution. Only when the dialog
     * reports OK is the selected distribution stored and both the expectation and description
     * labels refreshed; otherwise the equipment stays untouched. For example, a chosen
     * distribution with expectation 150 is shown as 150 with precision argument 2 beside the MTBF
     * field.
     */
    private void buttonConfigureMtbfActionPerformed(ActionEvent evt) {// GEN-FIRST:event_buttonConfigureMtbfActionPerformed
        EquipmentDistributionSetterDialog dialog
                = new EquipmentDistributionSetterDialog(parent, eq.getUserTbfDist());
        dialog.showMe();
        if (dialog.isOk()) {
            ARmesDistribution dist = dialog.getSelectedDistribution();
            eq.setUserTbfDist(dist);
            labelMtbfDistribution.setText(RmesNumberFormat.format(2, dist.getExpectation()));
            labelDistTbfManualValue.setText(dist.toString());
        }
    }// GEN-LAST:event_buttonConfigureMtbfActionPerformed

    /**
     * Same flow for the TTR distribution. Only the MTTR expectation label is refreshed, because
     * there is no description label for it.
     */
    private void buttonConfigureMttrActionPerformed(ActionEvent evt) {// GEN-FIRST:event_buttonConfigureMttrActionPerformed
        EquipmentDistributionSetterDialog dialog
                = new EquipmentDistributionSetterDialog(parent, eq.getUserTtrDist());
        dialog.showMe();
        if (dialog.isOk()) {
            ARmesDistribution dist = dialog.getSelectedDistribution();
            eq.setUserTtrDist(dist);
            labelMttrDistribution.setText(RmesNumberFormat.format(2, dist.getExpectation()));
        }
    }// GEN-LAST:event_buttonConfigureMttrActionPerformed

    /**
     * Records the tab index after a click, so the next panel opens on the same tab.
     */
    private void tabbedMouseClicked(MouseEvent evt) {// GEN-FIRST:event_tabbedMouseClicked
        selectedTab = tabbed.getSelectedIndex();
    }// GEN-LAST:event_tabbedMouseClicked
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton buttonAliasEdit;
    /**
     * Configure buttons for the TBF and TTR distributions; updateMeanTimesComponent enables them
     * only in distribution mode.
     */
    private javax.swing.JButton buttonConfigureMtbf;
    private javax.swing.JButton buttonConfigureMttr;
    private javax.swing.JButton buttonSelectCatalog;
    private javax.swing.JLabel failRateUnitLabel1;
    private javax.swing.JLabel failRateUnitLabel4;
    /**
     * Vertical filler that takes up the spare height below the sections.
     */
    private javax.swing.Box.Filler filler1;
    /**
     * jLabel1 through jLabel4 are fixed-width spacers in the name and nickname rows, jLabel8 is
     * the percent sign, and jLabel9 and jLabel10 are blank gaps between radio buttons.
     */
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JLabel labelAlias;
    private javax.swing.JLabel labelCRImportedKey;
    private javax.swing.JLabel labelCRManualKey;
    private javax.swing.JLabel labelCapacidadProdImported;
    private javax.swing.JLabel labelCapacidadProdImportedKey;
    private javax.swing.JLabel labelCapacidadProdManualKey;
    private javax.swing.JLabel labelCapexImported;
    private javax.swing.JLabel labelCapexImportedKey;
    private javax.swing.JLabel labelCapexManualKey;
    private javax.swing.JLabel labelDistTbfImportedKey;
    /**
     * Distribution descriptions: updateChanges sets the imported one, while initValues and the
     * MTBF configure handler set the manual one.
     */
    private javax.swing.JLabel labelDistTbfImportedValue;
    private javax.swing.JLabel labelDistTbfManualKey;
    private javax.swing.JLabel labelDistTbfManualValue;
    private javax.swing.JLabel labelEquipFunction;
    private javax.swing.JLabel labelEquipTypologyCode;
    private javax.swing.JLabel labelEquipTypologyDesc;
    /**
     * Failure-rate label, the one imported value that is derived rather than read: updateChanges
     * sets it to 1 divided by the MTBF.
     */
    private javax.swing.JLabel labelFailRateImported;
    private javax.swing.JLabel labelFailRateImportedKey;
    private javax.swing.JLabel labelFailureCatalog;
    private javax.swing.JLabel labelImpactName;
    /**
     * Impact as a percentage, set once in initValues.
     */
    private javax.swing.JLabel labelImpactValue;
    private javax.swing.JLabel labelIndiceEscalamientoImported;
    private javax.swing.JLabel labelIndiceEscalamientoImportedKey;
    private javax.swing.JLabel labelIndiceEscalamientoManualKey;
    private javax.swing.JLabel labelMeanIntvCostImported;
    private javax.swing.JLabel labelMeanTimesMode;
    private javax.swing.JLabel labelMode;
    /**
     * Expectation labels of the user distributions, shown beside the directly entered MTBF and
     * MTTR.
     */
    private javax.swing.JLabel labelMtbfDistribution;
    private javax.swing.JLabel labelMtbfImported;
    private javax.swing.JLabel labelMtbfImportedKey;
    private javax.swing.JLabel labelMtbfManualKey;
    private javax.swing.JLabel labelMttiImported;
    private javax.swing.JLabel labelMttiImportedKey;
    private javax.swing.JLabel labelMttiManualKey;
    private javax.swing.JLabel labelMttiUnit;
    private javax.swing.JLabel labelMttrDistribution;
    private javax.swing.JLabel labelMttrImported;
    private javax.swing.JLabel labelMttrImportedKey;
    private javax.swing.JLabel labelMttrManualKey;
    private javax.swing.JLabel labelMttrUnit;
    private javax.swing.JLabel labelName;
    private javax.swing.JLabel labelNick;
    private javax.swing.JLabel labelOpTimeImported;
    private javax.swing.JLabel labelOpTimeImportedKey;
    private javax.swing.JLabel labelOpTimeManualKey;
    private javax.swing.JLabel labelOpexFixedImported;
    private javax.swing.JLabel labelOpexFixedImportedKey;
    private javax.swing.JLabel labelOpexFixedManualKey;
    private javax.swing.JLabel labelOpexVariableImported;
    private javax.swing.JLabel labelOpexVariableImportedKey;
    private javax.swing.JLabel labelOpexVariableManualKey;
    /**
     * Catalog name label, refreshed by updateCatalogName.
     */
    private javax.swing.JLabel labelSimocaName;
    /**
     * Red label handed to the nickname verifier.
     */
    private javax.swing.JLabel labelWarning;
    private javax.swing.JLabel mtbfUnitLabel;
    private javax.swing.JLabel mtbfUnitLabel1;
    private javax.swing.JLabel mtbfUnitLabel10;
    private javax.swing.JLabel mtbfUnitLabel11;
    private javax.swing.JLabel mtbfUnitLabel2;
    private javax.swing.JLabel mtbfUnitLabel7;
    private javax.swing.JLabel mtbfUnitLabel8;
    private javax.swing.JLabel mtbfUnitLabel9;
    private javax.swing.JLabel opTimeUnitLabel;
    private javax.swing.JPanel panelAdvanced;
    private javax.swing.JPanel panelAlias;
    private javax.swing.JPanel panelCapacidadProdImported;
    private javax.swing.JPanel panelCapacidadProdManual;
    private javax.swing.JPanel panelCapexImported;
    private javax.swing.JPanel panelCapexManual;
    private javax.swing.JPanel panelDataProp;
    private javax.swing.JPanel panelDistTbfImported;
    private javax.swing.JPanel panelDistTbfManual;
    private javax.swing.JPanel panelEquipFunction;
    private javax.swing.JPanel panelFailRateImported;
    private javax.swing.JPanel panelFailureModeCatalog;
    private javax.swing.JPanel panelImpact;
    private javax.swing.JPanel panelImported;
    private javax.swing.JPanel panelIndiceEscalamientoImported;
    private javax.swing.JPanel panelIndiceEscalamientoManual;
    private javax.swing.JPanel panelLabelMTTIImported;
    private javax.swing.JPanel panelLabelMTTIManual;
    private javax.swing.JPanel panelLabelMTTRImported;
    private javax.swing.JPanel panelLabelMTTRManual;
    private javax.swing.JPanel panelMain;
    private javax.swing.JPanel panelMainProp;
    private javax.swing.JPanel panelManual;
    private javax.swing.JPanel panelMeanIntvCostImported;
    private javax.swing.JPanel panelMeanIntvCostManual;
    private javax.swing.JPanel panelMeanTimesMode;
    private javax.swing.JPanel panelMtbfImported;
    private javax.swing.JPanel panelMtbfManual;
    private javax.swing.JPanel panelName;
    private javax.swing.JPanel panelNickname;
    private javax.swing.JPanel panelOpTimeImported;
    private javax.swing.JPanel panelOpTimeManual;
    private javax.swing.JPanel panelOpexFixedImported;
    private javax.swing.JPanel panelOpexFixedManual;
    private javax.swing.JPanel panelOpexVariableImported;
    private javax.swing.JPanel panelOpexVariableManual;
    private javax.swing.JPanel panelSelection;
    private javax.swing.JPanel panelSubsystem;
    /**
     * Data-source radio buttons, grouped in initValues; their handlers set the equipment's
     * data-source type and call setImporterDataSelected.
     */
    private javax.swing.JRadioButton radioData;
    private javax.swing.JRadioButton radioManual;
    /**
     * Mean-time mode radio buttons, grouped by a local ButtonGroup in initValues.
     */
    private javax.swing.JRadioButton radioMeanTimesDistribution;
    private javax.swing.JRadioButton radioMeanTimesManual;
    private javax.swing.JScrollPane scroll;
    private javax.swing.JScrollPane scrollTable;
    /**
     * Three tabs: manual, imported data and advanced; the index of the clicked tab is saved in the
     * static selectedTab.
     */
    private javax.swing.JTabbedPane tabbed;
    /**
     * Advanced-data table; initValues replaces its initial model, renderer and editor.
     */
    private javax.swing.JTable tableAdvanced;
    private javax.swing.JTextField textCR;
    private javax.swing.JTextField textCapacidadProd;
    private javax.swing.JTextField textCapex;
    private javax.swing.JTextField textEquipFunction;
    private javax.swing.JTextField textIndiceEscalamiento;
    /**
     * Editable numeric fields, each bound to a verifier in initValues; textMtbf and textMttr are
     * disabled in distribution mode.
     */
    private javax.swing.JTextField textMtbf;
    private javax.swing.JTextField textMtti;
    private javax.swing.JTextField textMttr;
    private javax.swing.JTextField textName;
    private javax.swing.JTextField textNick;
    private javax.swing.JTextField textOpTime;
    private javax.swing.JTextField textOpexFixed;
    private javax.swing.JTextField textOpexVariable;
    private javax.swing.JTextField textTypologyCode;
    private javax.swing.JTextField textTypologyDesc;
    private javax.swing.JLabel unitCapacidadProd;
    private javax.swing.JLabel unitCapacidadProdImported1;
    private javax.swing.JLabel unitCapex;
    private javax.swing.JLabel unitCapexImported1;
    private javax.swing.JLabel unitOpenFixedImported1;
    private javax.swing.JLabel unitOpexFixed;
    private javax.swing.JLabel unitOpexVariable;
    private javax.swing.JLabel unitOpexVariableImported1;
    // End of variables declaration//GEN-END:variables

}
