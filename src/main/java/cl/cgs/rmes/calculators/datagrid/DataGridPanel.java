/*
 * Builds a Swing screen for checking imported stop data per subsystem: a checkable subsystem tree
 * on the left, and on the right a tuple grid, category and interval charts, a summary table and a
 * duration chart, with calculate and export buttons below. Checking tree nodes stores the
 * multi-selection in the shared DataGridContext and resets the summary rows, while a left click
 * sets the single selected subsystem and redraws the duration tab. Calculate runs a background
 * pass that puts one RawMetric per subsystem into the context; after that, the reload button
 * redraws the tuple grid and the category and interval charts from the data. Export writes either
 * a PDF through DataGridPdfExporter or an Excel workbook with one sheet per table or chart that
 * currently exists. The constructor must build the components, then set the tab titles by index,
 * then attach the data panels, because each step uses containers that the step before it created.
 */
package cl.cgs.rmes.calculators.datagrid;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.exported.config.ExportConfigDialog;
import cl.cgs.rmes.exported.exportFileChooser.ExcelFileFilter;
import cl.cgs.rmes.exported.exportFileChooser.ExporterFactory;
import cl.cgs.rmes.exported.exportFileChooser.MesFileFilter;
import cl.cgs.rmes.exported.exportFileChooser.PdfFileFilter;
import cl.cgs.rmes.exported.pdf.PdfExporterFooterConfig;
import cl.cgs.rmes.exported.pdf.PdfExporterInfoFooter;
import cl.cgs.rmes.exported.reportsexporter.ExportableReport;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExcelExporter;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExporterException;
import cl.cgs.rmes.exported.reportsexporter.exporters.IExporter;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCoreImpl.propagation.ISubsystemVisitor;
import cl.cgs.rmes.ide.treeTableRefactor.model.ATTModel;
import cl.cgs.rmes.ide.treeTableRefactor.swing.MesNodeTTPanel;
import cl.cgs.rmes.ide.treeTableRefactor.swing.SimpleSubsystemTTModel;
import cl.cgs.rmes.imported.IHistoricData;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.RawMetric;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.ModalSuite;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.resources.iconLoader.IconLoader;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.chart.UtilitiesChart;
import cl.cgs.rmes.utilities.components.RmesLabelNotCalculatedYet;
import cl.cgs.rmes.utilities.components.RmesLabelNotPlotYet;
import cl.cgs.rmes.utilities.components.RmesToggleTreeVisibleAction;
import cl.cgs.rmes.utilities.style.ButtonSuite;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JToggleButton;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;

import org.jfree.chart.JFreeChart;

public class DataGridPanel extends JPanel {

  private final Window window;
  /**
   * Holds the chain, interval, MTT filter, single and checked selections and the computed data;
   * the same object is handed to the summary, tuples and chart panels and to the dialogs, so they
   * all work on one selection and one result.
   */
  private final DataGridContext context;
  private MesNodeTTPanel panelTree;
  private DataGridSummaryPanel panelSummary;
  private DataGridTuplesPanel panelTuples;
  /**
   * Assigned only in updateCategoryPlot and never cleared, so after its tab is emptied it still
   * points at an old chart; the export code and getchartCategory therefore treat it as shown only
   * while it is the first child of the category tab.
   */
  private DataGridTuplesPieChartPanel panelPlotCategory;
  /**
   * Null means there is no duration chart to export; it is assigned when a chart is built and set
   * back to null when every tree check is cleared.
   */
  private DataGridTuplesDurationPanel panelPlotDur;
  private DataGridTuplesIntervalPanel panelPlotInt;
  private RmesLabelNotCalculatedYet labelNcy;
  private RmesLabelNotPlotYet labelNpy;
  private JButton buttonCalculate;
  private JButton buttonExport;
  private JButton buttonTableDataGridReload;
  private JLabel hintLabel;
  private JPanel panelBottom;
  private JPanel panelButtonsEast;
  private JPanel panelButtonsWest;
  private JPanel panelTabbedDataGridArea;
  private JPanel panelTabbedPlotCategoryArea;
  private JPanel panelTabbedPlotIntervalArea;
  private JPanel panelTableDataGridArea;
  private JPanel panelTableDataGridTabs;
  private JPanel panelTableUpdateArea;
  private JPanel panelTableVCDArea;
  private JPanel panelTreeArea;
  private JSplitPane split;
  private JSplitPane splitSummary;
  private JPanel splitTabbed;
  private JPanel tabDuracionArea;
  private JPanel tabSummary;
  private JTabbedPane tabbedMain;
  private JTabbedPane tabbedPlotArea;
  private JToggleButton toggleTree;

