/*
 * Shows and edits the properties of a Chain through its root Subsystem, and offers utility actions
 * on that chain. The constructor builds the Swing tree in initComponents, then replaces
 * placeholder captions with localized text in initI18NResources, then loads the chain's values and
 * attaches listeners in initValues. That order matters because each step works on components that
 * the earlier step created. The numeric fields are wired to DoubleChainVerifier,
 * DoubleMultipleMachVerifier and a focus-lost handler that stores the nominal production capacity
 * through ProductionRateInfo. The utility buttons open dialogs about failures, nickname conflicts,
 * alias conflicts and date limits, or export the equipment list or the plant's detentions to a
 * file the user chooses.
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
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleIO.CsvExporterException;
import cl.cgs.rmes.imported.tupleIO.MultipleCsvExporter;
import cl.cgs.rmes.main.MainSystem;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.properties.Configuration;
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
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;
import javax.swing.filechooser.FileFilter;

/**
 * Panel de propiedades de la cadena
 * 
 */
@SuppressWarnings("serial")
public class ChainPropertiesPanelSuite extends ComunicablePanel {

    /**
     * Logs unexpected export failures. The field is transient, so it stays out of the serialized
     * form of this Swing panel. It is separate from the java.util.logging logger used in
     * textProductionRateFocusLost.
     */
    private final transient PluginLogger logger = PluginServices.getLogger(ChainPropertiesPanelSuite.class.getName());

    /**
     * Parent of the option dialogs, the custom dialogs and the CSV chooser that this panel opens.
     * The subsystem-list file chooser uses the panel itself as its parent instead.
     */
    private final Window window;
    /**
     * Chain whose root subsystem and own fields supply the displayed values and are the target of
     * the utility actions. It is set once in the constructor.
     */
    private final Chain chain;
    
    /**
     * Crea el panel de propiedades de la cadena
     *
     * @param window
     * @param chain
     */
    public ChainPropertiesPanelSuite(Window window, Chain chain) {

        this.window = window;
        this.chain = chain;
        
        // The order of these three calls is required. Captions can only be set on components that
        // already exist, and the TitledBorder casts in initI18NResources need the borders that
        // initComponents creates.
        initComponents();
        initI18NResources();
        // Runs last, so the loaded values replace placeholder texts such as the "0" default of the
        // numeric fields and the "jLabel5" of the name and nickname labels.
        initValues();
       
        
        // The alias row is built and its button is wired, but the row is hidden here.
        // AliasCheckDialog therefore cannot be opened from this panel while this line stays.
        panelAlias.setVisible(false);
    }

    /**
     * Replaces the angle-bracketed placeholder captions from initComponents with text taken from
     * Keys constants or looked up through Utilities.getString. labelHHCost is not set here and
     * keeps its placeholder, although initValues hides its row.
     */
    private void initI18NResources() {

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
        
        buttonChainFails.setText(Keys.Ver_Fallas);
        buttonExportSubsystems.setText(Utilities.getString("Exportar_Lista_de_Equipos"));
        buttonExportDetentions.setText(Utilities.getString("Exportar_Detenciones_de_la_Planta"));
        buttonDateLimits.setText(Utilities.getString("Ver_Fechas_Limites"));
        buttonNicksCheck.setText(Utilities.getString("Resolver_conflictos_de_codigos"));
        
        
        labelTextProductionRate.setText(Utilities.getString("Capacidad_Productiva_Nominal"));
        
        // Overwrites the "[" that initComponents put in label3. Together with labelPerHour1, the
        // production row then shows its units caption followed by the per-hour text.
        label3.setText("[unidades]");

        labelPerHour1.setText(Keys.por_hora);


        /*Titled boorder title */
        TitledBorder border = (TitledBorder) panelProperties.getBorder();
        // The border fetched just above must be the TitledBorder created in initComponents. Any
        // other border type on panelProperties would make that cast throw ClassCastException. The
        // same holds for panelUtilities below.
        border.setTitle(Keys.Propiedades_del_Sistema);

        border = (TitledBorder) panelUtilities.getBorder();
        border.setTitle(Keys.Utilidades);


    }

