/*
 * Builds a four-tab Swing settings panel for the server connection, service links, period slack
 * days, indicator usages and per-plant reports. The constructor lays out the widgets and fills
 * them from URLSuite, ConfigServices properties and the server through a PlantExporterUtilities
 * helper. It then builds the plant combo, whose selection loads that plant's reports, cluster
 * lists and automatic-report flag. Handlers read widget state, call server helpers and report
 * results in modal messages. Plant-scoped actions resolve the plant through comboPlanta's selected
 * index into listModel, so initPlantSelector rebuilds that model after creations and deletions.
 */
package cl.cgs.rmes.storage;

import cl.cgs.engine.transportadores.EngineAjustePeriodos;
import cl.cgs.engine.transportadores.EngineIndicatorType;
import cl.cgs.engine.transportadores.EngineIndicatorUsage;
import cl.cgs.engine.transportadores.EngineNode;
import cl.cgs.engine.transportadores.EngineReports;
import cl.cgs.rmes.calculators.TypeSelectionDialog;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterMetricType;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterUnitType;
import cl.cgs.rmes.historicCore.interfacesRf.MesTupleType;
import cl.cgs.rmes.loginSuite.gui.gui.LoginRmesDialog;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.ModalSuite;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.server.BeanClusterReport;
import cl.cgs.rmes.server.BeanListsALF;
import cl.cgs.rmes.server.BeanPlanta;
import cl.cgs.rmes.server.BeanServicesKpi;
import cl.cgs.rmes.server.BeanSirMesTupleTypeConf;
import cl.cgs.rmes.server.ConfigServer;
import cl.cgs.rmes.server.ConfigServices;
import cl.cgs.rmes.server.PlantExporterUtilities;
import cl.cgs.rmes.server.URLSuite;
import cl.cgs.rmes.storage.model.RMSIndicatorUsageSettingsTableModel;
import cl.cgs.rmes.storage.utils.PlantRemoveReport;
import cl.cgs.rmes.utilities.components.rmestable.editordialog.RmesCellEditorDialogDateTime;
import cl.cgs.rmes.utilities.style.ButtonSuite;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.AbstractListModel;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

public class StorageSuiteServerPanel extends JPanel {

    /**
     * Logger shared by all instances; it is used only when the type-selection dialog persists its
     * result.
     */
    private static final transient PluginLogger LOG = PluginServices.getLogger(StorageSuiteServerPanel.class);
    /**
     * Connection settings passed in by the caller. The host and port fields start from it, and the
     * left Guardar button writes the edited values back into this same object before saving them.
     * The helpers built in this class connect through ConfigServer.getServerURL(), not through
     * this field.
     */
    private final URLSuite url;
    /**
     * Window hosting the panel. Cerrar disposes it, the left Guardar disposes it when it is not
     * null, and it owns the type-selection and several info dialogs.
     */
    private final Window parent;
    /**
     * Table model bound to indicatorTable in initValues; initIndicatorsValues swaps its backing
     * list for the server's indicator types.
     */
    private RMSIndicatorUsageSettingsTableModel model;
    /**
     * Indicator types shown in the table. It starts empty and is replaced on each sync, and the
     * upload handler sends one usage from every entry in it.
     */
    private List<EngineIndicatorType> eitList;
    /**
     * Period adjustments loaded by initFechas. The upload handler writes spinner values into these
     * same objects, or builds nine new ones when the list is empty.
     */
    private List<EngineAjustePeriodos> ajustesList;
    /**
     * Combo model holding the plants. Every plant-scoped action maps comboPlanta's selected index
     * to an EngineNode through this model, so it must be the model currently installed on
     * comboPlanta.
     */
    private CustomListModel listModel;
    /**
     * Model of the reports list for the plant last chosen; buttonDeleteReport maps jList1's
     * selected index through it. It stays null until a plant is selected.
     */
    private CustomListModelReport modelList;
    /**
     * Server helper built in initValues from the configured provider URL. It is shared by the
     * plant list, report creation, the deletion tasks and the automatic-report flag.
     */
    private PlantExporterUtilities util;
    /**
     * Lower bound chosen in the Desde picker; the Hasta picker rejects dates strictly before it.
     */
    private Date from;
    /**
     * Upper bound chosen in the Hasta picker; the Desde picker rejects dates strictly after it.
     */
    private Date to;
    /**
     * Selection per tuple type for the systemic impact report. It is seeded from isMc in the
     * constructor, then replaced by the plant's stored map or by the dialog's result.
     */
    private Map<MesTupleType, Boolean> mttToSelected;
    private JButton btnSaveParaSerLeft;
    private JButton btnSaveParaservRight;
    private JButton buttonClose;
    private JButton buttonCreateReport;
    private JButton buttonDeletePlant;
    private JButton buttonDeleteReport;
    private JButton buttonDeleteReportsAndPlant;
    private JButton buttonPerformAutomaticCalculation;
    private JButton buttonProbarConexion;
    private JButton buttonSetDateTo;
    private JButton buttonSetTimeFrom;
    private JButton buttonSistemicImpactReportConfig;
    private JButton buttonSyncFechas;
    private JButton buttonSyncIndicators;
    private JButton buttonUploadFechas;
    private JButton buttonUploadIndicators;
    private JCheckBox checkAutomaticConfiguration;
    private JCheckBox checkCluster;
    /**
     * Plant selector. initPlantSelector replaces its model with a CustomListModel, so the
     * placeholder items set in initComponents are never the plant data.
     */
    private JComboBox<String> comboPlanta;
    private Box.Filler filler1;
    private Box.Filler filler2;
    private Box.Filler filler3;
    private JTable indicatorTable;
    private JLabel jLabel12;
    private JLabel jLabel13;
    private JLabel jLabel14;
    private JLabel jLabel15;
    private JLabel jLabel16;
    private JLabel jLabel17;
    private JLabel jLabel18;
    private JLabel jLabel19;
    private JLabel jLabel2;
    private JLabel jLabel20;
    private JLabel jLabel21;
    private JLabel jLabel22;
    private JLabel jLabel23;
    private JLabel jLabel24;
    private JLabel jLabel25;
    private JLabel jLabel26;
    private JLabel jLabel27;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    /**
     * Report list for the selected plant, shown through modelList once a plant is chosen.
     */
    private JList<String> jList1;
    private JPanel jPanel1;
    private JPanel jPanel10;
    private JPanel jPanel11;
    private JPanel jPanel12;
    private JPanel jPanel13;
    private JPanel jPanel14;
    private JPanel jPanel15;
    private JPanel jPanel16;
    private JPanel jPanel17;
    private JPanel jPanel18;
    private JPanel jPanel19;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JPanel jPanel5;
    private JPanel jPanel6;
    private JPanel jPanel7;
    private JPanel jPanel8;
    private JPanel jPanel9;
    private JScrollPane jScrollPane1;
    private JSeparator jSeparator1;
    private JLabel labelClusterListsCalculate;
    private JLabel labelConfCalculoSistemico;
    private JLabel labelFrom;
    private JLabel labelHost;
    private JLabel labelParaServidor;
    private JLabel labelParaervicios;
    private JLabel labelPlantSelector;
    private JLabel labelPort;
    private JLabel labelReports;
    private JLabel labelTo;
    /**
     * ALF list names for cluster calculation. Its selected values feed the cluster report, and it
     * is enabled only while checkCluster is ticked.
     */
    private JList<String> listCluster;
    private JPanel panelAcumulado;
    private JPanel panelAutomaticConf;
    private JPanel panelButtonCreateReport;
    private JPanel panelButtonDeleteReport;
    private JPanel panelCenterReports;
    private JPanel panelClusterCheck;
    private JPanel panelClusterConf;
    private JPanel panelClusterLists;
    private JPanel panelClusterOptions;
    private JPanel panelConsolidado;
    private JPanel panelDateFrom;
    private JPanel panelDateTo;
    private JPanel panelDeletePlant;
    private JPanel panelFechas;
    private JPanel panelGeneral;
    private JPanel panelGenerateReport;
    private JPanel panelIndicadores;
    private JPanel panelIndicators;
    private JPanel panelLabelReports;
    private JPanel panelParaSerAux;
    private JPanel panelParaSerLeftArea;
    private JPanel panelParaSerRightArea;
    private JPanel panelParaSerRightContent;
    private JPanel panelParaSerRightMain;
    private JPanel panelParaSerRightbutton;
    private JPanel panelParaSerrightTitle;
    private JPanel panelParaSerrightbleh;
    private JPanel panelParaserLeftContent;
    private JPanel panelParaserRightFiller;
    private JPanel panelPlants;
    private JPanel panelRatioCluster;
    private JPanel panelReportConf;
    private JPanel panelReports;
    private JPanel panelSistemicImpactReport;
    private JPanel panelSpace1;
    private JPanel panelSpace2;
    private JPanel panelTextListCluster;
    private JPanel panelToDate;
    private JPanel panelparaserLeftCont;
    private JPanel panelparaserLeftFiller;
    private JPanel panelparaserleftMain;
    private JPanel panelparaserleftbutton;
    private JPanel panerlparaserLefttitle;
    private JRadioButton ratioClusterMetricTypeFleet;
    private JRadioButton ratioClusterMetricTypeMedia;
    private JRadioButton ratioClusterUnitTypeElement;
    private JRadioButton ratioClusterUnitTypeSubcluster;
    private ButtonGroup ratioGroupClusterMetric;
    private ButtonGroup ratioGroupClusterNodeType;
    private JScrollPane scrollPaneLists;
    private JScrollPane scrollReports;
    private JSpinner spinnerAcumuladoAnual;
    private JSpinner spinnerAcumuladoMensual;
    private JSpinner spinnerAcumuladoSemanal;
    private JSpinner spinnerAlaFechaAnual;
    private JSpinner spinnerAlaFechaMensual;
    private JSpinner spinnerAlaFechaSemanal;
    private JSpinner spinnerConsolidadoAnual;
    private JSpinner spinnerConsolidadoMensual;
    private JSpinner spinnerConsolidadoSemanal;
    /**
     * Tabs are added in the order General, Fechas, Indicadores, Reportes y Plantas, so indices 1
     * and 2 in initValues refer to Fechas and Indicadores.
     */
    private JTabbedPane tabbedPane;
    private JTextField textFieldDashboard;
    private JTextField textFieldDocs;
    private JTextField textFieldHelp;
    private JTextField textFieldHost;
    private JTextField textFieldPort;
    private JTextField textFieldSupport;
    /**
     * Read-only date text in dd-MM-yyyy HH:mm:ss form. The calendar button parses it, and report
     * creation sends the text itself as the start date.
     */
    private JTextField textFrom;
    private JTextField textTo;

    /**
     * Creates the server, dates, indicators and reports settings panel.
     *
     * @param parent window that contains this panel
     * @param url server connection settings
     *
     */
    public StorageSuiteServerPanel(Window parent, URLSuite url) {

        // initComponents must come first because every later step writes to the widgets it
        // creates. The final fields url and parent are assigned afterward, which is legal because
        // initComponents does not read them; initValues does read url, so that assignment must
        // stay before it.
        initComponents();
        // Both bounds start at the current instant and replace the fixed placeholder dates from
        // initComponents. With from equal to to, neither picker rejects the other's current value.
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        from = new Date();
        to = new Date();
        textFrom.setText(formatter.format(from));
        textTo.setText(formatter.format(to));

        this.url = url;
        this.parent = parent;
        // initPlantSelector needs util, which initValues creates. i18n runs after both so that
        // translated texts overwrite the key names that initComponents put on the cluster
        // controls.
        initValues();
        initPlantSelector();
        i18n();

        // The default selection marks each tuple type whose isMc() is true. TypeSelectorAction
        // replaces this map once a plant with stored configuration is chosen.
        mttToSelected = new HashMap<>();
        for (MesTupleType mtt : MesTupleType.values()) {
            mttToSelected.put(mtt, mtt.isMc());
        }

        // Counts the true entries for the label text. For example, if four types return true from
        // isMc, the label reads "4 tipos seleccionados".
        int count = 0;

        Set<Map.Entry<MesTupleType, Boolean>> entrySet = mttToSelected.entrySet();

        for (Map.Entry<MesTupleType, Boolean> es : entrySet) {
            count += es.getValue() ? 1 : 0;
        }

        JLabel labelTypes = new JLabel(count + " tipos seleccionados");

        // setAction also takes the button text from the action's NAME, so the "configuracion" text
        // from initComponents becomes "Configuracion" and the action handles the clicks.
        buttonSistemicImpactReportConfig.setAction(new TypeSelectorAction(labelTypes));
    }

