/*
 * Shows and edits the properties of the workspace's chain in a Swing panel, and offers utility
 * buttons that open dialogs or export data about the chain's subsystem tree. The constructor takes
 * the chain from the workspace, builds the widget tree in initComponents, swaps placeholder texts
 * for localized ones, and then loads model values and attaches listeners in initValues. That order
 * matters because each step works on components the previous step created. Edits reach the model
 * through the attached verifiers, the production-rate focus handler and the simple-machine
 * checkbox, so updateChanges has nothing left to do. The utility handlers read the chain's root
 * subsystem and either show a message or dialog, or write a file the user picks.
 */
package cl.cgs.rmes.ide.common.propertiesPanels;

import cl.cgs.rmes.actions.nickschecker.NicksCheckerDialog;
import cl.cgs.rmes.calculators.oee.ProductionRateInfo;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.exported.exportFileChooser.ExcelFileFilter;
import cl.cgs.rmes.exported.exportFileChooser.ExporterFactory;
import cl.cgs.rmes.exported.exportFileChooser.HtmlFileFilter;
import cl.cgs.rmes.exported.exportFileChooser.MesDataFileChooser;
import cl.cgs.rmes.exported.exportFileChooser.MesFileFilter;
import cl.cgs.rmes.exported.exportFileChooser.MesSaveCSVFileChooser;
import cl.cgs.rmes.exported.reportsexporter.ExportableReport;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExporterException;
import cl.cgs.rmes.exported.reportsexporter.exporters.IExporter;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableDataCell;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableRow;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableTable;
import cl.cgs.rmes.exported.reportsexporter.objects.IExportableCell;
import cl.cgs.rmes.ide.cell.manager.IDataCellManager;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;
import cl.cgs.rmes.ide.common.alias.duplicateutil.AliasCheckDialog;
import cl.cgs.rmes.ide.common.dialog.SystemDetentionDialog;
import cl.cgs.rmes.ide.common.pattern.ComunicablePanel;
import cl.cgs.rmes.ide.common.verifier.DoubleChainVerifier;
import cl.cgs.rmes.ide.common.verifier.DoubleMultipleMachVerifier;
import cl.cgs.rmes.ide.common.verifier.NameChainVerifier;
import cl.cgs.rmes.ide.common.verifier.NickChainVerifier;
import cl.cgs.rmes.ide.common.verifier.WorkdayTimeChainVerifier;
import cl.cgs.rmes.ide.main.WorkspaceFormInterface;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleIO.CsvExporterException;
import cl.cgs.rmes.imported.tupleIO.MultipleCsvExporter;
import cl.cgs.rmes.main.MainSystem;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.properties.values.WorkdayTime;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.SystemTreeData;
import cl.cgs.rmes.utilities.date.DateFormatRmes;
import cl.cgs.rmes.utilities.date.DateUtilities;
import cl.cgs.rmes.utilities.listeners.textfield.ListenerTextFieldFullSelectionOnClick;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.io.File;
import java.io.FileNotFoundException;
import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;
import javax.swing.filechooser.FileFilter;

public class ChainPropertiesPanel extends ComunicablePanel {

    /**
     * Used only by the list-export handler, to record unexpected failures before the generic error
     * message is shown.
     */
    private final transient PluginLogger logger = PluginServices.getLogger(ChainPropertiesPanel.class.getName());
    /**
     * Parent window passed to every dialog, message box and file chooser that the handlers open.
     */
    private final Window window;
    private final WorkspaceFormInterface wsf;
    /**
     * Fetched once in the constructor and final, so every value shown and every handler works on
     * this same chain instance.
     */
    private final Chain chain;
    private JButton buttonAliasCheck;
    private JButton buttonChainFails;
    private JButton buttonDateLimits;
    private JButton buttonExportDetentions;
    private JButton buttonExportSubsystems;
    private JButton buttonNicksCheck;
    private JLabel chainAnnualBillingDollarLabel;
    private JLabel chainHHDollarLabel;
    private JLabel chainImpactPercLabel;
    private JCheckBox checkSimpleMachine;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel labelAliasEquipo;
    private JLabel labelAnnualBilling;
    private JLabel labelChainFails;
    private JLabel labelCodigosdeEquipo;
    private JLabel labelDateLimits;
    private JLabel labelExportDetentions;
    private JLabel labelExportSubsystems;
    private JLabel labelHHCost;
    private JLabel labelICV;
    private JLabel labelName;
    private JLabel labelNick;
    private JLabel labelPerHour1;
    private JLabel labelSimpleMachine;
    private JLabel labelTextProductionRate;
    private JLabel labelUnitsKey;
    private JLabel labelWarning;
    private JLabel labelWorkday;
    private JPanel panelAlias;
    private JPanel panelAnnualBillingContainer;
    private JPanel panelChainFailsContainer;
    private JPanel panelChainHHContainer;
    private JPanel panelChainNameContainer;
    private JPanel panelChainProdContainer1;
    private JPanel panelChainWorkday;
    private JPanel panelChainWorkday1;
    private JPanel panelCostImpactContainer;
    private JPanel panelDateLimitsContainer;
    private JPanel panelExporDetentionsContainer;
    private JPanel panelExportSubsystems;
    private JPanel panelMain;
    private JPanel panelNicknameContainer;
    private JPanel panelNicks;
    private JPanel panelProperties;
    private JPanel panelUtilities;
    private JScrollPane scroll;
    /**
     * These fields are public while the other widgets are private. initValues fills them from the
     * chain, and the listeners attached there write user edits back to it.
     */
    public JTextField textAnnualBilling;
    public JTextField textHHCost;
    public JTextField textICV;
    private JTextField textName;
    public JTextField textNick;
    public JTextField textProductionRate;
    public JTextField textWorkday;