    /**
     * Loads values into the fields and attaches listeners. Each numeric field gets its own
     * DoubleChainVerifier, registered at once as focus listener, key listener and input verifier,
     * and the verifiers differ only by the integer passed as their third argument.
     */
    private void initValues() {

        // Name, nickname and production capacity are read from the root subsystem. ICV, annual
        // billing and HH cost are read from the chain itself.
        Subsystem ssRoot = chain.getRootSubsystem();
        
        // Name and nickname are shown in JLabels, so the user cannot edit them in this panel.
        textName.setText(ssRoot.getName());
        textNick.setText(ssRoot.getNickname());
        
        // ICV is held as a fraction and shown as a percentage next to the % label. For example, a
        // stored 0.125 is multiplied to 12.5 before it is formatted.
        textICV.setText(RmesNumberFormat.format(2, chain.getICV() * 100.0));
        textAnnualBilling.setText(RmesNumberFormat.format(2, chain.getAnnualBilling()));
        // HH cost is loaded and gets a verifier even though its row is hidden further down.
        textHHCost.setText(RmesNumberFormat.format(2, chain.getMhCost()));
        textProductionRate.setText(RmesNumberFormat.format(2,ProductionRateInfo.getUserCapProd(chain.getRootSubsystem())));
        

        
        // The same verifier instance receives focus events, key events and the verify call for
        // this field.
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
        
        // The production field gets a second verifier bound to the root subsystem instead of the
        // chain. Swing keeps one InputVerifier per component, so the setInputVerifier call below
        // takes over that role from dcvProd, while both objects still receive focus and key
        // events.
        DoubleMultipleMachVerifier tvMMCapacidadProductiva =
                new DoubleMultipleMachVerifier(chain.getRootSubsystem(), textProductionRate,
                8);
        textProductionRate.addFocusListener(tvMMCapacidadProductiva);
        textProductionRate.addKeyListener(tvMMCapacidadProductiva);
        textProductionRate.setInputVerifier(tvMMCapacidadProductiva);

        /*Listeners para la seleccion del contenido*/
        ListenerTextFieldFullSelectionOnClick flistener = new ListenerTextFieldFullSelectionOnClick();
        // One shared listener instance serves all four fields. It is added after the verifiers, so
        // it joins the existing focus listeners and replaces none of them.
        textHHCost.addFocusListener(flistener);
        textICV.addFocusListener(flistener);
        textAnnualBilling.addFocusListener(flistener);
        textProductionRate.addFocusListener(flistener);

        /*Oculta el costo mantenedor*/
        panelChainHHContainer.setVisible(false);
        // Clears the red "<Warning>" placeholder, so the ICV row shows no warning until something
        // else sets this text.
        labelWarning.setText("");
       
        
    }

    /**
     * Nothing is done when the ComunicablePanel hook asks for changes. The only write to the model
     * shown in this class is in textProductionRateFocusLost.
     */
    @Override
    public void updateChanges() {

    }
    