    /**
     * Binds server-derived values and the indicator table model. Tabs 1 and 2 are disabled here,
     * so their sync and upload buttons cannot be reached through the tab strip unless other code
     * enables those tabs.
     */
    private void initValues() {
        tabbedPane.setEnabledAt(1, false);
        tabbedPane.setEnabledAt(2, false);

        // Host and port start from the passed URLSuite. They are written back only when the left
        // Guardar button passes the login check.
        textFieldHost.setText(url.getHost());
        textFieldPort.setText(url.getPort());

        // The report form stays hidden until initPlantSelector has installed a plant model. The
        // constructor calls initPlantSelector right after this method, and that call makes the
        // form visible again.
        panelGenerateReport.setVisible(false);
        panelCenterReports.updateUI();
        eitList = new ArrayList();
        ajustesList = new ArrayList();
        // util connects to the globally configured provider URL. Edits in the host and port fields
        // therefore reach it only after they are saved and the panel is rebuilt.
        util = new PlantExporterUtilities(this.getClass().getClassLoader(), ConfigServer.getServerURL().getProviderURL());
        // The model is created over the empty eitList, so the table shows no rows until a sync
        // pulls indicator types.
        model = new RMSIndicatorUsageSettingsTableModel(eitList);
        indicatorTable.setModel(model);

        // Caps widths on columns 0 to 4, so the model must expose at least five columns or
        // getColumn throws.
        indicatorTable.getColumnModel().getColumn(0).setMaxWidth(150);
        indicatorTable.getColumnModel().getColumn(1).setMaxWidth(75);
        indicatorTable.getColumnModel().getColumn(2).setMaxWidth(75);
        indicatorTable.getColumnModel().getColumn(3).setMaxWidth(75);
        indicatorTable.getColumnModel().getColumn(4).setMaxWidth(75);
        indicatorTable.setShowGrid(false);
        indicatorTable.setShowHorizontalLines(false);
        indicatorTable.setShowVerticalLines(false);
        indicatorTable.setBorder(null);

        ButtonSuite style = new ButtonSuite();
        style.paintSaveButton(btnSaveParaSerLeft);
        style.paintSaveButton(btnSaveParaservRight);
        // Service link fields are filled from the stored services properties. A missing key yields
        // null, which JTextField shows as empty text.
        Properties servicesProp = ConfigServices.getServicesProperties();
        textFieldHost.setColumns(15);
        textFieldPort.setColumns(15);
        textFieldDashboard.setText(servicesProp.getProperty("dashboardURL"));
        textFieldSupport.setText(servicesProp.getProperty("support"));
        textFieldDocs.setText(servicesProp.getProperty("docs"));
        textFieldHelp.setText(servicesProp.getProperty("help"));
    }

    /**
     * Replaces the raw resource keys that initComponents set as placeholder texts with
     * translations from Utilities.getString. It must run after initComponents, because the widgets
     * are null before that.
     */
    private void i18n() {
        ratioClusterMetricTypeMedia.setText(Utilities.getString("Tipo_de_metrica_promedios"));
        ratioClusterMetricTypeFleet.setText(Utilities.getString("Tipo_de_metrica_flota"));
        ratioClusterUnitTypeElement.setText(Utilities.getString("Tipo_de_nodo_hijo_elemento"));
        ratioClusterUnitTypeSubcluster.setText(Utilities.getString("Tipo_de_nodo_hijo_subcluster"));
        labelClusterListsCalculate.setText(Utilities.getString("Lisatas_calculo_cluster"));
        checkCluster.setText(Utilities.getString("Calculo_cluster"));
        labelConfCalculoSistemico.setText(Utilities.getString("Configuracion_calculo_reporte_sistemico"));
    }

    /**
     * Pulls indicator types from the server and replaces eitList, then hands the same list to the
     * model so the table and a later upload work on the same objects. fireTableDataChanged makes
     * the table redraw its rows for the new list.
     */
    private void initIndicatorsValues() {
        eitList = util.getIndicatorTypes();
        model.setIndicatorsList(eitList);
        indicatorTable.setModel(model);
        model.fireTableDataChanged();
    }

    public URLSuite getUrl() {
        return url;
    }

    private void testConnection() {
        String providerURL = "http-remoting://" + textFieldHost.getText() + ":" + textFieldPort.getText();

        PlantExporterUtilities pu = new PlantExporterUtilities(this.getClass().getClassLoader(), providerURL);

        boolean ok = pu.testConnection();

        if (ok) {
            ModalSuite.showInfo(this, "Conexión Establecida");
        } else {
            ModalSuite.showWarn(this, "Conexión Fallida");
        }
    }

    /**
     * Loads period adjustments from the server into ajustesList and the nine spinners. Each entry
     * is routed by its tipo, then by its metrica, to one spinner; entries with any other string
     * are skipped and leave their spinner unchanged. An empty result resets all spinners to zero.
     * A local util is used here rather than the field.
     */
    private void initFechas() {
        PlantExporterUtilities util = new PlantExporterUtilities(this.getClass().getClassLoader(), ConfigServer.getServerURL().getProviderURL());
        ajustesList = util.getAjustePeriodos();
        // Keeping the fetched list in ajustesList lets the upload handler update these same
        // objects in place, with the identity the server gave them.
        if (!ajustesList.isEmpty()) {
            for (EngineAjustePeriodos ajuste : ajustesList) {
                // A switch on a String matches with equals and is case-sensitive, and a null tipo
                // throws NullPointerException.
                switch (ajuste.getTipo()) {
                    case "Consolidado":
                        setValueToConsolidado(ajuste.getMetrica(), ajuste.getAjuste());
                        break;
                    case "Acumulado móvil":
                        setValueToAcumulado(ajuste.getMetrica(), ajuste.getAjuste());
                        break;
                    case "Acumulado a la fecha":
                        setValueToALaFecha(ajuste.getMetrica(), ajuste.getAjuste());
                        break;
                }
            }
        } else {
            // With no stored adjustments the spinners show zero, and a later upload builds a fresh
            // set of nine entries from them.
            spinnerConsolidadoAnual.setValue(0);
            spinnerConsolidadoMensual.setValue(0);
            spinnerConsolidadoSemanal.setValue(0);
            spinnerAcumuladoAnual.setValue(0);
            spinnerAcumuladoMensual.setValue(0);
            spinnerAcumuladoSemanal.setValue(0);
            spinnerAlaFechaAnual.setValue(0);
            spinnerAlaFechaMensual.setValue(0);
            spinnerAlaFechaSemanal.setValue(0);
        }


    }

    /**
     * Writes one server value into the Consolidado spinner that matches metrica, which must be
     * "Anual", "Mensual" or "Semanal". Any other metrica is ignored and no spinner changes.
     */
    private void setValueToConsolidado(String metrica, int value) {
        switch (metrica) {
            case "Anual":
                spinnerConsolidadoAnual.setValue(value);
                break;
            case "Mensual":
                spinnerConsolidadoMensual.setValue(value);
                break;
            case "Semanal":
                spinnerConsolidadoSemanal.setValue(value);
                break;
        }
    }

    /**
     * Uses the same metrica-to-spinner mapping as setValueToConsolidado, applied to the Acumulado
     * móvil spinners.
     */
    private void setValueToAcumulado(String metrica, int value) {
        switch (metrica) {
            case "Anual":
                spinnerAcumuladoAnual.setValue(value);
                break;
            case "Mensual":
                spinnerAcumuladoMensual.setValue(value);
                break;
            case "Semanal":
                spinnerAcumuladoSemanal.setValue(value);
                break;
        }
    }

    /**
     * Uses the same metrica-to-spinner mapping as setValueToConsolidado, applied to the Acumulado
     * a la fecha spinners.
     */
    private void setValueToALaFecha(String metrica, int value) {
        switch (metrica) {
            case "Anual":
                spinnerAlaFechaAnual.setValue(value);
                break;
            case "Mensual":
                spinnerAlaFechaMensual.setValue(value);
                break;
            case "Semanal":
                spinnerAlaFechaSemanal.setValue(value);
                break;
        }
    }

    /**
     * Reverses initFechas for a single entry: it routes by tipo to the setter that copies the
     * matching spinner value into the entry. Entries with an unknown tipo keep the ajuste they
     * were loaded with.
     */
    private void setValuesToList(EngineAjustePeriodos ajuste) {
        switch (ajuste.getTipo()) {
            case "Consolidado":
                setConsolidadoToList(ajuste);
                break;
            case "Acumulado móvil":
                setAcumuladoToList(ajuste);
                break;
            case "Acumulado a la fecha":
                setAlaFechaToList(ajuste);
                break;
        }
    }

    /**
     * Copies the Consolidado spinner that matches the entry's metrica into the entry. The (int)
     * cast unboxes the Integer held by the SpinnerNumberModel built in initComponents.
     */
    private void setConsolidadoToList(EngineAjustePeriodos ajuste) {
        switch (ajuste.getMetrica()) {
            case "Anual":
                ajuste.setAjuste((int) spinnerConsolidadoAnual.getValue());
                break;
            case "Mensual":
                ajuste.setAjuste((int) spinnerConsolidadoMensual.getValue());
                break;
            case "Semanal":
                ajuste.setAjuste((int) spinnerConsolidadoSemanal.getValue());
                break;
        }
    }

    /**
     * Acumulado móvil counterpart of setConsolidadoToList; same metrica strings and the same cast.
     */
    private void setAcumuladoToList(EngineAjustePeriodos ajuste) {
        switch (ajuste.getMetrica()) {
            case "Anual":
                ajuste.setAjuste((int) spinnerAcumuladoAnual.getValue());
                break;
            case "Mensual":
                ajuste.setAjuste((int) spinnerAcumuladoMensual.getValue());
                break;
            case "Semanal":
                ajuste.setAjuste((int) spinnerAcumuladoSemanal.getValue());
                break;
        }
    }

    /**
     * Acumulado a la fecha counterpart of setConsolidadoToList; same metrica strings and the same
     * cast.
     */
    private void setAlaFechaToList(EngineAjustePeriodos ajuste) {
        switch (ajuste.getMetrica()) {
            case "Anual":
                ajuste.setAjuste((int) spinnerAlaFechaAnual.getValue());
                break;
            case "Mensual":
                ajuste.setAjuste((int) spinnerAlaFechaMensual.getValue());
                break;
            case "Semanal":
                ajuste.setAjuste((int) spinnerAlaFechaSemanal.getValue());
                break;
        }
    }