  /**
   * The order matters: initComponents creates the tabs and containers, initI18NResources titles
   * them by index and adds the status labels, and initValues fills the containers and wires the
   * listeners.
   */
  public DataGridPanel(Window window,DataGridContext context) {
    this.window = window;
    this.context = context;
    initComponents();
    initI18NResources();
    initValues();
  }

  private void initI18NResources() {
    // Indexes follow the addTab order in initComponents: main tabs are 0 summary and 1 duration;
    // plot tabs are 0 grid, 1 category and 2 interval.
    tabbedMain.setTitleAt(0, Utilities.getString("Verificacion_y_Control_de_Datos"));
    tabbedMain.setTitleAt(1, Utilities.getString("Duracion"));
    tabbedPlotArea.setTitleAt(0, Utilities.getString("Grilla_de_Datos"));
    tabbedPlotArea.setTitleAt(1, Utilities.getString("Categoria"));
    tabbedPlotArea.setTitleAt(2, Utilities.getString("Intervalo"));
    buttonCalculate.setText(Utilities.getString("Calcular"));
    buttonExport.setText(Keys.Exportar);
    buttonTableDataGridReload.setText("");
    buttonTableDataGridReload.setMargin(new Insets(1, 1, 1, 1));
    buttonTableDataGridReload.setToolTipText(Keys.get2("Redibujar el grafico"));
    buttonTableDataGridReload.setIcon(new ImageIcon(getClass().getResource("/icons/refreshSuite.png")));
    hintLabel.setText(Keys.get("Click_para_visualizar"));
    hintLabel.setForeground(Color.blue);
    // Both labels are inserted at index 0 of the east strip, which already holds calculate and
    // export, so the final order is labelNpy, labelNcy, calculate, export.
    labelNcy = new RmesLabelNotCalculatedYet();
    panelButtonsEast.add(labelNcy, 0);
    // The message embeds the refresh icon's resource URL in an HTML img tag, so it shows the same
    // picture as the reload button.
    labelNpy = new RmesLabelNotPlotYet("<html>" + Keys.get("Presione")
            + " <img src=\"" + IconLoader.class.getResource("/icons/refreshSuite.png") + "\"> "
            + Keys.get("para_generar_el_grafico"));
    panelButtonsEast.add(labelNpy, 0);
  }

