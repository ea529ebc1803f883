/*
 * Shows the cost report for one calculated interval at a time: a checkable subsystem tree on the
 * left, and on the right an interval selector above two tabs, a cost table and a chart. When the
 * CostsContext reports a finished calculation, the interval combo is refilled, the table is
 * reloaded and the chart is redrawn. Choosing an interval stores it in the context's report
 * context, and both the table and the chart read it from there. updatePlot builds a new chart
 * panel through getPlot and remembers it in panelPlotActual, which the export methods then read.
 * The bulk export methods temporarily change the shared selected interval and the combo selections
 * to render every variant, then put the selections back.
 */
package cl.cgs.rmes.calculators.histcosts.views.byintervals;

import cl.cgs.rmes.calculators.histcosts.CostsContext;
import cl.cgs.rmes.calculators.histcosts.CostsExportByIntervalsAction;
import cl.cgs.rmes.calculators.histcosts.CostsKpi;
import cl.cgs.rmes.calculators.histcosts.plot.CostsPlotInterface;
import cl.cgs.rmes.calculators.histcosts.plot.jk.CostsJkModePanel;
import cl.cgs.rmes.calculators.histcosts.plot.jk.CostsJkSubsystemPanel;
import cl.cgs.rmes.calculators.histcosts.plot.jk.CostsJkTypePanel;
import cl.cgs.rmes.calculators.histcosts.plot.pareto.CostsParetoModePanel;
import cl.cgs.rmes.calculators.histcosts.plot.pareto.CostsParetoSubsystemPanel;
import cl.cgs.rmes.calculators.histcosts.plot.pareto.CostsParetoTypePanel;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.exported.ExportableTableCreator;
import cl.cgs.rmes.exported.exportFileChooser.ExporterFactory;
import cl.cgs.rmes.exported.exportFileChooser.FileFilterFactory;
import cl.cgs.rmes.exported.exportFileChooser.MesFileFilter;
import cl.cgs.rmes.exported.reportsexporter.ExportableImageCreator;
import cl.cgs.rmes.exported.reportsexporter.ExportableReport;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExporterException;
import cl.cgs.rmes.exported.reportsexporter.exporters.IExporter;
import cl.cgs.rmes.exported.reportsexporter.images.BorderImageDecorator;
import cl.cgs.rmes.exported.reportsexporter.images.ExportableImageUtils;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableImage;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.UtilitiesGUI;
import cl.cgs.rmes.utilities.components.RmesToggleTreeVisibleAction;
import cl.cgs.rmes.utilities.components.report.SubsystemReportTablePanel;
import cl.cgs.rmes.utilities.components.report.SubsystemReportTreePanel;
import cl.cgs.rmes.utilities.components.view.ViewUtils;
import cl.cgs.rmes.utilities.listeners.model.RmesListener;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Insets;
import java.awt.Paint;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JToggleButton;

import org.jfree.chart.ChartRenderingInfo;
import org.jfree.chart.JFreeChart;

/**
 * The layout is a split pane holding the tree area on the left, and on the right the interval
 * options bar above a two-tab pane (table first, chart second).
 */
public class CostsReportByIntervalView extends JPanel {

    /**
     * Shared with the export action and with every plot panel; it supplies the subsystem source,
     * the calculated intervals and the selected report interval.
     */
    private final CostsContext context;

    private SubsystemReportTreePanel panelTree;
    private SubsystemReportTablePanel panelTable;
    /**
     * Set by getPlot to the panel it has just built and read by getReport and the bulk chart
     * exports; it stays null until the first getPlot call.
     */
    private CostsPlotInterface panelPlotActual;

    /**
     * initComponents must run first, because both following steps use the widgets it creates; in
     * any other order they would hit null fields.
     */
    public CostsReportByIntervalView(final CostsContext context) {
        this.context = context;
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
        // Tab indices 0 and 1 follow the order of the addTab calls in initComponents (table first,
        // then chart).
        tabbed.setTitleAt(0, Keys.get2("Reporte"));
        tabbed.setTitleAt(1, Keys.get2("Graficos"));
        buttonExportPlot.setText(Keys.get("Exportar_este_Grafico"));
    }