    /**
     * Creates and nests every widget and wires each button to its handler; no server calls happen
     * here. Several texts set here are placeholders that later code overwrites: the host and port
     * "jTextField1", the two dates, the combo items, the indicator table and the raw keys on the
     * cluster controls.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        ratioGroupClusterMetric = new ButtonGroup();
        ratioGroupClusterNodeType = new ButtonGroup();
        tabbedPane = new JTabbedPane();
        panelGeneral = new JPanel();
        panelParaSerAux = new JPanel();
        panelParaSerLeftArea = new JPanel();
        panelparaserleftMain = new JPanel();
        panerlparaserLefttitle = new JPanel();
        labelParaServidor = new JLabel();
        panelParaserLeftContent = new JPanel();
        panelparaserLeftFiller = new JPanel();
        filler2 = new Box.Filler(new Dimension(50, 50), new Dimension(50, 50), new Dimension(100, 100));
        panelparaserLeftCont = new JPanel();
        labelHost = new JLabel();
        textFieldHost = new JTextField();
        filler1 = new Box.Filler(new Dimension(0, 0), new Dimension(0, 0), new Dimension(0, 32767));
        labelPort = new JLabel();
        textFieldPort = new JTextField();
        buttonProbarConexion = new JButton();
        panelparaserleftbutton = new JPanel();
        btnSaveParaSerLeft = new JButton();
        buttonClose = new JButton();
        panelParaSerRightArea = new JPanel();
        panelParaSerRightMain = new JPanel();
        panelParaSerrightTitle = new JPanel();
        labelParaervicios = new JLabel();
        panelParaSerrightbleh = new JPanel();
        panelParaSerRightContent = new JPanel();
        jLabel12 = new JLabel();
        textFieldDashboard = new JTextField();
        jLabel13 = new JLabel();
        textFieldDocs = new JTextField();
        jLabel26 = new JLabel();
        textFieldSupport = new JTextField();
        jLabel27 = new JLabel();
        textFieldHelp = new JTextField();
        panelParaserRightFiller = new JPanel();
        filler3 = new Box.Filler(new Dimension(50, 50), new Dimension(50, 50), new Dimension(100, 100));
        panelParaSerRightbutton = new JPanel();
        btnSaveParaservRight = new JButton();
        panelFechas = new JPanel();
        panelConsolidado = new JPanel();
        jPanel7 = new JPanel();
        jLabel2 = new JLabel();
        spinnerConsolidadoAnual = new JSpinner();
        jLabel5 = new JLabel();
        jPanel5 = new JPanel();
        jLabel3 = new JLabel();
        spinnerConsolidadoMensual = new JSpinner();
        jLabel6 = new JLabel();
        jPanel1 = new JPanel();
        jLabel4 = new JLabel();
        spinnerConsolidadoSemanal = new JSpinner();
        jLabel7 = new JLabel();
        panelAcumulado = new JPanel();
        jPanel9 = new JPanel();
        jLabel14 = new JLabel();
        spinnerAcumuladoAnual = new JSpinner();
        jLabel15 = new JLabel();
        jPanel10 = new JPanel();
        jLabel16 = new JLabel();
        spinnerAcumuladoMensual = new JSpinner();
        jLabel17 = new JLabel();
        jPanel11 = new JPanel();
        jLabel18 = new JLabel();
        spinnerAcumuladoSemanal = new JSpinner();
        jLabel19 = new JLabel();
        panelToDate = new JPanel();
        jPanel12 = new JPanel();
        jLabel20 = new JLabel();
        spinnerAlaFechaAnual = new JSpinner();
        jLabel21 = new JLabel();
        jPanel13 = new JPanel();
        jLabel22 = new JLabel();
        spinnerAlaFechaMensual = new JSpinner();
        jLabel23 = new JLabel();
        jPanel14 = new JPanel();
        jLabel24 = new JLabel();
        spinnerAlaFechaSemanal = new JSpinner();
        jLabel25 = new JLabel();
        jPanel8 = new JPanel();
        buttonSyncFechas = new JButton();
        buttonUploadFechas = new JButton();
        panelIndicadores = new JPanel();
        jPanel2 = new JPanel();
        jLabel8 = new JLabel();
        jPanel4 = new JPanel();
        panelIndicators = new JPanel();
        jScrollPane1 = new JScrollPane();
        indicatorTable = new JTable();
        jPanel15 = new JPanel();
        jPanel6 = new JPanel();
        buttonSyncIndicators = new JButton();
        buttonUploadIndicators = new JButton();
        panelReports = new JPanel();
        panelCenterReports = new JPanel();
        jPanel19 = new JPanel();
        buttonPerformAutomaticCalculation = new JButton();
        buttonDeleteReportsAndPlant = new JButton();
        panelPlants = new JPanel();
        labelPlantSelector = new JLabel();
        comboPlanta = new JComboBox<>();
        panelDeletePlant = new JPanel();
        buttonDeletePlant = new JButton();
        panelGenerateReport = new JPanel();
        jSeparator1 = new JSeparator();
        panelDateFrom = new JPanel();
        labelFrom = new JLabel();
        textFrom = new JTextField();
        buttonSetTimeFrom = new JButton();
        panelDateTo = new JPanel();
        labelTo = new JLabel();
        textTo = new JTextField();
        buttonSetDateTo = new JButton();
        panelReportConf = new JPanel();
        panelClusterConf = new JPanel();
        panelClusterCheck = new JPanel();
        checkCluster = new JCheckBox();
        panelTextListCluster = new JPanel();
        labelClusterListsCalculate = new JLabel();
        panelClusterLists = new JPanel();
        scrollPaneLists = new JScrollPane();
        listCluster = new JList<>();
        panelClusterOptions = new JPanel();
        panelRatioCluster = new JPanel();
        jPanel3 = new JPanel();
        ratioClusterMetricTypeMedia = new JRadioButton();
        ratioClusterMetricTypeFleet = new JRadioButton();
        jPanel16 = new JPanel();
        ratioClusterUnitTypeElement = new JRadioButton();
        ratioClusterUnitTypeSubcluster = new JRadioButton();
        panelSpace1 = new JPanel();
        panelSistemicImpactReport = new JPanel();
        jPanel18 = new JPanel();
        labelConfCalculoSistemico = new JLabel();
        jPanel17 = new JPanel();
        buttonSistemicImpactReportConfig = new JButton();
        panelSpace2 = new JPanel();
        panelAutomaticConf = new JPanel();
        checkAutomaticConfiguration = new JCheckBox();
        panelButtonCreateReport = new JPanel();
        buttonCreateReport = new JButton();
        panelLabelReports = new JPanel();
        labelReports = new JLabel();
        panelButtonDeleteReport = new JPanel();
        buttonDeleteReport = new JButton();
        scrollReports = new JScrollPane();
        jList1 = new JList<>();

        // Only the tabbed pane is added to this panel, so through BorderLayout.CENTER it fills the
        // whole area.
        setLayout(new BorderLayout());

        panelGeneral.setLayout(new BorderLayout());

        panelParaSerAux.setLayout(new BorderLayout());

        panelParaSerLeftArea.setLayout(new BorderLayout());

        panelparaserleftMain.setLayout(new BorderLayout());

        panerlparaserLefttitle.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 20));

        labelParaServidor.setFont(new Font("Tahoma", Font.PLAIN, 14));  // NOI18N
        labelParaServidor.setText("Parámetros Servidor:");
        panerlparaserLefttitle.add(labelParaServidor);

        panelparaserleftMain.add(panerlparaserLefttitle, BorderLayout.NORTH);

        panelparaserLeftFiller.setLayout(new BorderLayout());

        filler2.setMaximumSize(new Dimension(50, 50));
        filler2.setMinimumSize(new Dimension(50, 50));
        filler2.setPreferredSize(new Dimension(100, 100));
        panelparaserLeftFiller.add(filler2, BorderLayout.CENTER);

        panelParaserLeftContent.add(panelparaserLeftFiller);

        // Two rows of three cells, filled in order: host label, host field and a filler, then port
        // label, port field and the Test button.
        panelparaserLeftCont.setLayout(new GridLayout(2, 3, 20, 30));

        labelHost.setText("Dirección IP:");
        panelparaserLeftCont.add(labelHost);

        textFieldHost.setText("jTextField1");
        panelparaserLeftCont.add(textFieldHost);
        panelparaserLeftCont.add(filler1);

        labelPort.setText("Puerto: ");
        panelparaserLeftCont.add(labelPort);

        textFieldPort.setText("jTextField1");
        panelparaserLeftCont.add(textFieldPort);

        buttonProbarConexion.setFont(new Font("Tahoma", Font.BOLD, 10));  // NOI18N
        buttonProbarConexion.setText("Test");
        buttonProbarConexion.setToolTipText("");
        buttonProbarConexion.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonProbarConexionActionPerformed(evt);
            }
        });
        panelparaserLeftCont.add(buttonProbarConexion);

        panelParaserLeftContent.add(panelparaserLeftCont);

        panelparaserleftMain.add(panelParaserLeftContent, BorderLayout.CENTER);

        panelParaSerLeftArea.add(panelparaserleftMain, BorderLayout.NORTH);

        panelparaserleftbutton.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 15));

        btnSaveParaSerLeft.setFont(new Font("Tahoma", Font.PLAIN, 12));  // NOI18N
        btnSaveParaSerLeft.setText("Guardar");
        btnSaveParaSerLeft.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnSaveParaSerLeftActionPerformed(evt);
            }
        });
        panelparaserleftbutton.add(btnSaveParaSerLeft);

        buttonClose.setFont(new Font("Tahoma", Font.PLAIN, 12));  // NOI18N
        buttonClose.setText("Cerrar");
        buttonClose.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        panelparaserleftbutton.add(buttonClose);

        panelParaSerLeftArea.add(panelparaserleftbutton, BorderLayout.CENTER);

        panelParaSerAux.add(panelParaSerLeftArea, BorderLayout.WEST);

        panelParaSerRightArea.setLayout(new BorderLayout());

        panelParaSerRightMain.setLayout(new BorderLayout());

        panelParaSerrightTitle.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 15));

        labelParaervicios.setFont(new Font("Tahoma", Font.PLAIN, 14));  // NOI18N
        labelParaervicios.setText("Parámetros Servicios:");
        panelParaSerrightTitle.add(labelParaervicios);

        panelParaSerRightMain.add(panelParaSerrightTitle, BorderLayout.NORTH);

        // Four label-field pairs fill the 4 by 2 grid row by row, in the order Dashboard, Docs,
        // Support, Ayuda.
        panelParaSerRightContent.setLayout(new GridLayout(4, 2, 20, 30));

        jLabel12.setText("Dashboard");
        panelParaSerRightContent.add(jLabel12);
        panelParaSerRightContent.add(textFieldDashboard);

        jLabel13.setText("Docs");
        panelParaSerRightContent.add(jLabel13);
        panelParaSerRightContent.add(textFieldDocs);

        jLabel26.setText("Support");
        panelParaSerRightContent.add(jLabel26);
        panelParaSerRightContent.add(textFieldSupport);

        jLabel27.setText("Ayuda");
        panelParaSerRightContent.add(jLabel27);
        panelParaSerRightContent.add(textFieldHelp);

        panelParaSerrightbleh.add(panelParaSerRightContent);

        panelParaserRightFiller.setLayout(new BorderLayout());

        filler3.setMaximumSize(new Dimension(50, 50));
        filler3.setMinimumSize(new Dimension(50, 50));
        filler3.setPreferredSize(new Dimension(100, 100));
        panelParaserRightFiller.add(filler3, BorderLayout.CENTER);

        panelParaSerrightbleh.add(panelParaserRightFiller);

        panelParaSerRightMain.add(panelParaSerrightbleh, BorderLayout.LINE_END);

        panelParaSerRightArea.add(panelParaSerRightMain, BorderLayout.NORTH);

        panelParaSerRightbutton.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 15));

        btnSaveParaservRight.setText("Guardar");
        btnSaveParaservRight.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnSaveParaservRightActionPerformed(evt);
            }
        });
        panelParaSerRightbutton.add(btnSaveParaservRight);

        panelParaSerRightArea.add(panelParaSerRightbutton, BorderLayout.CENTER);

        panelParaSerAux.add(panelParaSerRightArea, BorderLayout.EAST);

        panelGeneral.add(panelParaSerAux, BorderLayout.CENTER);

        // General becomes tab index 0; the later addTab calls give Fechas index 1, Indicadores 2
        // and Reportes y Plantas 3.
        tabbedPane.addTab(Utilities.getString("General"), panelGeneral);

        panelFechas.setLayout(new BoxLayout(panelFechas, BoxLayout.PAGE_AXIS));

        panelConsolidado.setBorder(BorderFactory.createTitledBorder(null, Utilities.getString("Consolidado_Historico"), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", Font.BOLD, 14)));  // NOI18N
        panelConsolidado.setLayout(new GridLayout(3, 2));

        jPanel7.setPreferredSize(new Dimension(100, 44));

        jLabel2.setFont(new Font("Tahoma", Font.PLAIN, 14));  // NOI18N
        jLabel2.setText(Utilities.getString("Dias_Holgura") + " " + Utilities.getString("Anual"));
        jPanel7.add(jLabel2);

        // Each slack-day spinner starts at 0, has a minimum of 0 and no maximum, and steps by 1.
        // It holds Integer values, which the (int) casts elsewhere rely on.
        spinnerConsolidadoAnual.setModel(new SpinnerNumberModel(Integer.valueOf(0), Integer.valueOf(0), null, Integer.valueOf(1)));
        spinnerConsolidadoAnual.setMinimumSize(new Dimension(40, 20));
        spinnerConsolidadoAnual.setPreferredSize(new Dimension(40, 20));
        jPanel7.add(spinnerConsolidadoAnual);

        jLabel5.setText(" " + Utilities.getString("Dias"));
        jPanel7.add(jLabel5);

        panelConsolidado.add(jPanel7);

        jLabel3.setFont(new Font("Tahoma", Font.PLAIN, 14));  // NOI18N
        jLabel3.setText(Utilities.getString("Dias_Holgura") + " " + Utilities.getString("Mensual"));
        jPanel5.add(jLabel3);

        spinnerConsolidadoMensual.setModel(new SpinnerNumberModel(Integer.valueOf(0), Integer.valueOf(0), null, Integer.valueOf(1)));
        spinnerConsolidadoMensual.setMinimumSize(new Dimension(40, 20));
        spinnerConsolidadoMensual.setPreferredSize(new Dimension(40, 20));
        jPanel5.add(spinnerConsolidadoMensual);

        jLabel6.setText(" " + Utilities.getString("Dias"));
        jPanel5.add(jLabel6);

        panelConsolidado.add(jPanel5);

        jLabel4.setFont(new Font("Tahoma", Font.PLAIN, 14));  // NOI18N
        jLabel4.setText(Utilities.getString("Dias_Holgura") + " " + Utilities.getString("Semanal"));
        jPanel1.add(jLabel4);

        spinnerConsolidadoSemanal.setModel(new SpinnerNumberModel(Integer.valueOf(0), Integer.valueOf(0), null, Integer.valueOf(1)));
        spinnerConsolidadoSemanal.setMinimumSize(new Dimension(40, 20));
        spinnerConsolidadoSemanal.setPreferredSize(new Dimension(40, 20));
        jPanel1.add(spinnerConsolidadoSemanal);

        jLabel7.setText(" " + Utilities.getString("Dias"));
        jPanel1.add(jLabel7);

        panelConsolidado.add(jPanel1);

        panelFechas.add(panelConsolidado);

        panelAcumulado.setBorder(BorderFactory.createTitledBorder(null, Utilities.getString("Acumulado_movil"), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", Font.BOLD, 14)));  // NOI18N
        panelAcumulado.setLayout(new GridLayout(3, 0));

        jPanel9.setPreferredSize(new Dimension(100, 44));

        jLabel14.setFont(new Font("Tahoma", Font.PLAIN, 14));  // NOI18N
        jLabel14.setText(Utilities.getString("Dias_Holgura") + " " + Utilities.getString("Anual"));
        jPanel9.add(jLabel14);

        spinnerAcumuladoAnual.setModel(new SpinnerNumberModel(Integer.valueOf(0), Integer.valueOf(0), null, Integer.valueOf(1)));
        spinnerAcumuladoAnual.setMinimumSize(new Dimension(40, 20));
        spinnerAcumuladoAnual.setPreferredSize(new Dimension(40, 20));
        jPanel9.add(spinnerAcumuladoAnual);

        jLabel15.setText(" " + Utilities.getString("Dias"));
        jPanel9.add(jLabel15);

        panelAcumulado.add(jPanel9);

        jLabel16.setFont(new Font("Tahoma", Font.PLAIN, 14));  // NOI18N
        jLabel16.setText(Utilities.getString("Dias_Holgura") + " " + Utilities.getString("Mensual"));
        jPanel10.add(jLabel16);

        spinnerAcumuladoMensual.setModel(new SpinnerNumberModel(Integer.valueOf(0), Integer.valueOf(0), null, Integer.valueOf(1)));
        spinnerAcumuladoMensual.setMinimumSize(new Dimension(40, 20));
        spinnerAcumuladoMensual.setPreferredSize(new Dimension(40, 20));
        jPanel10.add(spinnerAcumuladoMensual);

        jLabel17.setText(" " + Utilities.getString("Dias"));
        jPanel10.add(jLabel17);

        panelAcumulado.add(jPanel10);

        jLabel18.setFont(new Font("Tahoma", Font.PLAIN, 14));  // NOI18N
        jLabel18.setText(Utilities.getString("Dias_Holgura") + " " + Utilities.getString("Semanal"));
        jPanel11.add(jLabel18);

        spinnerAcumuladoSemanal.setModel(new SpinnerNumberModel(Integer.valueOf(0), Integer.valueOf(0), null, Integer.valueOf(1)));
        spinnerAcumuladoSemanal.setMinimumSize(new Dimension(40, 20));
        spinnerAcumuladoSemanal.setPreferredSize(new Dimension(40, 20));
        jPanel11.add(spinnerAcumuladoSemanal);

        jLabel19.setText(" " + Utilities.getString("Dias"));
        jPanel11.add(jLabel19);

        panelAcumulado.add(jPanel11);

        panelFechas.add(panelAcumulado);

        panelToDate.setBorder(BorderFactory.createTitledBorder(null, Utilities.getString("Acumulado_a_la_fecha"), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", Font.BOLD, 14)));  // NOI18N
        panelToDate.setLayout(new GridLayout(3, 0));

        jPanel12.setPreferredSize(new Dimension(100, 44));

        jLabel20.setFont(new Font("Tahoma", Font.PLAIN, 14));  // NOI18N
        jLabel20.setText(Utilities.getString("Dias_Holgura") + " " + Utilities.getString("Anual"));
        jPanel12.add(jLabel20);

        spinnerAlaFechaAnual.setModel(new SpinnerNumberModel(Integer.valueOf(0), Integer.valueOf(0), null, Integer.valueOf(1)));
        spinnerAlaFechaAnual.setMinimumSize(new Dimension(40, 20));
        spinnerAlaFechaAnual.setPreferredSize(new Dimension(40, 20));
        jPanel12.add(spinnerAlaFechaAnual);

        jLabel21.setText(" " + Utilities.getString("Dias"));
        jPanel12.add(jLabel21);

        panelToDate.add(jPanel12);

        jLabel22.setFont(new Font("Tahoma", Font.PLAIN, 14));  // NOI18N
        jLabel22.setText(Utilities.getString("Dias_Holgura") + " " + Utilities.getString("Mensual"));
        jPanel13.add(jLabel22);

        spinnerAlaFechaMensual.setModel(new SpinnerNumberModel(Integer.valueOf(0), Integer.valueOf(0), null, Integer.valueOf(1)));
        spinnerAlaFechaMensual.setMinimumSize(new Dimension(40, 20));
        spinnerAlaFechaMensual.setPreferredSize(new Dimension(40, 20));
        jPanel13.add(spinnerAlaFechaMensual);

        jLabel23.setText(" " + Utilities.getString("Dias"));
        jPanel13.add(jLabel23);

        panelToDate.add(jPanel13);

        jLabel24.setFont(new Font("Tahoma", Font.PLAIN, 14));  // NOI18N
        jLabel24.setText(Utilities.getString("Dias_Holgura") + " " + Utilities.getString("Semanal"));
        jPanel14.add(jLabel24);

        spinnerAlaFechaSemanal.setModel(new SpinnerNumberModel(Integer.valueOf(0), Integer.valueOf(0), null, Integer.valueOf(1)));
        spinnerAlaFechaSemanal.setMinimumSize(new Dimension(40, 20));
        spinnerAlaFechaSemanal.setPreferredSize(new Dimension(40, 20));
        jPanel14.add(spinnerAlaFechaSemanal);

        jLabel25.setText(" " + Utilities.getString("Dias"));
        jPanel14.add(jLabel25);

        panelToDate.add(jPanel14);

        panelFechas.add(panelToDate);

        buttonSyncFechas.setText(Utilities.getString("Sincronizar_con_servidor"));
        buttonSyncFechas.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonSyncFechasActionPerformed(evt);
            }
        });
        jPanel8.add(buttonSyncFechas);

        buttonUploadFechas.setText(Utilities.getString("Subir_al_servidor"));
        buttonUploadFechas.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonUploadFechasActionPerformed(evt);
            }
        });
        jPanel8.add(buttonUploadFechas);

        panelFechas.add(jPanel8);

        tabbedPane.addTab(Utilities.getString("Fechas"), panelFechas);

        panelIndicadores.setLayout(new BorderLayout());

        jPanel2.setLayout(new FlowLayout(FlowLayout.LEFT));

        jLabel8.setFont(new Font("Tahoma", Font.PLAIN, 14));  // NOI18N
        jLabel8.setText(Utilities.getString("Indicadores"));
        jPanel2.add(jLabel8);

        panelIndicadores.add(jPanel2, BorderLayout.NORTH);

        jPanel4.setLayout(new BoxLayout(jPanel4, BoxLayout.LINE_AXIS));

        panelIndicators.setLayout(new BoxLayout(panelIndicators, BoxLayout.Y_AXIS));

        // Placeholder four-column model; initValues replaces it with the indicator usage model
        // before the panel is shown.
        indicatorTable.setModel(new DefaultTableModel(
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
        jScrollPane1.setViewportView(indicatorTable);

        panelIndicators.add(jScrollPane1);

        jPanel4.add(panelIndicators);

        GroupLayout jPanel15Layout = new GroupLayout(jPanel15);
        jPanel15.setLayout(jPanel15Layout);
        jPanel15Layout.setHorizontalGroup(
                jPanel15Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(0, 726, Short.MAX_VALUE)
        );
        jPanel15Layout.setVerticalGroup(
                jPanel15Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(0, 485, Short.MAX_VALUE)
        );

        jPanel4.add(jPanel15);

        panelIndicadores.add(jPanel4, BorderLayout.CENTER);

        jPanel6.setLayout(new BoxLayout(jPanel6, BoxLayout.LINE_AXIS));

        buttonSyncIndicators.setText(Utilities.getString("Sincronizar_con_servidor"));
        buttonSyncIndicators.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonSyncIndicatorsActionPerformed(evt);
            }
        });
        jPanel6.add(buttonSyncIndicators);

        buttonUploadIndicators.setText(Utilities.getString("Subir_al_servidor"));
        buttonUploadIndicators.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonUploadIndicatorsActionPerformed(evt);
            }
        });
        jPanel6.add(buttonUploadIndicators);

        panelIndicadores.add(jPanel6, BorderLayout.SOUTH);

        tabbedPane.addTab(Utilities.getString("Indicadores"), panelIndicadores);

        panelReports.setMaximumSize(new Dimension(333333, 32867));
        panelReports.setPreferredSize(new Dimension(800, 396));
        panelReports.setLayout(new BoxLayout(panelReports, BoxLayout.Y_AXIS));

        panelCenterReports.setMaximumSize(new Dimension(700, 32867));
        panelCenterReports.setMinimumSize(new Dimension(700, 230));
        panelCenterReports.setLayout(new BorderLayout());

        jPanel19.setLayout(new BoxLayout(jPanel19, BoxLayout.LINE_AXIS));

        buttonPerformAutomaticCalculation.setText("calculo automático");
        buttonPerformAutomaticCalculation.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonPerformAutomaticCalculationActionPerformed(evt);
            }
        });
        jPanel19.add(buttonPerformAutomaticCalculation);

        buttonDeleteReportsAndPlant.setText("Eliminar reportes y planta");
        buttonDeleteReportsAndPlant.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonDeleteReportsAndPlantActionPerformed(evt);
            }
        });
        jPanel19.add(buttonDeleteReportsAndPlant);

        panelCenterReports.add(jPanel19, BorderLayout.SOUTH);

        panelPlants.setMaximumSize(new Dimension(99999, 40));
        panelPlants.setMinimumSize(new Dimension(0, 100));
        panelPlants.setPreferredSize(new Dimension(800, 40));
        panelPlants.setLayout(new BoxLayout(panelPlants, BoxLayout.X_AXIS));

        labelPlantSelector.setFont(new Font("Tahoma", Font.PLAIN, 12));  // NOI18N
        labelPlantSelector.setText("Planta");
        labelPlantSelector.setMaximumSize(new Dimension(60, 25));
        labelPlantSelector.setMinimumSize(new Dimension(60, 15));
        labelPlantSelector.setPreferredSize(new Dimension(60, 15));
        panelPlants.add(labelPlantSelector);

        // Placeholder items; initPlantSelector installs the real plant model.
        comboPlanta.setModel(new DefaultComboBoxModel<>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));
        comboPlanta.setMaximumSize(new Dimension(300, 25));
        comboPlanta.setPreferredSize(new Dimension(300, 25));
        panelPlants.add(comboPlanta);

        panelDeletePlant.setMaximumSize(new Dimension(32767, 40));
        panelDeletePlant.setLayout(new FlowLayout(FlowLayout.RIGHT));

        buttonDeletePlant.setText("Eliminar Planta");
        buttonDeletePlant.setBorder(BorderFactory.createEtchedBorder());
        buttonDeletePlant.setMaximumSize(new Dimension(130, 25));
        buttonDeletePlant.setMinimumSize(new Dimension(130, 25));
        buttonDeletePlant.setPreferredSize(new Dimension(130, 25));
        buttonDeletePlant.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonDeletePlantActionPerformed(evt);
            }
        });
        panelDeletePlant.add(buttonDeletePlant);

        panelPlants.add(panelDeletePlant);

        panelCenterReports.add(panelPlants, BorderLayout.NORTH);

        panelGenerateReport.setPreferredSize(new Dimension(700, 437));
        panelGenerateReport.setLayout(new BoxLayout(panelGenerateReport, BoxLayout.Y_AXIS));

        jSeparator1.setMaximumSize(new Dimension(32767, 10));
        jSeparator1.setMinimumSize(new Dimension(100, 5));
        jSeparator1.setPreferredSize(new Dimension(0, 10));
        panelGenerateReport.add(jSeparator1);

        panelDateFrom.setMaximumSize(new Dimension(2000, 40));
        panelDateFrom.setMinimumSize(new Dimension(181, 30));
        panelDateFrom.setPreferredSize(new Dimension(600, 40));
        panelDateFrom.setLayout(new BoxLayout(panelDateFrom, BoxLayout.LINE_AXIS));

        labelFrom.setText("Desde");
        labelFrom.setMaximumSize(new Dimension(60, 25));
        labelFrom.setMinimumSize(new Dimension(60, 25));
        labelFrom.setPreferredSize(new Dimension(60, 25));
        panelDateFrom.add(labelFrom);

        // The date fields are read-only, so dates change only through the calendar buttons, whose
        // handlers keep from no later than to.
        textFrom.setEditable(false);
        textFrom.setText("01-01-2016 00:00:00");
        textFrom.setToolTipText("");
        textFrom.setBorder(BorderFactory.createEtchedBorder());
        textFrom.setMaximumSize(new Dimension(145, 25));
        textFrom.setMinimumSize(new Dimension(145, 25));
        textFrom.setPreferredSize(new Dimension(145, 25));
        panelDateFrom.add(textFrom);

        buttonSetTimeFrom.setText("...");
        buttonSetTimeFrom.setToolTipText("Calendario");
        buttonSetTimeFrom.setBorder(BorderFactory.createEtchedBorder());
        buttonSetTimeFrom.setMaximumSize(new Dimension(25, 25));
        buttonSetTimeFrom.setMinimumSize(new Dimension(25, 25));
        buttonSetTimeFrom.setPreferredSize(new Dimension(25, 25));
        buttonSetTimeFrom.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonSetTimeFromActionPerformed(evt);
            }
        });
        panelDateFrom.add(buttonSetTimeFrom);

        panelGenerateReport.add(panelDateFrom);

        panelDateTo.setMaximumSize(new Dimension(2000, 40));
        panelDateTo.setPreferredSize(new Dimension(800, 40));
        panelDateTo.setRequestFocusEnabled(false);
        panelDateTo.setLayout(new BoxLayout(panelDateTo, BoxLayout.LINE_AXIS));

        labelTo.setText("Hasta");
        labelTo.setMaximumSize(new Dimension(60, 25));
        labelTo.setMinimumSize(new Dimension(60, 25));
        labelTo.setPreferredSize(new Dimension(60, 25));
        panelDateTo.add(labelTo);

        textTo.setEditable(false);
        textTo.setText("01-02-2016 00:00:00");
        textTo.setBorder(BorderFactory.createEtchedBorder());
        textTo.setMaximumSize(new Dimension(145, 25));
        textTo.setMinimumSize(new Dimension(145, 25));
        textTo.setPreferredSize(new Dimension(145, 25));
        panelDateTo.add(textTo);

        buttonSetDateTo.setText("...");
        buttonSetDateTo.setToolTipText("Calendario");
        buttonSetDateTo.setBorder(BorderFactory.createEtchedBorder());
        buttonSetDateTo.setMaximumSize(new Dimension(25, 25));
        buttonSetDateTo.setMinimumSize(new Dimension(25, 25));
        buttonSetDateTo.setPreferredSize(new Dimension(25, 25));
        buttonSetDateTo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonSetDateToActionPerformed(evt);
            }
        });
        panelDateTo.add(buttonSetDateTo);

        panelGenerateReport.add(panelDateTo);

        panelReportConf.setLayout(new BoxLayout(panelReportConf, BoxLayout.Y_AXIS));

        panelClusterConf.setMaximumSize(new Dimension(32767, 200));
        panelClusterConf.setLayout(new BoxLayout(panelClusterConf, BoxLayout.Y_AXIS));

        panelClusterCheck.setMaximumSize(new Dimension(2000, 25));
        panelClusterCheck.setPreferredSize(new Dimension(700, 25));
        panelClusterCheck.setLayout(new BoxLayout(panelClusterCheck, BoxLayout.LINE_AXIS));

        checkCluster.setText("Calculo_cluster");
        checkCluster.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                checkClusterActionPerformed(evt);
            }
        });
        panelClusterCheck.add(checkCluster);

        panelClusterConf.add(panelClusterCheck);

        panelTextListCluster.setMaximumSize(new Dimension(2000, 15));
        panelTextListCluster.setLayout(new BoxLayout(panelTextListCluster, BoxLayout.LINE_AXIS));

        labelClusterListsCalculate.setText("Lisatas_calculo_cluster");
        // The label, list and four radio buttons start disabled. checkClusterActionPerformed
        // enables them together when cluster calculation is ticked.
        labelClusterListsCalculate.setEnabled(false);
        labelClusterListsCalculate.setMaximumSize(new Dimension(200, 15));
        panelTextListCluster.add(labelClusterListsCalculate);

        panelClusterConf.add(panelTextListCluster);

        panelClusterLists.setMaximumSize(new Dimension(2000, 32767));
        panelClusterLists.setLayout(new BoxLayout(panelClusterLists, BoxLayout.LINE_AXIS));

        scrollPaneLists.setMaximumSize(new Dimension(500, 100));
        scrollPaneLists.setPreferredSize(new Dimension(500, 162));

        listCluster.setBorder(BorderFactory.createEtchedBorder());
        listCluster.setEnabled(false);
        scrollPaneLists.setViewportView(listCluster);

        panelClusterLists.add(scrollPaneLists);

        panelClusterConf.add(panelClusterLists);

        panelClusterOptions.setMaximumSize(new Dimension(2000, 50));
        panelClusterOptions.setMinimumSize(new Dimension(187, 50));
        panelClusterOptions.setPreferredSize(new Dimension(187, 50));
        panelClusterOptions.setLayout(new BoxLayout(panelClusterOptions, BoxLayout.LINE_AXIS));

        panelRatioCluster.setLayout(new BoxLayout(panelRatioCluster, BoxLayout.X_AXIS));

        jPanel3.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        jPanel3.setMaximumSize(new Dimension(2000, 50));
        jPanel3.setMinimumSize(new Dimension(110, 50));
        jPanel3.setPreferredSize(new Dimension(480, 50));
        jPanel3.setLayout(new BoxLayout(jPanel3, BoxLayout.Y_AXIS));

        // Each ButtonGroup has one preselected option, promedios and elemento. These match the
        // MEAN and ELEMENT defaults that the handlers use when the other button is not selected.
        ratioGroupClusterMetric.add(ratioClusterMetricTypeMedia);
        ratioClusterMetricTypeMedia.setSelected(true);
        ratioClusterMetricTypeMedia.setText("Tipo_de_metrica_promedios");
        ratioClusterMetricTypeMedia.setEnabled(false);
        ratioClusterMetricTypeMedia.setMaximumSize(new Dimension(250, 25));
        ratioClusterMetricTypeMedia.setMinimumSize(new Dimension(250, 25));
        ratioClusterMetricTypeMedia.setPreferredSize(new Dimension(250, 25));
        ratioClusterMetricTypeMedia.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                ratioClusterMetricTypeMediaActionPerformed(evt);
            }
        });
        jPanel3.add(ratioClusterMetricTypeMedia);

        ratioGroupClusterMetric.add(ratioClusterMetricTypeFleet);
        ratioClusterMetricTypeFleet.setText("Tipo_de_metrica_flota");
        ratioClusterMetricTypeFleet.setEnabled(false);
        ratioClusterMetricTypeFleet.setMaximumSize(new Dimension(250, 25));
        ratioClusterMetricTypeFleet.setMinimumSize(new Dimension(250, 25));
        ratioClusterMetricTypeFleet.setPreferredSize(new Dimension(250, 25));
        ratioClusterMetricTypeFleet.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                ratioClusterMetricTypeFleetActionPerformed(evt);
            }
        });
        jPanel3.add(ratioClusterMetricTypeFleet);

        panelRatioCluster.add(jPanel3);

        jPanel16.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        jPanel16.setMaximumSize(new Dimension(2000, 50));
        jPanel16.setMinimumSize(new Dimension(110, 50));
        jPanel16.setPreferredSize(new Dimension(480, 50));
        jPanel16.setLayout(new BoxLayout(jPanel16, BoxLayout.Y_AXIS));

        ratioGroupClusterNodeType.add(ratioClusterUnitTypeElement);
        ratioClusterUnitTypeElement.setSelected(true);
        ratioClusterUnitTypeElement.setText("Tipo_de_nodo_hijo_elemento");
        ratioClusterUnitTypeElement.setEnabled(false);
        ratioClusterUnitTypeElement.setMaximumSize(new Dimension(250, 25));
        ratioClusterUnitTypeElement.setMinimumSize(new Dimension(250, 25));
        ratioClusterUnitTypeElement.setPreferredSize(new Dimension(250, 25));
        ratioClusterUnitTypeElement.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                ratioClusterUnitTypeElementActionPerformed(evt);
            }
        });
        jPanel16.add(ratioClusterUnitTypeElement);

        ratioGroupClusterNodeType.add(ratioClusterUnitTypeSubcluster);
        ratioClusterUnitTypeSubcluster.setText("Tipo_de_nodo_hijo_subcluster");
        ratioClusterUnitTypeSubcluster.setEnabled(false);
        ratioClusterUnitTypeSubcluster.setMaximumSize(new Dimension(250, 25));
        ratioClusterUnitTypeSubcluster.setMinimumSize(new Dimension(250, 25));
        ratioClusterUnitTypeSubcluster.setPreferredSize(new Dimension(250, 25));
        ratioClusterUnitTypeSubcluster.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                ratioClusterUnitTypeSubclusterActionPerformed(evt);
            }
        });
        jPanel16.add(ratioClusterUnitTypeSubcluster);

        panelRatioCluster.add(jPanel16);

        panelClusterOptions.add(panelRatioCluster);

        panelClusterConf.add(panelClusterOptions);

        panelReportConf.add(panelClusterConf);

        panelSpace1.setMaximumSize(new Dimension(32767, 25));
        panelSpace1.setMinimumSize(new Dimension(0, 25));

        GroupLayout panelSpace1Layout = new GroupLayout(panelSpace1);
        panelSpace1.setLayout(panelSpace1Layout);
        panelSpace1Layout.setHorizontalGroup(
                panelSpace1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(0, 700, Short.MAX_VALUE)
        );
        panelSpace1Layout.setVerticalGroup(
                panelSpace1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(0, 25, Short.MAX_VALUE)
        );

        panelReportConf.add(panelSpace1);

        panelSistemicImpactReport.setMaximumSize(new Dimension(65534, 50));
        panelSistemicImpactReport.setLayout(new BoxLayout(panelSistemicImpactReport, BoxLayout.LINE_AXIS));

        jPanel18.setMinimumSize(new Dimension(350, 35));
        jPanel18.setPreferredSize(new Dimension(350, 35));
        jPanel18.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 5));

        labelConfCalculoSistemico.setText("Configuracion_calculo_reporte_sistemico");
        labelConfCalculoSistemico.setMaximumSize(new Dimension(350, 25));
        labelConfCalculoSistemico.setMinimumSize(new Dimension(350, 25));
        labelConfCalculoSistemico.setPreferredSize(new Dimension(350, 25));
        jPanel18.add(labelConfCalculoSistemico);

        panelSistemicImpactReport.add(jPanel18);

        jPanel17.setLayout(new FlowLayout(FlowLayout.RIGHT));

        // This text is a placeholder: the constructor installs TypeSelectorAction, whose NAME
        // replaces it, and no ActionListener is registered here.
        buttonSistemicImpactReportConfig.setText("configuracion");
        buttonSistemicImpactReportConfig.setBorder(BorderFactory.createEtchedBorder());
        buttonSistemicImpactReportConfig.setMaximumSize(new Dimension(130, 25));
        buttonSistemicImpactReportConfig.setMinimumSize(new Dimension(130, 25));
        buttonSistemicImpactReportConfig.setPreferredSize(new Dimension(130, 25));
        jPanel17.add(buttonSistemicImpactReportConfig);

        panelSistemicImpactReport.add(jPanel17);

        panelReportConf.add(panelSistemicImpactReport);

        panelSpace2.setMaximumSize(new Dimension(32767, 30));
        panelSpace2.setMinimumSize(new Dimension(0, 30));
        panelSpace2.setPreferredSize(new Dimension(700, 30));

        GroupLayout panelSpace2Layout = new GroupLayout(panelSpace2);
        panelSpace2.setLayout(panelSpace2Layout);
        panelSpace2Layout.setHorizontalGroup(
                panelSpace2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(0, 700, Short.MAX_VALUE)
        );
        panelSpace2Layout.setVerticalGroup(
                panelSpace2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(0, 30, Short.MAX_VALUE)
        );

        panelReportConf.add(panelSpace2);

        panelAutomaticConf.setMaximumSize(new Dimension(33015, 25));
        panelAutomaticConf.setMinimumSize(new Dimension(388, 25));
        panelAutomaticConf.setPreferredSize(new Dimension(388, 25));
        panelAutomaticConf.setLayout(new BoxLayout(panelAutomaticConf, BoxLayout.LINE_AXIS));

        checkAutomaticConfiguration.setText("Configurar como cálculo automático");
        checkAutomaticConfiguration.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                checkAutomaticConfigurationActionPerformed(evt);
            }
        });
        panelAutomaticConf.add(checkAutomaticConfiguration);

        panelButtonCreateReport.setMaximumSize(new Dimension(32767, 25));
        panelButtonCreateReport.setMinimumSize(new Dimension(140, 25));
        panelButtonCreateReport.setPreferredSize(new Dimension(140, 25));
        panelButtonCreateReport.setLayout(new FlowLayout(FlowLayout.RIGHT, 5, 0));

        buttonCreateReport.setText("Generar Reporte");
        buttonCreateReport.setBorder(BorderFactory.createEtchedBorder());
        buttonCreateReport.setMaximumSize(new Dimension(130, 25));
        buttonCreateReport.setMinimumSize(new Dimension(130, 25));
        buttonCreateReport.setPreferredSize(new Dimension(130, 25));
        buttonCreateReport.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonCreateReportActionPerformed(evt);
            }
        });
        panelButtonCreateReport.add(buttonCreateReport);

        panelAutomaticConf.add(panelButtonCreateReport);

        panelReportConf.add(panelAutomaticConf);

        panelGenerateReport.add(panelReportConf);

        panelLabelReports.setMaximumSize(new Dimension(2000, 25));
        panelLabelReports.setMinimumSize(new Dimension(201, 25));
        panelLabelReports.setPreferredSize(new Dimension(870, 25));
        panelLabelReports.setLayout(new BoxLayout(panelLabelReports, BoxLayout.X_AXIS));

        labelReports.setFont(new Font("Tahoma", Font.PLAIN, 12));  // NOI18N
        labelReports.setText("Reportes:");
        labelReports.setMaximumSize(new Dimension(70, 25));
        labelReports.setPreferredSize(new Dimension(70, 25));
        panelLabelReports.add(labelReports);

        panelButtonDeleteReport.setMaximumSize(new Dimension(2000, 40));
        panelButtonDeleteReport.setPreferredSize(new Dimension(800, 40));
        panelButtonDeleteReport.setLayout(new FlowLayout(FlowLayout.RIGHT, 5, 0));

        buttonDeleteReport.setText("Eliminar Reporte");
        buttonDeleteReport.setBorder(BorderFactory.createEtchedBorder());
        buttonDeleteReport.setMaximumSize(new Dimension(130, 25));
        buttonDeleteReport.setMinimumSize(new Dimension(130, 25));
        buttonDeleteReport.setPreferredSize(new Dimension(130, 25));
        buttonDeleteReport.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonDeleteReportActionPerformed(evt);
            }
        });
        panelButtonDeleteReport.add(buttonDeleteReport);

        panelLabelReports.add(panelButtonDeleteReport);

        panelGenerateReport.add(panelLabelReports);

        // jList1 shows the selected plant's reports once initAllEvents installs a
        // CustomListModelReport.
        jList1.setName("");
        scrollReports.setViewportView(jList1);

        panelGenerateReport.add(scrollReports);

        panelCenterReports.add(panelGenerateReport, BorderLayout.CENTER);

        panelReports.add(panelCenterReports);

        // Index 3. Unlike the other tabs, this title is not looked up through Utilities.getString.
        tabbedPane.addTab("Reportes y Plantas", panelReports);

        add(tabbedPane, BorderLayout.CENTER);
    }

    /**
     * Runs testConnection on the host and port as typed, before any save.
     */
    private void buttonProbarConexionActionPerformed(ActionEvent evt) {
        testConnection();
    }