  private void initValues() {
    Subsystem ssRoot = context.getChain().getRootSubsystem();
    // The tree is rooted at the chain's root subsystem; the final true argument and
    // showList(chain) decide how it is shown inside MesNodeTTPanel.
    panelTree = new MesNodeTTPanel(this, new SimpleSubsystemTTModel(ssRoot),true);
    panelTree.showList(context.getChain());
    panelTree.getTreeTable().setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
    panelTreeArea.add(panelTree);
    panelSummary = new DataGridSummaryPanel(window,context);
    panelTableVCDArea.add(panelSummary);
    panelTuples = new DataGridTuplesPanel(context);
    panelTabbedDataGridArea.add(panelTuples);
    // Only a left click changes the single selection; the node under the selection is cast to
    // Subsystem and the duration tab is redrawn right away.
    panelTree.getTreeTable().addMouseListener(new  MouseAdapter() {

    public void mouseClicked(MouseEvent e) {
        if (SwingUtilities.isLeftMouseButton(e)) {
        Subsystem ss=(Subsystem)panelTree.getTreeTable().getSelectedNode();
        context.setSelectedSubsystem(ss);
        updateDurationPlot();
        }
     }

    });
    // On any check change the whole checked list is read from the model, not just the changed
    // nodes, and it replaces both the context's multi-selection and the summary table rows.
    panelTree.getTreeTable().getTreeTableModel().addCheckListener(new ATTModel.CheckListener() {
        public void actionCheck(int n,IMesNode[] nodesArray,boolean[] checksArray) {
        List<Subsystem> ssList=panelTree.getTreeTable().getTreeTableModel().getCheckedData();
        context.setSelectedSubsystems(ssList);
        panelSummary.getPanelTable().getTableModel().setRows(ssList);
        panelSummary.getPanelTable().getTableModel().fireTableDataChanged();
        // truncamos los otros graficos
        if (ssList.isEmpty()) {
          panelTabbedPlotCategoryArea.removeAll();
          tabDuracionArea.removeAll();
          panelTabbedPlotIntervalArea.removeAll();
          panelPlotDur = null;
          panelPlotInt = null;
          tabbedPlotArea.updateUI();
        }
        tabbedPlotArea.updateUI();
        }
     });
    // Redraws the duration tab whenever the tree panel fires NODE_SELECTED, in addition to the
    // mouse listener above.
    panelTree.addPropertyChangeListener("NODE_SELECTED", new PropertyChangeListener() {

    public void propertyChange(PropertyChangeEvent evt) {
        updateDurationPlot();
        tabDuracionArea.updateUI();
     }
    });
    // A proportional divider location only takes effect once the split has a size; the 0.7 resize
    // weight gives the top pane, the tuple grid, 70% of any extra height.
    splitSummary.setDividerLocation(0.7f);
    splitSummary.setResizeWeight(0.7f);
    toggleTree.setSelected(true);
    toggleTree.setMargin(new Insets(1, 1, 1, 1));
    // setAction replaces the toggle's text and behavior with an action that shows or hides the
    // left side of the split.
    toggleTree.setAction(new RmesToggleTreeVisibleAction(split));

  }

  /**
   * Clears the category tab and then adds one thing to it: a no-data message before calculation, a
   * prompt when nothing is checked, or the pie chart; if the checked subsystems have no tuples
   * after the MTT filter, a modal warning is shown and the tab stays empty.
   */
  private void updateCategoryPlot() {
    panelTabbedPlotCategoryArea.removeAll();
    if (context.getData()==null) {
      setWarningPanel(panelTabbedPlotCategoryArea, Keys.get("Sin_datos"));
      return;
    }
    List<Subsystem> ssList = context.getSelectedSubsystems();
    if (ssList == null || ssList.isEmpty()) {
      setWarningPanel(panelTabbedPlotCategoryArea, Keys.get("Debe_chequear_al_menos_un_elemento_del_Arbol"));
    } else {
      // Tuples of all checked subsystems are taken from the context interval's from and to dates
      // and then filtered by the MTT selection.
      List<Tuple> tuples = DataGridUtils.getTuples(ssList, context.getInterval()
              .getFromAsDate(), context.getInterval()
              .getToAsDate());
      tuples = DataGridUtils.filterTuples(tuples,context.getMttSelected());
      if (!tuples.isEmpty()) {
        // The chart panel is built from the context, not from these tuples; the tuples only decide
        // whether there is anything to draw.
        panelPlotCategory = new DataGridTuplesPieChartPanel(null, context);
        panelTabbedPlotCategoryArea.add(panelPlotCategory);
        panelTabbedPlotCategoryArea.updateUI();
      } else {
         ModalSuite.showWarn(null, Utilities.getString("Debe_seleccionar_un_equipo_con_datos_validos"));
      }
    }
  }