    private void initValues() {
        setBorder(ViewUtils.createViewBorder(Keys.get("Reporte_por_Intervalo")));

        // The tree and the table are built on the same by-intervals source, and that source is
        // then handed both panels through connect.
        panelTree = new SubsystemReportTreePanel(context.getSrcByIntervals());
        panelTable = new SubsystemReportTablePanel(context.getSrcByIntervals());
        // The table's own options area is hidden; the interval is picked with this view's combo
        // and arrow buttons instead.
        panelTable.getPanelOptionsArea().setVisible(false);
        context.getSrcByIntervals().connect(panelTree, panelTable);
        // When the table fires a "REMOVE" property change, the chart is rebuilt so it matches the
        // table.
        panelTable.addPropertyChangeListener("REMOVE", new PropertyChangeListener() {

            public void propertyChange(PropertyChangeEvent evt) {
                updatePlot();
            }
        });

        panelTreeArea.add(panelTree);
        panelTableSection.add(panelTable);

        // This discards the placeholder strings from initComponents, and it happens before the
        // interval listener is attached, so clearing them triggers nothing.
        comboIntervalsReport.removeAllItems();
        comboIntervalsReport.setRenderer(new IntervalsComboRenderer());
        comboIntervalsReport.addActionListener(new ActionListener() {

            public void actionPerformed(final ActionEvent e) {
                IInterval interval = (IInterval) comboIntervalsReport.getSelectedItem();
                // The combo fires with no selection while it is being emptied by updateCombos or
                // clearCombos, so a null interval is ignored.
                if (interval != null) {
                    // The interval is stored first because panelTable.updateTable and updatePlot
                    // read it from the report context, not from the combo.
                    context.getReportContext().setSelectedReportInterval(interval);
                    panelTable.updateTable();
                    updatePlot();
                }
            }
        });

        comboPlotType.removeAllItems();
        // Item order fixes the indices used by getPlot: 0 is Pareto and 1 is Jack Knife.
        comboPlotType.addItem(Keys.get2("Pareto"));
        comboPlotType.addItem(Keys.get2("Jack Knife"));
        comboPlotType.addActionListener(new PlotActionListener());

        comboPlotSubtype.removeAllItems();
        // Subtype indices 0, 1 and 2 select the subsystem, mode and type panels in getPlot.
        comboPlotSubtype.addItem(Keys.get2("Subsistemas"));
        comboPlotSubtype.addItem(Keys.get2("Modos de Falla"));
        comboPlotSubtype.addItem(Keys.get2("Tipo de Detencion"));
        comboPlotSubtype.addActionListener(new PlotActionListener());

        comboParetoKpi.removeAllItems();
        // This order must match the switch in getSelectedKpi, which maps index 0, 1 and 2 back to
        // these three KPIs.
        comboParetoKpi.addItem(CostsKpi.GLOBAL_COST.getFullName());
        comboParetoKpi.addItem(CostsKpi.MAINT_COST.getFullName());
        comboParetoKpi.addItem(CostsKpi.FAIL_COST.getFullName());
        comboParetoKpi.addActionListener(new PlotActionListener());

        context.addCalculateDoneListener(new RmesListener() {

            public void action(final Object source, final String eventName, final Object data) {
                // A non-null calculate context means fresh results: the combos are refilled first
                // so the selected interval is set before the table reload and the redraw; a null
                // context clears all three areas.
                if (context.getCalculateContext() != null) {
                    updateCombos();
                    // The table gets new columns built from the context, together with the width
                    // array {180, 160}.
                    panelTable.reload(CostsReportByIntervalsViewUtils.createColumns(context), new int[]{180, 160});
                    panelTree.getTreeModel().fireTableDataChanged();
                    updatePlot();
                } else {
                    clearCombos();
                    panelTable.clear();
                    clearPlot();
                }
            }
        });

        // The reload button shows only the refresh icon, and its meaning is carried by the
        // tooltip.
        buttonReloadPlot.setText("");
        buttonReloadPlot.setToolTipText(Keys.get2("Redibujar el grafico"));
        buttonReloadPlot.setIcon(new ImageIcon(this.getClass().getResource("/icons/refresh.png")));

        // The export button runs CostsExportByIntervalsAction, which receives this view, the
        // context and the table; setAction also replaces the placeholder text.
        buttonExport.setAction(new CostsExportByIntervalsAction(this, context, panelTable.getTable()));

        // Both export buttons stay disabled until a caller invokes enableButtons.
        buttonExport.setEnabled(false);
        buttonExportPlot.setEnabled(false);
        // The toggle starts selected to match the tree being visible; its action shows or hides
        // the left side of the split.
        toggleTree.setSelected(true);
        toggleTree.setMargin(new Insets(1, 1, 1, 1));
        toggleTree.setAction(new RmesToggleTreeVisibleAction(split));
    }