    private void btnSaveParaSerLeftActionPerformed(ActionEvent evt) {

        LoginRmesDialog loginDialog = new LoginRmesDialog(url);
        loginDialog.showMe();
        if (loginDialog.isValidEnter()) {
            url.setHost(textFieldHost.getText());
            url.setPort(textFieldPort.getText());
            url.setProviderURL("http-remoting://" + url.getHost() + ":" + url.getPort());
            if (ConfigServer.saveProperties(url.getHost(), url.getPort(), url.getProviderURL())) {
                String alertMsg = Utilities.getString("Se_ha_guardado_la_configuracion");
                ModalSuite.showAlert(alertMsg);
            } else {
                ModalSuite.showAlert("Ha ocurrido un error");
            }
        }

        // parent may be null here; only a non-null window is disposed.
        if (parent != null) {
            parent.dispose();
        }
    }

    /**
     * Sync: replaces the table content with the server's current indicator types.
     */
    private void buttonSyncIndicatorsActionPerformed(ActionEvent evt) {
        initIndicatorsValues();
    }

    /**
     * Sends one usage per indicator type, read at index 0 of each type's usage list, so every type
     * needs at least one usage. If eitList is still empty because no sync has run, an empty list
     * is sent. On success, eitList is cleared and refetched from the server.
     */
    private void buttonUploadIndicatorsActionPerformed(ActionEvent evt) {

        PlantExporterUtilities util = new PlantExporterUtilities(this.getClass().getClassLoader(), ConfigServer.getServerURL().getProviderURL());
        List<EngineIndicatorUsage> eList = new ArrayList<>();
        EngineIndicatorUsage eiu;
        for (EngineIndicatorType eType : eitList) {
            eiu = new EngineIndicatorUsage();
            eiu = eType.getUsages().get(0);
            eList.add(eiu);
        }

        // uploadIndicatorUsages returns whether the upload succeeded; the user sees either the
        // completion message or the loading-error message.
        boolean uploaded = util.uploadIndicatorUsages(eList);

        if (uploaded) {
            ModalSuite.showInfo(this, Utilities.getString("Carga_Completa"));
            eitList.clear();
            eitList = util.getIndicatorTypes();
        } else {
            ModalSuite.showInfo(this, Utilities.getString("Error_en_la_carga_de_datos"));
        }
    }