  /**
   * Uses the single clicked subsystem rather than the checked ones; the checks run in order: no
   * computed data, no selected subsystem, a subsystem without imported data, and no tuples left
   * after filtering, each leaving a message in the cleared tab.
   */
  private void updateDurationPlot() {
    tabDuracionArea.removeAll();
    if (context.getData()==null) {
      setWarningPanel(tabDuracionArea, Keys.get("Sin_datos"));
      return;
    }
    Subsystem ss = context.getSelectedSubsystem();
    if (ss == null) {
      setWarningPanel(tabDuracionArea,  Keys.get("Seleccione_un_subsistema_en_el_arbol"));
      return;
    }
    IHistoricData importedData=ss.getImportedData();
    if (importedData == null) {
      setWarningPanel(tabDuracionArea, Keys.get("Subsistema_sin_detenciones"));
      return;
    }
    List<Tuple> tuples = DataGridUtils.getTuples(ss, context.getInterval()
            .getFromAsDate(), context.getInterval().getToAsDate());
    tuples = DataGridUtils.filterTuples(tuples,context.getMttSelected());
    if (tuples == null || tuples.isEmpty()) {
       setWarningPanel(tabDuracionArea, Keys.get("Debe_chequear_al_menos_un_elemento_del_Arbol"));
    } else {
      // The chain, the filtered tuples and the subsystem's name go to the chart panel; the name is
      // used as its label.
      panelPlotDur = new DataGridTuplesDurationPanel(window,context.getChain(), tuples, ss.getName());
      tabDuracionArea.add(panelPlotDur);
      panelPlotDur.updateUI();
    }
  }

  /**
   * Unlike the category chart, no tuple check is made here: any non-empty checked list is passed
   * straight to the interval chart panel.
   */
  private void updateIntervalPlot() {
    panelTabbedPlotIntervalArea.removeAll();
    if (context.getData()==null) {
      setWarningPanel(panelTabbedPlotIntervalArea, Keys.get("Sin_datos"));
      return;
    }
    List<Subsystem> ssList = context.getSelectedSubsystems();
    if (ssList == null || ssList.isEmpty()) {
      setWarningPanel(panelTabbedPlotIntervalArea, Keys.get("Debe_chequear_al_menos_un_elemento_del_Arbol"));
    } else {
      panelPlotInt = new DataGridTuplesIntervalPanel(null, context,ssList);
      panelTabbedPlotIntervalArea.add(panelPlotInt);
      panelTabbedPlotIntervalArea.updateUI();
    }
  }

  public JPanel getPanelBottom() {
      return panelButtonsEast;
  }

  public DataGridTuplesPanel getPanelTuples() {
     return panelTuples;
  }


