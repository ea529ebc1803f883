/*
 * Builds a tabbed Swing panel with four production report views for the root subsystem of the
 * context's chain, and exports those views to a PDF or other file. The constructor creates the
 * widgets, sets the tab titles, and then fills each tab. Three tabs get a dedicated sub-panel, and
 * the production-and-losses tab gets a panel from ProductionOeeGenerator for the interval read
 * from the calendar. Export reads the charts and tables back out of those tabs through
 * getExportableItems and sends them either to ProducctionPdfExporter after two config dialogs or
 * to an ExporterFactory exporter fed by getReport. The interval and ssSelected are set once in the
 * constructor and reused at export time.
 */
package cl.cgs.production.ui.report;

import cl.cgs.production.ui.ExportUtils;
import cl.cgs.production.ui.ProducctionExportableItems;
import cl.cgs.production.ui.ProducctionInputExporterHeaderInfo;
import cl.cgs.production.ui.ProducctionPdfExporter;
import cl.cgs.production.ui.ProductionContext;
import cl.cgs.production.ui.chart.ProductionOeeGenerator;
import cl.cgs.production.ui.model.ProdAndLostLayer;
import cl.cgs.production.ui.model.ProductionTableModel;
import cl.cgs.production.ui.model.ProductivityTableModel;
import cl.cgs.production.ui.model.RealProductionVsGoalProductionModel;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.exported.config.ExportConfigDialog;
import cl.cgs.rmes.exported.exportFileChooser.ExcelFileFilter;
import cl.cgs.rmes.exported.exportFileChooser.ExporterFactory;
import cl.cgs.rmes.exported.exportFileChooser.MesFileFilter;
import cl.cgs.rmes.exported.exportFileChooser.PdfFileFilter;
import cl.cgs.rmes.exported.pdf.PdfExporterFooterConfig;
import cl.cgs.rmes.exported.pdf.PdfExporterInfoFooter;
import cl.cgs.rmes.exported.reportsexporter.ExportableImageCreator;
import cl.cgs.rmes.exported.reportsexporter.ExportableReport;
import cl.cgs.rmes.exported.reportsexporter.ExportableTableCreatorDefault;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExporterException;
import cl.cgs.rmes.exported.reportsexporter.exporters.IExporter;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableImage;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableTable;
import cl.cgs.rmes.exported.reportsexporter.objects.IExportableObject;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.ide.common.calendar.exception.CalendarException;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.DurationUtil;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.style.ButtonSuite;

import java.awt.CardLayout;
import java.awt.Image;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

import org.jfree.chart.ChartPanel;

public class ProductionReportPanel extends javax.swing.JPanel {
  /**
   * Used by the constructor to log its start time, end time and elapsed duration.
   */
  static transient PluginLogger logger = PluginServices.getLogger(ProductionReportPanel.class.getName());

  public static final int columnWidth0 = 200;
  public static final int columnWidthDefault = 150;
  private final Subsystem ssSelected;
  /**
   * Stays null when the calendar has no valid interval; getReport then omits the from/to dates,
   * and the PDF header info receives null.
   */
  private IInterval interval = null;
  private final ProductionTablePanel producction;
  private final ProductivityTablePanel productivity;
  private final RealVsGoalProductionTablePanel realVsGoal;
  private final Chain chain;
  /**
   * Must use a CardLayout holding a card named "card1", because the back button casts its layout
   * and shows that card. Its preferred size is also copied onto this panel.
   */
  private final JPanel parentPanel;
  private final ProductionContext context;
  private final Window window;

