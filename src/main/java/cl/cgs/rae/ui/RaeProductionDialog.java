/*
 * Shows a modal dialog for viewing and changing two date-to-quantity maps: real production and
 * goal ("meta") production for the chain held by the RaeContext. The constructor builds the Swing
 * layout, swaps the placeholder texts for resource strings, creates empty scroll panes, sets the
 * date choosers from the chain's date limits and loads the maps, either from the context or from
 * the root subsystem's "mes.rae" plugin data. Each map can be replaced from a CSV file through
 * RaeRealProductionReader or edited in RaeProductionDialogEdit, and the goal map can also be
 * filled day by day over a chosen period. Every change rebuilds the matching tree table from
 * scratch. The close button writes both maps back into the context and asks it to save.
 */
package cl.cgs.rae.ui;

import cl.cgs.production.model.treeTableModel.ProductionAbstractTreeModel;
import cl.cgs.production.model.treeTableModel.ProductionNode;
import cl.cgs.production.model.treeTableModel.ProductionNodeTreeTableModel;
import cl.cgs.production.model.treeTableModel.ProductionTreeTable;
import cl.cgs.rae.model.RaeContext;
import cl.cgs.rae.model.produccion.RaeRealProductionReader;
import cl.cgs.rae.plugin.RaeData;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.ide.common.calendar.HistoricCalendarPanel;
import cl.cgs.rmes.main.ExtensionFilter;
import cl.cgs.rmes.plugins.PluginException;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.UtilitiesGUI;
import cl.cgs.rmes.utilities.WorkingDayUtilities;
import cl.cgs.rmes.utilities.date.DateUtilities;
import cl.cgs.rmes.utilities.listeners.dialog.ListenerDialogCloseActionListener;
import cl.cgs.rmes.utilities.listeners.textfield.ListenerTextFieldDoubleOnly;

import com.toedter.calendar.JDateChooser;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.table.TableColumn;

@SuppressWarnings("PMD")
public class RaeProductionDialog extends JDialog {

	/**
	 * Set in the constructor. It is used only when the assign handler catches a
	 * NumberFormatException.
	 */
	private transient PluginLogger logger;

	/** Strings */
	private static transient String lastFolder;
	/**
	 * Passed, together with the description below, to the ExtensionFilter of both file choosers.
	 * Both fields are static, so the description is looked up once, when the class loads.
	 */
	private static final transient String csvExtension = "csv";
	private static final transient String csvDescription = Utilities.getString("Archivos_separados_por_comas");

	/** Map<Date, Double> */
	private Map<Date, Double> realProduction;

	/** ***************************************************************** Real Production table* */
	private ProductionNode rootRealProduction;
	/**
	 * Rebuilt around a new root node on every refill of the real table; the old model and table
	 * are dropped rather than updated.
	 */
	private ProductionNodeTreeTableModel tableModelRealProduction;
	private ProductionTreeTable treetableRealProduction;
	/**
	 * Created once in initTreeTableRealProduction and kept for the dialog's lifetime. Each refill
	 * only swaps the view inside it, so it must exist before readData or any import runs.
	 */
	private JScrollPane scrollTableRealProduction;

	/** ***************************************************************** Meta Production table* */
	private Map<Date, Double> metaProduction = new HashMap<Date, Double>();
	/**
	 * Goal-side counterpart of scrollTableRealProduction, created in initTreeTableMetaProduction
	 * and refilled by both fillTableMetaProduction overloads.
	 */
	private JScrollPane scrollTableMetaProduction3;
	private ProductionNode rootMetaProduction;
	/**
	 * Like the real model, replaced on every refill of the goal table.
	 */
	private ProductionNodeTreeTableModel tableModelMetaProduction;
	private ProductionTreeTable treetableMetaProduction;

	/** Calendar */
	private Locale userLocale = new Locale(Utilities.getString("es"), Utilities.getString("ES"));
	/**
	 * Built from the chain in initCalendarPanel. The rest of the dialog does not read it; it is
	 * only exposed through getCalendarPanel.
	 */
	private HistoricCalendarPanel calendarPanel;
	/**
	 * Static, like to below, so the value survives across dialog instances. It is taken from the
	 * first calendar panel ever built and then reapplied to each new panel.
	 */
	private static Date from;
	private static Date to;

	/**
	 * Copied from the context at construction. It supplies the date limits, the calendar panel and
	 * the plugin data read by readData and loadMaps.
	 */
	private Chain chain;

	/**
	 * Receives both maps when the dialog closes and performs the save.
	 */
	private final RaeContext context;

    /**
     * The call order matters. initComponents creates every widget that initI18NResources and
     * initValues dereference. initValues needs chain to be set already, because getLimitsRange,
     * initCalendarPanel and readData all read it.
     */
    public RaeProductionDialog(Window parent, RaeContext context) {
        super(parent, Dialog.ModalityType.APPLICATION_MODAL);
        logger = PluginServices.getLogger(RaeProductionDialog.class.getName());
		this.context = context;
		chain = context.getChain();
		initComponents();
        initI18NResources();
		initValues();
	}