  private void export() {
    // The chooser opens in the last folder kept by Configuration; the all-files filter is removed,
    // so only the PDF and Excel filters can be chosen, with PDF preselected.
    JFileChooser fc = new JFileChooser(Configuration.getInstance().getLastFolder());
    PdfFileFilter pdfFilter = new PdfFileFilter();
    ExcelFileFilter excelFilter = new ExcelFileFilter();

    fc.setAcceptAllFileFilterUsed(false);
    fc.addChoosableFileFilter(excelFilter);
    fc.setFileFilter(pdfFilter);


    int opt = fc.showSaveDialog(this);

    if (opt == JFileChooser.APPROVE_OPTION) {

      // The cast holds because both offered filters are MesFileFilter types; the filter's
      // extension is passed to Utilities.getExportableFile to build the target file.
      MesFileFilter filter = (MesFileFilter)fc.getFileFilter();
      File efile = Utilities.getExportableFile(fc.getSelectedFile(),
              filter.getExtension());
      // A new file is written without asking; an existing one only after the user confirms
      // overwriting.
      boolean go = efile.exists() ? Utilities.showOkCancel(this, Keys.get("El_fichero_existe._Desea_sobreescribirlo?"),Keys.Exportar) : true;

      if (go) {
        try {

          // Comparison is against the two filter instances created above, so the branch follows
          // whichever filter object the chooser returns.
          if (filter.equals(pdfFilter)) {
            ExportConfigDialog exportConfigDialog = new ExportConfigDialog( null,
                true,true,
                MainConfig.getInstance().getActualFlavor().isAndina());
            exportConfigDialog.showMe();

            // Cancelling either the layout dialog or the footer dialog returns before anything is
            // written.
            if (!exportConfigDialog.isOk()) {
              return;
            }

            PdfExporterFooterConfig footerConfig = new PdfExporterFooterConfig(null);
            footerConfig.showMe();

            if (!footerConfig.isOk()) {
              return;
            }

            // The wait cursor is set only after both dialogs are confirmed and is restored once
            // the PDF is written.
            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            // Orientation, logo and vertical image come from the first dialog; the footer name and
            // date are read from static fields of PdfExporterInfoFooter.
            DataGridPdfExporter exporter = new DataGridPdfExporter(this, context,
                    exportConfigDialog.isVertical(), exportConfigDialog.hasLogo(),
                    exportConfigDialog.hasVertImg());
            exporter.export(efile,
                    PdfExporterInfoFooter.nameFooter,
                    PdfExporterInfoFooter.dateFooter);
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

          }
          else if (filter.equals(excelFilter)) {

            // The factory is given a single combined report, but the exporter is then switched to
            // one sheet per report, using the list from getMultipleReport; the cast relies on the
            // factory returning an ExcelExporter for the Excel filter.
            ExportableReport eReport = getReport();
            IExporter exporter = ExporterFactory.create(filter, eReport, efile);
           ExcelExporter exExporter=(ExcelExporter)exporter;
            exExporter.setDistinctSheets(true);
            exExporter.setReportsList(getMultipleReport());
            exExporter.export(efile);
          }
          else {
            ExportableReport eReport = getReport();
            IExporter exporter = ExporterFactory.create(filter, eReport, efile);
            exporter.export(efile);
          }

          ModalSuite.showInfo(this,  Keys.Archivo_exportado_correctamente);

        }
        catch (ExporterException ex) {
          // Only ExporterException is caught here: the trace is printed and a warning is shown
          // instead of the success message.
          ex.printStackTrace();
          ModalSuite.showWarn(this,  Keys.Error_al_exportar_archivo);
        }

      }
    }

  }

  /**
   * Builds one report for a single document: the summary table first, then the category, interval
   * and duration images when those charts exist, and the tuple table last, titled and dated from
   * the context interval.
   */
  private ExportableReport getReport() {

    ExportableReport eReport = new ExportableReport( Keys.get("Verificacion_y_Control_de_Datos"));
    eReport.setTitle(Keys.get("Verificacion_y_Control_de_Datos"));
    eReport.setFrom( context.getInterval().getFromAsDate());
    eReport.setTo(context.getInterval().getToAsDate());
    eReport.addExportableObject(panelSummary.getExportableTable());
    // The category image is added only when the first child of the category tab is the category chart;
    // the interval and duration images are added only when their panels exist.
    if (panelTabbedPlotCategoryArea.getComponentCount() > 0
            && panelTabbedPlotCategoryArea.getComponent(0) == panelPlotCategory) {
      eReport.addExportableObject(panelPlotCategory.getExportableImage());
    }
    if (panelPlotInt != null) {
      eReport.addExportableObject(panelPlotInt.getExportableImage());
    }
    if (panelPlotDur != null) {
      eReport.addExportableObject(panelPlotDur.getExportableImage());
    }
    eReport.addExportableObject(panelTuples.getExportableTable());

    return eReport;
  }

