/*
 * Shows a modal dialog that breaks one pareto entry's accumulated hours and occurrence counts down
 * by subsystem, as two pie charts and a sortable table. The constructor builds the generated
 * widgets, then sets their localized texts, then fills them from the pareto data. While filling
 * them, initValues also sums the grand totals that the table's percentage columns divide by. One
 * list of row beans is shared by the table model, by the selection listener that sums selected
 * rows into the footer labels, and by the export path. Export renders both charts to images and
 * sends them, with the table model, to an Excel exporter picked from the file filter.
 */
package cl.cgs.kpicluster.uicore.report.fm;

import cl.cgs.kpicluster.util.KpiClusterUtils;
import cl.cgs.rmes.calculators.pareto.FmParetoData;
import cl.cgs.rmes.common.Subsystem;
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
import cl.cgs.rmes.ide.cell.manager.DoubleCellManager;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.ModalSuite;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.comparator.DoubleComparator;
import cl.cgs.rmes.utilities.comparator.IntegerComparator;
import cl.cgs.rmes.utilities.comparator.StringComparator;
import cl.cgs.rmes.utilities.table.SimpleTableModel;
import cl.cgs.rmes.utilities.table.TableRendererFactory;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableRowSorter;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.labels.StandardPieSectionLabelGenerator;
import org.jfree.chart.plot.PiePlot;
import org.jfree.data.general.DefaultPieDataset;

/**
 * Holds its data in the beans list and two totals, and only initValues writes them, once during
 * construction; the charts and table show the values copied at that moment.
 */
public class KpiClusterLosFmPieDialog extends JDialog {

    /**
     * Source of the pareto entry; only its FmParetoData is read, for the title and for the
     * per-subsystem hours and frequency maps.
     */
    private final KpiClusterSimocaParetoData spd;
    /**
     * One row per key of the hours map, in that key set's iteration order; the table model's row
     * index and the selection listener's model index both index into this list.
     */
    private List<Bean> beans;
    /**
     * Sum of every subsystem's hours and the denominator of the hours-percentage column; when it
     * and a row's hours are both 0, that double division yields NaN rather than throwing.
     */
    private double acumTime = 0d;
    /**
     * Sum of every subsystem's occurrence count; the count column casts to double before dividing,
     * so a total of 0 gives NaN or Infinity instead of an ArithmeticException.
     */
    private int acumCount = 0;
    /**
     * Kept as fields so getReport can re-render the same charts as images at export size.
     */
    private ChartPanel chartHours, chartOcurrences;

    public KpiClusterLosFmPieDialog(Window window, KpiClusterSimocaParetoData spd) {
        // Application-modal, so the application's other windows are blocked while this is visible.
        // The title is the entry id, a colon and the name; for example id 7 and name Motor give
        // "7: Motor", and getReport reuses it as the subtitle.
        super(window, spd.getFmParetoData().getId() + ": " + spd.getFmParetoData().getName(), Dialog.ModalityType.APPLICATION_MODAL);
        this.spd = spd;

        // Order matters: the widgets created by initComponents must exist before initI18NResources
        // sets their texts and before initValues adds charts and a model to them.
        initComponents();
        initI18NResources();
        initValues();
    }

    /**
     * Replaces the placeholder texts set in initComponents with translated ones; tab indexes 0 and
     * 1 rely on the chart tab being added before the data tab.
     */
    private void initI18NResources() {
        this.setIconImage(new ImageIcon(this.getClass().getResource("/icons/mes-logo-64.png")).getImage());
        tabbed.setTitleAt(0, Keys.get("Grafico"));
        tabbed.setTitleAt(1, Keys.get("Datos"));
        jLabel1.setText(Keys.get("Horas"));
        jLabel5.setText(Keys.get("Cantidad"));
        buttonClose.setText(Keys.Cerrar);
        buttonExport.setText(Keys.Exportar);
    }

