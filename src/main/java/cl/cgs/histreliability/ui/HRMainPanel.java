/*
 * Swing panel for historical reliability analysis: the user builds a list of subsystems of a
 * chain, picks an interval, runs a background calculation, views the results in an embedded report
 * panel and exports them to PDF or another report format. All working state lives in the shared
 * HRContext: the subsystem list (which the JList reads live), the configuration manager, the
 * chosen interval and the computed data. Events go through an RmesNotifierManager under the names
 * CALCULATE, SELECT and REMOVE, with the report panel as listener. Export stays disabled until a
 * calculation stores data in the context.
 */
package cl.cgs.histreliability.ui;

import cl.cgs.histreliability.context.HRContext;
import cl.cgs.rmes.calculators.reliability.HRCalculator;
import cl.cgs.rmes.calculators.reliability.HRCalculatorException;
import cl.cgs.rmes.calculators.reliability.HRData;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.exported.ExportableTableCreator;
import cl.cgs.rmes.exported.config.ExportConfigDialog;
import cl.cgs.rmes.exported.exportFileChooser.ExcelFileFilter;
import cl.cgs.rmes.exported.exportFileChooser.ExporterFactory;
import cl.cgs.rmes.exported.exportFileChooser.MesFileFilter;
import cl.cgs.rmes.exported.exportFileChooser.PdfFileFilter;
import cl.cgs.rmes.exported.pdf.PdfExporterFooterConfig;
import cl.cgs.rmes.exported.pdf.PdfExporterInfoFooter;
import cl.cgs.rmes.exported.reportsexporter.ExportableImageCreator;
import cl.cgs.rmes.exported.reportsexporter.ExportableReport;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExporterException;
import cl.cgs.rmes.exported.reportsexporter.exporters.IExporter;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableText;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.ide.listReportSelector.ide.ListSelectorDialogSimple;
import cl.cgs.rmes.ide.listReportSelector.models.ListOfMesNodes;
import cl.cgs.rmes.ide.listReportSelector.models.ListOfSubsystems;
import cl.cgs.rmes.ide.utilities.configurator.reliability.HRConfigDialog;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.ASimpleListModel;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.SimpleAction;
import cl.cgs.rmes.utilities.components.MultipleSelectionDialog;
import cl.cgs.rmes.utilities.components.RmesToggleTreeVisibleAction;
import cl.cgs.rmes.utilities.notifier.RmesNotifierManager;
import cl.cgs.rmes.utilities.style.ButtonSuite;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import javax.swing.AbstractListModel;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSplitPane;
import javax.swing.JToggleButton;
import javax.swing.SwingWorker;

public class HRMainPanel extends javax.swing.JPanel {

  /**
   * Owner window for every dialog and warning this panel opens.
   */
  private Window window;
  /**
   * Shared state holder; list edits, configuration, interval and results all go through it rather
   * than through local copies.
   */
  private HRContext context;
  private RmesNotifierManager notifierManager;
  private HRReportPanel reportPanel;


  /**
   * The order matters: initComponents creates the widgets, initI18NResources then overwrites their
   * placeholder texts, and initValues replaces the placeholder list model and adds the report
   * panel.
   */
  public HRMainPanel(Window window, HRContext context) {
    this.context = context;
    this.window = window;
    initComponents();
    initI18NResources();
    initValues();
  }

  private void initI18NResources() {
    buttonOpciones.setText(Keys.Opciones);
    buttonCalculate.setText(Keys.Calcular);
    buttonLoadList.setText(Keys.get("Listas"));
    buttonExport.setText(Keys.get("Exportar"));
  
    // Export has nothing to write until calculate() has stored data, so the button starts
    // disabled.
    buttonExport.setEnabled(false); 
  }

