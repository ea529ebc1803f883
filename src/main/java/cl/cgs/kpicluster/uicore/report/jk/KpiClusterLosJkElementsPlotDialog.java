/*
 * Builds a modal dialog that plots a jackknife chart of the units under one LOS node and can
 * export it to PDF or Excel. The constructor lays out the empty center and button panels, then
 * initValues turns each child unit's accumulated time and count for the chosen category into a
 * DispData point and adds the resulting JackKnifeChartPanel to the center. The export button feeds
 * that center panel and chart panel to both exporters, so the chart must be built before any
 * export. The close button only disposes the dialog.
 */
package cl.cgs.kpicluster.uicore.report.jk;

import cl.cgs.rmes.calculators.jackknife.DispData;
import cl.cgs.rmes.calculators.jackknife.JKExcelExporter;
import cl.cgs.rmes.calculators.jackknife.JKPdfExporter;
import cl.cgs.rmes.calculators.jackknife.JKPdfExporterDataImpl;
import cl.cgs.rmes.calculators.jackknife.JackKnifeChartPanel;
import cl.cgs.rmes.calculators.jackknife.JackKnifeChartPanelModel;
import cl.cgs.rmes.calculators.jackknife.JackKnifeComparable;
import cl.cgs.rmes.calculators.jackknife.JackKnifeComparableSubsystem;
import cl.cgs.rmes.calculators.jackknife.JackKnifeDispData;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterContext;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterLosNode;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterNodeData;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterUnitNode;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.exported.config.ExportConfigDialog;
import cl.cgs.rmes.exported.exportFileChooser.ExcelFileFilter;
import cl.cgs.rmes.exported.exportFileChooser.MesFileFilter;
import cl.cgs.rmes.exported.exportFileChooser.PdfFileFilter;
import cl.cgs.rmes.exported.pdf.PdfExporterFooterConfig;
import cl.cgs.rmes.exported.pdf.PdfExporterInfoFooter;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExporterException;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.metricRf.MeanTimesCategory;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Window;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JPanel;

/**
 * Clase utilizada para mostrar los unidades de un LOS con JackKnife. Este
 * diálogo se usa cuando el usuario realiza clic sobre alguno de los
 * LoS en el diagrama de dispersión
 *
 */
public class KpiClusterLosJkElementsPlotDialog extends JDialog {

    /**
     * La ventana padre.
     */
    private final Window window;
    /**
     * Provides the time and count column indices used to read each unit's data for the category.
     */
    private final KpiClusterContext context;
    /**
     * El intervalo de tiempo.
     */
    private final IInterval interval;
    /**
     * El LOS seleccionado por el usuario.
     */
    private final KpiClusterLosNode losNode;
    /**
     * La categoria seleccionada.
     */
    private final MeanTimesCategory category;
    /**
     * El panel JK.
     */
    private JackKnifeChartPanel panelJk;
    private JButton buttonClose;
    private JButton buttonExport;
    private JPanel panelButtons;
    private JPanel panelCenter;

    /**
     * Constructor por defecto.
     *
     * @param window ventana padre
     * @param context el contexto
     * @param losNode el LOS seleccionado.
     * @param category la cateogria seleccionada.
     * @param interval el intervalo de tiempo.
     */
    public KpiClusterLosJkElementsPlotDialog(Window window, KpiClusterContext context,
            KpiClusterLosNode losNode, MeanTimesCategory category, IInterval interval) {
        // Application-modal, so the setVisible(true) in showMe blocks the caller until the dialog
        // is disposed.
        super(window, Keys.get("Grafico"), Dialog.ModalityType.APPLICATION_MODAL);
        this.window = window;
        this.context = context;
        this.losNode = losNode;
        this.category = category;
        this.interval = interval;
        // initComponents must precede initValues, which adds the chart panel to the panelCenter
        // created there.
        initComponents();
        initValues();
    }

    /**
     * Metodo que inicializa los valores del diálogo.
     */
    private void initValues() {
        Map<JackKnifeComparable, DispData> data =
                new HashMap<JackKnifeComparable, DispData>();
        // One map entry per child unit, keyed by its subsystem; HashMap.put means a later unit
        // with an equal key replaces an earlier one.
        for (KpiClusterUnitNode unit : losNode.getChilds()) {
            Subsystem ss = unit.getSubsystem();
            // Accumulated time for the category, read from the ACUM_INTV_INDEX column of the
            // unit's data.
            double t = unit.getData().getValue(
                    context.getKpis().getCategoryTimeIndex(category), KpiClusterNodeData.ACUM_INTV_INDEX);
            // The count is read as a double and truncated to int here.
            int n = (int) unit.getData().getValue(context.getKpis().getCategoryCountIndex(category), KpiClusterNodeData.ACUM_INTV_INDEX);
            // Mean time per event: t = 120 and n = 4 give 30. A unit with no events gets 0 instead
            // of a division by zero.
            double mtt = (n != 0) ? t / n : 0.0;
            data.put(new JackKnifeComparableSubsystem(ss), new DispData(n, mtt));
        }
        // The interval and the per-unit points together form the model drawn by the jackknife
        // panel.
        JackKnifeDispData jkdata = new JackKnifeDispData(interval, data);
        JackKnifeChartPanelModel model = new JackKnifeChartPanelModel();
        model.setJkDispData(jkdata);
        panelJk = new JackKnifeChartPanel(this, model);
        panelCenter.add(panelJk);
    }