    /**
     * Overwrites the hard-coded Spanish placeholder texts set in initComponents with lookups
     * through Utilities.getString or Keys. Tab indices refer to the order of the addTab calls in
     * initComponents.
     */
    @SuppressWarnings({ "unchecked", "PMD" })
    private void initI18NResources() {
    	// real production
    	panelproductionFileArea.setTitleAt(0, Keys.get("Importar"));
    	buttonClose.setText(Utilities.getString("Cerrar"));
    	// Index 0 is the real-production tab and index 1 the goal tab, in the order initComponents
    	// adds them.
    	tabsRealMeta.setTitleAt(0, Utilities.getString("Produccion_KTPD_Real"));
    	tabsRealMeta.setTitleAt(1, Utilities.getString("Produccion_KTPD_Meta"));

    	// Replaces the titled border built in initComponents with a new one carrying the resource
    	// text.
    	panelImportHeader.setBorder(BorderFactory.createTitledBorder(Utilities.getString("Base_de_datos_de_produccion")));
    	buttonImport.setText(Utilities.getString("Importar"));

    	panelCalendar.setBorder(BorderFactory.createTitledBorder(Utilities.getString("Seleccione_la_fecha")));

    	panelAssign.setBorder(BorderFactory.createTitledBorder(Utilities.getString("Asignar_Produccion_Meta")));
    	labelQuantity.setText(Utilities.getString("Cantidad"));
    	buttonAssign.setText(Utilities.getString("Asignar"));

    	buttonEditReal.setText(Keys.get("Editar"));
    	buttonEditExpected.setText(Keys.get("Editar"));

    	// In the goal tab, index 0 is the manual period assignment and index 1 the CSV import,
    	// matching the addTab order.
    	tabsMeta.setTitleAt(0, Keys.get("Manual"));
    	tabsMeta.setTitleAt(1, Keys.get("Importar"));

    	// todo pasar al resource
    	Utilities.setTitledBorderText(panelImportHeader1, Keys.get2("Base de datos de produccion"));
    	// Sets the label of the goal import button. The button stays disabled until
    	// openGoalProduction approves a file.
    	buttonImportGoal.setText(Keys.get("Importar"));
    }

    /**
     * Runs after the widgets exist. It fixes sizes, creates the two scroll panes, sets up the
     * calendar, loads the data, and only then attaches the input filter.
     */
    private void initValues() {
        // The icon is loaded from the classpath. getResource returns null if the file is absent,
        // and ImageIcon would then fail.
        setIconImage(new ImageIcon(getClass().getResource("/icons/mes-logo-64.png")).getImage());

        // Lets the close key dispose the dialog through the listener. Like the window close
        // button, this path does not pass through buttonCloseActionPerformed.
        UtilitiesGUI.registerCloseKey(this, new ListenerDialogCloseActionListener(this));

        // Gives the end-date panel its own title, replacing the border title set for it in
        // initComponents.
        panelToContainer.setBorder(BorderFactory.createTitledBorder(Keys.Hasta));

        // Setting the preferred, maximum and minimum size to the same 270x380 stops the box
        // layouts from stretching or shrinking the real-production import panel.
        panelProductionFile.setPreferredSize(new Dimension(270, 380));
        panelProductionFile.setMaximumSize(new Dimension(270, 380));
        panelProductionFile.setMinimumSize(new Dimension(270, 380));

        // The goal-period panel gets the same fixed 270x380, so both side panels line up when the
        // user switches tabs.
        panelPeriodArea.setPreferredSize(new Dimension(270, 380));
        panelPeriodArea.setMaximumSize(new Dimension(270, 380));
        panelPeriodArea.setMinimumSize(new Dimension(270, 380));

        // The from and to containers are pinned to 250x50, which overrides the 260x55 sizes given
        // in initComponents.
        panelFromContainer.setPreferredSize(new Dimension(250, 50));
        panelFromContainer.setMinimumSize(new Dimension(250, 50));
        panelFromContainer.setMaximumSize(new Dimension(250, 50));
        panelToContainer.setPreferredSize(new Dimension(250, 50));
        panelToContainer.setMinimumSize(new Dimension(250, 50));
        panelToContainer.setMaximumSize(new Dimension(250, 50));

        panelProduction.setPreferredSize(Utilities.getSmallSizeForPlugin());
        // Both scroll panes must be created here, before readData, because the fill methods only
        // swap their viewport content.
        initTreeTableRealProduction();
        initTreeTableMetaProduction();

        // Sets the static from/to dates on the calendar panel first. initCalendar then fills the
        // date choosers and the hour labels.
        initCalendarPanel();
        initCalendar();
        // Loads the maps and builds the tables. The listeners below are added only after the
        // initial data is in place.
        readData();

    	addInputListeners();
    }

    /**
     * The dialog is APPLICATION_MODAL, so setVisible(true) blocks the caller until the dialog is
     * disposed. Callers can therefore read the getters, or the context, right after showMe
     * returns.
     */
    public void showMe(){
        setTitle(Utilities.getString("Configuracion_de_datos_produccion") + " " + Keys.get("KTPD"));
        PluginServices.getInstance().centerOnScreen(this);
        setLocationRelativeTo(null);
        // Set before pack, so pack lays the main panel out at 700x400 instead of the sizes set in
        // initComponents.
        panelMain.setPreferredSize(new Dimension(700,400));
        pack();
        setVisible(true);
    }

    /**
     * The choosers receive the start and end of the interval from getLimitsRange. The six labels
     * show the working-day start and end time, each part formatted with
     * RmesNumberFormat.getDecimalFormat(2). The labels are for display only; asignMetaProduction
     * reads just the chooser dates.
     */
    private void initCalendar() {
        IInterval chaininterval = getLimitsRange(chain);
        chooserFrom.setDate(chaininterval.getFromAsDate());
        chooserTo.setDate(chaininterval.getToAsDate());

        DecimalFormat dFormat = RmesNumberFormat.getDecimalFormat(2);
        String startHour = dFormat.format(WorkingDayUtilities.getStartWorkingDayHour());
        String startMin = dFormat.format(WorkingDayUtilities.getStartWorkingDayMinute());
        String startSec = dFormat.format(WorkingDayUtilities.getStartWorkingDaySecond());
        String finalHour = dFormat.format(WorkingDayUtilities.getFinalWorkingDayHour());
        String finalMin = dFormat.format(WorkingDayUtilities.getFinalWorkingDayMinute());
        String finalSec = dFormat.format(WorkingDayUtilities.getFinalWorkingDaySecond());
        labelFromHour.setText(startHour);
        labelFromMinute.setText(startMin);
        labelFromSecond.setText(startSec);

        labelToHour.setText(finalHour);
        labelToMinute.setText(finalMin);
        labelToSecond.setText(finalSec);
    }

