/*
 * Main window of the budget and forecast workflow: it builds the plugin context and main panel for
 * a workspace, imports an approved-budget file and then a forecast file, and opens the tasks and
 * dialogs that chart and compare the results. Menu items are unlocked in stages: budget import and
 * edit configuration after the panel is built, forecast import after a budget load, and the
 * analysis options only after a forecast calculation succeeds. `calcularAprobado` and
 * `calcularForecast` clone the chain's root subsystem through the `mes.opm` plugin's `clone`
 * service, then walk the trees with visitors over propagated stoppage intervals. The resulting
 * `chain`, `aprobadoSystem` and `forecastSystem` fields are shared with the chart, edit and
 * compare tasks, alongside static state held in `BudgetDataController`.
 */
package cl.cgs.opm.budget.ide.module;

import cl.cgs.opm.budget.calculate.calculator.BudgetCalculator;
import cl.cgs.opm.budget.calculate.task.CompareTask;
import cl.cgs.opm.budget.calculate.task.CumplimientoTask;
import cl.cgs.opm.budget.calculate.task.DesviacionTask;
import cl.cgs.opm.budget.calculate.task.EditTask;
import cl.cgs.opm.budget.calculate.task.IndicatorTask;
import cl.cgs.opm.budget.calculate.task.LoadBudgetTask;
import cl.cgs.opm.budget.calculate.task.LoadForecastTask;
import cl.cgs.opm.budget.calculate.task.PlotCompareTask;
import cl.cgs.opm.budget.calculate.task.ProduccionTask;
import cl.cgs.opm.budget.calculate.task.ValidateTask;
import cl.cgs.opm.budget.calculate.visitor.BudgetAprobadoVisitor;
import cl.cgs.opm.budget.calculate.visitor.DetencionesBudgetTotalVisitor;
import cl.cgs.opm.budget.calculate.visitor.DetencionesBudgetVisitor;
import cl.cgs.opm.budget.calculate.visitor.DetencionesForecastTotalVisitor;
import cl.cgs.opm.budget.calculate.visitor.DetencionesForecastVisitor;
import cl.cgs.opm.budget.calculate.visitor.ForecastRealVisitor;
import cl.cgs.opm.budget.data.BudgetDataController;
import cl.cgs.opm.budget.ide.chart.stockpile.dialog.StockPileDialog;
import cl.cgs.opm.budget.ide.dialog.OpmBudgetMainDialog;
import cl.cgs.opm.budget.ide.dialog.config.columnas.BudgetColumnConfigDialog;
import cl.cgs.opm.budget.ide.dialog.config.edicion.BudgetConfigDialog;
import cl.cgs.opm.budget.ide.dialog.diferencias.DiferenciasDialog;
import cl.cgs.opm.budget.ide.panels.list.BudgetListTabPanel;
import cl.cgs.opm.budget.ide.panels.list.PanelUpdater;
import cl.cgs.opm.budget.module.ModuleBudgetPluginContextFactory;
import cl.cgs.opm.budget.table.listtable.common.panel.BudgetListTablePanel;
import cl.cgs.opm.budget.table.listtable.common.visitor.SelectorSubsystemVisitor;
import cl.cgs.opm.budget.table.mantencion.MantencionTableModel;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.exported.exportFileChooser.BudgetFilter;
import cl.cgs.rmes.exported.exportFileChooser.ForecastFilter;
import cl.cgs.rmes.historicCore.ex.PropagationException;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.propagationRf.Interval;
import cl.cgs.rmes.historicCoreImpl.propagation.DefaultSsPropagator;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.plugins.IPluginService;
import cl.cgs.rmes.plugins.Plugin;
import cl.cgs.rmes.plugins.PluginCentral;
import cl.cgs.rmes.plugins.PluginException;
import cl.cgs.rmes.plugins.PluginInitializer;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Dimension;
import java.awt.Frame;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;

/**
 * Acts as the `BudgetCalculateWindow` callback target handed to the load tasks, and as the
 * `PanelUpdater` that refreshes every registered budget tab.
 */
public class BudgetMainFrame extends JFrame implements BudgetCalculateWindow, PanelUpdater {

    /**
     * Source of the plugin context factory and of the active workspace; it is fixed at
     * construction.
     */
    private final BudgetContext context;
    /**
     * Stays null until `addWorkspace` succeeds; `loadPlan`, `loadForecast`, `addTab`,
     * `setMantencionTableModel` and the cumplimiento charts all dereference it.
     */
    private BudgetMainPanel budgetMainPanel;
    /**
     * Last file passed to `loadForecast`, kept so `resetForecast` can reload it; it is null until
     * the first forecast load.
     */
    private File forecastFile;
    /**
     * Selected chain from the plugin context, set in `addWorkspace`; its root subsystem is the
     * source tree that both clone calls copy from.
     */
    private Chain chain;
    /**
     * Clone produced by `calcularAprobado` with `CopiarPlan` false; it stays null until that
     * method reaches the clone step.
     */
    private Subsystem aprobadoSystem;
    /**
     * Clone produced by `calcularForecast` with `CopiarPlan` true; the edit and production tasks
     * read it.
     */
    private Subsystem forecastSystem;