    /**
     * Metodo que hace visible el diálogo.
     */
    public void showMe() {
        // The fixed 900 by 650 size replaces the size computed by pack.
        setSize(900, 650);
        setLocationRelativeTo(null);
        setVisible(true);
    }

    /**
     * Metodo que exporta el diálogo a formato PDF o EXCEL.
     */
    private void export() {
        // Opens in the last folder stored in the shared configuration.
        JFileChooser fc = new JFileChooser(Configuration.getInstance().getLastFolder());
        // With the accept-all filter disabled, the chooser offers only the two filters set here,
        // which the cast to MesFileFilter below relies on.
        fc.setAcceptAllFileFilterUsed(false);
        PdfFileFilter pdfFilter = new PdfFileFilter();
        ExcelFileFilter excelFilter = new ExcelFileFilter();
        fc.addChoosableFileFilter(excelFilter);
        // setFileFilter also adds the PDF filter to the list and makes it the default choice.
        fc.setFileFilter(pdfFilter);
        int opt = fc.showSaveDialog(this);
        if (opt == JFileChooser.APPROVE_OPTION) {
            MesFileFilter filter = (MesFileFilter) fc.getFileFilter();
            // Builds the target file from the selected file and the extension of the chosen
            // filter.
            File efile = Utilities.getExportableFile(fc.getSelectedFile(),
                    filter.getExtension());
            // An existing file needs the user's confirmation to be overwritten; a new file
            // proceeds directly.
            boolean go = efile.exists()
                    ? Utilities.showOkCancel(this,
                    Keys.get("El_fichero_existe._Desea_sobreescribirlo?"),
                    Keys.Exportar)
                    : true;

            if (go) {
                try {
                    // The same data object feeds both exporters: the center panel, the LOS name as
                    // title, the interval and the chart panel.
                    JKPdfExporterDataImpl data = new JKPdfExporterDataImpl();
                    data.setComponent(panelCenter);
                    data.setTitle(losNode.getName());
                    data.setInterval(interval);
                    data.setPanelJk(panelJk);

                    // Compares against the PDF filter instance created above; any other choice is
                    // exported as Excel.
                    if (filter.equals(pdfFilter)) {

                        // Page options come from the export config dialog; cancelling it or the
                        // footer dialog returns with no file written and no message shown.
                        ExportConfigDialog ed = new ExportConfigDialog(this, true,
                                true, MainConfig.getInstance().getActualFlavor().isAndina());
                        ed.showMe();
                        if (ed.isOk()) {
                            //Muestra el cuadro Footer Configuration Dialog
                            PdfExporterFooterConfig footerConfig = new PdfExporterFooterConfig(this);
                            footerConfig.showMe();

                            if (!footerConfig.isOk()) {
                                return;
                            }
                            data.setVertical(ed.isVertical());
                            data.setHasLogo(ed.hasLogo());
                            data.setHasTemplate(ed.hasVertImg());
                            // The footer name and date are read from static fields of
                            // PdfExporterInfoFooter after the footer dialog has been accepted.
                            new JKPdfExporter(data).export(efile,
                                    PdfExporterInfoFooter.nameFooter, PdfExporterInfoFooter.dateFooter);
                        } else {
                            return;
                        }
                    } else {
                        new JKExcelExporter(data).export(efile, filter);
                    }
                    // Reached only after either exporter returns without throwing.
                    Utilities.showInfo(this, Keys.Archivo_exportado_correctamente);
                } catch (ExporterException ex) {
                    // An ExporterException is printed and reported as a warning; the dialog stays
                    // open so the user can try again.
                    ex.printStackTrace();
                    Utilities.showWarn(this, Keys.Error_al_exportar_archivo);
                }
            }
        }
    }

    /**
     * Metodo utilizado para definir los componentes de la interfaz de usuario.
     */
    private void initComponents() {
        panelCenter = new JPanel();
        panelButtons = new JPanel();
        buttonExport = new JButton();
        buttonClose = new JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        panelCenter.setLayout(new BoxLayout(panelCenter, BoxLayout.LINE_AXIS));
        getContentPane().add(panelCenter, BorderLayout.CENTER);

        panelButtons.setLayout(new FlowLayout(FlowLayout.RIGHT));

        buttonExport.setText("<Exportar>");
        buttonExport.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonExportActionPerformed(evt);
            }
        });
        panelButtons.add(buttonExport);

        buttonClose.setText("<Cerrar>");
        buttonClose.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        panelButtons.add(buttonClose);

        getContentPane().add(panelButtons, BorderLayout.SOUTH);

        pack();
    }

    private void buttonCloseActionPerformed(java.awt.event.ActionEvent evt) {
        // Only disposes the dialog; nothing is exported or saved.
        dispose();
    }

    private void buttonExportActionPerformed(java.awt.event.ActionEvent evt) {
        export();
    }
}
