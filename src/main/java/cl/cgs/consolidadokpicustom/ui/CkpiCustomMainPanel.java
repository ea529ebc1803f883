/*
 * Builds a Swing panel that computes KPI tables (availability, usage, effective usage, MTBF, MTTR)
 * for the checked subsystems of a chain. It covers three periods that share one end date:
 * week-to-date, month-to-date and year-to-date. The left side of a split pane holds a checkable
 * subsystem tree. The right side holds three tables, each with its own start-date picker, plus one
 * shared end-date picker. Pressing update validates the selections and intervals; updateTables
 * then calls generateTableModel once per period, which propagates the root over the picker
 * interval, calculates the metric per subsystem, optionally sorts and truncates the rows, and
 * returns a table model. getReportPanelForService runs the same flow without user input, and
 * export reads the stored models and titles to write PDF or spreadsheet files.
 */
package cl.cgs.consolidadokpicustom.ui;

import cl.cgs.consolidadokpicustom.container.CkpiCustomTableContainer;
import cl.cgs.consolidadokpicustom.ide.dialog.export.CkpiCustomExportUtilities;
import cl.cgs.consolidadokpicustom.ide.dialog.export.CkpiPdfExporter;
import cl.cgs.consolidadokpicustom.tables.CkpiCustomTableModel;
import cl.cgs.consolidadokpicustom.tables.CkpiCustomTableRendererColor;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.exported.config.ExportConfigDialog;
import cl.cgs.rmes.exported.config.PdfColosoTitlePanel;
import cl.cgs.rmes.exported.exportFileChooser.ExcelFileFilter;
import cl.cgs.rmes.exported.exportFileChooser.ExporterFactory;
import cl.cgs.rmes.exported.exportFileChooser.MesFileFilter;
import cl.cgs.rmes.exported.exportFileChooser.PdfFileFilter;
import cl.cgs.rmes.exported.pdf.PdfExporterFooterConfig;
import cl.cgs.rmes.exported.pdf.PdfExporterInfoFooter;
import cl.cgs.rmes.exported.reportsexporter.ExportableReport;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExporterException;
import cl.cgs.rmes.exported.reportsexporter.exporters.IExporter;
import cl.cgs.rmes.historicCore.ex.PropagationException;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.historicCore.propagationRf.Interval;
import cl.cgs.rmes.historicCoreImpl.metric.ISsMetric;
import cl.cgs.rmes.historicCoreImpl.metric.MetricFactory;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.historicCoreImpl.propagation.PropagatorFactory;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.listReportSelector.models.ListOfSubsystems;
import cl.cgs.rmes.ide.treeTableRefactor.model.TTData;
import cl.cgs.rmes.ide.treeTableRefactor.model.TTSsModel;
import cl.cgs.rmes.ide.treeTableRefactor.swing.TTObject;
import cl.cgs.rmes.ide.treeTableRefactor.swing.TTPanel;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.properties.values.WorkdayTime;
import cl.cgs.rmes.resources.ModalSuite;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.WorkingDayUtilities;
import cl.cgs.rmes.utilities.comparator.DoubleComparator;
import cl.cgs.rmes.utilities.comparator.StringComparator;
import cl.cgs.rmes.utilities.components.RmesLabelNotCalculatedYet;
import cl.cgs.rmes.utilities.components.RmesToggleTreeVisibleAction;
import cl.cgs.rmes.utilities.date.DateFormatRmes;
import cl.cgs.rmes.utilities.date.DateUtilities;
import cl.cgs.rmes.utilities.style.ButtonSuite;
import cl.cgs.rmes.utilities.table.action.TableColumnManagerAction;
import cl.cgs.rmes.utilities.table.action.TableExportCsvAction;
import cl.cgs.rmes.utilities.table.action.TableSearchAction;
import cl.cgs.rmes.utilities.table.action.TableSelectAllAction;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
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
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JToggleButton;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableRowSorter;

/**
 * Holds the tree, date pickers, tables and computed models for one chain. The chain must be
 * complete when the constructor runs, because initTree and initDates read its root subsystem and
 * workday time straight away.
 */
public class CkpiCustomMainPanel extends JPanel {
    private static final PluginLogger LOG = PluginServices.getLogger(CkpiCustomMainPanel.class);
    private final Chain chain;
    private TTSsModel treeModel;
    private TTObject treeTable;
    private TTPanel ttPanel;
    /**
     * Last interval produced. Each initCalendars call and each generateTableModel call overwrites
     * it, so after updateTables it holds the year-to-date interval, which getInterval() then
     * returns.
     */
    private IInterval interval;

    /**
     * Period type codes used by getInterval, generateTableModel and getTitles; selectLimiter also
     * compares them against the keys of the limiters map.
     */
    private static final int SEMANAL = 1;
    private static final int MENSUAL = 2;
    private static final int ANUAL = 3;
    /**
     * One-based KPI positions. getCheckedKpis subtracts one to index its five-element array, so
     * AVAIL lands at index 0 and MTTR at index 4.
     */
    private static final int AVAIL = 1;

    private static final int USAGE = 2;
    private static final int USAGE_EFFECTIVE = 3;
    private static final int MTBF = 4;
    private static final int MTTR = 5;
    /**
     * Models from the last update. Export adds tables only when all three are non-null.
     */
    private CkpiCustomTableModel tableModelWeekly;
    private CkpiCustomTableModel tableModelMonthly;
    private CkpiCustomTableModel tableModelYearly;
    private String titleTableWeekly;
    private String titleTableMonthly;

    private String titleTableYearly;
    private final List<Subsystem> ssListSelected = new ArrayList<>();
    private boolean calculateForService = false;
    /**
     * Color flags passed to each table's renderer. Only setPainters changes them, and updateTables
     * calls it only when sorting is on, so otherwise they stay false.
     */
    private boolean paintAvail = false;
    private boolean paintUsage = false;
    private boolean paintMTTR = false;
    private boolean paintMTBF = false;
    private boolean sort = false;
    private int ssLimit = -1;
    /**
     * Sort key index read by sortList: 0 availability, 1 usage, 2 MTBF, 3 MTTR; any other value
     * sorts by availability.
     */
    private int sortBy = 0;
    /**
     * Row cap returned by selectLimiter only when the limiters map is null.
     */
    int defaultValueLimiter = 10;
    /**
     * Maps a period code to the maximum number of rows kept after sorting. The constructor
     * replaces this default map with its argument.
     */
    HashMap<Integer, Integer> limiters = new HashMap<>();
    /**
     * Per-KPI color switches that setPainters reads by position: 0 availability, 1 usage, 3 MTBF,
     * 4 MTTR. Position 2 has no case and does not affect any flag.
     */
    private List<Boolean> colorList;
    private CkpiCustomMainPanelCalendar datePanelWeekFrom;
    private CkpiCustomMainPanelCalendar datePanelMonthFrom;
    private CkpiCustomMainPanelCalendar datePanelYearFrom;
    /**
     * Shared end date for all three periods; each period's from-picker is paired with it.
     */
    private CkpiCustomMainPanelCalendar datePanelTo;
    private final JLabel labelWarnWeek = new JLabel("");
    private final JLabel labelWarnMonth = new JLabel("");
    private final JLabel labelWarnYear = new JLabel("");
    private final Window window;