    /**
     * Crea la tabla con la lista de equipos y sus codigos para exportar
     * 
     * @param chain
     * @return 
     */
    private ExportableTable createExportableTable(Chain chain) {

        // Builds a two-column table. A header row comes first, followed by one row per subsystem
        // in the order that SystemTreeData.getSubsystems returns.
        ExportableTable expTable = new ExportableTable(Utilities.getString("Lista_de_Equipos"));
        ExportableRow expRow = new ExportableRow("");
        IDataCellManager titleManager = new StringCellManager();
        // The header flag is turned on before the two title cells are created with this manager.
        titleManager.getFormatter().setHeader(true);

        /*Creacion de la cabecera de la tabla*/
        IExportableCell expCellListTitle = new ExportableDataCell(Utilities.getString("Lista_de_Equipos"), titleManager);
        IExportableCell expCellNickTitle = new ExportableDataCell(Utilities.getString("Codigo"), titleManager);
        expRow.addExportableCell(expCellListTitle);
        expRow.addExportableCell(expCellNickTitle);
        expTable.addExportableRow(expRow);

        // SystemTreeData supplies both the subsystem list and a prefix string for each subsystem,
        // which are used to build the first column.
        SystemTreeData std = new SystemTreeData(chain);
        
        Map<Subsystem, String> index = std.getIndex();
        List<Subsystem> subsystems = std.getSubsystems();
        IDataCellManager stringManager = new StringCellManager();

        // The data rows below use stringManager, not titleManager, so this reset plays no part in
        // how they are built.
        titleManager.getFormatter().setHeader(false);     
        for (Subsystem ss : subsystems) {
            /*Crear fila de contenido*/
            expRow = new ExportableRow("");
            // The index prefix is joined directly to the name, with no separator added here. A
            // subsystem missing from the map would show the literal text null in front of its
            // name, because of Java string concatenation.
            IExportableCell expCell = new ExportableDataCell(index.get(ss) + ss.getName(), stringManager);
            expRow.addExportableCell(expCell);
            // The second column holds the subsystem's nickname as stored.
            expCell = new ExportableDataCell(ss.getNickname(), stringManager);
            expRow.addExportableCell(expCell);
            expTable.addExportableRow(expRow);
        }

        return expTable;
    }

