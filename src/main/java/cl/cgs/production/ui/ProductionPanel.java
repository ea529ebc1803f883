/*
 * Swing panel for entering real and goal ("meta") production per date and opening a production
 * report over a chosen date range. It has two cards in a CardLayout. card1 holds two tabs, each
 * with a tree table of a Date-to-Double map plus import, edit and manual-assignment controls;
 * card2 receives a ProductionReportPanel once generateReport succeeds. Both maps are read from the
 * root subsystem's "mes.production" plugin data when the panel is built and written back there by
 * the Save and Close buttons. The report button validates the calendar panel, then initPropagator
 * propagates over its range, then generateReport normalizes both maps and hands them, the calendar
 * panel and the propagator to the shared ProductionContext.
 */
package cl.cgs.production.ui;

import cl.cgs.engine.exceptions.RmesException;
import cl.cgs.production.model.treeTableModel.ProductionAbstractTreeModel;
import cl.cgs.production.model.treeTableModel.ProductionNode;
import cl.cgs.production.model.treeTableModel.ProductionNodeTreeTableModel;
import cl.cgs.production.model.treeTableModel.ProductionTreeTable;
import cl.cgs.production.plugin.ProductionData;
import cl.cgs.production.ui.report.ProductionReportPanel;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.exported.exportFileChooser.MesDataFileChooser;
import cl.cgs.rmes.exported.exportFileChooser.MesSaveCSVFileChooser;
import cl.cgs.rmes.historicCore.ex.PropagationException;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.historicCoreImpl.propagation.PropagatorFactory;
import cl.cgs.rmes.ide.common.calendar.HistoricCalendarPanel;
import cl.cgs.rmes.ide.common.dialog.OeeConfigDialog;
import cl.cgs.rmes.main.ExtensionFilter;
import cl.cgs.rmes.plugins.PluginException;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.WorkingDayUtilities;
import cl.cgs.rmes.utilities.listeners.textfield.ListenerTextFieldDoubleOnly;
import cl.cgs.rmes.utilities.style.ButtonSuite;

import com.imagine.component.calendar.CalendarComponent;
import com.imagine.component.calendar.DateListener;
import com.imagine.component.calendar.selection.CalendarSelectionModelMultipleIntervalSelection;

import java.awt.CardLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Window;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableColumn;

public class ProductionPanel extends javax.swing.JPanel {

    private final transient PluginLogger logger = PluginServices.getLogger(ProductionPanel.class.getName());
    /**
     * Date-range picker built in initCalendarPanel and placed under the tabs; initPropagator reads
     * its bounds and generateReport passes it on through the context.
     */
    private HistoricCalendarPanel calendarPanel;
    /**
     * Replaced by a new instance on each initPropagator call; null until the first report request,
     * and passed to the context by generateReport.
     */
    private ISsPropagator propagator;
    /**
     * These are static, so every ProductionPanel in the same JVM shares them. The first panel's
     * calendar defaults set them, and initPropagator sets them to the dates chosen in calendarPanel,
     * so later panels open with the dates of the last report instead of their own calendar's
     * defaults.
     */
    private static Date from, to;
    /**
     * Holds the absolute path of the last file chosen or exported, loaded lazily from
     * Configuration by getLastFolder and shared by every instance because it is static.
     */
    private static transient String lastFolder;
    private static final transient String csvExtension = "csv";
    /**
     * Resolved once when the class is loaded, so every chooser this panel opens uses the same
     * filter description text.
     */
    private static final transient String csvDescription = Utilities.getString("Archivos_separados_por_comas");
    /**
     * Multi-interval calendar in the manual goal tab; its selected dates become the keys that
     * asignMetaProduction writes or removes.
     */
    private CalendarComponent calendarComponent;
    /**
     * Real production per date. It stays null until it is read from plugin data, imported or
     * edited, and a failed import or edit can set it back to null.
     */
    private Map<Date, Double> realProduction;
    private ProductionNode rootRealProduction;
    private ProductionNodeTreeTableModel tableModelRealProduction;
    private ProductionTreeTable treetableRealProduction;
    private JScrollPane scrollTableRealProduction;
    /**
     * Goal production per date. It starts as an empty map, so the calendar listener can query it
     * before any data is loaded. Manual assignments store keys after
     * WorkingDayUtilities.adjustStartDate, which is the same adjustment the listener applies
     * before its lookup.
     */
    private Map<Date, Double> metaProduction = new HashMap<Date, Double>();
    private JScrollPane scrollTableMetaProduction;
    private ProductionNode rootMetaProduction;
    private ProductionNodeTreeTableModel tableModelMetaProduction;
    private ProductionTreeTable treetableMetaProduction;
    private Locale userLocale = new Locale(Utilities.getString("es"), Utilities.getString("ES"));
    /**
     * Model chain whose root subsystem stores the plugin data and is the target of propagation.
     */
    private final Chain chain;
    private boolean metricError = true;
    /**
     * Shared with the report panel; generateReport fills it with both maps, the calendar panel and
     * the propagator before building that panel.
     */
    private final ProductionContext context;
    /**
     * Owning window: parent of the edit and OEE dialogs, and disposed by the Close button.
     */
    private Window parent;
    /**
     * OEE report index last confirmed in the OEE dialog; it starts at 1 and changes only when the
     * dialog returns OK.
     */
    private int selectedReportIndexOee = 1;

    /**
     * The generated widgets are built first because init relabels them, adds scroll panes and
     * calendars into them and reads saved data into those containers.
     */
    public ProductionPanel(Window window, ProductionContext model) {
        this.context = model;
        this.chain = context.getChain();
        this.parent = window;
        initComponents();
        init();
    }

    /**
     * Order matters: both scroll panes must exist before readData places tree tables in their
     * viewports, and the generated widgets must exist before i18n relabels them.
     */
    private void init() {
        i18n();
        initTreeTableRealProduction();
        initTreeTableMetaProduction();
        initCalendarPanel();
        initCalendar();
        readData();
        addInputListeners();
        splitReal.setBorder(new EmptyBorder(2, 2, 2, 2));
        splitExpected.setBorder(new EmptyBorder(2, 2, 2, 2));

    }