    /**
     * The list holds the full interval at index 0 and then each calculated interval in order, but
     * the first calculated interval is selected, not the full one. With 3 intervals the combo has
     * 4 items and the selection lands on index 1. getIntervals must be non-empty, or get(0) throws
     * IndexOutOfBoundsException.
     */
    public void updateCombos() {
        comboIntervalsReport.removeAllItems();

        IInterval fullInterval = context.getCalculateContext().getFullInterval();
        // Adding into an empty DefaultComboBoxModel selects that item, so the interval listener
        // fires once for the full interval before the explicit selection below.
        comboIntervalsReport.addItem(fullInterval);

        List<IInterval> intervals = context.getCalculateContext().getIntervals();
        for (IInterval interval : intervals) {
            comboIntervalsReport.addItem(interval);
        }

        comboIntervalsReport.setSelectedItem(intervals.get(0));
        // The same interval is also written straight into the report context, so table and plot
        // see it even if the combo fires no event.
        context.getReportContext().setSelectedReportInterval(intervals.get(0));
        comboIntervalsReport.updateUI();
    }

    /**
     * The interval listener ignores the resulting null selection, so clearing does not touch the
     * table or the plot.
     */
    public void clearCombos() {
        comboIntervalsReport.removeAllItems();
        comboIntervalsReport.updateUI();
    }

    /**
     * One instance each is attached to the type, subtype and KPI combos, so any change there
     * rebuilds the whole chart.
     */
    private class PlotActionListener implements ActionListener {

        public void actionPerformed(final ActionEvent e) {
            updatePlot();
        }
    }

    /**
     * Aqui esta la clave. Si un combo intervalo cambio, o el de chart type o subtype cambiaron, entonces llamada aqui.
     */
    private void updatePlot() {
        // The interval comes from the report context, not the combo, so bulk exports that change
        // the context also change what is drawn here.
        IInterval interval = context.getReportContext().getSelectedReportInterval();
        int plotTypeIndex = comboPlotType.getSelectedIndex();
        int plotSubtypeIndex = comboPlotSubtype.getSelectedIndex();
        List<Subsystem> nodes = context.getSrcByIntervals().getCheckedSubsystemsOnTree();

        // getPlot always builds a new panel and updates panelPlotActual, so the old chart panel is
        // dropped below rather than reused.
        JPanel panelPlotAux = getPlot(interval, plotTypeIndex, plotSubtypeIndex, nodes);

        panelPlotSection.removeAll();
        panelPlotSection.add(panelPlotAux);
        // updateUI refreshes the section so the newly added chart panel is laid out and painted.
        panelPlotSection.updateUI();
    }

    private void clearPlot() {
        panelPlotSection.removeAll();
        panelPlotSection.updateUI();
    }

    /**
     * Swing gives a component only one parent, so adding this bar to another container moves it
     * out of the table tab.
     */
    public JPanel getButtonPanel() {
        return panelExport;
    }

    public JButton getButtonExport() {
        return buttonExport;
    }

    public void enableButtons() {
        buttonExport.setEnabled(true);
        buttonExportPlot.setEnabled(true);
    }

