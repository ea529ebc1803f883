/*
 * Modal dialog where the user edits a forecast plan on a calendar beside a subsystem tree table,
 * with one check box per event type and buttons to jump to the forecast start, simulate, save or
 * cancel. The constructor builds the widgets first. It then sets their texts and a working copy of
 * the registered tuple data, then the tree table and type checks, and only then the
 * ForecastCalendar, because the calendar takes all of these. Simulate replaces root with the
 * subsystem returned by the plugin service and rebuilds the calendar on the same tree, checks and
 * copy. Save sends root and a file name to that service, loads the resulting file into the calling
 * window and stores the copy, while Cancel asks that window to reset its forecast. A day panel
 * above the calendar is shown or collapsed through changeView.
 */
package cl.cgs.opm.budget.ide.dialog.forecast.dialog;

import cl.cgs.opm.budget.data.BudgetDataController;
import cl.cgs.opm.budget.data.BudgetDataManager;
import cl.cgs.opm.budget.data.BudgetSystemTupleRegister;
import cl.cgs.opm.budget.data.BudgetTupleRegister;
import cl.cgs.opm.budget.data.BudgetTupleRegisterList;
import cl.cgs.opm.budget.data.BudgetVisiblesTypes;
import cl.cgs.opm.budget.ide.dialog.DialogUtilities;
import cl.cgs.opm.budget.ide.dialog.forecast.calendar.ForecastCalendar;
import cl.cgs.opm.budget.ide.dialog.forecast.data.OPMDateTime;
import cl.cgs.opm.budget.ide.dialog.forecast.listeners.BudgetCheckListener;
import cl.cgs.opm.budget.ide.dialog.forecast.listeners.OPMCalendarListener;
import cl.cgs.opm.budget.ide.dialog.forecast.listeners.TupleTypesChecks;
import cl.cgs.opm.budget.ide.dialog.forecast.tree.CalendarTree;
import cl.cgs.opm.budget.ide.dialog.forecast.view.BudgetDayViewPanel;
import cl.cgs.opm.budget.ide.module.BudgetCalculateWindow;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.exported.exportFileChooser.MesDataFileChooser;
import cl.cgs.rmes.exported.exportFileChooser.MesSaveForecastFileChooser;
import cl.cgs.rmes.ide.treeTableRefactor.model.TTSsModel;
import cl.cgs.rmes.ide.treeTableRefactor.swing.TTPanel;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.plugins.IPluginService;
import cl.cgs.rmes.plugins.Plugin;
import cl.cgs.rmes.plugins.PluginCentral;
import cl.cgs.rmes.plugins.PluginContext;
import cl.cgs.rmes.plugins.PluginException;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

/**
 * Despliega calendario durante una simulacion.
 */
public class ForecastCalendarDialog extends JDialog implements ActionListener {

      /**
       * Subsystem whose records the calendar shows; it is replaced after each simulation, and the
       * current value is what Save sends to the plugin service.
       */
      private Subsystem root;
    /**
     * Calling window; it receives the saved forecast file on Save and a reset request on Cancel.
     */
    private final BudgetCalculateWindow dialog;

    private TTSsModel treeModel;
    private ForecastCalendar calendar;
    private CalendarTree treeTable;
    private TTPanel ttPanel;
    private TupleTypesChecks ttChecks;
    /**
     * Working copy of the registered tuple data keyed by subsystem nickname, built by spareMap
     * before any calendar exists, handed to every calendar built here and stored on Save.
     */
    private HashMap<String, BudgetSystemTupleRegister> map;

    /**
     * Height used for the day panel when it is shown; zeroDimension collapses it.
     */
    private final Dimension dayDimension = new Dimension(0, 300);
    private final Dimension zeroDimension = new Dimension(0, 0);
    private final BudgetDayViewPanel dayViewPanel;
    /**
     * oldDimension is captured only while not maximized, so toggling back restores the size from
     * before the first maximize.
     */
    private boolean maximized = false;
    private Dimension oldDimension;

