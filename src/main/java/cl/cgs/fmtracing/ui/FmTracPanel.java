/*
 * Builds the failure-mode tracing screen. The left side has a subsystem tree with checkboxes and a
 * mode selector, the right side has tabs for an hours report and a count report, and a button bar
 * sits at the bottom. Checking tree nodes keeps the context's selected-subsystem list in step.
 * Calculate reads that list and the selected modes, asks the user for intervals, stores everything
 * in the context, runs FmTracCalculator and passes its results to both report panels. Export
 * writes either both report tables through ExporterFactory or a PDF through FmTracPdfExporter.
 */
package cl.cgs.fmtracing.ui;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.exported.config.ExportConfigDialog;
import cl.cgs.rmes.exported.exportFileChooser.ExcelFileFilter;
import cl.cgs.rmes.exported.exportFileChooser.ExporterFactory;
import cl.cgs.rmes.exported.exportFileChooser.MesFileFilter;
import cl.cgs.rmes.exported.exportFileChooser.PdfFileFilter;
import cl.cgs.rmes.exported.pdf.PdfExporterFooterConfig;
import cl.cgs.rmes.exported.pdf.PdfExporterInfoFooter;
import cl.cgs.rmes.exported.reportsexporter.ExportableReport;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExporterException;
import cl.cgs.rmes.exported.reportsexporter.exporters.IExporter;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.ide.treeTableRefactor.model.ATTModel;
import cl.cgs.rmes.ide.treeTableRefactor.swing.MesNodeTTPanel;
import cl.cgs.rmes.ide.treeTableRefactor.swing.SimpleMesNodeTTModel;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.components.RmesToggleTreeVisible;
import cl.cgs.rmes.utilities.components.SimpleIntervalListDialog;
import cl.cgs.rmes.utilities.style.ButtonSuite;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;

public class FmTracPanel extends JPanel {

    /**
     * Owner window for every child panel and dialog created here.
     */
    private java.awt.Window window;
    /**
     * State shared with the calculator and the PDF exporter: chain, selected subsystems, modes,
     * intervals and full interval.
     */
    private FmTracContext context;

    private MesNodeTTPanel panelTree;
    private FmTracPanelModes panelModes;
    private FmTracPanelReport panelReportHours;
    private FmTracPanelReport panelReportCount;

    private JButton buttonCalculate;
    private JButton buttonExport;
    private JPanel panelButtons;
    private JPanel panelButtonsLeft;
    private JPanel panelButtonsRight;
    private JPanel panelRight;
    private JSplitPane split;
    private JPanel tabModesPanel;
    private JPanel tabReportCount;
    private JPanel tabReportHours;
    private JPanel tabTreePanel;
    private JTabbedPane tabbedLeft;
    private JTabbedPane tabbedReports;

    public FmTracPanel(Window window, FmTracContext context) {
        this.window = window;
        this.context = context;
        // initComponents must run first, because the other two methods use the tabs, buttons and
        // panels it creates.
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
        // Tab indexes match the order of addTab calls in initComponents; these calls replace the
        // bracketed placeholder titles.
        tabbedLeft.setTitleAt(0, Keys.Subsistemas);
        tabbedLeft.setTitleAt(1, Keys.Modos);
        tabbedReports.setTitleAt(0, Keys.Horas);
        tabbedReports.setTitleAt(1, Keys.Cantidad);
        buttonCalculate.setText(Keys.Calcular);
        buttonExport.setText(Keys.Exportar);
    }

    private void initValues() {
        Chain chain = context.getChain();
        panelTree = new MesNodeTTPanel(window, new SimpleMesNodeTTModel(chain.getRootSubsystem()), true);
        panelTree.getTreeTable().setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        panelTree.showList(chain);
        tabTreePanel.add(panelTree);
        // agregamos el checkList
        panelTree.getTreeTable().getTreeTableModel().addCheckListener(new ATTModel.CheckListener() {
            @Override
            public void actionCheck(int index, IMesNode[] nodesArray, boolean[] checksArray) {
                context.getSelectedSubsystems().clear();
                context.getSelectedSubsystems().addAll(panelTree.getTreeTable().getTreeTableModel().getCheckedData());
            }
        });

        // manejador de modos
        panelModes = new FmTracPanelModes(window, context);
        tabModesPanel.add(panelModes);

        // ahora los reportes
        panelReportHours = new FmTracPanelReport(window, context.getChain(), Keys.Horas + " " + Keys.Modos_de_Falla, FmTracKeys.TOTAL_TIME, Keys.Horas);
        tabReportHours.add(panelReportHours);
        panelReportCount = new FmTracPanelReport(window, context.getChain(), Keys.Cantidad + " " + Keys.Modos_de_Falla, FmTracKeys.TOTAL_COUNT, Keys.Cantidad);
        tabReportCount.add(panelReportCount);

        // agregamos el botton para controlar el
        // separador
        panelButtonsLeft.add(new RmesToggleTreeVisible(split));
    }

