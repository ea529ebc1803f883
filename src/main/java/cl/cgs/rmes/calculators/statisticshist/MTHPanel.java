/*
 * Builds the main trend results view as a CardLayout with two cards, a numeric report panel and a
 * chart panel, which both share one MTHContext. The plot button opens a series selection dialog,
 * stores the chosen series in the context, refreshes the chart, loads the saved chart settings and
 * switches to the chart card, while a back button returns to the report. Recalculation runs
 * through MTHCalculateAction, and when the report panel fires "FIRE_CALCULATE_DONE" the context
 * recomputes regressions and the chart's update button is enabled. Export offers PDF or XLSX. PDF
 * goes through two configuration dialogs and MTHPdfExporter, other formats combine the reports of
 * both panels through ExporterFactory, and a successful export saves the chart settings.
 */
package cl.cgs.rmes.calculators.statisticshist;

import cl.cgs.rmes.exported.config.ExportConfigDialog;
import cl.cgs.rmes.exported.exportFileChooser.ExcelFileFilterXLSX;
import cl.cgs.rmes.exported.exportFileChooser.ExporterFactory;
import cl.cgs.rmes.exported.exportFileChooser.MesFileFilter;
import cl.cgs.rmes.exported.exportFileChooser.PdfFileFilter;
import cl.cgs.rmes.exported.pdf.PdfExporterFooterConfig;
import cl.cgs.rmes.exported.pdf.PdfExporterInfoFooter;
import cl.cgs.rmes.exported.reportsexporter.ExportableReport;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExporterException;
import cl.cgs.rmes.exported.reportsexporter.exporters.IExporter;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.SimpleAction;
import cl.cgs.rmes.utilities.chart.UtilitiesChart;
import cl.cgs.rmes.utilities.chart.settings.ChartEnum;
import cl.cgs.rmes.utilities.style.ButtonSuite;

import java.awt.CardLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFileChooser;

/**
 * Esta clase representa el panel principal, el primero que ve el usuario luego
 * de hacer el calculo de tendencias. Esta compuesto de dos card layout.
 * El primer card tiene el panel con el reporte numerico. El segundo un panel
 * con un grafico.
 */
public class MTHPanel extends javax.swing.JPanel {