    /**
     * Builds the beans, both pie datasets, the grand totals, the table with its sorter and the
     * selection-sum listener. It must run only once, because it adds to the totals and appends
     * chart panels rather than resetting them.
     */
    private void initValues() {
        FmParetoData fpd = spd.getFmParetoData();
        // The hours map's keys decide which subsystems appear; each must also be a key of the
        // frequency map, because unboxing a missing count at the get below throws a
        // NullPointerException.
        Set<Subsystem> subsystems = fpd.getSsToAcumHours().keySet();

        beans = new ArrayList<Bean>();
        for (Subsystem ss : subsystems) {
            beans.add(new Bean(ss));
        }
        DefaultPieDataset datasetHours = new DefaultPieDataset();
        DefaultPieDataset datasetCount = new DefaultPieDataset();

        for (Bean bean : beans) {
            Subsystem ss = bean.getSubsystem();
            String name = ss.getName();

            double time = fpd.getSsToAcumHours().get(ss);
            int count = fpd.getSsToAcumFreq().get(ss);

            // Pie sections are keyed by subsystem name, not by subsystem, so two subsystems with
            // the same name merge into one slice. For example, 3.0 and 2.5 hours under the name
            // Pump give one slice of 5.5, while the table still lists two rows.
            double hoursAcum = datasetHours.getKeys().contains(name) ? datasetHours.getValue(name).doubleValue() : 0d;
            datasetHours.setValue(ss.getName(), time + hoursAcum);

            double countAcum = datasetCount.getKeys().contains(name) ? datasetCount.getValue(name).doubleValue() : 0d;
            datasetCount.setValue(ss.getName(), count + countAcum);

            // The bean keeps this subsystem's own unmerged values, which the table and the
            // selection sums use.
            bean.setTime(time);
            bean.setCount(count);
            acumTime += time;
            acumCount += count;
        }

        // The legend is kept (false); since the label format shows no section name, the legend is
        // where slice names appear.
        chartHours = createChartPanel(Keys.get("Horas"), datasetHours, false);
        chartOcurrences = createChartPanel(Keys.get("Ocurrencias"), datasetCount, false);

        panelPlot.add(chartHours);
        panelPlot.add(chartOcurrences);

        TableModel tableModel = new TableModel();
        table.setModel(tableModel);
        // One renderer serves all columns and switches on the column index itself.
        table.setDefaultRenderer(Object.class, new TableRenderer());

        // Comparators follow the value type of each TableModel column: name, hours, count, then
        // two fractions.
        TableRowSorter sorter = new TableRowSorter(tableModel);
        sorter.setComparator(0, new StringComparator());
        sorter.setComparator(1, new DoubleComparator());
        sorter.setComparator(2, new IntegerComparator());
        sorter.setComparator(3, new DoubleComparator());
        sorter.setComparator(4, new DoubleComparator());
        table.setRowSorter(sorter);

        TableUtilities.configure(table, new int[]{150, 100, 100});

        // Footer sums start blank and get values only once the selection changes.
        labelHoursSum.setText("");
        labelCountSum.setText("");
        table.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

            public void valueChanged(ListSelectionEvent e) {
                // Selected rows are view indices. Converting them to model indices is needed
                // because sorting reorders the view while beans keeps its original order. Example:
                // selecting rows with 2.0 h and 1 occurrence and 3.5 h and 4 occurrences shows 5.5
                // and 5, and an empty selection shows 0 in both labels.
                int[] rows = table.getSelectedRows();
                double hours = 0d;
                int count = 0;
                for (int i = 0; i < rows.length; i++) {
                    int vindex = rows[i];
                    int mindex = table.convertRowIndexToModel(vindex);
                    Bean bean = beans.get(mindex);
                    hours += bean.getTime();
                    count += bean.getCount();
                }

                labelHoursSum.setText(RmesNumberFormat.format(RmesNumberFormat.getUserDecimals(), hours));
                labelCountSum.setText(Integer.toString(count));
            }
        });
    }

    /**
     * Builds a pie chart over dataset. Labels use the generator's {2} percentage and {1} value, so
     * a slice of 12.5 out of 50 with title Horas reads like 25% (12.5 Horas), with both numbers
     * formatted to the user's decimal count.
     */
    private ChartPanel createChartPanel(String title, DefaultPieDataset dataset, boolean removeLegend) {
        PiePlot plotCount = new PiePlot();
        plotCount.setNoDataMessage("No data available");
        // Non-circular lets the pie stretch to the panel's shape instead of staying round.
        plotCount.setCircular(false);
        plotCount.setLabelGap(0.02);
        plotCount.setDataset(dataset);
        plotCount.setLabelGenerator(
                new StandardPieSectionLabelGenerator(
                "{2} ({1} " + title + ")",
                RmesNumberFormat.getDecimalFormat(RmesNumberFormat.getUserDecimals()),
                RmesNumberFormat.getPercentualDecimalFormat(RmesNumberFormat.getUserDecimals())));
        JFreeChart chart = new JFreeChart(plotCount);

        if (removeLegend) {
            chart.removeLegend();
        }

        // The same title string serves as the chart heading and as the unit in every slice label.
        chart.setTitle(title);
        return new ChartPanel(chart);
    }

    /**
     * Entry point for callers in this package. It sets a fixed 700 by 600 size that overrides the
     * packed size, centers the dialog on screen, and, because the dialog is modal, blocks in
     * setVisible until the dialog is closed.
     */
    void showMe() {
        this.setSize(700, 600);
        this.setLocationRelativeTo(null);
        this.setVisible(true);
    }

    /**
     * Pairs a subsystem with its own hours and count; both stay 0 until initValues sets them.
     */
    private class Bean {

        private Subsystem ss;
        private double time;
        private int count;

        public Bean(Subsystem ss) {
            this.ss = ss;
        }

        public Subsystem getSubsystem() {
            return ss;
        }

        public double getTime() {
            return time;
        }

        public void setTime(double time) {
            this.time = time;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }

    /**
     * Reads straight from beans and the outer totals, so row i is beans.get(i). The percentage
     * columns hold fractions (0.25, not 25), which the renderer formats as percentages.
     */
    private class TableModel extends SimpleTableModel {

        private final String[] colNames = new String[]{
            Keys.get("Subsistema"),
            Keys.get("Horas"),
            Keys.get("Ocurrencias"),
            "% " + Keys.get("Horas"),
            "% " + Keys.get("Ocurrencias")
        };

        @Override
        public String getColumnName(int column) {
            return colNames[column];
        }

        @Override
        public int getRowCount() {
            return beans.size();
        }

        @Override
        public int getColumnCount() {
            return colNames.length;
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            Bean bean = beans.get(rowIndex);
            switch (columnIndex) {
                case 0:
                    return bean.getSubsystem().getName();
                case 1:
                    return bean.getTime();
                case 2:
                    return bean.getCount();
                case 3:
                    // For example, 5.0 hours out of a 20.0 total gives 0.25.
                    return bean.getTime() / acumTime;
                case 4:
                    // The cast makes this a double division, so 3 of 12 occurrences gives 0.25
                    // instead of integer 0.
                    return ((double) bean.getCount()) / acumCount;
            }

            // Reached for any column index outside 0 to 4.
            throw new RuntimeException("Columna no soportada: " + columnIndex);
        }
    }

    /**
     * Turns each column's value into a left- or right-aligned label from the factory; the casts
     * assume the value types TableModel returns for that column.
     */
    private class TableRenderer implements TableCellRenderer {

        private final TableRendererFactory factory = new TableRendererFactory();

        public Component getTableCellRendererComponent(JTable table, Object value,
                boolean isSelected, boolean hasFocus, int row, int column) {
            switch (column) {
                case 0:
                    return factory.getLabel(SwingConstants.LEFT).getComponent((String) value, isSelected);
                case 1:
                    return factory.getLabel(SwingConstants.RIGHT).getComponent(
                            RmesNumberFormat.format(RmesNumberFormat.getUserDecimals(), ((Double) value).doubleValue()),
                            isSelected);
                case 2:
                    return factory.getLabel(SwingConstants.RIGHT).getComponent(((Integer) value).toString(), isSelected);
                case 3:
                    return factory.getLabel(SwingConstants.RIGHT).getComponent(
                            RmesNumberFormat.porcentualFormat(RmesNumberFormat.getUserDecimals(), (Double) value), isSelected);
                case 4:
                    return factory.getLabel(SwingConstants.RIGHT).getComponent(
                            RmesNumberFormat.porcentualFormat(RmesNumberFormat.getUserDecimals(), (Double) value), isSelected);

            }
            throw new RuntimeException("Columna no soportada: " + column);
        }
    }

    /**
     * Asks for a target file, starting in the last used folder and offering only the Excel filter;
     * nothing happens if the chooser is cancelled.
     */
    private void export() {
        JFileChooser fc = new JFileChooser(Configuration.getInstance().getLastFolder());
        fc.setAcceptAllFileFilterUsed(false);
        fc.setFileFilter(ExcelFileFilter.getInstance());
        int option = fc.showSaveDialog(this);
        if (option == JFileChooser.APPROVE_OPTION) {
            // With the accept-all filter turned off, the selected filter is the Excel one set
            // above. Its extension shapes the target file name, and the filter itself drives which
            // exporter the factory creates.
            MesFileFilter fileFilter = (MesFileFilter) fc.getFileFilter();
            File file = Utilities.getExportableFile(fc.getSelectedFile(), fileFilter.getExtension());
            try {
                ExportableReport eReport = getReport();
                IExporter exporter = ExporterFactory.create(fileFilter, eReport, file);
                exporter.export(file);
                ModalSuite.showInfo(this, Keys.Archivo_exportado_correctamente);
            } catch (ExporterException ex) {
                ex.printStackTrace();
                Throwable exception = ex.getException();
                if (exception instanceof FileNotFoundException) {
                    ModalSuite.showWarn(this, Keys.get("El_nombre_del_archivo_no_es_valido_Por_favor_cambie_el_nombre_del_archivo_e_intentelo_nuevamente"));
                } else {
                    ModalSuite.showWarn(this, ex.getUserMsg());
                }
            }
        }
    }

    /**
     * Assembles the report in display order: hours chart, occurrences chart, then the data table.
     * The header and title are both the chart key, and the first subtitle is the dialog title.
     */
    private ExportableReport getReport() {
        ExportableReport eReport = new ExportableReport();
        String titleReport = Keys.Grafico;
        String subtitle1 = this.getTitle();
        String subtitle2 = "";
        eReport.setHeader(titleReport);
        eReport.setTitle(titleReport);
        eReport.setSubtitle(subtitle1);
        eReport.setSubtitle2(subtitle2);

        // One decorator is shared by both images, so they get the same border.
        BorderImageDecorator decorator = new BorderImageDecorator();

        //para HORAS
        BufferedImage imgHours = chartHours.getChart().createBufferedImage(KpiClusterUtils.CHART_EXPORT_WIDTH, KpiClusterUtils.CHART_EXPORT_HEIGHT);
        // The chart image above is rendered fresh at the export width and height, not captured
        // from the on-screen panel, so it does not depend on the dialog's current size.
        ExportableImageUtils.decorate(decorator, imgHours);
        ExportableImage expImgHours = ExportableImageCreator.create(imgHours);
        // A width of 100% stretches each chart to the full report width.
        expImgHours.setWidth("100%");
        eReport.addExportableObject(expImgHours);

        //para Count
        BufferedImage imgOcurrences = chartOcurrences.getChart().createBufferedImage(KpiClusterUtils.CHART_EXPORT_WIDTH, KpiClusterUtils.CHART_EXPORT_HEIGHT);
        ExportableImageUtils.decorate(decorator, imgOcurrences);
        ExportableImage expImgCount = ExportableImageCreator.create(imgOcurrences);
        expImgCount.setWidth("100%");
        eReport.addExportableObject(expImgCount);

        final JTable tableData = table;
        // The cast relies on the model installed by initValues; the model is passed rather than
        // the sorted view, so the export uses model row order and raw values.
        AbstractTableModel modelData = (AbstractTableModel) tableData.getModel();
        ExportableTableCreatorDefault creator = new ExportableTableCreatorDefault();
        IExportableObject expTabledata = creator.create(Keys.Datos, modelData, new TableLayer());
        eReport.addExportableObject(expTabledata);

        return eReport;
    }

    /**
     * Chooses how each exported column's cells are written: the inherited cellManager for the name
     * and count columns, a double manager built with false for hours, and one built with both
     * flags true for the two fraction columns.
     */
    private class TableLayer extends ATableLayer {

        protected DoubleCellManager ddlManager = new DoubleCellManager(false);
        protected DoubleCellManager ddlManagerPert = new DoubleCellManager(true, true);

        public ICellManager getCellManagerAt(int rowIndex, int columnIndex) {
            switch (columnIndex) {
                case 0:
                    return cellManager;
                case 1:
                    return ddlManager;
                case 2:
                    return cellManager;
                case 3:
                    return ddlManagerPert;
                case 4:
                    return ddlManagerPert;
              // Any other column index falls back to the inherited cellManager.
              default:
                    return cellManager;
            }
        }
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        tabbed = new javax.swing.JTabbedPane();
        tabPlot = new javax.swing.JPanel();
        scrollPlot = new javax.swing.JScrollPane();
        panelPlot = new javax.swing.JPanel();
        tabData = new javax.swing.JPanel();
        scroll = new javax.swing.JScrollPane();
        table = new javax.swing.JTable();
        jPanel2 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        labelHoursSum = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        labelCountSum = new javax.swing.JLabel();
        panelbuttons = new javax.swing.JPanel();
        buttonExport = new javax.swing.JButton();
        buttonClose = new javax.swing.JButton();

        // Closing the window disposes the dialog, the same as the close button does.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        tabbed.setTabPlacement(javax.swing.JTabbedPane.BOTTOM);

        tabPlot.setLayout(new javax.swing.BoxLayout(tabPlot, javax.swing.BoxLayout.LINE_AXIS));

        panelPlot.setLayout(new javax.swing.BoxLayout(panelPlot, javax.swing.BoxLayout.Y_AXIS));
        scrollPlot.setViewportView(panelPlot);

        tabPlot.add(scrollPlot);

        // Placeholder tab title, replaced at index 0 by initI18NResources; the data tab's title at
        // index 1 is replaced the same way.
        tabbed.addTab("<Grafico>", tabPlot);

        tabData.setLayout(new java.awt.BorderLayout());

        // Placeholder four-column model; initValues replaces it with TableModel and a matching
        // sorter.
        table.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        scroll.setViewportView(table);

        tabData.add(scroll, java.awt.BorderLayout.CENTER);

        jPanel2.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        jLabel1.setText("<Horas>");
        jPanel2.add(jLabel1);

        jLabel2.setText(":");
        jPanel2.add(jLabel2);

        // Placeholder text, which initValues clears until the first selection change fills it.
        labelHoursSum.setText("<hours>");
        labelHoursSum.setMaximumSize(new java.awt.Dimension(150, 15));
        labelHoursSum.setMinimumSize(new java.awt.Dimension(150, 15));
        labelHoursSum.setPreferredSize(new java.awt.Dimension(150, 15));
        labelHoursSum.setRequestFocusEnabled(false);
        jPanel2.add(labelHoursSum);

        jLabel5.setText("<Cantidad>");
        jPanel2.add(jLabel5);

        jLabel6.setText(":");
        jPanel2.add(jLabel6);

        labelCountSum.setText("<count>");
        labelCountSum.setMaximumSize(new java.awt.Dimension(150, 15));
        labelCountSum.setMinimumSize(new java.awt.Dimension(150, 15));
        labelCountSum.setPreferredSize(new java.awt.Dimension(150, 15));
        jPanel2.add(labelCountSum);

        tabData.add(jPanel2, java.awt.BorderLayout.SOUTH);

        tabbed.addTab("<Datos>", tabData);

        getContentPane().add(tabbed, java.awt.BorderLayout.CENTER);

        panelbuttons.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        buttonExport.setText("<Exportar>");
        buttonExport.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonExportActionPerformed(evt);
            }
        });
        panelbuttons.add(buttonExport);

        buttonClose.setText("<Cerrar>");
        buttonClose.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        panelbuttons.add(buttonClose);

        getContentPane().add(panelbuttons, java.awt.BorderLayout.SOUTH);

        // pack sizes the dialog to its contents, but showMe later sets a fixed size.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Disposing the dialog ends its visibility, which lets the modal setVisible call in showMe
     * return.
     */
    private void buttonCloseActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonCloseActionPerformed
        this.dispose();
    }//GEN-LAST:event_buttonCloseActionPerformed

    private void buttonExportActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonExportActionPerformed
        export();
    }//GEN-LAST:event_buttonExportActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton buttonClose;
    private javax.swing.JButton buttonExport;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JLabel labelCountSum;
    private javax.swing.JLabel labelHoursSum;
    private javax.swing.JPanel panelPlot;
    private javax.swing.JPanel panelbuttons;
    private javax.swing.JScrollPane scroll;
    private javax.swing.JScrollPane scrollPlot;
    private javax.swing.JPanel tabData;
    private javax.swing.JPanel tabPlot;
    private javax.swing.JTabbedPane tabbed;
    private javax.swing.JTable table;
    // End of variables declaration//GEN-END:variables
}