    private void calculate() {
        List<Subsystem> ssList = context.getSelectedSubsystems();
        // Subsystems are checked before modes, so only the first missing choice is reported.
        if (ssList != null && !ssList.isEmpty()) {
            List<String> modes = panelModes.getSelectedModes();
            if (modes != null && !modes.isEmpty()) {

                SimpleIntervalListDialog dialog = new SimpleIntervalListDialog(window, context.getChain());
                // Reopening the dialog preloads the intervals from the last run, so the user
                // starts from the previous choice.
                if (context.getIntervals() != null) {
                    dialog.loadIntervals(context.getIntervals(), context.getFullInterval());
                }
                dialog.showMe();
                // Cancelling leaves the context and both reports unchanged.
                if (dialog.isOk()) {
                    IInterval fullInterval = dialog.getFullUserInterval();
                    List<IInterval> intervals = dialog.getIntervalList();
                    // The context is updated before the calculator is built, because the
                    // calculator receives only the context.
                    context.setFullInterval(fullInterval);
                    context.setIntervals(intervals);
                    context.setModes(modes);
                    FmTracCalculator calculator = new FmTracCalculator(context);
                    calculator.calculate();
                    panelReportHours.updateForm(calculator.getPcdHoursList());
                    panelReportCount.updateForm(calculator.getPcdCountList());
                }
            } else {
                Utilities.showWarn(window, FmTracKeys.SELECT_MODE);
            }
        } else {
            Utilities.showWarn(window, Keys.Seleccione_al_menos_un_subsistema);
        }
    }

    public void export() {
        JFileChooser fc = new JFileChooser(Configuration.getInstance().getLastFolder());
        // Only PDF and Excel are offered, with PDF preselected.
        fc.setAcceptAllFileFilterUsed(false);
        PdfFileFilter pdfFilter = new PdfFileFilter();
        fc.addChoosableFileFilter(new ExcelFileFilter());
        fc.setFileFilter(pdfFilter);

        int opt = fc.showSaveDialog(this);
        if (opt == JFileChooser.APPROVE_OPTION) {
            // This cast relies on every offered filter being a MesFileFilter; the filter's
            // extension is used to build the output file.
            MesFileFilter filter = (MesFileFilter) fc.getFileFilter();
            File efile = Utilities.getExportableFile(fc.getSelectedFile(), filter.getExtension());
            //check if exist

            boolean go = efile.exists() ? Utilities.showOkCancel(this, Keys.get("El_fichero_existe._Desea_sobreescribirlo?"), Keys.Exportar) : true;
            try {
                if (go) {
                    // Any filter other than the PDF instance exports the two report tables through
                    // the factory-built exporter.
                    if (!filter.equals(pdfFilter)) {
                        List<ExportableReport> eReports = getReports();
                        IExporter exporter = ExporterFactory.create(filter, eReports, efile);
                        exporter.export(efile);
                        Utilities.showInfo(this, Keys.Archivo_exportado_correctamente);
                    } else {
                        // The PDF path opens two configuration dialogs in turn, and cancelling
                        // either one ends the export without a message.
                        ExportConfigDialog exportConfigDialog = new ExportConfigDialog(window, true, true, false);
                        exportConfigDialog.showMe();
                        if (exportConfigDialog.isOk()) {

                            PdfExporterFooterConfig footerConfig = new PdfExporterFooterConfig(window);
                            footerConfig.showMe();
                            if (footerConfig.isOk()) {
                                FmTracPdfExporter exporter = new FmTracPdfExporter(this, context, exportConfigDialog.isVertical(), exportConfigDialog.hasLogo());
                                // Footer name and date come from PdfExporterInfoFooter's static
                                // fields.
                                exporter.export(efile, PdfExporterInfoFooter.nameFooter, PdfExporterInfoFooter.dateFooter);
                                Utilities.showInfo(this, Keys.Archivo_exportado_correctamente);
                            }
                        }
                    }
                }
            } catch (ExporterException ex) {
                ex.printStackTrace();
                Utilities.showWarn(this, Keys.Error_al_exportar_archivo);
            }
        }
    }

