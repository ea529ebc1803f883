/*
 * Builds the AUUE screen as two cards in one window, a report card and a chart card, and switches
 * between them with a CardLayout. initValues creates the report and plot subpanels, puts them in
 * their cards and wires the buttons. Plot asks for series and shows the chart, Back returns to the
 * report, and both Export buttons call export. export writes a PDF or XLSX file from both
 * subpanels and saves the chart settings on success. The same context is shared with both
 * subpanels, the calculate action and the series dialog.
 */
package cl.cgs.rmes.calculators.auuehist;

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

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JPanel;

/**
 * Panel que presenta la interfaz de calculo AUUE. Utiliza un CardLayout para
 * realizar la navegacion en la misma ventana
 *
 */
public class AUUEPanel extends JPanel {

    /**
     * These name the two cards in mainPanel, and showCard must receive one of them.
     */
    public final static String CARD_REPORT = "CARD_REPORT";
    public final static String CARD_CHART = "CARD_CHART";
    private Window window;
    private AUUEContext context;
    private AUUEPanelReport panelReport;
    private AUUEPanelPlot panelPlot;

    public AUUEPanel(Window window, AUUEContext context) {
        this.window = window;
        this.context = context;
        // initComponents must run first because initValues adds the subpanels to the card
        // containers it creates.
        initComponents();
        initValues();
    }

