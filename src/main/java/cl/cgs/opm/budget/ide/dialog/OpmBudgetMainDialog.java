/*
 * Hosts the modal window in which an approved budget plan and a forecast plan are loaded for the
 * selected chain, calculated, and then compared, charted and validated. On the left is a tree
 * table of the chain's subsystems. On the right are tabs of metric tables with an indicators panel
 * above them. Almost every menu action builds a task, runs it through
 * Utilities.runIndeterminateTask and then shows the task's dialog. The dialog holds shared state:
 * the cloned approved subsystem, the cloned forecast subsystem, the last forecast file and the
 * compliance table model, which must be set through setMantencionTableModel before any load,
 * validation or approved calculation is run. Menu items unlock step by step: loading a plan
 * enables forecast import, and a successful forecast calculation enables the analysis options.
 */
package cl.cgs.opm.budget.ide.dialog;

import cl.cgs.opm.budget.calculate.calculator.BudgetCalculator;
import cl.cgs.opm.budget.calculate.task.CalculateTask;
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
import cl.cgs.opm.budget.ide.dialog.config.columnas.BudgetColumnConfigDialog;
import cl.cgs.opm.budget.ide.dialog.config.edicion.BudgetConfigDialog;
import cl.cgs.opm.budget.ide.dialog.diferencias.DiferenciasDialog;
import cl.cgs.opm.budget.ide.module.BudgetCalculateWindow;
import cl.cgs.opm.budget.ide.panels.list.BudgetIndicatorsPanel;
import cl.cgs.opm.budget.ide.panels.list.BudgetListTabPanel;
import cl.cgs.opm.budget.ide.panels.list.BudgetTTPanel;
import cl.cgs.opm.budget.ide.panels.list.PanelUpdater;
import cl.cgs.opm.budget.table.listtable.common.panel.BudgetListTablePanel;
import cl.cgs.opm.budget.table.listtable.common.table.BudgetTreeListTable;
import cl.cgs.opm.budget.table.listtable.common.visitor.SelectorSubsystemVisitor;
import cl.cgs.opm.budget.table.mantencion.MantencionTableModel;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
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
import cl.cgs.rmes.plugins.PluginContext;
import cl.cgs.rmes.plugins.PluginContextException;
import cl.cgs.rmes.plugins.PluginException;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Dialog;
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

import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.ToolTipManager;

/**
 * Es el dialogo principal
 */
public class OpmBudgetMainDialog extends javax.swing.JDialog implements PanelUpdater, BudgetCalculateWindow {


    /**
     * Chain taken from the plugin context at construction; its root subsystem is what both
     * calculations send to the clone service and what their visitors walk.
     */
    private final Chain chain;
    private int l = 0;

    /**
     * Cloned forecast subsystem taken from the clone service result under "outss" in
     * calcularForecast; it stays null until then and is handed to the edit and production tasks.
     */
    private Subsystem forecastSystem;
    /**
     * Last file passed to loadForecast, kept so that resetForecast can load the same file again.
     */
    private File forecastFile;

    /**
     * Cloned approved subsystem stored by calcularAprobado; the compare, stockpile, production and
     * validate actions all read it.
     */
    private Subsystem aprobadoSystem;
    /**
     * Compliance table model, null until setMantencionTableModel runs; loadPlan, loadForecast,
     * calcularAprobado and the validate action all call methods on it, so it must be set first.
     */
    private MantencionTableModel cumplimientoModel = null;

    /**
     * Whether the dialog is currently maximized; the maximize/restore action uses it to choose
     * which way to toggle.
     */
    private boolean maximized = false;
    /**
     * Size saved just before maximizing, so that restoring can return to it.
     */
    private Dimension oldDimension;

    /**
     * Root subsystem of the chain, captured once; it feeds the tree table, selection changes and
     * the differences dialog.
     */
    private final Subsystem root;