    private List<ExportableReport> getReports() {
        // The returned list holds the hours report first, then the count report.
        ExportableReport eReport = new ExportableReport(FmTracKeys.TITLE);
        eReport.setTitle(FmTracKeys.TITLE);
        eReport.setSubtitle("");
        List<ExportableReport> reports = new ArrayList<ExportableReport>();
        reports.add(panelReportHours.getReport());
        reports.add(panelReportCount.getReport());
        return reports;
    }

    public JPanel getPanelButtonsLeft() {
        return panelButtonsLeft;
    }

    /**
     * The dialog appends its close button to this bar.
     */
    public JPanel getPanelButtonsRight() {
        return panelButtonsRight;
    }

    /**
     * These report getters give outside code access to the two report panels.
     */
    public FmTracPanelReport getReportHours() {
        return panelReportHours;
    }

    public FmTracPanelReport getReportCount() {
        return panelReportCount;
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        split = new JSplitPane();
        tabbedLeft = new JTabbedPane();
        tabTreePanel = new JPanel();
        tabModesPanel = new JPanel();
        panelRight = new JPanel();
        tabbedReports = new JTabbedPane();
        tabReportHours = new JPanel();
        tabReportCount = new JPanel();
        panelButtons = new JPanel();
        panelButtonsLeft = new JPanel();
        panelButtonsRight = new JPanel();
        buttonCalculate = new JButton();
        buttonExport = new JButton();

        setLayout(new BorderLayout());

        // The left pane starts 350 pixels wide.
        split.setDividerLocation(350);
        tabTreePanel.setLayout(new BoxLayout(tabTreePanel, BoxLayout.LINE_AXIS));

        // Bracketed titles are placeholders that initI18NResources overwrites.
        tabbedLeft.addTab("<Subsistemas>", tabTreePanel);

        tabModesPanel.setLayout(new BorderLayout());

        tabbedLeft.addTab("<Modos>", tabModesPanel);

        split.setLeftComponent(tabbedLeft);

        panelRight.setLayout(new BorderLayout());

        tabReportHours.setLayout(new BoxLayout(tabReportHours, BoxLayout.LINE_AXIS));

        tabbedReports.addTab("<Horas>", tabReportHours);

        tabReportCount.setLayout(new BoxLayout(tabReportCount, BoxLayout.LINE_AXIS));

        tabbedReports.addTab("<Cantidad>", tabReportCount);

        panelRight.add(tabbedReports, BorderLayout.CENTER);

        split.setRightComponent(panelRight);

        add(split, BorderLayout.CENTER);

        panelButtons.setLayout(new BorderLayout());

        panelButtonsLeft.setLayout(new FlowLayout(FlowLayout.LEFT));

        panelButtons.add(panelButtonsLeft, BorderLayout.WEST);

        panelButtonsRight.setLayout(new FlowLayout(FlowLayout.RIGHT));

        buttonCalculate.setText("<Calcular>");
        // Both listeners only delegate, keeping the work in calculate and export.
        buttonCalculate.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCalculateActionPerformed(evt);
            }
        });

        panelButtonsRight.add(buttonCalculate);

        buttonExport.setText("<Exportar>");
        buttonExport.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonExportActionPerformed(evt);
            }
        });

        panelButtonsRight.add(buttonExport);

        panelButtons.add(panelButtonsRight, BorderLayout.EAST);

        add(panelButtons, BorderLayout.SOUTH);

    }

    private void buttonCalculateActionPerformed(ActionEvent evt) {
        calculate();
    }

    private void buttonExportActionPerformed(ActionEvent evt) {
        export();
    }

    /**
     * Applies ButtonSuite styling to the buttons and bar; nothing in this class calls it, so
     * callers must invoke it themselves.
     */
    public void setSuite() {
        ButtonSuite style = new ButtonSuite();
        style.paintExportButton(buttonExport);
        style.paintCalculateButton(buttonCalculate);
        style.setPanelButtonsDimension(panelButtons);
    }

}