    /**
     * Sync: reloads ajustesList and the nine spinners from the server.
     */
    private void buttonSyncFechasActionPerformed(ActionEvent evt) {
        initFechas();
    }

    /**
     * Merges the spinner values into ajustesList before sending. When the server had entries, each
     * one is updated in place through setValuesToList. Otherwise nine entries are created, one per
     * tipo and metrica pair, using the same strings initFechas switches on, so a later sync maps
     * them back to the same spinners.
     */
    private void buttonUploadFechasActionPerformed(ActionEvent evt) {
        if (!ajustesList.isEmpty()) {
            for (EngineAjustePeriodos ajuste : ajustesList) {
                setValuesToList(ajuste);
            }
        } else {

            // Example: with the Consolidado Anual spinner at 3, this entry is sent with tipo
            // "Consolidado", metrica "Anual" and ajuste 3.
            EngineAjustePeriodos ca = new EngineAjustePeriodos("Consolidado", "Anual");
            ca.setAjuste((int) spinnerConsolidadoAnual.getValue());
            ajustesList.add(ca);

            EngineAjustePeriodos cm = new EngineAjustePeriodos("Consolidado", "Mensual");
            cm.setAjuste((int) spinnerConsolidadoMensual.getValue());
            ajustesList.add(cm);

            EngineAjustePeriodos cs = new EngineAjustePeriodos("Consolidado", "Semanal");
            cs.setAjuste((int) spinnerConsolidadoSemanal.getValue());
            ajustesList.add(cs);

            EngineAjustePeriodos aa = new EngineAjustePeriodos("Acumulado móvil", "Anual");
            aa.setAjuste((int) spinnerAcumuladoAnual.getValue());
            ajustesList.add(aa);

            EngineAjustePeriodos am = new EngineAjustePeriodos("Acumulado móvil", "Mensual");
            am.setAjuste((int) spinnerAcumuladoMensual.getValue());
            ajustesList.add(am);
            EngineAjustePeriodos as = new EngineAjustePeriodos("Acumulado móvil", "Semanal");
            as.setAjuste((int) spinnerAcumuladoSemanal.getValue());
            ajustesList.add(as);

            EngineAjustePeriodos fa = new EngineAjustePeriodos("Acumulado a la fecha", "Anual");
            fa.setAjuste((int) spinnerAlaFechaAnual.getValue());
            ajustesList.add(fa);

            EngineAjustePeriodos fm = new EngineAjustePeriodos("Acumulado a la fecha", "Mensual");
            fm.setAjuste((int) spinnerAlaFechaMensual.getValue());
            ajustesList.add(fm);

            EngineAjustePeriodos fs = new EngineAjustePeriodos("Acumulado a la fecha", "Semanal");
            fs.setAjuste((int) spinnerAlaFechaSemanal.getValue());
            ajustesList.add(fs);
        }

        PlantExporterUtilities util = new PlantExporterUtilities(this.getClass().getClassLoader(), ConfigServer.getServerURL().getProviderURL());
        // uploadAjustePeriodos reports success as a boolean; no exception handling is done at this
        // level.
        boolean upload = util.uploadAjustePeriodos(ajustesList);

        // After a successful upload, the list is refetched and initFechas runs; it fetches again
        // and redraws the spinners from what the server now stores. On failure, ajustesList keeps
        // the merged values, so a retry resends them.
        if (upload) {
            ModalSuite.showInfo(this, Utilities.getString("Carga_Completa"));
            ajustesList.clear();
            ajustesList = util.getAjustePeriodos();
            initFechas();
        } else {
            ModalSuite.showInfo(this, Utilities.getString("Error_en_la_carga_de_datos"));
        }

    }