    private RmesLabelNotCalculatedYet labelNotCalculatedYet;

    public CkpiCustomMainPanel(Window window, Chain chain, boolean calculateForService, boolean sort, int ssLimit,
                               int sortBy, HashMap<Integer, Integer> limiters, List<Boolean> colorList) {
        // Components must exist before initi18n relabels them, attaches the popup menus and adds
        // the not-calculated label.
        initComponents();
        initi18n();
        this.window = window;
        this.chain = chain;
        this.sort = sort;
        this.ssLimit = ssLimit;
        this.sortBy = sortBy;
        this.limiters = limiters;
        this.colorList = colorList;
        // The chain is assigned above these calls because initTree and initDates read its root
        // subsystem and workday time.
        initTree();
        prepareTree();
        initDates();
        // Assigned after initDates. The end-date listener reads this field only when an event
        // fires, so it sees the value set here.
        this.calculateForService = calculateForService;

        // In interactive mode the table area is shown, but the empty tables stay hidden and export
        // stays disabled until updateTables succeeds.
        if (!this.calculateForService) {
            panelTables.setVisible(true);
            tableWeekly.setVisible(false);
            tableMonthly.setVisible(false);
            tableYearly.setVisible(false);
            buttonExport.setEnabled(false);
        }
        initLabelsWarning();

    }

    /**
     * All three period warning labels use red text.
     */
    private void initLabelsWarning() {
        labelWarnWeek.setForeground(Color.red);
        labelWarnMonth.setForeground(Color.red);
        labelWarnYear.setForeground(Color.red);
    }

    /**
     * Column 0 holds subsystem names and sorts as text; every other column sorts numerically. A
     * new sorter is built after each model change because a TableRowSorter is tied to the model it
     * was created with.
     */
    private void configureTableRowSorter(JTable table, CkpiCustomTableModel model) {
        final TableRowSorter rowSorter = new TableRowSorter(model);
        rowSorter.setComparator(0, StringComparator.getInstance());
        for (int i = 1; i < model.getColumnCount(); i++) {
            rowSorter.setComparator(i, DoubleComparator.getInstance());
        }
        table.setRowSorter(rowSorter);
    }

    /**
     * Replaces the placeholder texts from initComponents with localized keys, then attaches the
     * same kind of popup menu to all three tables.
     */
    private void initi18n() {
        checkAvail.setText(Keys.Disponibilidad);
        checkUsage.setText(Keys.Utilizacion);
        checkUsageEffective.setText(Keys.Utilizacion_Efectiva);
        checkMtbf.setText(Keys.MTBF);
        checkMttr.setText(Keys.MTTR);
        checkAll.setText(Utilities.getString("Todos"));
        buttonUpdate.setText(Keys.Actualizar);
        buttonExport.setText(Keys.Exportar);
        labelNotCalculatedYet = new RmesLabelNotCalculatedYet();
        panelButtonEast.add(labelNotCalculatedYet, 0);
        setTableMenu(tableWeekly, scrollPaneWeekly);
        setTableMenu(tableMonthly, scrollPaneMonthly);
        setTableMenu(tableYearly, scrollPaneYear);
    }