    /**
     * Creates new form ChainPropertiesPanel
     */
    public ChainPropertiesPanel(Window window, WorkspaceFormInterface wsf) {
        this.window = window;
        this.wsf = wsf;
        // Must be assigned before initValues runs, because that method and every button handler
        // read the root subsystem through this field.
        chain = wsf.getWorkspace().getChain();
        // Builds the widgets first, since the localization and value-loading steps call setters on
        // components that exist only after this call.
        initComponents();
        // Runs after initComponents so the localized texts overwrite the angle-bracket
        // placeholders set there. Running it earlier would leave the placeholders on screen.
        initI18NResources();
        initValues();

        // Hides the alias row after it has been built and wired. Its button and handler exist, but
        // the user never sees them unless something makes the panel visible again.
        panelAlias.setVisible(false);
    }

    // TODO - init internationalization
    private void initI18NResources() {
        // Each call replaces a placeholder caption from initComponents, using either a Keys
        // constant or a Utilities.getString lookup by resource key.
        labelName.setText(Keys.Nombre_Descriptivo);
        labelNick.setText(Keys.Nickname);
        labelICV.setText(Keys.Impacto_Costo_Variable);
        labelAnnualBilling.setText(Keys.Facturacion_Anual);
        labelChainFails.setText(Keys.Ver_Fallas);
        labelExportSubsystems.setText(Utilities.getString("Exportar_Lista"));
        labelExportDetentions.setText(Utilities.getString("Exportar_Detenciones"));
        labelDateLimits.setText(Utilities.getString("Ver_Fechas_Limites"));
        labelCodigosdeEquipo.setText(Utilities.getString("Codigos_de_equipos"));
        labelAliasEquipo.setText(Utilities.getString("Alias_de_equipos"));

        // Button captions are set here as well, so the texts given in initComponents only show if
        // this method is skipped.
        buttonChainFails.setText(Keys.Ver_Fallas);
        buttonExportSubsystems.setText(Utilities.getString("Exportar_Lista_de_Equipos"));
        buttonExportDetentions.setText(Utilities.getString("Exportar_Detenciones_de_la_Planta"));
        buttonDateLimits.setText(Utilities.getString("Ver_Fechas_Limites"));
        buttonNicksCheck.setText(Utilities.getString("Resolver_conflictos_de_codigos"));

        labelTextProductionRate.setText(Utilities.getString("Capacidad_Productiva_Nominal"));
        labelUnitsKey.setText(Keys.get("[unidades]"));
        labelPerHour1.setText(Keys.por_hora);

        // The cast holds only because initComponents gives this panel, and panelUtilities, a
        // titled border. Switching either to another border type there would make these casts
        // throw ClassCastException.
        TitledBorder border = (TitledBorder) panelProperties.getBorder();
        border.setTitle(Keys.Propiedades_del_Sistema);

        border = (TitledBorder) panelUtilities.getBorder();
        border.setTitle(Keys.Utilidades);

        labelWorkday.setText(Keys.Hora_Inicio_Fin_Diaria);
        labelSimpleMachine.setText(Keys.get("Maquina_Simple"));
    }

    private void initValues() {
        // Loads every field from the chain and its root subsystem, then attaches the listeners
        // that push edits back. Values are written before the listeners are attached, so filling
        // the fields does not go through the verifiers.
        Subsystem ssRoot = chain.getRootSubsystem();
        textName.setText(ssRoot.getName());
        textNick.setText(ssRoot.getNickname());
        // The chain keeps this impact as a fraction and the field shows it as a percent, so a
        // stored 0.15 is multiplied to 15 before formatting.
        textICV.setText(RmesNumberFormat.format(2, chain.getICV() * 100));
        textAnnualBilling.setText(RmesNumberFormat.format(2, chain.getAnnualBilling()));
        textHHCost.setText(RmesNumberFormat.format(2, chain.getMhCost()));

        // Reads the same per-subsystem value that textProductionRateFocusLost writes with
        // ProductionRateInfo.setUserCapProd, so both ends use the root subsystem.
        textProductionRate.setText(RmesNumberFormat.format(2, ProductionRateInfo.getUserCapProd(chain.getRootSubsystem())));

        // Replaces the "08:00:00" placeholder from initComponents with the chain's own workday
        // time.
        textWorkday.setText(WorkdayTime.format(chain.getWorkdayTime()));

        // Unlike the other verifiers, this one also receives the workspace and this panel.
        NameChainVerifier ncvName = new NameChainVerifier(wsf, this, chain, textName);
        textName.addFocusListener(ncvName);
        textName.addKeyListener(ncvName);
        // Each verifier is registered three times, as focus listener, key listener and Swing input
        // verifier, so it sees typing, focus changes and the check Swing runs before focus may
        // leave the field.
        textName.setInputVerifier(ncvName);

        /* Listeners para alimentar el modelo y actualizar
         * los campos de texto asociados */
        NickChainVerifier tvNick = new NickChainVerifier(wsf, chain, textNick, labelWarning);
        textNick.addFocusListener(tvNick);
        textNick.addKeyListener(tvNick);
        textNick.setInputVerifier(tvNick);

        // The three DoubleChainVerifier instances on the chain differ only in the trailing number,
        // so each number must stay paired with its own field.
        DoubleChainVerifier dcvICV = new DoubleChainVerifier(chain, textICV, 0);
        textICV.addFocusListener(dcvICV);
        textICV.addKeyListener(dcvICV);
        textICV.setInputVerifier(dcvICV);

        DoubleChainVerifier dcvAB = new DoubleChainVerifier(chain, textAnnualBilling, 1);
        textAnnualBilling.addFocusListener(dcvAB);
        textAnnualBilling.addKeyListener(dcvAB);
        textAnnualBilling.setInputVerifier(dcvAB);

        DoubleChainVerifier dcvHHCost = new DoubleChainVerifier(chain, textHHCost, 2);
        textHHCost.addFocusListener(dcvHHCost);
        textHHCost.addKeyListener(dcvHHCost);
        textHHCost.setInputVerifier(dcvHHCost);

        DoubleChainVerifier dcvProd = new DoubleChainVerifier(chain, textProductionRate, 3);
        textProductionRate.addFocusListener(dcvProd);
        textProductionRate.addKeyListener(dcvProd);
        textProductionRate.setInputVerifier(dcvProd);

        // A second verifier works on the same production-rate field. JComponent holds a single
        // input verifier, so this setInputVerifier call replaces dcvProd in that role, while both
        // stay registered as focus and key listeners.
        DoubleMultipleMachVerifier tvMMCapacidadProductiva = new DoubleMultipleMachVerifier(chain.getRootSubsystem(), textProductionRate, 8);
        textProductionRate.addFocusListener(tvMMCapacidadProductiva);
        textProductionRate.addKeyListener(tvMMCapacidadProductiva);
        textProductionRate.setInputVerifier(tvMMCapacidadProductiva);

        // One shared listener instance is attached only to the four numeric fields. The name,
        // nickname and workday fields don't get it.
        ListenerTextFieldFullSelectionOnClick flistener = new ListenerTextFieldFullSelectionOnClick();
        textHHCost.addFocusListener(flistener);
        textICV.addFocusListener(flistener);
        textAnnualBilling.addFocusListener(flistener);
        textProductionRate.addFocusListener(flistener);

        // Takes the chain and the workday field and is registered the same three ways as the other
        // verifiers.
        WorkdayTimeChainVerifier ver = new WorkdayTimeChainVerifier(chain, textWorkday);
        textWorkday.addFocusListener(ver);
        textWorkday.addKeyListener(ver);
        textWorkday.setInputVerifier(ver);


        // Hides the man-hour cost row. Its field still gets a value and verifiers above, but the
        // user can't see or edit it.
        panelChainHHContainer.setVisible(false);
        // Clears the red "<Warning>" placeholder so nothing shows until the nickname verifier
        // writes to the label.
        labelWarning.setText("");
        // The checkbox has no caption of its own. The caption comes from labelSimpleMachine beside
        // it in the same row.
        checkSimpleMachine.setText("");
        // Sets the initial state before the action listener is added, so this setSelected call
        // fires no simpleMachineChanged event.
        checkSimpleMachine.setSelected(chain.getRootSubsystem().isSimpleMachine());

        checkSimpleMachine.addActionListener(new ActionListener() {

            @Override
            @SuppressWarnings("synthetic-access")
            public void actionPerformed(ActionEvent e) {
                // Updates the model first, so anything that reacts to the event fired next already
                // sees the new flag on the root subsystem.
                chain.getRootSubsystem().setSimpleMachine(checkSimpleMachine.isSelected());

                // Notifies the rest of the workspace through wsf, passing the root subsystem and
                // the new checkbox state as event arguments.
                wsf.fireAction("simpleMachineChanged", chain.getRootSubsystem(), checkSimpleMachine.isSelected());
            }
        });

    }

