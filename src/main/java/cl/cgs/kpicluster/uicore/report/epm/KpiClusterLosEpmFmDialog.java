/*
 * Modal dialog that groups the elements of a KpiClusterLosEpmClass by failure mode into
 * FmParetoData totals. It shows the same totals in two KpiClusterLosFmSubSubPanel tabs, one by
 * hours and one by count. initValues builds the totals once and hands the same list to both
 * panels, with only the MC tuple types selected. Export turns each panel's chart image and table
 * into an ExportableReport and writes it to a file the user chooses.
 */
package cl.cgs.kpicluster.uicore.report.epm;

import cl.cgs.kpicluster.uicore.report.fm.KpiClusterLosFmSubSubPanel;
import cl.cgs.kpicluster.uicore.report.fm.KpiClusterLosFmType;
import cl.cgs.kpicluster.util.KpiClusterUtils;
import cl.cgs.rmes.calculators.pareto.FmParetoData;
import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;
import cl.cgs.rmes.exported.exportFileChooser.ExcelFileFilter;
import cl.cgs.rmes.exported.exportFileChooser.ExporterFactory;
import cl.cgs.rmes.exported.exportFileChooser.MesFileFilter;
import cl.cgs.rmes.exported.reportsexporter.ExportableImageCreator;
import cl.cgs.rmes.exported.reportsexporter.ExportableReport;
import cl.cgs.rmes.exported.reportsexporter.ExportableTableCreatorDefault;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExporterException;
import cl.cgs.rmes.exported.reportsexporter.exporters.IExporter;
import cl.cgs.rmes.exported.reportsexporter.images.BorderImageDecorator;
import cl.cgs.rmes.exported.reportsexporter.images.ExportableImageUtils;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableImage;
import cl.cgs.rmes.exported.reportsexporter.objects.IExportableObject;
import cl.cgs.rmes.exported.table.ATableLayer;
import cl.cgs.rmes.ide.cell.manager.DateCellManager;
import cl.cgs.rmes.ide.cell.manager.DoubleCellManager;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.ModalSuite;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.WindowConstants;
import javax.swing.table.AbstractTableModel;

public class KpiClusterLosEpmFmDialog extends JDialog {

    /**
     * The owner window, passed on to both sub panels.
     */
    private Window window;
    private KpiClusterLosEpmClass epmClass;
    
    private KpiClusterLosFmSubSubPanel countPanel;
    private KpiClusterLosFmSubSubPanel timePanel;

    
    /**
     * initComponents must run first, because it creates the tabs and buttons that the other two
     * init methods use.
     */
    public KpiClusterLosEpmFmDialog(Window window, KpiClusterLosEpmClass epmClass) {
        super(window, Keys.get("Modos_de_Falla"), Dialog.ModalityType.APPLICATION_MODAL);
        this.window = window;
        this.epmClass = epmClass;
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
        setIconImage((new ImageIcon(getClass().getResource("/icons/mes-logo-64.png"))).getImage());
        buttonClose.setText(Keys.Cerrar);
        // Index 0 is the hours tab and index 1 is the count tab, matching the addTab order in
        // initComponents.
        tabbed.setTitleAt(0, Keys.get("Horas"));
        tabbed.setTitleAt(1, Keys.get("Cantidad"));
        buttonExport.setText(Keys.Exportar);
    }
    