  /**
   * Creates the report panel and wires list events, popup actions and the tree toggle; it needs
   * initComponents to have run because it uses list, panelWorkspace, toggleTree and split.
   */
  private void initValues() {
    reportPanel = new HRReportPanel(window, context);
    panelWorkspace.add(reportPanel);
    notifierManager = new RmesNotifierManager();
    // The report panel is registered for all three event names, so every fire call below with one
    // of these names reaches it.
    notifierManager.addListener("CALCULATE", reportPanel);
    notifierManager.addListener("SELECT", reportPanel);
    notifierManager.addListener("REMOVE", reportPanel);
    // The model has no copy of the data: it reads context.getSsList() on each call, so any change
    // to that list appears once the JList is refreshed with updateUI.
    list.setModel(new ASimpleListModel() {
      @Override
      public int getSize() {
        return context.getSsList().size();
      }
      @Override
      public Object getElementAt(int index) {
        return context.getSsList().get(index);
      }
    });

    // A single click fires SELECT with the payload pair "ss" and the subsystem; a double click
    // also reaches this listener, so it fires SELECT as well as opening configuration.
    list.addMouseListener(new MouseAdapter() {   
      @Override
      public void mouseClicked(MouseEvent e) { //Click de Mouse
        Object selectedValue = list.getSelectedValue();
        if (selectedValue != null) {
          notifierManager.fire(this, "SELECT", new Object[]{"ss", (Subsystem) selectedValue});
        }
      }
    });
    
    // Only Up and Down arrow releases fire SELECT, reading the selection after the key has already
    // moved it; other navigation keys change the selection without notifying the report panel.
    list.addKeyListener(new KeyAdapter() { 
        public void keyReleased(KeyEvent e) {   //Click de Teclado
          int code = e.getKeyCode();
          if (code == KeyEvent.VK_UP || code == KeyEvent.VK_DOWN) {
            Object selectedValue = list.getSelectedValue();
            if (selectedValue != null) {
              notifierManager.fire(this, "SELECT", new Object[]{"ss", (Subsystem) selectedValue});
            }
          }
	}
    });


    list.addMouseListener(new MouseAdapter() {
      @Override
      public void mouseClicked(MouseEvent e) {
        // The double-click test picks out the left button, so a right click (which opens the
        // popup) does not open configuration.
        if (Utilities.isLeftMouseButtonDoubleClick(e)) {
          openConfiguration();
        }
      }
    });

    // Context menu for the list: Configure acts on the single selected subsystem, Remove on every
    // selected row.
    JPopupMenu popupList = new JPopupMenu();
    popupList.add(new SimpleAction(Keys.get("Configurar")) {
      @Override
      public void actionPerformed(ActionEvent e) {
        openConfiguration();
      }
    });
    popupList.add(new JSeparator());
    popupList.add(new SimpleAction(Keys.get("Quitar")) {
      @Override
      public void actionPerformed(ActionEvent e) {
        removeElements();
      }
    });
    list.setComponentPopupMenu(popupList);

    //Muestra solo el panel de confiabilidad
    notifierManager.fire(this, "SHOW", new Object[]{"reportId", "REL"});

    //Boton de vista para mostrar y ocultar el Arbol de subsistemas
    toggleTree.setSelected(true);  
    toggleTree.setMargin(new Insets(1, 1, 1, 1));
    // The toggle now drives the split pane's tree visibility through this action;
    // setSelected(true) above marks the tree as shown at start.
    toggleTree.setAction(new RmesToggleTreeVisibleAction(split));
  }

  /**
   * Does nothing without a selection; with one, the dialog opens on that subsystem's node and the
   * context manager is replaced only on OK, so Cancel discards any edits.
   */
  private void openConfiguration() {
    Subsystem ss = (Subsystem) list.getSelectedValue();  
    if (ss != null) {
      HRConfigDialog configDialog = new HRConfigDialog(window, context.getChain(), context.getManager());  
      configDialog.setTitle(Keys.get("Opciones_y_Configuracion"));
      configDialog.gotoNode(ss);    //Editar las opciones del subsistema seleccionado 
      configDialog.showMe();
      if (configDialog.isOk()) {
        context.setManager(configDialog.getManager());  
      }
    }
  }

  /**
   * Passes the current list to the dialog as already-checked nodes, and on OK replaces the whole
   * list with the checked nodes in the order the dialog returns them; for example [A, B] with B
   * unchecked and C checked becomes [A, C]. Cancel leaves the list as it was.
   */
  public void addElements() {   //Agregar elementos a un LISTADO 
    List<IMesNode> nodes = new ArrayList(); //Contiene los nodos seleccionados como subsistemas
    for (Subsystem ss : context.getSsList()) {
      nodes.add(ss);
    }
    Chain chain = context.getChain();
    MultipleSelectionDialog configureDialog = new MultipleSelectionDialog(this, chain.getRootSubsystem(), chain, nodes);
    configureDialog.showMe();
    if (configureDialog.isOk()) {
      List<IMesNode> checkedNodes = configureDialog.getCheckedNodes();
      context.getSsList().clear();
      for (IMesNode node : checkedNodes) {
        // The cast relies on every checked node being a Subsystem.
        Subsystem ss = (Subsystem) node;
        context.getSsList().add(ss); 
      }
      // Refreshes the view, since the model sends no change events of its own.
      list.updateUI(); 
    }
  }