    /**
     * Creates new form BudgetMainFrame
     */
    public BudgetMainFrame(BudgetContext context) {
        this.context = context;
        // `initComponents` must run first, because `i18n` and `setIconImage` use the menu fields
        // it creates.
        initComponents();
        i18n();
        setActions();
        setIconImage();
    }

    /**
     * Unlike the one-argument constructor, this one builds the main panel right away through
     * `addWorkspace`. It does not call `setActions`.
     */
    public BudgetMainFrame(BudgetContext context, Workspace ws) {
        this.context = context;
        initComponents();
        i18n();
        setIconImage();
        // The workspace is stored on the context before `addWorkspace` builds the plugin context
        // factory from that same context.
        context.setActiveWorkspace(ws);
        addWorkspace(ws);
    }

    private void setIconImage() {
        // The icon is loaded from the classpath relative to this class.
        this.setIconImage(new ImageIcon(getClass().getResource("/icons/16x16/mes.png")).getImage());
    }

    /**
     * Replaces the placeholder texts set in `initComponents` with localized labels from `Keys`,
     * using either a constant or a lookup by key.
     */
    private void i18n() {
        editablesConfigMenu.setText(Keys.get("Criterios_de_edicion"));
        importBudgetOption.setText(Keys.get("Importar_Aprobado"));
        importForecastOption.setText(Keys.get("Importar_Forecast"));
        validarOption.setText(Keys.Validar);
        indicadoresOption.setText(Keys.get("Indicadores_de_desempeno"));
        diferenciasOption.setText(Keys.get("Diferencias"));
        realBudgetOption.setText(Keys.get("Real_vs_Budget"));
        producionOption.setText(Keys.Produccion);
        menuReportes.setText(Keys.Reportes);
        menuCumplimiento.setText(Keys.get("Cumplimiento"));
        cumplimientoCantidadOption.setText(Keys.get("Ratio_de_mantenciones_realizadas_cantidad"));
        cumplimientoHorasOption.setText(Keys.get("Ratio_de_mantenciones_realizadas_horas"));
        cumplimientoDesviacionOption.setText(Keys.Desviacion);
        stockPileOption.setText(Keys.Stockpile);
        editarOption.setText(Keys.get("Modificar"));
        compararOption.setText(Keys.get("Comparar"));
    }

    private void setActions() {
    }

    public void showMe() {
        // The size comes from the shared plugin-dialog setting; a null location target centres the
        // frame on the screen.
        setSize(Utilities.getFullSizeForPluginDialog());
        this.setLocationRelativeTo(null);
        this.setVisible(true);
    }