    /**
     * The order of steps matters. The data controller is initialised first, because the tab
     * registration below goes through it. initComponents must run before treePanel,
     * indicatorsPanel or any menu item is used, and i18n must run after it so that the real labels
     * replace the placeholder texts.
     */
    public OpmBudgetMainDialog(PluginContext context, ClassLoader loader) throws PluginContextException {
        super(context.getMainForm(), Keys.get("Evaluacion_y_comparacion_planes_mantenimiento"), Dialog.ModalityType.APPLICATION_MODAL);
        // ToolTipManager.sharedInstance is one shared instance, so this one-second initial delay
        // applies to every tooltip in the application, not only to this dialog.
        ToolTipManager.sharedInstance().setInitialDelay(1000);
        // Runs before anything reads the controller's static values, such as year and mesActual,
        // or registers tabs.
        BudgetDataController.init(context, loader);
        chain = context.getSelectedChain();

        root = chain.getRootSubsystem();

        initComponents();

        /**
         * Agregar Paneles
         */
        BudgetDataController.addNewTab(Keys.Disponibilidad, this);
        // Each call registers a metric tab under its key and hands over this dialog as the
        // updater; graficarIndicators and graficarRealBudget later look these panels up by the
        // same keys.
        BudgetDataController.addNewTab(Keys.Utilizacion, this);
        BudgetDataController.addNewTab(Keys.Utilizacion_Efectiva, this);
        BudgetDataController.addNewTab(Keys.Detenciones, this);
        // The compliance tab is registered through its own method rather than addNewTab.
        BudgetDataController.addCumplimientoTab(this);

        // The tree table is built on the same root that setSelection and showDif use.
        treePanel.add(new BudgetTTPanel(this, new BudgetTreeListTable(root)));
        indicatorsPanel.add(new BudgetIndicatorsPanel(this));
        // Replaces the "jMenuItem1" and "jMenu1" placeholder texts set in initComponents with
        // localised labels.
        i18n();
    }

    
    private void test(){
        loadPlan(new File("C:/Users/demo/Documents/Plantas/esp4.budget"));
    }
    /**
     * This method is called from within the constructor to initialize the
     * form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Builds a horizontal split: treePanel on the left and centerPanel on the right, where
        // centerPanel holds the tab pane in its centre and indicatorsPanel at its top.
        jSplitPane1 = new javax.swing.JSplitPane();
        treePanel = new javax.swing.JPanel();
        centerPanel = new javax.swing.JPanel();
        tablePanels = new javax.swing.JTabbedPane();
        indicatorsPanel = new javax.swing.JPanel();
        jMenuBar1 = new javax.swing.JMenuBar();
        menuFile = new javax.swing.JMenu();
        importBudgetOption = new javax.swing.JMenuItem();
        importForecastOption = new javax.swing.JMenuItem();
        maximizarRestaurarOption = new javax.swing.JMenuItem();
        menuOpciones = new javax.swing.JMenu();
        editarOption = new javax.swing.JMenuItem();
        validarOption = new javax.swing.JMenuItem();
        compararOption = new javax.swing.JMenuItem();
        menuGraficar = new javax.swing.JMenu();
        indicadoresOption = new javax.swing.JMenuItem();
        realBudgetOption = new javax.swing.JMenuItem();
        stockPileOption = new javax.swing.JMenuItem();
        producionOption = new javax.swing.JMenuItem();
        menuCumplimiento = new javax.swing.JMenu();
        cumplimientoCantidadOption = new javax.swing.JMenuItem();
        cumplimientoHorasOption = new javax.swing.JMenuItem();
        cumplimientoDesviacionOption = new javax.swing.JMenuItem();
        menuReportes = new javax.swing.JMenu();
        diferenciasOption = new javax.swing.JMenuItem();
        menuConfig = new javax.swing.JMenu();
        editablesConfigMenu = new javax.swing.JMenuItem();

        // Closing the window goes through closeDialog, which hides and disposes the dialog.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                closeDialog(evt);
            }
        });

        // Minimum and preferred width are both 300, so the tree side keeps that width; a height of
        // 0 leaves the height to the split pane and the dialog size.
        treePanel.setMinimumSize(new java.awt.Dimension(300, 0));
        treePanel.setName(""); // NOI18N
        treePanel.setPreferredSize(new java.awt.Dimension(300, 0));
        treePanel.setLayout(new java.awt.BorderLayout());
        jSplitPane1.setLeftComponent(treePanel);

        centerPanel.setLayout(new java.awt.BorderLayout());
        centerPanel.add(tablePanels, java.awt.BorderLayout.CENTER);

        indicatorsPanel.setLayout(new java.awt.BorderLayout());
        // PAGE_START puts the indicators panel above the tabs, across the full width of
        // centerPanel.
        centerPanel.add(indicatorsPanel, java.awt.BorderLayout.PAGE_START);

        jSplitPane1.setRightComponent(centerPanel);

        getContentPane().add(jSplitPane1, java.awt.BorderLayout.CENTER);

        menuFile.setText("Archivo");

        importBudgetOption.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_B, java.awt.event.InputEvent.CTRL_MASK));
        // Placeholder label; i18n overwrites it, as it does for the other "jMenuItem1" texts.
        importBudgetOption.setText("jMenuItem1");
        importBudgetOption.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                importBudgetOptionActionPerformed(evt);
            }
        });
        menuFile.add(importBudgetOption);

        importForecastOption.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F, java.awt.event.InputEvent.CTRL_MASK));
        importForecastOption.setText("jMenuItem1");
        // Forecast import starts disabled; loadPlan enables it, so a plan must be loaded before a
        // forecast.
        importForecastOption.setEnabled(false);
        importForecastOption.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                importForecastOptionActionPerformed(evt);
            }
        });
        menuFile.add(importForecastOption);

        maximizarRestaurarOption.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_W, java.awt.event.InputEvent.CTRL_MASK));
        maximizarRestaurarOption.setText("jMenuItem1");
        maximizarRestaurarOption.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                maximizarRestaurarOptionActionPerformed(evt);
            }
        });
        menuFile.add(maximizarRestaurarOption);

        jMenuBar1.add(menuFile);

        menuOpciones.setText("Opciones");

        editarOption.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_E, java.awt.event.InputEvent.CTRL_MASK));
        editarOption.setText("jMenuItem1");
        // These analysis options start disabled and are enabled together at the end of a
        // successful calcularForecast.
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

        // The compliance submenu starts disabled; disabling a JMenu also blocks its items from the
        // menu, even once those items are enabled.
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

        // The configuration item has no accelerator and is never disabled, so it can be used
        // before any data is loaded.
        editablesConfigMenu.setText("Editar");
        editablesConfigMenu.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                editablesConfigMenuActionPerformed(evt);
            }
        });
        menuConfig.add(editablesConfigMenu);

        jMenuBar1.add(menuConfig);

        setJMenuBar(jMenuBar1);

        // pack gives an initial size from the preferred sizes; showMe replaces it with the large
        // plugin dialog size before the dialog is shown.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Hides and then disposes the dialog, which frees its native window resources and returns
     * control to the caller of the modal setVisible.
     */
    private void closeDialog(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_closeDialog
        this.setVisible(false);
        this.dispose();
    }//GEN-LAST:event_closeDialog