    /**
     * Edits are written to the chain by the listeners as they happen, so there is no pending state
     * to flush here.
     */
    @Override
    public void updateChanges() {
        // Do nothing
    }

    /**
     * Builds a two-column table for export. A header row comes first, then one row per subsystem
     * in the order SystemTreeData returns them. Each subsystem row holds its name, with a prefix
     * taken from the tree index, and its nickname.
     */
    private ExportableTable createExportableTable(Chain chain) {
        ExportableTable expTable = new ExportableTable(Utilities.getString("Lista_de_Equipos"));

        // The header row holds two cells that share titleManager, whose formatter was marked as
        // header just below.
        ExportableRow expRow = new ExportableRow("");
        IDataCellManager titleManager = new StringCellManager();
        titleManager.getFormatter().setHeader(true);

        IExportableCell expCellListTitle = new ExportableDataCell(Utilities.getString("Lista_de_Equipos"), titleManager);
        IExportableCell expCellNickTitle = new ExportableDataCell(Utilities.getString("Codigo"), titleManager);

        expRow.addExportableCell(expCellListTitle);
        expRow.addExportableCell(expCellNickTitle);

        expTable.addExportableRow(expRow);

        // Supplies both the ordered subsystem list and a map from each subsystem to a string that
        // is put in front of its name.
        SystemTreeData std = new SystemTreeData(chain);
        Map<Subsystem, String> index = std.getIndex();
        List<Subsystem> subsystems = std.getSubsystems();

        IExportableCell expCell;

        // The data rows use a separate StringCellManager, so they don't share the header formatter
        // used by the title cells.
        IDataCellManager stringManager = new StringCellManager();
        titleManager.getFormatter().setHeader(false);

        for (Subsystem ss : subsystems) {
            expRow = new ExportableRow("");
            // String concatenation turns a subsystem missing from the index into the text "null"
            // in front of its name.
            expCell = new ExportableDataCell(index.get(ss) + ss.getName(), stringManager);
            expRow.addExportableCell(expCell);

            expCell = new ExportableDataCell(ss.getNickname(), stringManager);
            expRow.addExportableCell(expCell);
            expTable.addExportableRow(expRow);
        }

        return expTable;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Creates every widget before any layout or nesting. The fields set here (sizes,
        // placeholders, listeners) are the baseline that initI18NResources and initValues later
        // overwrite.
        scroll = new JScrollPane();
        panelMain = new JPanel();
        panelProperties = new JPanel();
        panelChainNameContainer = new JPanel();
        jLabel1 = new JLabel();
        labelName = new JLabel();
        jLabel3 = new JLabel();
        textName = new JTextField();
        panelNicknameContainer = new JPanel();
        jLabel2 = new JLabel();
        labelNick = new JLabel();
        jLabel4 = new JLabel();
        textNick = new JTextField();
        panelCostImpactContainer = new JPanel();
        labelICV = new JLabel();
        textICV = new JTextField();
        chainImpactPercLabel = new JLabel();
        labelWarning = new JLabel();
        panelAnnualBillingContainer = new JPanel();
        labelAnnualBilling = new JLabel();
        textAnnualBilling = new JTextField();
        chainAnnualBillingDollarLabel = new JLabel();
        panelChainHHContainer = new JPanel();
        labelHHCost = new JLabel();
        textHHCost = new JTextField();
        chainHHDollarLabel = new JLabel();
        panelChainProdContainer1 = new JPanel();
        labelTextProductionRate = new JLabel();
        textProductionRate = new JTextField();
        labelUnitsKey = new JLabel();
        labelPerHour1 = new JLabel();
        panelChainWorkday = new JPanel();
        labelWorkday = new JLabel();
        textWorkday = new JTextField();
        panelChainWorkday1 = new JPanel();
        labelSimpleMachine = new JLabel();
        checkSimpleMachine = new JCheckBox();
        panelUtilities = new JPanel();
        panelChainFailsContainer = new JPanel();
        labelChainFails = new JLabel();
        buttonChainFails = new JButton();
        panelExportSubsystems = new JPanel();
        labelExportSubsystems = new JLabel();
        buttonExportSubsystems = new JButton();
        panelExporDetentionsContainer = new JPanel();
        labelExportDetentions = new JLabel();
        buttonExportDetentions = new JButton();
        panelDateLimitsContainer = new JPanel();
        labelDateLimits = new JLabel();
        buttonDateLimits = new JButton();
        panelNicks = new JPanel();
        labelCodigosdeEquipo = new JLabel();
        buttonNicksCheck = new JButton();
        panelAlias = new JPanel();
        labelAliasEquipo = new JLabel();
        buttonAliasCheck = new JButton();

        // The panel itself lays out one child horizontally, namely the scroll pane that wraps all
        // the content.
        setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));