    /**
     * Builds the main panel for the current context and unlocks budget import and edit
     * configuration. Both enable calls come after `init` and the panel insertion, so any failure
     * leaves those menu items disabled and is only logged at SEVERE level.
     */
    public void addWorkspace(Workspace ws) {
        try {
            ModuleBudgetPluginContextFactory factory = new ModuleBudgetPluginContextFactory(this.context);
            // Plugins are initialised after the factory is built and before any context is created
            // from it.
            PluginInitializer.initPlugins();
            // `createContext` is called once here for the chain and again for the panel. The chain
            // field is read from the first call's result.
            chain = factory.createContext().getSelectedChain();
            budgetMainPanel = new BudgetMainPanel(this,
                    factory.createContext(),
                    this.getClass().getClassLoader());
            budgetMainPanel.init();
            mainPanel.add(budgetMainPanel);
            // Forces the container to refresh after the new child is added, so the panel shows
            // without a manual revalidate.
            mainPanel.updateUI();
            importBudgetOption.setEnabled(true);
            editablesConfigMenu.setEnabled(true);
        } catch (PluginException ex) {
            Logger.getLogger(BudgetMainFrame.class.getName()).log(Level.SEVERE, null, ex);
        } catch (Exception ex) {
            Logger.getLogger(BudgetMainFrame.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    @Override
    public void loadPlan(File filename) {
        LoadBudgetTask task = new LoadBudgetTask(filename, this);
        Utilities.runIndeterminateTask(this, task);
        updateTabs();
        // Requires `addWorkspace` to have set `budgetMainPanel`; otherwise this dereference fails.
        budgetMainPanel.getCumplimientoModel().update();
        importForecastOption.setEnabled(true);
    }

    @Override
    public void loadForecast(File filename) {
        // The file is stored before the task runs, so `resetForecast` reloads this same file even
        // if the load fails.
        forecastFile = filename;
        LoadForecastTask task = new LoadForecastTask(filename, this);
        Utilities.runIndeterminateTask(this, task);
        updateTabs();
        budgetMainPanel.getCumplimientoModel().update();
    }

    @Override
    public void calcularReal() {
        BudgetCalculator.calcularReal(chain);
    }

    @Override
    public void resetForecast() {
        loadForecast(forecastFile);
    }

    @Override
    public void calcularAprobado(File filename) {
        try {
            FileReader fr = new FileReader(filename);
            BufferedReader br = new BufferedReader(fr);
            HashMap<String, List<Tuple>> budgetTuples = BudgetCalculator.loadTuples(br);
            PluginCentral pluginCentral = PluginCentral.getInstance();
            // The `mes.opm` plugin must be registered; its service performs the clone.
            Plugin rmdPlugin = pluginCentral.getPlugin("mes.opm");
            IPluginService pluginService = rmdPlugin.getInstance().getPluginService();

            Map<String, Object> params = new HashMap<>();
            params.put("planSS", chain.getRootSubsystem());
            params.put("data", budgetTuples);
            params.put("year", BudgetDataController.year);
            params.put("CopiarPlan", false);
            // The result map is read by key: `outss` holds the cloned subsystem, and
            // `disponibilidad`, `utilizacion` and `utilizacion_efectiva` feed the visitor below.
            Map<String, Object> result = pluginService.serve("clone", params);
            aprobadoSystem = (Subsystem) result.get("outss");
            Interval interval;
            BudgetAprobadoVisitor aprobado = new BudgetAprobadoVisitor((Map) result.get("disponibilidad"), (Map) result.get("utilizacion"), (Map) result.get("utilizacion_efectiva"));

            // The visitor walks the original chain root in pre-order, not the clone, so the three
            // maps are applied to the source tree.
            chain.getRootSubsystem().preOrden(aprobado);
            interval = new Interval(BudgetDataController.budgetStart, BudgetDataController.budgetEnd);
            DefaultSsPropagator hm = new DefaultSsPropagator();

            // Propagation must run on an interval before a stoppage visitor reads that interval
            // from `hm`. The same propagator is then reused for each monthly interval below.
            hm.propagate(aprobadoSystem, interval);
            DetencionesBudgetTotalVisitor detTotal = new DetencionesBudgetTotalVisitor(hm, interval);
            aprobadoSystem.preOrden(detTotal);

            // Per-month stoppages over the first day of each month up to the first day of the next
            Date realStart;
            Date realEnd;
            // Covers months 0 to 11, as `GregorianCalendar` months are zero-based. For i = 11 the
            // end month value 12 rolls over to the first day of the following year because the
            // calendar is lenient by default, so December ends where the next year starts.
            for (int i = 0; i < 12; i++) {
                realStart = new GregorianCalendar(BudgetDataController.year, i, 1, 0, 0, 0).getTime();
                realEnd = new GregorianCalendar(BudgetDataController.year, i + 1, 1, 0, 0, 0).getTime();
                interval = new Interval(realStart, realEnd);
                hm.propagate(aprobadoSystem, interval);
                DetencionesBudgetVisitor det = new DetencionesBudgetVisitor(hm, i, interval);
                aprobadoSystem.preOrden(det);
                // Only months up to the current one fill cumplimiento columns, offset by two. For
                // example, with `mesActual` = 3, months 0 to 3 update columns 2 to 5, and later
                // months get stoppage data but no column update.
                if (i <= BudgetDataController.mesActual) {
                    budgetMainPanel.getCumplimientoModel().calculateColumn(i + 2);
                }
            }
        } catch (FileNotFoundException ex) {
            Logger.getLogger(OpmBudgetMainDialog.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IOException ex) {
            Logger.getLogger(OpmBudgetMainDialog.class.getName()).log(Level.SEVERE, null, ex);
        } catch (PluginException ex) {
            Logger.getLogger(OpmBudgetMainDialog.class.getName()).log(Level.SEVERE, null, ex);
        } catch (PropagationException ex) {
            Logger.getLogger(OpmBudgetMainDialog.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    @Override
    public void calcularForecast(File filename) {
        try {
            FileReader fr;
            fr = new FileReader(filename);
            BufferedReader br = new BufferedReader(fr);
            HashMap<String, List<Tuple>> forecastTuples = BudgetCalculator.loadTuplesForecast(br);
            PluginCentral pluginCentral = PluginCentral.getInstance();
            Plugin rmdPlugin = pluginCentral.getPlugin("mes.opm");
            IPluginService pluginService = rmdPlugin.getInstance().getPluginService();
            Map<String, Object> params = new HashMap<>();
            params.put("planSS", chain.getRootSubsystem());
            params.put("data", forecastTuples);
            params.put("year", BudgetDataController.year);
            params.put("CopiarPlan", true);
            Map<String, Object> result = pluginService.serve("clone", params);
            // Kept in a field because the edit, compare and production actions unlocked below read
            // it later.
            this.forecastSystem = (Subsystem) result.get("outss");
            ForecastRealVisitor aprobado = new ForecastRealVisitor((Map) result.get("disponibilidad"), (Map) result.get("utilizacion"), (Map) result.get("utilizacion_efectiva"));
            chain.getRootSubsystem().preOrden(aprobado);
            // Only the months after the current one are forecast
            for (int i = 1 + BudgetDataController.mesActual; i < 12; i++) {
                DefaultSsPropagator hm = new DefaultSsPropagator();
                Date realStart = new GregorianCalendar(BudgetDataController.year, i, 1, 0, 0, 0).getTime();
                Date realEnd = new GregorianCalendar(BudgetDataController.year, i + 1, 1, 0, 0, 0).getTime();
                Interval interval = new Interval(realStart, realEnd);
                hm.propagate(forecastSystem, interval);
                DetencionesForecastVisitor det = new DetencionesForecastVisitor(hm, i, interval);
                forecastSystem.preOrden(det);
            }
            // The total interval starts at `forecastStart` rather than `budgetStart`, so the total
            // reflects only the forecast span up to the budget end.
            IInterval forecastInterval = new Interval(BudgetDataController.forecastStart, BudgetDataController.budgetEnd);
            DefaultSsPropagator hm = new DefaultSsPropagator();
            hm.propagate(this.forecastSystem, forecastInterval);
            this.forecastSystem.preOrden(new DetencionesForecastTotalVisitor(forecastInterval, hm));
            // Tabs are refreshed inside the try block, so a failed calculation leaves the tab
            // contents as they were.
            updateTabs();
        } catch (FileNotFoundException ex) {
            Logger.getLogger(OpmBudgetMainDialog.class.getName()).log(Level.SEVERE, null, ex);
            return;
        } catch (IOException ex) {
            Logger.getLogger(OpmBudgetMainDialog.class.getName()).log(Level.SEVERE, null, ex);
            return;
        } catch (PluginException | PropagationException ex) {
            Logger.getLogger(OpmBudgetMainDialog.class.getName()).log(Level.SEVERE, null, ex);
            return;
        }

        // These options are enabled only when the forecast calculation above succeeded; on an
        // error it is logged and the method returns before this point.
        editarOption.setEnabled(true);
        compararOption.setEnabled(true);
        stockPileOption.setEnabled(true);
        cumplimientoDesviacionOption.setEnabled(true);
        diferenciasOption.setEnabled(true);
        indicadoresOption.setEnabled(true);
        producionOption.setEnabled(true);
        realBudgetOption.setEnabled(true);
        diferenciasOption.setEnabled(true);
        validarOption.setEnabled(true);
        cumplimientoCantidadOption.setEnabled(true);
        cumplimientoHorasOption.setEnabled(true);
        menuCumplimiento.setEnabled(true);
    }

    @Override
    public void addTab(String name, JPanel panel) {
        // Adds the panel to the tab container held by the main panel; it requires `addWorkspace`
        // to have run.
        budgetMainPanel.getTablePanels().addTab(name, panel);
    }

    @Override
    public void updateTabsSubsystem(Subsystem newRoot) {
        // Walks every tab registered in the static `budgetTabs` map and re-points its table at the
        // given root subsystem.
        for (BudgetListTabPanel tab : BudgetDataController.budgetTabs.values()) {
            tab.getTablePanel().update(newRoot);
        }
    }

    @Override
    public void updateTabs() {
        // Same traversal as `updateTabsSubsystem`, but each table refreshes against its current
        // root.
        for (BudgetListTabPanel tab : BudgetDataController.budgetTabs.values()) {
            tab.getTablePanel().update();
        }
    }

    @Override
    public void adminColumns() {
        // The dialog is opened modal with a new empty map.
        BudgetColumnConfigDialog dialog = new BudgetColumnConfigDialog(this, true, new HashMap<>());
        dialog.showMe();
    }

    @Override
    public void setSelection(boolean b) {
        // Applies the selection flag in pre-order over the static `BudgetDataController.root`
        // tree, not over `chain`, and passes the tab map along to the visitor.
        BudgetDataController.root.preOrden(new SelectorSubsystemVisitor(b, BudgetDataController.budgetTabs));
    }

    private void editar() {
        // `forecastSystem` is set by `calcularForecast`, and the menu item that reaches this
        // method is enabled only after that method succeeds.
        EditTask task = new EditTask(BudgetDataController.getpContext(), this, this.forecastSystem);
        Utilities.runIndeterminateTask(this, task);
        task.showDialog();
    }

    private void validateDialog() {
        // Validation compares the chain's root against the approved clone. Like the other task
        // helpers, it runs the task through the progress helper and shows its dialog once that
        // call returns.
        ValidateTask task = new ValidateTask(chain.getRootSubsystem(), aprobadoSystem, chain);
        Utilities.runIndeterminateTask(this, task);
        task.showDialog();

    }

    private void comparar() {
        // The compare task receives this frame, the chain and the approved clone.
        CompareTask task = new CompareTask(this.chain, this.aprobadoSystem, this);
        Utilities.runIndeterminateTask(this, task);
        task.showDialog();
    }

    /**
     * Picks the indicator chart mode from which metric tabs have selected rows. Utilization,
     * effective utilization and availability form one group, and stoppages the other. Rows only in
     * the first group run the task with `diferencia` false. Rows only in stoppages run it with
     * true. No rows shows a selection error, and rows in both groups shows a cannot-mix error.
     */
    private void graficarIndicators() {
        BudgetListTablePanel difDisponibilidad = BudgetDataController.getTablePanel(Keys.Utilizacion);
        BudgetListTablePanel difUtilizacion = BudgetDataController.getTablePanel(Keys.Utilizacion_Efectiva);
        BudgetListTablePanel budgetDisponibilidad = BudgetDataController.getTablePanel(Keys.Disponibilidad);
        BudgetListTablePanel difDetenciones = BudgetDataController.getTablePanel(Keys.Detenciones);

        boolean diferencia;

        // True when at least one of the three non-stoppage tabs has a selection and the stoppage
        // tab has none. For example, one row selected in the availability tab alone reaches this
        // branch.
        if (!(difDisponibilidad.getSelectedSubsystems().isEmpty()
                && difUtilizacion.getSelectedSubsystems().isEmpty()
                && budgetDisponibilidad.getSelectedSubsystems().isEmpty())
                && difDetenciones.getSelectedSubsystems().isEmpty()) {
            diferencia = false;
            IndicatorTask task = new IndicatorTask(this, diferencia);
            Utilities.runIndeterminateTask(this, task);
            task.showDialog();

        } else if (difDisponibilidad.getSelectedSubsystems().isEmpty()
                && difUtilizacion.getSelectedSubsystems().isEmpty()
                && budgetDisponibilidad.getSelectedSubsystems().isEmpty()
                && !difDetenciones.getSelectedSubsystems().isEmpty()) {
            diferencia = true;
            IndicatorTask task = new IndicatorTask(this, diferencia);
            Utilities.runIndeterminateTask(this, task);
            task.showDialog();

        } else if (difDisponibilidad.getSelectedSubsystems().isEmpty()
                && difUtilizacion.getSelectedSubsystems().isEmpty()
                && budgetDisponibilidad.getSelectedSubsystems().isEmpty()
                && difDetenciones.getSelectedSubsystems().isEmpty()) {
            Utilities.showError(this, Keys.Debe_seleccionar_un_equipo);
        } else {
            Utilities.showError(this, Keys.get("No_es_posible_mezclar_metricas"));
        }
    }

    /**
     * Counts selected subsystems across all table panels and plots only when the total is exactly
     * one. One row in one tab plots that row under its tab key. Two rows in one tab, or one row in
     * each of two tabs, both count as two and show the error.
     */
    private void graficarRealBudget() {

        int numeroTablasSeleccionadas = 0;
        Subsystem showed = null;
        String title = null;
        for (String key : BudgetDataController.getTablePanels().keySet()) {
            BudgetListTablePanel panel = BudgetDataController.getTablePanel(key);
            if (!panel.getSelectedSubsystems().isEmpty()) {
                numeroTablasSeleccionadas += panel.getSelectedSubsystems().size();
                // When several panels have selections, `showed` and `title` end up holding the
                // last one visited, but the count check then rejects that case.
                showed = panel.getSelectedSubsystems().get(0);
                title = key;
            }
        }
        if (numeroTablasSeleccionadas == 1 && showed != null && title != null) {
            PlotCompareTask task = new PlotCompareTask(title, showed);
            Utilities.runIndeterminateTask(this, task);
            task.showDialog();
        } else {
            Utilities.showError(this, Keys.get("Debe_seleccionar_solo_un_equipo_en_una_pestaña"));
        }
    }

    private void stockPileGraph() {
        // The dialog is opened modal on a new `Frame` owner. It receives the approved clone, which
        // stays null until `calcularAprobado` has reached its clone step.
        StockPileDialog dialog = new StockPileDialog(new Frame(), true, aprobadoSystem, chain.getRootSubsystem());
        dialog.showMe();
    }

    private void productionGraph() {
        // The production task receives both clones; either may be null if its calculation did not
        // reach the clone step.
        ProduccionTask task = new ProduccionTask(chain, aprobadoSystem, forecastSystem);
        Utilities.runIndeterminateTask(this, task);
        task.showDialog();
    }

    private void cumplimientoChart(boolean cantidad) {
        // `cantidad` is true for the count-based ratio and false for the hours-based one, as
        // chosen by the two menu handlers.
        CumplimientoTask task = new CumplimientoTask(budgetMainPanel.getCumplimientoModel(), this, cantidad);
        Utilities.runIndeterminateTask(this, task);
        task.showDialog();
    }

    private void desviacionChart() {
        DesviacionTask task = new DesviacionTask(budgetMainPanel.getCumplimientoModel(), this);
        Utilities.runIndeterminateTask(this, task);
        task.showDialog();
    }

    private void showDif() {
        // Both this dialog and the config dialog below use the plugin context's main form as owner
        // rather than this frame.
        DiferenciasDialog dialog = new DiferenciasDialog(BudgetDataController.getpContext().getMainForm(), BudgetDataController.root);
        dialog.showMe();
    }

    private void configDialog() {
        BudgetConfigDialog dialog = new BudgetConfigDialog(BudgetDataController.getpContext().getMainForm(), true);
        dialog.showMe();
    }

    /**
     * The chooser opens in the configured last folder and is filtered to budget files. Only an
     * approved choice triggers `loadPlan`, and the success message appears once it returns;
     * cancelling or closing does nothing.
     */
    private void importAprobado() {
        JFileChooser fc = new JFileChooser(Configuration.getInstance().getLastFolder());
        fc.setFileFilter(new BudgetFilter());
        int approve = fc.showOpenDialog(this);
        if (approve == JFileChooser.APPROVE_OPTION) {
            File filename = fc.getSelectedFile();
            loadPlan(filename);
            Utilities.showInfo(this, Keys.Archivo_importado_correctamente);
        }
    }

    /**
     * Same flow as `importAprobado`, but filtered to forecast files and routed to `loadForecast`.
     */
    private void importForecast() {
        JFileChooser fc = new JFileChooser(Configuration.getInstance().getLastFolder());
        fc.setFileFilter(new ForecastFilter());
        int approve = fc.showOpenDialog(this);
        if (approve == JFileChooser.APPROVE_OPTION) {
            File filename = fc.getSelectedFile();
            loadForecast(filename);
            Utilities.showInfo(this, Keys.Archivo_importado_correctamente);
        }
    }

    @Override
    public void setMantencionTableModel(MantencionTableModel tableModel) {
        // Pure delegation; `budgetMainPanel` must already exist.
        budgetMainPanel.setMantencionTableModel(tableModel);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        mainPanel = new JPanel();
        jMenuBar1 = new JMenuBar();
        menuFile = new JMenu();
        menuItemOpen = new JMenuItem();
        importBudgetOption = new JMenuItem();
        importForecastOption = new JMenuItem();
        menuOpciones = new JMenu();
        editarOption = new JMenuItem();
        validarOption = new JMenuItem();
        compararOption = new JMenuItem();
        menuGraficar = new JMenu();
        indicadoresOption = new JMenuItem();
        realBudgetOption = new JMenuItem();
        stockPileOption = new JMenuItem();
        producionOption = new JMenuItem();
        menuCumplimiento = new JMenu();
        cumplimientoCantidadOption = new JMenuItem();
        cumplimientoHorasOption = new JMenuItem();
        cumplimientoDesviacionOption = new JMenuItem();
        menuReportes = new JMenu();
        diferenciasOption = new JMenuItem();
        menuConfig = new JMenu();
        editablesConfigMenu = new JMenuItem();

        // Closing disposes only this window rather than exiting the application.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("PFORECAST");
        setMinimumSize(new java.awt.Dimension(800, 600));

        mainPanel.setLayout(new java.awt.BorderLayout());
        // The workspace's main panel is added into this centre panel later by `addWorkspace`.
        getContentPane().add(mainPanel, java.awt.BorderLayout.CENTER);

        menuFile.setText("Archivo");

        menuItemOpen.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_O, java.awt.event.InputEvent.CTRL_MASK));
        menuItemOpen.setText("Abrir");
        menuItemOpen.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                menuItemOpenActionPerformed(evt);
            }
        });
        menuFile.add(menuItemOpen);

        importBudgetOption.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_B, java.awt.event.InputEvent.CTRL_MASK));
        importBudgetOption.setText("jMenuItem1");
        // Enabled by `addWorkspace` once the main panel exists.
        importBudgetOption.setEnabled(false);
        importBudgetOption.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                importBudgetOptionActionPerformed(evt);
            }
        });
        menuFile.add(importBudgetOption);

        importForecastOption.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F, java.awt.event.InputEvent.CTRL_MASK));
        importForecastOption.setText("jMenuItem1");
        // Enabled by `loadPlan` after a budget file is loaded.
        importForecastOption.setEnabled(false);
        importForecastOption.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                importForecastOptionActionPerformed(evt);
            }
        });
        menuFile.add(importForecastOption);

        jMenuBar1.add(menuFile);

        menuOpciones.setText("Opciones");

        editarOption.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_E, java.awt.event.InputEvent.CTRL_MASK));
        editarOption.setText("jMenuItem1");
        // This and every analysis item below stay disabled until `calcularForecast` completes
        // without an exception.
        editarOption.setEnabled(false);
        editarOption.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                editarOptionActionPerformed(evt);
            }
        });
        menuOpciones.add(editarOption);

        validarOption.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_V, java.awt.event.InputEvent.CTRL_MASK));
        validarOption.setText("jMenuItem1");
        validarOption.setEnabled(false);
        validarOption.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                validarOptionActionPerformed(evt);
            }
        });
        menuOpciones.add(validarOption);

        compararOption.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_C, java.awt.event.InputEvent.CTRL_MASK));
        compararOption.setText("jMenuItem1");
        compararOption.setEnabled(false);
        compararOption.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                compararOptionActionPerformed(evt);
            }
        });
        menuOpciones.add(compararOption);

        jMenuBar1.add(menuOpciones);

        menuGraficar.setText("Graficar");

        indicadoresOption.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_I, java.awt.event.InputEvent.CTRL_MASK));
        indicadoresOption.setText("jMenuItem1");
        indicadoresOption.setEnabled(false);
        indicadoresOption.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                indicadoresOptionActionPerformed(evt);
            }
        });
        menuGraficar.add(indicadoresOption);

        realBudgetOption.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_R, java.awt.event.InputEvent.CTRL_MASK));
        realBudgetOption.setText("jMenuItem1");
        realBudgetOption.setEnabled(false);
        realBudgetOption.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                realBudgetOptionActionPerformed(evt);
            }
        });
        menuGraficar.add(realBudgetOption);

        stockPileOption.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_S, java.awt.event.InputEvent.CTRL_MASK));
        stockPileOption.setText("jMenuItem1");
        stockPileOption.setEnabled(false);
        stockPileOption.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                stockPileOptionActionPerformed(evt);
            }
        });
        menuGraficar.add(stockPileOption);

        producionOption.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_P, java.awt.event.InputEvent.CTRL_MASK));
        producionOption.setText("jMenuItem1");
        producionOption.setEnabled(false);
        producionOption.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                producionOptionActionPerformed(evt);
            }
        });
        menuGraficar.add(producionOption);

        // The submenu itself is disabled as well as its items, so the whole branch stays greyed
        // out until a forecast is calculated.
        menuCumplimiento.setText("jMenu1");
        menuCumplimiento.setEnabled(false);

        cumplimientoCantidadOption.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_T, java.awt.event.InputEvent.CTRL_MASK));
        cumplimientoCantidadOption.setText("jMenuItem1");
        cumplimientoCantidadOption.setEnabled(false);
        cumplimientoCantidadOption.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cumplimientoCantidadOptionActionPerformed(evt);
            }
        });
        menuCumplimiento.add(cumplimientoCantidadOption);

        cumplimientoHorasOption.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_H, java.awt.event.InputEvent.CTRL_MASK));
        cumplimientoHorasOption.setText("jMenuItem1");
        cumplimientoHorasOption.setEnabled(false);
        cumplimientoHorasOption.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cumplimientoHorasOptionActionPerformed(evt);
            }
        });
        menuCumplimiento.add(cumplimientoHorasOption);

        cumplimientoDesviacionOption.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_D, java.awt.event.InputEvent.CTRL_MASK));
        cumplimientoDesviacionOption.setText("jMenuItem1");
        cumplimientoDesviacionOption.setEnabled(false);
        cumplimientoDesviacionOption.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cumplimientoDesviacionOptionActionPerformed(evt);
            }
        });
        menuCumplimiento.add(cumplimientoDesviacionOption);

        menuGraficar.add(menuCumplimiento);

        jMenuBar1.add(menuGraficar);

        menuReportes.setText("Reportes");

        diferenciasOption.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_D, java.awt.event.InputEvent.CTRL_MASK));
        diferenciasOption.setText("jMenuItem1");
        diferenciasOption.setEnabled(false);
        diferenciasOption.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                diferenciasOptionActionPerformed(evt);
            }
        });
        menuReportes.add(diferenciasOption);

        jMenuBar1.add(menuReportes);

        menuConfig.setText("Configuración");

        editablesConfigMenu.setText("Editar");
        // Enabled together with budget import by `addWorkspace`.
        editablesConfigMenu.setEnabled(false);
        editablesConfigMenu.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                editablesConfigMenuActionPerformed(evt);
            }
        });
        menuConfig.add(editablesConfigMenu);

        jMenuBar1.add(menuConfig);

        setJMenuBar(jMenuBar1);

        // Sizes the frame to its preferred size; `showMe` later replaces that with the full
        // plugin-dialog size.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void menuItemOpenActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_menuItemOpenActionPerformed
    }//GEN-LAST:event_menuItemOpenActionPerformed

    private void editarOptionActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_editarOptionActionPerformed
        editar();
    }//GEN-LAST:event_editarOptionActionPerformed

    private void validarOptionActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_validarOptionActionPerformed
        // After the validation dialog returns, the cumplimiento model is refreshed so later charts
        // read updated values.
        validateDialog();
        budgetMainPanel.getCumplimientoModel().update();
    }//GEN-LAST:event_validarOptionActionPerformed

    private void compararOptionActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_compararOptionActionPerformed
        comparar();
    }//GEN-LAST:event_compararOptionActionPerformed

    private void indicadoresOptionActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_indicadoresOptionActionPerformed
        graficarIndicators();
    }//GEN-LAST:event_indicadoresOptionActionPerformed

    private void realBudgetOptionActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_realBudgetOptionActionPerformed
        graficarRealBudget();
    }//GEN-LAST:event_realBudgetOptionActionPerformed

    private void stockPileOptionActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_stockPileOptionActionPerformed
        stockPileGraph();
    }//GEN-LAST:event_stockPileOptionActionPerformed

    private void producionOptionActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_producionOptionActionPerformed
        productionGraph();
    }//GEN-LAST:event_producionOptionActionPerformed

    private void cumplimientoCantidadOptionActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cumplimientoCantidadOptionActionPerformed
        // Passing true selects the count-based cumplimiento chart; the hours handler below passes
        // false.
        cumplimientoChart(true);
    }//GEN-LAST:event_cumplimientoCantidadOptionActionPerformed

    private void cumplimientoHorasOptionActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cumplimientoHorasOptionActionPerformed
        cumplimientoChart(false);
    }//GEN-LAST:event_cumplimientoHorasOptionActionPerformed

    private void cumplimientoDesviacionOptionActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cumplimientoDesviacionOptionActionPerformed
        desviacionChart();
    }//GEN-LAST:event_cumplimientoDesviacionOptionActionPerformed

    private void diferenciasOptionActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_diferenciasOptionActionPerformed
        showDif();
    }//GEN-LAST:event_diferenciasOptionActionPerformed

    private void editablesConfigMenuActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_editablesConfigMenuActionPerformed
        configDialog();
    }//GEN-LAST:event_editablesConfigMenuActionPerformed

    private void importBudgetOptionActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_importBudgetOptionActionPerformed
        importAprobado();
    }//GEN-LAST:event_importBudgetOptionActionPerformed

    private void importForecastOptionActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_importForecastOptionActionPerformed
        importForecast();
    }//GEN-LAST:event_importForecastOptionActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JMenuItem compararOption;
    /**
     * Created in `initComponents` and labelled in `i18n`. Their enabled state records how far the
     * budget and forecast workflow has progressed.
     */
    private JMenuItem cumplimientoCantidadOption;
    private JMenuItem cumplimientoDesviacionOption;
    private JMenuItem cumplimientoHorasOption;
    private JMenuItem diferenciasOption;
    private JMenuItem editablesConfigMenu;
    private JMenuItem editarOption;
    private JMenuItem importBudgetOption;
    private JMenuItem importForecastOption;
    private JMenuItem indicadoresOption;
    private JMenuBar jMenuBar1;
    private JPanel mainPanel;
    private JMenu menuConfig;
    private JMenu menuCumplimiento;
    private JMenu menuFile;
    private JMenu menuGraficar;
    private JMenuItem menuItemOpen;
    private JMenu menuOpciones;
    private JMenu menuReportes;
    private JMenuItem producionOption;
    private JMenuItem realBudgetOption;
    private JMenuItem stockPileOption;
    private JMenuItem validarOption;
    // End of variables declaration//GEN-END:variables

}
