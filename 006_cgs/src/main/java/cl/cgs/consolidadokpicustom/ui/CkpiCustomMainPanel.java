/*
 * Builds a Swing panel that computes availability, usage, MTBF and MTTR for the subsystems checked
 * in a tree. It covers three intervals that share one end date: week to date, month to date and
 * year to date. Each interval has its own start-date picker. Changing the shared end date
 * recomputes all three starts through getInterval, and every date change revalidates so the update
 * button stays disabled while any interval starts where it ends. Updating fills one table model
 * per interval, optionally sorted and truncated, and export reads those models and their titles.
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
import cl.cgs.rmes.ide.common.calendar.DatePanel;
import cl.cgs.rmes.ide.listReportSelector.models.ListOfSubsystems;
import cl.cgs.rmes.ide.treeTableRefactor.model.TTData;
import cl.cgs.rmes.ide.treeTableRefactor.model.TTSsModel;
import cl.cgs.rmes.ide.treeTableRefactor.swing.TTObject;
import cl.cgs.rmes.ide.treeTableRefactor.swing.TTPanel;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.properties.Configuration;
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

import org.apache.log4j.Logger;

/**
 * Panel que se muestra dentro del dialogo principal
 *
 *
 */
public class CkpiCustomMainPanel extends javax.swing.JPanel {

    private transient static Logger log = Logger.getLogger(CkpiCustomMainDialog.class.getName());
    /**
     * Canl seleccionada
     */
    private Chain chain;
    /**
     * Modelo del árbol
     */
    private TTSsModel treeModel;
    /**
     * Árbol
     */
    private TTObject treeTable;
    /**
     * Panel que tiene el arbol
     */
    private TTPanel ttPanel;
    /**
     * Mantiene el intervalo de fechas ingresado
     */
    private IInterval interval;
    // Constantes fechas
    /**
     * Identificador de Constante para la selección de rango de fecha semanal
     */
    private static final int SEMANAL = 1;
    /**
     * Identificador de Constante para la selección de rango de fecha mensual
     */
    private static final int MENSUAL = 2;
    /**
     * Identificador de Constante para la selección de rango de fecha anual
     */
    private static final int ANUAL = 3;
    /**
     * Identificador de Constante para la selección del indicador Disponibilidad
     */
    private static final int AVAIL = 1;
    /**
     * Identificador de Constante para la selección del indicador Utilización
     */
    private static final int USAGE = 2;
    /**
     * Identificador de Constante para la selección del indicador MTBF
     */
    private static final int MTBF = 3;
    /**
     * Identificador de Constante para la selección del indicador MTTR
     */
    private static final int MTTR = 4;
    /**
     * clasa tabla semanal
     */
    private CkpiCustomTableModel tableModelWeekly;
    /**
     * clasa tabla mes
     */
    private CkpiCustomTableModel tableModelMonthly;
    /**
     * clasa tabla anual
     */
    private CkpiCustomTableModel tableModelYearly;
    /**
     * Titulo tabla semanal
     */
    private String titleTableWeekly;
    /**
     * Titulo tabla mensual
     */
    private String titleTableMonthly;
    /**
     * Titulo tabla anual
     */
    private String titleTableYearly;
    // Variables de estado
    /**
     * selección del usuario
     */
    private final List<Subsystem> ssListSelected = new ArrayList<>();
    /**
     * Servicio calculado
     */
    private boolean calculateForService = false;
    /**
     * Variable que controla el color de los indicadores disponibilidad
     */
    private boolean paintAvail = false;
    /**
     * Variable que controla el color de los indicadores Utilización
     */
    private boolean paintUsage = false;
    /**
     * Variable que controla el color de los indicadores MTTR
     */
    private boolean paintMTTR = false;
    /**
     * Variable que controla el color de los indicadores MTBF
     */
    private boolean paintMTBF = false;
    /**
     * Indica si la lista se ordena y se limita
     */
    private boolean sort = false;
    /**
     * Cantidad de subsistemas a través de los cuales se calcula el kpi
     */
    private int ssLimit = -1;
    /**
     * Variable que define el indicador por el que se ordena
     */
    private int sortBy = 0;
    /**
     * Cantidad de ss que se generan por defecto
     */
    int defaultValueLimiter = 10;
    /**
     * HashMap con los limitadores de SS según el intervalo IDintervalo, Cantidad
     */
    HashMap<Integer, Integer> limiters = new HashMap<>();
    /**
     * Lista de booleanos que define los indicadores que serán representados con
     * color
     */
    private List<Boolean> colorList;
    /**
     * Calendario Selección fecha semanal
     */
    private DatePanel datePanelWeekFrom;
    /**
     * Calendario Selección fecha mensual
     */
    private DatePanel datePanelMonthFrom;
    /**
     * Calendario Selección fecha anual
     */
    private DatePanel datePanelYearFrom;
    /**
     * Calendario Selección fecha final compartido por las pestañas
     */
    private DatePanel datePanelTo;
    /**
     * JLabels que desplegaran errores de calendarios semanal
     */
    private final JLabel labelWarnWeek = new JLabel("");
    /**
     * JLabels que desplegaran errores de calendarios mensual
     */
    private final JLabel labelWarnMonth = new JLabel("");
    /**
     * JLabels que desplegaran errores de calendarios anual
     */
    private final JLabel labelWarnYear = new JLabel("");
    /**
     * Global window
     */
    private final Window window;
    /**
     * Mensaje de "no calculado 'todavía'".
     */
    private RmesLabelNotCalculatedYet labelNotCalculatedYet;

    /**
     * Crea un nuevo CkpiCustomMainPanel
     *
     * @param window
     * @param chain
     * @param forService
     * @param sort
     * @param ssLimit
     * @param sortBy
     * @param limiters
     * @param colorList
     */
    public CkpiCustomMainPanel(Window window,
            Chain chain,
            boolean forService,
            boolean sort,
            int ssLimit,
            int sortBy,
            HashMap<Integer, Integer> limiters,
            List<Boolean> colorList) {
        // initComponents must run first, because initi18n sets texts on those components and
        // attaches popup menus to their tables.
        initComponents();
        initi18n();
        this.window = window;
        // Seteos de los parametros.
        this.chain = chain;
        // The sort flag drives the ordering and truncation of rows in generateTableModel, and also
        // whether updateTables passes colorList to setPainters. With sort false, no KPI cells are
        // colored and colorList is never read.
        this.sort = sort;
        this.ssLimit = ssLimit;
        this.sortBy = sortBy;
        // Maps an interval type constant (SEMANAL, MENSUAL, ANUAL) to the maximum number of rows
        // kept for that table. A null map makes selectLimiter fall back to defaultValueLimiter.
        this.limiters = limiters;
        this.colorList = colorList;
        //Inicializar el arbol
        initTree();
        // initTree above and initDates below both dereference chain through getRootSubsystem, so
        // they must run after chain is assigned.
        prepareTree();
        //Inicializa los calendarios y los listener que cambian segun su conteni.
        initDates();
        // calculateForService is assigned only after initDates, so while initDates fills the
        // pickers the listeners see false and react. Once it is true, every date listener does
        // nothing and the dates are driven only by getReportPanelForService.
        this.calculateForService = forService;
        // In interactive mode the tables stay hidden and export stays disabled until updateTables
        // succeeds and reveals them.
        if (!this.calculateForService) {
            this.panelTables.setVisible(true);
            this.tableWeekly.setVisible(false);
            this.tableMonthly.setVisible(false);
            this.tableYearly.setVisible(false);
            this.buttonExport.setEnabled(false);
        }
        initLabelsWarning();
    }