        // Passing null sends the scroll pane's maximum and minimum sizes back to Swing's computed
        // defaults instead of fixed values.
        scroll.setMaximumSize(null);
        scroll.setMinimumSize(null);

        // The main panel stacks two groups vertically: the properties group and the utilities
        // group.
        panelMain.setLayout(new BoxLayout(panelMain, BoxLayout.Y_AXIS));

        panelProperties.setBorder(BorderFactory.createTitledBorder("<Propiedades_del_Sistema>"));
        panelProperties.setLayout(new BoxLayout(panelProperties, BoxLayout.Y_AXIS));

        // Each row container is capped at 25 pixels high but may grow to 32767 wide, so BoxLayout
        // stretches rows across the width without spreading them vertically.
        panelChainNameContainer.setMaximumSize(new Dimension(32767, 25));
        panelChainNameContainer.setMinimumSize(new Dimension(25, 25));
        panelChainNameContainer.setPreferredSize(new Dimension(400, 25));
        panelChainNameContainer.setLayout(new BoxLayout(panelChainNameContainer, BoxLayout.LINE_AXIS));

        // Zero-height labels with fixed widths act as spacers. The 6-pixel gap sits before the
        // caption and the 4-pixel gap (jLabel3, jLabel4) before the text field.
        jLabel1.setMaximumSize(new Dimension(6, 0));
        jLabel1.setMinimumSize(new Dimension(6, 0));
        jLabel1.setPreferredSize(new Dimension(6, 0));
        panelChainNameContainer.add(jLabel1);

        // Placeholder in angle brackets, replaced with the localized caption in initI18NResources.
        labelName.setText("<Nombre_descriptivo>");
        labelName.setMaximumSize(new Dimension(215, 20));
        labelName.setMinimumSize(new Dimension(215, 20));
        labelName.setPreferredSize(new Dimension(215, 20));
        panelChainNameContainer.add(labelName);

        jLabel3.setMaximumSize(new Dimension(4, 0));
        jLabel3.setMinimumSize(new Dimension(4, 0));
        jLabel3.setPreferredSize(new Dimension(4, 0));
        panelChainNameContainer.add(jLabel3);

        // Forty columns set the field's preferred width. The 1258-pixel maximum bounds how far
        // BoxLayout may widen it.
        textName.setColumns(40);
        textName.setMaximumSize(new Dimension(1258, 20));
        textName.setMinimumSize(new Dimension(20, 20));
        panelChainNameContainer.add(textName);

        panelProperties.add(panelChainNameContainer);

        panelNicknameContainer.setMaximumSize(new Dimension(32767, 25));
        panelNicknameContainer.setMinimumSize(new Dimension(25, 25));
        panelNicknameContainer.setPreferredSize(new Dimension(400, 25));
        panelNicknameContainer.setLayout(new BoxLayout(panelNicknameContainer, BoxLayout.LINE_AXIS));

        jLabel2.setMaximumSize(new Dimension(6, 0));
        jLabel2.setMinimumSize(new Dimension(6, 0));
        jLabel2.setPreferredSize(new Dimension(6, 0));
        panelNicknameContainer.add(jLabel2);

        labelNick.setText("<Nickname>");
        labelNick.setMaximumSize(new Dimension(215, 20));
        labelNick.setMinimumSize(new Dimension(215, 20));
        labelNick.setPreferredSize(new Dimension(215, 20));
        panelNicknameContainer.add(labelNick);

        jLabel4.setMaximumSize(new Dimension(4, 0));
        jLabel4.setMinimumSize(new Dimension(4, 0));
        jLabel4.setPreferredSize(new Dimension(4, 0));
        panelNicknameContainer.add(jLabel4);

        textNick.setColumns(40);
        textNick.setMaximumSize(new Dimension(1258, 20));
        textNick.setMinimumSize(new Dimension(20, 20));
        panelNicknameContainer.add(textNick);

        panelProperties.add(panelNicknameContainer);

        panelCostImpactContainer.setMaximumSize(new Dimension(32767, 25));
        panelCostImpactContainer.setMinimumSize(new Dimension(25, 25));
        panelCostImpactContainer.setPreferredSize(new Dimension(400, 25));
        // This row and those after it use a left-aligned FlowLayout, while the name and nickname
        // rows use horizontal BoxLayout with explicit spacers.
        panelCostImpactContainer.setLayout(new FlowLayout(FlowLayout.LEFT));