    /**
     * Replaces the generated placeholder texts with localized strings. In suite mode it also
     * restyles the buttons, fixes the report button at 170x33, hides Close and shows Save.
     */
    private void i18n() {
        buttonExport.setText(Utilities.getString("Exportar"));
        buttonReport.setText(Utilities.getString("Generar_Reporte"));
        buttonClose.setText(Utilities.getString("Cerrar"));
        tabs.setTitleAt(0, Utilities.getString("Produccion_Real"));
        tabs.setTitleAt(1, Utilities.getString("Produccion_Meta"));
        panelProdRealImportArea.setBorder(BorderFactory.createTitledBorder(Utilities.getString("Base_de_datos_de_produccion")));
        buttonProdRealImport.setText(Utilities.getString("Importar"));
        panelCalendar.setBorder(BorderFactory.createTitledBorder(Utilities.getString("Seleccione_la_fecha")));
        panelAssign.setBorder(BorderFactory.createTitledBorder(Utilities.getString("Asignar_Produccion_Meta")));
        labelProMetaQuantity.setText(Utilities.getString("Cantidad"));
        buttonProMetaAssign.setText(Utilities.getString("Asignar"));
        buttonSave.setText(Utilities.getString("Guardar"));
        buttonOeeSelect.setText(Keys.get("Produccion_y_Perdidas_(OEE)"));
        if (context.isSuite()) {
            ButtonSuite style = new ButtonSuite();
            style.paintCalculateButton(buttonReport);
            buttonReport.setText(Utilities.getString("Generar_Reporte"));
            Dimension dm = new Dimension(170, 33);
            buttonReport.setMinimumSize(dm);
            buttonReport.setMaximumSize(dm);
            buttonReport.setPreferredSize(dm);
            style.paintExportButton(buttonExport);
            style.setMargin(panelCalculate);
            style.setPanelButtonsDimension(panelButtons);
            buttonClose.setVisible(false);
            style.paintSaveButton(buttonSave);
            buttonSave.setVisible(true);
        }
        // These labels use Keys rather than Utilities, and the two import-area borders use
        // Keys.get2 with the plain phrase.
        buttonEditReal.setText(Keys.get("Editar"));
        buttonEditExpected.setText(Keys.get("Editar"));
        tabbedProdReal.setTitleAt(0, Keys.get("Importar"));
        Utilities.setTitledBorderText(panelProdRealImportArea, Keys.get2("Base de datos de produccion"));
        tabbedProdMeta.setTitleAt(0, Keys.get("Manual"));
        tabbedProdMeta.setTitleAt(1, Keys.get("Importar"));
        Utilities.setTitledBorderText(panelProdMetaImportArea, Keys.get2("Base de datos de produccion"));
        buttonProdMetaImport.setText(Keys.get("Importar"));
    }

    private void addInputListeners() {
        // Attaches a ListenerTextFieldDoubleOnly key listener to the goal quantity field;
        // asignMetaProduction still parses the text and handles a ParseException.
        textProMetaValue.addKeyListener(new ListenerTextFieldDoubleOnly());
    }

    /**
     * Loads both maps from plugin data and builds a tree table only for a map that is non-empty,
     * so an empty or null map leaves its scroll pane blank.
     */
    private void readData() {
        try {
            ProductionData productionData = (ProductionData) chain.getRootSubsystem().getPluginData("mes.production");
            this.realProduction = productionData.getRealProduction();
            if (realProduction != null && !realProduction.isEmpty()) {
                fillTableRealProduction();
            }
            // Replaces the initial empty map with whatever the plugin data holds.
            this.metaProduction = productionData.getMetaProduction();
            if (metaProduction != null && !metaProduction.isEmpty()) {
                fillTableMetaProduction(true);
            }
        } catch (PluginException ex) {
            Logger.getLogger(ProductionPanel.class.getName()).log(Level.SEVERE, null, ex);
        } catch (NullPointerException ex) {
            logger.error("Puntero nulo");
        }
    }

    private void saveData() {
        // Stores the current maps under the same key that readData uses, as a new ProductionData;
        // a null map is stored as it is.
        chain.getRootSubsystem().putPluginData("mes.production", new ProductionData(realProduction, metaProduction));
    }

    /**
     * Creates the date-range panel for the chain and seeds it with the shared range, using the
     * panel's own default only for a bound that is still null. It is then added to panelDates
     * below the tabs.
     */
    private void initCalendarPanel() {
        calendarPanel = new HistoricCalendarPanel(chain);
        if (from == null) {
            from = calendarPanel.getFromDate();
        }
        if (to == null) {
            to = calendarPanel.getToDate();
        }
        calendarPanel.setFromDate(from);
        calendarPanel.setToDate(to);
        panelDates.add(calendarPanel);
    }

    /**
     * Adds only an empty 400x330 scroll pane; fillTableRealProduction later puts the tree table
     * into its viewport.
     */
    private void initTreeTableRealProduction() {
        scrollTableRealProduction = new JScrollPane();
        scrollTableRealProduction.setPreferredSize(new Dimension(400, 330));
        panelTable.add(scrollTableRealProduction);
    }

    /**
     * Same as the real side: an empty scroll pane that the fillTableMetaProduction variants fill.
     */
    private void initTreeTableMetaProduction() {
        scrollTableMetaProduction = new JScrollPane();
        scrollTableMetaProduction.setPreferredSize(new Dimension(400, 330));
        panelTableMeta.add(scrollTableMetaProduction);

    }