    /**
     * Creates a report for the selected plant over the date range shown in the text fields. It
     * first confirms that the plant has a stored systemic tuple-type configuration and that the
     * user agrees. With checkCluster ticked, it builds a cluster report from the selected ALF
     * lists and the metric and unit radio choices; otherwise it builds a plain report through
     * util.
     */
    private void buttonCreateReportActionPerformed(ActionEvent evt) {

        try {
            if (comboPlanta.getSelectedIndex() > -1) {
                // The plant id is taken from the combo index mapped through listModel, which must
                // be the model currently on comboPlanta.
                int idPlanta = listModel.getPlanta(comboPlanta.getSelectedIndex()).getIdNode();
                Map<MesTupleType, Boolean> sirMesTupleTypeConf = BeanSirMesTupleTypeConf.getSirMesTupleTypeConf(idPlanta);
                // A null map means no systemic configuration is stored for this plant. The user is
                // informed and the method returns without creating anything; the finally block
                // still resets the cursor.
                if (sirMesTupleTypeConf == null) {
                    ModalSuite.showInfo(parent, Utilities.getString("La_configuracion_en_linea_de_fallas_para_el_calculo_sistemico_no_esta_disponible"));
                    return;
                }
                String msg = Utilities.getString("A_continuacion_comenzara_a_generarse_un_reporte_personalizado_para_visualizar_en_el_dashboard,_la_demora_en_el_calculo_dependera_del_horizonte_de_calculo,_(aproximadamente_hasta_una_hora),_¿esta_seguro_que_desea_realizar_un_calculo_ahora?");
                int confirm = ModalSuite.showConfirmDialog(null, msg);
                // A result of 0 is treated as acceptance; any other answer leaves without creating
                // anything.
                if (confirm == 0) {
                    this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
                    boolean creado = false;
                    EngineNode planta = listModel.getPlanta(comboPlanta.getSelectedIndex());
                    // The dates are passed as the displayed dd-MM-yyyy HH:mm:ss strings, not as
                    // the from and to Date fields.
                    String fromDate = textFrom.getText();
                    String toDate = textTo.getText();
                    if (checkCluster.isSelected()) {
                        // The selected lists may be empty if the user picked none; they are passed
                        // on unchanged.
                        List<String> clusterLists = listCluster.getSelectedValuesList();
                        KpiClusterMetricType kpiClusterMetricType = KpiClusterMetricType.MEAN;
                        if (ratioClusterMetricTypeFleet.isSelected()) {
                            kpiClusterMetricType = KpiClusterMetricType.FLEET;
                        }
                        KpiClusterUnitType kpiClusterUnitType = KpiClusterUnitType.ELEMENT;
                        if (ratioClusterUnitTypeSubcluster.isSelected()) {
                            kpiClusterUnitType = KpiClusterUnitType.SUBCLUSTER;
                        }
                        creado = BeanClusterReport.createClusterReport(planta, fromDate, toDate, clusterLists, kpiClusterMetricType, kpiClusterUnitType);
                    } else {
                        creado = util.createReport(planta, fromDate, toDate);
                    }
                    if (creado) {
                        ModalSuite.showInfo(this, "Se ha creado el reporte con éxito");
                        // Rebuilding the selector installs a fresh combo model with no selection,
                        // so the reports list refreshes only when the user selects a plant again.
                        initPlantSelector();
                    } else {
                        ModalSuite.showInfo(this, "Error creando el reporte");
                    }
                }
            } else {
                ModalSuite.showInfo(this, "Debe seleccionar una planta de la lista");
            }
        } finally {
            // Runs on every exit, including the early return and any exception, so the wait cursor
            // never stays on.
            this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }
    }