    /**
     * Inicializa las etiquetas de mensajes para la validacion de restricciones
     */
    private void initLabelsWarning() {
        // Red text for the per-interval warnings that checkErrors writes or clears on every
        // validation.
        this.labelWarnWeek.setForeground(Color.red);
        this.labelWarnMonth.setForeground(Color.red);
        this.labelWarnYear.setForeground(Color.red);
    }

    /**
     * Installs a sorter that compares column 0 as strings and every other column as doubles, so
     * KPI values sort numerically and not lexically. The sorter is bound to the given model, so it
     * must be installed after that model is set on the table.
     */
    private void configureTableRowSorter(JTable table, CkpiCustomTableModel model) {
        TableRowSorter rowSorter = new TableRowSorter(model);
        rowSorter.setComparator(0, StringComparator.getInstance());
        for (int i = 1; i < model.getColumnCount(); i++) {
            rowSorter.setComparator(i, DoubleComparator.getInstance());
        }
        table.setRowSorter(rowSorter);
    }

    /**
     * Inicializar i18n
     */
    private void initi18n() {
        // The placeholder texts set in initComponents are replaced here with localized ones. The
        // MTBF and MTTR labels come directly from Keys constants.
        this.checkAvail.setText(Utilities.getString("Disponibilidad"));
        this.checkUsage.setText(Utilities.getString("Utilizacion"));
        this.checkMtbf.setText(Keys.MTBF);
        this.checkMttr.setText(Keys.MTTR);
        this.checkAll.setText(Utilities.getString("Todos"));
        this.buttonUpdate.setText(Keys.Actualizar);
        this.buttonExport.setText(Keys.Exportar);
        //Mensaje de no calculado todavía
        this.labelNotCalculatedYet = new RmesLabelNotCalculatedYet();
        // Inserted at index 0 so the not-calculated notice comes before the update and export
        // buttons already in panelButtonEast. buttonUpdateActionPerformed hides it after a
        // successful run.
        this.panelButtonEast.add(labelNotCalculatedYet, 0);
        //Poner el menu popup en las tablas.
        setTableMenu(this.tableWeekly, this.scrollPaneWeekly);
        setTableMenu(this.tableMonthly, this.scrollPaneMonthly);
        setTableMenu(this.tableYearly, this.scrollPaneYear);
    }

    /**
     * Inicializar calendarios
     */
    private void initDates() {
        //Inicializar los calendarios
        this.datePanelWeekFrom = new DatePanel(new Date(), true);
        // All four pickers start at the current time, but the end of initDates overwrites them
        // with intervals derived from the root subsystem's date limits.
        this.datePanelMonthFrom = new DatePanel(new Date(), true);
        this.datePanelYearFrom = new DatePanel(new Date(), true);
        this.datePanelTo = new DatePanel(new Date(), true);
        // Agregar calendarios
        this.panelCalWeekFrom.add(this.datePanelWeekFrom);
        this.panelCalMonthFrom.add(this.datePanelMonthFrom);
        this.panelCalYearFrom.add(this.datePanelYearFrom);
        this.panelCalYearTo.add(this.datePanelTo);
        // Agregar labels de advertencias
        this.panelCalendarWeek.add(this.labelWarnWeek);
        this.panelCalendarMonth.add(this.labelWarnMonth);
        this.panelCalendarYear.add(this.labelWarnYear);
        //Agregar listener para cambio de fechas
        //si se modifica la fecha, se modificarán las otras automaticamente.
        this.datePanelTo.addPropertyChangeListener(new PropertyChangeListener() {
            @Override
            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                // Changing the shared end date recomputes every start date with getInterval.
                // initCalendarsYear also writes datePanelTo back, storing the end as adjusted by
                // getInterval.
                if (!calculateForService) {
                    initCalendarsYear(((DatePanel) evt.getSource()).getDate());
                    initCalendarsWeek(((DatePanel) evt.getSource()).getDate());
                    initCalendarsMonth(((DatePanel) evt.getSource()).getDate());
                }
            }
        });