    /**
     * Creates new form ForecastCalendarDialog
     */
    public ForecastCalendarDialog(PluginContext context, BudgetCalculateWindow dialog, Subsystem forecastSystem) {
        // Application-modal and owned by the main form, so the rest of the application is blocked
        // while the dialog is open.
        super(context.getMainForm(),Keys.get("Modificar_Plan"), Dialog.ModalityType.APPLICATION_MODAL);

        // Must run first: initOthers and initTabla use the check boxes, panels and menu item
        // created here.
        initComponents();

        root = forecastSystem; //Subsistema raiz con todo los registros concernientes al analisis (incluidos todos los planes
        this.dialog = dialog; //Ventana principal que llama al complemento de calendario.

        // Also builds map through spareMap, which the calendar constructor below needs.
        initOthers(); //Textos, checks y colores.
        // Creates treeTable, ttPanel and ttChecks, all of which are passed to the calendar next.
        initTabla(); //Se inicia la tabla
        dayViewPanel = new BudgetDayViewPanel();  //Se incia el panel que muestra un dia.
        dayPanel.add(dayViewPanel);

        calendar = new ForecastCalendar(forecastSystem, treeTable, ttChecks, map, dayViewPanel); //Se construye el calendario
        // The check-all control of the tree panel is wired to this calendar; resetCalendar repeats
        // this for each new calendar.
        ttPanel.getCheckAll().addMouseListener(new BudgetCheckListener(calendar));
        calendarPanel.add(calendar);

        dayPanel.setSize(zeroDimension);

        // The listener gets this dialog and the day view panel, so calendar events can reach
        // changeView and the day view.
        calendar.addCalendarListener(new OPMCalendarListener(calendar, this, dayViewPanel));
        // Starts with the day panel collapsed and hidden.
        changeView(false);
        
    }

    /**
     * Construye la tabla.
     */
    private void initTabla() {

        treeModel = new TTSsModel(root); //se construye tabla con modelo, se le entrega modelo de concordancia de subsistemas y se crean subsistemas hijos.
        treeTable = new CalendarTree(treeModel, this); //Se Crea el TreeTable (Se instancia clase que hereda de TTTree o sino se construye)
        ttPanel = new TTPanel(this, treeTable); //Se indica que puerto de escucha M<-C invocara esta tabla.
        ttPanel.setAdjust(false);
        ttPanel.updateColumnWidths();
        ttPanel.setAdjustModeVisible(false);
        ttPanel.setListsVisible(true);
        ttPanel.setTodosVisible(true);

        treePanel.add(ttPanel);

        // The dialog, an ActionListener, is handed to the panel; its actionPerformed is what
        // refreshes the calendar's visible events.
        ttPanel.setListSelectionListener(this);

        // Wraps the four check boxes in the order MP, MC, DO, DONP and is passed to every calendar
        // built by this dialog.
        ttChecks = new TupleTypesChecks(mpCheck, mcCheck, doCheck, donpCheck);
    }