        labelICV.setText("<Impacto_costos_variables>");
        labelICV.setMaximumSize(new Dimension(215, 20));
        labelICV.setMinimumSize(new Dimension(215, 20));
        labelICV.setPreferredSize(new Dimension(215, 20));
        labelICV.setRequestFocusEnabled(false);
        panelCostImpactContainer.add(labelICV);

        textICV.setColumns(10);
        textICV.setHorizontalAlignment(JTextField.RIGHT);
        textICV.setMaximumSize(new Dimension(70, 20));
        textICV.setMinimumSize(new Dimension(70, 20));
        panelCostImpactContainer.add(textICV);

        chainImpactPercLabel.setHorizontalAlignment(SwingConstants.CENTER);
        chainImpactPercLabel.setText("%");
        chainImpactPercLabel.setHorizontalTextPosition(SwingConstants.CENTER);
        chainImpactPercLabel.setMaximumSize(new Dimension(20, 20));
        chainImpactPercLabel.setMinimumSize(new Dimension(20, 20));
        chainImpactPercLabel.setPreferredSize(new Dimension(20, 20));
        panelCostImpactContainer.add(chainImpactPercLabel);

        // Red text for messages written by the nickname verifier. The placeholder set next is
        // cleared in initValues.
        labelWarning.setForeground(new Color(255, 0, 0));
        labelWarning.setText("<Warning>");
        panelCostImpactContainer.add(labelWarning);

        panelProperties.add(panelCostImpactContainer);

        panelAnnualBillingContainer.setMaximumSize(new Dimension(32767, 25));
        panelAnnualBillingContainer.setMinimumSize(new Dimension(25, 25));
        panelAnnualBillingContainer.setPreferredSize(new Dimension(400, 25));
        panelAnnualBillingContainer.setLayout(new FlowLayout(FlowLayout.LEFT));

        labelAnnualBilling.setText("<Facturacion_Anual>");
        labelAnnualBilling.setMaximumSize(new Dimension(215, 20));
        labelAnnualBilling.setMinimumSize(new Dimension(215, 20));
        labelAnnualBilling.setPreferredSize(new Dimension(215, 20));
        panelAnnualBillingContainer.add(labelAnnualBilling);

        textAnnualBilling.setColumns(10);
        textAnnualBilling.setHorizontalAlignment(JTextField.RIGHT);
        // "0" is only a starting text. initValues replaces it with the formatted annual billing of
        // the chain.
        textAnnualBilling.setText("0");
        textAnnualBilling.setMaximumSize(new Dimension(300, 20));
        textAnnualBilling.setMinimumSize(new Dimension(300, 20));
        panelAnnualBillingContainer.add(textAnnualBilling);

        chainAnnualBillingDollarLabel.setText("[$]");
        chainAnnualBillingDollarLabel.setMaximumSize(new Dimension(20, 20));
        chainAnnualBillingDollarLabel.setMinimumSize(new Dimension(20, 20));
        chainAnnualBillingDollarLabel.setPreferredSize(new Dimension(20, 20));
        panelAnnualBillingContainer.add(chainAnnualBillingDollarLabel);

        panelProperties.add(panelAnnualBillingContainer);

        panelChainHHContainer.setMaximumSize(new Dimension(32767, 25));
        panelChainHHContainer.setMinimumSize(new Dimension(25, 25));
        panelChainHHContainer.setPreferredSize(new Dimension(400, 25));
        panelChainHHContainer.setLayout(new FlowLayout(FlowLayout.LEFT));

        labelHHCost.setText("<Costo_hora_mantenedor>");
        labelHHCost.setMaximumSize(new Dimension(215, 20));
        labelHHCost.setMinimumSize(new Dimension(215, 20));
        labelHHCost.setPreferredSize(new Dimension(215, 20));
        panelChainHHContainer.add(labelHHCost);

        textHHCost.setColumns(10);
        textHHCost.setHorizontalAlignment(JTextField.RIGHT);
        textHHCost.setText("0");
        textHHCost.setMaximumSize(new Dimension(70, 20));
        textHHCost.setMinimumSize(new Dimension(70, 20));
        panelChainHHContainer.add(textHHCost);

        chainHHDollarLabel.setText("[$]");
        chainHHDollarLabel.setMaximumSize(new Dimension(20, 20));
        chainHHDollarLabel.setMinimumSize(new Dimension(20, 20));
        chainHHDollarLabel.setPreferredSize(new Dimension(20, 20));
        panelChainHHContainer.add(chainHHDollarLabel);

        panelProperties.add(panelChainHHContainer);

        panelChainProdContainer1.setMaximumSize(new Dimension(32767, 25));
        panelChainProdContainer1.setMinimumSize(new Dimension(25, 25));
        panelChainProdContainer1.setPreferredSize(new Dimension(400, 25));
        panelChainProdContainer1.setLayout(new FlowLayout(FlowLayout.LEFT));

        labelTextProductionRate.setText("<Capacidad_Nominal_Productiva>");
        labelTextProductionRate.setMaximumSize(new Dimension(215, 20));
        labelTextProductionRate.setMinimumSize(new Dimension(215, 20));
        labelTextProductionRate.setPreferredSize(new Dimension(215, 20));
        panelChainProdContainer1.add(labelTextProductionRate);