    private void importBudgetOptionActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_importBudgetOptionActionPerformed
      importAprobado();
    }//GEN-LAST:event_importBudgetOptionActionPerformed

    private void importForecastOptionActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_importForecastOptionActionPerformed

        importForecast();
    }//GEN-LAST:event_importForecastOptionActionPerformed

    private void compararOptionActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_compararOptionActionPerformed
       comparar();
    }//GEN-LAST:event_compararOptionActionPerformed

    private void realBudgetOptionActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_realBudgetOptionActionPerformed
       graficarRealBudget();
    }//GEN-LAST:event_realBudgetOptionActionPerformed

    private void stockPileOptionActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_stockPileOptionActionPerformed
        stockPileGraph();
    }//GEN-LAST:event_stockPileOptionActionPerformed

    private void editarOptionActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_editarOptionActionPerformed
      editar();
    }//GEN-LAST:event_editarOptionActionPerformed

    private void producionOptionActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_producionOptionActionPerformed
      productionGraph();
    }//GEN-LAST:event_producionOptionActionPerformed

    /**
     * Runs validation and then refreshes the compliance model, so the compliance data reflects the
     * validated state; the model must already be set.
     */
    private void validarOptionActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_validarOptionActionPerformed
        validateDialog();
        cumplimientoModel.update();
    }//GEN-LAST:event_validarOptionActionPerformed

    private void maximizarRestaurarOptionActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_maximizarRestaurarOptionActionPerformed
        // The current size is saved only when going from normal to maximized. That way the
        // maximized size never overwrites the size to restore.
        if (!maximized) {
            oldDimension = this.getSize();
        }
        
        // DialogUtilities returns the new maximized state, and this field keeps it for the next
        // toggle.
        maximized = DialogUtilities.maximizeDialog(this, maximized, oldDimension, maximizarRestaurarOption);
    }//GEN-LAST:event_maximizarRestaurarOptionActionPerformed

    private void cumplimientoCantidadOptionActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cumplimientoCantidadOptionActionPerformed
       // true asks the compliance chart for counts of maintenance tasks; the hours option below
       // passes false.
       cumplimientoChart(true);
    }//GEN-LAST:event_cumplimientoCantidadOptionActionPerformed

    private void cumplimientoHorasOptionActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cumplimientoHorasOptionActionPerformed
     
        cumplimientoChart(false);
    }//GEN-LAST:event_cumplimientoHorasOptionActionPerformed

    private void indicadoresOptionActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_indicadoresOptionActionPerformed
       graficarIndicators();
    }//GEN-LAST:event_indicadoresOptionActionPerformed

    private void cumplimientoDesviacionOptionActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cumplimientoDesviacionOptionActionPerformed
       desviacionChart();
    }//GEN-LAST:event_cumplimientoDesviacionOptionActionPerformed

    private void editablesConfigMenuActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_editablesConfigMenuActionPerformed
       configDialog();
    }//GEN-LAST:event_editablesConfigMenuActionPerformed

    private void diferenciasOptionActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_diferenciasOptionActionPerformed
        showDif();
    }//GEN-LAST:event_diferenciasOptionActionPerformed

    @Override
    public void calcularForecast(File filename) {
        try {
            FileReader fr = new FileReader(filename);
            BufferedReader br = new BufferedReader(fr);
            //**cargar los tuples
            HashMap<String, List<Tuple>> forecastTuples = BudgetCalculator.loadTuplesForecast(br);
            //******cargar el indisponible
            PluginCentral pluginCentral = PluginCentral.getInstance();
            // A missing plugin or service failure surfaces as a PluginException, which is caught
            // below.
            Plugin rmdPlugin = pluginCentral.getPlugin("mes.opm");
            IPluginService pluginService = rmdPlugin.getInstance().getPluginService();
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("planSS", chain.getRootSubsystem());
            params.put("data", forecastTuples);
            params.put("year", BudgetDataController.year);
            // The parameters match those in calcularAprobado except for this flag: true here and
            // false for the approved plan.
            params.put("CopiarPlan", true);
            Map<String, Object> result = pluginService.serve("clone", params);
            // Obtenemos de regreso el plan forecast clonado:
            forecastSystem = (Subsystem) result.get("outss");

            ForecastRealVisitor aprobado = new ForecastRealVisitor((Map) result.get("disponibilidad"),
                                                             (Map) result.get("utilizacion"), (Map) result.get("utilizacion_efectiva"));

            // The visitor walks the original chain root, not the clone, in pre-order, handing it
            // the three maps returned by the service.
            chain.getRootSubsystem().preOrden(aprobado);
           
            //**********************INICIO PROGNOSIS***********************************************//
            for (int i = BudgetDataController.mesActual + 1; i < 12; i++) {
                DefaultSsPropagator propagator = new DefaultSsPropagator();
                Date realStart = new GregorianCalendar(BudgetDataController.year, i, 1, 0, 0, 0).getTime();
                Date realEnd = new GregorianCalendar(BudgetDataController.year, i + 1, 1, 0, 0, 0).getTime();
                Interval interval = new Interval(realStart, realEnd);
                propagator.propagate(forecastSystem, interval);
                DetencionesForecastVisitor det = new DetencionesForecastVisitor(propagator, i, interval);
                forecastSystem.preOrden(det);
            }
            
            // A separate propagator covers forecastStart to budgetEnd in one interval, and the
            // total visitor reads that whole-span result.
            IInterval forecastInterval = new Interval(BudgetDataController.forecastStart, BudgetDataController.budgetEnd);
            DefaultSsPropagator propagator = new DefaultSsPropagator();
            propagator.propagate(forecastSystem, forecastInterval);
            forecastSystem.preOrden(new DetencionesForecastTotalVisitor(forecastInterval, propagator));

            // Still inside the try block, so the tabs are only refreshed when loading, cloning and
            // every propagation have all succeeded.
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
        // These options are enabled after the try/catch. When loading or propagation fails, the
        // error is logged and the method returns before this point, so the options are left
        // as they were.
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
    public void calcularAprobado(File filename) {
        try {
            FileReader fr = new FileReader(filename);
            BufferedReader br = new BufferedReader(fr);
            /*
             * Cargar los tuples
             */
            HashMap<String, List<Tuple>> budgetTuples = BudgetCalculator.loadTuples(br);
            /*
             * Cargar el indisponible
             */
            PluginCentral pluginCentral = PluginCentral.getInstance();
            Plugin rmdPlugin = pluginCentral.getPlugin("mes.opm");
            IPluginService pluginService = rmdPlugin.getInstance().getPluginService();
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("planSS", chain.getRootSubsystem());
            params.put("data", budgetTuples);
            params.put("year", BudgetDataController.year);
            params.put("CopiarPlan", false);
            // The result map is expected to hold "outss" and the three metric maps, the same keys
            // as in the forecast path.
            Map<String, Object> result = pluginService.serve("clone", params);
            // Obtenemos de regreso el plan aprobado clonado:
            aprobadoSystem = (Subsystem) result.get("outss");

            BudgetAprobadoVisitor aprobado = new BudgetAprobadoVisitor((Map) result.get("disponibilidad"),
                                                             (Map) result.get("utilizacion"), (Map) result.get("utilizacion_efectiva"));

            // As in the forecast path, the maps are applied by walking the live chain root rather
            // than aprobadoSystem.
            chain.getRootSubsystem().preOrden(aprobado);
           //*****INICIO Y FIN INTERVALO
           Interval interval = new Interval(BudgetDataController.budgetStart, BudgetDataController.budgetEnd);
           DefaultSsPropagator propagator = new DefaultSsPropagator();
           propagator.propagate(aprobadoSystem, interval);
            //*********total
            DetencionesBudgetTotalVisitor detTotal = new DetencionesBudgetTotalVisitor(propagator, interval);
            aprobadoSystem.preOrden(detTotal);
            //*********mensuales
           
            for(int i = 0; i < 12; i++){
                // Each interval runs from day 1 of month i to day 1 of the following month. For
                // i = 11 the month 12 is accepted leniently by GregorianCalendar and becomes
                // January 1 of year + 1, so each interval covers exactly the calendar month.
                Date realStart = new GregorianCalendar(BudgetDataController.year, i, 1, 0, 0, 0).getTime();
                Date realEnd = new GregorianCalendar(BudgetDataController.year, i+1, 1, 0, 0, 0).getTime();
                interval = new Interval(realStart, realEnd);
                // The single propagator is given each month's interval in turn, and the visitor
                // right after it reads that month's result.
                propagator.propagate(aprobadoSystem, interval);
                DetencionesBudgetVisitor det = new DetencionesBudgetVisitor(propagator, i, interval);             
                aprobadoSystem.preOrden(det);
                // Compliance columns are filled in only up to and including the current month.
                // Month i goes to column i + 2, so with mesActual = 2, columns 2, 3 and 4 are
                // computed for months 0, 1 and 2.
                if(i <= BudgetDataController.mesActual)
                 cumplimientoModel.calculateColumn(i+2);
            }

        } catch (FileNotFoundException ex) {
            // Each failure is only logged; nothing after the try depends on success, so the method
            // simply ends, and aprobadoSystem keeps whatever value it had reached.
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
    public void loadForecast(File filename) {
        // Saved before the task runs, so that resetForecast can repeat the load even if this
        // attempt fails.
        forecastFile = filename;
        LoadForecastTask task = new LoadForecastTask(filename, this);
        // The load task receives this dialog. Once runIndeterminateTask returns, the tabs and the
        // compliance model are refreshed; the model must already be set.
        Utilities.runIndeterminateTask(this, task);
        updateTabs();
        cumplimientoModel.update();
    }

    @Override
    public void loadPlan(File filename) {
        // Same sequence as loadForecast, with the budget load task; it then unlocks forecast
        // import, enforcing plan-before-forecast.
        LoadBudgetTask task = new LoadBudgetTask(filename, this);
        Utilities.runIndeterminateTask(this, task);
        updateTabs();
        cumplimientoModel.update();
        importForecastOption.setEnabled(true);
    }

    /**
     * launches the dialog
     */
    public void showMe() {

        // Applies the large plugin dialog size and centres the dialog on the screen, since a null
        // relative component means the screen. Because the dialog is APPLICATION_MODAL, setVisible
        // blocks until the dialog is closed.
        this.setSize(Utilities.getLargeSizeForPluginDialog());
        this.setLocationRelativeTo(null);
        this.setVisible(true);
    }

   

    @Override
    public void resetForecast() {
        loadForecast(forecastFile);
    }


    /**
     * Applies the localised labels; it runs once, from the constructor, after initComponents.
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
        maximizarRestaurarOption.setText(Keys.Maximizar);

    }

    private void importAprobado() {
        // The chooser opens in the last folder recorded in Configuration and is filtered to budget
        // files.
        JFileChooser fc = new JFileChooser(Configuration.getInstance().getLastFolder());
        fc.setFileFilter(new BudgetFilter());
        int approve = fc.showOpenDialog(this);
        // Cancelling or closing the chooser leaves everything unchanged. The success message is
        // shown once loadPlan returns.
        if (approve == JFileChooser.APPROVE_OPTION) {
            File filename = fc.getSelectedFile();
            loadPlan(filename);
            Utilities.showInfo(this, Keys.Archivo_importado_correctamente);
        }
    }

    private void importForecast() {
        // Same flow as importAprobado, with the forecast filter, leading to loadForecast.
        JFileChooser fc = new JFileChooser(Configuration.getInstance().getLastFolder());
        fc.setFileFilter(new ForecastFilter());
        int approve = fc.showOpenDialog(this);
        if (approve == JFileChooser.APPROVE_OPTION) {
            File filename = fc.getSelectedFile();
            loadForecast(filename);
            Utilities.showInfo(this, Keys.Archivo_importado_correctamente);
        }
    }

    /**
     * Runs the calculation task, then enables budget import.
     */
    public void calcular() {
        Utilities.runIndeterminateTask(this, new CalculateTask(this));
        importBudgetOption.setEnabled(true);
    }

   

    private void stockPileGraph() {
        // Opens the stockpile chart with the approved clone and the live root, owned by a new
        // Frame and modal (true).
        StockPileDialog dialog = new StockPileDialog(new Frame(), true, aprobadoSystem, chain.getRootSubsystem());
        dialog.showMe();
    }

    private void editar() {
        // The task works on the forecast clone. Like the other tasks here, it runs under the
        // indeterminate progress indicator first, and only then is its dialog shown.
        EditTask task = new EditTask(BudgetDataController.getpContext(), this, forecastSystem);
        Utilities.runIndeterminateTask(this, task);
        task.showDialog();
    }

    private void comparar() {
        // Compares the chain against the approved clone.
        CompareTask task = new CompareTask(chain, aprobadoSystem, this);
        Utilities.runIndeterminateTask(this, task);
        task.showDialog();
    }

    /**
     * Requires exactly one subsystem to be selected across every tab. The count sums the
     * selections of all panels. For example, two rows in one tab, or one row in each of two tabs,
     * gives 2 and shows the error. When a single row is selected, its tab key becomes the chart
     * title.
     */
    private void graficarRealBudget() {
        // comprobar que se haya seleccionado 1 solo item
        BudgetListTablePanel panel;
        Subsystem showed;
        String title;
        int selected = 0;
        showed = null;
        title = null;

        // If several tabs had selections, showed and title would come from the last one visited,
        // but the count check below rejects that case.
        for (String key : BudgetDataController.getTablePanels().keySet()) {
            panel = BudgetDataController.getTablePanel(key);
            if (!panel.getSelectedSubsystems().isEmpty()) {
                selected += panel.getSelectedSubsystems().size();
                showed = panel.getSelectedSubsystems().get(0);
                title = key;
            }
        }
        if (selected != 1 || showed == null || title == null) {
            Utilities.showError(this, Keys.get("Debe_seleccionar_solo_un_equipo_en_una_pestaña"));
        } else {
            // ejecutar el dialogo con la info correspondiente
            PlotCompareTask task = new PlotCompareTask(title, showed);
            Utilities.runIndeterminateTask(this, task);
            task.showDialog();
        }
    }

    private void productionGraph() {
        // Needs both the approved and the forecast clones.
        ProduccionTask task = new ProduccionTask(chain, aprobadoSystem, forecastSystem);
        Utilities.runIndeterminateTask(this, task);
        task.showDialog();
    }

    private void validateDialog() {
        // Validates the live root against the approved clone.
        ValidateTask task = new ValidateTask(chain.getRootSubsystem(), aprobadoSystem, chain);
        Utilities.runIndeterminateTask(this, task);
        task.showDialog();
    }

    private void cumplimientoChart(boolean cantidad) {
        // The cantidad flag chooses between the count-based and the hours-based compliance chart.
        CumplimientoTask task = new CumplimientoTask(cumplimientoModel, this, cantidad);
        Utilities.runIndeterminateTask(this, task);
        task.showDialog();
    }

    /**
     * Charts indicators for the current selection, but never mixes metric kinds. A selection in
     * any of the Utilizacion, Utilizacion_Efectiva or Disponibilidad tabs together with one in
     * Detenciones shows an error. Ratio tabs alone run IndicatorTask with false, Detenciones alone
     * runs it with true, and no selection at all shows the select-equipment error.
     */
    private void graficarIndicators() {
        BudgetListTablePanel utilizacionTable = BudgetDataController.getTablePanel(Keys.Utilizacion);
        BudgetListTablePanel efectivaTable = BudgetDataController.getTablePanel(Keys.Utilizacion_Efectiva);
        BudgetListTablePanel treeBudgetTable = BudgetDataController.getTablePanel(Keys.Disponibilidad);
         BudgetListTablePanel detencionesTable = BudgetDataController.getTablePanel(Keys.Detenciones);

        if (!utilizacionTable.getSelectedSubsystems().isEmpty() || !efectivaTable.getSelectedSubsystems().isEmpty() || !treeBudgetTable.getSelectedSubsystems().isEmpty()) {
            if((!detencionesTable.getSelectedSubsystems().isEmpty())){
                 Utilities.showError(this, Keys.get("No_es_posible_mezclar_metricas"));
             }
            else{
                IndicatorTask task = new IndicatorTask(this, false);
                Utilities.runIndeterminateTask(this, task);
                task.showDialog();
            }
            } else if (!detencionesTable.getSelectedSubsystems().isEmpty()){
                 IndicatorTask task = new IndicatorTask(this, true);
                Utilities.runIndeterminateTask(this, task);
                task.showDialog();
        } else {
            Utilities.showError(this, Keys.Debe_seleccionar_un_equipo);
        }
    }

    @Override
    public void updateTabs() {

        // Refreshes the table panel of every registered tab, including any added through
        // BudgetDataController after construction.
        for (BudgetListTabPanel tab : BudgetDataController.budgetTabs.values()) {

            tab.getTablePanel().update();
        }

    }

    @Override
    public void updateTabsSubsystem(Subsystem newRoot) {
        // Same as updateTabs, but each table is rebuilt around the given subsystem instead of its
        // current data.
        for (BudgetListTabPanel tab : BudgetDataController.budgetTabs.values()) {
            tab.getTablePanel().update(newRoot);
        }
    }

    private void desviacionChart() {
        DesviacionTask task = new DesviacionTask(cumplimientoModel, this);
        Utilities.runIndeterminateTask(this, task);
        task.showDialog();
    }

    private void showDif() {
        DiferenciasDialog dialog = new DiferenciasDialog(BudgetDataController.getpContext().getMainForm(), root);
        dialog.showMe();
    }

    private void configDialog() {
        BudgetConfigDialog dialog = new BudgetConfigDialog(BudgetDataController.getpContext().getMainForm(), true);
        dialog.showMe();
    }

   

    @Override
    public void adminColumns() {
        // Opens the column configuration dialog with a new, empty map.
        new BudgetColumnConfigDialog(this, true, new HashMap<>()).showMe();
    }
    @Override
    public void setSelection(boolean selected) {
        // Walks the whole root tree in pre-order and sets every subsystem's selection to the given
        // value, using the registered tabs.
        root.preOrden(new SelectorSubsystemVisitor(selected, BudgetDataController.budgetTabs));
    }

    @Override
    public void addTab(String name, JPanel panel) {
        // Tab panels reach the window through this callback, so initComponents must have created
        // tablePanels before any tab is added.
        tablePanels.addTab(name, panel);
    }

    @Override
    public void calcularReal() {
        // Delegates the actual-values calculation for the whole chain to BudgetCalculator.
        BudgetCalculator.calcularReal(chain);
    }

  

    @Override
    public void setMantencionTableModel(MantencionTableModel tableModel) {
        // Provides the model that the load, validate and compliance actions use; it must arrive
        // before any of them runs.
        cumplimientoModel = tableModel;
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JPanel centerPanel;
    private javax.swing.JMenuItem compararOption;
    private javax.swing.JMenuItem cumplimientoCantidadOption;
    private javax.swing.JMenuItem cumplimientoDesviacionOption;
    private javax.swing.JMenuItem cumplimientoHorasOption;
    private javax.swing.JMenuItem diferenciasOption;
    private javax.swing.JMenuItem editablesConfigMenu;
    private javax.swing.JMenuItem editarOption;
    private javax.swing.JMenuItem importBudgetOption;
    private javax.swing.JMenuItem importForecastOption;
    private javax.swing.JMenuItem indicadoresOption;
    private javax.swing.JPanel indicatorsPanel;
    private javax.swing.JMenuBar jMenuBar1;
    private javax.swing.JSplitPane jSplitPane1;
    private javax.swing.JMenuItem maximizarRestaurarOption;
    private javax.swing.JMenu menuConfig;
    private javax.swing.JMenu menuCumplimiento;
    private javax.swing.JMenu menuFile;
    private javax.swing.JMenu menuGraficar;
    private javax.swing.JMenu menuOpciones;
    private javax.swing.JMenu menuReportes;
    private javax.swing.JMenuItem producionOption;
    private javax.swing.JMenuItem realBudgetOption;
    private javax.swing.JMenuItem stockPileOption;
    /**
     * Tab pane in the centre of centerPanel that receives the panels passed to addTab.
     */
    private javax.swing.JTabbedPane tablePanels;
    /**
     * Left side of the split, filled in the constructor with the subsystem tree table.
     */
    private javax.swing.JPanel treePanel;
    private javax.swing.JMenuItem validarOption;
    // End of variables declaration//GEN-END:variables
}