    /**
     * Builds the whole component tree: a scroll pane holds panelMain, which stacks the titled
     * properties and utilities sections vertically. Each row is a small panel limited to 25 px in
     * height but free to stretch to 32767 px in width, so BoxLayout widens rows without making
     * them taller. Every caption set here is a placeholder that later init steps replace.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {
        scroll = new JScrollPane();
        panelMain = new JPanel();
        panelProperties = new JPanel();
        panelChainNameContainer = new JPanel();
        jLabel1 = new JLabel();
        labelName = new JLabel();
        jLabel3 = new JLabel();
        textName = new JLabel();
        panelNicknameContainer = new JPanel();
        jLabel2 = new JLabel();
        labelNick = new JLabel();
        jLabel4 = new JLabel();
        textNick = new JLabel();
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
        label3 = new JLabel();
        labelPerHour1 = new JLabel();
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

        // The only child, the scroll pane, is laid out along the line axis of this panel.
        setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));

        // Passing null clears any explicit minimum and maximum size, so the scroll pane falls back
        // to the sizes its UI and layout compute.
        scroll.setMaximumSize(null);
        scroll.setMinimumSize(null);

        panelMain.setLayout(new BoxLayout(panelMain, BoxLayout.Y_AXIS));

        // This must stay a titled border, because initI18NResources casts it to TitledBorder to
        // set the real title.
        panelProperties.setBorder(BorderFactory.createTitledBorder("<Propiedades_del_Sistema>"));
        panelProperties.setLayout(new BoxLayout(panelProperties, BoxLayout.Y_AXIS));

        panelChainNameContainer.setMaximumSize(new Dimension(32767, 25));
        panelChainNameContainer.setMinimumSize(new Dimension(25, 25));
        panelChainNameContainer.setPreferredSize(new Dimension(400, 25));
        panelChainNameContainer.setLayout(new BoxLayout(panelChainNameContainer, BoxLayout.LINE_AXIS));

        // Fixed-width labels with zero height act as spacers: a 6 px left indent here, and a 4 px
        // gap between caption and value further on.
        jLabel1.setMaximumSize(new Dimension(6, 0));
        jLabel1.setMinimumSize(new Dimension(6, 0));
        jLabel1.setPreferredSize(new Dimension(6, 0));
        panelChainNameContainer.add(jLabel1);

        labelName.setText("<Nombre_descriptivo>");
        labelName.setMaximumSize(new Dimension(215, 20));
        labelName.setMinimumSize(new Dimension(215, 20));
        labelName.setPreferredSize(new Dimension(215, 20));
        panelChainNameContainer.add(labelName);

        jLabel3.setMaximumSize(new Dimension(4, 0));
        jLabel3.setMinimumSize(new Dimension(4, 0));
        jLabel3.setPreferredSize(new Dimension(4, 0));
        panelChainNameContainer.add(jLabel3);

        // Placeholder text that initValues replaces with the root subsystem's name.
        textName.setText("jLabel5");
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

        // Placeholder text that initValues replaces with the root nickname.
        // buttonChainFailsActionPerformed later reads this text back.
        textNick.setText("jLabel5");
        panelNicknameContainer.add(textNick);

        panelProperties.add(panelNicknameContainer);

        panelCostImpactContainer.setMaximumSize(new Dimension(32767, 25));
        panelCostImpactContainer.setMinimumSize(new Dimension(25, 25));
        panelCostImpactContainer.setPreferredSize(new Dimension(400, 25));
        // A FlowLayout sizes its children by their preferred size. The width of the text fields in
        // these rows therefore comes from setColumns(10), and their minimum and maximum sizes do
        // not take effect under this layout.
        panelCostImpactContainer.setLayout(new FlowLayout(FlowLayout.LEFT));

        labelICV.setText("<Impacto_costos_variables>");
        labelICV.setMaximumSize(new Dimension(215, 20));
        labelICV.setMinimumSize(new Dimension(215, 20));
        labelICV.setPreferredSize(new Dimension(215, 20));
        labelICV.setRequestFocusEnabled(false);
        panelCostImpactContainer.add(labelICV);

        textICV.setColumns(10);
        textICV.setHorizontalAlignment(SwingConstants.RIGHT);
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

        // Red label next to the ICV field. initValues blanks it.
        labelWarning.setForeground(Color.red);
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
        textAnnualBilling.setHorizontalAlignment(SwingConstants.RIGHT);
        // The default of "0" is overwritten by initValues with the chain's annual billing.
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

        // The HH cost row is fully built and verified, but initValues hides it.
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
        textHHCost.setHorizontalAlignment(SwingConstants.RIGHT);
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
        textProductionRate.setHorizontalAlignment(SwingConstants.RIGHT);
        textProductionRate.setText("0");
        textProductionRate.setMaximumSize(new Dimension(70, 20));
        textProductionRate.setMinimumSize(new Dimension(70, 20));
        // Stores the typed capacity whenever focus leaves the field. It is registered here, before
        // initValues adds the verifiers and the selection listener to the same field.
        textProductionRate.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                textProductionRateFocusLost(evt);
            }
        });
        panelChainProdContainer1.add(textProductionRate);

        // Temporary text. initI18NResources later sets label3 to "[unidades]".
        label3.setText("[");
        panelChainProdContainer1.add(label3);

        labelPerHour1.setText("<por_hora>");
        panelChainProdContainer1.add(labelPerHour1);

        panelProperties.add(panelChainProdContainer1);

        panelMain.add(panelProperties);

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
        // The action command and the accessible name use the Ver_Detenciones string, while
        // initI18NResources sets the visible text to Keys.Ver_Fallas.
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
        // Only the preferred size is fixed for this button, while the other utility buttons also
        // fix their minimum and maximum sizes.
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

        // The alias row is added to the layout here, but the constructor hides it.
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

        // panelMain is the viewport of the scroll pane, so both sections scroll together when the
        // panel is shorter than their preferred height.
        scroll.setViewportView(panelMain);

        add(scroll);
    }

    /**
     * Exporta detenciones
     * @param evt 
     */
    private void buttonExportDetentionsActionPerformed(ActionEvent evt) {

        // The root subsystem is walked in post-order, and the visitor fills the map with each
        // subsystem's Tuple list. This happens before any file is chosen, so the traversal runs
        // even when the user then cancels.
        Subsystem ssRoot = chain.getRootSubsystem();

        // Generar el mapa que relaciona los Subsystems con su listas de Tuple
        Map<Subsystem, List<Tuple>> ssToiitList = new HashMap<>();

        // Visitor
        ssRoot.postOrden(new ExportEquipmentDetentionsVisitor(ssToiitList));

        // The chooser takes the window as its parent. getData returns null when no file was
        // picked, and in that case nothing is written.
        MesSaveCSVFileChooser fc = new MesSaveCSVFileChooser(window);

        MesDataFileChooser data = fc.getData();

        if (data != null) {
            String filename = data.getExportableFileName();
            try {
                // The tuples of all subsystems are written through a single MultipleCsvExporter
                // under the chosen file name. Only CsvExporterException is caught here; any other
                // exception thrown by the export reaches the Swing event handler.
                MultipleCsvExporter exporter = new MultipleCsvExporter(filename, ssToiitList);
                exporter.export();
            } catch (CsvExporterException e) {
                // The exporter's own message is shown in an error dialog, and the method then ends
                // without any other handling.
                JOptionPane.showMessageDialog(window, e.getMessage(), Keys.get("Mensaje"), JOptionPane.ERROR_MESSAGE);
            }
        }

    }