    /**
     * Deletes the selected plant after confirmation, using a PlantRemoveReport task of kind PLANT
     * run with an indeterminate progress indicator. The selector is then rebuilt from the server's
     * current structure.
     */
    private void buttonDeletePlantActionPerformed(ActionEvent evt) {
        if (comboPlanta.getSelectedIndex() > -1) {
            int confirm = ModalSuite.showConfirmDialog(null, "¿Esta seguro que desea eliminar la planta?");
            if (confirm == 0) {
                PlantRemoveReport task = new PlantRemoveReport(util, this, listModel.getPlanta(comboPlanta.getSelectedIndex()).getIdNode(), PlantRemoveReport.PLANT, "la planta");
                Utilities.runIndeterminateTask(null, task);
                initPlantSelector();
            }
        } else {
            ModalSuite.showInfo(this, "Debe seleccionar una planta de la lista");
        }
    }

    /**
     * Deletes the report selected in jList1, mapped to its id through modelList, after
     * confirmation. Afterwards the list shows a single empty entry and the plant selector is
     * rebuilt, so the reports reappear only after a plant is chosen again.
     */
    private void buttonDeleteReportActionPerformed(ActionEvent evt) {
        if (jList1.getSelectedIndex() > -1) {
            int confirm = ModalSuite.showConfirmDialog(null, "¿Esta seguro que desea eliminar el reporte?");
            if (confirm == 0) {
                PlantRemoveReport task = new PlantRemoveReport(util, this, modelList.getReport(jList1.getSelectedIndex()).getIdReport(), PlantRemoveReport.REPORT, "el reporte");
                Utilities.runIndeterminateTask(null, task);
                jList1.setListData(new String[]{""});
                initPlantSelector();
            }
        } else {
            ModalSuite.showInfo(this, "Debe_seleccionar_una_planta_de_la_lista");
        }
    }

    /**
     * Disposes the hosting window without saving any field.
     */
    private void buttonCloseActionPerformed(ActionEvent evt) {
        parent.dispose();
    }

    /**
     * Saves the four service links after a successful login. Unlike the left Guardar button, it
     * leaves the window open and does not touch url.
     */
    private void btnSaveParaservRightActionPerformed(ActionEvent evt) {
        LoginRmesDialog loginDialog = new LoginRmesDialog(url);
        loginDialog.showMe();
        if (loginDialog.isValidEnter()) {
            if (ConfigServices.saveProperties(textFieldDashboard.getText(), textFieldDocs.getText(), textFieldSupport.getText(), textFieldHelp.getText())) {
                ModalSuite.showAlert("Se_ha_guardado_la_configuración", "Guardado");
            } else {
                ModalSuite.showAlert("Ha_ocurrido_un_error", "Guardado");
            }
        }
    }