  /**
   * Asks for confirmation only when rows are selected, then removes them from the context list.
   */
  private void removeElements() {  
    if (list.getSelectedValuesList() == null) { 
      return;
    }
    List<Subsystem> toRemoveRows = list.getSelectedValuesList(); 
    String msg = Keys.get("Se_eliminaran_los_elementos_seleccionados._¿Esta_seguro?"); 
    if (!toRemoveRows.isEmpty()) {
      if (Utilities.showYesNoQuestion(this, msg) == JOptionPane.YES_OPTION) {
        // removeAll drops every element equal to a selected one, so duplicates of a selected
        // subsystem go too.
        context.getSsList().removeAll(toRemoveRows);  
        // Selection is cleared before the refresh so that it holds no indices past the end of the
        // shortened list.
        list.clearSelection();
        list.updateUI();
        // REMOVE carries no payload; listeners must read the context themselves.
        notifierManager.fire(this, "REMOVE");  
      }
    }
  }

  /**
   * Warns and stops when the list is null or empty; otherwise runs the calculation over the
   * interval chosen in the dialog and, if data results, updates the report and enables export.
   */
  public void calculate() {
    if (context.getSsList() != null && !context.getSsList().isEmpty()) {
      Chain chain = context.getChain();
      HRCalculateDialog calculateDialog = new HRCalculateDialog(window, chain);  
      calculateDialog.showMe();
      if (calculateDialog.isOk()) {
        IInterval interval = calculateDialog.getInterval(); //Obtengo el intervalo configurado por el usuario en el HRCalculateDialog
        // The interval is stored before the task runs because getReport later reads its from and
        // to dates.
        context.setInterval(interval);
        CalculateTask task = new CalculateTask(interval, context);
        Utilities.runIndeterminateTask(this, task);
        // The task stores null on failure, so this check skips every notification when the
        // calculation failed.
        if (context.getData() != null) {
          notifierManager.fire(this, "CALCULATE", new Object[]{"data", context.getData()});
          Object selectedValue = list.getSelectedValue();
          // With nothing selected the first row is selected, so the SELECT below always has a
          // subsystem to show; the list cannot be empty here because of the check at the top.
          if (selectedValue == null) {
            list.setSelectedIndex(0);
            selectedValue = list.getSelectedValue();
          }
          buttonExport.setEnabled(true); 
          reportPanel.getTabbed().setSelectedIndex(0); 
          notifierManager.fire(this, "SELECT", new Object[]{"ss", selectedValue}); 
        }
      }
    } else {
      Utilities.showWarn(this, Keys.get("Sin_subsistemas_a_analizar"));
    }
  }

  /**
   * Runs HRCalculator off the event thread and stores its HRData in the context. A failure of the
   * expected HRCalculatorException type is not thrown but returned as the task result, so done()
   * can show its user message.
   */
  private class CalculateTask extends SwingWorker {

    private IInterval interval;
    private HRContext context;

    public CalculateTask(IInterval interval, HRContext context) {
      this.interval = interval;
      this.context = context;
    }

    @Override
    protected Object doInBackground() throws Exception {
      try {
        HRCalculator calculator = new HRCalculator();
        HRData data = calculator.calculate(interval, context.getChain().getRootSubsystem(),  
                context.getManager(), context.getSsList());
        // The result is put in the shared context rather than returned; the calling code reads it
        // from there.
        context.setData(data);
        return null;
      } catch (HRCalculatorException ex) {  
        // Clearing the data keeps earlier results from being shown or exported after a failed run.
        context.setData(null);
        return ex;
      }
    }
    
    /**
     * Runs on the event thread. A non-null result can only be the returned HRCalculatorException;
     * any other exception from the calculation arrives as ExecutionException from get() and is
     * only printed to standard error.
     */
    protected void done() {
      try {
        Object object = get();
        if (object != null) {
          HRCalculatorException ex = (HRCalculatorException) object;
          Utilities.showWarn(window, ex.getUserMsg());
        }
      } catch (InterruptedException ex) {
        //logea la task que fue interrumpida
        System.err.println("Tarea interrumpida: " + ex.getMessage());
      } catch (ExecutionException ex) {
        System.err.println("Tarea detenida: " + ex.getMessage());
      }
    }
  }