    /**
     * Permite mostrar las fecha de la primera y ultima detencion existente en
     * esta planta
     *
     * @param evt
     */
    private void buttonDateLimitsActionPerformed(ActionEvent evt) {

        // The limits are computed over the whole plant, starting from the root subsystem.
        Subsystem ssRoot = chain.getRootSubsystem();

        // primer elemento --> fecha mas antigua; segundo elemento --> fecha mas reciente
        Date[] dateLimits = DateUtilities.getLimitsDate(ssRoot);

        // A null array is the only case treated as a plant without imported data.
        if (dateLimits == null) // no hay datos importados
        {
            JOptionPane.showMessageDialog(window,
                    Keys.get("No_existen_datos_importados_en_toda_la_planta"),
                    Keys.get("Mensaje"), JOptionPane.INFORMATION_MESSAGE);
        } else {
            String firstDate = DateFormatRmes.getInstance().format(dateLimits[0]);
            String lastDate = DateFormatRmes.getInstance().format(dateLimits[1]);
            // The message has three lines: the intro text, then "Desde:" with the first formatted
            // date, then "Hasta:" with the last one.
            JOptionPane.showMessageDialog(window, Keys.get("Existen_datos_importados")
                    + "\n" + Keys.get("Desde") + ": " + firstDate
                    + "\n" + Keys.get("Hasta") + ": " + lastDate,
                    Keys.get("Mensaje"), JOptionPane.INFORMATION_MESSAGE);
        }
    }

    /**
     * Resuelve los conflictos de codigos de equipos
     *
     * @param evt
     */
    private void buttonNicksCheckActionPerformed(ActionEvent evt) {
        // The whole chain is handed to NicksCheckerDialog, which does the checking and resolving.
        NicksCheckerDialog dialog = new NicksCheckerDialog(window, chain);
        dialog.showMe();
    }
    
    private void buttonChainFailsActionPerformed(ActionEvent evt) {

        // Passes the nickname as currently shown in textNick, which is the root nickname loaded by
        // initValues, instead of reading it from the chain again.
        SystemDetentionDialog sdd = new SystemDetentionDialog(window, chain, textNick.getText());
        sdd.draw();

    }

    
    /**
     * Resuelve los conflictos por alias duplicados
     * @param evt 
     */
    private void buttonAliasCheckActionPerformed(ActionEvent evt) {
        // The whole chain is handed to AliasCheckDialog. It can only be reached through
        // buttonAliasCheck, whose row the constructor hides.
        AliasCheckDialog dialog = new AliasCheckDialog(window, chain);
        dialog.showMe();
    }