    /**
     * With no calculate context there is nothing to draw, so a warning is shown and no file dialog
     * opens.
     */
    private void exportPlot() {
        if (context.getCalculateContext() == null) {
            Utilities.showWarn(null, Keys.get("Sin_datos"));
            return;
        }

        // The dialog starts in the last folder used, which is saved again below before the file
        // name is adjusted.
        JFileChooser fc = new JFileChooser(Configuration.getInstance().getLastFolder());

        fc.addChoosableFileFilter(FileFilterFactory.getHtmlFilter());
        fc.setFileFilter(FileFilterFactory.getExcelFilter());
        // Turning off the accept-all filter means the chosen filter is one of the two factory
        // filters added here, which the cast to MesFileFilter below relies on.
        fc.setAcceptAllFileFilterUsed(false);

        Window window = UtilitiesGUI.findWindow(this);
        int returnVal = fc.showSaveDialog(window);

        if (returnVal == JFileChooser.APPROVE_OPTION) {
            File file = fc.getSelectedFile();
            MesFileFilter filter = (MesFileFilter) fc.getFileFilter();
            Configuration.getInstance().setLastFolder(file.getParent());
            // The selected file is adjusted with the chosen filter's extension before the exporter
            // sees it.
            file = Utilities.getExportableFile(file, filter.getExtension());
            // The wait cursor is reset in finally, so it is restored after a caught
            // ExporterException and also when some other exception propagates.
            window.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            try {
                // getReport captures the chart currently shown, so the export matches what is on
                // screen.
                ExportableReport report = getReport();
                IExporter exporter = ExporterFactory.create(filter, report, file);
                exporter.export(file);
                Utilities.showInfo(window, Keys.Archivo_exportado_correctamente);
            } catch (ExporterException ex) {
                ex.printStackTrace();
                Utilities.showWarn(window, ex.getUserMsg());
            } finally {
                window.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        }
    }

    /**
     * panelTable only shows the selected interval, so each table is produced by pointing the
     * report context at an interval, refreshing the table and reading it at once. The full
     * interval comes first, then each calculated interval: with 2 intervals the report holds 3
     * tables. The interval selected beforehand is put back into the report context at the end.
     */
    public ExportableReport getFullTableReport() {
        IInterval selectedInterval = context.getReportContext().getSelectedReportInterval();
        ExportableReport report = new ExportableReport();
        report.setTitle(Keys.get("Costos_por_intervalo"));
        report.setSubtitle(Keys.get("Costos_por_intervalo"));
        report.setHeader(Keys.get("Costos_por_intervalo"));

        IInterval interval;

        interval = context.getCalculateContext().getFullInterval();
        context.getReportContext().setSelectedReportInterval(interval);
        panelTable.updateTable();
        report.addExportableObject(ExportableTableCreator.create(interval.getName(), panelTable.getTable()));

        for (int i = 0; i < context.getCalculateContext().getIntervals().size(); i++) {
            interval = context.getCalculateContext().getIntervals().get(i);
            context.getReportContext().setSelectedReportInterval(interval);
            panelTable.updateTable();
            report.addExportableObject(ExportableTableCreator.create(interval.getName(), panelTable.getTable()));
        }
        context.getReportContext().setSelectedReportInterval(selectedInterval);
        return report;
    }

    /**
     * getSelectedKpi reads the KPI from the combo, so the combo itself is moved through every KPI.
     * With 3 KPIs and 3 subtypes this gives 9 chart images, each followed by its table, for 18
     * objects, all for the full interval. The combo selections are saved first and put back at the
     * end.
     */
    public ExportableReport getFullParetoChart() {
        int selectedType = comboPlotType.getSelectedIndex();
        int selectedSubtype = comboPlotSubtype.getSelectedIndex();
        int selectedKpi = comboParetoKpi.getSelectedIndex();

        ExportableReport report = new ExportableReport(Keys.get("Pareto_Acumulado"));
        report.setTitle(Keys.get("Pareto_Acumulado"));
        report.setSubtitle(Keys.get("Pareto_Acumulado"));

        IInterval interval = context.getCalculateContext().getFullInterval();
        context.getReportContext().setSelectedReportInterval(interval);
        // The type is fixed at 0, the Pareto branch of getPlot, whatever type is shown.
        int type = 0;

        for (int kpi = 0; kpi < comboParetoKpi.getItemCount(); kpi++) {
            // Changing the KPI index fires PlotActionListener, which draws an extra chart; the
            // getPlot call below then replaces it.
            comboParetoKpi.setSelectedIndex(kpi);
            for (int subtype = 0; subtype < comboPlotSubtype.getItemCount(); subtype++) {
                List<Subsystem> nodes = context.getSrcByIntervals().getCheckedSubsystemsOnTree();
                JPanel panelPlotAux = getPlot(interval, type, subtype, nodes);

                panelPlotSection.removeAll();
                panelPlotSection.add(panelPlotAux);
                panelPlotSection.updateUI();

                // This is the panel getPlot has just built, because getPlot sets panelPlotActual
                // before returning.
                JFreeChart chart = panelPlotActual.getChart();

                Paint backgroundPaint = chart.getBackgroundPaint();
                // The chart is given a white background only while the image is rendered; the
                // original paint is restored after each image.
                chart.setBackgroundPaint(Color.white);
                // Images use a fixed 900 by 720 size, independent of the on-screen size of the
                // chart section.
                BufferedImage imgchart = chart.createBufferedImage(900, 720, BufferedImage.TYPE_INT_RGB, new ChartRenderingInfo());
                ExportableImage expImg = ExportableImageCreator.create(imgchart);
                expImg.setWidth("100%");
                expImg.setName(chart.getTitle().getText());
                report.addExportableObject(expImg);

                report.addExportableObject(ExportableTableCreator.create(interval.getName(), panelPlotActual.getTable()));

                chart.setBackgroundPaint(backgroundPaint);
            }
        }

        // Each restore fires the combo listeners, and the final updatePlot redraws the chart for
        // the restored selections and the full interval now in the report context.
        comboParetoKpi.setSelectedIndex(selectedKpi);
        comboPlotType.setSelectedIndex(selectedType);
        comboPlotSubtype.setSelectedIndex(selectedSubtype);
        updatePlot();

        return report;
    }

    /**
     * The type is fixed at 1, the Jack Knife branch, and it loops over the 3 subtypes only,
     * because that branch of getPlot never reads the KPI. This gives 3 images, each followed by
     * its table, all for the full interval. Unlike the Pareto export, the chart keeps its own
     * background. The combo selections are saved first and put back at the end.
     */
    public ExportableReport getFullJackKnifeChart() {
        int selectedType = comboPlotType.getSelectedIndex();
        int selectedSubtype = comboPlotSubtype.getSelectedIndex();
        int selectedKpi = comboParetoKpi.getSelectedIndex();

        ExportableReport report = new ExportableReport();
        report.setTitle(Keys.get("JackKnife_Acumulado"));
        report.setSubtitle(Keys.get("JackKnife_Acumulado"));
        report.setHeader(Keys.get("JackKnife_Acumulado"));

        IInterval interval = context.getCalculateContext().getFullInterval();
        context.getReportContext().setSelectedReportInterval(interval);

        int type = 1;
        for (int subtype = 0; subtype < comboPlotSubtype.getItemCount(); subtype++) {
            List<Subsystem> nodes = context.getSrcByIntervals().getCheckedSubsystemsOnTree();
            JPanel panelPlotAux = getPlot(interval, type, subtype, nodes);

            panelPlotSection.removeAll();
            panelPlotSection.add(panelPlotAux);
            panelPlotSection.updateUI();

            JFreeChart chart = panelPlotActual.getChart();

            BufferedImage imgchart = chart.createBufferedImage(900, 720, BufferedImage.TYPE_INT_RGB, new ChartRenderingInfo());
            ExportableImage expImg = ExportableImageCreator.create(imgchart);
            expImg.setWidth("100%");
            expImg.setName(chart.getTitle().getText());
            report.addExportableObject(expImg);

            JTable table = panelPlotActual.getTable();

            report.addExportableObject(ExportableTableCreator.create(interval.getName(), table));
        }
        comboParetoKpi.setSelectedIndex(selectedKpi);
        comboPlotType.setSelectedIndex(selectedType);
        comboPlotSubtype.setSelectedIndex(selectedSubtype);
        updatePlot();

        return report;
    }

    /**
     * An empty KPI combo gives index -1, which falls to the default branch and throws.
     */
    private CostsKpi getSelectedKpi() {
        final int selectedIndex = comboParetoKpi.getSelectedIndex();
        switch (selectedIndex) {
            case 0:
                return CostsKpi.GLOBAL_COST;
            case 1:
                return CostsKpi.MAINT_COST;
            case 2:
                return CostsKpi.FAIL_COST;
            default:
                throw new IllegalArgumentException("opcion no soportada");
        }
    }

    /**
     * Each call creates a new panel and stores it in panelPlotActual before configuring it. Pareto
     * panels get their interval, KPI and nodes through setters and then updateForm(); Jack Knife
     * panels receive the interval and nodes in updateForm. The KPI is looked up only in the Pareto
     * branch. An index of -1 from an empty combo, or any other unknown index, throws
     * IllegalArgumentException.
     */
    private JPanel getPlot(final IInterval interval, final int plotTypeIndex, final int plotSubtypeIndex,
            final List<Subsystem> nodes) {
        switch (plotTypeIndex) {
            case 0://Pareto
                CostsKpi kpi = getSelectedKpi();
                switch (plotSubtypeIndex) {
                    case 0://Subsistemas
                        CostsParetoSubsystemPanel panelPlot1 = new CostsParetoSubsystemPanel(context);
                        panelPlotActual = panelPlot1;
                        panelPlot1.setInterval(interval);
                        panelPlot1.setKpi(kpi);
                        panelPlot1.setNodes(nodes);
                        panelPlot1.updateForm();
                        return panelPlot1;
                    case 1://Modos
                        CostsParetoModePanel panelPlot2 = new CostsParetoModePanel(context);
                        panelPlotActual = panelPlot2;
                        panelPlot2.setInterval(interval);
                        panelPlot2.setKpi(kpi);
                        panelPlot2.setNodes(nodes);
                        panelPlot2.updateForm();
                        return panelPlot2;
                    case 2://Tipos
                        CostsParetoTypePanel panelPlot3 = new CostsParetoTypePanel(context);
                        panelPlotActual = panelPlot3;
                        panelPlot3.setInterval(interval);
                        panelPlot3.setKpi(kpi);
                        panelPlot3.setNodes(nodes);
                        panelPlot3.updateForm();
                        return panelPlot3;
                    default:
                        throw new IllegalArgumentException("Opcion no soportada");
                }
            case 1://JackKnife
                switch (plotSubtypeIndex) {
                    case 0:
                        CostsJkSubsystemPanel panelPlot1 = new CostsJkSubsystemPanel(context);
                        panelPlotActual = panelPlot1;
                        panelPlot1.updateForm(interval, nodes);
                        return panelPlot1;
                    case 1:
                        CostsJkModePanel panelPlot2 = new CostsJkModePanel(context);
                        panelPlotActual = panelPlot2;
                        panelPlot2.updateForm(interval, nodes);
                        return panelPlot2;
                    case 2:
                        CostsJkTypePanel panelPlot3 = new CostsJkTypePanel(context);
                        panelPlotActual = panelPlot3;
                        panelPlot3.updateForm(interval, nodes);
                        return panelPlot3;
                    default:
                        throw new IllegalArgumentException("Opcion no soportada");
                }
            default:
                throw new IllegalArgumentException("Opcion no soportada");
        }
    }

    /**
     * Builds the report from the currently shown chart: the date range comes from the selected
     * report interval, and the image is rendered at the current pixel size of the chart section
     * with a border added. A data table follows only when the type combo's selected text equals
     * Keys.get("Jack_Knife").
     */
    public ExportableReport getReport() {
        ExportableReport report = new ExportableReport(Keys.get("Costos_por_intervalo"));

        IInterval interval = context.getReportContext().getSelectedReportInterval();

        report.setDateFrom(interval.getFromAsDate());
        report.setDateTo(interval.getToAsDate());
        report.setTitle(Keys.get("Costos_por_intervalo"));
        report.setSubtitle(Keys.get("Costos_por_intervalo"));

        BorderImageDecorator decorator = new BorderImageDecorator();

        // panelPlotActual must already be set, which happens only after getPlot has run at least
        // once.
        JFreeChart chart = panelPlotActual.getChart();
        BufferedImage imgchart = chart.createBufferedImage(panelPlotSection.getWidth(), panelPlotSection.getHeight(), BufferedImage.TYPE_INT_RGB, new ChartRenderingInfo());
        ExportableImageUtils.decorate(decorator, imgchart);
        ExportableImage expImg = ExportableImageCreator.create(imgchart);
        expImg.setWidth("100%");
        report.addExportableObject(expImg);


        if (comboPlotType.getSelectedItem().equals(Keys.get("Jack_Knife"))) {

            JTable table;
            // Subtypes 0 to 2 all take the current plot panel's table; any other index gives an
            // empty JTable.
            switch (comboPlotSubtype.getSelectedIndex()) {
                case 0:
                    table = panelPlotActual.getTable();
                    break;
                case 1:
                    table = panelPlotActual.getTable();
                    break;
                case 2:
                    table = panelPlotActual.getTable();
                    break;
                default:
                    table = new JTable();
            }
            report.addExportableObject(ExportableTableCreator.create(Keys.Datos, table, new int[]{0}, true));
        }
        return report;
    }

    /**
     * True when no tree node is checked; it asks the tree table directly rather than going through
     * the source.
     */
    public boolean isTreeEmpty() {
        return panelTree.getTreeTable().getSelectedNodesChecked().isEmpty();
    }

    /**
     * Builds the widget tree only. The "Item n" combo models and the angle-bracket labels are
     * placeholders that initValues and initI18NResources replace.
     */
    private void initComponents() {
        split = new JSplitPane();
        panelTreeArea = new JPanel();
        panelRightArea = new JPanel();
        panelOptionsArea = new JPanel();
        buttonBack = new JButton();
        comboIntervalsReport = new JComboBox<IInterval>();
        buttonNext = new JButton();
        tabbed = new JTabbedPane();
        panelTableArea = new JPanel();
        panelTableSection = new JPanel();
        panelExport = new JPanel();
        panelButtonsWest = new JPanel();
        toggleTree = new JToggleButton();
        panelButtonEast = new JPanel();
        buttonExport = new JButton();
        panelPlotArea = new JPanel();
        panelPlotOptionsArea = new JPanel();
        comboPlotType = new JComboBox();
        comboPlotSubtype = new JComboBox();
        comboParetoKpi = new JComboBox();
        buttonReloadPlot = new JButton();
        buttonExportPlot = new JButton();
        panelPlotSection = new JPanel();

        setLayout(new java.awt.BorderLayout());

        // The tree side starts 300 pixels wide, and the one-touch arrows let the user collapse
        // either side.
        split.setDividerLocation(300);
        split.setOneTouchExpandable(true);

        panelTreeArea.setLayout(new javax.swing.BoxLayout(panelTreeArea, javax.swing.BoxLayout.PAGE_AXIS));
        split.setLeftComponent(panelTreeArea);

        panelRightArea.setLayout(new java.awt.BorderLayout());

        buttonBack.setText("<");
        buttonBack.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonBackActionPerformed(evt);
            }
        });
        panelOptionsArea.add(buttonBack);

        comboIntervalsReport.setModel(new javax.swing.DefaultComboBoxModel(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));
        panelOptionsArea.add(comboIntervalsReport);

        buttonNext.setText(">");
        buttonNext.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonNextActionPerformed(evt);
            }
        });
        panelOptionsArea.add(buttonNext);

        panelRightArea.add(panelOptionsArea, java.awt.BorderLayout.NORTH);

        panelTableArea.setLayout(new java.awt.BorderLayout());

        panelTableSection.setLayout(new javax.swing.BoxLayout(panelTableSection, javax.swing.BoxLayout.LINE_AXIS));
        panelTableArea.add(panelTableSection, java.awt.BorderLayout.CENTER);

        panelExport.setLayout(new java.awt.BorderLayout());

        toggleTree.setText("<>");
        toggleTree.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                toggleTreeActionPerformed(evt);
            }
        });
        panelButtonsWest.add(toggleTree);

        panelExport.add(panelButtonsWest, java.awt.BorderLayout.WEST);

        buttonExport.setText("<Exportar>");
        buttonExport.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonExportActionPerformed(evt);
            }
        });
        panelButtonEast.add(buttonExport);

        panelExport.add(panelButtonEast, java.awt.BorderLayout.EAST);

        panelTableArea.add(panelExport, java.awt.BorderLayout.SOUTH);

        tabbed.addTab("<Reporte>", panelTableArea);

        panelPlotArea.setLayout(new java.awt.BorderLayout());

        comboPlotType.setModel(new javax.swing.DefaultComboBoxModel(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));
        // This listener and the PlotActionListener added in initValues both run on a type change:
        // one sets the KPI combo's enabled state, the other redraws the chart.
        comboPlotType.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                comboPlotTypeActionPerformed(evt);
            }
        });
        panelPlotOptionsArea.add(comboPlotType);

        comboPlotSubtype.setModel(new javax.swing.DefaultComboBoxModel(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));
        panelPlotOptionsArea.add(comboPlotSubtype);

        comboParetoKpi.setModel(new javax.swing.DefaultComboBoxModel(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));
        panelPlotOptionsArea.add(comboParetoKpi);

        buttonReloadPlot.setText("reload");
        buttonReloadPlot.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonReloadPlotActionPerformed(evt);
            }
        });
        panelPlotOptionsArea.add(buttonReloadPlot);

        buttonExportPlot.setText("export");
        buttonExportPlot.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonExportPlotActionPerformed(evt);
            }
        });
        panelPlotOptionsArea.add(buttonExportPlot);

        panelPlotArea.add(panelPlotOptionsArea, java.awt.BorderLayout.NORTH);

        panelPlotSection.setLayout(new javax.swing.BoxLayout(panelPlotSection, javax.swing.BoxLayout.LINE_AXIS));
        panelPlotArea.add(panelPlotSection, java.awt.BorderLayout.CENTER);

        tabbed.addTab("<Graficos>", panelPlotArea);

        panelRightArea.add(tabbed, java.awt.BorderLayout.CENTER);

        split.setRightComponent(panelRightArea);

        add(split, java.awt.BorderLayout.CENTER);
    }// </editor-fold>//GEN-END:initComponents

    private void comboPlotTypeActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_comboPlotTypeActionPerformed
        // The KPI combo is enabled only for Pareto (index 0), because the Jack Knife panels ignore
        // the KPI.
        comboParetoKpi.setEnabled(comboPlotType.getSelectedIndex() == 0);
    }//GEN-LAST:event_comboPlotTypeActionPerformed

    private void buttonBackActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonBackActionPerformed
        // Stepping back stops at index 0, the full interval; changing the index fires the interval
        // listener, which updates the table and the plot.
        int index = comboIntervalsReport.getSelectedIndex();
        if (index > 0) {
            comboIntervalsReport.setSelectedIndex(index - 1);
        }
    }//GEN-LAST:event_buttonBackActionPerformed

    private void buttonNextActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonNextActionPerformed
        int index = comboIntervalsReport.getSelectedIndex();
        // Stepping forward stops at the last calculated interval.
        if (index < comboIntervalsReport.getItemCount() - 1) {
            comboIntervalsReport.setSelectedIndex(index + 1);
        }
    }//GEN-LAST:event_buttonNextActionPerformed

    private void buttonReloadPlotActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonReloadPlotActionPerformed
        updatePlot();
    }//GEN-LAST:event_buttonReloadPlotActionPerformed

    private void buttonExportActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonExportActionPerformed
    }//GEN-LAST:event_buttonExportActionPerformed

    private void buttonExportPlotActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonExportPlotActionPerformed
        exportPlot();
    }//GEN-LAST:event_buttonExportPlotActionPerformed

    private void toggleTreeActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_toggleTreeActionPerformed
    }//GEN-LAST:event_toggleTreeActionPerformed
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton buttonBack;
    private JButton buttonExport;
    private JButton buttonExportPlot;
    private JButton buttonNext;
    private JButton buttonReloadPlot;
    /**
     * Holds IInterval objects, the full interval first, drawn by IntervalsComboRenderer.
     */
    private JComboBox comboIntervalsReport;
    private JComboBox comboParetoKpi;
    private JComboBox comboPlotSubtype;
    /**
     * Its selected index, 0 for Pareto or 1 for Jack Knife, picks the branch in getPlot.
     */
    private JComboBox comboPlotType;
    private JPanel panelButtonEast;
    private JPanel panelButtonsWest;
    private JPanel panelExport;
    private JPanel panelOptionsArea;
    private JPanel panelPlotArea;
    private JPanel panelPlotOptionsArea;
    /**
     * Holds at most one chart panel: updatePlot and the bulk exports replace it, and clearPlot
     * empties it.
     */
    private JPanel panelPlotSection;
    private JPanel panelRightArea;
    private JPanel panelTableArea;
    private JPanel panelTableSection;
    private JPanel panelTreeArea;
    private JSplitPane split;
    private JTabbedPane tabbed;
    private JToggleButton toggleTree;
    // End of variables declaration//GEN-END:variables
}