  /** Creates new form ProductionReportPanel */
  public ProductionReportPanel(Window window, ProductionContext model, JPanel parentPanel) {
    // Kept as the owner of the export dialogs and passed to the production sub-panel and the OEE
    // generator.
    this.window = window;

    Date initDate = new Date();
    this.context = model;
    this.chain = model.getChain();

    logger.info("Hora de inicio " + initDate);
    // Order matters here: initComponents creates tabbedPane with its four tabs and the buttons,
    // which init18N then retitles by index, and the tab containers that the sub-panels are added
    // to further down.
    initComponents();
    init18N();
    initValues();

    List<Image> imgs = new ArrayList<Image>();
    imgs.add(new ImageIcon(this.getClass().getResource("/icons/16x16/mes.png")).getImage());
    imgs.add(new ImageIcon(this.getClass().getResource("/icons/26x26/mes.png")).getImage());
    imgs.add(new ImageIcon(this.getClass().getResource("/icons/32x32/mes.png")).getImage());

    // GRFICO Y TABLA DE PRODUCCIÒN
    producction = new ProductionTablePanel(window,model);
    producction.getTableProducction();  //TODO revisar porque se ocupaba
    producction.getChartPanelProduction();//TODO revisar porque se ocupaba
    // Each tab container uses a vertical BoxLayout, so the sub-panel fills it top to bottom.
    panelProduction.add(producction);

    // GRFICO Y TABLA DE PRODUCTIVIDAD
    productivity = new ProductivityTablePanel(model);
    productivity.getChartPanelProductivity();//TODO revisar porque se ocupaba
    productivity.getTableProductivity();//TODO revisar porque se ocupaba
    panelProductivity.add(productivity);

    // GRFICO Y TABLA DE PRODUCCIÒN REAL VS PRODUCCIÒN META
    realVsGoal = new RealVsGoalProductionTablePanel(model);
    realVsGoal.getChartPanelGoalVsReal();//TODO revisar porque se ocupaba
    realVsGoal.getTableGoalVsReal();//TODO revisar porque se ocupaba
    panelRealVsGoalRatio.add(realVsGoal);
    
    // GRFICO Y TABLA DE PRODUCCIÒN Y PERDIDAS
    ProductionOeeGenerator prodAndLost = new ProductionOeeGenerator();

    // The root subsystem is the report subject for the OEE panel, the PDF header, and the exported
    // subtitle.
    ssSelected = chain.getRootSubsystem();
    try {
      // On a CalendarException the interval keeps its null default and the report is built without
      // one.
      interval = context.getCalendarPanel().getSimpleInterval();
    } catch (CalendarException e) {
      // sin intervalo valido se continua con interval en null
    }

    // The generator may return null. An empty panel then takes its place and the user is told the
    // report could not be completed, so the tab still has content.
    JPanel report = prodAndLost.getReport(window,chain, ssSelected, interval,context.getSelectedReportOEE());
    if (report == null) {
      report = new JPanel();
      Utilities.showInfo(this,"No_es_posible_generar_el_reporte_en_su_totalidad._Verifique_que_su_planta_tenga_datos_validos");//NOI18N
    }

    panelProdAndLost.add(report);

    Date endDate = new Date();
    logger.info("Hora de termino " + endDate + " - Duración: " + DurationUtil.getMillisToHoursMinutesSeconds(initDate, endDate));

    // Assigned last. It is not needed during construction except for sizing, which makes this
    // panel match the parent's preferred size.
    this.parentPanel = parentPanel;
    // agregar para acoplar exactamente el panel al de padre
    setPreferredSize(parentPanel.getPreferredSize());

  }

  private void init18N() {

    // Indices follow the addTab order in initComponents, so tab 3, titled "Tasa de Produccion"
    // there, is renamed to the real-versus-goal title.
    tabbedPane.setTitleAt(0, Utilities.getString("Produccion"));
    tabbedPane.setTitleAt(1, Utilities.getString("Productividad"));
    tabbedPane.setTitleAt(2, Utilities.getString("Produccion_y_Perdidas"));
    tabbedPane.setTitleAt(3, Utilities.getString("Produccion_real_vs_Produccion_meta"));

    buttonExport.setText(Utilities.getString("Exportar"));
    // The back label comes from Keys.get while the export label comes from Utilities.getString.
    buttonGoBack.setText(Keys.get("Volver"));

    // Suite styling is applied only when the context says the app runs as a suite. Otherwise the
    // default button look is kept.
    if (context.isSuite()) {
      ButtonSuite style = new ButtonSuite();
      style.paintBeforeButton(buttonGoBack);
      style.paintExportButton(buttonExport);
      style.setMargin(panellButtons);
    }
  }

  private void initValues() {
  }