        textProductionRate.setColumns(10);
        textProductionRate.setHorizontalAlignment(JTextField.RIGHT);
        textProductionRate.setText("0");
        textProductionRate.setMaximumSize(new Dimension(70, 20));
        textProductionRate.setMinimumSize(new Dimension(70, 20));
        // This generated focus listener writes the parsed rate to the model on every focus loss,
        // alongside the verifiers that initValues attaches to the same field.
        textProductionRate.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                textProductionRateFocusLost(evt);
            }
        });
        panelChainProdContainer1.add(textProductionRate);

        labelUnitsKey.setText("[");
        panelChainProdContainer1.add(labelUnitsKey);

        labelPerHour1.setText("<por_hora>");
        panelChainProdContainer1.add(labelPerHour1);

        panelProperties.add(panelChainProdContainer1);

        panelChainWorkday.setMaximumSize(new Dimension(32767, 25));
        panelChainWorkday.setMinimumSize(new Dimension(25, 25));
        panelChainWorkday.setPreferredSize(new Dimension(400, 25));
        panelChainWorkday.setLayout(new FlowLayout(FlowLayout.LEFT));

        labelWorkday.setText("<Hora_Inicio_Fin_Jornada>");
        labelWorkday.setMaximumSize(new Dimension(215, 20));
        labelWorkday.setMinimumSize(new Dimension(215, 20));
        labelWorkday.setPreferredSize(new Dimension(215, 20));
        panelChainWorkday.add(labelWorkday);

        textWorkday.setColumns(10);
        textWorkday.setHorizontalAlignment(JTextField.RIGHT);
        // Placeholder time, overwritten by initValues with the chain's workday time.
        textWorkday.setText("08:00:00");
        textWorkday.setMaximumSize(new Dimension(70, 20));
        textWorkday.setMinimumSize(new Dimension(70, 20));
        panelChainWorkday.add(textWorkday);

        panelProperties.add(panelChainWorkday);

        panelChainWorkday1.setMaximumSize(new Dimension(32767, 25));
        panelChainWorkday1.setMinimumSize(new Dimension(25, 25));
        panelChainWorkday1.setPreferredSize(new Dimension(400, 25));
        panelChainWorkday1.setLayout(new FlowLayout(FlowLayout.LEFT));

        labelSimpleMachine.setText("<Maquina_Simple>");
        labelSimpleMachine.setMaximumSize(new Dimension(215, 20));
        labelSimpleMachine.setMinimumSize(new Dimension(215, 20));
        labelSimpleMachine.setPreferredSize(new Dimension(215, 20));
        panelChainWorkday1.add(labelSimpleMachine);

        // The checkbox is added without text. initValues sets its state and its action listener.
        panelChainWorkday1.add(checkSimpleMachine);

        panelProperties.add(panelChainWorkday1);

        panelMain.add(panelProperties);

        // Titled border whose placeholder title initI18NResources replaces after casting it to
        // TitledBorder.
        panelUtilities.setBorder(BorderFactory.createTitledBorder("<Utilidades>"));
        panelUtilities.setLayout(new BoxLayout(panelUtilities, BoxLayout.Y_AXIS));

        panelChainFailsContainer.setMaximumSize(new Dimension(32767, 25));
        panelChainFailsContainer.setMinimumSize(new Dimension(25, 25));
        panelChainFailsContainer.setPreferredSize(new Dimension(400, 25));
        panelChainFailsContainer.setLayout(new FlowLayout(FlowLayout.LEFT));

        labelChainFails.setText("<Ver_Detenciones>");
        labelChainFails.setMaximumSize(new Dimension(160, 20));
        labelChainFails.setMinimumSize(new Dimension(160, 20));
        labelChainFails.setPreferredSize(new Dimension(160, 20));
        panelChainFailsContainer.add(labelChainFails);

        buttonChainFails.setText("<Ver Fallas>");
        // The action command and accessible name both come from the Ver_Detenciones resource,
        // while the visible caption is set later from Keys.Ver_Fallas.
        buttonChainFails.setActionCommand(Utilities.getString("Ver_Detenciones"));
        buttonChainFails.setMaximumSize(new Dimension(250, 20));
        buttonChainFails.setMinimumSize(new Dimension(250, 20));
        buttonChainFails.setPreferredSize(new Dimension(250, 20));
        buttonChainFails.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonChainFailsActionPerformed(evt);
            }
        });
        panelChainFailsContainer.add(buttonChainFails);
        buttonChainFails.getAccessibleContext().setAccessibleName(Utilities.getString("Ver_Detenciones"));

        panelUtilities.add(panelChainFailsContainer);

        panelExportSubsystems.setMaximumSize(new Dimension(32767, 25));
        panelExportSubsystems.setMinimumSize(new Dimension(25, 25));
        panelExportSubsystems.setPreferredSize(new Dimension(400, 25));
        panelExportSubsystems.setLayout(new FlowLayout(FlowLayout.LEFT));

        labelExportSubsystems.setText("<Exportar Lista>");
        labelExportSubsystems.setMaximumSize(new Dimension(160, 20));
        labelExportSubsystems.setMinimumSize(new Dimension(160, 20));
        labelExportSubsystems.setPreferredSize(new Dimension(160, 20));
        panelExportSubsystems.add(labelExportSubsystems);

        buttonExportSubsystems.setText("<Exportar Lista de Subsistemas>");
        // Unlike the other utility buttons, only a preferred size is set, so the row layout is not
        // bound by a fixed minimum or maximum here.
        buttonExportSubsystems.setPreferredSize(new Dimension(250, 20));
        buttonExportSubsystems.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonExportSubsystemsActionPerformed(evt);
            }
        });
        panelExportSubsystems.add(buttonExportSubsystems);

        panelUtilities.add(panelExportSubsystems);

        panelExporDetentionsContainer.setMaximumSize(new Dimension(32767, 25));
        panelExporDetentionsContainer.setMinimumSize(new Dimension(25, 25));
        panelExporDetentionsContainer.setPreferredSize(new Dimension(400, 25));
        panelExporDetentionsContainer.setLayout(new FlowLayout(FlowLayout.LEFT));

        labelExportDetentions.setText("<Exportar Detenciones>");
        labelExportDetentions.setMaximumSize(new Dimension(160, 20));
        labelExportDetentions.setMinimumSize(new Dimension(160, 20));
        labelExportDetentions.setPreferredSize(new Dimension(160, 20));
        panelExporDetentionsContainer.add(labelExportDetentions);

        buttonExportDetentions.setText("<Exportar Detenciones de la Planta>");
        buttonExportDetentions.setMaximumSize(new Dimension(250, 20));
        buttonExportDetentions.setMinimumSize(new Dimension(250, 20));
        buttonExportDetentions.setPreferredSize(new Dimension(250, 20));
        buttonExportDetentions.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonExportDetentionsActionPerformed(evt);
            }
        });
        panelExporDetentionsContainer.add(buttonExportDetentions);

        panelUtilities.add(panelExporDetentionsContainer);

        panelDateLimitsContainer.setMaximumSize(new Dimension(32767, 25));
        panelDateLimitsContainer.setMinimumSize(new Dimension(25, 25));
        panelDateLimitsContainer.setPreferredSize(new Dimension(400, 25));
        panelDateLimitsContainer.setLayout(new FlowLayout(FlowLayout.LEFT));

        labelDateLimits.setText("<Ver Fechas Limites>");
        labelDateLimits.setMaximumSize(new Dimension(160, 20));
        labelDateLimits.setMinimumSize(new Dimension(160, 20));
        labelDateLimits.setPreferredSize(new Dimension(160, 20));
        panelDateLimitsContainer.add(labelDateLimits);

        buttonDateLimits.setText("<Ver Fechas Limites>");
        buttonDateLimits.setMaximumSize(new Dimension(250, 20));
        buttonDateLimits.setMinimumSize(new Dimension(250, 20));
        buttonDateLimits.setPreferredSize(new Dimension(250, 20));
        buttonDateLimits.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonDateLimitsActionPerformed(evt);
            }
        });
        panelDateLimitsContainer.add(buttonDateLimits);

        panelUtilities.add(panelDateLimitsContainer);

        panelNicks.setMaximumSize(new Dimension(32767, 25));
        panelNicks.setMinimumSize(new Dimension(25, 25));
        panelNicks.setPreferredSize(new Dimension(400, 25));
        panelNicks.setLayout(new FlowLayout(FlowLayout.LEFT));

        labelCodigosdeEquipo.setText("<C\u00f3digos de equipos>");
        labelCodigosdeEquipo.setMaximumSize(new Dimension(160, 20));
        labelCodigosdeEquipo.setMinimumSize(new Dimension(160, 20));
        labelCodigosdeEquipo.setPreferredSize(new Dimension(160, 20));
        panelNicks.add(labelCodigosdeEquipo);

        buttonNicksCheck.setText("<Resolver Conflictos de C\u00f3digos>");
        buttonNicksCheck.setMaximumSize(new Dimension(250, 20));
        buttonNicksCheck.setMinimumSize(new Dimension(250, 20));
        buttonNicksCheck.setPreferredSize(new Dimension(250, 20));
        buttonNicksCheck.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonNicksCheckActionPerformed(evt);
            }
        });
        panelNicks.add(buttonNicksCheck);

        panelUtilities.add(panelNicks);

        // The alias row is fully built and wired like the others but is hidden by the constructor.
        panelAlias.setMaximumSize(new Dimension(32767, 25));
        panelAlias.setMinimumSize(new Dimension(25, 25));
        panelAlias.setPreferredSize(new Dimension(400, 25));
        panelAlias.setLayout(new FlowLayout(FlowLayout.LEFT));

        labelAliasEquipo.setText("<Alias de equipos>");
        labelAliasEquipo.setMaximumSize(new Dimension(160, 20));
        labelAliasEquipo.setMinimumSize(new Dimension(160, 20));
        labelAliasEquipo.setPreferredSize(new Dimension(160, 20));
        panelAlias.add(labelAliasEquipo);

        buttonAliasCheck.setText("<Resolver Alias duplicados>");
        buttonAliasCheck.setMaximumSize(new Dimension(250, 20));
        buttonAliasCheck.setMinimumSize(new Dimension(250, 20));
        buttonAliasCheck.setPreferredSize(new Dimension(250, 20));
        buttonAliasCheck.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonAliasCheckActionPerformed(evt);
            }
        });
        panelAlias.add(buttonAliasCheck);

        panelUtilities.add(panelAlias);

        panelMain.add(panelUtilities);

        // All content goes inside the scroll pane, so a panel taller than the window can still be
        // scrolled.
        scroll.setViewportView(panelMain);

        add(scroll);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Collects detention data for the whole subsystem tree and writes it to the file the user
     * picks.
     */
    private void buttonExportDetentionsActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonExportDetentionsActionPerformed

        Subsystem ssRoot = chain.getRootSubsystem();

        Map<Subsystem, List<Tuple>> ssToiitList = new HashMap<Subsystem, List<Tuple>>();
        // The visitor fills ssToiitList during a post-order walk from the root. The walk runs
        // before the save dialog opens, so it takes place even when the user then cancels.
        ssRoot.postOrden(new ExportEquipmentDetentionsVisitor(ssToiitList));

        // getData returns null when no file was chosen, and in that case nothing is written.
        MesSaveCSVFileChooser fc = new MesSaveCSVFileChooser(window);
        MesDataFileChooser data = fc.getData();

        if (data != null) {
            String filename = data.getExportableFileName();
            try {
                // The exporter receives the whole subsystem-to-tuples map and the chosen file name
                // in one call.
                MultipleCsvExporter exporter = new MultipleCsvExporter(filename, ssToiitList);
                exporter.export();
            } catch (CsvExporterException e) {
                // Only CsvExporterException is caught and shown with its own message. Any other
                // exception leaves this handler.
                JOptionPane.showMessageDialog(this.window, e.getMessage(), Utilities.getString("Mensaje"), JOptionPane.ERROR_MESSAGE);
            }
        }

    }//GEN-LAST:event_buttonExportDetentionsActionPerformed

    /**
     * Reports the earliest and latest imported dates across the whole tree under the root
     * subsystem.
     */
    private void buttonDateLimitsActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonDateLimitsActionPerformed

        Subsystem ssRoot = chain.getRootSubsystem();

        Date[] dateLimits = DateUtilities.getLimitsDate(ssRoot);
        // A null result is treated as "no imported data in the plant" and gets an information
        // message instead of dates.
        if (dateLimits == null) {
            JOptionPane.showMessageDialog(this.window, Utilities.getString("No_existen_datos_importados_en_toda_la_planta"), Utilities.getString("Mensaje"), JOptionPane.INFORMATION_MESSAGE);
        } else {
            // Index 0 is shown as the start ("Desde") and index 1 as the end ("Hasta"), both
            // formatted through the shared DateFormatRmes instance.
            String firstDate = DateFormatRmes.getInstance().format(dateLimits[0]);
            String lastDate = DateFormatRmes.getInstance().format(dateLimits[1]);
            JOptionPane.showMessageDialog(this.window, Utilities.getString("Existen_datos_importados") + "\n" + "Desde: " + firstDate + "\n" + "Hasta: " + lastDate, Utilities.getString("Mensaje"), JOptionPane.INFORMATION_MESSAGE);
        }

    }//GEN-LAST:event_buttonDateLimitsActionPerformed

    private void buttonNicksCheckActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonNicksCheckActionPerformed
        // Opens the nickname conflict dialog for the whole chain, with this panel's window as
        // parent.
        NicksCheckerDialog dialog = new NicksCheckerDialog(this.window, this.chain);
        dialog.showMe();
    }//GEN-LAST:event_buttonNicksCheckActionPerformed

    private void buttonChainFailsActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonChainFailsActionPerformed
        // Passes the text currently in the nickname field, not the nickname read from the root
        // subsystem.
        SystemDetentionDialog sdd = new SystemDetentionDialog(this.window, this.chain, this.textNick.getText());
        sdd.draw();
    }//GEN-LAST:event_buttonChainFailsActionPerformed

    private void buttonAliasCheckActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonAliasCheckActionPerformed

        // Reached only through the alias button, which sits in a row the constructor hides.
        AliasCheckDialog dialog = new AliasCheckDialog(this.window, this.chain);
        dialog.showMe();

    }//GEN-LAST:event_buttonAliasCheckActionPerformed

    /**
     * Exports the subsystem list built by createExportableTable as a report, in the format of the
     * filter the user selects.
     */
    private void buttonExportSubsystemsActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonExportSubsystemsActionPerformed
        // The dialog starts in the last folder recorded in Configuration.
        JFileChooser fc = new JFileChooser(Configuration.getInstance().getLastFolder());
        FileFilter ff = new ExcelFileFilter();
        fc.setFileFilter(ff);
        fc.addChoosableFileFilter(new HtmlFileFilter());
        // With the accept-all filter turned off, the selected filter is always one of the two
        // added here, and the cast to MesFileFilter below depends on that.
        fc.setAcceptAllFileFilterUsed(false);

        int option = fc.showSaveDialog(this);
        if (option == JFileChooser.APPROVE_OPTION) {
            MesFileFilter fileFilter = (MesFileFilter) fc.getFileFilter();
            // The target file is derived from the user's choice together with the extension of the
            // selected filter.
            File file = Utilities.getExportableFile(fc.getSelectedFile(), fileFilter.getExtension());

            // The wait cursor is set before the try block and restored in finally, so it returns
            // to default after success, handled errors and unexpected exceptions.
            setCursor(MainSystem.cursorWait);
            try {
                ExportableReport eReport = new ExportableReport();
                eReport.setHeader(Utilities.getString("Lista_de_Equipos"));
                eReport.setTitle(Utilities.getString("Lista_de_Equipos"));
                eReport.setSubtitle("");
                eReport.addExportableObject(createExportableTable(chain));

                // The factory picks the exporter from the selected filter, so the output format
                // follows the user's choice in the dialog.
                IExporter exporter = ExporterFactory.create(fileFilter, eReport, file);
                exporter.export(file);

                String message = Utilities.getString("Archivo_exportado_exitosamente");
                Utilities.showInfo(window, message);

            } catch (ExporterException ex) {
                // A wrapped FileNotFoundException gets a message asking the user to rename the
                // file. Any other wrapped cause shows the exporter's own user message.
                Throwable exception = ex.getException();
                if (exception instanceof FileNotFoundException) {
                    Utilities.showWarn(this, Keys.get("El_nombre_del_archivo_no_es_valido_Por_favor_cambie_el_nombre_del_archivo_e_intentelo_nuevamente"));
                } else {
                    Utilities.showWarn(this, ex.getUserMsg());
                }
            } catch (Exception ex) {
                logger.error("Error", ex);
                String message = Utilities.getString("Error_de_exportacion") + ". " + Utilities.getString("Para_mas_informacion_favor_de_revisar_el_log");
                Utilities.showError(window, message);
            } finally {
                setCursor(MainSystem.cursorDefault);
            }
        }
    }//GEN-LAST:event_buttonExportSubsystemsActionPerformed

    /**
     * Writes the typed production rate to the root subsystem whenever the field loses focus, the
     * counterpart of the getUserCapProd read in initValues.
     */
    private void textProductionRateFocusLost(FocusEvent evt) {//GEN-FIRST:event_textProductionRateFocusLost
        try {
            // The text is parsed with RmesNumberFormat, the same class initValues used to format
            // it, so a value shown by this panel parses back.
            ProductionRateInfo.setUserCapProd(chain.getRootSubsystem(), RmesNumberFormat.parse(textProductionRate.getText()));
        } catch (ParseException ex) {
            Logger.getLogger(ChainPropertiesPanel.class.getName()).log(Level.SEVERE, null, ex);
        }
    }//GEN-LAST:event_textProductionRateFocusLost
}