    /**
     * Builds the two panels, groups the elements by failure mode, and fills both panels with the
     * same data.
     */
    private void initValues() {
        timePanel = new KpiClusterLosFmSubSubPanel(this.window, 
                 KpiClusterLosFmType.TIME, Keys.get("Horas"));
        tabTime.add(timePanel);
        countPanel = new KpiClusterLosFmSubSubPanel(this.window, 
                KpiClusterLosFmType.COUNT, Keys.get("Cantidad"));
        tabCount.add(countPanel);
        //update chart panels
        Map<FailureModeRf, FmParetoData>  fmToPareto = new HashMap<FailureModeRf, FmParetoData>();
        List<KpiClusterLosEpmData> elements = epmClass.getElements();
        for (KpiClusterLosEpmData element : elements) {
            Equipment eq = element.getEquipment();
            Tuple tuple = element.getTupleMc();
            FailureModeRf fm = element.getFm();
            // Assumes the element's tuple is non-null whenever fm is non-null, since its duration
            // and type are read without a check.
            if (fm != null) { //elements without a failure mode are skipped.
                if (!fmToPareto.containsKey(fm)) {
                    // The entry is created the first time a failure mode is seen, labelled with
                    // that mode's code and name.
                    fmToPareto.put(fm, new FmParetoData(fm.getCode(), fm.getName()));
                }
                FmParetoData fmPareto = fmToPareto.get(fm);
                //cada uno de los "tuplemc" cuenta como una falla
                fmPareto.acumTotalCount();
                // Example: two elements with the same failure mode and tuple durations d1 and d2
                // give a total count of 2 and a total duration of d1 + d2.
                fmPareto.acumTotalDurInMills(tuple.getDuration());
                // Also splits the duration and count by equipment and tuple type, so the panels
                // can filter by type.
                fmPareto.acumDurAndCount(eq, tuple.getTupleType(), tuple.getDuration());
            }
        }
        Set<Map.Entry<FailureModeRf, FmParetoData>> entrySet = fmToPareto.entrySet();
        // The list follows HashMap iteration order, which is unspecified.
        List<FmParetoData> fmParetoList = new ArrayList<FmParetoData>();
        for (Map.Entry<FailureModeRf, FmParetoData> e : entrySet) {
            fmParetoList.add(e.getValue());
        }
        //Select tuple types, by default only the MC ones.
        Map<TupleType, Boolean> ttToSelected = new HashMap<TupleType, Boolean>();
        TupleType[] values = TupleType.values();
        for (TupleType tt : values) {
            // Each TupleType maps to its isMc() result, so MC types start selected and all others
            // start unselected.
            ttToSelected.put(tt, tt.isMc());
        }
        // Both panels receive the same list and the same selection map instances.
        countPanel.updateForm(fmParetoList, ttToSelected, true);
        timePanel.updateForm(fmParetoList, ttToSelected, true);
    }
    
    /**
     * The fixed size overrides the size from pack(); a null reference component centers the dialog
     * on the screen.
     */
    public void showMe() {
        this.setSize(800, 600);
        this.setLocationRelativeTo(null);
        this.setVisible(true);
    }
    
    /**
     * Opens a save dialog in the configured last folder, offering only the Excel filter. If the
     * user cancels, nothing happens; if they confirm, the report is built and exported, and any
     * exporter error is shown as a warning.
     */
    private void export() {
        JFileChooser fc = new JFileChooser(Configuration.getInstance().getLastFolder());
        fc.setAcceptAllFileFilterUsed(false);
        fc.setFileFilter(ExcelFileFilter.getInstance());
        int option = fc.showSaveDialog(this);
        if (option == JFileChooser.APPROVE_OPTION) {
            // The cast relies on the chooser offering only ExcelFileFilter, since the accept-all
            // filter was turned off above.
            MesFileFilter fileFilter = (MesFileFilter) fc.getFileFilter();
            File file = Utilities.getExportableFile(fc.getSelectedFile(), fileFilter.getExtension());
            try {
                //Create exportable report
                ExportableReport eReport = getReport();
                IExporter exporter = ExporterFactory.create(fileFilter, eReport, file);
                exporter.export(file);
                ModalSuite.showInfo(this, Keys.Archivo_exportado_correctamente);
            } catch (ExporterException ex) {
                ex.printStackTrace();
                Throwable exception = ex.getException();
                // A FileNotFoundException cause gets the invalid file name message; any other
                // failure shows the exporter's own user message.
                if (exception instanceof FileNotFoundException) {
                    ModalSuite.showWarn(this, Keys.get("El_nombre_del_archivo_no_es_valido_Por_favor_cambie_el_nombre_del_archivo_e_intentelo_nuevamente"));
                } else {
                    ModalSuite.showWarn(this, ex.getUserMsg());
                }
            }
        }
    }
    