  /** This method is called from within the constructor to
   * initialize the form.
   * WARNING: Do NOT modify this code. The content of this method is
   * always regenerated by the Form Editor.
   */
  private void initComponents() {//GEN-BEGIN:initComponents
    mainPanel = new javax.swing.JPanel();
    tabbedPane = new javax.swing.JTabbedPane();
    panelProduction = new javax.swing.JPanel();
    panelProductivity = new javax.swing.JPanel();
    panelProdAndLost = new javax.swing.JPanel();
    panelRealVsGoalRatio = new javax.swing.JPanel();
    panellButtons = new javax.swing.JPanel();
    buttonGoBack = new javax.swing.JButton();
    buttonExport = new javax.swing.JButton();

    setLayout(new java.awt.BorderLayout());

    // Sets a lower bound on the main area's size inside this panel's BorderLayout center.
    mainPanel.setMinimumSize(new java.awt.Dimension(1090, 500));
    mainPanel.setLayout(new java.awt.BorderLayout());

    panelProduction.setLayout(new javax.swing.BoxLayout(panelProduction, javax.swing.BoxLayout.Y_AXIS));
    tabbedPane.addTab("Producción", panelProduction);

    panelProductivity.setLayout(new javax.swing.BoxLayout(panelProductivity, javax.swing.BoxLayout.Y_AXIS));
    tabbedPane.addTab("Productividad", panelProductivity);

    panelProdAndLost.setLayout(new javax.swing.BoxLayout(panelProdAndLost, javax.swing.BoxLayout.Y_AXIS));
    tabbedPane.addTab("Produccion y Perdidas", panelProdAndLost);

    panelRealVsGoalRatio.setLayout(new javax.swing.BoxLayout(panelRealVsGoalRatio, javax.swing.BoxLayout.Y_AXIS));
    tabbedPane.addTab("Tasa de Produccion", panelRealVsGoalRatio);

    mainPanel.add(tabbedPane, java.awt.BorderLayout.CENTER);

    add(mainPanel, java.awt.BorderLayout.CENTER);

    panellButtons.setMinimumSize(new java.awt.Dimension(10, 30));
    panellButtons.setName("");
    // The buttons sit right-aligned in a strip along the south edge.
    panellButtons.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

    buttonGoBack.setText("<Volver>");
    buttonGoBack.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        buttonGoBackActionPerformed(evt);
      }
    });
    panellButtons.add(buttonGoBack);

    buttonExport.setText("<Exportar>");
    buttonExport.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        buttonExportActionPerformed(evt);
      }
    });
    panellButtons.add(buttonExport);

    add(panellButtons, java.awt.BorderLayout.SOUTH);

  }//GEN-END:initComponents

  private void buttonExportActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonExportActionPerformed
    exportAction();
  }//GEN-LAST:event_buttonExportActionPerformed

  private void buttonGoBackActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonGoBackActionPerformed
    // Throws ClassCastException if the parent panel does not use a CardLayout.
    CardLayout card = (CardLayout) this.parentPanel.getLayout();
    card.show(this.parentPanel, "card1");
  }//GEN-LAST:event_buttonGoBackActionPerformed

  /**
   * Asks for a target file and then exports. A PDF goes through layout and footer dialogs to
   * ProducctionPdfExporter, and any other filter builds an ExportableReport and hands it to the
   * exporter that ExporterFactory picks for the filter.
   */
  public void exportAction() {
    PdfFileFilter pdfFilter = new PdfFileFilter();
    
    // modificador de seleccion de archivo
    JFileChooser fc = new JFileChooser(Configuration.getInstance().getLastFolder());
    // With accept-all disabled, the selected filter is always one of the two added ones, with PDF
    // preselected. The cast below relies on both being MesFileFilter instances.
    fc.setAcceptAllFileFilterUsed(false);
    fc.addChoosableFileFilter(new ExcelFileFilter());
    fc.setFileFilter(pdfFilter);

    int option = fc.showSaveDialog(this);
    
    if (option == JFileChooser.APPROVE_OPTION) {
      MesFileFilter fileFilter = (MesFileFilter)fc.getFileFilter();
      // Builds the target file from the chosen path and the extension of the filter in use.
      File file = Utilities.getExportableFile(fc.getSelectedFile(), fileFilter.getExtension());
      try {
        // Compared against this method's own PdfFileFilter instance, which is the one set as the
        // default selection.
        if (fileFilter.equals(pdfFilter)) {
          // The flavor check result is passed as the last ExportConfigDialog argument.
          boolean isEsco = (MainConfig.getInstance().getActualFlavor().isAndina());
          ExportConfigDialog exportConfigDialog = new ExportConfigDialog(window,true,true,isEsco);
          exportConfigDialog.showMe();
          // Cancelling either dialog returns quietly, with no file written and no message shown.
          if (!exportConfigDialog.isOk()) {
            return;
          }
          PdfExporterFooterConfig footerConfig = new PdfExporterFooterConfig(window);
          footerConfig.showMe();
          if (!footerConfig.isOk()){
            return;
          }
          String title = Utilities.getString("Reporte_Produccion");
          ProducctionInputExporterHeaderInfo inputExportData =
              new ProducctionInputExporterHeaderInfo(title, interval, ssSelected);
          // Charts and tables are gathered from the live tabs at export time, so they reflect what
          // is currently displayed.
          ProducctionExportableItems exportableItems = getExportableItems();
          ProducctionPdfExporter exporter = new ProducctionPdfExporter(this, context, exportableItems, inputExportData,
              exportConfigDialog.isVertical(), exportConfigDialog.hasLogo(), exportConfigDialog.hasVertImg());
          exporter.export(file, PdfExporterInfoFooter.nameFooter, PdfExporterInfoFooter.dateFooter);
        } else {
          ExportableReport eReport = getReport();
          IExporter exporter = ExporterFactory.create(fileFilter, eReport, file);
          exporter.export(file);
        }
        // Reached only when the chosen branch finishes without an ExporterException.
        Utilities.showInfo(this, Keys.Archivo_exportado_correctamente);
        
      } catch (ExporterException ex) {
        // A wrapped FileNotFoundException gets a fixed invalid-file-name warning. Any other cause
        // shows the exporter's own user message, and exceptions of other types are not caught
        // here.
        Throwable exception = ex.getException();
        if(exception instanceof FileNotFoundException){
          Utilities.showWarn(this,Keys.get("El_nombre_del_archivo_no_es_valido_Por_favor_cambie_el_nombre_del_archivo_e_intentelo_nuevamente"));
        }else{
          Utilities.showWarn(this,ex.getUserMsg());
        }
      }
    }
  }

  /**
   * Uses the same key for header and title, and the root subsystem name as subtitle. Its
   * exportable objects come from getExportebleObjects in the same order.
   */
  private ExportableReport getReport() {
    ExportableReport report = new ExportableReport();
    
    report.setHeader(Keys.get("Reporte_Produccion"));
    report.setTitle(Keys.get("Reporte_Produccion"));
    report.setSubtitle(ssSelected.getName());
    if (interval != null) {
      report.setFrom(interval.getFromAsDate());
      report.setTo(interval.getToAsDate());
    }

    List<IExportableObject> reportExpObjects = getExportebleObjects();
    for (IExportableObject eo : reportExpObjects) {
      report.addExportableObject(eo);
    }

    return report;
  }

  /**
   * obtiene los objetos exportables
   *
   * @return lista de objetos exportables
   */
  public List<IExportableObject> getExportebleObjects() {
    // Returns eight objects in a fixed order: the four chart images first, then the four tables,
    // each group ordered as production, productivity, production-and-losses, real-versus-goal.
    List<IExportableObject> listExportableObjects = new ArrayList<IExportableObject>();
    ExportableTableCreatorDefault tableExportable = new ExportableTableCreatorDefault();
    ProducctionExportableItems exportableItems = getExportableItems();

    // Grafico y tabla de producción
    BufferedImage imageProductionChart = producction.getChartPanelProduction().getChart().createBufferedImage(
        panelProduction.getWidth(), panelProduction.getHeight());
    ExportableImage exportableImageProd = ExportableImageCreator.create(imageProductionChart);

    // Grafico y tabla de productividad
    ExportableImage exportableImageProductivity = ExportableImageCreator.create(
        exportableItems.getChartPanelProductivity().getChart(), 1000, 800);

    // Grafico y tabla de produccion y perdidas
    ExportableImage exportableImageProdAndLost = ExportableImageCreator.create(
        exportableItems.getChartpanelProdAndLost().getChart(), 800, 1000);

    // Grafico y tabla de produccion real vs produccion meta
    BufferedImage imageProdVsMeta = exportableItems.getMesChartGoalvsReal().getChart().createBufferedImage(
        panelProduction.getWidth(), panelProduction.getHeight());
    ExportableImage exportableImageGoalVsReal = ExportableImageCreator.create(imageProdVsMeta);

    // Añadir imagenes del reporte a la llista
    listExportableObjects.add(exportableImageProd);
    listExportableObjects.add(exportableImageProductivity);
    listExportableObjects.add(exportableImageProdAndLost);
    listExportableObjects.add(exportableImageGoalVsReal);

    // Tabla produccion
    ProductionTableModel productionModel = (ProductionTableModel) exportableItems.getTableProd().getModel();
    ExportableTable expTableProduction = tableExportable.create(Utilities.getString("Tabla_de_Cumplimiento_de_Plan"),
        productionModel, productionModel.getProductionLayer(), new int[]{0});

    // Tabla productividad
    ProductivityTableModel productivityModel = (ProductivityTableModel) exportableItems.getTableProductivity().getModel();
    ExportableTable expTableProductivity = tableExportable.create(Utilities.getString("Productividad"),
        productivityModel, productivityModel.getProductivityLayer(), new int[]{0});

    // tabla de produccion y perdidas
    AbstractTableModel prodAndLostModel = (AbstractTableModel) exportableItems.getTableProdAndLost().getModel();
    ExportableTable expTableProdAndLost = tableExportable.create(Utilities.getString("Produccion_y_Perdidas"),
        prodAndLostModel, new ProdAndLostLayer(), new int[]{0});

    // tabla produccion real vs produccion meta
    RealProductionVsGoalProductionModel realProductionVsGoalProductionModel =
        (RealProductionVsGoalProductionModel) exportableItems.getTableGoalVsReal().getModel();
    // Titled with the same key as the productivity table.
    ExportableTable expTableProdGoalVsReal = tableExportable.create(Utilities.getString("Productividad"),
        realProductionVsGoalProductionModel, realProductionVsGoalProductionModel.getLayer(), new int[]{0});


    // Añadir las tablas a la lista de objetos exportables
    listExportableObjects.add(expTableProduction);
    listExportableObjects.add(expTableProductivity);
    listExportableObjects.add(expTableProdAndLost);
    listExportableObjects.add(expTableProdGoalVsReal);

    return listExportableObjects;
  }

  /**
   * Obtiene todos los items exportables de la aplicación
   *
   * @return items exportables
   */
  private ProducctionExportableItems getExportableItems() {
    // get table and diagram producction
    JTable tableProd = producction.getTableProducction();
    ChartPanel meschartProd = producction.getChartPanelProduction();
    // get table and diagram productivity
    ChartPanel chartPanelProductivity = productivity.getChartPanelProductivity();
    JTable tableProductivity = productivity.getTableProductivity();
    // get table and diagram goal vs real
    ChartPanel meschartGoalvsReal = realVsGoal.getChartPanelGoalVsReal();
    JTable tableGoalVsReal = realVsGoal.getTableGoalVsReal();
    // Getting los elementos exportables de produccion y perdidas
    ExportUtils eu = new ExportUtils(panelProdAndLost);
    ChartPanel chartpanelProdAndLost = eu.getChartPanel();
    JTable prodAndLostTable = eu.getTable();
    // get table and diagram produccion y perdidas
    return new ProducctionExportableItems(
        meschartProd, tableProd, chartPanelProductivity,
        tableProductivity, meschartGoalvsReal, tableGoalVsReal,
        chartpanelProdAndLost, prodAndLostTable);
  }
  //Components declaration
  private javax.swing.JButton buttonExport;
  /**
   * The buttons are declared outside the generated variables block, unlike the panels below.
   */
  private javax.swing.JButton buttonGoBack;
  // End of declaration of components
  //GEN-BEGIN:variables
  private javax.swing.JPanel mainPanel;
  /**
   * Tab containers filled by the constructor and read again during export.
   */
  private javax.swing.JPanel panelProdAndLost;
  private javax.swing.JPanel panelProduction;
  private javax.swing.JPanel panelProductivity;
  private javax.swing.JPanel panelRealVsGoalRatio;
  private javax.swing.JPanel panellButtons;
  private javax.swing.JTabbedPane tabbedPane;
  //GEN-END:variables
}