    /**
     * Creates the four pickers with a default of now, then resets them from the latest data date
     * of the root subsystem. The default report therefore covers the periods up to the last
     * recorded data.
     */
    private void initDates() {
        datePanelWeekFrom = new CkpiCustomMainPanelCalendar(Keys.Desde, new Date(), chain.getWorkdayTime());
        datePanelMonthFrom = new CkpiCustomMainPanelCalendar(Keys.Desde, new Date(), chain.getWorkdayTime());
        datePanelYearFrom = new CkpiCustomMainPanelCalendar(Keys.Desde, new Date(), chain.getWorkdayTime());
        datePanelTo = new CkpiCustomMainPanelCalendar(Keys.Hasta, new Date(), chain.getWorkdayTime());
        panelCalWeekFrom.add(datePanelWeekFrom);
        panelCalMonthFrom.add(datePanelMonthFrom);
        panelCalYearFrom.add(datePanelYearFrom);
        panelCalYearTo.add(datePanelTo);
        // In interactive mode, changing the end date recomputes all three start dates so each
        // table keeps its to-date meaning. In service mode the dates come from
        // getReportPanelForService and are not recomputed here.
        datePanelTo.addPropertyChangeListener(new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                if (!calculateForService) {
                    initCalendarsYear(((CkpiCustomMainPanelCalendar) evt.getSource()).getDate());
                    initCalendarsWeek(((CkpiCustomMainPanelCalendar) evt.getSource()).getDate());
                    initCalendarsMonth(((CkpiCustomMainPanelCalendar) evt.getSource()).getDate());
                }
            }
        });
        final Subsystem ssRoot = chain.getRootSubsystem();
        // Index 1 of the limits array is taken as the latest date with data. A null array or a
        // null end falls back to now.
        Date[] dateLimits = DateUtilities.getLimitsDate(ssRoot);
        Date to;
        if (dateLimits == null || dateLimits[1] == null) {
            to = new Date();
        } else {
            to = dateLimits[1];
        }
        // sumamos un día para que la fecha hasta sea el siguiente después del último para que evalúe toda la info.
        Calendar c = Calendar.getInstance();
        c.setTime(to);
        c.add(Calendar.DATE, 1);
        to = c.getTime();
        // Example: if the last data is on Wednesday 10th, to becomes Thursday 11th. Weekly then
        // starts Monday 8th, monthly starts on the 1st and yearly starts on January 1 of that
        // year, each adjusted to the workday start. Year runs last because it also writes the
        // shared end picker.
        initCalendarsWeek(to);
        initCalendarsMonth(to);
        initCalendarsYear(to);
        panelMain.updateUI();
        // The toggle starts selected and is bound to an action that shows or hides the tree side
        // of the split pane.
        buttonToggle.setSelected(true);
        buttonToggle.setMargin(new Insets(1, 1, 1, 1));
        buttonToggle.setAction(new RmesToggleTreeVisibleAction(splitPane));
    }

    private void initCalendarsWeek(Date to) {
        interval = getInterval(to, SEMANAL, chain.getWorkdayTime());
        datePanelWeekFrom.setDate(interval.getFromAsDate());
    }

    private void initCalendarsMonth(Date to) {
        interval = getInterval(to, MENSUAL, chain.getWorkdayTime());
        datePanelMonthFrom.setDate(interval.getFromAsDate());
    }

    /**
     * Returns without touching the pickers when getInterval gives null, meaning a null date or an
     * interval with no positive length. Otherwise it also writes the workday-adjusted end date
     * back into the shared end picker.
     */
    private void initCalendarsYear(Date to) {
        interval = getInterval(to, ANUAL, chain.getWorkdayTime());
        if (interval == null) {
            return;
        }
        datePanelYearFrom.setDate(interval.getFromAsDate());
        datePanelTo.setDate(interval.getToAsDate());
    }

    /**
     * Every node is checkable. The checked subsystems are what updateTables receives through
     * treeModel.getCheckedData().
     */
    private void initTree() {
        treeModel = new TTSsModel(chain.getRootSubsystem());
        treeTable = new TTObject(treeModel, true);
        treeTable.setAllCheckableModel();

        ttPanel = new TTPanel(this, treeTable);
        panelTree.add(ttPanel);
    }

    /**
     * Returns the to-date interval that ends at the given date, with both ends aligned to the
     * workday. Weekly starts on the Monday of the end date's week, monthly on day 1 of its month
     * and yearly on January 1. Returns null for a null date or when the result has no positive
     * length, and throws for an unknown type.
     */
    public static IInterval getInterval(Date to, int type, WorkdayTime wt) {
        if (to == null) {
            return null;
        }
        Date from;
        // ajustamos la fecha final según la jornada laboral.
        to = WorkingDayUtilities.adjustFinalDate(to, wt);
        Calendar calendar = Calendar.getInstance();
        // With Monday as the first day, setting DAY_OF_WEEK below moves back to Monday even from a
        // Sunday. For example, Sunday 14th becomes Monday 8th, not Monday 15th.
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.setTime(to);
        switch (type) {
            case SEMANAL:
                // An end date that is itself a Monday would give an empty week, so the previous
                // full week is used instead: Monday 15th yields Monday 8th.
                if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY) {
                    calendar.add(Calendar.DAY_OF_YEAR, -7);
                } else {
                    calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
                }
                from = calendar.getTime();
                break;
            case MENSUAL:
                // Months follow the same idea: an end on the 1st steps back one day into the
                // previous month before moving to day 1, so March 1st yields February 1st.
                if (calendar.get(Calendar.DAY_OF_MONTH) == 1) {
                    calendar.add(Calendar.DAY_OF_YEAR, -1);
                }
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                from = calendar.getTime();
                break;
            case ANUAL:
                // Years have no step back, so an end on January 1 can give a zero-length interval,
                // which the duration check below turns into null.
                calendar.set(Calendar.DAY_OF_YEAR, 1);
                from = calendar.getTime();
                break;
            default:
                throw new RuntimeException("No se especificó un tipo correcto de calculo para el inicio del intervalo!");
        }
        // ajustamos la fecha inicial según la jornada laboral.
        from = WorkingDayUtilities.adjustStartDate(from, wt);
        final IInterval interv = new Interval(from, to);
        // The length check runs after both workday adjustments, since the adjustments can shrink
        // the span to nothing.
        if (interv.getDurInSecs() <= 0) {
            return null;
        }
        return interv;
    }

    /**
     * True only when at least one tree node is checked and at least one KPI box is selected.
     */
    private boolean checkConditions() {
        return treeModel.getCheckedData() != null && !treeModel.getCheckedData().isEmpty() && (checkAvail.isSelected()
                || checkUsage.isSelected() || checkUsageEffective.isSelected() || checkMtbf.isSelected() || checkMttr.isSelected());
    }

    /**
     * Rebuilds all three table models from the given subsystems and installs each one with its
     * renderer, column widths and sorter, then shows the tables and enables export. When
     * checkConditions fails it throws with a localized message instead, so callers must handle the
     * exception.
     */
    public void updateTables(List<Subsystem> ssList) throws Exception {
        // Column flags used only for the empty fallback models that replace a period whose
        // calculation returned null.
        boolean[] addedColums = new boolean[]{
            checkAvail.isSelected(),
            checkUsage.isSelected(),
            checkUsageEffective.isSelected(),
            checkMtbf.isSelected(),
            checkMttr.isSelected(),};
        if (checkConditions()) {
            tableModelWeekly = generateTableModel(ssList, SEMANAL);
            tableModelMonthly = generateTableModel(ssList, MENSUAL);
            tableModelYearly = generateTableModel(ssList, ANUAL);
            // Paint flags are refreshed before the renderers below are created, because each
            // renderer receives the flag values when it is constructed.
            if (sort) {
                setPainters(colorList);
            }
            if (tableModelWeekly == null) {
                tableModelWeekly = new CkpiCustomTableModel(new ArrayList(), addedColums);
            }
            // The sorter is removed before the new model is installed, so no sorter tied to the
            // previous model stays attached. A fresh sorter is built at the end.
            tableWeekly.setRowSorter(null);
            tableWeekly.setModel(tableModelWeekly);
            tableWeekly.getTableHeader().setReorderingAllowed(false);
            //Con las variable paint creo el renderer
            tableWeekly.setDefaultRenderer(Object.class, new CkpiCustomTableRendererColor(tableModelWeekly, paintAvail, paintUsage, paintMTBF, paintMTTR));
            Utilities.adjustTableHeight(tableWeekly);
            tableWeekly.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
            setColumnWidth(tableWeekly);
            //--comienza tabla mensual
            if (tableModelMonthly == null) {
                tableModelMonthly = new CkpiCustomTableModel(new ArrayList(), addedColums);
            }
            tableMonthly.setRowSorter(null);
            tableMonthly.setModel(tableModelMonthly);
            tableMonthly.getTableHeader().setReorderingAllowed(false);
            //Con las variable paint creo el renderer
            tableMonthly.setDefaultRenderer(Object.class, new CkpiCustomTableRendererColor(tableModelMonthly, paintAvail, paintUsage, paintMTBF, paintMTTR));
            Utilities.adjustTableHeight(tableMonthly);
            tableMonthly.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
            setColumnWidth(tableMonthly);
            //--comienza tabla anual
            if (tableModelYearly == null) {
                tableModelYearly = new CkpiCustomTableModel(new ArrayList(), addedColums);
            }
            tableYearly.setRowSorter(null);
            tableYearly.setModel(tableModelYearly);
            tableYearly.getTableHeader().setReorderingAllowed(false);
            tableYearly.setDefaultRenderer(Object.class, new CkpiCustomTableRendererColor(tableModelYearly, paintAvail, paintUsage, paintMTBF, paintMTTR));
            Utilities.adjustTableHeight(tableYearly);
            tableYearly.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
            setColumnWidth(tableYearly);
            panelTables.setVisible(true);
            tableMonthly.setVisible(true);
            tableWeekly.setVisible(true);
            tableYearly.setVisible(true);
            setReportTitle();
            buttonExport.setEnabled(true);
            // Sorters are built last, from the final column count of each installed model.
            configureTableRowSorter(tableWeekly, tableModelWeekly);
            configureTableRowSorter(tableMonthly, tableModelMonthly);
            configureTableRowSorter(tableYearly, tableModelYearly);
            return;
        }
        throw new Exception(Utilities.getString("Debe_seleccionar_al_menos_un_equipo_y_al_menos_un_indicador"));
    }

    /**
     * Copies list positions into the paint flags. A list shorter than five leaves the later flags
     * at their previous values.
     */
    private void setPainters(List<Boolean> colorList) {
        for (int i = 0; i < colorList.size(); i++) {
            Boolean value = colorList.get(i);
            switch (i) {
                case 0:
                    paintAvail = value;
                    break;
                case 1:
                    paintUsage = value;
                    break;
                case 3:
                    paintMTBF = value;
                    break;
                case 4:
                    paintMTTR = value;
                    break;
            }
        }
    }

    /**
     * Runs the same computation without user input. The interval array gives the week, month and
     * year intervals, and only the year's end is used as the shared end date. The flag array gives
     * five KPI flags in checkbox order. Each subsystem in the list must exist in the tree, since
     * its node gets checked. Returns a panel holding the three tables, or null if the update
     * throws.
     */
    public JPanel getReportPanelForService(List<Subsystem> ssList,
                                           IInterval[] intervalArray, Boolean[] indicatorArray) {
        //set dates panel
        IInterval week = intervalArray[0];
        IInterval month = intervalArray[1];
        IInterval year = intervalArray[2];
        datePanelWeekFrom.setDate(week.getFromAsDate());
        datePanelMonthFrom.setDate(month.getFromAsDate());
        datePanelYearFrom.setDate(year.getFromAsDate());
        datePanelTo.setDate(year.getToAsDate()); //select checked on tree 
        for (final Iterator<Subsystem> it = ssList.listIterator(); it.hasNext();) {
            final Subsystem ss = it.next();
            final TTData ttData = treeModel.getTTData(ss);
            ttData.setChecked(true);
        } //indicators check
        final Boolean checkAvailInd = indicatorArray[0];
        final Boolean checkUsageInd = indicatorArray[1];
        final Boolean checkUsageEffectiveInd = indicatorArray[2];
        final Boolean checkMtbfInd = indicatorArray[3];
        final Boolean checkMttrInd = indicatorArray[4];
        // These Boolean values are unboxed, so a null entry in the flag array throws here, before
        // the try block below.
        checkAvail.setSelected(checkAvailInd);
        checkUsage.setSelected(checkUsageInd);
        checkUsageEffective.setSelected(checkUsageEffectiveInd);
        checkMtbf.setSelected(checkMtbfInd);
        checkMttr.setSelected(checkMttrInd);
        try {
            // updateTables reads the checkboxes and pickers set above, so those assignments must
            // come first.
            updateTables(ssList);
            return generateReportPanel();
        } catch (final Exception ex) {
            return null;
        }
    }

    /**
     * The same menu is also set on the scroll pane, so a right-click on the empty viewport below
     * the rows opens it as well.
     */
    private void setTableMenu(JTable table, JScrollPane scrollPane) {
        JPopupMenu popupTable = new JPopupMenu();
        popupTable.add(new TableSelectAllAction(table));
        popupTable.add(new TableExportCsvAction(table));
        popupTable.add(new TableColumnManagerAction(table));
        popupTable.add(new TableSearchAction(null, table, 0));
        table.setComponentPopupMenu(popupTable);
        scrollPane.setComponentPopupMenu(popupTable);
    }

    /**
     * Adding each scroll pane to a new panel removes it from its place in this panel, because a
     * Swing component has only one parent. The tables then appear in the returned report panel,
     * under the titles from the last calculation.
     */
    private JPanel generateReportPanel() {
        JPanel panelWeekly = new JPanel();
        panelWeekly.setLayout(new BorderLayout());

        //WEEKLY
        panelWeekly.setBorder(BorderFactory.createTitledBorder(titleTableWeekly));
        panelWeekly.add(scrollPaneWeekly);
        scrollPaneWeekly.setPreferredSize(new Dimension(780, 150));
        //MONTHLY
        JPanel panelMonthly = new JPanel();
        panelMonthly.setLayout(new BorderLayout());
        panelMonthly.setBorder(BorderFactory.createTitledBorder(titleTableMonthly));
        panelMonthly.add(scrollPaneMonthly);
        scrollPaneMonthly.setPreferredSize(new Dimension(780, 150));
        //YEARLY
        JPanel panelYear = new JPanel();
        panelYear.setLayout(new BorderLayout());
        panelYear.setBorder(BorderFactory.createTitledBorder(titleTableYearly));
        panelYear.add(scrollPaneYear);
        scrollPaneYear.setPreferredSize(new Dimension(780, 150));
        //main panel
        JPanel reportPanel = new JPanel();
        reportPanel.setLayout(new BoxLayout(reportPanel, BoxLayout.Y_AXIS));
        reportPanel.add(panelWeekly);
        reportPanel.add(panelMonthly);
        reportPanel.add(panelYear);

        return reportPanel;
    }

    /**
     * Picks a title from the tree selection. A named subsystem list comes first; otherwise a
     * single checked node; otherwise the only non-equipment node among several checked nodes; if
     * none of these applies, the root subsystem name is used.
     */
    private void setReportTitle() {
        ListOfSubsystems selectedListOfSubsystems = treeModel.getSelectedListOfSubsystems();
        String reportTitle = Utilities.getString("Reporte_Consolidado_KPI") + chain.getRootSubsystem().getName();
        if (selectedListOfSubsystems != null) {
            reportTitle = Utilities.getString("Reporte_Consolidado_KPI") + ": " + selectedListOfSubsystems.getNameOfList();
        } else {
            if (treeTable.getSelectedNodesChecked().size() == 1) {
                IMesNode node = treeTable.getSelectedNodesChecked().get(0);
                reportTitle = Utilities.getString("Reporte_Consolidado_KPI") + ": " + node.getName();
            } else if (treeTable.getSelectedNodesChecked().size() > 1) {
                List<? extends IMesNode> selectedNodesChecked = treeTable.getSelectedNodesChecked();
                List<IMesNode> configurationList = new ArrayList<>();
                for (IMesNode node : selectedNodesChecked) {
                    // se agregan todos los nodos menos equipos.
                    if (!(node instanceof Equipment)) {
                        configurationList.add(node);
                    }
                }
                if (configurationList.size() == 1) {
                    IMesNode node = configurationList.get(0);
                    reportTitle = Utilities.getString("Reporte_Consolidado_KPI") + ": " + node.getName();
                }
            }
        }
    }

    /**
     * Sets each column to the preferred width the model reports for it. The table must hold a
     * CkpiCustomTableModel or the cast fails.
     */
    public void setColumnWidth(JTable table) {
        final TableColumnModel model = table.getColumnModel();
        CkpiCustomTableModel tableModel;
        tableModel = (CkpiCustomTableModel) table.getModel();
        for (int col = 0; col < model.getColumnCount(); col++) {
            model.getColumn(col).setPreferredWidth(tableModel.getColumnWidth(col));
        }
    }

    /**
     * Pairs the period's from-picker with the shared end picker; any other type yields null.
     * Unlike getInterval, this method does no workday adjustment and no length check.
     */
    private IInterval getIntervalFromDateChoosers(int type) {
        if ((type != SEMANAL) && (type != MENSUAL) && (type != ANUAL)) {
            return null;
        }
        IInterval intervalReturn = new Interval();

        if (type == SEMANAL) {
            intervalReturn.setFromAsDate(datePanelWeekFrom.getDate());
            intervalReturn.setToAsDate(datePanelTo.getDate());
        }
        if (type == MENSUAL) {
            intervalReturn.setFromAsDate(datePanelMonthFrom.getDate());
            intervalReturn.setToAsDate(datePanelTo.getDate());
        }
        if (type == ANUAL) {
            intervalReturn.setFromAsDate(datePanelYearFrom.getDate());
            intervalReturn.setToAsDate(datePanelTo.getDate());
        }
        return intervalReturn;
    }

    /**
     * Computes one period. It propagates the root over the picker interval, calculates the metric
     * for each subsystem and copies only the selected KPIs into a row container. It also sets the
     * period title and panel border, and applies the sort and row limit when sorting is on.
     * Returns null for a bad type, a null interval or a propagation failure.
     */
    private CkpiCustomTableModel generateTableModel(List<Subsystem> listSs, int type) {
        if ((type != SEMANAL) && (type != MENSUAL) && (type != ANUAL)) {
            return null;
        }
        Subsystem ssRoot = chain.getRootSubsystem();
        final ISsMetric metric = MetricFactory.getMetric();
        final ISsPropagator propagator = PropagatorFactory.createPropagator();
        // Overwrites the shared interval field with this period's range.
        interval = getIntervalFromDateChoosers(type);

        if (interval == null) {
            ModalSuite.showWarn(this, Keys.get("No_existen_intervalos_con_datos"));
            return null;
        }
        try {
            // Propagation runs once on the root for the whole period, before any per-subsystem
            // calculation uses the propagator.
            propagator.propagate(ssRoot, interval);
            List<CkpiCustomTableContainer> listContainers = new ArrayList<>();
            if (!listSs.isEmpty()) {
                for (final Subsystem ss : listSs) {
                    ((IMetric) metric).calculate(propagator, ss, interval);
                    // The single metric object is recalculated for each subsystem, so its getters
                    // must be read right after calculate and before the next iteration.
                    final CkpiCustomTableContainer container = new CkpiCustomTableContainer(ss);
                    if (checkAvail.isSelected()) {
                        container.setAvailValue(((IMetric) metric).getAvailability());
                    }
                    if (checkUsage.isSelected()) {
                        container.setUsageValue(((IMetric) metric).getUsage());
                    }
                    if (checkUsageEffective.isSelected()) {
                        container.setEffectiveUsageValue(((IMetric) metric).getEffectiveUsage());
                    }
                    if (checkMtbf.isSelected()) {
                        container.setMtbfValue(((IMetric) metric).getMtbf());
                    }
                    if (checkMttr.isSelected()) {
                        container.setMttrValue(((IMetric) metric).getMttr());
                    }
                    listContainers.add(container);
                }
            }
            // Each title joins the localized period name, a to-date tag and the formatted
            // interval. Export and getTitles read these fields later.
            switch (type) {
                case SEMANAL:
                    titleTableWeekly = Utilities.getString("Semanal") + " (WTD): "
                            + DateFormatRmes.getInstance().formatIntervalOnlyDateFormatB(interval);
                    panelTableWeekly.setBorder(BorderFactory.createTitledBorder(titleTableWeekly));
                    break;
                case MENSUAL:
                    titleTableMonthly = Utilities.getString("Mensual") + " (MTD): "
                            + DateFormatRmes.getInstance().formatIntervalOnlyDateFormatB(interval);
                    panelTableMonthly.setBorder(BorderFactory.createTitledBorder(titleTableMonthly));
                    break;
                case ANUAL:
                    titleTableYearly = Utilities.getString("Anual") + " (YTD): "
                            + DateFormatRmes.getInstance().formatIntervalOnlyDateFormatB(interval);
                    panelTableYear.setBorder(BorderFactory.createTitledBorder(titleTableYearly));
                    break;
            }
            // Rows are ordered by sortBy, then cut to this period's limit from the limiters map.
            if (sort) {
                ssListSelected.clear(); // de la nómina global de subsistemas se limpia para no arrastar basura.
                sortList(listContainers, sortBy);
                //select the list size
                int limitLocal = selectLimiter(type, limiters, listContainers.size());
                listContainers = limitList(listContainers, limitLocal);
            }
            // Column flags are read again from the checkboxes, so the model shows exactly the KPIs
            // copied into the containers above.
            return new CkpiCustomTableModel(listContainers, getCheckedKpis());
        } catch (PropagationException ex) {
            // A propagation failure is printed and the method returns null; updateTables then
            // installs an empty model for that period.
            System.out.println(ex);
        }
        return null;
    }

    /**
     * The order matches the checkbox order: availability, usage, effective usage, MTBF, MTTR.
     */
    private boolean[] getCheckedKpis() {
        boolean[] checkedKpis = new boolean[5];
        checkedKpis[AVAIL - 1] = checkAvail.isSelected();
        checkedKpis[USAGE - 1] = checkUsage.isSelected();
        checkedKpis[USAGE_EFFECTIVE - 1] = checkUsageEffective.isSelected();
        checkedKpis[MTBF - 1] = checkMtbf.isSelected();
        checkedKpis[MTTR - 1] = checkMttr.isSelected();
        return checkedKpis;
    }

    /**
     * Asks for a target file. A non-PDF filter goes through the generic exporter, using the report
     * from getReport. PDF first asks for footer data and layout options, then uses CkpiPdfExporter
     * on this panel. Export failures show a warning, with a specific message when the cause is
     * FileNotFoundException.
     */
    private void exportAction() {
        // The three header lines stay null unless the title dialog supplies them for the one
        // flavor that uses it.
        String[] headers = new String[3];
        PdfColosoTitlePanel headerPanel = new PdfColosoTitlePanel(Keys.get("Reporte_Consolidado_KPI"));
        MesFileFilter mesFilter;
        PdfFileFilter pdfFilter = new PdfFileFilter();
        JFileChooser fc = new JFileChooser(Configuration.getInstance().getLastFolder());
        fc.setAcceptAllFileFilterUsed(false);
        fc.addChoosableFileFilter(new ExcelFileFilter());
        fc.setFileFilter(pdfFilter);
        int option = fc.showSaveDialog(CkpiCustomMainPanel.this);
        if (option == JFileChooser.APPROVE_OPTION) {
            // The accept-all filter is turned off, so only the application's own filter types can
            // be selected and this cast holds.
            mesFilter = ((MesFileFilter) fc.getFileFilter());
            final File file = Utilities.getExportableFile(fc.getSelectedFile(), mesFilter.getExtension());
            try {

                // The selected filter is compared against the PDF filter instance created above.
                if (!mesFilter.equals(pdfFilter)) {
                    final ExportableReport eReport = getReport();
                    final IExporter exporter = ExporterFactory.create(mesFilter, eReport, file);
                    exporter.export(file);
                } else {
                    // generamos un modal con parámetros para el footer.
                    final PdfExporterFooterConfig footerConfig = new PdfExporterFooterConfig(null);
                    footerConfig.showMe();
                    // si el usuario canceló o no ingresó nada, se cancela la exportación.
                    if (!footerConfig.isOk()) {
                        return;
                    }
                    // creamos exportador y mostramos el diálogo con las propiedades.

                    boolean rmesLogo = MainConfig.getInstance().getActualFlavor().isAndina() || MainConfig.getInstance().getActualFlavor().isCentinela() || MainConfig.getInstance().getActualFlavor().isCentinelaMuelle() || MainConfig.getInstance().getActualFlavor().isCollahuasi() || MainConfig.getInstance().getActualFlavor().isColoso();

                    // Logo options in the dialog depend on the active application flavor.
                    final ExportConfigDialog exportConfigDialog = new ExportConfigDialog(null, (mesFilter.equals(pdfFilter)), rmesLogo, rmesLogo);

                    // Some flavors get an extra panel in the dialog for editing header titles.
                    if (MainConfig.getInstance().getActualFlavor().isEscondida() || MainConfig.getInstance().getActualFlavor().isColoso()) {
                        exportConfigDialog.getOptionalPanel(new Dimension(420, 270)).add(headerPanel);
                    }
                    exportConfigDialog.showMe();
                    // si el usuario cerró el diálogo con el Ok, dibujamos el pdf.
                    if (exportConfigDialog.isOk()) {
                        if (MainConfig.getInstance().getActualFlavor().isColoso()) {
                            headers = exportConfigDialog.getColosoTitles(Keys.get("Reporte_Consolidado_KPI"));
                        }
                        final CkpiPdfExporter exporter = new CkpiPdfExporter(this, exportConfigDialog.isVertical(), exportConfigDialog.hasLogo(), exportConfigDialog.hasVertImg(), headers);
                        exporter.export(file, PdfExporterInfoFooter.nameFooter, PdfExporterInfoFooter.dateFooter);
                        Utilities.showInfo(window, Keys.Archivo_exportado_correctamente);
                    }
                }
            } catch (ExporterException ex) {
                final Throwable exception = ex.getException();
                if (exception instanceof FileNotFoundException) {
                    Utilities.showWarn(this, Keys.get("El_nombre_del_archivo_no_es_valido_Por_favor_cambie_el_nombre_del_archivo_e_intentelo_nuevamente"));
                } else {
                    Utilities.showWarn(this, ex.getUserMsg());
                }
                ex.printStackTrace();
            }
        }
    }

    /**
     * Returns a report with its header and title set. The three tables are added only if all three
     * models exist; otherwise an error is shown and the report is returned without tables.
     */
    private ExportableReport getReport() {
        String titleReport = Utilities.getString("Reporte_Consolidado_KPI");
        String subtitle1 = "";
        String subtitle2 = "";
        //hacemos la exportación siempre y cuando los datos existan...
        final ExportableReport eReport = new ExportableReport();
        eReport.setHeader(titleReport);
        eReport.setTitle(titleReport);
        eReport.setSubtitle(subtitle1);
        eReport.setSubtitle2(subtitle2);
        if (tableModelWeekly != null && tableModelMonthly != null && tableModelYearly != null) {
            tableModelWeekly.resetCheckedItems();
            tableModelMonthly.resetCheckedItems();
            tableModelYearly.resetCheckedItems();
            // One set of cell managers, built from the selected KPIs, formats all three tables the
            // same way.
            final ICellManager[] cellManager = CkpiCustomExportUtilities.getCellManagerForTables(getCheckedKpis());
            eReport.addExportableObject(CkpiCustomExportUtilities.getTable(tableModelWeekly, cellManager, titleTableWeekly));
            eReport.addExportableObject(CkpiCustomExportUtilities.getTable(tableModelMonthly, cellManager, titleTableMonthly));
            eReport.addExportableObject(CkpiCustomExportUtilities.getTable(tableModelYearly, cellManager, titleTableYearly));
        } else {
            Utilities.showError(this, Utilities.getString("Debe_generar_el_reporte_antes_de_exportarlo"));
        }
        return eReport;

    }

    /**
     * Sorts the list in place by one KPI. Availability, usage and MTBF sort ascending and MTTR
     * sorts descending, so the first rows hold the lowest values, or for MTTR the highest. For
     * example, MTTR values 5, 2, 8 become 8, 5, 2. Unknown indicators sort by availability.
     */
    private void sortList(List<CkpiCustomTableContainer> listContainers, final int indicator) {
        int indiavail = 0;
        int indiusage = 1;
        int indiMTBF = 2;
        int indiMTTR = 3;

        Collections.sort(listContainers, new Comparator<CkpiCustomTableContainer>() {

            @Override
            public int compare(CkpiCustomTableContainer o1, CkpiCustomTableContainer o2) {
                switch (indicator) {
                    case 0:
                        return new Double(o1.getAvailValue()).compareTo(new Double(o2.getAvailValue()));
                    case 1:
                        return new Double(o1.getUsageValue()).compareTo(new Double(o2.getUsageValue()));
                    case 2:
                        return new Double(o1.getMtbfValue()).compareTo(new Double(o2.getMtbfValue()));
                    case 3:
                        // The operands are reversed here to give descending order.
                        return new Double(o2.getMttrValue()).compareTo(new Double(o1.getMttrValue()));
                    default:
                        return new Double(o1.getAvailValue()).compareTo(new Double(o2.getAvailValue()));
                }
            }
        });
    }

    private void prepareTree() {
    }

    /**
     * Returns the first limitSS rows as a view of the same list, or the list itself when it is no
     * longer than the limit. A limit of 0 gives an empty list.
     */
    private List<CkpiCustomTableContainer> limitList(List<CkpiCustomTableContainer> listContainers,
                                                     int limitSS) {
        if (listContainers.size() > limitSS) {
            return listContainers.subList(0, limitSS);
        } else {
            return listContainers;
        }
    }

    /**
     * Looks up the cap for this period and limits it to the row count. Example: with limiters
     * {1:10, 2:20, 3:5}, monthly with 12 rows gives 12 and yearly gives 5. A map without the
     * period key gives 0, which empties the table; a null map gives defaultValueLimiter.
     */
    private int selectLimiter(int type, HashMap<Integer, Integer> limiters, int maxSize) {
        int out = 0;
        if (limiters != null) {
            for (Map.Entry<Integer, Integer> entrySet : limiters.entrySet()) {
                Integer key = entrySet.getKey();
                Integer value = entrySet.getValue();
                if (type == key) {
                    if (value <= maxSize) {
                        out = value;
                    } else {
                        out = maxSize;
                    }
                }
            }
            return out;
        } else {
            return defaultValueLimiter;
        }

    }

    /**
     * Returns whichever interval was set last, either by the date setup or by a period
     * calculation.
     */
    public IInterval getInterval() {
        return interval;
    }

    /**
     * Takes a period code. A title is null until its period has been calculated, and unknown codes
     * give an empty string.
     */
    public String getTitles(int num) {
        switch (num) {
            case SEMANAL:
                return titleTableWeekly;
            case MENSUAL:
                return titleTableMonthly;
            case ANUAL:
                return titleTableYearly;
            default:
                return "";
        }

    }

    /**
     * The array order is fixed: weekly, monthly, yearly.
     */
    public JTable[] getTables() {
        JTable[] tables = new JTable[3];
        tables[0] = tableWeekly;
        tables[1] = tableMonthly;
        tables[2] = tableYearly;
        return tables;
    }

    /**
     * Applies the shared button styling to update and export, and sizes the button bar.
     */
    public void setSuite() {
        ButtonSuite style = new ButtonSuite();
        style.paintCalculateButton(buttonUpdate);
        style.paintExportButton(buttonExport);
        style.setPanelButtonsDimension(panelButtons);
        updateUI();
    }

    /**
     * Returns the east button panel, which holds the not-calculated label and the update and
     * export buttons.
     */
    public JPanel getPanelbuttons() {
        return panelButtonEast;
    }

    public String getTitle() {
        return chain.getRootSubsystem().getName();
    }

    /**
     * Formats the interval for the warnings in buttonUpdateActionPerformed, with one line for each
     * end.
     */
    private String formatInterval(IInterval intv) {
        return "\nDesde: " + DateFormatRmes.getInstance().formatA(intv.getFromAsDate()) + " "
                + "\nHasta: " + DateFormatRmes.getInstance().formatA(intv.getToAsDate());
    }

    /**
     * Builds the component tree. The tree sits on the left of the split pane. On the right, the
     * KPI checkboxes and the end-picker slot sit at the bottom, above them a scrollable column of
     * three table panels, each with its from-picker slot on its east side. The update and export
     * buttons sit along the bottom edge. initi18n later replaces the placeholder texts.
     */
    private void initComponents() {

        mainPanel = new javax.swing.JPanel();
        splitPane = new javax.swing.JSplitPane();
        panelTree = new javax.swing.JPanel();
        panelMain = new javax.swing.JPanel();
        panelControls = new javax.swing.JPanel();
        checkAvail = new javax.swing.JCheckBox();
        checkUsage = new javax.swing.JCheckBox();
        checkUsageEffective = new javax.swing.JCheckBox();
        checkMtbf = new javax.swing.JCheckBox();
        checkMttr = new javax.swing.JCheckBox();
        checkAll = new javax.swing.JCheckBox();
        panelCalYearTo = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        panelTables = new javax.swing.JPanel();
        panelTableWeekly = new javax.swing.JPanel();
        scrollPaneWeekly = new javax.swing.JScrollPane();
        tableWeekly = new javax.swing.JTable();
        panelCalendarWeek = new javax.swing.JPanel();
        panelCalWeekFrom = new javax.swing.JPanel();
        panelTableMonthly = new javax.swing.JPanel();
        scrollPaneMonthly = new javax.swing.JScrollPane();
        tableMonthly = new javax.swing.JTable();
        panelCalendarMonth = new javax.swing.JPanel();
        panelCalMonthFrom = new javax.swing.JPanel();
        panelTableYear = new javax.swing.JPanel();
        scrollPaneYear = new javax.swing.JScrollPane();
        tableYearly = new javax.swing.JTable();
        panelCalendarYear = new javax.swing.JPanel();
        panelCalYearFrom = new javax.swing.JPanel();
        panelButtons = new javax.swing.JPanel();
        panelButtonwest = new javax.swing.JPanel();
        buttonToggle = new javax.swing.JToggleButton();
        panelButtonEast = new javax.swing.JPanel();
        buttonUpdate = new javax.swing.JButton();
        buttonExport = new javax.swing.JButton();

        setLayout(new java.awt.BorderLayout());

        mainPanel.setLayout(new javax.swing.BoxLayout(mainPanel, javax.swing.BoxLayout.LINE_AXIS));

        splitPane.setOneTouchExpandable(true);

        panelTree.setLayout(new javax.swing.BoxLayout(panelTree, javax.swing.BoxLayout.LINE_AXIS));
        splitPane.setLeftComponent(panelTree);

        panelMain.setLayout(new java.awt.BorderLayout());

        panelControls.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        checkAvail.setText("<checkAvail>");
        checkAvail.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                checkAvailActionPerformed(evt);
            }
        });
        panelControls.add(checkAvail);

        checkUsage.setText("<checkUsage>");
        checkUsage.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                checkUsageActionPerformed(evt);
            }
        });
        panelControls.add(checkUsage);

        checkUsageEffective.setText("<checkUsageEffective>");
        checkUsageEffective.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                checkUsageEffectiveActionPerformed(evt);
            }
        });
        panelControls.add(checkUsageEffective);

        checkMtbf.setText("<checkMtbf>");
        panelControls.add(checkMtbf);

        checkMttr.setText("<checkMttr>");
        panelControls.add(checkMttr);

        checkAll.setText("<Todos>");
        checkAll.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                checkAllActionPerformed(evt);
            }
        });
        panelControls.add(checkAll);

        panelCalYearTo.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1), Keys.Hasta));
        panelControls.add(panelCalYearTo);

        panelMain.add(panelControls, java.awt.BorderLayout.SOUTH);

        panelTables.setLayout(new javax.swing.BoxLayout(panelTables, javax.swing.BoxLayout.Y_AXIS));

        panelTableWeekly.setBorder(javax.swing.BorderFactory.createTitledBorder(Utilities.getString("Semanal")));
        panelTableWeekly.setPreferredSize(new java.awt.Dimension(486, 220));
        panelTableWeekly.setLayout(new java.awt.BorderLayout());

        // Each table starts disabled, with an empty model that shows all five KPI columns.
        tableWeekly.setModel(new CkpiCustomTableModel(new ArrayList(),new boolean[]{true,true,true,true,true}));
        tableWeekly.setEnabled(false);
        scrollPaneWeekly.setViewportView(tableWeekly);

        panelTableWeekly.add(scrollPaneWeekly, java.awt.BorderLayout.CENTER);

        panelCalendarWeek.setLayout(new javax.swing.BoxLayout(panelCalendarWeek, javax.swing.BoxLayout.Y_AXIS));

        panelCalWeekFrom.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1), Keys.Desde));
        panelCalendarWeek.add(panelCalWeekFrom);

        panelTableWeekly.add(panelCalendarWeek, java.awt.BorderLayout.EAST);

        panelTables.add(panelTableWeekly);

        panelTableMonthly.setBorder(javax.swing.BorderFactory.createTitledBorder(Utilities.getString("Mensual")));
        panelTableMonthly.setPreferredSize(new java.awt.Dimension(486, 220));
        panelTableMonthly.setLayout(new java.awt.BorderLayout());

        tableMonthly.setModel(new CkpiCustomTableModel(new ArrayList(),new boolean[]{true,true,true,true,true}));
        tableMonthly.setEnabled(false);
        scrollPaneMonthly.setViewportView(tableMonthly);

        panelTableMonthly.add(scrollPaneMonthly, java.awt.BorderLayout.CENTER);

        panelCalendarMonth.setLayout(new javax.swing.BoxLayout(panelCalendarMonth, javax.swing.BoxLayout.Y_AXIS));

        panelCalMonthFrom.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1), Keys.Desde));
        panelCalendarMonth.add(panelCalMonthFrom);

        panelTableMonthly.add(panelCalendarMonth, java.awt.BorderLayout.EAST);

        panelTables.add(panelTableMonthly);

        panelTableYear.setBorder(javax.swing.BorderFactory.createTitledBorder(Utilities.getString("Anual")));
        panelTableYear.setPreferredSize(new java.awt.Dimension(486, 220));
        panelTableYear.setLayout(new java.awt.BorderLayout());

        tableYearly.setModel(new CkpiCustomTableModel(new ArrayList(),new boolean[]{true,true,true,true,true}));
        tableYearly.setEnabled(false);
        scrollPaneYear.setViewportView(tableYearly);

        panelTableYear.add(scrollPaneYear, java.awt.BorderLayout.CENTER);

        panelCalendarYear.setLayout(new javax.swing.BoxLayout(panelCalendarYear, javax.swing.BoxLayout.Y_AXIS));

        panelCalYearFrom.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1), Keys.Desde));
        panelCalendarYear.add(panelCalYearFrom);

        panelTableYear.add(panelCalendarYear, java.awt.BorderLayout.EAST);

        panelTables.add(panelTableYear);

        jScrollPane1.setViewportView(panelTables);

        panelMain.add(jScrollPane1, java.awt.BorderLayout.CENTER);

        splitPane.setRightComponent(panelMain);

        mainPanel.add(splitPane);

        add(mainPanel, java.awt.BorderLayout.CENTER);

        panelButtons.setLayout(new java.awt.BorderLayout());

        buttonToggle.setText("<>");
        panelButtonwest.add(buttonToggle);

        panelButtons.add(panelButtonwest, java.awt.BorderLayout.WEST);

        buttonUpdate.setText("<Actualizar>");
        buttonUpdate.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonUpdateActionPerformed(evt);
            }
        });
        panelButtonEast.add(buttonUpdate);

        buttonExport.setText("<Exportar>");
        buttonExport.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonExportActionPerformed(evt);
            }
        });
        panelButtonEast.add(buttonExport);

        panelButtons.add(panelButtonEast, java.awt.BorderLayout.EAST);

        add(panelButtons, java.awt.BorderLayout.SOUTH);
    }

    private void checkUsageActionPerformed(java.awt.event.ActionEvent evt) {

    }

    /**
     * Copies the state of the select-all box to each KPI box.
     */
    private void checkAllActionPerformed(java.awt.event.ActionEvent evt) {
        checkAvail.setSelected(checkAll.isSelected());
        checkUsage.setSelected(checkAll.isSelected());
        checkUsageEffective.setSelected(checkAll.isSelected());
        checkMtbf.setSelected(checkAll.isSelected());
        checkMttr.setSelected(checkAll.isSelected());
    }

    /**
     * Checks the KPI selection, the node selection and that each period has a positive length,
     * showing a message and stopping at the first failure. It then recomputes the tables and runs
     * the background task over the checked data. An exception from updateTables is logged, which
     * also skips the task and leaves the not-calculated label visible.
     */
    private void buttonUpdateActionPerformed(java.awt.event.ActionEvent evt) {
        if (!checkAvail.isSelected() && !checkUsage.isSelected() && !checkUsageEffective.isSelected() && !checkMtbf.isSelected() && !checkMttr.isSelected()) {
            Utilities.showInfo(this, Utilities.getString("Se_debe_seleccionar_al_menos_un_indicador_para_generar_el_reporte"));
            return;
        }

        if (treeModel.getCheckedData().isEmpty()) {
            Utilities.showInfo(this, Utilities.getString("Se_debe_seleccionar_al_menos_un_equipo_para_generar_el_reporte"));
            return;
        }

        IInterval intvWeek, intvMonth, intvYear;

        // Every period uses datePanelTo as its end, so an end before any from date stops the
        // update. Example: from Monday 8th to Sunday 7th has negative length.
        intvWeek = new Interval(datePanelWeekFrom.getDate(), datePanelTo.getDate());

        if (intvWeek.getDurInSecs() <= 0) {
            Utilities.showInfo(this, "Intervalo SEMANAL incorrecto: " + formatInterval(intvWeek));
            return;
        }
        intvMonth = new Interval(datePanelMonthFrom.getDate(), datePanelTo.getDate());
        if (intvMonth.getDurInSecs() <= 0) {
            Utilities.showInfo(this, "Intervalo MENSUAL incorrecto: " + formatInterval(intvMonth));
            return;
        }
        intvYear = new Interval(datePanelYearFrom.getDate(), datePanelTo.getDate());
        if (intvYear.getDurInSecs() <= 0) {
            Utilities.showInfo(this, "Intervalo ANUAL incorrecto: " + formatInterval(intvYear));
            return;
        }
        try {
            updateTables(treeModel.getCheckedData());
            final CkpiCustomMainTask task = new CkpiCustomMainTask(this, treeModel.getCheckedData());
            Utilities.runIndeterminateTask(window, task);
            // The label is hidden only after both the update and the task finish without an
            // exception.
            labelNotCalculatedYet.setVisible(false);
        } catch (Exception ex) {
            Logger.getLogger(CkpiCustomMainPanel.class.getName()).log(Level.SEVERE, null, ex);
        }
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    private void checkAvailActionPerformed(java.awt.event.ActionEvent evt) {

    }

    private void checkUsageEffectiveActionPerformed(java.awt.event.ActionEvent evt) {

    }

    private void buttonExportActionPerformed(java.awt.event.ActionEvent evt) {
        exportAction();
    }

    // Variables declaration - do not modify
    private javax.swing.JButton buttonExport;
    private javax.swing.JToggleButton buttonToggle;
    private javax.swing.JButton buttonUpdate;
    private javax.swing.JCheckBox checkAll;
    private javax.swing.JCheckBox checkAvail;
    private javax.swing.JCheckBox checkMtbf;
    private javax.swing.JCheckBox checkMttr;
    private javax.swing.JCheckBox checkUsage;
    private javax.swing.JCheckBox checkUsageEffective;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JPanel mainPanel;
    private javax.swing.JPanel panelButtonEast;
    private javax.swing.JPanel panelButtons;
    private javax.swing.JPanel panelButtonwest;
    private javax.swing.JPanel panelCalMonthFrom;
    private javax.swing.JPanel panelCalWeekFrom;
    private javax.swing.JPanel panelCalYearFrom;
    private javax.swing.JPanel panelCalYearTo;
    private javax.swing.JPanel panelCalendarMonth;
    private javax.swing.JPanel panelCalendarWeek;
    private javax.swing.JPanel panelCalendarYear;
    private javax.swing.JPanel panelControls;
    private javax.swing.JPanel panelMain;
    private javax.swing.JPanel panelTableMonthly;
    private javax.swing.JPanel panelTableWeekly;
    private javax.swing.JPanel panelTableYear;
    private javax.swing.JPanel panelTables;
    private javax.swing.JPanel panelTree;
    private javax.swing.JScrollPane scrollPaneMonthly;
    private javax.swing.JScrollPane scrollPaneWeekly;
    private javax.swing.JScrollPane scrollPaneYear;
    private javax.swing.JSplitPane splitPane;
    private javax.swing.JTable tableMonthly;
    private javax.swing.JTable tableWeekly;
    private javax.swing.JTable tableYearly;
    // End of variables declaration

}