        this.datePanelWeekFrom.addPropertyChangeListener(new PropertyChangeListener() {
            @Override
            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                if (!calculateForService) {
                    // Editing a start date by hand only revalidates the three intervals as shown.
                    // No start date is recomputed from it.
                    checkButtonUpdate2();
                }
            }
        });

        this.datePanelMonthFrom.addPropertyChangeListener(new PropertyChangeListener() {
            @Override
            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                if (!calculateForService) {
                    checkButtonUpdate2();
                }
            }
        });

        this.datePanelYearFrom.addPropertyChangeListener(new PropertyChangeListener() {
            @Override
            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                if (!calculateForService) {
                    checkButtonUpdate2();
                }
            }
        });
        // Obtener la fecha del sistema
        Subsystem ssRoot = chain.getRootSubsystem();
        // Index 1 of the limits array serves as the end date; if the array or that entry is null,
        // the current time is used instead.
        Date[] dateLimits = DateUtilities.getLimitsDate(ssRoot);
        Date to = ((dateLimits != null) && (dateLimits[1] != null)) ? dateLimits[1] : new Date();
        Calendar c = Calendar.getInstance();
        c.setTime(to);
        // Moves the end one calendar day later, keeping the time of day; for example, the 10th
        // becomes the 11th. getInterval then applies its own adjustment.
        c.add(Calendar.DATE, 1);
        to = c.getTime();
        // Asignarla a los calendarios
        initCalendarsWeek(to);
        initCalendarsMonth(to);
        // The yearly initializer runs last because it is the only one that also writes the shared
        // end picker.
        initCalendarsYear(to);
        // Actualizar el panel principal.
        this.panelMain.updateUI();
        // Expandir el panel.
        this.buttonToggle.setSelected(true);
        // The toggle is selected before its action is attached, so it starts in the state that
        // shows the tree side of splitPane.
        this.buttonToggle.setMargin(new Insets(1, 1, 1, 1));
        this.buttonToggle.setAction(new RmesToggleTreeVisibleAction(this.splitPane));
    }

    private void checkButtonUpdate() {
        // Validates the intervals that getInterval computes from the current end date, not the
        // start dates shown in the pickers. It is used right after initCalendars* have written
        // those computed starts into the pickers. The update button is enabled only if none of the
        // three intervals starts exactly where it ends.
        boolean checkWeek = checkErrors(getInterval(this.datePanelTo.getDate(), SEMANAL), SEMANAL);
        boolean checkMonth = checkErrors(getInterval(this.datePanelTo.getDate(), MENSUAL), MENSUAL);
        boolean checkYear = checkErrors(getInterval(this.datePanelTo.getDate(), ANUAL), ANUAL);
        this.buttonUpdate.setEnabled(!checkWeek && !checkMonth && !checkYear);
    }

    private void checkButtonUpdate2() {
        // Validates the start date actually shown in each picker against the shared end date,
        // which is the case after a manual edit. The three checks are stored before being
        // combined, so every warning label is refreshed even when an earlier check already failed.
        boolean checkWeek = checkErrors(new Interval(this.datePanelWeekFrom.getDate(), this.datePanelTo.getDate()), SEMANAL);
        boolean checkMonth = checkErrors(new Interval(this.datePanelMonthFrom.getDate(), this.datePanelTo.getDate()), MENSUAL);
        boolean checkYear = checkErrors(new Interval(this.datePanelYearFrom.getDate(), this.datePanelTo.getDate()), ANUAL);
        this.buttonUpdate.setEnabled(!checkWeek && !checkMonth && !checkYear);
    }

    /**
     * Inicializa los calendarios que estan en la ventana
     */
    private void initCalendarsWeek(Date to) {
        // Asignarla a los JDateLabelsxxx
        this.interval = getInterval(to, SEMANAL);
        // interval is shared state: each initCalendars* method overwrites it, and
        // generateTableModel overwrites it again. Its value is always the last interval any of
        // them computed.
        this.datePanelWeekFrom.setDate(this.interval.getFromAsDate());
        // Revalidates after each initializer, so the warnings and the update button match the new
        // dates even without a listener firing.
        checkButtonUpdate();

    }

    /**
     * Inicializa los calendarios que estan en la ventana
     */
    private void initCalendarsMonth(Date to) {
        // Asignarla a los JDateLabelsxxx
        this.interval = getInterval(to, MENSUAL);
        this.datePanelMonthFrom.setDate(this.interval.getFromAsDate());
        checkButtonUpdate();
    }

    /**
     * Inicializa los calendarios que estan en la ventana
     */
    private void initCalendarsYear(Date to) {
        // Computes the year-to-date interval for the given end; its adjusted end becomes the value
        // of the shared end picker below.
        this.interval = getInterval(to, ANUAL);
        this.datePanelYearFrom.setDate(this.interval.getFromAsDate());
        // Only the yearly initializer writes the shared end picker, storing the end date as
        // adjusted by getInterval.
        this.datePanelTo.setDate(this.interval.getToAsDate());
        checkButtonUpdate();
    }

    /**
     * retorna si hay un error de fechas iguales, a la espera de ampliar las
     * validaciones y determinar como se pondra el aviso
     *
     * @param intv
     */
    private boolean checkErrors(IInterval intv, int type) {
        boolean condition;
        // Only exact equality of start and end, including time of day, is treated as an error. The
        // returned flag is what the callers combine to enable or disable the update button.
        condition = intv.getFromAsDate().equals(intv.getToAsDate());
        switch (type) {
            case SEMANAL:
                this.labelWarnWeek.setText(condition ? Keys.get("Error_fechas_iguales") : "");
                break;
            case MENSUAL:
                this.labelWarnMonth.setText(condition ? Keys.get("Error_fechas_iguales") : "");
                break;
            case ANUAL:
                this.labelWarnYear.setText(condition ? Keys.get("Error_fechas_iguales") : "");
                // Only the annual case recolors the shared end picker: red when its interval is
                // empty, white otherwise.
                this.datePanelTo.setSpinnerColor(condition ? new Color(225, 89, 82) : Color.white);
                break;
        }
        return condition;
    }

    /**
     * Inicializar el arbol
     */
    private void initTree() {
        // The tree is built over the chain's root subsystem and made fully checkable. Its checked
        // nodes become the subsystem list that buttonUpdateActionPerformed passes to updateTables.
        this.treeModel = new TTSsModel(chain.getRootSubsystem());
        this.treeTable = new TTObject(this.treeModel, true);
        this.treeTable.setAllCheckableModel();
        this.ttPanel = new TTPanel(this, treeTable);
        // Agregar al panel
        this.panelTree.add(this.ttPanel);
    }

    /**
     * Retorna un Intervalo según el tipo y fecha final
     *
     * @param dateTo Instancia de Date fecha final
     * @param type Tipo del intervalo a generar
     * @return Instancio de IInterval
     */
    public static IInterval getInterval(final Date dateTo, int type) {
        // Static and stateless: it builds the interval for a type from an end date alone. The end
        // is first adjusted by WorkingDayUtilities, and the start is adjusted likewise just before
        // the Interval is built.
        Date to = dateTo;
        to = WorkingDayUtilities.adjustFinalDate(to);
        Calendar calendar = Calendar.getInstance();
        // With Monday as the first day of the week, setting DAY_OF_WEEK to Monday moves back to
        // the Monday of the same week. For example, a Wednesday end gives a start two days
        // earlier, and a Sunday end gives the Monday six days earlier, not the following day.
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.setTime(to);
        Date from;
        switch (type) {
            case SEMANAL:
                // De moverse en el tiempo hacia atras , se desplaza una semana mas
                if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY) {
                    // Necesario para que no calcule lunes hasta lunes
                    calendar.add(Calendar.DAY_OF_YEAR, -7);
                } else {
                    // Lunes
                    calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
                }

                // Example: an end on a Monday steps back seven days to the previous Monday, so the
                // weekly interval spans a full week instead of starting on the end day.
                from = calendar.getTime();

                break;
            case MENSUAL:
                // Primer día del mes
                if (calendar.get(Calendar.DATE) == 1) {
                    // Necesario para que esto no calcule del 1 al 1
                    calendar.add(Calendar.DAY_OF_YEAR, -1);
                }
                // Example: an end on the 15th gives a start on the 1st of the same month. An end
                // on the 1st first steps back one day into the previous month, so the start is the
                // 1st of that previous month.
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                from = calendar.getTime();
                break;
            case ANUAL:
                // Primer día del año
                calendar.set(Calendar.DAY_OF_YEAR, 1);
                // There is no step back here. An end on the first day of a year gives a start on
                // that same day, which checkErrors reports as equal dates if the working-day
                // adjustments leave them equal.
                from = calendar.getTime();
                break;
            default:
                // Any type other than the three interval constants is rejected with an unchecked
                // exception.
                throw new RuntimeException("No se especificó un tipo correcto de calculo para el inicio del intervalo!");
        }

        // Calendar changed only date fields, so the start carries the end's time of day into
        // adjustStartDate.
        from = WorkingDayUtilities.adjustStartDate(from);
        IInterval interv = new Interval(from, to);

        return interv;
    }

    /**
     * Chequer condicionales para la generación del reporte
     *
     * @return
     */
    private boolean checkConditions() {
        // Requires at least one checked subsystem in the tree and at least one selected indicator.
        // It reads the tree, not the list passed to updateTables.
        return (this.treeModel.getCheckedData() != null) && !this.treeModel.getCheckedData().isEmpty()
                && (this.checkAvail.isSelected() || this.checkUsage.isSelected() || this.checkMtbf.isSelected() || this.checkMttr.isSelected());
    }

    /**
     * Generar las tablas.
     *
     * @param ssList Lista de Subsistemas.
     * @throws java.lang.Exception
     */
    public void updateTables(final List<Subsystem> ssList) throws Exception {
        // Used only for the empty fallback models below. Those models follow the same checkbox
        // state that getCheckedKpis gives to the generated models.
        final boolean[] addedColums = new boolean[]{checkAvail.isSelected(),
            checkUsage.isSelected(), checkMtbf.isSelected(), checkMttr.isSelected()};
        if (checkConditions()) {
            //Generación de los modelos de tablas
            tableModelWeekly = generateTableModel(ssList, SEMANAL);
            tableModelMonthly = generateTableModel(ssList, MENSUAL);
            tableModelYearly = generateTableModel(ssList, ANUAL);
            if (sort) {
                // The color flags are only set when sorting is on; otherwise all four stay false
                // and the renderers paint no KPI colors.
                setPainters(colorList);
            }
            // Tabla semanal
            if (tableModelWeekly == null) {
                tableModelWeekly = new CkpiCustomTableModel(new ArrayList<CkpiCustomTableContainer>(), addedColums);
            }
            // The old sorter is removed before the model swap, so it does not keep indexing the
            // previous model's rows. A sorter for the new model is installed at the end by
            // configureTableRowSorter.
            this.tableWeekly.setRowSorter(null);
            this.tableWeekly.setModel(tableModelWeekly);
            this.tableWeekly.getTableHeader().setReorderingAllowed(false);
            // A new renderer is built on each update because it receives the current model and the
            // color flags as they are at this moment.
            tableWeekly.setDefaultRenderer(Object.class, new CkpiCustomTableRendererColor(tableModelWeekly, paintAvail, paintUsage, paintMTBF, paintMTTR));
            Utilities.adjustTableHeight(this.tableWeekly);
            this.tableWeekly.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
            setColumnWidth(tableWeekly);
            // Tabla mensual
            if (tableModelMonthly == null) {
                tableModelMonthly = new CkpiCustomTableModel(new ArrayList<CkpiCustomTableContainer>(), addedColums);
            }
            this.tableMonthly.setRowSorter(null);
            this.tableMonthly.setModel(tableModelMonthly);
            this.tableMonthly.getTableHeader().setReorderingAllowed(false);
            tableMonthly.setDefaultRenderer(Object.class, new CkpiCustomTableRendererColor(tableModelMonthly, paintAvail, paintUsage, paintMTBF, paintMTTR));
            Utilities.adjustTableHeight(this.tableMonthly);
            this.tableMonthly.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
            setColumnWidth(tableMonthly);

            // Tabla anual
            if (tableModelYearly == null) {
                tableModelYearly = new CkpiCustomTableModel(new ArrayList<CkpiCustomTableContainer>(), addedColums);
            }
            this.tableYearly.setRowSorter(null);
            this.tableYearly.setModel(tableModelYearly);
            this.tableYearly.getTableHeader().setReorderingAllowed(false);
            tableYearly.setDefaultRenderer(Object.class, new CkpiCustomTableRendererColor(tableModelYearly, paintAvail, paintUsage, paintMTBF, paintMTTR));
            Utilities.adjustTableHeight(this.tableYearly);
            this.tableYearly.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
            setColumnWidth(tableYearly);

            // Configurar panel
            this.panelTables.setVisible(true);
            // The tables are revealed only here, after all three models and renderers are in
            // place.
            this.tableMonthly.setVisible(true);
            this.tableWeekly.setVisible(true);
            this.tableYearly.setVisible(true);

            // Titulo para el reporte.
            setReportTitle();
            this.buttonExport.setEnabled(true);
            // Sorters are configured last, once every table holds its final model.
            configureTableRowSorter(this.tableWeekly, tableModelWeekly);
            configureTableRowSorter(this.tableMonthly, tableModelMonthly);
            configureTableRowSorter(this.tableYearly, tableModelYearly);
        } else {
            // Thrown and not shown, so each caller decides how to report it.
            // getReportPanelForService turns it into a null result, and the update handler logs
            // it.
            throw new Exception(Utilities.getString("Debe_seleccionar_al_menos_un_equipo_y_al_menos_un_indicador"));
        }
    }

    /**
     * Asigna los colores a la clase
     *
     * @param colorList
     */
    private void setPainters(List<Boolean> colorList) {
        // colorList index order is availability, usage, MTBF, MTTR. Entries past index 3 are
        // ignored, and a shorter list leaves the remaining flags as they were.
        for (int i = 0; i < colorList.size(); i++) {
            Boolean value = colorList.get(i);
            switch (i) {
                case 0:
                    this.paintAvail = value;
                    break;
                case 1:
                    this.paintUsage = value;
                    break;

                case 2:
                    this.paintMTBF = value;
                    break;
                case 3:
                    this.paintMTTR = value;
                    break;
            }
        }
    }

    /**
     * Drives the panel without user input. intervalArray must hold the week, month and year
     * intervals in that order, and the shared end date is taken from the yearly one, so the weekly
     * and monthly ends are not read. indicatorArray holds availability, usage, MTBF and MTTR in
     * that order. Any exception during generation, including missing selections, yields null.
     */
    public JPanel getReportPanelForService(final List<Subsystem> ssList,
            IInterval[] intervalArray,
            Boolean[] indicatorArray) {
        IInterval week = intervalArray[0];
        IInterval month = intervalArray[1];
        IInterval year = intervalArray[2];

        //setting intervals
        this.datePanelWeekFrom.setDate(week.getFromAsDate());
        this.datePanelMonthFrom.setDate(month.getFromAsDate());
        this.datePanelYearFrom.setDate(year.getFromAsDate());
        // Set after the start dates. In service mode the date listeners do nothing, so no start
        // date is recomputed from this end.
        this.datePanelTo.setDate(year.getToAsDate());
        //setting subsystems
        Iterator<Subsystem> it = ssList.listIterator();
        while (it.hasNext()) {
            Subsystem ss = it.next();
            // Each given subsystem is checked in the tree so that checkConditions and
            // setReportTitle see it. The calculation itself runs over ssList.
            TTData ttData = this.treeModel.getTTData(ss);
            ttData.setChecked(true);
        }
        //getting indicators
        Boolean checkAvailInd = indicatorArray[0];
        Boolean checkUsageInd = indicatorArray[1];
        Boolean checkMtbfInd = indicatorArray[2];
        Boolean checkMttrInd = indicatorArray[3];
        //setting indicators
        this.checkAvail.setSelected(checkAvailInd);
        this.checkUsage.setSelected(checkUsageInd);
        this.checkMtbf.setSelected(checkMtbfInd);
        this.checkMttr.setSelected(checkMttrInd);
        //generating reports and returning
        try {
            updateTables(ssList);
            // generateReportPanel moves the scroll panes into new panels, so it must run after
            // updateTables has filled their tables and stored the titles.
            return generateReportPanel();
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Pone en la tabla y en el scrollpane el menu popup con sus 4 opciones
     *
     * @param table
     * @param scrollPane
     */
    private void setTableMenu(JTable table, JScrollPane scrollPane) {
        // A separate popup is built per table because each action is bound to its own table. It is
        // attached to the scroll pane too, so right-clicking the empty viewport below a short
        // table also opens it.
        JPopupMenu popupTable = new JPopupMenu();
        popupTable.add(new TableSelectAllAction(table));
        popupTable.add(new TableExportCsvAction(table));
        popupTable.add(new TableColumnManagerAction(table));
        popupTable.add(new TableSearchAction(null, table, 0));
        table.setComponentPopupMenu(popupTable);
        scrollPane.setComponentPopupMenu(popupTable);
    }

    /**
     * Remover las columnas que no fueron tildadas.
     *
     * @param tabl
     */
    private void removeUnCheckedColumns(JTable tabl) {
        // Columns are removed from the highest index (MTTR, 4) down to the lowest (availability,
        // 1). Removing a lower one first would shift the later ones left, and getColumn would then
        // hit the wrong column. Column 0 is never removed.
        if (!checkMttr.isSelected()) {
            tabl.removeColumn(tabl.getColumnModel().getColumn(MTTR));
        }
        if (!checkMtbf.isSelected()) {
            tabl.removeColumn(tabl.getColumnModel().getColumn(MTBF));
        }
        if (!checkUsage.isSelected()) {
            tabl.removeColumn(tabl.getColumnModel().getColumn(USAGE));
        }
        if (!checkAvail.isSelected()) {
            tabl.removeColumn(tabl.getColumnModel().getColumn(AVAIL));
        }
    }

    /**
     * Generar un panel para el reporte.
     */
    private JPanel generateReportPanel() {

        // Adding each scroll pane to a new panel detaches it from its section in this view,
        // because a Swing component has only one parent; the returned panel then holds the tables.
        // Each section is titled with the title stored by generateTableModel and given a preferred
        // size of 780 by 150.
        JPanel panelWeekly = new JPanel();
        panelWeekly.setLayout(new BorderLayout());
        panelWeekly.setBorder(BorderFactory.createTitledBorder(titleTableWeekly));
        panelWeekly.add(scrollPaneWeekly);
        scrollPaneWeekly.setPreferredSize(new Dimension(780, 150));

        JPanel panelMonthly = new JPanel();
        panelMonthly.setLayout(new BorderLayout());
        panelMonthly.setBorder(BorderFactory.createTitledBorder(titleTableMonthly));
        panelMonthly.add(scrollPaneMonthly);
        scrollPaneMonthly.setPreferredSize(new Dimension(780, 150));

        JPanel panelYear = new JPanel();
        panelYear.setLayout(new BorderLayout());
        panelYear.setBorder(BorderFactory.createTitledBorder(titleTableYearly));
        panelYear.add(scrollPaneYear);
        scrollPaneYear.setPreferredSize(new Dimension(780, 150));

        JPanel reportPanel = new JPanel();
        // Stacks the three sections vertically in week, month, year order.
        reportPanel.setLayout(new BoxLayout(reportPanel, BoxLayout.Y_AXIS));
        reportPanel.add(panelWeekly);
        reportPanel.add(panelMonthly);
        reportPanel.add(panelYear);
        return reportPanel;
    }

    /**
     * Actualiza el titulo de los reportes.
     */
    private void setReportTitle() {
        // The title is chosen in this order. A selected list of subsystems gives its list name.
        // Otherwise, a single checked node gives its name. With several checked nodes, a name is
        // used only when exactly one of them is not Equipment. In every other case the root
        // subsystem name is appended without a separator.
        ListOfSubsystems selectedListOfSubsystems = treeModel.getSelectedListOfSubsystems();
        String reportTitle = Utilities.getString("Reporte_Consolidado_KPI") + this.chain.getRootSubsystem().getName();
        //Si se selecciono una lista
        if (selectedListOfSubsystems != null) {
            reportTitle = Utilities.getString("Reporte_Consolidado_KPI") + ": " + selectedListOfSubsystems.getNameOfList();
        } else {
            // Si se segleccionos solo uno en el arból
            if (treeTable.getSelectedNodesChecked().size() == 1) {
                IMesNode node = (IMesNode) treeTable.getSelectedNodesChecked().get(0);
                reportTitle = Utilities.getString("Reporte_Consolidado_KPI") + ": " + node.getName();
            } else {
                // Todos tomados en cuenta.
                if (treeTable.getSelectedNodesChecked().size() > 1) {

                    List<? extends IMesNode> selectedNodesChecked = treeTable.getSelectedNodesChecked();
                    List<IMesNode> configurationList = new ArrayList<>();
                    for (IMesNode node : selectedNodesChecked) {
                        // Example: one checked non-Equipment node plus three Equipment nodes gives
                        // that node's name, while two non-Equipment nodes keep the default title.
                        if (!(node instanceof Equipment)) {
                            configurationList.add(node);
                        }
                    }
                    // Hay que considerar que son tambien en la configuracion.
                    if (configurationList.size() == 1) {
                        IMesNode node = configurationList.get(0);
                        reportTitle = Utilities.getString("Reporte_Consolidado_KPI") + ": " + node.getName();
                    }

                }
            }
        }

    }

    /**
     * Alterar el ancho de todas las columnas en la tabla.
     */
    public void setColumnWidth(JTable table) {
        // Each view column takes the preferred width the model reports for the same index.
        // updateTables calls this right after setModel, when view columns match model columns one
        // to one.
        TableColumnModel model = table.getColumnModel();
        final CkpiCustomTableModel tableModel = (CkpiCustomTableModel) table.getModel();
        for (int col = 0; col < model.getColumnCount(); col++) {
            model.getColumn(col).setPreferredWidth(tableModel.getColumnWidth(col));
        }
    }

    /**
     * Este metodo retorna el intervalo de acuerdo al tipo y a los valores
     * obtenidos de los DateChoosers
     *
     * @param type
     */
    private IInterval getIntervalFromDateChoosers(int type) {
        // Builds the interval straight from the pickers, with no getInterval adjustment, so manual
        // edits are used exactly as shown. Types 1, 2 and 3 are the SEMANAL, MENSUAL and ANUAL
        // constants, and all three share datePanelTo as the end.
        if (type != SEMANAL && type != MENSUAL && type != ANUAL) {
            return null;
        }
        IInterval intervalReturn = new Interval();
        if (type == 1) {
            intervalReturn.setFromAsDate(datePanelWeekFrom.getDate());
            intervalReturn.setToAsDate(datePanelTo.getDate());
        }
        if (type == 2) {
            intervalReturn.setFromAsDate(datePanelMonthFrom.getDate());
            intervalReturn.setToAsDate(datePanelTo.getDate());
        }
        if (type == 3) {
            intervalReturn.setFromAsDate(datePanelYearFrom.getDate());
            intervalReturn.setToAsDate(datePanelTo.getDate());
        }
        return intervalReturn;
    }

    /**
     * Generar un model de la tabla.
     *
     * @param listSs
     * @param type
     * @return
     */
    private CkpiCustomTableModel generateTableModel(final List<Subsystem> listSs, int type) {
        // Returns null for an unknown type or on a propagation failure, and updateTables then
        // substitutes an empty model. As side effects it sets this.interval and the title and
        // border of the matching table section.
        if (type != SEMANAL && type != MENSUAL && type != ANUAL) {
            return null;
        }
        Subsystem ssRoot = this.chain.getRootSubsystem();
        ISsMetric metric = MetricFactory.getMetric();
        // A fresh metric and propagator are obtained on each call. The propagator runs once over
        // the root for the whole interval before any subsystem metric is calculated from it.
        ISsPropagator propagator = PropagatorFactory.createPropagator();

        // Obtenemos el intervalo
        this.interval = getIntervalFromDateChoosers(type);
        if (this.interval == null) {
            ModalSuite.showWarn(this, Keys.get("No_existen_intervalos_con_datos"));
            return null;
        }

        try {
            // Propagar
            propagator.propagate(ssRoot, this.interval);
            // Calcular
            List<CkpiCustomTableContainer> listContainers = new ArrayList<>();

            // The single metric object is reused: each subsystem is calculated and its values are
            // read immediately, before the next calculate call replaces them. KPIs whose box is
            // unchecked are never set on the container.
            if (!listSs.isEmpty()) {
                // Generar lista de containers.
                for (Subsystem ss : listSs) {
                    ((IMetric) metric).calculate(propagator, ss, this.interval);
                    CkpiCustomTableContainer container = new CkpiCustomTableContainer(ss);
                    if (this.checkAvail.isSelected()) {
                        container.setAvailValue(((IMetric) metric).getAvailability());
                    }
                    if (this.checkUsage.isSelected()) {
                        container.setUsageValue(((IMetric) metric).getUsage());
                    }
                    if (this.checkMtbf.isSelected()) {
                        container.setMtbfValue(((IMetric) metric).getMtbf());
                    }
                    if (this.checkMttr.isSelected()) {
                        container.setMttrValue(((IMetric) metric).getMttr());
                    }
                    listContainers.add(container);
                }
            }
            // Colocar el titulo de la tabla
            switch (type) {
                case SEMANAL:
                    // Titles are rebuilt on every run and are what getTitles, generateReportPanel
                    // and the export read. They stay null until the first generation.
                    this.titleTableWeekly = Utilities.getString("Semanal") + " (WTD): "
                            + DateFormatRmes.getInstance().formatIntervalOnlyDateFormatB(this.interval);
                    this.panelTableWeekly.setBorder(BorderFactory.createTitledBorder(this.titleTableWeekly));
                    break;
                case MENSUAL:
                    this.titleTableMonthly = Utilities.getString("Mensual") + " (MTD): "
                            + DateFormatRmes.getInstance().formatIntervalOnlyDateFormatB(this.interval);
                    this.panelTableMonthly.setBorder(BorderFactory.createTitledBorder(this.titleTableMonthly));
                    break;
                case ANUAL:
                    this.titleTableYearly = Utilities.getString("Anual") + " (YTD): "
                            + DateFormatRmes.getInstance().formatIntervalOnlyDateFormatB(this.interval);
                    this.panelTableYear.setBorder(BorderFactory.createTitledBorder(this.titleTableYearly));
                    break;
            }
            //Si se debe limitar, se obtiene la cantidad maxima desde el HashMap limiters
            if (sort) {
                // With sorting on, rows are ordered from worst to best by sortBy and then cut to
                // the limit for this interval type. Sorting comes first, so the rows that are kept
                // are the worst ones.
                ssListSelected.clear();
                //ordenar por indicador seleccionado
                sortList(listContainers, this.sortBy);
                // cantidad según el diccionario generado
                int limitLocal = selectLimiter(type, limiters, listContainers.size());
                // Example: 12 rows with a monthly limit of 5 keep the first 5 sorted rows. The
                // result is a subList view of the sorted list, and its columns follow the current
                // checkboxes through getCheckedKpis.
                listContainers = limitList(listContainers, limitLocal);
            }

            // Crear una tabla con los containers
            CkpiCustomTableModel tableModel = new CkpiCustomTableModel(listContainers, getCheckedKpis());
            return tableModel;
        } catch (PropagationException ex) {
            System.out.println(ex);
            return null;
        }
    }

    private boolean[] getCheckedKpis() {
        // Flags in availability, usage, MTBF, MTTR order, the same order that colorList and sortBy
        // use.
        final boolean[] checkedKpis = new boolean[4];
        checkedKpis[0] = this.checkAvail.isSelected();
        checkedKpis[1] = this.checkUsage.isSelected();
        checkedKpis[2] = this.checkMtbf.isSelected();
        checkedKpis[3] = this.checkMttr.isSelected();
        return checkedKpis;
    }

    /**
     * Realiza la exportación de los datos ordenados según el kpi seleccionado
     *
     */
    private void exportAction() {

        // Three title slots that stay null unless the flavor-specific branch below fills them from
        // the config dialog.
        String[] headers = new String[3];
        PdfColosoTitlePanel headerPanel = new PdfColosoTitlePanel(Keys.get("Reporte_Consolidado_KPI"));
        // Extensiones de exportaciones.
        final PdfFileFilter pdfFilter = new PdfFileFilter();
        // The chooser opens in the last used folder and offers only the spreadsheet and PDF
        // filters, with PDF preselected.
        final JFileChooser fc = new JFileChooser(Configuration.getInstance().getLastFolder());
        fc.setAcceptAllFileFilterUsed(false);
        fc.addChoosableFileFilter(new ExcelFileFilter());
        fc.setFileFilter(pdfFilter);
        int option = fc.showSaveDialog(this);
        if (option == JFileChooser.APPROVE_OPTION) {
            MesFileFilter fileFilter = (MesFileFilter) fc.getFileFilter();
            File file = Utilities.getExportableFile(fc.getSelectedFile(), fileFilter.getExtension());
            try {
                // Any filter other than the PDF one goes through the generic exporter built from
                // getReport. PDF output uses CkpiPdfExporter, which receives this panel.
                if (!fileFilter.equals(pdfFilter)) {
                    ExportableReport eReport = getReport();
                    IExporter exporter = ExporterFactory.create(fileFilter, eReport, file);
                    exporter.export(file);
                } else {
                    PdfExporterFooterConfig footerConfig = new PdfExporterFooterConfig(null);
                    // Cancelling the footer dialog returns before any exporter is created, so no
                    // file is written.
                    footerConfig.showMe();
                    if (!footerConfig.isOk()) {
                        return;
                    }
                    // The logo options are enabled only for a fixed set of deployment flavors
                    // reported by MainConfig.
                    boolean rmesLogo = MainConfig.getInstance().getActualFlavor().isAndina() || MainConfig.getInstance().getActualFlavor().isCentinela() || MainConfig.getInstance().getActualFlavor().isCentinelaMuelle()
                            || MainConfig.getInstance().getActualFlavor().isCollahuasi() || MainConfig.getInstance().getActualFlavor().isColoso();
                    ExportConfigDialog exportConfigDialog = new ExportConfigDialog(null, (fileFilter.equals(pdfFilter)), rmesLogo, rmesLogo);
                    if (MainConfig.getInstance().getActualFlavor().isEscondida() || MainConfig.getInstance().getActualFlavor().isColoso()) {
                        exportConfigDialog.getOptionalPanel(new Dimension(420, 270)).add(headerPanel);
                    }
                    exportConfigDialog.showMe();
                    if (exportConfigDialog.isOk()) {
                        if (MainConfig.getInstance().getActualFlavor().isColoso()) {
                            headers = exportConfigDialog.getColosoTitles(Keys.get("Reporte_Consolidado_KPI"));
                        }
                        CkpiPdfExporter exporter = new CkpiPdfExporter(this, exportConfigDialog.isVertical(), exportConfigDialog.hasLogo(), exportConfigDialog.hasVertImg(), headers);
                        exporter.export(file,
                                PdfExporterInfoFooter.nameFooter,
                                PdfExporterInfoFooter.dateFooter);
                        Utilities.showInfo(window, Keys.Archivo_exportado_correctamente);
                    }
                }
            } catch (ExporterException ex) {
                // The wrapped cause decides the message: a FileNotFoundException is reported as an
                // invalid file name, and anything else uses the exporter's own user message.
                Throwable exception = ex.getException();
                if (exception instanceof FileNotFoundException) {
                    Utilities.showWarn(this, Keys.get("El_nombre_del_archivo_no_es_valido_Por_favor_cambie_el_nombre_del_archivo_e_intentelo_nuevamente"));
                } else {
                    Utilities.showWarn(this, ex.getUserMsg());
                }
            }
        }
    }

    /**
     * Obtiene el ExportbleReport para exportar los datos.
     *
     * @return
     */
    private ExportableReport getReport() {
        String titleReport = Utilities.getString("Reporte_Consolidado_KPI");
        String subtitle1 = "";
        String subtitle2 = "";
        ExportableReport eReport = new ExportableReport();
        eReport.setHeader(titleReport);
        eReport.setTitle(titleReport);
        eReport.setSubtitle(subtitle1);
        eReport.setSubtitle2(subtitle2);
        //Añadir las tablas.
        if ((this.tableModelWeekly != null) && (this.tableModelMonthly != null) && (this.tableModelYearly != null)) {
            // All three models exist only after updateTables has run; otherwise an error is shown
            // and the report is returned with its header and titles only.
            this.tableModelWeekly.resetCheckedItems();
            this.tableModelMonthly.resetCheckedItems();
            this.tableModelYearly.resetCheckedItems();
            // One set of cell managers, derived from the checked KPIs, is shared by the three
            // tables because they have the same columns.
            final ICellManager[] cellManager = CkpiCustomExportUtilities.getCellManagerForTables(getCheckedKpis());
            // Añadir tabla semanal.
            eReport.addExportableObject(CkpiCustomExportUtilities.getTable(this.tableModelWeekly, cellManager, titleTableWeekly));
            eReport.addExportableObject(CkpiCustomExportUtilities.getTable(this.tableModelMonthly, cellManager, titleTableMonthly));
            eReport.addExportableObject(CkpiCustomExportUtilities.getTable(this.tableModelYearly, cellManager, titleTableYearly));
        } else {
            Utilities.showError(this, Utilities.getString("Debe_generar_el_reporte_antes_de_exportarlo"));
        }
        return eReport;
    }

    /**
     * Ordena la lista del peor al mejor valor según el indicador seleccionado
     *
     * @param listContainers
     * @param indicator
     */
    private void sortList(List<CkpiCustomTableContainer> listContainers, final int indicator) {
        // sortBy uses indices 0 to 3 in availability, usage, MTBF, MTTR order, unlike the column
        // constants AVAIL to MTTR, which start at 1. Any other value sorts by availability.
        final int indiavail = 0;
        final int indiusage = 1;
        final int indiMTBF = 2;
        final int indiMTTR = 3;

        Collections.sort(listContainers, new Comparator<CkpiCustomTableContainer>() {
            @Override
            public int compare(CkpiCustomTableContainer o1, CkpiCustomTableContainer o2) {
                switch (indicator) {
                    case indiavail:
                        // Double.compareTo orders NaN after every number, so any NaN value goes to
                        // the end in the ascending cases.
                        return (Double.valueOf(o1.getAvailValue())).compareTo(Double.valueOf(o2.getAvailValue()));
                    case indiusage:
                        return (Double.valueOf(o1.getUsageValue())).compareTo(Double.valueOf(o2.getUsageValue()));
                    case indiMTBF:
                        return (Double.valueOf(o1.getMtbfValue())).compareTo(Double.valueOf(o2.getMtbfValue()));
                    case indiMTTR:
                        // The operands are swapped for MTTR so that it sorts descending.
                        // Availability, usage and MTBF put the lowest value first, and MTTR puts
                        // the highest first. Example: MTTR values 2, 8, 5 sort to 8, 5, 2.
                        return (Double.valueOf(o2.getMttrValue())).compareTo(Double.valueOf(o1.getMttrValue()));
                    default:
                        return (Double.valueOf(o1.getAvailValue())).compareTo(Double.valueOf(o2.getAvailValue()));
                }
            }
        });
    }

    /**
     * Preparar el arbol; no requiere ajustes.
     */
    private void prepareTree() {
    }

    /**
     * Dada una lista de CkpiCustomTableContainer y un limitador, se retorna una
     * sublista que tiene hasta el limitador de datos
     *
     * @param listContainers
     * @return
     */
    private List<CkpiCustomTableContainer> limitList(List<CkpiCustomTableContainer> listContainers, int limitSS) {
        // A limit of 0 yields an empty list, and a limit at or above the size returns the list
        // itself. The sublist is a view backed by the sorted list.
        if (listContainers.size() > limitSS) {
            List<CkpiCustomTableContainer> outList = listContainers.subList(0, limitSS);
            return outList;
        } else {
            return listContainers;
        }
    }

    /**
     * Se pasa a int el limitador según interavlo, si no se ha iniciado, se
     * inicializa con el valor predeterminado de la clase (defaultValueLimiter)
     *
     * @param type tipo de intervalo
     * @param limiters diccionario con los numero màximo de SS
     * @param maxSize tamaño actual de la lista de SS calculadas
     * @return
     */
    private int selectLimiter(final int type, final HashMap<Integer, Integer> limiters, final int maxSize) {
        // Finds the entry whose key equals the interval type and caps its value at the number of
        // rows. Example: limiters {1=5, 2=20, 3=10} gives 12 for 12 monthly rows and 5 for 12
        // weekly rows. A non-null map with no entry for the type leaves 0, so limitList keeps no
        // rows. A null map returns defaultValueLimiter uncapped, and limitList caps it in turn.
        int out = 0;
        if (limiters != null) {
            for (Map.Entry<Integer, Integer> entrySet : limiters.entrySet()) {
                Integer key = entrySet.getKey();
                Integer value = entrySet.getValue();
                if (type == key) {
                    //si el limite es mayor a lo que hay en total, se pone el máximo
                    if (value <= maxSize) {
                        out = value;
                    } else {
                        out = maxSize;
                    }
                }
            }
        } else {
            out = defaultValueLimiter;
        }
        return out;
    }

    /////GETTES PARA PROGRAMA PRINCIPAL/////////////////
    /**
     * Obtener el intervalo
     *
     * @return
     */
    public IInterval getInterval() {
        // Returns the last interval stored by the calendar initializers or by generateTableModel;
        // after an update, that is the yearly one.
        return interval;
    }

    /**
     * Gets tables title
     *
     * @param num
     * @return
     */
    public String getTitles(int num) {
        // num uses the SEMANAL, MENSUAL and ANUAL constants (1 to 3), and any other value gives an
        // empty string.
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
     * Gets tables
     *
     * @return
     */
    public JTable[] getTables() {
        // Indices 0 to 2 hold the weekly, monthly and yearly tables, one less than the matching
        // type constants.
        JTable[] tables = new JTable[3];
        tables[0] = tableWeekly;
        tables[1] = tableMonthly;
        tables[2] = tableYearly;
        return tables;
    }

    public void setSuite() {
        // Applies the shared button styling to the update and export buttons, sizes the button
        // bar, and then refreshes this panel's look.
        ButtonSuite style = new ButtonSuite();
        style.paintCalculateButton(this.buttonUpdate);
        style.paintExportButton(this.buttonExport);
        style.setPanelButtonsDimension(this.panelButtons);
        this.updateUI();
    }

    /**
     * Returns the east group of the button bar, which holds the not-calculated notice and the
     * update and export buttons.
     */
    public JPanel getPanelbuttons() {
        return this.panelButtonEast;
    }

    /**
     * El nombre de la encina se utiliza para titular las exportaciones
     *
     * @return
     */
    public String getTitle() {
        // The chain's root subsystem name, independent of the current tree selection.
        return this.chain.getRootSubsystem().getName();
    }

    /**
     * Components created by initComponents; every other setup step reads them, so initComponents
     * must run before any of it.
     */
    private JButton buttonExport;
    private JToggleButton buttonToggle;
    private JButton buttonUpdate;
    private JCheckBox checkAll;
    private JCheckBox checkAvail;
    private JCheckBox checkMtbf;
    private JCheckBox checkMttr;
    private JCheckBox checkUsage;
    /**
     * Scrolls panelTables, the vertical stack of the three table sections.
     */
    private JScrollPane jScrollPane1;
    private JPanel mainPanel;
    private JPanel panelButtonEast;
    private JPanel panelButtons;
    private JPanel panelButtonwest;
    private JPanel panelCalMonthFrom;
    private JPanel panelCalWeekFrom;
    private JPanel panelCalYearFrom;
    /**
     * Holds datePanelTo, the end date shared by all three intervals, placed in the controls bar
     * and not inside the yearly section.
     */
    private JPanel panelCalYearTo;
    private JPanel panelCalendarMonth;
    private JPanel panelCalendarWeek;
    private JPanel panelCalendarYear;
    private JPanel panelControls;
    private JPanel panelMain;
    private JPanel panelTableMonthly;
    private JPanel panelTableWeekly;
    private JPanel panelTableYear;
    private JPanel panelTables;
    private JPanel panelTree;
    private JScrollPane scrollPaneMonthly;
    private JScrollPane scrollPaneWeekly;
    private JScrollPane scrollPaneYear;
    private JSplitPane splitPane;
    private JTable tableMonthly;
    private JTable tableWeekly;
    private JTable tableYearly;

    /**
     * Builds the layout: a split pane with the tree on the left, and on the right the table stack
     * above a controls bar with the KPI boxes and the shared end date. A button bar sits at the
     * bottom. Each table section is a bordered panel with its table in the center and its
     * start-date column on the east.
     */
    private void initComponents() {

        mainPanel = new JPanel();
        splitPane = new JSplitPane();
        panelTree = new JPanel();
        panelMain = new JPanel();
        panelControls = new JPanel();
        checkAvail = new JCheckBox();
        checkUsage = new JCheckBox();
        checkMtbf = new JCheckBox();
        checkMttr = new JCheckBox();
        checkAll = new JCheckBox();
        panelCalYearTo = new JPanel();
        jScrollPane1 = new JScrollPane();
        panelTables = new JPanel();
        panelTableWeekly = new JPanel();
        scrollPaneWeekly = new JScrollPane();
        tableWeekly = new JTable();
        panelCalendarWeek = new JPanel();
        panelCalWeekFrom = new JPanel();
        panelTableMonthly = new JPanel();
        scrollPaneMonthly = new JScrollPane();
        tableMonthly = new JTable();
        panelCalendarMonth = new JPanel();
        panelCalMonthFrom = new JPanel();
        panelTableYear = new JPanel();
        scrollPaneYear = new JScrollPane();
        tableYearly = new JTable();
        panelCalendarYear = new JPanel();
        panelCalYearFrom = new JPanel();
        panelButtons = new JPanel();
        panelButtonwest = new JPanel();
        buttonToggle = new JToggleButton();
        panelButtonEast = new JPanel();
        buttonUpdate = new JButton();
        buttonExport = new JButton();

        setLayout(new BorderLayout());

        mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.LINE_AXIS));

        splitPane.setOneTouchExpandable(true);

        panelTree.setLayout(new BoxLayout(panelTree, BoxLayout.LINE_AXIS));
        splitPane.setLeftComponent(panelTree);

        panelMain.setLayout(new BorderLayout());

        panelControls.setLayout(new FlowLayout(FlowLayout.RIGHT));

        // Placeholder texts, replaced by initi18n.
        checkAvail.setText("<checkAvail>");
        panelControls.add(checkAvail);

        checkUsage.setText("<checkUsage>");
        checkUsage.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                checkUsageActionPerformed(evt);
            }
        });
        panelControls.add(checkUsage);

        checkMtbf.setText("<checkMtbf>");
        panelControls.add(checkMtbf);

        checkMttr.setText("<checkMttr>");
        panelControls.add(checkMttr);

        checkAll.setText("<Todos>");
        checkAll.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                checkAllActionPerformed(evt);
            }
        });
        panelControls.add(checkAll);

        panelCalYearTo.setBorder(BorderFactory.createTitledBorder(Keys.Hasta));
        panelControls.add(panelCalYearTo);

        panelMain.add(panelControls, BorderLayout.SOUTH);

        panelTables.setLayout(new BoxLayout(panelTables, BoxLayout.Y_AXIS));

        panelTableWeekly.setBorder(BorderFactory.createTitledBorder(Utilities.getString("Semanal")));
        panelTableWeekly.setPreferredSize(new Dimension(486, 200));
        panelTableWeekly.setLayout(new BorderLayout());

        // The initial empty models show all four KPI columns. The table is disabled, which blocks
        // mouse selection and editing.
        tableWeekly.setModel(new CkpiCustomTableModel(new ArrayList(), new boolean[] {true, true, true, true}));
        tableWeekly.setEnabled(false);
        scrollPaneWeekly.setViewportView(tableWeekly);

        panelTableWeekly.add(scrollPaneWeekly, BorderLayout.CENTER);

        panelCalendarWeek.setLayout(new BoxLayout(panelCalendarWeek, BoxLayout.Y_AXIS));

        panelCalWeekFrom.setBorder(BorderFactory.createTitledBorder(Keys.Desde));
        panelCalendarWeek.add(panelCalWeekFrom);

        panelTableWeekly.add(panelCalendarWeek, BorderLayout.EAST);

        panelTables.add(panelTableWeekly);

        panelTableMonthly.setBorder(BorderFactory.createTitledBorder(Utilities.getString("Mensual")));
        panelTableMonthly.setPreferredSize(new Dimension(486, 200));
        panelTableMonthly.setLayout(new BorderLayout());

        tableMonthly.setModel(new CkpiCustomTableModel(new ArrayList(), new boolean[] {true, true, true, true}));
        tableMonthly.setEnabled(false);
        scrollPaneMonthly.setViewportView(tableMonthly);

        panelTableMonthly.add(scrollPaneMonthly, BorderLayout.CENTER);

        panelCalendarMonth.setLayout(new BoxLayout(panelCalendarMonth, BoxLayout.Y_AXIS));

        panelCalMonthFrom.setBorder(BorderFactory.createTitledBorder(Keys.Desde));
        panelCalendarMonth.add(panelCalMonthFrom);

        panelTableMonthly.add(panelCalendarMonth, BorderLayout.EAST);

        panelTables.add(panelTableMonthly);

        panelTableYear.setBorder(BorderFactory.createTitledBorder(Utilities.getString("Anual")));
        panelTableYear.setPreferredSize(new Dimension(486, 200));
        panelTableYear.setLayout(new BorderLayout());

        tableYearly.setModel(new CkpiCustomTableModel(new ArrayList(), new boolean[] {true, true, true, true}));
        tableYearly.setEnabled(false);
        scrollPaneYear.setViewportView(tableYearly);

        panelTableYear.add(scrollPaneYear, BorderLayout.CENTER);

        panelCalendarYear.setLayout(new BoxLayout(panelCalendarYear, BoxLayout.Y_AXIS));

        panelCalYearFrom.setBorder(BorderFactory.createTitledBorder(Keys.Desde));
        panelCalendarYear.add(panelCalYearFrom);

        panelTableYear.add(panelCalendarYear, BorderLayout.EAST);

        panelTables.add(panelTableYear);

        jScrollPane1.setViewportView(panelTables);

        panelMain.add(jScrollPane1, BorderLayout.CENTER);

        splitPane.setRightComponent(panelMain);

        mainPanel.add(splitPane);

        add(mainPanel, BorderLayout.CENTER);

        panelButtons.setLayout(new BorderLayout());

        buttonToggle.setText("<>");
        panelButtonwest.add(buttonToggle);

        panelButtons.add(panelButtonwest, BorderLayout.WEST);

        buttonUpdate.setText("<Actualizar>");
        buttonUpdate.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonUpdateActionPerformed(evt);
            }
        });
        panelButtonEast.add(buttonUpdate);

        buttonExport.setText("<Exportar>");
        buttonExport.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonExportActionPerformed(evt);
            }
        });
        panelButtonEast.add(buttonExport);

        panelButtons.add(panelButtonEast, BorderLayout.EAST);

        add(panelButtons, BorderLayout.SOUTH);
    }

    private void checkUsageActionPerformed(ActionEvent evt) {
    }

    /**
     * Copies the state of the all box to the four KPI boxes. Changing a single box does not update
     * the all box.
     */
    private void checkAllActionPerformed(ActionEvent evt) {
        this.checkAvail.setSelected(checkAll.isSelected());
        this.checkUsage.setSelected(checkAll.isSelected());
        this.checkMtbf.setSelected(checkAll.isSelected());
        this.checkMttr.setSelected(checkAll.isSelected());
    }

    private void buttonUpdateActionPerformed(ActionEvent evt) {
        // Indicators are checked first and the tree second, each with its own message.
        // updateTables fills the tables before CkpiCustomMainTask runs as an indeterminate task
        // over the same checked subsystems.
        this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        if (!(this.checkAvail.isSelected()
                || this.checkUsage.isSelected()
                || this.checkMtbf.isSelected()
                || this.checkMttr.isSelected())) {
            // Nada tildado.
            Utilities.showInfo(this, Utilities.getString("Se_debe_seleccionar_al_menos_un_indicador_para_generar_el_reporte"));
        } else {
            if (!this.treeModel.getCheckedData().isEmpty()) {
                try {
                    this.updateTables(this.treeModel.getCheckedData());
                    // Realizar la carga del sistema.
                    CkpiCustomMainTask task = new CkpiCustomMainTask(this, this.treeModel.getCheckedData());
                    Utilities.runIndeterminateTask(this.window, task);
                    // The notice is hidden only when both steps complete without an exception;
                    // failures are logged, not shown.
                    this.labelNotCalculatedYet.setVisible(false);
                } catch (Exception ex) {
                    java.util.logging.Logger.getLogger(CkpiCustomMainPanel.class.getName()).log(Level.SEVERE, null, ex);
                }
            } else {
                // Ningún equipo tildado.
                Utilities.showInfo(this, Utilities.getString("Se_debe_seleccionar_al_menos_un_equipo_para_generar_el_reporte"));
            }
        }
        // Restores the default cursor after the wait cursor set at the start of the handler.
        this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    private void buttonExportActionPerformed(ActionEvent evt) {
        exportAction();
    }
}