    /**
     * Crea los componentes dentro de la ventana.
     */
    private void initComponents() {

        // The texts set in this method are placeholders; initOthers replaces them with localized
        // ones.
        mainPanel = new JPanel();
        calendarPanel = new JPanel();
        dayPanel = new JPanel();
        checksPanel = new JPanel();
        mpCheckPanel = new JPanel();
        mpCheck = new JCheckBox();
        mpColorPanel = new JPanel();
        mcCheckPanel = new JPanel();
        mcCheck = new JCheckBox();
        mcColorPanel = new JPanel();
        doCheckPanel = new JPanel();
        doCheck = new JCheckBox();
        doColorPanel = new JPanel();
        donpCheckPanel = new JPanel();
        donpCheck = new JCheckBox();
        donpColorPanel = new JPanel();
        optionsPanel = new JPanel();
        botonToday = new JButton();
        botonSimular = new JButton();
        botonGuardar = new JButton();
        botonCancelar = new JButton();
        treePanel = new JPanel();
        jMenuBar1 = new JMenuBar();
        jMenu1 = new JMenu();
        maximizeOption = new JMenuItem();

        // Closing the window disposes it without calling resetForecast on the calling window,
        // unlike the Cancel button.
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent evt) {
                closeDialog(evt);
            }
        });

        // Calendar in the center with the day panel above it at PAGE_START, both inside mainPanel.
        mainPanel.setLayout(new BorderLayout());

        calendarPanel.setLayout(new BorderLayout());
        mainPanel.add(calendarPanel, BorderLayout.CENTER);

        dayPanel.setLayout(new BorderLayout());
        mainPanel.add(dayPanel, BorderLayout.PAGE_START);

        getContentPane().add(mainPanel, BorderLayout.CENTER);

        // Right-aligned row of type filters at the top; each pairs a check box with a color swatch
        // that initOthers paints.
        checksPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));

        mpCheck.setText("jCheckBox1");
        mpCheckPanel.add(mpCheck);
        mpCheckPanel.add(mpColorPanel);

        checksPanel.add(mpCheckPanel);

        mcCheck.setText("jCheckBox1");
        mcCheckPanel.add(mcCheck);
        mcCheckPanel.add(mcColorPanel);

        checksPanel.add(mcCheckPanel);

        doCheck.setText("jCheckBox1");
        doCheckPanel.add(doCheck);
        doCheckPanel.add(doColorPanel);

        checksPanel.add(doCheckPanel);

        donpCheck.setText("jCheckBox1");
        donpCheckPanel.add(donpCheck);
        donpCheckPanel.add(donpColorPanel);

        checksPanel.add(donpCheckPanel);

        getContentPane().add(checksPanel, BorderLayout.NORTH);

        // Buttons at the bottom, left to right: Today, Simulate, Save, Cancel.
        optionsPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));

        botonToday.setText("jButton1");
        botonToday.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                botonTodayActionPerformed(evt);
            }
        });
        optionsPanel.add(botonToday);

        botonSimular.setText("jButton1");
        botonSimular.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                botonSimularActionPerformed(evt);
            }
        });
        optionsPanel.add(botonSimular);

        botonGuardar.setText("jButton1");
        botonGuardar.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                botonGuardarActionPerformed(evt);
            }
        });
        optionsPanel.add(botonGuardar);

        botonCancelar.setText("jButton2");
        botonCancelar.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                botonCancelarActionPerformed(evt);
            }
        });
        optionsPanel.add(botonCancelar);

        getContentPane().add(optionsPanel, BorderLayout.SOUTH);

        // Fixes the tree panel at 300 pixels wide on the west side; the zero height lets
        // BorderLayout stretch it vertically.
        treePanel.setMaximumSize(new Dimension(300, Integer.MAX_VALUE));
        treePanel.setMinimumSize(new Dimension(300, 0));
        treePanel.setPreferredSize(new Dimension(300, 0));
        treePanel.setLayout(new BorderLayout());
        getContentPane().add(treePanel, BorderLayout.WEST);

        jMenu1.setText("File");

        // Ctrl+W toggles the maximized state through maximizeOptionActionPerformed.
        maximizeOption.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_W, java.awt.event.InputEvent.CTRL_MASK));
        maximizeOption.setText("jMenuItem1");
        maximizeOption.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                maximizeOptionActionPerformed(evt);
            }
        });
        jMenu1.add(maximizeOption);

        jMenuBar1.add(jMenu1);

        setJMenuBar(jMenuBar1);

        // Sizes the dialog to its preferred size; showMe later overrides this with a fixed large
        // size.
        pack();
    }

    /**
     * Cierra la ventana.
     * @param evt el evento
     */
    private void closeDialog(WindowEvent evt) {
        // Hides and releases the window; no data is saved or reset here.
        this.setVisible(false);
        this.dispose();
    }

    /**
     * Guarda la simulacion en un archivo.
     * @param evt el evento
     */
    private void botonGuardarActionPerformed(ActionEvent evt) {
         // A plugin error (a PluginException, or the service's own RuntimeException) is logged and
         // shown to the user; the dialog stays open and nothing is saved.
         try {
            // A null result from getData leaves the dialog open and does nothing else.
            MesSaveForecastFileChooser fc = new MesSaveForecastFileChooser(this); 
            MesDataFileChooser fcData = fc.getData();
            if (fcData != null) {
                String filename = fcData.getExportableFileName();
                
                PluginCentral pluginCentral = PluginCentral.getInstance();
                // The "mes.opm" plugin's service performs the save; the same plugin is used by
                // Simulate.
                Plugin rmdPlugin = pluginCentral.getPlugin("mes.opm");
                IPluginService pluginService = rmdPlugin.getInstance().getPluginService();

                Map<String, Object> params = new HashMap<String, Object>();
                params.put("MainPanel", mainPanel);
                params.put("planSS", root);
                params.put("FileName", filename);
                // The "loadPlan" request gets the main panel, the current root and the chosen file
                // name; the "filedir" entry of its result names the file that was written.
                Map<String, Object> result = pluginService.serve("loadPlan", params);
             
                String fileName = (String)result.get("filedir"); //Archivo que se genera con la prediccion guardada
                // Order matters: the calling window loads the new file, then the working map is
                // stored, then the dialog closes; if any step throws, the later ones are skipped
                // and the dialog stays open.
                dialog.loadForecast(new File(fileName));
                BudgetDataManager.getInstance().savePluginRegisters(map);
                this.dispose();
            }
        } catch (PluginException | RuntimeException e) {
            Logger.getLogger(ForecastCalendarDialog.class.getName()).log(Level.SEVERE, null, e);
            JOptionPane.showMessageDialog(this, e.getMessage(), Keys.get("Guardar"), JOptionPane.ERROR_MESSAGE);
        }
        
    }

    /**
     * Deniega los cambios a la simulacion y cierra la ventana.
     * @param evt el evento
     */
    private void botonCancelarActionPerformed(ActionEvent evt) {
        // Unlike Save, nothing is stored, and the edited copy in map is dropped with the dialog.
        dialog.resetForecast();
        this.dispose();
    }

    /**
     * Simula un evento no incluido en el sistema.
     * @param evt el evento
     */
    private void botonSimularActionPerformed(ActionEvent evt) {
        // Only PluginException is caught; it is logged and the calendar is left as it was, with no
        // message shown.
        try {
                PluginCentral pluginCentral = PluginCentral.getInstance();
                Plugin rmdPlugin = pluginCentral.getPlugin("mes.opm");
                IPluginService pluginService = rmdPlugin.getInstance().getPluginService();
                
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("planSS",root);
                params.put("MainPanel",this);
                // The budget end is passed as the simulation year, along with the plugin context
                // and class loader.
                params.put("year", BudgetDataController.budgetEnd);
                params.put("PluginContext",BudgetDataController.getpContext());
                params.put("ClassLoader",BudgetDataController.getClassloader());
                
                Map<String, Object> result = pluginService.serve("Simular", params);
                // The simulated subsystem becomes the new root, so later saves and calendars use
                // it instead of the one given to the constructor.
                root = (Subsystem)result.get("outss"); 
                resetCalendar(root);
                
        } catch (PluginException ex) {
                Logger.getLogger(ForecastCalendarDialog.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Actualiza el calendario para que muestre la fecha de inicio de la prediccion.
     * @param evt el evento
     */
    private void botonTodayActionPerformed(ActionEvent evt) {
        // Moves the calendar to the forecast start date and relays it out.
        calendar.setDate(OPMDateTime.dateToDateTime(BudgetDataController.forecastStart));
        calendar.updateLayout();
    }

    /**
     * Maximiza la ventana.
     * @param evt el evento
     */
    private void maximizeOptionActionPerformed(ActionEvent evt) {
        // Example: at 800x600 and not maximized, 800x600 is stored; once maximized, the stored
        // size is kept so the next toggle returns to 800x600.
        if (!maximized) {
            this.oldDimension = this.getSize();
        }
        // DialogUtilities returns the new maximized state, which is kept for the next toggle.
        this.maximized = DialogUtilities.maximizeDialog(this, this.maximized, this.oldDimension, maximizeOption);
    }

    /**
     * Despliega la ventana.
     */
    public void showMe() {
        // Overrides the packed size, then centers on screen because the reference component is
        // null; on this modal dialog, setVisible blocks until it is disposed.
        this.setSize(Utilities.getLargeSizeForPluginDialog());   
        this.setLocationRelativeTo(null);
        setVisible(true);
    }

    /**
     * Inicializa otros valores de la ventana.
     */
    private void initOthers() {
        botonCancelar.setText(Keys.get("Cancelar"));
        botonGuardar.setText(Keys.get("Guardar"));
        botonSimular.setText(Keys.get("Simular"));
        botonToday.setText(Keys.Hoy);

        // All four type checks start selected; each check's panel is shown only if the budget data
        // marks that type visible.
        BudgetVisiblesTypes visibles = BudgetDataManager.getInstance().getData().getVisibles();
        doCheck.setSelected(true);
        doCheckPanel.setVisible(visibles.isDoVisible());
        doCheck.setText(TupleType.DO.toString());

        donpCheck.setSelected(true);
        donpCheckPanel.setVisible(visibles.isDonpVisible());
        donpCheck.setText(TupleType.DONP.toString());

        mpCheck.setSelected(true);
        mpCheckPanel.setVisible(visibles.isMpVisible());
        mpCheck.setText(TupleType.MP.toString());

        mcCheck.setSelected(true);
        mcCheckPanel.setVisible(visibles.isMcVisible());
        // The MC label comes from Keys, while the other three use the TupleType names.
        mcCheck.setText(Keys.MC);

        doColorPanel.setOpaque(true);
        doColorPanel.setBackground(Color.YELLOW);

        donpColorPanel.setOpaque(true);
        donpColorPanel.setBackground(Color.BLUE);

        mpColorPanel.setOpaque(true);
        mpColorPanel.setBackground(Color.GREEN);

        mcColorPanel.setOpaque(true);
        mcColorPanel.setBackground(Color.RED);

        jMenu1.setText(Keys.Archivo);
        maximizeOption.setText(Keys.Maximizar);

        // Runs last so map exists before the constructor builds the calendar.
        spareMap();
    }

    /**
     * Copia en profundidad los datos de simulacion.
     */
    private void spareMap() {
        // Builds a new map, a new BudgetSystemTupleRegister per nickname and a new
        // BudgetTupleRegisterList per tuple, so adding or removing entries here does not touch the
        // manager's containers; the Tuple keys and register elements are placed in the new
        // containers as they are.
        map = new HashMap<String, BudgetSystemTupleRegister>();

        Map<String, BudgetSystemTupleRegister> originalMap = BudgetDataManager.getInstance().getData().getRegistered();
        for (String nick : originalMap.keySet()) {
            BudgetSystemTupleRegister originalTupleRegister = originalMap.get(nick);
            BudgetSystemTupleRegister tupleRegister = new BudgetSystemTupleRegister();
            for (Tuple tuple : originalTupleRegister.getRegisters().keySet()) {
                BudgetTupleRegisterList originalList = originalTupleRegister.getRegisters().get(tuple);
                BudgetTupleRegisterList list = new BudgetTupleRegisterList();

                for (BudgetTupleRegister register : originalList.getList()) {
                    list.add(register);
                }
                tupleRegister.getRegisters().put(tuple, list);
            }
            map.put(nick, tupleRegister);
        }
    }

    /**
     * Actualiza los eventos visibles del calendario al cambiar la seleccion en la tabla.
     * @param e el evento
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        // The flag passed is whether the calendar's current view equals 1.
        calendar.updateVisibles(calendar.getCurrentView() == 1);
    }

    /**
     * Reemplaza el calendario por uno nuevo sin tocar el grillado.
     * @param root el subsistema 
     */
    private void resetCalendar(Subsystem root) {
        // Removes only the old calendar from calendarPanel, so dayPanel stays in mainPanel and the
        // new calendar goes into calendarPanel.
        calendarPanel.removeAll();
            // Reuses the same tree, type checks, map and day view panel, so edits already made in
            // map carry over to the simulated plan.
            calendar = new ForecastCalendar(root, treeTable, ttChecks, map, dayViewPanel);

            calendarPanel.add(calendar);

            // The new calendar gets its own check-all and calendar listeners, as in the
            // constructor.
            ttPanel.getCheckAll().addMouseListener(new BudgetCheckListener(calendar));

            calendar.addCalendarListener(new OPMCalendarListener(calendar, this,dayViewPanel));

            // The day panel is collapsed again for the new calendar.
            changeView(false);
        // Refreshes mainPanel after its calendar was swapped.
        mainPanel.updateUI();
    }

    /**
     * Cambia el estilo de grilla del calendario.
     * Alterna entre mostrar un dia completo o en calendario mensual.
     * @param listPanel true si se muestra un dia, false si no
     */
    public final void changeView(boolean listPanel) {
        // Example: true gives the day panel a fixed height of 300 above the calendar and shows it;
        // false shrinks it to 0 by 0 and hides it. Declared final because the constructor calls
        // it, so no subclass can override it.
        if (listPanel) {
            dayPanel.setMaximumSize(dayDimension);
            dayPanel.setMinimumSize(dayDimension);
            dayPanel.setSize(dayDimension);
        } else {
            dayPanel.setMinimumSize(zeroDimension);
            dayPanel.setMaximumSize(zeroDimension);
            dayPanel.setSize(zeroDimension);
        }
        dayPanel.setVisible(listPanel);

        // Repaints so the resized or hidden day panel is drawn at once.
        mainPanel.repaint();
    }
    
    
    /**
     * Variables asociadas a la ventana.
     */
    private JButton botonCancelar;
    private JButton botonGuardar;
    private JButton botonSimular;
    private JButton botonToday;
    /**
     * Holds only the calendar, which is why resetCalendar can clear it without touching dayPanel.
     */
    private JPanel calendarPanel;
    private JPanel checksPanel;
    /**
     * Placed above the calendar and holds the day view panel; its size is driven by changeView.
     */
    private JPanel dayPanel;
    private JCheckBox doCheck;
    private JPanel doCheckPanel;
    private JPanel doColorPanel;
    private JCheckBox donpCheck;
    private JPanel donpCheckPanel;
    private JPanel donpColorPanel;
    private JMenu jMenu1;
    private JMenuBar jMenuBar1;
    private JPanel mainPanel;
    private JMenuItem maximizeOption;
    private JCheckBox mcCheck;
    private JPanel mcCheckPanel;
    private JPanel mcColorPanel;
    private JCheckBox mpCheck;
    private JPanel mpCheckPanel;
    private JPanel mpColorPanel;
    private JPanel optionsPanel;
    private JPanel treePanel;
}