    /**
     * Sets up a Monday-first calendar in the configured locale that allows several date intervals.
     * Clicking a date fills the quantity field with that date's stored goal value, or clears the
     * field when no value is stored.
     */
    private void initCalendar() {
        calendarComponent = new CalendarComponent();
        calendarComponent.setCalendarProperty(CalendarComponent.FIRST_DAY_OF_WEEK, Calendar.MONDAY);
        calendarComponent.setCalendarSelectionModel(new CalendarSelectionModelMultipleIntervalSelection());
        calendarComponent.setCalendarProperty(CalendarComponent.LOCALE, Configuration.getInstance().getLocale());
        calendarComponent.addDateListener(new DateListener() {
            @Override
            public void dateChanged(Date date) {
                // Adjusted the same way as the keys written by asignMetaProduction, so a raw
                // clicked date finds the stored entry.
                date = WorkingDayUtilities.adjustStartDate(date);
                if (metaProduction.get(date) != null) {
                    textProMetaValue.setText(metaProduction.get(date).toString());
                } else {
                    textProMetaValue.setText("");
                }
            }
        });
        panelCalendar.add(calendarComponent);
    }

    /**
     * this resizes columns - default width
     */
    private void resizeColumns(ProductionTreeTable table) {
        // Each column's preferred width comes from the model's getColumnWidth for the same index.
        // The cast requires the table's model to be a ProductionAbstractTreeModel; any other model
        // throws ClassCastException.
        int size = table.getColumnModel().getColumnCount();
        for (int i = 0; i < size; i++) {
            TableColumn column = table.getColumnModel().getColumn(i);
            column.setPreferredWidth(((ProductionAbstractTreeModel) table.getModel()).getColumnWidth(i));
        }
    }

    /**
     * this creates a Propagator and immediately propagates
     */
    public void initPropagator() throws RmesException {
        try {
            // A new propagator is created on every call and the previous one is dropped, so
            // getPropagator returns the one from the latest report request.
            propagator = PropagatorFactory.createPropagator();
            from = calendarPanel.getFromDate();
            to = calendarPanel.getToDate();
            // Propagates the whole root subsystem between the two calendar bounds. A
            // PropagationException is rethrown as RmesException with the same message, which the
            // report button shows as a warning.
            propagator.propagate(chain.getRootSubsystem(), from, to);
        } catch (PropagationException ex) {
            throw new RmesException(ex.getMessage(), ex);
        }
    }

    /**
     * this returns the propagator used for this mes
     */
    public ISsPropagator getPropagator() {
        return propagator;
    }

    private String getLastFolder() {
        // Configuration is read only while the cache is null; once it holds a value, or after
        // setLastFolder, the static field is used directly.
        if (lastFolder == null) {
            lastFolder = Configuration.getInstance().getLastFolder();
        }
        return lastFolder;
    }

    private void setLastFolder(String absPath) {
        // Updates the shared cache and persists it at once through storeProperties, so the next
        // chooser in any instance starts from this path.
        lastFolder = absPath;
        Configuration.getInstance().setLastFolder(lastFolder);
        Configuration.getInstance().storeProperties();
    }

    /**
     * Opens a CSV-only open dialog at the last path. On approval it shows the path in the
     * read-only field and enables the Import button, which is disabled until then; cancelling
     * changes nothing.
     */
    private void openFileProductionReal() {
        JFileChooser fc = new JFileChooser();
        fc.setAcceptAllFileFilterUsed(false);
        fc.setFileFilter(new ExtensionFilter(csvExtension, csvDescription));
        if (getLastFolder() != null) {
            fc.setCurrentDirectory(new File(lastFolder));
        }
        if (fc.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
            String filename = fc.getSelectedFile().getAbsolutePath();
            textProdRealImport.setText(filename);
            setLastFolder(filename);
            buttonProdRealImport.setEnabled(true);
        }
    }

    /**
     * Same as the real-production chooser, but it fills the goal import path field and enables the
     * goal Import button.
     */
    private void openFileProductionGoal() {
        JFileChooser fc = new JFileChooser();
        fc.setAcceptAllFileFilterUsed(false);
        fc.setFileFilter(new ExtensionFilter(csvExtension, csvDescription));
        if (getLastFolder() != null) {
            fc.setCurrentDirectory(new File(lastFolder));
        }
        if (fc.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
            String filename = fc.getSelectedFile().getAbsolutePath();
            txtPathProMeta.setText(filename);
            setLastFolder(filename);
            buttonProdMetaImport.setEnabled(true);

        }
    }

    /**
     * Writes the parsed quantity for every selected calendar date and returns whether the goal map
     * has any entry; the Assign handler passes that result to fillTableMetaProduction. Example:
     * selecting three days and entering 120 stores 120.0 under each of the three adjusted dates.
     */
    private boolean asignMetaProduction() {
        try {
            // RmesNumberFormat.parse is called with 3 as its first argument; a ParseException here
            // skips the loop, so no date is written.
            double metaProductionValue = RmesNumberFormat.parse(3, textProMetaValue.getText());
            Date[] dates = calendarComponent.getCalendarSelectionModel().getSelectedDates();
            for (Date date : dates) {
                // The raw date key is removed before the adjusted key is written, so each selected
                // date ends up stored under its adjusted key only.
                if (metaProduction.containsKey(date)) {
                    metaProduction.remove(date);
                }
                date = WorkingDayUtilities.adjustStartDate(date);
                metaProduction.put(date, metaProductionValue);
            }
        } catch (ParseException ex) {
            if (textProMetaValue.getText().isEmpty()) {
                Date[] dates = calendarComponent.getCalendarSelectionModel().getSelectedDates();
                for (Date date : dates) {
                    date = WorkingDayUtilities.adjustStartDate(date);
                    metaProduction.remove(date);
                }
            }
        }

        return !metaProduction.isEmpty();
    }

    public HistoricCalendarPanel getCalendarPanel() {
        return calendarPanel;
    }