    /**
     * Used as the CardLayout constraints in initCards and as the arguments to showCard.
     */
    public final static String CARD_REPORT = "CARD_REPORT";
    public final static String CARD_CHART = "CARD_CHART";
    private final Window window;
    private final MTHContext context;
    private MTHPanelReport panelReport;
    private MTHPanelPlot panelPlot;

    
    /**
     * initComponents must run first because it creates mainPanel and both card panels, which
     * initValues fills with the report and plot panels.
     */
    public MTHPanel(Window window, MTHContext context) {
        this.window = window;
        this.context = context;
        initComponents();
        initValues();
    }

 
    /**
     * Creates both child panels before any listener is attached, because the listeners reference
     * panelReport and panelPlot.
     */
    private void initValues() {
        //Panel Reporte numerico 
        panelReport = new MTHPanelReport(window, context);
        this.cardReportArea.add(panelReport);
        //Panel con grafica
        this.panelPlot =
                new MTHPanelPlot(window, context);
        this.cardChart.add(panelPlot);
        initCards();
        //Listener de acciones
        //Exportar
        panelReport.getButtonExport().addActionListener(
                new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                export();
            }
        });
        //Llevar a grafico
        this.panelReport.getButtonPlot().addActionListener(
                new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                //Mostrar panel donde se seleccionan las series a graficar
                MTHPanelPlotSeriesSelectionDialog dialog =
                        new MTHPanelPlotSeriesSelectionDialog(window, context);
                // Nothing changes when the dialog is not confirmed, and the report card stays
                // visible.
                dialog.showMe();
                if (dialog.isOk()) {
                    //Actualizar el grafico
                    context.setSeries(dialog.getSeries());
                    // The series are stored in the context before updateForm, so the plot reads
                    // the new selection when it rebuilds.
                    panelPlot.updateForm();
                    //
                    // cargar configuraciones del grafico
                    //
                    UtilitiesChart.loadChartSettings(context.getChain(),
                            ChartEnum.MEANT_CHART_017, panelPlot.getOptions());
                    panelReport.setPlotIconOK();
                    showCard(CARD_CHART);
                }
            }
        });
        /* El recalculo del panel reporte numerico ahora se hace en la clase 'MTHCalculateAction'. 
         /Cuando ese action termina de hacer lo suyo dispara un evento que captura el siguiente
         /listener.
         */
        panelReport.addPropertyChangeListener(
                "FIRE_CALCULATE_DONE",
                new PropertyChangeListener() {
            // Regressions are recomputed after each calculation so that tendency series and
            // tendency factors match the new data, and only then is the plot's update button
            // enabled.
            public void propertyChange(PropertyChangeEvent evt) {
                context.updateTendency();
                panelPlot.getButtonUpdate().setEnabled(true);
            }
        });
        //Boton volver de la vista grafico al panel reporte numerico
        this.buttonBack = new JButton(Keys.get("Volver"));
        this.buttonBack.addActionListener(
                new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                showCard(CARD_REPORT);
            }
        });
        //Actualizar calculos. Se hace con un action
            panelReport.getButtonCalculate().setAction(new MTHCalculateAction(window, context, panelReport,panelPlot));
        // Index 0 places the back button first among the plot panel's right-hand buttons.
        this.panelPlot.getPanelButtonsRight().add(this.buttonBack, 0);
        // The chart's export button calls the same export routine as the report's, so both export
        // the report and the chart together.
        this.panelPlot.getButtonExport().setAction(new SimpleAction(Keys.Exportar) {
            @Override
            public void actionPerformed(ActionEvent e) {
                export();
            }
        });    
    }

    private void initCards() {
        // The cards were already added in initComponents as "card2" and "card3", and adding them
        // again removes them first, so CARD_REPORT and CARD_CHART replace those names.
        mainPanel.add(cardReportArea, CARD_REPORT);
        mainPanel.add(cardChart, CARD_CHART);
        this.showCard(CARD_REPORT);
    }

    private void showCard(String card) {
        // The cast holds because initComponents gives mainPanel a CardLayout, and updateUI then
        // refreshes the panel after the switch.
        CardLayout layout = (CardLayout) mainPanel.getLayout();
        layout.show(mainPanel, card);
        updateUI();
    }

    public MTHPanelReport getPanelReport() {
        return panelReport;
    }

    public MTHPanelPlot getPanelPlot() {
        return panelPlot;
    }
   
    /**
     * Call only after construction, since buttonBack and both child panels must exist.
     */
    public void initSuite() {
        ButtonSuite style = new ButtonSuite();
        style.paintBeforeButton(buttonBack);
        panelReport.setSuite();
        panelPlot.setSuite();

    }
   
    private void export() {
        PdfFileFilter pdfFilter = new PdfFileFilter();
        // The chooser opens in the last used folder, offers only the XLSX and PDF filters with the
        // accept-all filter turned off, and preselects PDF.
        JFileChooser fc = new JFileChooser(Configuration.getInstance().getLastFolder());
        fc.setAcceptAllFileFilterUsed(false);
        fc.addChoosableFileFilter(new ExcelFileFilterXLSX());
        fc.setFileFilter(pdfFilter);
        int option = fc.showSaveDialog(this);
        if (option == JFileChooser.APPROVE_OPTION) {
            // The chosen filter gives the extension that Utilities.getExportableFile applies to
            // the selected file.
            MesFileFilter fileFilter = (MesFileFilter) fc.getFileFilter();
            File file = Utilities.getExportableFile(fc.getSelectedFile(), fileFilter.getExtension());
            try {
                //
                // PDF
                //
                if (fileFilter.equals(pdfFilter)) {
                    //
                    // mostrar diálogo de configuracion de exportación
                    //
                    ExportConfigDialog expDialog = new ExportConfigDialog(window, true, true,
                            MainConfig.getInstance().getActualFlavor().isAndina());
                    expDialog.showMe();
                    // Cancelling this dialog, or the footer dialog below, ends the export without
                    // writing a file or showing a message.
                    if (!expDialog.isOk()) {
                        return;
                    }
                    //
                    // Mostrar diálogo de configuración de 'footer'
                    //
                    PdfExporterFooterConfig footerConfig = new PdfExporterFooterConfig(null);
                    footerConfig.showMe();
                    if (!footerConfig.isOk()) {
                        return;
                    }
                    //
                    // Exportar
                    //
                    MTHPdfExporter exporter =
                            new MTHPdfExporter(context,
                                    panelReport,
                                    this.panelPlot,
                                    expDialog.isVertical(),
                                    expDialog.hasLogo(),
                                    expDialog.hasVertImg()
                            );
                    // The PDF exporter also gets the page orientation and the logo and image
                    // options chosen in the export dialog.
                    exporter.export(file,
                            PdfExporterInfoFooter.nameFooter,
                            PdfExporterInfoFooter.dateFooter);
                } //
                // Otro formato que no sea PDF
                //
                else {
                    // The combined list holds the report panel's reports first, followed by the
                    // chart panel's.
                    List<ExportableReport> reports = new ArrayList<>();
                    reports.addAll(this.panelReport.getReports());
                    reports.addAll(this.panelPlot.getReports());
                    //
                    // Exportar otros formatos excepto 'pdf' que tiene un trato diferente)
                    //
                    IExporter exporter = ExporterFactory.create(fileFilter, reports, file);
                    exporter.export(file);
                }
                // Reached only when the export did not throw, so chart settings are saved only
                // after a successful export.
                Utilities.showInfo(this, Keys.Archivo_exportado_correctamente);
                            //
            // Guardar la última configuración de este gráfico
            //
            UtilitiesChart.saveChartSettings(
                    context.getChain(),
                    ChartEnum.MEANT_CHART_017,
                    this.panelPlot.getOptions());
            } catch (ExporterException ex) {
                // A FileNotFoundException from the exporter gets a message asking for a different
                // file name, and any other failure shows the exception's user message; neither
                // case saves chart settings.
                Throwable exception = ex.getException();

                if (exception instanceof FileNotFoundException) {
                    Utilities.showWarn(this, Keys.get("El_nombre_del_archivo_no_es_valido_Por_favor_cambie_el_nombre_del_archivo_e_intentelo_nuevamente"));
                } else {
                    Utilities.showWarn(this, ex.getUserMsg());
                }

                return;
            }

        }
    }
    
    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    private void initComponents() {

        // The card names set in this generated method are replaced in initCards.
        mainPanel = new javax.swing.JPanel();
        cardReportArea = new javax.swing.JPanel();
        cardChart = new javax.swing.JPanel();

        setLayout(new javax.swing.BoxLayout(this, javax.swing.BoxLayout.LINE_AXIS));

        mainPanel.setLayout(new java.awt.CardLayout());

        cardReportArea.setLayout(new javax.swing.BoxLayout(cardReportArea, javax.swing.BoxLayout.LINE_AXIS));
        mainPanel.add(cardReportArea, "card2");

        cardChart.setLayout(new javax.swing.BoxLayout(cardChart, javax.swing.BoxLayout.LINE_AXIS));
        mainPanel.add(cardChart, "card3");

        add(mainPanel);
    }
    /**
     * Declared with the generated fields but created in initValues rather than in initComponents.
     */
    private JButton buttonBack;
    private javax.swing.JPanel cardChart;
    private javax.swing.JPanel cardReportArea;
    private javax.swing.JPanel mainPanel;
    // End of variables declaration//GEN-END:variables

}