    /**
     * Builds the default period from the root subsystem's date limits, adjusted to working-day
     * boundaries. The local from and to shadow the static fields of the same names, which this
     * method leaves untouched. Without limits, the interval starts at the adjusted current time
     * and is created with the length argument 24.0.
     */
    private static IInterval getLimitsRange(Chain chain) {
        Date[] range = DateUtilities.getLimitsDate(chain.getRootSubsystem());
        if (range != null) {
            Date from = range[0];
            Date to = range[1];
            from = WorkingDayUtilities.adjustStartDate(from);
            to = WorkingDayUtilities.adjustFinalDate(to);
            // If both limits adjust to the same instant, for example a single day of data, the end
            // is moved one day later so the interval is not empty.
            if (from.equals(to)) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(to);
                calendar.add(Calendar.DAY_OF_YEAR, 1); // add one day
                to = calendar.getTime();
            }
            // The adjusted values are written back into the array returned by DateUtilities before
            // it is handed to IntervalFactory.
            range[0] = from;
            range[1] = to;
            return IntervalFactory.create(range);
        } else {
            Date from = WorkingDayUtilities.adjustStartDate(new Date());
            return IntervalFactory.create(from,24.0);
        }
    }

    private void addInputListeners() {
        // Filters keystrokes on the quantity field. Whatever text gets through is still parsed
        // again in asignMetaProduction.
        textFieldValue.addKeyListener(new ListenerTextFieldDoubleOnly());
    }

    private void initTreeTableRealProduction() {
        // Only the empty scroll pane is added here; the tree table is put inside it later by
        // fillTableRealProduction.
        scrollTableRealProduction = new JScrollPane();
        scrollTableRealProduction.setPreferredSize(new Dimension(400, 330));
        panelTable.add(scrollTableRealProduction);
    }

    private void initTreeTableMetaProduction() {
        // Same as the real side: an empty pane, filled later by either fillTableMetaProduction
        // overload.
        scrollTableMetaProduction3 = new JScrollPane();
        scrollTableMetaProduction3.setPreferredSize(new Dimension(400, 330));
        panelTableMeta.add(scrollTableMetaProduction3);
    }

    /**
     * Chooses the data source. When the context already holds a non-empty real map, both tables
     * are rebuilt from this dialog's fields, and the goal table is shown only if the context's
     * goal map is non-empty too. Otherwise the maps are read from the "mes.rae" plugin data. If
     * that data is missing, or the read throws PluginException, the scroll panes stay empty.
     */
    private void readData() {
        if (context.getRealProduction() != null && !context.getRealProduction().isEmpty()) {
            fillTableRealProduction();
            if (context.getMetaProduction() != null && !context.getMetaProduction().isEmpty()) {
                fillTableMetaProduction(true);
            } else {
                fillTableMetaProduction(false);
            }
        } else {
            try {
				// The plugin data registered under "mes.rae" is cast to RaeData. getPluginData
				// declares PluginException, which the catch below prints.
				RaeData raeData = (RaeData) chain.getRootSubsystem().getPluginData("mes.rae");
				if (raeData != null) {
					realProduction = raeData.getData().getRealProduction();
					metaProduction = raeData.getData().getMetaProduction();
					// In this branch the goal table is always shown, and it is filled before the
					// real table.
					fillTableMetaProduction(true);
					fillTableRealProduction();
				}
            } catch (PluginException ex) {
            	ex.printStackTrace();
            }
        }
    }

    /**
     * Public and throws PluginException from getPluginData. If the root subsystem has RaeData, the
     * dialog's current maps are pushed into the context through its two setters. With no plugin
     * data, nothing changes.
     */
    public void loadMaps() throws PluginException {
    	RaeData raeData = (RaeData) chain.getRootSubsystem().getPluginData("mes.rae");
		if (raeData != null) {
			realProduction = raeData.getData().getRealProduction() == null ? raeData.getData().getRealProduction() : realProduction;
			metaProduction = raeData.getData().getMetaProduction() == null ? raeData.getData().getMetaProduction() : metaProduction;
			context.setRealProduction(realProduction);
			context.setMetaProduction(metaProduction);
		}
    }

    /**
     * The CSV filter is added next to the default accept-all filter, so other files can still be
     * picked here. Cancelling leaves the path, the last folder and the import button unchanged.
     */
    private void openFile() {
        JFileChooser fc = new JFileChooser();

        fc.addChoosableFileFilter(new ExtensionFilter(csvExtension, csvDescription));

        if (getLastFolder() != null) {
            // setLastFolder stores a full file path, not a directory.
            // JFileChooser.setCurrentDirectory falls back to the parent when given a path that is
            // not a directory, so the chooser still opens in the right folder.
            fc.setCurrentDirectory(new File(lastFolder));
        }

        int returnVal = fc.showOpenDialog(this);

        if (returnVal == JFileChooser.APPROVE_OPTION) {
            String filename = fc.getSelectedFile().getAbsolutePath();
            textFile.setText(filename);
            setLastFolder(filename);
            // The import button stays disabled from initComponents until a file has been approved
            // here.
            buttonImport.setEnabled(true);
        }
    }

    /**
     * Reads the stored folder from Configuration only while the static field is null, so the
     * lookup happens once per class load, not once per dialog.
     */
    private String getLastFolder() {
        if (lastFolder == null) {
            lastFolder = Configuration.getInstance().getLastFolder();
        }
        return lastFolder;
    }

    /**
     * Updates the static field and writes the configuration immediately, so every approved
     * selection is persisted even if the dialog is later closed without saving.
     */
    private void setLastFolder(String absPath) {
        lastFolder = absPath;
        Configuration.getInstance().setLastFolder(lastFolder);
        // Store last folder in properties
        Configuration.getInstance().storeProperties();
    }

    /**
     * Builds a fresh root node from realProduction, expands it with fillTreeNodes(false), wraps it
     * in a new model and table, and puts that table in the existing scroll pane. Columns are sized
     * after the table is attached.
     */
    private void fillTableRealProduction() {
        rootRealProduction = new ProductionNode(realProduction);
        rootRealProduction.fillTreeNodes(false);
        tableModelRealProduction = new ProductionNodeTreeTableModel(rootRealProduction);
        treetableRealProduction = new ProductionTreeTable(tableModelRealProduction,false);
        scrollTableRealProduction.setViewportView(treetableRealProduction);
        resizeColumns(treetableRealProduction);
    }

    /**
     * Always builds the goal table from metaProduction. It is shown only when dataExists is true;
     * otherwise the scroll pane's viewport is set to null, so no table is visible.
     * buttonAssignActionPerformed passes the result of asignMetaProduction as the flag.
     */
    private void fillTableMetaProduction(boolean dataExists) {
        rootMetaProduction = new ProductionNode(metaProduction);
        rootMetaProduction.fillTreeNodes(false);
        tableModelMetaProduction = new ProductionNodeTreeTableModel(rootMetaProduction);
        treetableMetaProduction = new ProductionTreeTable(tableModelMetaProduction,false);
        if (dataExists){
            scrollTableMetaProduction3.setViewportView(treetableMetaProduction);
            resizeColumns(treetableMetaProduction);
        } else scrollTableMetaProduction3.setViewport(null);
    }

    /**
     * Sets each column's preferred width from the model, index by index. The cast requires the
     * table's model to be a ProductionAbstractTreeModel; any other model type throws
     * ClassCastException.
     */
    private void resizeColumns(ProductionTreeTable table) {
        int size = table.getColumnModel().getColumnCount();
        TableColumn column;
        for(int i=0;i<size;i++) {
            column =  table.getColumnModel().getColumn(i);
            // getColumnWidth is asked by the same index as the column model, so both must report
            // the same number of columns.
            column.setPreferredWidth(  ( (ProductionAbstractTreeModel) table.getModel()).getColumnWidth(i));
        }
    }

    /**
     * Writes one entry per day from the "from" chooser up to, but not including, the "to" chooser.
     * For example, choosing day D to day D+3 stores D, D+1 and D+2, each keyed by its
     * working-day-adjusted start. If "from" is not before "to", the loop never runs and the map is
     * unchanged. Non-empty text that fails to parse changes nothing. Returns true when the goal
     * map still holds any entry.
     */
    private boolean asignMetaProduction(){
        Calendar start = Calendar.getInstance();
        start.setTime(chooserFrom.getDate());
        Calendar end = Calendar.getInstance();
        end.setTime(chooserTo.getDate());
        try{
            // The whole text is parsed once with RmesNumberFormat.parse(3, ...), before the loop,
            // so a parse failure jumps straight to the catch without touching the map.
            double metaProductionValue = RmesNumberFormat.parse(3, textFieldValue.getText());
            Date date = start.getTime();
            while (start.before(end)){
                if (metaProduction == null) metaProduction = new HashMap<Date, Double> ();
                // The unadjusted date is removed if present. The value is then stored under the
                // adjusted date, so assigning the same period again replaces those days' entries
                // instead of adding new keys.
                if (metaProduction.containsKey(date)) {
                    metaProduction.remove(date);
                }
                date = WorkingDayUtilities.adjustStartDate(date);
                metaProduction.put(date, metaProductionValue);
                // The calendar moves by exactly one day per pass, and the next key is taken from
                // it before being adjusted at the top of the loop.
                start.add(Calendar.DAY_OF_YEAR, 1);
                date = start.getTime();
            }
        }catch (ParseException ex){
            // an empty value clears the goal production of the selected period
            if (textFieldValue.getText().isEmpty()){
                // Runs only for an empty field. It walks the same days as the assignment loop and
                // removes each adjusted key.
                Date date = start.getTime();
                while (start.before(end)){
                    date = WorkingDayUtilities.adjustStartDate(date);
                    metaProduction.remove(date);
                    start.add(Calendar.DAY_OF_YEAR, 1);
                    date = start.getTime();
                }
            }
        }
        // The caller uses this flag to decide whether the goal table is shown or hidden.
        return !metaProduction.isEmpty();
    }

    /**
     * Unlike openFile, this chooser turns off the accept-all filter, so only the CSV filter is
     * offered. An approved file sets txtPath, updates the shared last folder and enables the goal
     * import button.
     */
    private void openGoalProduction() {
        JFileChooser fc = new JFileChooser();

        fc.setAcceptAllFileFilterUsed(false);
        fc.setFileFilter(new ExtensionFilter(csvExtension, csvDescription));

        if (getLastFolder() != null) {
            // Uses the same static lastFolder as the real-production chooser, so both open
            // wherever the last selection was made.
            fc.setCurrentDirectory(new File(lastFolder));
        }

        int returnVal = fc.showOpenDialog(this);

        if (returnVal == JFileChooser.APPROVE_OPTION) {
            String filename = fc.getSelectedFile().getAbsolutePath();
            txtPath.setText(filename);
            setLastFolder(filename);
            buttonImportGoal.setEnabled(true);
        }
    }

    /**
     * This overload always shows the table. The edit and import handlers call it after they have
     * checked that the new map is not null.
     */
    private void fillTableMetaProduction() {
        rootMetaProduction = new ProductionNode(metaProduction);
        rootMetaProduction.fillTreeNodes(false);
        tableModelMetaProduction = new ProductionNodeTreeTableModel(rootMetaProduction);
        treetableMetaProduction = new ProductionTreeTable(tableModelMetaProduction,false);
        scrollTableMetaProduction3.setViewportView(treetableMetaProduction);
        resizeColumns(treetableMetaProduction);
    }

    /**
     * Returns the field itself, so callers see later edits made through this dialog.
     */
    public Map<Date, Double> getRealProduction() {
        return realProduction;
    }

    /**
     * Also the live field. It starts as an empty HashMap but can be replaced by plugin data, an
     * edit or an import.
     */
    public Map<Date, Double> getMetaProduction() {
        return metaProduction;
    }

    /**
     * The static from and to are set only while null, which happens on the first call in the
     * process. Later dialogs apply those same dates to their new calendar panel instead of its
     * defaults.
     */
    private void initCalendarPanel() {
        calendarPanel = new HistoricCalendarPanel(chain);
        if (from == null){
            from = calendarPanel.getFromDate();
        }
        if (to == null){
            to = calendarPanel.getToDate();
        }
        calendarPanel.setFromDate(from);
        calendarPanel.setToDate(to);
    }

    public HistoricCalendarPanel getCalendarPanel() {
        return calendarPanel;
    }

    /**
     * This method is called from within the constructor to initialize the form. WARNING: Do NOT modify this code. The
     * content of this method is always regenerated by the Form Editor.
     */
	@SuppressWarnings("PMD")
    private void initComponents()//GEN-BEGIN:initComponents
    {

        // Every widget is created before any layout or listener code below, because containers and
        // listeners refer to the fields directly.
        panelMain = new JPanel();
        panelProduction = new JPanel();
        tabsRealMeta = new JTabbedPane();
        panelRealProduction = new JPanel();
        panelProductionList = new JPanel();
        panelTable = new JPanel();
        jPanel4 = new JPanel();
        buttonEditReal = new JButton();
        panelproductionFileArea = new JTabbedPane();
        panelProductionFile = new JPanel();
        panelImportHeader = new JPanel();
        textFile = new JTextField();
        jLabel12 = new JLabel();
        buttonOpen = new JButton();
        jLabel4 = new JLabel();
        buttonImport = new JButton();
        jLabel5 = new JLabel();
        panelMetaProduction = new JPanel();
        panelProductionMetaList = new JPanel();
        panelTableMeta = new JPanel();
        panelTableMetaEditArea = new JPanel();
        buttonEditExpected = new JButton();
        tabsMeta = new JTabbedPane();
        panelPeriodArea = new JPanel();
        panelCalendar = new JPanel();
        panelFromContainer = new JPanel();
        chooserFrom = new JDateChooser();
        labelSpacer01 = new JLabel();
        labelFromHour = new JLabel();
        labelTwoPoint01 = new JLabel();
        labelFromMinute = new JLabel();
        labelTwoPoint5 = new JLabel();
        labelFromSecond = new JLabel();
        panelToContainer = new JPanel();
        chooserTo = new JDateChooser();
        labelSpacer02 = new JLabel();
        labelToHour = new JLabel();
        labelTwoPoint2 = new JLabel();
        labelToMinute = new JLabel();
        labelTwoPoint6 = new JLabel();
        labelToSecond = new JLabel();
        panelAssign = new JPanel();
        panelValues = new JPanel();
        labelQuantity = new JLabel();
        textFieldValue = new JTextField();
        buttonAssign = new JButton();
        panelGoalFileArea = new JPanel();
        panelImportHeader1 = new JPanel();
        txtPath = new JTextField();
        jLabel13 = new JLabel();
        buttonOpenGoal = new JButton();
        jLabel6 = new JLabel();
        buttonImportGoal = new JButton();
        jLabel11 = new JLabel();
        panelButtons = new JPanel();
        buttonClose = new JButton();

        // Closing the window only disposes the dialog. It does not run buttonCloseActionPerformed,
        // so the maps are not written to the context on that path.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        panelMain.setMaximumSize(new Dimension(32767, 100));
        panelMain.setLayout(new BoxLayout(panelMain, BoxLayout.Y_AXIS));

        panelProduction.setMinimumSize(new Dimension(800, 82));
        panelProduction.setPreferredSize(new Dimension(800, 82));
        panelProduction.setLayout(new BorderLayout());

        tabsRealMeta.setMinimumSize(new Dimension(530, 160));
        tabsRealMeta.setPreferredSize(new Dimension(530, 370));

        panelRealProduction.setPreferredSize(new Dimension(530, 370));
        panelRealProduction.setLayout(new BorderLayout());

        panelProductionList.setLayout(new BorderLayout());

        panelTable.setPreferredSize(new Dimension(300, 370));
        panelProductionList.add(panelTable, BorderLayout.CENTER);

        // Placeholder text; initI18NResources replaces it with the resource string.
        buttonEditReal.setText("<Editar>");
        buttonEditReal.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
            	buttonEditRealActionPerformed(evt);
            }
        });

        jPanel4.add(buttonEditReal);

        panelProductionList.add(jPanel4, BorderLayout.SOUTH);

        panelRealProduction.add(panelProductionList, BorderLayout.CENTER);

        panelproductionFileArea.setMinimumSize(new Dimension(178, 273));

        panelProductionFile.setMinimumSize(new Dimension(173, 101));
        panelProductionFile.setPreferredSize(new Dimension(230, 370));
        // A five-row grid with only the header added keeps that header to one fifth of the panel's
        // height.
        panelProductionFile.setLayout(new GridLayout(5, 0));

        panelImportHeader.setBorder(BorderFactory.createTitledBorder("Base de datos de producción"));
        panelImportHeader.setPreferredSize(new Dimension(50, 49));
        panelImportHeader.setLayout(new BoxLayout(panelImportHeader, BoxLayout.LINE_AXIS));

        // Not editable, so the path can be set only through the chooser. A click on the field
        // opens the same chooser as the open button.
        textFile.setEditable(false);
        textFile.setPreferredSize(new Dimension(250, 19));
        textFile.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
            	textFileMouseClicked(evt);
            }
        });
        panelImportHeader.add(textFile);

        jLabel12.setText(" ");
        panelImportHeader.add(jLabel12);

        buttonOpen.setIcon(new ImageIcon(getClass().getResource("/icons/26x26/open.gif")));
        buttonOpen.setMaximumSize(new Dimension(26, 26));
        buttonOpen.setMinimumSize(new Dimension(26, 26));
        buttonOpen.setPreferredSize(new Dimension(26, 26));
        buttonOpen.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseEntered(MouseEvent evt) {
            	buttonOpenMouseEntered(evt);
            }

            @Override
            public void mouseExited(MouseEvent evt) {
            	buttonOpenMouseExited(evt);
            }
        });
        buttonOpen.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
            	buttonOpenActionPerformed(evt);
            }
        });
        panelImportHeader.add(buttonOpen);

        jLabel4.setText(" ");
        panelImportHeader.add(jLabel4);

        buttonImport.setText("Importar");
        // Starts disabled so the import cannot run with an empty path; openFile enables it.
        buttonImport.setEnabled(false);
        buttonImport.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
            	buttonImportActionPerformed(evt);
            }
        });
        panelImportHeader.add(buttonImport);

        jLabel5.setText(" ");
        panelImportHeader.add(jLabel5);

        panelProductionFile.add(panelImportHeader);

        panelproductionFileArea.addTab("Importar", panelProductionFile);

        panelRealProduction.add(panelproductionFileArea, BorderLayout.EAST);

        // The tab title set here is replaced in initI18NResources; the index given to setTitleAt
        // must stay in step with this order.
        tabsRealMeta.addTab("Producción Real", panelRealProduction);

        panelMetaProduction.setPreferredSize(new Dimension(530, 370));
        panelMetaProduction.setLayout(new BoxLayout(panelMetaProduction, BoxLayout.LINE_AXIS));

        panelProductionMetaList.setLayout(new BorderLayout());

        panelTableMeta.setPreferredSize(new Dimension(300, 370));
        panelProductionMetaList.add(panelTableMeta, BorderLayout.CENTER);

        buttonEditExpected.setText("<Editar>");
        buttonEditExpected.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonEditExpectedActionPerformed(evt);
            }
        });
        panelTableMetaEditArea.add(buttonEditExpected);

        panelProductionMetaList.add(panelTableMetaEditArea, BorderLayout.SOUTH);

        panelMetaProduction.add(panelProductionMetaList);

        panelPeriodArea.setPreferredSize(new Dimension(230, 370));
        panelPeriodArea.setLayout(new BoxLayout(panelPeriodArea, BoxLayout.PAGE_AXIS));

        panelCalendar.setBorder(BorderFactory.createTitledBorder("Seleccione la fecha"));
        panelCalendar.setLayout(new FlowLayout(FlowLayout.CENTER, 9, 5));

        // The from and to panels get the same placeholder title here; initValues retitles the end
        // panel.
        panelFromContainer.setBorder(BorderFactory.createTitledBorder("Desde"));
        panelFromContainer.setMaximumSize(new Dimension(260, 55));
        panelFromContainer.setMinimumSize(new Dimension(20, 55));
        panelFromContainer.setPreferredSize(new Dimension(260, 55));
        panelFromContainer.setLayout(new BoxLayout(panelFromContainer, BoxLayout.LINE_AXIS));

        chooserFrom.setMaximumSize(new Dimension(32000, 20));
        chooserFrom.setMinimumSize(new Dimension(50, 20));
        chooserFrom.setPreferredSize(new Dimension(200, 20));
        panelFromContainer.add(chooserFrom);

        // A zero-height label 10 pixels wide, used as a gap between the chooser and the time
        // labels.
        labelSpacer01.setMaximumSize(new Dimension(10, 0));
        labelSpacer01.setMinimumSize(new Dimension(10, 0));
        labelSpacer01.setPreferredSize(new Dimension(10, 0));
        labelSpacer01.setRequestFocusEnabled(false);
        panelFromContainer.add(labelSpacer01);

        // The hour, minute and second placeholders are overwritten by initCalendar with the
        // working-day times.
        labelFromHour.setText("<Hour>");
        panelFromContainer.add(labelFromHour);

        labelTwoPoint01.setText(" : ");
        panelFromContainer.add(labelTwoPoint01);

        labelFromMinute.setText("<Min>");
        panelFromContainer.add(labelFromMinute);

        labelTwoPoint5.setText(" : ");
        panelFromContainer.add(labelTwoPoint5);

        labelFromSecond.setText("<Sec>");
        panelFromContainer.add(labelFromSecond);

        panelCalendar.add(panelFromContainer);

        panelToContainer.setBorder(BorderFactory.createTitledBorder("Desde"));
        panelToContainer.setMaximumSize(new Dimension(260, 55));
        panelToContainer.setMinimumSize(new Dimension(20, 55));
        panelToContainer.setPreferredSize(new Dimension(260, 55));
        panelToContainer.setLayout(new BoxLayout(panelToContainer, BoxLayout.LINE_AXIS));

        chooserTo.setMaximumSize(new Dimension(32000, 20));
        chooserTo.setMinimumSize(new Dimension(50, 20));
        chooserTo.setPreferredSize(new Dimension(200, 20));
        panelToContainer.add(chooserTo);

        labelSpacer02.setMaximumSize(new Dimension(10, 0));
        labelSpacer02.setMinimumSize(new Dimension(10, 0));
        labelSpacer02.setPreferredSize(new Dimension(10, 0));
        labelSpacer02.setRequestFocusEnabled(false);
        panelToContainer.add(labelSpacer02);

        labelToHour.setText("<Hour>");
        panelToContainer.add(labelToHour);

        labelTwoPoint2.setText(" : ");
        panelToContainer.add(labelTwoPoint2);

        labelToMinute.setText("<Min>");
        panelToContainer.add(labelToMinute);

        labelTwoPoint6.setText(" : ");
        panelToContainer.add(labelTwoPoint6);

        labelToSecond.setText("<Sec>");
        panelToContainer.add(labelToSecond);

        panelCalendar.add(panelToContainer);

        panelPeriodArea.add(panelCalendar);

        panelAssign.setBorder(BorderFactory.createTitledBorder("Asignar producción meta"));
        panelAssign.setPreferredSize(new Dimension(290, 30));

        panelValues.setPreferredSize(new Dimension(250, 59));
        panelValues.setLayout(new FlowLayout(FlowLayout.LEFT));

        labelQuantity.setFont(new Font("Dialog", Font.PLAIN, 12));
        labelQuantity.setText("Cantidad");
        panelValues.add(labelQuantity);

        textFieldValue.setColumns(5);
        // Starts at "0". Pressing assign without editing therefore stores zero for every day in
        // the period.
        textFieldValue.setText("0");
        panelValues.add(textFieldValue);

        buttonAssign.setFont(new Font("Dialog", Font.PLAIN, 12));
        buttonAssign.setText("Asignar");
        buttonAssign.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonAssignActionPerformed(evt);
            }
        });
        panelValues.add(buttonAssign);

        panelAssign.add(panelValues);

        panelPeriodArea.add(panelAssign);

        // The manual tab is added first, so it is index 0 of tabsMeta.
        tabsMeta.addTab("Manual", panelPeriodArea);

        panelGoalFileArea.setLayout(new GridLayout(5, 0));

        panelImportHeader1.setBorder(BorderFactory.createTitledBorder("Base de datos de producción"));
        panelImportHeader1.setMaximumSize(new Dimension(200, 200));
        panelImportHeader1.setName("");
        panelImportHeader1.setPreferredSize(new Dimension(50, 49));
        panelImportHeader1.setLayout(new BoxLayout(panelImportHeader1, BoxLayout.LINE_AXIS));

        txtPath.setEditable(false);
        txtPath.setPreferredSize(new Dimension(250, 19));
        txtPath.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
            	txtPathMouseClicked(evt);
            }
        });
        panelImportHeader1.add(txtPath);

        jLabel13.setText(" ");
        panelImportHeader1.add(jLabel13);

        // The open icon comes from the classpath; getResource returns null if the file is absent.
        buttonOpenGoal.setIcon(new ImageIcon(getClass().getResource("/icons/26x26/open.gif")));
        buttonOpenGoal.setMaximumSize(new Dimension(26, 26));
        buttonOpenGoal.setMinimumSize(new Dimension(26, 26));
        buttonOpenGoal.setPreferredSize(new Dimension(26, 26));
        buttonOpenGoal.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseEntered(MouseEvent evt) {
            	buttonOpenGoalMouseEntered(evt);
            }

            @Override
            public void mouseExited(MouseEvent evt) {
            	buttonOpenGoalMouseExited(evt);
            }
        });
        buttonOpenGoal.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
            	buttonOpenGoalActionPerformed(evt);
            }
        });
        panelImportHeader1.add(buttonOpenGoal);

        jLabel6.setText(" ");
        panelImportHeader1.add(jLabel6);

        buttonImportGoal.setText("Importar");
        // Starts disabled and is enabled only by openGoalProduction after a file is approved.
        buttonImportGoal.setEnabled(false);
        buttonImportGoal.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
            	buttonImportGoalActionPerformed(evt);
            }
        });
        panelImportHeader1.add(buttonImportGoal);

        jLabel11.setText(" ");
        panelImportHeader1.add(jLabel11);

        panelGoalFileArea.add(panelImportHeader1);

        // The goal import tab becomes index 1 of tabsMeta, which initI18NResources relies on when
        // retitling it.
        tabsMeta.addTab("Importar", panelGoalFileArea);

        panelMetaProduction.add(tabsMeta);

        tabsRealMeta.addTab("Producción Meta", panelMetaProduction);

        panelProduction.add(tabsRealMeta, BorderLayout.CENTER);

        panelMain.add(panelProduction);

        getContentPane().add(panelMain, BorderLayout.CENTER);

        panelButtons.setLayout(new FlowLayout(FlowLayout.RIGHT));

        buttonClose.setText("Cerrar");
        buttonClose.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
            	buttonCloseActionPerformed(evt);
            }
        });
        panelButtons.add(buttonClose);

        // The close button sits in the south region, outside the tabbed area, so it stays visible
        // on every tab.
        getContentPane().add(panelButtons, BorderLayout.SOUTH);

        // Packs with the generated sizes; showMe packs again after initValues has changed them.
        pack();
    }//GEN-END:initComponents

    /**
     * Opens the edit dialog on the current real map, with the flag true. It is modal, so the
     * result is read after showMe returns. On OK the returned map replaces the field. A null
     * result shows a warning and skips rebuilding the table. Cancelling changes nothing.
     */
    private void buttonEditRealActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonEdit1ActionPerformed
    	RaeProductionDialogEdit dialog = new RaeProductionDialogEdit(this, realProduction, true);
    	dialog.showMe();
    	if(dialog.isOk()){
    		realProduction = dialog.getRealProduction();
    		if (realProduction != null){
    			fillTableRealProduction();
    		} else {
    			Utilities.showWarn(this, Keys.get("Formato_de_datos_incorrecto"));
    		}
    	}

    } //GEN-LAST:event_buttonEdit1ActionPerformed

    /**
     * Clicking the path field does the same as the open button.
     */
    private void textFileMouseClicked(MouseEvent evt) {//GEN-FIRST:event_textFileMouseClicked
    	openFile();
    }//GEN-LAST:event_textFileMouseClicked

    private void buttonOpenMouseEntered(MouseEvent evt) {//GEN-FIRST:event_buttonOpenMouseEntered
        // TODO add your handling code here:
    }//GEN-LAST:event_buttonOpenMouseEntered

    private void buttonOpenMouseExited(MouseEvent evt) {//GEN-FIRST:event_buttonOpenMouseExited
        // TODO add your handling code here:
    }//GEN-LAST:event_buttonOpenMouseExited

    /**
     * Shares openFile with the path-field click, so both routes update the path, the last folder
     * and the import button the same way.
     */
    private void buttonOpenActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonOpenActionPerformed
    	openFile();
    }//GEN-LAST:event_buttonOpenActionPerformed

    /**
     * The wait cursor is reset in finally, so it is restored even if the reader throws. A null map
     * from the reader shows a format warning and leaves the table unrebuilt.
     */
    private void buttonImportActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonImportActionPerformed
        try{
            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            // The reader gets this dialog as its constructor argument and parses the path chosen
            // in openFile.
            RaeRealProductionReader realProductionReader = new RaeRealProductionReader(this);
            realProduction = realProductionReader.getRealProductionFromCSV(textFile.getText());
            if (realProduction != null){
                fillTableRealProduction();
            } else Utilities.showWarn(this, Utilities.getString("Formato_de_archivo_seleccionado_incorrecto"));
        }
        finally{
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
    } //GEN-LAST:event_buttonImportActionPerformed

    /**
     * Same flow as the real edit, with the flag false. The goal map is read back through the edit
     * dialog's getRealProduction.
     */
    private void buttonEditExpectedActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonEdit2ActionPerformed
    	RaeProductionDialogEdit dialog = new RaeProductionDialogEdit(this, metaProduction, false);
    	dialog.showMe();

    	if(dialog.isOk()){
    		metaProduction = dialog.getRealProduction();
    		if (metaProduction != null){
    			fillTableMetaProduction();
    		} else{
    			Utilities.showWarn(this, Keys.get("Formato_de_datos_incorrecto"));
    		}
    	}
    } //GEN-LAST:event_buttonEdit2ActionPerformed

    /**
     * Assigns the typed value over the chosen period and then rebuilds the goal table, showing it
     * only if the map is not empty. A NumberFormatException is logged as a warning, and the cursor
     * is reset in finally either way.
     */
    private void buttonAssignActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonAssignActionPerformed
        try{
            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            boolean production = asignMetaProduction();
            fillTableMetaProduction(production);
        }catch (NumberFormatException ex){
            logger.warn(ex.toString());
        }
        finally{
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
    } //GEN-LAST:event_buttonAssignActionPerformed

    private void txtPathMouseClicked(MouseEvent evt) {// GEN-FIRST:event_textFile1MouseClicked
    } // GEN-LAST:event_textFile1MouseClicked

    private void buttonOpenGoalMouseEntered(MouseEvent evt) {// GEN-FIRST:event_buttonOpen1MouseEntered
        // TODO add your handling code here:
    }// GEN-LAST:event_buttonOpen1MouseEntered

    private void buttonOpenGoalMouseExited(MouseEvent evt) {// GEN-FIRST:event_buttonOpen1MouseExited
        // TODO add your handling code here:
    }// GEN-LAST:event_buttonOpen1MouseExited

    private void buttonOpenGoalActionPerformed(ActionEvent evt) {// GEN-FIRST:event_buttonOpen1ActionPerformed
        // The goal open button reaches openGoalProduction, which offers only the CSV filter.
        openGoalProduction();
    }// GEN-LAST:event_buttonOpen1ActionPerformed

    /**
     * Reads the goal CSV with the same reader class and method used for real production, then
     * always shows the new table. A null result shows the format warning instead.
     */
    private void buttonImportGoalActionPerformed(ActionEvent evt) {// GEN-FIRST:event_buttonImport1ActionPerformed
        try {
            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            RaeRealProductionReader realProductionReader = new RaeRealProductionReader(this);
            metaProduction = realProductionReader.getRealProductionFromCSV(txtPath.getText());
            if (metaProduction != null){
                fillTableMetaProduction();
            } else Utilities.showWarn(this, Utilities.getString("Formato_de_archivo_seleccionado_incorrecto"));
        } finally {
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
    }// GEN-LAST:event_buttonImport1ActionPerformed

    /**
     * Both maps must reach the context before saveAndClose, because the save works from the
     * context. The dialog is disposed afterwards, which ends the modal wait in showMe.
     */
    private void buttonCloseActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonCloseActionPerformed
    	context.setMetaProduction(metaProduction);
    	context.setRealProduction(realProduction);
    	context.saveAndClose(this);
    	dispose();
    }//GEN-LAST:event_buttonCloseActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton buttonAssign;
    private javax.swing.JButton buttonClose;
    private javax.swing.JButton buttonEditExpected;
    private javax.swing.JButton buttonEditReal;
    private javax.swing.JButton buttonImport;
    private javax.swing.JButton buttonImportGoal;
    private javax.swing.JButton buttonOpen;
    private javax.swing.JButton buttonOpenGoal;
    /**
     * The from and to choosers set the period for asignMetaProduction, whose loop stops before the
     * day chosen in chooserTo.
     */
    private com.toedter.calendar.JDateChooser chooserFrom;
    private com.toedter.calendar.JDateChooser chooserTo;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JLabel labelFromHour;
    private javax.swing.JLabel labelFromMinute;
    private javax.swing.JLabel labelFromSecond;
    private javax.swing.JLabel labelQuantity;
    private javax.swing.JLabel labelSpacer01;
    private javax.swing.JLabel labelSpacer02;
    private javax.swing.JLabel labelToHour;
    private javax.swing.JLabel labelToMinute;
    private javax.swing.JLabel labelToSecond;
    private javax.swing.JLabel labelTwoPoint01;
    private javax.swing.JLabel labelTwoPoint2;
    private javax.swing.JLabel labelTwoPoint5;
    private javax.swing.JLabel labelTwoPoint6;
    private javax.swing.JPanel panelAssign;
    private javax.swing.JPanel panelButtons;
    private javax.swing.JPanel panelCalendar;
    private javax.swing.JPanel panelFromContainer;
    private javax.swing.JPanel panelGoalFileArea;
    private javax.swing.JPanel panelImportHeader;
    private javax.swing.JPanel panelImportHeader1;
    private javax.swing.JPanel panelMain;
    private javax.swing.JPanel panelMetaProduction;
    private javax.swing.JPanel panelPeriodArea;
    private javax.swing.JPanel panelProduction;
    private javax.swing.JPanel panelProductionFile;
    private javax.swing.JPanel panelProductionList;
    private javax.swing.JPanel panelProductionMetaList;
    private javax.swing.JPanel panelRealProduction;
    private javax.swing.JPanel panelTable;
    private javax.swing.JPanel panelTableMeta;
    private javax.swing.JPanel panelTableMetaEditArea;
    private javax.swing.JPanel panelToContainer;
    private javax.swing.JPanel panelValues;
    private javax.swing.JTabbedPane panelproductionFileArea;
    private javax.swing.JTabbedPane tabsMeta;
    private javax.swing.JTabbedPane tabsRealMeta;
    /**
     * The quantity typed for goal assignment. An empty value clears the period instead of
     * assigning.
     */
    private javax.swing.JTextField textFieldValue;
    /**
     * Holds the real-production CSV path read by the import handler; it is set only by openFile.
     */
    private javax.swing.JTextField textFile;
    /**
     * Holds the goal CSV path read by buttonImportGoalActionPerformed; it is set only by
     * openGoalProduction.
     */
    private javax.swing.JTextField txtPath;
    // End of variables declaration//GEN-END:variables

}