  /** Genera hasta 5 reportes, para exportar a hojas diferentes (Excel)
   * @return List --> Lista de Reportes
   */
  public List<ExportableReport> getMultipleReport() {
      // Sheets come out in a fixed order: tuples, duration, interval, category, summary. Tuples
      // and summary are always there, so the count ranges from 2 to 5; for example, after
      // calculate and reload with no node clicked there are 4 (no duration sheet).
      List<ExportableReport> sheets = new ArrayList<ExportableReport>();

      ExportableReport reportTuplas = new ExportableReport(Keys.get("Tuplas"));
      reportTuplas.setSheetName(Keys.get("Tuplas"));
      reportTuplas.addExportableObject(panelTuples.getExportableTable());
      sheets.add(reportTuplas);
      if (panelPlotDur != null) {
          ExportableReport reportDuracion = new ExportableReport(Keys.get("Verificacion_y_Control_de_Datos"));
          reportDuracion.setSheetName(Keys.Duracion);
          reportDuracion.addExportableObject(panelPlotDur.getExportableImage());
          sheets.add(reportDuracion);
      }

      if (panelPlotInt != null) {
          ExportableReport reportIntervalo = new ExportableReport(Keys.get("Verificacion_y_Control_de_Datos"));
          reportIntervalo.setSheetName(Keys.Intervalo);
          reportIntervalo.addExportableObject(panelPlotInt.getExportableImage());
          sheets.add(reportIntervalo);
      }
      if (panelTabbedPlotCategoryArea.getComponentCount() > 0
              && panelTabbedPlotCategoryArea.getComponent(0) == panelPlotCategory) {
          ExportableReport reportCategoria = new ExportableReport(Keys.get("Verificacion_y_Control_de_Datos"));
          reportCategoria.setSheetName(Keys.get("Categoria"));
          reportCategoria.addExportableObject(panelPlotCategory.getExportableImage());
          sheets.add(reportCategoria);
      }

      // Only the summary sheet carries the title and the from and to dates; the other sheets set
      // just a name and one table or image.
      ExportableReport reportResumen = new ExportableReport( Keys.get("Verificacion_y_Control_de_Datos"));
      reportResumen.setTitle(Keys.get("Verificacion_y_Control_de_Datos"));
      reportResumen.setFrom( context.getInterval().getFromAsDate());
      reportResumen.setTo(context.getInterval().getToAsDate());
      reportResumen.setSheetName(Keys.Resumen);
      reportResumen.addExportableObject(panelSummary.getExportableTable());
      sheets.add(reportResumen);

      return sheets;
  }


  public JTable getSummaryTable() {
    return panelSummary.getPanelTable().getTable();
  }

  public JTable getDataGridTable() {
    return panelTuples.getTable();
  }

  /**
   * Returns null unless the category chart is currently the first child of its tab, using the same
   * test as the export code.
   */
  public JFreeChart getchartCategory() {
    return panelTabbedPlotCategoryArea.getComponentCount() > 0
            && panelTabbedPlotCategoryArea.getComponent(0) == panelPlotCategory ? panelPlotCategory.getChart() : null;
  }

  public JFreeChart getchartInterval() {
    return panelPlotInt == null ? null : panelPlotInt.getChart();
  }

  /**
   * Unlike the other getters, this one never returns null; without a duration panel it returns a
   * generated no-data chart.
   */
  public JFreeChart getchartDuration() {
    return panelPlotDur == null
            ? UtilitiesChart.createNoData(null).getChart()
            : panelPlotDur.getChart();
  }

  public JButton getButtonCalculate() {
    return buttonCalculate;
  }

  /**
   * The message sits in the middle column of a three-column grid with empty labels on each side;
   * every caller clears the target panel first, so the message is the panel's only child.
   */
  private void setWarningPanel(JPanel panel, String message) {
    JPanel msgPanel = new JPanel(new GridLayout(0, 3));
    msgPanel.add(new JLabel(""));
    msgPanel.add(new JLabel(message, JLabel.CENTER));
    msgPanel.add(new JLabel(""));
    panel.add(msgPanel);
  }

  /**
   * Applies ButtonSuite margins to this panel and styling to the calculate, export and reload
   * buttons.
   */
  public void setSuite() {
    ButtonSuite style=new ButtonSuite();
    style.setMargin(this);
    style.paintCalculateButton(buttonCalculate);
    style.paintExportButton(buttonExport);
    style.paintRefreshButton(buttonTableDataGridReload);
  }