  /**
   * Returns the button strip holding Options, Calculate and Export.
   */
  public JPanel getPanelButtonsEast() {
    return panelButtonsEast;
  }

  public HRReportPanel getReportPanel() {
    return reportPanel;
  }

  /**
   * Applies the ButtonSuite look to the three action buttons and sizes the bottom button bar.
   */
  public void setSuite() {
    ButtonSuite style = new ButtonSuite();
    style.paintExportButton(buttonExport);
    style.paintCalculateButton(buttonCalculate);
    style.paintOptionButton(buttonOpciones);
    style.setPanelButtonsDimension(panelButtons);
  }

 /**
  * Builds the report for non-PDF export. Two hidden panels are created once and reloaded for each
  * subsystem; every chart, table and formula snapshot is taken right after updateForm, before the
  * next loop step overwrites the panel. Each subsystem adds ten objects (heading, 800x600 chart,
  * table, 250x80 formula image and a blank line for reliability, then the same for fail rate), so
  * three subsystems give thirty. It needs the interval and data to be set, which holds after a
  * successful calculate().
  */
 private ExportableReport getReport() { 
    ExportableReport report = new ExportableReport(Keys.get("Reporte"));
    report.setTitle(Keys.get("Reporte_Confiabilidad_Historica"));
    report.setDateFrom(context.getInterval().getFromAsDate());
    report.setDateTo(context.getInterval().getToAsDate());

    cl.cgs.histreliability.HRReliabilityPanel panelRel = new cl.cgs.histreliability.HRReliabilityPanel(window, context);   //A partir del context obtengo los datos del panel
    cl.cgs.histreliability.HRFailRatePanel panelFr = new cl.cgs.histreliability.HRFailRatePanel(window, context);       
    
    List<Subsystem> ssList = context.getSsList();   
    for (Subsystem ss : ssList) {
      // Each subsystem's results are taken from the HRData by looking it up with that subsystem as
      // key.
      panelRel.updateForm(ss, context.getData().get(ss)); 
      panelFr.updateForm(ss, context.getData().get(ss));     
      report.addExportableObject(new ExportableText(Keys.get("Confiabilidad") + ": " + ss.getName()));
      report.addExportableObject(ExportableImageCreator.create(panelRel.getChart().createBufferedImage(800, 600))); 
      report.addExportableObject(ExportableTableCreator.create("", panelRel.getTable()));  
      report.addExportableObject(ExportableImageCreator.createNotVisible(panelRel.getLabelDistFormula(), 250, 80)); 
      report.addExportableObject(new ExportableText(""));

      report.addExportableObject(new ExportableText(Keys.get("Tasa_de_Falla") + ": " + ss.getName()));
      report.addExportableObject(ExportableImageCreator.create(panelFr.getChart().createBufferedImage(800, 600)));
      report.addExportableObject(ExportableTableCreator.create("", panelFr.getTable()));  
      report.addExportableObject(ExportableImageCreator.createNotVisible(panelFr.getLabelDistFormula(), 250, 80)); 
      report.addExportableObject(new ExportableText(""));  
      }
    return report;
  }