    private void initValues() {

        panelReport = new AUUEPanelReport(window, context);
        cardReportArea.add(panelReport);
        // initCards re-adds both card containers under CARD_REPORT and CARD_CHART and shows the
        // report card.
        initCards();
        panelPlot = new AUUEPanelPlot(window, context);
        cardChartArea.add(panelPlot);
        panelReport.getButtonExport().addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                export();
            }
        });

        panelReport.getButtonPlot().addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                AUUEPanelPlotSeriesSelectionDialog dialog = new AUUEPanelPlotSeriesSelectionDialog(window, context);
                dialog.showMe();
                // Only an accepted dialog changes anything. Series are stored in the context
                // before updateForm reads them, saved chart options for this chain are loaded onto
                // the plot, and then the chart card is shown.
                if (dialog.isOk()) {
                    context.setSeries(dialog.getSeries());
                    panelPlot.updateForm();//ahora hay series, actualizar nodos
                    UtilitiesChart.loadChartSettings(context.getChain(), ChartEnum.AUUE_CHART_016, panelPlot.getChartOptions());
                    panelReport.setPlotIconOK();
                    showCard(CARD_CHART);
                }

            }
        });

        panelReport.addPropertyChangeListener("FIRE_CALCULATE_DONE", new PropertyChangeListener() {

            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                // Runs each time the report panel fires FIRE_CALCULATE_DONE: the context's
                // tendency is updated and the plot's update button is enabled.
                context.updateTendency();
                panelPlot.getButtonUpdate().setEnabled(true);
            }
        });

        // The back button is made here rather than in initComponents and sits in the plot panel's
        // right button area; setSuite styles it, so it must exist first.
        buttonBack = new JButton(Keys.get("Volver"));
        buttonBack.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                showCard(CARD_REPORT);
            }
        });

        panelPlot.getPanelButtonsRight().add(buttonBack);
        // setAction replaces the calculate button's label and behaviour with those of
        // AUUECalculateAction.
        panelReport.getButtonCalculate().setAction(new AUUECalculateAction(window, context, panelReport));
        panelPlot.getButtonExport().setAction(new SimpleAction(Keys.Exportar) {

            @Override
            public void actionPerformed(ActionEvent e) {
                export();
            }
        });

    }

    private void initCards() {
        mainPanel.add(cardReportArea, CARD_REPORT);
        mainPanel.add(cardChartArea, CARD_CHART);
        showCard(CARD_REPORT);
    }

    private void showCard(String card) {
        CardLayout layout = (CardLayout) mainPanel.getLayout();
        layout.show(mainPanel, card);
        updateUI();
    }

    public AUUEPanelReport getPanelReport() {
        return panelReport;
    }

    /**
     * Setea el estilo de los controles
     */
    public void setSuite() {
        ButtonSuite style = new ButtonSuite();
        style.paintBeforeButton(buttonBack);

        panelReport.setSuite();
        panelPlot.setSuite();
    }

    private void export() {
        PdfFileFilter pdfFilter = new PdfFileFilter();
        // The chooser opens in the last used folder, offers only the XLSX and PDF filters and
        // starts on PDF.
        JFileChooser fc = new JFileChooser(Configuration.getInstance().getLastFolder());
        fc.setAcceptAllFileFilterUsed(false);
        fc.addChoosableFileFilter(new ExcelFileFilterXLSX());
        fc.setFileFilter(pdfFilter);
        int option = fc.showSaveDialog(this);
        if (option == JFileChooser.APPROVE_OPTION) {
            // The cast holds because only MesFileFilter instances are offered; the chooser's
            // default "All files" filter is off.
            MesFileFilter fileFilter = (MesFileFilter) fc.getFileFilter();
            File file = Utilities.getExportableFile(fc.getSelectedFile(), fileFilter.getExtension());
            try {
                // The PDF path asks for layout options and then footer options; cancelling either
                // dialog returns with no file written, no message and no chart settings saved.
                if (fileFilter.equals(pdfFilter)) {
                    ExportConfigDialog dialog = new ExportConfigDialog(window, true, true, MainConfig.getInstance().getActualFlavor().isAndina());
                    dialog.showMe();
                    if (!dialog.isOk()) {
                        return;
                    }

                    PdfExporterFooterConfig footerConfig = new PdfExporterFooterConfig(null);
                    footerConfig.showMe();
                    if (!footerConfig.isOk()) {
                        return;
                    }

                    AUUEPdfExporter exporter = new AUUEPdfExporter(context, panelReport, panelPlot, dialog.isVertical(), dialog.hasLogo(), dialog.hasVertImg());
                    // Footer name and date are read from PdfExporterInfoFooter's static fields,
                    // not from footerConfig.
                    exporter.export(file, PdfExporterInfoFooter.nameFooter, PdfExporterInfoFooter.dateFooter);
                } else {
                    // Any other filter exports the report panel's reports followed by the plot
                    // panel's, through the exporter that ExporterFactory picks for the filter.
                    List<ExportableReport> reports = new ArrayList<>();
                    reports.addAll(panelReport.getReports());
                    reports.addAll(panelPlot.getReports());
                    IExporter exporter = ExporterFactory.create(fileFilter, reports, file);
                    exporter.export(file);
                }
                Utilities.showInfo(this, Keys.Archivo_exportado_correctamente);
                // Chart settings are saved only after a successful export, under the same chain
                // and chart key the Plot button loads them from.
                UtilitiesChart.saveChartSettings(context.getChain(), ChartEnum.AUUE_CHART_016, panelPlot.getChartOptions());
            } catch (ExporterException ex) {
                Throwable exception = ex.getException();
                // A FileNotFoundException inside the ExporterException gets a specific
                // invalid-file-name warning, and any other cause shows the exporter's user
                // message; exceptions of other types are not caught here.
                if (exception instanceof FileNotFoundException) {
                    Utilities.showWarn(this, Keys.get("El_nombre_del_archivo_no_es_valido_Por_favor_cambie_el_nombre_del_archivo_e_intentelo_nuevamente"));
                    return;
                }
                Utilities.showWarn(this, ex.getUserMsg());
            }

        }
    }

    private JButton buttonBack;

    private JPanel mainPanel;
    private JPanel cardReportArea;
    private JPanel cardChartArea;

    private void initComponents() {//GEN-BEGIN:initComponents
        mainPanel = new JPanel();
        cardReportArea = new JPanel();
        cardChartArea = new JPanel();

        setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));

        mainPanel.setLayout(new CardLayout());

        cardReportArea.setLayout(new BoxLayout(cardReportArea, BoxLayout.LINE_AXIS));
        // The cards start under the names card2 and card3; when initCards adds them again, they
        // move to the CARD_ names, because adding a component first removes it from its current
        // parent.
        mainPanel.add(cardReportArea, "card2");

        cardChartArea.setLayout(new BoxLayout(cardChartArea, BoxLayout.LINE_AXIS));
        mainPanel.add(cardChartArea, "card3");

        add(mainPanel);

    }//GEN-END:initComponents
}