    /**
     * Exporta lista de subsistemas
     * @param evt 
     */
    private void buttonExportSubsystemsActionPerformed(ActionEvent evt) {

        // The chooser starts in the last folder stored in Configuration. This method only reads
        // that folder and does not update it.
        JFileChooser fc = new JFileChooser(Configuration.getInstance().getLastFolder());

        FileFilter ff = new ExcelFileFilter();

        fc.setFileFilter(ff);
        fc.addChoosableFileFilter(new HtmlFileFilter());
        // With the accept-all filter turned off, getFileFilter can only return the Excel filter or
        // the HTML filter. The cast to MesFileFilter below depends on that.
        fc.setAcceptAllFileFilterUsed(false);

        int option = fc.showSaveDialog(this);

        if (option
                == JFileChooser.APPROVE_OPTION) {
            // The chosen filter decides the extension of the output file and, through
            // ExporterFactory, which exporter writes the report.
            MesFileFilter fileFilter = (MesFileFilter) fc.getFileFilter();
            // The selected file and the filter's extension go through Utilities.getExportableFile,
            // and its result is the file handed to the exporter.
            File file = Utilities.getExportableFile(fc.getSelectedFile(), fileFilter.getExtension());

            // The wait cursor is restored in the finally block, whether the export succeeds or
            // fails.
            setCursor(MainSystem.cursorWait);
            try {

                ExportableReport eReport = new ExportableReport();
                eReport.setHeader(Utilities.getString("Lista_de_Equipos"));
                eReport.setTitle(Utilities.getString("Lista_de_Equipos"));
                eReport.setSubtitle("");

                /*Agrega la tabla con la lista de subsistemas*/
                eReport.addExportableObject(createExportableTable(chain));

                // The report holds one object, the equipment table. Its header and title both use
                // the Lista_de_Equipos text, and its subtitle is empty.
                IExporter exporter = ExporterFactory.create(fileFilter, eReport, file);
                exporter.export(file);

                String message = Utilities.getString("Archivo_exportado_exitosamente");
                Utilities.showInfo(window, message);
            } catch (ExporterException ex) {
                // A wrapped FileNotFoundException is reported as an invalid file name. Any other
                // wrapped cause shows the exporter's own user message.
                Throwable exception = ex.getException();
                if (exception instanceof FileNotFoundException) {
                    Utilities.showWarn(this, Keys.get("El_nombre_del_archivo_no_es_valido_Por_favor_cambie_el_nombre_del_archivo_e_intentelo_nuevamente"));
                } else {
                    Utilities.showWarn(this, ex.getUserMsg());
                }
            } catch (Exception ex) {
                // Any other exception is logged with its stack trace, and the user is told to
                // check the log.
                logger.error("Error", ex);
                String message = Utilities.getString("Error_de_exportacion")
                        + ". " + Utilities.getString("Para_mas_informacion_favor_de_revisar_el_log");
                Utilities.showError(window, message);
            } finally {
                setCursor(MainSystem.cursorDefault);
            }
        }
    }

    /**
     * Parses the field text with RmesNumberFormat and stores it as the root subsystem's user
     * capacity through ProductionRateInfo. On a ParseException nothing is stored: the error goes
     * to java.util.logging at SEVERE, and the field keeps the text it could not parse.
     */
    private void textProductionRateFocusLost(FocusEvent evt) {
       
        try {
            ProductionRateInfo.setUserCapProd(chain.getRootSubsystem(), RmesNumberFormat.parse(textProductionRate.getText()));
        } catch (ParseException ex) {
            Logger.getLogger(ChainPropertiesPanelSuite.class.getName()).log(Level.SEVERE, null, ex);
        }
        
        
    }

    /**
     * Component fields, each assigned once in initComponents and then configured by
     * initI18NResources and initValues.
     */
    private JButton buttonAliasCheck;
    private JButton buttonChainFails;
    private JButton buttonDateLimits;
    private JButton buttonExportDetentions;
    private JButton buttonExportSubsystems;
    private JButton buttonNicksCheck;
    private JLabel chainAnnualBillingDollarLabel;
    private JLabel chainHHDollarLabel;
    private JLabel chainImpactPercLabel;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel label3;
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
    private JLabel labelTextProductionRate;
    private JLabel labelWarning;
    private JPanel panelAlias;
    private JPanel panelAnnualBillingContainer;
    private JPanel panelChainFailsContainer;
    private JPanel panelChainHHContainer;
    private JPanel panelChainNameContainer;
    private JPanel panelChainProdContainer1;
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
     * The four numeric text fields are public, so code outside this class can read or change them
     * directly. All the other components stay private.
     */
    public JTextField textAnnualBilling;
    public JTextField textHHCost;
    public JTextField textICV;
    private JLabel textName;
    private JLabel textNick;
    public JTextField textProductionRate;
}