  /**
   * Lays out a split pane: on the left the subsystem list with Lists, minus and plus buttons below
   * it; on the right the workspace for the report panel above a button bar with the tree toggle on
   * the west and Options, Calculate and Export on the east.
   */
  @SuppressWarnings("unchecked")
  private void initComponents() {
    split = new JSplitPane();
    panelLeft = new JPanel();
    panelList = new JPanel();
    scrollList = new JScrollPane();
    list = new JList();
    panelLeftButtons = new JPanel();
    buttonLoadList = new JButton();
    buttonRemove = new JButton();
    buttonAdd = new JButton();
    panelRight = new JPanel();
    panelWorkspace = new JPanel();
    panelButtons = new JPanel();
    panelButtonsWest = new JPanel();
    toggleTree = new JToggleButton();
    panelButtonsEast = new JPanel();
    buttonOpciones = new JButton();
    buttonCalculate = new JButton();
    buttonExport = new JButton();

    setLayout(new BorderLayout());

    // Initial width in pixels of the left list side.
    split.setDividerLocation(250);

    panelLeft.setLayout(new BorderLayout());

    panelList.setLayout(new BoxLayout(panelList, BoxLayout.LINE_AXIS));

    // Placeholder model with sample items, replaced by the context-backed model in initValues.
    list.setModel(new AbstractListModel() {
      String[] strings = { "Item 1", "Item 2", "Item 3", "Item 4", "Item 5" };
      public int getSize() { return strings.length; }
      public Object getElementAt(int i) { return strings[i]; }
    });
    scrollList.setViewportView(list);

    panelList.add(scrollList);

    panelLeft.add(panelList, BorderLayout.CENTER);

    // Right-aligned flow, so the buttons appear in the order added: Lists, minus, plus.
    panelLeftButtons.setLayout(new FlowLayout(FlowLayout.RIGHT));

    buttonLoadList.setText("<Listas>");
    buttonLoadList.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        buttonLoadListActionPerformed(evt);
      }
    });
    panelLeftButtons.add(buttonLoadList);

    buttonRemove.setText("-");
    buttonRemove.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        buttonRemoveActionPerformed(evt);
      }
    });
    panelLeftButtons.add(buttonRemove);

    buttonAdd.setText("+");
    buttonAdd.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        buttonAddActionPerformed(evt);
      }
    });
    panelLeftButtons.add(buttonAdd);

    panelLeft.add(panelLeftButtons, BorderLayout.SOUTH);

    split.setLeftComponent(panelLeft);

    panelRight.setLayout(new BorderLayout());

    panelWorkspace.setLayout(new BoxLayout(panelWorkspace, BoxLayout.LINE_AXIS));
    panelRight.add(panelWorkspace, BorderLayout.CENTER);

    panelButtons.setLayout(new BorderLayout());

    toggleTree.setText("<>");
    toggleTree.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        toggleTreeActionPerformed(evt);
      }
    });
    panelButtonsWest.add(toggleTree);

    panelButtons.add(panelButtonsWest, BorderLayout.WEST);

    buttonOpciones.setText("<Opciones>");
    buttonOpciones.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        buttonOpcionesActionPerformed(evt);
      }
    });
    panelButtonsEast.add(buttonOpciones);

    buttonCalculate.setText("<Calcular>");
    buttonCalculate.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        buttonCalculateActionPerformed(evt);
      }
    });
    panelButtonsEast.add(buttonCalculate);

    buttonExport.setText("<Exportar>");
    buttonExport.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        buttonExportActionPerformed(evt);
      }
    });
    panelButtonsEast.add(buttonExport);

    panelButtons.add(panelButtonsEast, BorderLayout.EAST);

    panelRight.add(panelButtons, BorderLayout.SOUTH);

    split.setRightComponent(panelRight);

    add(split, BorderLayout.CENTER);
  }

  private void buttonCalculateActionPerformed(ActionEvent evt) {
    calculate();
  }

  /**
   * Same dialog as openConfiguration but without jumping to a node, so it works with no selection;
   * the manager is replaced only on OK.
   */
  private void buttonOpcionesActionPerformed(ActionEvent evt) {
    HRConfigDialog configDialog = new HRConfigDialog(window, context.getChain(), context.getManager());
    configDialog.setTitle(Keys.get("Opciones_y_Configuracion"));
    configDialog.showMe();
    if (configDialog.isOk()) {
      context.setManager(configDialog.getManager());
    }
  }

  private void buttonAddActionPerformed(ActionEvent evt) {
    addElements();
  }

  /**
   * Lets the user pick one of the chain's saved subsystem lists and, on OK, replaces the whole
   * working list with its nodes, each cast to Subsystem. A null set of lists shows an info message
   * instead of the dialog.
   */
  private void buttonLoadListActionPerformed(ActionEvent evt) {
    List<ListOfSubsystems> losList = context.getChain().getListOfSubsystems();
    if (losList != null) {
      ListSelectorDialogSimple dialog = new ListSelectorDialogSimple(window, losList);
      dialog.showMe();
      if (dialog.isOk()) {
        ListOfMesNodes los = dialog.getSelectedLos();
        List<IMesNode> losData = los.getData();
        context.getSsList().clear();
        for (IMesNode node : losData) {
          context.getSsList().add((Subsystem)node);
        }
        list.updateUI();
      }
    } else {
      Utilities.showInfo(this, Keys.get("Sin_listas_configuradas"));
    }
  }

  private void buttonRemoveActionPerformed(ActionEvent evt) {
    removeElements();
  }

  /**
   * Refuses to export without calculated data. The chooser offers just the PDF and one other
   * filter, with PDF preselected.
   */
  private void buttonExportActionPerformed(ActionEvent evt) {
    if (context.getData() == null) {
      Utilities.showWarn(window, Keys.Sin_datos);
      return;
    }
    PdfFileFilter pdfFilter = new PdfFileFilter();
    JFileChooser fc = new JFileChooser(Configuration.getInstance().getLastFolder());
    // With the accept-all filter turned off, the chosen filter is always one of the two added, so
    // the MesFileFilter cast below holds.
    fc.setAcceptAllFileFilterUsed(false);
    fc.addChoosableFileFilter(new ExcelFileFilter());
    fc.setFileFilter(pdfFilter);
    int option = fc.showSaveDialog(this);
    if (option == JFileChooser.APPROVE_OPTION) {
      MesFileFilter fileFilter = (MesFileFilter)fc.getFileFilter();
      // The file is built from the chosen file and the chosen filter's extension.
      File file = Utilities.getExportableFile(fc.getSelectedFile(), fileFilter.getExtension());
      try {
        // PDF goes through its own exporter and two setup dialogs; any other filter goes through
        // the generic report path.
        if (fc.getFileFilter().equals(pdfFilter)) {
          ExportConfigDialog exportConfigDialog = new ExportConfigDialog(null, true, true, MainConfig.getInstance().getActualFlavor().isAndina());
          exportConfigDialog.showMe();
          // Cancelling either setup dialog ends the export silently, with no message and no file.
          if (!exportConfigDialog.isOk()) {
            return;
          }

          PdfExporterFooterConfig footerConfig = new PdfExporterFooterConfig(null); //Crea la ventana del diseño de pie de pagina
          footerConfig.showMe();

          if (!footerConfig.isOk()) {
            return;
          }

          setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
          // The finally block restores the normal cursor even when export throws.
          try {
            HRPdfExporter exporter = new HRPdfExporter(window, context,    exportConfigDialog.isVertical(), exportConfigDialog.hasLogo(), exportConfigDialog.hasVertImg());
            exporter.export(file, PdfExporterInfoFooter.nameFooter,PdfExporterInfoFooter.dateFooter);
          } finally {
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
          }
        } else {
          ExportableReport eReport = getReport(); //Obtiene el reporte que seria el informe con los valores y las graficas
          // The factory picks the exporter that matches the chosen filter for the generic report.
          IExporter exporter = ExporterFactory.create(fileFilter, eReport, file);
          exporter.export(file);
        }
        // Reached only when no ExporterException was thrown on either path.
        Utilities.showInfo(this, Keys.Archivo_exportado_correctamente);
      } catch (ExporterException ex) {
        Throwable exception = ex.getException();
        // A FileNotFoundException cause gets a specific invalid-file-name message; every other
        // failure shows the exception's own user message.
        if (exception instanceof FileNotFoundException) {
          Utilities.showWarn(this, Keys.get("El_nombre_del_archivo_no_es_valido_Por_favor_cambie_el_nombre_del_archivo_e_intentelo_nuevamente"));
        } else {
          Utilities.showWarn(this, ex.getUserMsg());
        }
      }
    }
  }

  /**
   * Does nothing; showing and hiding the tree is done by the RmesToggleTreeVisibleAction installed
   * in initValues.
   */
  private void toggleTreeActionPerformed(ActionEvent evt) {
  }

  // Variables declaration - do not modify
  private JButton buttonAdd;
  private JButton buttonCalculate;
  private JButton buttonExport;
  private JButton buttonLoadList;
  private JButton buttonOpciones;
  private JButton buttonRemove;
  /**
   * Shows the context's subsystem list and supports multiple selection for removal.
   */
  private JList list;
  private JPanel panelButtons;
  private JPanel panelButtonsEast;
  private JPanel panelButtonsWest;
  private JPanel panelLeft;
  private JPanel panelLeftButtons;
  private JPanel panelList;
  private JPanel panelRight;
  private JPanel panelWorkspace;
  private JScrollPane scrollList;
  private JSplitPane split;
  private JToggleButton toggleTree;
  // End of variables declaration
}