    /**
     * Opens the calendar seeded with the date parsed from textFrom. A picked date strictly later
     * than to is rejected, and the text stays as it was. A date equal to to is accepted, because
     * after is strict. A null result leaves everything unchanged. A parse failure only prints the
     * stack trace and opens no dialog.
     */
    private void buttonSetTimeFromActionPerformed(ActionEvent evt) {
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        try {
            from = formatter.parse(textFrom.getText());
            Date df = new RmesCellEditorDialogDateTime(null, from).showMe().getDateTime();
            // Example: with to at 10:00:00 on some day, choosing 10:00:01 that day shows the
            // message and returns, while choosing exactly 10:00:00 is stored.
            if (df != null && df.after(to)) {
                ModalSuite.showInfo(this, "Fecha_Desde_debe_ser_anterior_a_fecha_Hasta");
                return;
            }
            if (df != null) {
                textFrom.setText(formatter.format(df));
                from = df;
            }
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Mirror of the Desde picker. It seeds the calendar from textTo, rejects a pick strictly
     * before from, accepts one equal to it, and stores an accepted date in both textTo and to.
     */
    private void buttonSetDateToActionPerformed(ActionEvent evt) {
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        try {
            to = formatter.parse(textTo.getText());
            Date df = new RmesCellEditorDialogDateTime(null, to).showMe().getDateTime();
            if (df != null && df.before(from)) {
                ModalSuite.showInfo(this, "Fecha_Desde_debe_ser_posterior_a_fecha_Hasta");
                return;
            }
            if (df != null) {
                textTo.setText(formatter.format(df));
                to = df;
            }
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Stores the automatic-report flag for the selected plant on the server as soon as the box is
     * toggled; without a selection, the tick is undone. The setSelected calls in initPlantSelector
     * and initAllEvents fire no ActionEvent, so loading the flag does not write it back.
     */
    private void checkAutomaticConfigurationActionPerformed(ActionEvent evt) {
        if (comboPlanta.getSelectedIndex() > -1) {
            util.setAutomaticReportPlanta(listModel.getPlanta(comboPlanta.getSelectedIndex()).getIdNode(), checkAutomaticConfiguration.isSelected());
        } else {
            checkAutomaticConfiguration.setSelected(false);
            ModalSuite.showInfo(this, "Debe seleccionar una planta de la lista");
        }
    }

    /**
     * Enables or disables the cluster list, its label and all four radio buttons together. It then
     * saves, for the selected plant, whether a cluster report is needed and the current metric and
     * unit choice. The plant lookup uses the combo's selected index, so a plant must be selected
     * before the box is clicked.
     */
    private void checkClusterActionPerformed(ActionEvent evt) {
        if (checkCluster.isSelected()) {
            listCluster.setEnabled(true);
            ratioClusterMetricTypeFleet.setEnabled(true);
            ratioClusterMetricTypeMedia.setEnabled(true);
            ratioClusterUnitTypeElement.setEnabled(true);
            ratioClusterUnitTypeSubcluster.setEnabled(true);
            labelClusterListsCalculate.setEnabled(true);
        } else {
            listCluster.setEnabled(false);
            ratioClusterMetricTypeFleet.setEnabled(false);
            ratioClusterMetricTypeMedia.setEnabled(false);
            ratioClusterUnitTypeElement.setEnabled(false);
            ratioClusterUnitTypeSubcluster.setEnabled(false);
            labelClusterListsCalculate.setEnabled(false);
        }
        // The same plant id is used for both calls below, so the need flag and the metric and unit
        // pair are stored for one plant.
        Integer idPlanta = listModel.getPlanta(comboPlanta.getSelectedIndex()).getIdNode();
        BeanClusterReport.setNeedClusterReport(idPlanta, checkCluster.isSelected());

        // FLEET and SUBCLUSTER are chosen only when their buttons are selected; otherwise MEAN and
        // ELEMENT are used, matching the preselected button in each group.
        KpiClusterMetricType kpiClusterMetricType = KpiClusterMetricType.MEAN;
        if (ratioClusterMetricTypeFleet.isSelected()) {
            kpiClusterMetricType = KpiClusterMetricType.FLEET;
        }

        KpiClusterUnitType kpiClusterUnitType = KpiClusterUnitType.ELEMENT;
        if (ratioClusterUnitTypeSubcluster.isSelected()) {
            kpiClusterUnitType = KpiClusterUnitType.SUBCLUSTER;
        }

        BeanClusterReport.configureReportClusterConfig(idPlanta, kpiClusterMetricType, kpiClusterUnitType);
    }

    /**
     * Shared by the four radio handlers: each click saves the metric and unit pair for the
     * selected plant right away. For example, choosing flota with elemento saves FLEET and
     * ELEMENT. The radios are enabled only while checkCluster is ticked, and, like
     * checkClusterActionPerformed, this needs a selected plant.
     */
    private void configureReportClusterConfig() {
        Integer idPlanta = listModel.getPlanta(comboPlanta.getSelectedIndex()).getIdNode();

        KpiClusterMetricType kpiClusterMetricType = KpiClusterMetricType.MEAN;
        if (ratioClusterMetricTypeFleet.isSelected()) {
            kpiClusterMetricType = KpiClusterMetricType.FLEET;
        }

        KpiClusterUnitType kpiClusterUnitType = KpiClusterUnitType.ELEMENT;
        if (ratioClusterUnitTypeSubcluster.isSelected()) {
            kpiClusterUnitType = KpiClusterUnitType.SUBCLUSTER;
        }

        BeanClusterReport.configureReportClusterConfig(idPlanta, kpiClusterMetricType, kpiClusterUnitType);
    }

    /**
     * All four radio listeners delegate to configureReportClusterConfig, which reads both groups,
     * so the stored pair reflects both current selections.
     */
    private void ratioClusterMetricTypeMediaActionPerformed(ActionEvent evt) {
        configureReportClusterConfig();
    }

    private void ratioClusterMetricTypeFleetActionPerformed(ActionEvent evt) {
        configureReportClusterConfig();
    }

    private void ratioClusterUnitTypeElementActionPerformed(ActionEvent evt) {
        configureReportClusterConfig();
    }

    private void ratioClusterUnitTypeSubclusterActionPerformed(ActionEvent evt) {
        configureReportClusterConfig();
    }

    /**
     * Runs the server-wide automatic data update and calculation; it does not use the selected
     * plant. The wait cursor is set before the call and reset in finally, whether the call returns
     * or throws.
     */
    private void buttonPerformAutomaticCalculationActionPerformed(ActionEvent evt) {
        try {
            BeanServicesKpi beanServicesKpi = new BeanServicesKpi();
            this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
            boolean flag = beanServicesKpi.performAutomaticDataUpdateAndCalculateForSuite();
            if (flag) {
                Utilities.showInfo(this, "Cálculo automático realizado");
            } else {
                Utilities.showInfo(this, "No se pudo realizar el cálculo automático");
            }
        } finally {
            this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }
    }

    /**
     * Asks for confirmation before checking whether a plant is selected, so a user with no
     * selection is asked first and only then told to pick one. The finally block always rebuilds
     * the plant selector and restores the cursor, including when nothing was deleted or
     * deletePlanta throws.
     */
    private void buttonDeleteReportsAndPlantActionPerformed(ActionEvent evt) {
        int confirm = ModalSuite.showConfirmDialog(null, "¿Esta seguro que desea eliminar la planta?");
        if (confirm != 0) {
            return;
        }
        try {
            if (comboPlanta.getSelectedIndex() > -1) {
                this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
                int idPlanta = listModel.getPlanta(comboPlanta.getSelectedIndex()).getIdNode();
                if (BeanPlanta.deletePlanta(idPlanta)) {
                    ModalSuite.showInfo(this, "La planta se eliminó exitosamente");
                } else {
                    ModalSuite.showInfo(this, "No fue posible eliminar la planta");
                }
            } else {
                ModalSuite.showInfo(this, "Debe seleccionar una planta de la lista");
            }
        } finally {
            initPlantSelector();
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }
    }

    /**
     * Gives callers access to the Cerrar button.
     */
    public JButton getButtonClose() {
        return buttonClose;
    }

    /**
     * Rebuilds the plant combo from the server's company structure and clears the automatic-report
     * box. A new CustomListModel starts with no selected item, so getSelectedIndex returns -1
     * until the user picks a plant. Each call registers one more ActionListener on comboPlanta and
     * none is removed, so after several rebuilds one selection runs initAllEvents once per
     * registered listener.
     */
    private void initPlantSelector() {
        checkAutomaticConfiguration.setSelected(false);

        listModel = new CustomListModel(util);
        comboPlanta.setModel(listModel);
        comboPlanta.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                initAllEvents();
            }

            // Fetches the ALF list names for the plant and installs them as listCluster's model,
            // which drops any earlier selection in that list.
            private void updateClusterList(Integer idPlant) {
                BeanListsALF beanListsALF = new BeanListsALF();
                List<String> listAlf = beanListsALF.getListsAlf(idPlant);
                ListAlfModel listAlfModel = new ListAlfModel(listAlf);
                listCluster.setModel(listAlfModel);
                System.out.println("ACTUALIZANDO");
            }

            // Minimal read-only list model over the fetched names. It fires no events, because
            // each update installs a new instance instead of changing this one.
            class ListAlfModel extends AbstractListModel {

                List<String> alfList;

                ListAlfModel(List<String> list) {
                    alfList = list;
                }

                @Override
                public int getSize() {
                    return alfList.size();
                }

                @Override
                public Object getElementAt(int index) {
                    return alfList.get(index);
                }
            }

            // Loads everything tied to the chosen plant: the automatic-report flag, the cluster
            // lists and the reports, with the reports replacing modelList so that deletion indexes
            // into the data jList1 shows. It does nothing when no item is selected. JComboBox
            // finds the index by comparing the selected name with each element using equals, so
            // among plants with the same name the first one is used.
            private void initAllEvents() {
                if (comboPlanta.getSelectedIndex() != -1) {
                    EngineNode node = listModel.getPlanta(comboPlanta.getSelectedIndex());
                    System.out.println("es: " + node.getNodeName());
                    checkAutomaticConfiguration.setSelected(util.getAutomaticReportPlanta(node.getIdNode()));
                    updateClusterList(node.getIdNode());
                    List<EngineReports> reports = util.getReports(node.getIdNode());
                    modelList = new CustomListModelReport(reports);
                    jList1.setModel(modelList);
                    // This loop only prints each report's description to standard output; the
                    // displayed text comes from CustomListModelReport.
                    if (reports.size() > 0) {
                        for (EngineReports report : reports) {
                            System.out.println(report.getReportType() + " desde: "
                                    + report.getFrom().toString() + " hasta: "
                                    + report.getTo().toString() + " generado: "
                                    + report.getGeneratedDate().toString());
                        }

                    }

                }
            }
        });

        // Shows the report form that initValues hid, now that a plant model is in place.
        panelGenerateReport.setVisible(true);
    }

    /**
     * List model over one plant's reports. Display strings are built on demand, and getReport
     * returns the entry at the same index, which buttonDeleteReportActionPerformed relies on.
     */
    public class CustomListModelReport extends AbstractListModel {

        List<EngineReports> reports;

        public CustomListModelReport(List<EngineReports> reports) {
            this.reports = reports;
        }

        @Override
        public int getSize() {
            return reports.size();
        }

        public EngineReports getReport(int index) {
            return reports.get(index);
        }

        /**
         * Builds a line of the form "<type> desde: <from> hasta: <to> generado: <generated>",
         * calling toString on each date, so a null date throws NullPointerException here.
         */
        @Override
        public Object getElementAt(int index) {
            EngineReports report = reports.get(index);
            return report.getReportType() + " desde: "
                    + report.getFrom().toString() + " hasta: "
                    + report.getTo().toString() + " generado: "
                    + report.getGeneratedDate().toString();
        }

    }

    /**
     * Combo model that lists plants as the children of each top-level node in the company
     * structure; deeper levels are not searched. A null structure gives an empty combo, and null
     * top-level nodes are skipped. The selected item is the plant's name string, and the model
     * fires no change events itself.
     */
    public class CustomListModel extends AbstractListModel implements ComboBoxModel {

        /**
         * Plants in display order; comboPlanta indices map directly into this list through
         * getPlanta.
         */
        private List<EngineNode> nodeList = new ArrayList();
        private String selected = null;

        public CustomListModel(PlantExporterUtilities util) {
            List<EngineNode> nodes = util.getCompanyStructure();

            if (nodes != null) {
                for (EngineNode node : nodes) {
                    // Every child of a non-null top-level node is added, in the order getChildren
                    // returns them.
                    if (node != null) {
                        for (EngineNode plant : node.getChildren()) {
                            nodeList.add(plant);

                        }

                    }

                }
            }
        }

        @Override
        public int getSize() {
            return nodeList.size();
        }

        @Override
        public Object getElementAt(int index) {
            return nodeList.get(index).getNodeName();
        }

        public EngineNode getPlanta(int index) {
            return nodeList.get(index);
        }

        /**
         * Stores the item as given; anything other than a String (or null) makes the cast throw
         * ClassCastException.
         */
        @Override
        public void setSelectedItem(Object anItem) {
            selected = (String) anItem;

        }

        @Override
        public Object getSelectedItem() {
            return selected;
        }
    }

    /**
     * Button action for the systemic impact report types. For the selected plant, it starts from
     * the stored configuration, or from the current mttToSelected if none is stored, and shows a
     * TypeSelectionDialog over all MesTupleType values. On OK it updates the count label and
     * persists the new map for that plant. Without a selection, it only shows a message.
     */
    private class TypeSelectorAction extends AbstractAction {

        JLabel labelTypes;

        public TypeSelectorAction(JLabel labelTypes) {
            this.labelTypes = labelTypes;
            putValue(NAME, "Configuracion");

        }

        @Override
        public void actionPerformed(ActionEvent e) {
            // Every tuple type is offered in the dialog, not only those with a value in the map.
            MesTupleType mtts[] = MesTupleType.values();

            int indexPlant = comboPlanta.getSelectedIndex();
            Integer idPlanta = -1;
            if (indexPlant > -1) {
                idPlanta = listModel.getPlanta(comboPlanta.getSelectedIndex()).getIdNode();

                Map<MesTupleType, Boolean> sirMesTupleTypeConf = BeanSirMesTupleTypeConf.getSirMesTupleTypeConf(idPlanta);

                // The stored map also becomes mttToSelected. After a plant with stored data has
                // been opened, a plant without any therefore starts from that plant's selection.
                mttToSelected = sirMesTupleTypeConf == null
                        ? mttToSelected
                        : sirMesTupleTypeConf;

                TypeSelectionDialog dialog = new TypeSelectionDialog(parent, mtts, mttToSelected);

                dialog.showMe();

                // Cancelling leaves mttToSelected as loaded above, and nothing is persisted.
                if (dialog.isOk()) {
                    mttToSelected = dialog.getSelection();

                    // Counts entries set to true; unboxing a null value in the if would throw. For
                    // example, three ticked types give "3 tipos seleccionados".
                    int count = 0;

                    Set<Map.Entry<MesTupleType, Boolean>> entrySet = mttToSelected.entrySet();

                    for (Map.Entry<MesTupleType, Boolean> es : entrySet) {
                        if (es.getValue()) {
                            count++;
                        }

                    }

                    labelTypes.setText(count + " tipos seleccionados");

                    LOG.debug("Almacenando mttToSelected");
                    // idPlanta holds a real plant id here, because this branch runs only when
                    // indexPlant > -1.
                    BeanSirMesTupleTypeConf.persist(idPlanta, mttToSelected);
                }
            } else {
                ModalSuite.showInfo(parent, "Debe seleccionar una planta de la lista");
            }
        }
    }
}