    /**
     * Adds the objects in a fixed order: hours chart, hours table, count chart, count table. The
     * dialog title is used as the first subtitle.
     */
    private ExportableReport getReport() {
        ExportableReport eReport = new ExportableReport();

        String titleReport = Keys.Grafico;
        String subtitle1 = getTitle();
        String subtitle2 = "";
        
        eReport.setHeader(titleReport);
        eReport.setTitle(titleReport);
        eReport.setSubtitle(subtitle1);
        eReport.setSubtitle2(subtitle2);
        BorderImageDecorator decorator = new BorderImageDecorator();
        //1-
        BufferedImage imgHours = timePanel.getChart().getChart().createBufferedImage(KpiClusterUtils.CHART_EXPORT_WIDTH,KpiClusterUtils.CHART_EXPORT_HEIGHT);
        ExportableImageUtils.decorate(decorator, imgHours);
        ExportableImage expImgHours = ExportableImageCreator.create(imgHours);
        expImgHours.setWidth("100%");
        eReport.addExportableObject(expImgHours);
        //Table time
        JTable tabletime = timePanel.getTable();
        // The cast requires the panel's table model to be an AbstractTableModel.
        AbstractTableModel modelTime = (AbstractTableModel) tabletime.getModel();
        ExportableTableCreatorDefault creatortime = new ExportableTableCreatorDefault();
        // Each table gets its own TableLayer, which chooses how each column's cells are written.
        IExportableObject expTableTime = creatortime.create(Keys.Datos, modelTime, new TableLayer());
        eReport.addExportableObject(expTableTime);
        //2-
        BufferedImage imgOcurrences = countPanel.getChart().getChart().createBufferedImage(KpiClusterUtils.CHART_EXPORT_WIDTH,KpiClusterUtils.CHART_EXPORT_HEIGHT);
        ExportableImageUtils.decorate(decorator, imgOcurrences);
        ExportableImage expImgCount = ExportableImageCreator.create(imgOcurrences);
        expImgCount.setWidth("100%");
        eReport.addExportableObject(expImgCount);
        //Table count
        JTable tableCount = countPanel.getTable();
        AbstractTableModel modelcount = (AbstractTableModel) tableCount.getModel();
        ExportableTableCreatorDefault creatorCount = new ExportableTableCreatorDefault();
        IExportableObject expTableCount = creatorCount.create(Keys.Datos, modelcount, new TableLayer());
        eReport.addExportableObject(expTableCount);
        return eReport;
    }

    /**
     * Columns 2 and 3 are written with dateManager, using the day-month-year pattern below; every
     * other column uses the inherited cellManager.
     */
    private class TableLayer extends ATableLayer {

        protected DoubleCellManager ddlManager = new DoubleCellManager(false);
        protected DateCellManager dateManager = new DateCellManager(new SimpleDateFormat("dd-MM-yyyy hh:mm:ss"));

        public ICellManager getCellManagerAt(int rowIndex, int columnIndex) {
            switch (columnIndex) {
                case 0: return cellManager;
                case 1: return cellManager;
                case 2: return dateManager;
                case 3: return dateManager;
                case 4: return cellManager;
                default: return cellManager;
            }
        }
    }
    
    private JPanel panelCenter;
    private JTabbedPane tabbed;
    private JPanel tabTime;
    private JPanel tabCount;
    private JPanel panelButtons;
    private JButton buttonExport;
    private JButton buttonClose;

    /**
     * Builds the two tabs inside a center panel, with Export and Close buttons at the bottom. The
     * bracketed titles are placeholders replaced in initI18NResources; the line-axis BoxLayout
     * lets each sub panel fill its tab.
     */
    private void initComponents() {

        panelCenter = new JPanel();
        tabbed = new JTabbedPane();
        tabTime = new JPanel();
        tabCount = new JPanel();
        panelButtons = new JPanel();
        buttonExport = new JButton();
        buttonClose = new JButton();

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        panelCenter.setLayout(new BoxLayout(panelCenter, BoxLayout.LINE_AXIS));

        tabTime.setLayout(new BoxLayout(tabTime, BoxLayout.LINE_AXIS));
        tabbed.addTab("<Horas>", tabTime);

        tabCount.setLayout(new BoxLayout(tabCount, BoxLayout.LINE_AXIS));
        tabbed.addTab("<Cantidad>", tabCount);

        panelCenter.add(tabbed);

        getContentPane().add(panelCenter, BorderLayout.CENTER);

        panelButtons.setLayout(new FlowLayout(FlowLayout.RIGHT));

        buttonExport.setText("<Exportar>");
        buttonExport.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonExportActionPerformed(evt);
            }
        });
        panelButtons.add(buttonExport);

        buttonClose.setText("<Cerrar>");
        buttonClose.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        panelButtons.add(buttonClose);

        getContentPane().add(panelButtons, BorderLayout.SOUTH);

        pack();
    }

    private void buttonCloseActionPerformed(ActionEvent evt) {
        dispose();
    }

    private void buttonExportActionPerformed(ActionEvent evt) {
        export();
    }
}