  /** This method is called from within the constructor to
   * initialize the form.
   */
  private void initComponents() {
    // Builds the widget tree: the tree area on the left of split; on the right the main tabs,
    // whose summary tab is a vertical split with the plot tabs and reload strip above and the
    // summary table area below; the buttons are along the bottom. The addTab order fixes the
    // indexes that initI18NResources uses.
    split = new JSplitPane();
    panelTreeArea = new JPanel();
    splitTabbed = new JPanel();
    tabbedMain = new JTabbedPane();
    tabSummary = new JPanel();
    splitSummary = new JSplitPane();
    panelTableDataGridArea = new JPanel();
    panelTableDataGridTabs = new JPanel();
    tabbedPlotArea = new JTabbedPane();
    panelTabbedDataGridArea = new JPanel();
    panelTabbedPlotCategoryArea = new JPanel();
    panelTabbedPlotIntervalArea = new JPanel();
    panelTableUpdateArea = new JPanel();
    hintLabel = new JLabel();
    buttonTableDataGridReload = new JButton();
    panelTableVCDArea = new JPanel();
    tabDuracionArea = new JPanel();
    panelBottom = new JPanel();
    panelButtonsWest = new JPanel();
    toggleTree = new JToggleButton();
    panelButtonsEast = new JPanel();
    buttonCalculate = new JButton();
    buttonExport = new JButton();

    setLayout(new BorderLayout());

    // The tree side starts 350 pixels wide and can be collapsed with the one-touch arrows.
    split.setDividerLocation(350);
    split.setOneTouchExpandable(true);
    panelTreeArea.setLayout(new BoxLayout(panelTreeArea, BoxLayout.LINE_AXIS));
    split.setLeftComponent(panelTreeArea);

    splitTabbed.setLayout(new BoxLayout(splitTabbed, BoxLayout.LINE_AXIS));

    tabbedMain.setTabPlacement(JTabbedPane.BOTTOM);
    tabSummary.setLayout(new BorderLayout());

    // In a vertical split the left component is the top pane and the right component the bottom;
    // the 200-pixel start is replaced by the proportional location set in initValues.
    splitSummary.setDividerLocation(200);
    splitSummary.setOrientation(JSplitPane.VERTICAL_SPLIT);
    panelTableDataGridArea.setLayout(new BorderLayout());

    panelTableDataGridTabs.setLayout(new BoxLayout(panelTableDataGridTabs,
                BoxLayout.LINE_AXIS));

    panelTabbedDataGridArea.setLayout(new BoxLayout(panelTabbedDataGridArea,
                BoxLayout.LINE_AXIS));
    tabbedPlotArea.addTab("<Grilla de datos>", panelTabbedDataGridArea);

    panelTabbedPlotCategoryArea.setLayout(new BoxLayout(panelTabbedPlotCategoryArea,
                BoxLayout.LINE_AXIS));
    tabbedPlotArea.addTab("<Categoria>", panelTabbedPlotCategoryArea);

    panelTabbedPlotIntervalArea.setLayout(new BoxLayout(panelTabbedPlotIntervalArea,
                BoxLayout.LINE_AXIS));
    tabbedPlotArea.addTab("<Intervalo>", panelTabbedPlotIntervalArea);

    panelTableDataGridTabs.add(tabbedPlotArea);

    panelTableDataGridArea.add(panelTableDataGridTabs, BorderLayout.CENTER);

    panelTableUpdateArea.setLayout(new FlowLayout(FlowLayout.RIGHT));

    hintLabel.setText("<>");
    panelTableUpdateArea.add(hintLabel);

    buttonTableDataGridReload.setText("<>");
    buttonTableDataGridReload.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        buttonTableDataGridReloadActionPerformed(evt);
      }
    });

    panelTableUpdateArea.add(buttonTableDataGridReload);

    panelTableDataGridArea.add(panelTableUpdateArea, BorderLayout.SOUTH);

    splitSummary.setLeftComponent(panelTableDataGridArea);

    panelTableVCDArea.setLayout(new BorderLayout());

    splitSummary.setRightComponent(panelTableVCDArea);

    tabSummary.add(splitSummary, BorderLayout.CENTER);

    tabbedMain.addTab("<Verificacion_y_Control_de_Datos>", tabSummary);

    tabDuracionArea.setLayout(new BoxLayout(tabDuracionArea, BoxLayout.LINE_AXIS));

    tabbedMain.addTab("<Duración, Ex-Gráficos>", tabDuracionArea);

    splitTabbed.add(tabbedMain);

    split.setRightComponent(splitTabbed);

    add(split, BorderLayout.CENTER);

    panelBottom.setLayout(new BorderLayout());

    toggleTree.setText("<>");
    toggleTree.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        toggleTreeActionPerformed(evt);
      }
    });

    panelButtonsWest.add(toggleTree);

    panelBottom.add(panelButtonsWest, BorderLayout.WEST);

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

    panelBottom.add(panelButtonsEast, BorderLayout.EAST);

    add(panelBottom, BorderLayout.SOUTH);

  }

  /**
   * Refuses to run with no checked subsystem, then shows the calculation dialog and continues only
   * if the user confirms it.
   */
  private void buttonCalculateActionPerformed(ActionEvent evt)
    {

      if (context.getSelectedSubsystems().size() < 1) {
          ModalSuite.showWarn(null, Keys.get("Seleccione_al_menos_un_subsistema"));
          return;
      }
      DataGridCalculateDialog dialog = new DataGridCalculateDialog(window, context);
      dialog.showMe();
      if(dialog.isOk()){
      // The work runs under an indeterminate progress task; doInBackground runs off the event
      // thread and done runs on it, so all Swing updates are in done.
      Utilities.runIndeterminateTask(window, new SwingWorker() {

      protected Object doInBackground() throws Exception {
         // The walk visits every subsystem of the chain in preorder, not only the checked ones,
         // giving each a RawMetric of its filtered tuples in the interval; the map reaches the
         // context only after the whole walk ends, so a failing visit leaves the earlier data in
         // place.
         final Map<Subsystem, RawMetric> data = new HashMap<Subsystem, RawMetric>();
         final Subsystem ssRoot = context.getChain().getRootSubsystem();
         if (ssRoot != null) {
          ssRoot.preOrden(new ISubsystemVisitor() {

			public void visit(Subsystem ss) {
              List<Tuple> tuples = DataGridUtils.getTuples(ss,
                      context.getInterval().getFromAsDate(),
                      context.getInterval().getToAsDate());
              tuples = DataGridUtils.filterTuples(tuples,context.getMttSelected());
              RawMetric metric=new RawMetric(tuples);
              data.put(ss, metric);
          }
          });
          context.setData(data);
         }
         return null;
      }

      public void done() {
          try {
            // get() rethrows any exception from doInBackground wrapped in ExecutionException,
            // which is why the success steps follow it.
            this.get();
            panelSummary.updateForm();
            // Only the summary and the duration tab are refreshed here; the tuple grid and the
            // category and interval charts wait for the reload button.
            updateDurationPlot();
            tabbedPlotArea.updateUI();
            labelNcy.setVisible(false);
          } catch (InterruptedException ex) {
              ex.printStackTrace();
              ModalSuite.showInfo(window, Keys.get("Calculo_interrumpido"));
          } catch (ExecutionException ex) {
              ex.printStackTrace();
              ModalSuite.showWarn(window, Keys.get("Error_al_calcular"));
            }
        }
      });
     }
}

private void buttonExportActionPerformed(ActionEvent evt)
{

    // Export needs computed data and a category chart built at least once, which in practice means
    // calculate followed by reload.
    if (context.getData()==null || panelPlotCategory == null ) {
    ModalSuite.showWarn(this,Keys.Sin_datos);
    } else {
    export();
    }
}

  /**
   * Before a calculation this does nothing; afterwards it redraws the tuple grid, category and
   * interval charts, clears the hint and hides the not-plotted label.
   */
  private void buttonTableDataGridReloadActionPerformed(ActionEvent evt)
    {
        // actualizar el detalle de tuplas y los graficos de categoria e intervalo
        if (context.getData()!=null) {
        hintLabel.setText("");
        panelTuples.updateForm();
        updateCategoryPlot();
        updateIntervalPlot();
        labelNpy.setVisible(false);
        }
    }

    private void toggleTreeActionPerformed(ActionEvent evt) {
    }

}