    /**
     * generate report
     */
    public void generateReport() throws RmesException {

        // A null or empty map aborts with a message. The real map is checked first, then the goal
        // map, and the else branch runs only when both hold data.
        if (realProduction == null || realProduction.isEmpty() || metaProduction == null || metaProduction.isEmpty()) {
            if (realProduction == null || realProduction.isEmpty()) {
                throw new RmesException(Utilities.getString("No_se_ha_definido_una_produccion_real"));
            } else if (metaProduction == null || metaProduction.isEmpty()) {
                throw new RmesException(Utilities.getString("No_se_ha_definido_una_produccion_meta"));
            }
        } else {
            try {
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                // Both fields are replaced by the maps that normalizeProductionDates returns for
                // the chain's workday time, so a later export or save sees the normalized dates.
                realProduction = ProductionUtils.normalizeProductionDates(realProduction, chain.getWorkdayTime());
                metaProduction = ProductionUtils.normalizeProductionDates(metaProduction, chain.getWorkdayTime());
                // The context is filled before the report panel is constructed, because that panel
                // is built from the context.
                context.setMapProducionMeta(getMetaProduction());
                context.setMapProducionReal(getRealProduction());
                context.setCalendarPanel(getCalendarPanel());
                context.setPropagator(getPropagator());
                ProductionReportPanel reportPanel = new ProductionReportPanel(parent, context, this);
                // Any earlier report is removed, so card2 holds only the new one.
                this.panelReport.removeAll();
                this.panelReport.add(reportPanel);
                CardLayout layout = (CardLayout) getLayout();
                // card2 is the name that initComponents gives panelReport.
                layout.show(this, "card2");
                
            } catch (Exception ex) {
                throw new RmesException(Utilities.getString("El_calculo_se_debe_realizar_sobre_al_menos_1_periodo_Por_favor_asegurese_de_que_se_cuenta_con_al_menos_un_periodo_de_calculo"));
            } finally {
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        }
    }

    /**
     * export production
     */
    private boolean export(int selectedProduction) {
        MesSaveCSVFileChooser fc = new MesSaveCSVFileChooser(this);
        MesDataFileChooser fcData = fc.getData();
        // A null chooser result returns false, and so does an IOException while writing. The
        // Export handler shows its export-error message for both.
        if (fcData != null) {
            String filename = fcData.getExportableFileName();
            // The exported file's path becomes the shared last path.
            setLastFolder(filename);
            try {
                writeCSV(filename, selectedProduction);
                return true;
            } catch (IOException ex) {
                return false;
            }
        }
        return false;
    }

    /**
     * this writes the production
     */
    private void writeCSV(String filename, int selectedProduction) throws IOException {
        // Writes one "dd-MM-yyyy;value" line per date, in ascending order, using the platform line
        // separator; each value is formatted by RmesNumberFormat.format with 2 as its first
        // argument. Index 0 selects the real map and 1 the goal map; any other index writes an
        // empty file.
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
        // FileWriter with a path overwrites an existing file and uses the platform default
        // charset.
        BufferedWriter out = new BufferedWriter(new FileWriter(filename));
        Map<Date, Double> production = new HashMap<Date, Double>();
        if (selectedProduction == 0) {
            production = realProduction;
        } else if (selectedProduction == 1) {
            production = metaProduction;
        }

        List<Date> orderedDates = new ArrayList<Date>(production.keySet());
        // Date is Comparable, so the dates sort chronologically, whatever order the map iterates
        // in.
        Collections.sort(orderedDates);
        for (int i = 0; i < orderedDates.size(); i++) {
            Date date = orderedDates.get(i);
            out.write(formatter.format(date) + ";" + RmesNumberFormat.format(2, production.get(date).doubleValue()) + System.getProperty("line.separator"));
        }
        out.close();
    }

    /**
     * this updates the Meta view
     */
    private void fillTableMetaProduction() {
        // Rebuilds the goal tree table around the current map and always shows it, even when the
        // map is empty.
        rootMetaProduction = new ProductionNode(metaProduction);
        rootMetaProduction.fillTreeNodes(false);
        tableModelMetaProduction = new ProductionNodeTreeTableModel(rootMetaProduction);
        treetableMetaProduction = new ProductionTreeTable(tableModelMetaProduction, false);
        scrollTableMetaProduction.setViewportView(treetableMetaProduction);
        resizeColumns(treetableMetaProduction);
    }

    /**
     * this updates the real view
     */
    private void fillTableRealProduction() {
        // Rebuilds the real tree table from scratch around the current map and shows it in the
        // real tab's scroll pane.
        rootRealProduction = new ProductionNode(realProduction);
        rootRealProduction.fillTreeNodes(false);
        tableModelRealProduction = new ProductionNodeTreeTableModel(rootRealProduction);
        treetableRealProduction = new ProductionTreeTable(tableModelRealProduction, false);
        scrollTableRealProduction.setViewportView(treetableRealProduction);
        resizeColumns(treetableRealProduction);
    }

    /**
     * Used at load time and by manual assignment. The table is built either way but shown only
     * when dataExists is true; otherwise the scroll pane's viewport is set to null, so no table
     * appears.
     */
    private void fillTableMetaProduction(boolean dataExists) {
        rootMetaProduction = new ProductionNode(metaProduction);
        rootMetaProduction.fillTreeNodes(false);
        tableModelMetaProduction = new ProductionNodeTreeTableModel(rootMetaProduction);
        treetableMetaProduction = new ProductionTreeTable(tableModelMetaProduction, false);
        if (dataExists) {
            scrollTableMetaProduction.setViewportView(treetableMetaProduction);
            resizeColumns(treetableMetaProduction);
        } else {
            scrollTableMetaProduction.setViewport(null);
        }
    }

    public Map<Date, Double> getMetaProduction() {
        // Returns the live field; a later import, edit or normalization replaces the field, so
        // callers must call again to see the new map.
        return metaProduction;
    }

    public Map<Date, Double> getRealProduction() {
        return realProduction;
    }

    public JButton getButtonCalculate() {
        return buttonReport;
    }

    public JButton getButtonClose() {
        return buttonClose;
    }

    private void openGoalProduction() {
        JFileChooser fc = new JFileChooser();
        fc.setAcceptAllFileFilterUsed(false);
        fc.setFileFilter(new ExtensionFilter(csvExtension, csvDescription));
        if (getLastFolder() != null) {
            fc.setCurrentDirectory(new File(lastFolder));
        }
        if (fc.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
            String filename = fc.getSelectedFile().getAbsolutePath();
            txtPathProMeta.setText(filename);
            setLastFolder(filename);
            buttonProdMetaImport.setEnabled(true);

        }
    }

    private void actionOeeConfig() {
        // Opens the OEE configuration dialog for the chain. Only a confirmed dialog updates the
        // kept index and the report stored in the context, so a cancel keeps the earlier choice.
        OeeConfigDialog dialogOee = new OeeConfigDialog(parent, chain);
        dialogOee.showMe();
        if (dialogOee.isOk()) {
            selectedReportIndexOee = dialogOee.getSelectedReportIndex();
            context.setSelectedReportOEE(dialogOee.getSelectedReport());
        }
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        panelCalculate = new javax.swing.JPanel();
        jPanel6 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        mainPanel = new javax.swing.JPanel();
        tabs = new javax.swing.JTabbedPane();
        panelRealProduction = new javax.swing.JPanel();
        splitReal = new javax.swing.JSplitPane();
        panelRealLeft = new javax.swing.JPanel();
        panelTable = new javax.swing.JPanel();
        jPanel3 = new javax.swing.JPanel();
        buttonEditReal = new javax.swing.JButton();
        panelRealRight = new javax.swing.JPanel();
        tabbedProdReal = new javax.swing.JTabbedPane();
        tabProdRealArea = new javax.swing.JPanel();
        panelProdRealImportArea = new javax.swing.JPanel();
        textProdRealImport = new javax.swing.JTextField();
        jLabel12 = new javax.swing.JLabel();
        buttonProdRealOpen = new javax.swing.JButton();
        jLabel4 = new javax.swing.JLabel();
        buttonProdRealImport = new javax.swing.JButton();
        jLabel5 = new javax.swing.JLabel();
        panelOeeSelect = new javax.swing.JPanel();
        buttonOeeSelect = new javax.swing.JButton();
        panelMetaProduction = new javax.swing.JPanel();
        splitExpected = new javax.swing.JSplitPane();
        jPanel4 = new javax.swing.JPanel();
        panelTableMeta = new javax.swing.JPanel();
        jPanel5 = new javax.swing.JPanel();
        buttonEditExpected = new javax.swing.JButton();
        tabbedProdMeta = new javax.swing.JTabbedPane();
        tabProdMetaManual = new javax.swing.JPanel();
        panelCalendar = new javax.swing.JPanel();
        panelAssign = new javax.swing.JPanel();
        panelValues = new javax.swing.JPanel();
        labelProMetaQuantity = new javax.swing.JLabel();
        textProMetaValue = new javax.swing.JTextField();
        buttonProMetaAssign = new javax.swing.JButton();
        tabProdMetaImport = new javax.swing.JPanel();
        panelProdMetaImportArea = new javax.swing.JPanel();
        txtPathProMeta = new javax.swing.JTextField();
        jLabel13 = new javax.swing.JLabel();
        buttonProMetaOpen = new javax.swing.JButton();
        jLabel6 = new javax.swing.JLabel();
        buttonProdMetaImport = new javax.swing.JButton();
        jLabel11 = new javax.swing.JLabel();
        panelDates = new javax.swing.JPanel();
        panelButtons = new javax.swing.JPanel();
        buttonSave = new javax.swing.JButton();
        buttonReport = new javax.swing.JButton();
        buttonExport = new javax.swing.JButton();
        buttonClose = new javax.swing.JButton();
        panelReport = new javax.swing.JPanel();

        // Two cards: card1 is the input form and card2 the report area that generateReport
        // switches to. card1 shows first because it is added first.
        setLayout(new java.awt.CardLayout());

        panelCalculate.setLayout(new java.awt.BorderLayout());

        jPanel6.setLayout(new javax.swing.BoxLayout(jPanel6, javax.swing.BoxLayout.LINE_AXIS));

        mainPanel.setPreferredSize(new java.awt.Dimension(400, 400));
        mainPanel.setLayout(new javax.swing.BoxLayout(mainPanel, javax.swing.BoxLayout.PAGE_AXIS));

        tabs.setMaximumSize(new java.awt.Dimension(800, 500));
        tabs.setMinimumSize(new java.awt.Dimension(100, 100));
        tabs.setPreferredSize(new java.awt.Dimension(800, 500));

        panelRealProduction.setMaximumSize(new java.awt.Dimension(2500, 2500));
        panelRealProduction.setPreferredSize(new java.awt.Dimension(530, 500));
        panelRealProduction.setLayout(new javax.swing.BoxLayout(panelRealProduction, javax.swing.BoxLayout.PAGE_AXIS));

        // The divider starts 500 px from the left, giving the table side most of the width.
        splitReal.setDividerLocation(500);
        splitReal.setMaximumSize(new java.awt.Dimension(2500, 2500));

        panelRealLeft.setMaximumSize(new java.awt.Dimension(2500, 2500));
        panelRealLeft.setPreferredSize(new java.awt.Dimension(800, 400));
        panelRealLeft.setLayout(new java.awt.BorderLayout());

        panelTable.setPreferredSize(new java.awt.Dimension(300, 370));
        panelTable.setLayout(new javax.swing.BoxLayout(panelTable, javax.swing.BoxLayout.LINE_AXIS));
        panelRealLeft.add(panelTable, java.awt.BorderLayout.CENTER);

        buttonEditReal.setText("<Editar>");
        buttonEditReal.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonEditRealActionPerformed(evt);
            }
        });
        jPanel3.add(buttonEditReal);

        panelRealLeft.add(jPanel3, java.awt.BorderLayout.SOUTH);

        splitReal.setLeftComponent(panelRealLeft);

        panelRealRight.setPreferredSize(new java.awt.Dimension(235, 398));
        panelRealRight.setLayout(new javax.swing.BoxLayout(panelRealRight, javax.swing.BoxLayout.PAGE_AXIS));

        tabProdRealArea.setMaximumSize(new java.awt.Dimension(32767, 200));
        tabProdRealArea.setMinimumSize(new java.awt.Dimension(195, 100));
        tabProdRealArea.setPreferredSize(new java.awt.Dimension(195, 150));
        tabProdRealArea.setLayout(new javax.swing.BoxLayout(tabProdRealArea, javax.swing.BoxLayout.PAGE_AXIS));

        panelProdRealImportArea.setBorder(javax.swing.BorderFactory.createTitledBorder("Base de datos de producción"));
        panelProdRealImportArea.setMaximumSize(new java.awt.Dimension(2500, 200));
        panelProdRealImportArea.setMinimumSize(new java.awt.Dimension(20, 20));
        panelProdRealImportArea.setPreferredSize(new java.awt.Dimension(450, 50));
        panelProdRealImportArea.setRequestFocusEnabled(false);
        panelProdRealImportArea.setLayout(new javax.swing.BoxLayout(panelProdRealImportArea, javax.swing.BoxLayout.LINE_AXIS));

        textProdRealImport.setEditable(false);
        textProdRealImport.setPreferredSize(new java.awt.Dimension(250, 19));
        panelProdRealImportArea.add(textProdRealImport);

        jLabel12.setText(" ");
        panelProdRealImportArea.add(jLabel12);

        buttonProdRealOpen.setIcon(new javax.swing.ImageIcon(getClass().getResource("/icons/26x26/open.gif"))); // NOI18N
        buttonProdRealOpen.setMaximumSize(new java.awt.Dimension(26, 26));
        buttonProdRealOpen.setMinimumSize(new java.awt.Dimension(26, 26));
        buttonProdRealOpen.setPreferredSize(new java.awt.Dimension(26, 26));
        buttonProdRealOpen.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonProdRealOpenActionPerformed(evt);
            }
        });
        panelProdRealImportArea.add(buttonProdRealOpen);

        jLabel4.setText(" ");
        panelProdRealImportArea.add(jLabel4);

        buttonProdRealImport.setText("Importar");
        // Stays disabled until openFileProductionReal accepts a file.
        buttonProdRealImport.setEnabled(false);
        buttonProdRealImport.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonProdRealImportActionPerformed(evt);
            }
        });
        panelProdRealImportArea.add(buttonProdRealImport);

        jLabel5.setText(" ");
        panelProdRealImportArea.add(jLabel5);

        tabProdRealArea.add(panelProdRealImportArea);

        buttonOeeSelect.setText("<Produccion y perdidas (OEE)>");
        buttonOeeSelect.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonOeeSelectActionPerformed(evt);
            }
        });
        panelOeeSelect.add(buttonOeeSelect);

        tabProdRealArea.add(panelOeeSelect);

        tabbedProdReal.addTab("Importar", tabProdRealArea);

        panelRealRight.add(tabbedProdReal);

        splitReal.setRightComponent(panelRealRight);

        panelRealProduction.add(splitReal);

        tabs.addTab("Producción Real", panelRealProduction);

        panelMetaProduction.setMaximumSize(new java.awt.Dimension(2500, 2500));
        panelMetaProduction.setPreferredSize(new java.awt.Dimension(700, 370));
        panelMetaProduction.setLayout(new javax.swing.BoxLayout(panelMetaProduction, javax.swing.BoxLayout.LINE_AXIS));

        splitExpected.setDividerLocation(500);
        splitExpected.setMaximumSize(new java.awt.Dimension(2500, 2500));

        jPanel4.setMaximumSize(new java.awt.Dimension(2500, 2500));
        jPanel4.setLayout(new java.awt.BorderLayout());

        panelTableMeta.setPreferredSize(new java.awt.Dimension(300, 370));
        panelTableMeta.setLayout(new javax.swing.BoxLayout(panelTableMeta, javax.swing.BoxLayout.LINE_AXIS));
        jPanel4.add(panelTableMeta, java.awt.BorderLayout.CENTER);

        buttonEditExpected.setText("<Editar>");
        buttonEditExpected.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonEditExpectedActionPerformed(evt);
            }
        });
        jPanel5.add(buttonEditExpected);

        jPanel4.add(jPanel5, java.awt.BorderLayout.SOUTH);

        splitExpected.setLeftComponent(jPanel4);

        tabProdMetaManual.setPreferredSize(new java.awt.Dimension(230, 370));
        tabProdMetaManual.setLayout(new javax.swing.BoxLayout(tabProdMetaManual, javax.swing.BoxLayout.Y_AXIS));

        panelCalendar.setBorder(javax.swing.BorderFactory.createTitledBorder("Seleccione la fecha"));
        tabProdMetaManual.add(panelCalendar);

        panelAssign.setBorder(javax.swing.BorderFactory.createTitledBorder("Asignar producción meta"));
        panelAssign.setPreferredSize(new java.awt.Dimension(290, 30));

        panelValues.setPreferredSize(new java.awt.Dimension(250, 59));
        panelValues.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        labelProMetaQuantity.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
        labelProMetaQuantity.setText("Cantidad");
        panelValues.add(labelProMetaQuantity);

        textProMetaValue.setColumns(5);
        // Starts at "0", so pressing Assign before typing stores 0.0 for the selected dates.
        textProMetaValue.setText("0");
        panelValues.add(textProMetaValue);

        buttonProMetaAssign.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
        buttonProMetaAssign.setText("Asignar");
        buttonProMetaAssign.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonProMetaAssignActionPerformed(evt);
            }
        });
        panelValues.add(buttonProMetaAssign);

        panelAssign.add(panelValues);

        tabProdMetaManual.add(panelAssign);

        tabbedProdMeta.addTab("Manual", tabProdMetaManual);

        tabProdMetaImport.setLayout(new javax.swing.BoxLayout(tabProdMetaImport, javax.swing.BoxLayout.PAGE_AXIS));

        panelProdMetaImportArea.setBorder(javax.swing.BorderFactory.createTitledBorder("Base de datos de producción"));
        panelProdMetaImportArea.setMaximumSize(new java.awt.Dimension(2500, 50));
        panelProdMetaImportArea.setMinimumSize(new java.awt.Dimension(10, 10));
        panelProdMetaImportArea.setName(""); // NOI18N
        panelProdMetaImportArea.setPreferredSize(new java.awt.Dimension(450, 50));
        panelProdMetaImportArea.setLayout(new javax.swing.BoxLayout(panelProdMetaImportArea, javax.swing.BoxLayout.LINE_AXIS));

        txtPathProMeta.setEditable(false);
        txtPathProMeta.setPreferredSize(new java.awt.Dimension(250, 19));
        panelProdMetaImportArea.add(txtPathProMeta);

        jLabel13.setText(" ");
        panelProdMetaImportArea.add(jLabel13);

        buttonProMetaOpen.setIcon(new javax.swing.ImageIcon(getClass().getResource("/icons/26x26/open.gif"))); // NOI18N
        buttonProMetaOpen.setMaximumSize(new java.awt.Dimension(26, 26));
        buttonProMetaOpen.setMinimumSize(new java.awt.Dimension(26, 26));
        buttonProMetaOpen.setPreferredSize(new java.awt.Dimension(26, 26));
        buttonProMetaOpen.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonProMetaOpenActionPerformed(evt);
            }
        });
        panelProdMetaImportArea.add(buttonProMetaOpen);

        jLabel6.setText(" ");
        panelProdMetaImportArea.add(jLabel6);

        buttonProdMetaImport.setText("Importar");
        // Stays disabled until openFileProductionGoal accepts a file.
        buttonProdMetaImport.setEnabled(false);
        buttonProdMetaImport.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonProdMetaImportActionPerformed(evt);
            }
        });
        panelProdMetaImportArea.add(buttonProdMetaImport);

        jLabel11.setText(" ");
        panelProdMetaImportArea.add(jLabel11);

        tabProdMetaImport.add(panelProdMetaImportArea);

        tabbedProdMeta.addTab("Importar", tabProdMetaImport);

        splitExpected.setRightComponent(tabbedProdMeta);

        panelMetaProduction.add(splitExpected);

        tabs.addTab("Producción Meta", panelMetaProduction);

        mainPanel.add(tabs);

        panelDates.setMaximumSize(new java.awt.Dimension(800, 200));
        panelDates.setMinimumSize(new java.awt.Dimension(100, 100));
        panelDates.setPreferredSize(new java.awt.Dimension(800, 200));
        panelDates.setLayout(new javax.swing.BoxLayout(panelDates, javax.swing.BoxLayout.LINE_AXIS));
        mainPanel.add(panelDates);

        // The whole input form scrolls inside jScrollPane1 when the window is smaller than
        // mainPanel's preferred 400x400.
        jScrollPane1.setViewportView(mainPanel);

        jPanel6.add(jScrollPane1);

        panelCalculate.add(jPanel6, java.awt.BorderLayout.CENTER);

        panelButtons.setPreferredSize(new java.awt.Dimension(530, 35));
        panelButtons.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        buttonSave.setText("<Guardar>");
        buttonSave.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonSaveActionPerformed(evt);
            }
        });
        panelButtons.add(buttonSave);

        buttonReport.setText("Generar Reporte");
        buttonReport.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonReportActionPerformed(evt);
            }
        });
        panelButtons.add(buttonReport);

        buttonExport.setText("Exportar");
        buttonExport.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonExportActionPerformed(evt);
            }
        });
        panelButtons.add(buttonExport);

        buttonClose.setText("Cerrar");
        buttonClose.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        panelButtons.add(buttonClose);

        panelCalculate.add(panelButtons, java.awt.BorderLayout.SOUTH);

        add(panelCalculate, "card1");

        panelReport.setLayout(new javax.swing.BoxLayout(panelReport, javax.swing.BoxLayout.Y_AXIS));
        // The name card2 must match the string used in generateReport, or layout.show does
        // nothing.
        add(panelReport, "card2");
    }// </editor-fold>//GEN-END:initComponents

    private void buttonReportActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonReportActionPerformed
        // The calendar check runs first, then propagation must succeed before the report is built.
        // An RmesException from either step becomes a warning, and the form stays on card1.
        if (calendarPanel.checkCalendarData()) {
            try {
                initPropagator();
                generateReport();
            } catch (RmesException ex) {
                Utilities.showWarn(this, ex.getMessage());
            }
        } else {
            Utilities.showWarn(this, Utilities.getString("Las_fechas_y_metricas_ingresadas_no_cuadran._Por_favor_revise_los_datos_y_vuelva_a_intentarlo"));
        }

    }//GEN-LAST:event_buttonReportActionPerformed

    private void buttonCloseActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonCloseActionPerformed
        // Saves the maps to plugin data before disposing the owning window.
        saveData();
        parent.dispose();
    }//GEN-LAST:event_buttonCloseActionPerformed

    private void buttonExportActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonExportActionPerformed
        // The selected tab index doubles as the export choice: 0 is real, 1 is goal. Only the real
        // tab is checked for missing data before exporting.
        if ((tabs.getSelectedIndex() == 0) && (realProduction == null || realProduction.isEmpty())) {
            JOptionPane.showMessageDialog(null, Utilities.getString("No_se_ha_definido_una_produccion_real"));
        } else if (export(tabs.getSelectedIndex())) {
            JOptionPane.showMessageDialog(null, Utilities.getString("Archivo_exportado_exitosamente"));
        } else {
            JOptionPane.showMessageDialog(null, Utilities.getString("Error_de_exportacion_Verifique_que_la_carpeta_no_sea_de_solo_lectura"));
        }
}//GEN-LAST:event_buttonExportActionPerformed

    private void buttonProMetaAssignActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonProMetaAssignActionPerformed

        try {
            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            // Refreshes the goal table with the assignment result, passing whether any goal
            // remains, so an emptied map hides the table.
            fillTableMetaProduction(asignMetaProduction());
        } catch (NumberFormatException ex) {
            // Parse failures are caught inside asignMetaProduction; this branch only logs a
            // NumberFormatException that escapes it.
            logger.warn(ex.toString());
        } finally {
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
    }//GEN-LAST:event_buttonProMetaAssignActionPerformed

    private void buttonProdRealImportActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonProdRealImportActionPerformed
        try {
            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            RealProductionReader realProductionReader = new RealProductionReader(null);
            // The reader's result replaces the current map even when it is null; in that case the
            // old table stays on screen and a format warning is shown.
            realProduction = realProductionReader.getRealProductionFromCSV(textProdRealImport.getText());
            if (realProduction != null) {
                fillTableRealProduction();
            } else {
                Utilities.showWarn(this, Utilities.getString("Formato_de_archivo_seleccionado_incorrecto"));
            }
        } finally {
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }

    }//GEN-LAST:event_buttonProdRealImportActionPerformed

    private void buttonProdMetaImportActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonProdMetaImportActionPerformed
        // Reads goal values from the CSV with the same reader used for real production and, on
        // success, rebuilds the goal table and shows it.
        try {
            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            RealProductionReader realProductionReader = new RealProductionReader(null);
            // Unlike the real import, a null result keeps the previous meta map and only the
            // warning is shown.
            Map<Date, Double> importedMeta = realProductionReader.getRealProductionFromCSV(txtPathProMeta.getText());
            if (importedMeta != null) {
                metaProduction = importedMeta;
                fillTableMetaProduction();
            } else {
                Utilities.showWarn(this, Utilities.getString("Formato_de_archivo_seleccionado_incorrecto"));
            }
        } finally {
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
    }//GEN-LAST:event_buttonProdMetaImportActionPerformed

    private void buttonProdRealOpenActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonProdRealOpenActionPerformed
        openFileProductionReal();
    }//GEN-LAST:event_buttonProdRealOpenActionPerformed

    private void buttonProMetaOpenActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonProMetaOpenActionPerformed
        openFileProductionGoal();
    }//GEN-LAST:event_buttonProMetaOpenActionPerformed

    private void buttonEditExpectedActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonEditExpectedActionPerformed
       // Hands the current goal map to the edit dialog. On OK the dialog's result replaces the
       // map, and a null result shows a data-format warning and leaves the map null.
       ProductionEditDialog dialog = new ProductionEditDialog(parent, metaProduction);
        dialog.showMe();
        if (dialog.isOk()) {
            metaProduction = dialog.getRealProduction();
            if (metaProduction != null) {
                fillTableMetaProduction();
            } else {
                Utilities.showWarn(this, Keys.get("Formato_de_datos_incorrecto"));
            }
        }
    }//GEN-LAST:event_buttonEditExpectedActionPerformed

    private void buttonEditRealActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonEditRealActionPerformed
        // Same flow as the goal editor, applied to the real map and its table.
        ProductionEditDialog dialog = new ProductionEditDialog(parent, realProduction);
        dialog.showMe();
        if (dialog.isOk()) {
            realProduction = dialog.getRealProduction();
            if (realProduction != null) {
                fillTableRealProduction();
            } else {
                Utilities.showWarn(this, Keys.get("Formato_de_datos_incorrecto"));
            }
        }
    }//GEN-LAST:event_buttonEditRealActionPerformed

    private void buttonSaveActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonSaveActionPerformed
        // Any exception from saveData is shown as a save-error message and does not propagate.
        try {
            saveData();
            JOptionPane.showMessageDialog(this, Utilities.getString("Datos_guardados"));
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, Utilities.getString("Error_al_guardar_los_datos"));
        }
    }//GEN-LAST:event_buttonSaveActionPerformed

    private void buttonOeeSelectActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonOeeSelectActionPerformed
        actionOeeConfig();
    }//GEN-LAST:event_buttonOeeSelectActionPerformed
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton buttonClose;
    private javax.swing.JButton buttonEditExpected;
    private javax.swing.JButton buttonEditReal;
    private javax.swing.JButton buttonExport;
    private javax.swing.JButton buttonOeeSelect;
    private javax.swing.JButton buttonProMetaAssign;
    private javax.swing.JButton buttonProMetaOpen;
    private javax.swing.JButton buttonProdMetaImport;
    private javax.swing.JButton buttonProdRealImport;
    private javax.swing.JButton buttonProdRealOpen;
    private javax.swing.JButton buttonReport;
    private javax.swing.JButton buttonSave;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JPanel jPanel5;
    private javax.swing.JPanel jPanel6;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel labelProMetaQuantity;
    private javax.swing.JPanel mainPanel;
    private javax.swing.JPanel panelAssign;
    private javax.swing.JPanel panelButtons;
    private javax.swing.JPanel panelCalculate;
    private javax.swing.JPanel panelCalendar;
    private javax.swing.JPanel panelDates;
    private javax.swing.JPanel panelMetaProduction;
    private javax.swing.JPanel panelOeeSelect;
    private javax.swing.JPanel panelProdMetaImportArea;
    private javax.swing.JPanel panelProdRealImportArea;
    private javax.swing.JPanel panelRealLeft;
    private javax.swing.JPanel panelRealProduction;
    private javax.swing.JPanel panelRealRight;
    private javax.swing.JPanel panelReport;
    private javax.swing.JPanel panelTable;
    private javax.swing.JPanel panelTableMeta;
    private javax.swing.JPanel panelValues;
    private javax.swing.JSplitPane splitExpected;
    private javax.swing.JSplitPane splitReal;
    private javax.swing.JPanel tabProdMetaImport;
    private javax.swing.JPanel tabProdMetaManual;
    private javax.swing.JPanel tabProdRealArea;
    private javax.swing.JTabbedPane tabbedProdMeta;
    private javax.swing.JTabbedPane tabbedProdReal;
    private javax.swing.JTabbedPane tabs;
    private javax.swing.JTextField textProMetaValue;
    private javax.swing.JTextField textProdRealImport;
    private javax.swing.JTextField txtPathProMeta;
    // End of variables declaration//GEN-END:variables
}
