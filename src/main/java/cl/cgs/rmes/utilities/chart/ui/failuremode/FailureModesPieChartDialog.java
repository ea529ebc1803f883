/*
 * Shows a modal dialog with two pie charts above a sortable table. One chart splits a failure
 * mode's accumulated hours across subsystems, the other its occurrence count, and the table lists
 * the same figures. initValues reads both per-subsystem maps from the FailureModePoint once and
 * gives each subsystem a random color, a reusable chart key and a table row, then builds both
 * charts and the table from those shared maps. Clicking a color cell recolors that subsystem in
 * the table and in both charts together, and the name and nickname radio buttons flip a flag that
 * the table and chart labels read when they next draw. Export joins both charts into one image and
 * writes it with a table to an Excel or HTML file.
 */
package cl.cgs.rmes.utilities.chart.ui.failuremode;

import cl.cgs.rmes.calculators.pareto.FmParetoData;
import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;
import cl.cgs.rmes.exported.exportFileChooser.ExcelFileFilter;
import cl.cgs.rmes.exported.exportFileChooser.ExporterFactory;
import cl.cgs.rmes.exported.exportFileChooser.HtmlFileFilter;
import cl.cgs.rmes.exported.exportFileChooser.MesFileFilter;
import cl.cgs.rmes.exported.reportsexporter.ExportableImageCreator;
import cl.cgs.rmes.exported.reportsexporter.ExportableReport;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExporterException;
import cl.cgs.rmes.exported.reportsexporter.exporters.IExporter;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableImage;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.chartThemes.color.ColorSpectrumFactory;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesColumnNotSupportedRuntimeException;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.comparator.DoubleComparator;
import cl.cgs.rmes.utilities.comparator.IntegerComparator;
import cl.cgs.rmes.utilities.comparator.StringComparator;
import cl.cgs.rmes.utilities.components.tools.ComponentTools;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.RowSorter;
import javax.swing.SortOrder;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.filechooser.FileFilter;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.labels.StandardPieSectionLabelGenerator;
import org.jfree.chart.labels.StandardPieToolTipGenerator;
import org.jfree.chart.plot.PiePlot;
import org.jfree.chart.title.TextTitle;
import org.jfree.data.general.DefaultPieDataset;
import org.jfree.data.general.PieDataset;
import org.jfree.util.Rotation;

/**
 * Dialgo para mostrar el gráfico pie de modos de falla por sistema
 *
 */
public class FailureModesPieChartDialog extends JDialog {

    private static final PluginLogger LOG = PluginServices.getLogger(FailureModesPieChartDialog.class);
    /**
     * Source of the per-subsystem hours and frequency maps, the dialog title text and the export
     * table model.
     */
    private final FailureModePoint fmPoint;
    private ChartPanel chartPanelHours;
    private ChartPanel chartPanelFreq;
    private PieTableModel tableModel;
    private PieTableExportModel piemodelExport;
    /**
     * Joined image of both charts, rebuilt on every export call and then added to the report.
     */
    private BufferedImage image;
    private List<Subsystem> ssList;
    /**
     * Model rows in the same order as ssList, so a model row index taken from the table indexes
     * this list directly.
     */
    private List<PieTableModelRow> rows;
    /**
     * Keyed by the same Subsystem objects as ssList; colors and colorIcons must change together so
     * the table icon and the chart section keep the same shade.
     */
    private Map<Subsystem, Color> colors;
    private Map<Subsystem, ColorIcon> colorIcons;
    /**
     * One point per subsystem, used as the key in both pie datasets and in setSectionPaint; the
     * point class does not override equals, so only this stored instance finds its section again.
     */
    private Map<Subsystem, FailureModesPieChartPoint> points;
    /**
     * Naming flag read at draw time by the table model, the cell renderer and getInfo: true shows
     * names, false shows nicknames.
     */
    private boolean nameSelected = true;

    /**
     * The call order matters: initComponents creates the widgets that init18n labels and that
     * initValues fills, and both read fmPoint, which is set first.
     */
    public FailureModesPieChartDialog(Window win, FailureModePoint point) {
        super(win, Keys.Grafico, ModalityType.APPLICATION_MODAL);
        this.fmPoint = point;
        initComponents();
        init18n();
        initValues();
    }

    private void init18n() {
        radioName.setText(Utilities.getString("Nombres"));
        radioNicknames.setText(Utilities.getString("Nickname"));
        buttonExport.setText(Keys.Exportar);
        buttonClose.setText(Keys.Cerrar);
        checkInfo.setText(Keys.Informacion);
        this.setTitle(Utilities.getString("Detalle_por_equipo"));
        // Heading above the charts, e.g. a failure mode named "Bearing" with code "fm" reads
        // "Bearing (fm)".
        txtTitulo.setText(fmPoint.getName() + " (" + fmPoint.getCode() + ")");

    }

    private void initValues() {
        this.setIconImage(new ImageIcon(getClass().getResource("/icons/mes-logo-64.png")).getImage());
        ButtonGroup group = new ButtonGroup();
        group.add(radioName);
        group.add(radioNicknames);
        // Starting on names matches the initial true value of nameSelected.
        radioName.setSelected(true);

        // Subsystems come from the hours map's key set, so the row and section order follows that
        // map's iteration order.
        ssList = new ArrayList<>(fmPoint.getSsToAcumHours().keySet());
        rows = new ArrayList<>();
        colors = new HashMap<>();
        colorIcons = new HashMap<>();
        points = new HashMap<>();
        for (Subsystem ss : ssList) {
            // Obtiene un color aleatorio para el punto
            Color color = ColorSpectrumFactory.random();
            colors.put(ss, color);
            colorIcons.put(ss, new ColorIcon(color));
            points.put(ss, new FailureModesPieChartPoint(ss));
            // Each key of the hours map must also be in the frequency map, because its value is
            // unboxed into the int count.
            rows.add(new PieTableModelRow(ss, fmPoint.getSsToAcumHours().get(ss), fmPoint.getSsToAcumFreq().get(ss)));
        }

        // Both charts need colors and points already filled by the loop above, since buildPieChart
        // reads them for the section paints.
        chartPanelHours = buildPieChart(Keys.Horas, createDatasetHours());
        panelComparisonHours.add(chartPanelHours);
        chartPanelFreq = buildPieChart(Keys.Frecuencia, createDatasetFreq());
        panelComparisonFreq.add(chartPanelFreq);
        boolean names = radioName.isSelected();
        tableModel = new PieTableModel();
        // The export model gets the naming choice as it stands when the dialog opens.
        piemodelExport = new PieTableExportModel(fmPoint, names);
        table.setModel(tableModel);
        // getColumnClass returns Object for every column, so this one renderer draws every cell.
        table.setDefaultRenderer(Object.class, new PieTableCellRenderer());
        table.getTableHeader().setReorderingAllowed(false);
        // Widths for the color, element, hours and frequency columns, in that order.
        TableUtilities.widths(table, new int[]{40, 200, 80, 80});
        table.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // Only single left clicks in the color column open the chooser; all other clicks
                // are ignored.
                if (!SwingUtilities.isLeftMouseButton(e)) {
                    return;
                }
                if (e.getClickCount() != 1) {
                    return;
                }
                int row = table.rowAtPoint(e.getPoint());
                int col = table.columnAtPoint(e.getPoint());
                if (col != 0) {
                    return;
                }
                // Obtiene el row desde la tabla
                int mrow = table.convertRowIndexToModel(row);
                PieTableModelRow prow = rows.get(mrow);
                Subsystem ss = prow.getSubsystem();

                // Muestra el Color chooser
                Color rcolor = JColorChooser.showDialog(null, "", colors.get(ss));
                if (rcolor == null) {
                    return;
                }
                // Establece el color
                colors.put(ss, rcolor);
                colorIcons.put(ss, new ColorIcon(rcolor));

                // Actualiza los datos de la tabla para que se vean los nuevos colores
                tableModel.fireTableDataChanged();

                FailureModesPieChartPoint point = points.get(ss);

                // Actualiza los paneles
                ((PiePlot) chartPanelHours.getChart().getPlot()).setSectionPaint(point, rcolor);
                ((PiePlot) chartPanelFreq.getChart().getPlot()).setSectionPaint(point, rcolor);
            }
        });
        table.addMouseMotionListener(new MouseAdapter() {
            @Override
            public void mouseMoved(MouseEvent e) {
                int col = table.columnAtPoint(e.getPoint());
                // The hand cursor marks the color column, the only clickable one.
                if (col == 0) {
                    table.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
                } else {
                    table.setCursor(Cursor.getDefaultCursor());
                }
            }

            @Override
            public void mouseExited(MouseEvent e) {
                table.setCursor(Cursor.getDefaultCursor());
            }
        });

        TableRowSorter<TableModel> rowSorter = new TableRowSorter<TableModel>(tableModel);
        // The color column sorts by the text of Color.toString from the model, not by the drawn
        // icon.
        rowSorter.setComparator(0, StringComparator.getInstance());
        rowSorter.setComparator(1, StringComparator.getInstance());
        rowSorter.setComparator(2, DoubleComparator.getInstance());
        rowSorter.setComparator(3, IntegerComparator.getInstance());
        table.setRowSorter(rowSorter);
        java.util.List<RowSorter.SortKey> keys = new ArrayList<>();
        // Default order is hours descending; e.g. rows with 1.0, 3.0 and 2.0 hours show as 3.0,
        // 2.0, 1.0.
        keys.add(new RowSorter.SortKey(2, SortOrder.DESCENDING));
        rowSorter.setSortKeys(keys);

        // setSelected fires no action event; this only marks the box to match the label generator
        // that buildPieChart already set.
        checkInfo.setSelected(true);
    }

    /**
     * Builds the hours dataset in ssList order, keyed by the shared points, so section paints and
     * labels can find each slice.
     */
    private DefaultPieDataset createDatasetHours() {
        DefaultPieDataset dataset = new DefaultPieDataset();
        for (Subsystem ss : ssList) {
            dataset.setValue(points.get(ss), fmPoint.getSsToAcumHours().get(ss));
        }
        return dataset;
    }

    /**
     * Same as the hours dataset but with counts from the frequency map; getInfo tells the two
     * apart by the value's boxed type.
     */
    private DefaultPieDataset createDatasetFreq() {
        DefaultPieDataset dataset = new DefaultPieDataset();
        for (Subsystem ss : ssList) {
            dataset.setValue(points.get(ss), fmPoint.getSsToAcumFreq().get(ss));
        }
        return dataset;
    }

    /**
     * Builds one pie chart with the shared colors and generators; the subtitle is the only
     * difference between the two charts.
     */
    private ChartPanel buildPieChart(String subtitle, DefaultPieDataset dataset) {
        JFreeChart chart = ChartFactory.createPieChart("",
                dataset, true, true, false);

        PiePlot plot = (PiePlot) chart.getPlot();
        // Starts the first slice at 270 degrees and runs the slices anticlockwise.
        plot.setStartAngle(270);
        plot.setDirection(Rotation.ANTICLOCKWISE);
        plot.setNoDataMessage(Utilities.getString("Sin_datos"));
        // A non-circular pie may stretch to an ellipse to fill its panel.
        plot.setCircular(false);
        plot.setLabelGap(0.02);
        plot.setBackgroundPaint(Color.WHITE);
        plot.setShadowPaint(null);
        // Labels and tooltips both come from getInfo, so they follow nameSelected.
        plot.setLabelGenerator(new SubsystemPieSectionLabelGenerator());

        // Section paint is set per point key before the chart is first drawn, matching the table
        // icons from the start.
        for (Subsystem ss : ssList) {
            FailureModesPieChartPoint point = points.get(ss);
            Color color = colors.get(ss);
            plot.setSectionPaint(point, color);
        }

        plot.setToolTipGenerator(new SubsystemPieToolTipGenerator());

        chart.addSubtitle(new TextTitle(subtitle));
        // The legend is built but hidden; the table's color column serves as the legend.
        chart.getLegend().setVisible(false);

        ChartPanel chartPanel = new ChartPanel(chart);
        chartPanel.setPreferredSize(new java.awt.Dimension(700, 700));
        return chartPanel;
    }

    /**
     * The dialog is application modal, so setVisible blocks until it is closed.
     */
    public void showMe() {
        setSize(new Dimension(1080, 690));
        this.setLocationRelativeTo(null);
        setVisible(true);
    }

    /**
     * Builds the report before asking for a file, so both chart images are rendered even if the
     * user cancels the chooser.
     */
    private void export() {
        String titleReport = getTitle();
        String subtitle1 = "";
        String subtitle2 = "";

        ExportableReport eReport = new ExportableReport();
        eReport.setHeader(titleReport);
        eReport.setTitle(titleReport);
        eReport.setSubtitle(subtitle1);
        eReport.setSubtitle2(subtitle2);

        // Each chart is rendered at 600 by 600 regardless of its size on screen.
        final ExportableImage hoursImageExportable = ExportableImageCreator.create(chartPanelHours, 600, 600);
        final ExportableImage freqImageExportable = ExportableImageCreator.create(chartPanelFreq, 600, 600);

        List<BufferedImage> imageList = new ArrayList<>();
        imageList.add(hoursImageExportable.getImage());
        imageList.add(freqImageExportable.getImage());

        image = ComponentTools.joinImages(imageList, true);

        try {
            // Cursor to Wait
            this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            JFileChooser fc = new JFileChooser(Configuration.getInstance().getLastFolder());
            FileFilter ff = new ExcelFileFilter();
            fc.addChoosableFileFilter(new HtmlFileFilter());
            // With the accept-all filter disabled, only the Excel and HTML filters can be chosen,
            // which the cast to MesFileFilter below relies on.
            fc.setAcceptAllFileFilterUsed(false);

            fc.setFileFilter(ff);

            final int selectedOption = fc.showSaveDialog(this);
            if (selectedOption == JFileChooser.APPROVE_OPTION) {

                MesFileFilter fileFilter = (MesFileFilter) fc.getFileFilter();
                // The chosen file is passed with the filter's extension, so the output file
                // matches the selected format.
                final File file = Utilities.getExportableFile(fc.getSelectedFile(), fileFilter.getExtension());
                eReport.addExportableObject(ExportableImageCreator.create(image));
                // One cell manager is requested per column of the export model.
                ICellManager[] cellManager = TableExportUtilities.getCellManagerForTable(piemodelExport.getColumnCount());
                eReport.addExportableObject(TableExportUtilities.getTable(piemodelExport, cellManager, Utilities.getString("Horas_y_frecuencia")));

                // The factory picks the exporter from the selected filter, so the format follows
                // the filter, not the typed file name.
                IExporter exporter = ExporterFactory.create(fileFilter, eReport, file);
                exporter.export(file);
                Utilities.showInfo(this, Keys.Archivo_exportado_correctamente);
            }
        } catch (ExporterException ex) {
            final Throwable exception = ex.getException();
            // A FileNotFoundException cause is reported as an invalid file name; other exporter
            // errors show the exporter's own message.
            if (exception instanceof FileNotFoundException) {
                Utilities.showWarn(this, Keys.get("El_nombre_del_archivo_no_es_valido_Por_favor_cambie_el_nombre_del_archivo_e_intentelo_nuevamente"));
                return;
            }
            Utilities.showWarn(this, ex.getUserMsg());
        } catch (Exception ex) {
            // Any other failure is logged and shown, and the finally block still restores the
            // cursor.
            LOG.error("Error", ex);
            Utilities.showException(this, ex);
        } finally {
            // Cursor to Default
            this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
    }

    /**
     * Table model para el panel de comparaciones de los gráficos pie.
     *
     */
    public class PieTableModel extends AbstractTableModel {

        /**
         * The first column has a blank header because it only shows the color icon.
         */
        private String[] columnNames = new String[]{"",
            Keys.Elemento,
            Keys.Horas + " [H]",
            Keys.Frecuencia};

        @Override
        public int getRowCount() {
            return rows.size();
        }

        @Override
        public int getColumnCount() {
            return columnNames.length;
        }

        @Override
        public String getColumnName(int col) {
            return columnNames[col];
        }

        @Override
        public Class getColumnClass(int column) {
            return Object.class;
        }

        @Override
        public Object getValueAt(int row, int col) {
            PieTableModelRow prow = rows.get(row);
            switch (col) {
                case 0:
                    // The color is returned as text so the sorter can compare column 0 with a
                    // string comparator.
                    return colors.get(prow.getSubsystem()).toString();
                case 1:
                    // The sorter uses this value, so switching between names and nicknames also
                    // changes how column 1 sorts.
                    return nameSelected ? prow.getSubsystem().getName() : prow.getSubsystem().getNickname();
                case 2:
                    return prow.getHours();
                case 3:
                    return prow.getCount();
                default:
                    // Any column past 3 returns this marker; the renderer throws for such columns
                    // instead.
                    return "??";
            }
        }
    }

    /**
     * Custom renderer para mostrar el color, el nombre y los valores de cada
     * fila en la tabla de comparación gráfica
     */
    private class PieTableCellRenderer extends DefaultTableCellRenderer {

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            // The superclass sets the selection colors and font; the code below only sets text,
            // icon and alignment.
            JLabel label = (JLabel) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

            // Obtiene el row desde la tabla
            int mrow = table.convertRowIndexToModel(row);
            PieTableModelRow prow = rows.get(mrow);
            if (column == 0) {
                Subsystem ss = prow.getSubsystem();
                label.setText("");
                label.setIcon(colorIcons.get(ss));
                label.setHorizontalAlignment(SwingConstants.CENTER);
            } else if (column == 1) {
                label.setText(nameSelected ? prow.getSubsystem().getName() : prow.getSubsystem().getNickname());
                label.setIcon(null);
                label.setHorizontalAlignment(SwingConstants.LEFT);
            } else if (column == 2) {
                // The value is the boxed double from getHours, formatted by RmesNumberFormat with
                // 2 as its first argument.
                label.setText(RmesNumberFormat.format(2, (double) value));
                label.setIcon(null);
                label.setHorizontalAlignment(SwingConstants.RIGHT);
            } else if (column == 3) {
                // The value is the boxed int from getCount.
                label.setText(Integer.toString((int) value));
                label.setIcon(null);
                label.setHorizontalAlignment(SwingConstants.RIGHT);
            } else {
                // Only the four columns defined by PieTableModel are rendered.
                throw new RmesColumnNotSupportedRuntimeException(column);
            }
            return label;
        }
    }

    /**
     * Representa un row en la tabla para comparar los modos de falla en el eje
     * y (Valor)
     *
     */
    private class PieTableModelRow {

        /**
         * Hours and count are copied when the dialog opens and have no setters, so the table never
         * refreshes them.
         */
        private Subsystem subsystem;
        private double hours;
        private int count;

        public PieTableModelRow(Subsystem ss, double hours, int count) {
            this.subsystem = ss;
            this.hours = hours;
            this.count = count;
        }

        public Subsystem getSubsystem() {
            return subsystem;
        }

        public double getHours() {
            return hours;
        }

        public int getCount() {
            return count;
        }
    }

    /**
     * Draws a filled, antialiased circle in one color, 16 pixels wide by default, used as the
     * color swatch in column 0.
     */
    private class ColorIcon implements Icon {

        private int size;
        private Color color;

        public ColorIcon(Color color) {
            this(16, color);
        }

        public ColorIcon(int size, Color color) {
            this.size = size;
            this.color = color;
        }

        @Override
        public void paintIcon(Component c, Graphics g, int x, int y) {
            Graphics2D g2d = (Graphics2D) g;
            g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            g2d.setColor(color);
            g2d.fillOval(x, y, size, size);
        }

        @Override
        public int getIconWidth() {
            return size;
        }

        @Override
        public int getIconHeight() {
            return size;
        }
    }

    /**
     * Este punto específico es utilizado para poder cambiar en tiempo de
     * ejecución las etiquetas en el pie. Es mandatorio
     *
     */
    public class FailureModesPieChartPoint implements Comparable<FailureModesPieChartPoint> {

        /**
         * Ordering is by nickname alone, so two subsystems with the same nickname compare as
         * equal.
         */
        private Subsystem ss;

        public FailureModesPieChartPoint(Subsystem ss) {
            this.ss = ss;
        }

        public Subsystem getSubsystem() {
            return ss;
        }

        @Override
        public int compareTo(FailureModesPieChartPoint o) {
            return this.ss.getNickname().compareTo(o.ss.getNickname());
        }
    }

    /**
     * Generador de etiquetas para los sectores del pie en base al punto.
     */
    private class SubsystemPieSectionLabelGenerator extends StandardPieSectionLabelGenerator {

        /**
         * Returning getInfo makes labels read nameSelected each time the plot draws, so labels
         * change without rebuilding the datasets.
         */
        @Override
        public String generateSectionLabel(PieDataset dataset, Comparable key) {
            return getInfo(dataset, key);
        }
    }

    /**
     * Generador de tooltips para los sectores del pie en base al punto.
     */
    private class SubsystemPieToolTipGenerator extends StandardPieToolTipGenerator {

        /**
         * Tooltips use the same text as the section labels.
         */
        @Override
        public String generateToolTip(PieDataset dataset, Comparable key) {
            return getInfo(dataset, key);
        }
    }

    /**
     * Builds "name: value" for a slice; e.g. a subsystem named "Equipo 1" with a count of 3 gives
     * "Equipo 1: 3", and a Double hours value gets " [H]" added after the formatted number.
     */
    private String getInfo(PieDataset dataset, Comparable key) {
        FailureModesPieChartPoint point = (FailureModesPieChartPoint) key;
        String name = nameSelected ? point.getSubsystem().getName() : point.getSubsystem().getNickname();
        Number value = dataset.getValue(key);
        // Any value that is not a Double is cast to Integer, so the frequency map must hold
        // Integer counts.
        String strValue = value instanceof Double ? RmesNumberFormat.format(2, ((Double) value).doubleValue()) + " [H]" : Integer.toString(((Integer) value).intValue());
        return name + ": " + strValue;
    }

    /**
     * Opens the dialog on the event thread with demo data for three equipments.
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                Utilities.loadLookAndFeel();
                Equipment eq1 = new Equipment("Equipo 1", "eq1");
                Equipment eq2 = new Equipment("Equipo 2", "eq2");
                // eq2 and eq3 share the name "Equipo 2", so only the nickname option tells their
                // rows apart.
                Equipment eq3 = new Equipment("Equipo 2", "eq3");
                FailureModeRf fm = new FailureModeRf("fm");
                FmParetoData data = new FmParetoData(fm.getCode(), fm.getName());
                // Adds the same duration once for eq1, twice for eq2 and three times for eq3, so
                // both charts split in a 1:2:3 ratio.
                data.acumDurAndCount(eq1, TupleType.MCM, 3600000L);
                data.acumDurAndCount(eq2, TupleType.MCM, 3600000L);
                data.acumDurAndCount(eq2, TupleType.MCM, 3600000L);
                data.acumDurAndCount(eq3, TupleType.MCM, 3600000L);
                data.acumDurAndCount(eq3, TupleType.MCM, 3600000L);
                data.acumDurAndCount(eq3, TupleType.MCM, 3600000L);
                FailureModePoint point = new FailureModePoint("label", data);
                FailureModesPieChartDialog dialog = new FailureModesPieChartDialog(null, point);
                dialog.showMe();
            }
        });
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Generated form layout; the charts, table model and listeners are attached later in
        // initValues.
        panelMain = new javax.swing.JPanel();
        splitMain = new javax.swing.JSplitPane();
        scrollPlot = new javax.swing.JScrollPane();
        panelComparisonChart = new javax.swing.JPanel();
        jPanel2 = new javax.swing.JPanel();
        panelComparisonHours = new javax.swing.JPanel();
        panelComparisonFreq = new javax.swing.JPanel();
        jPanel3 = new javax.swing.JPanel();
        txtTitulo = new javax.swing.JLabel();
        scrollTable = new javax.swing.JScrollPane();
        table = new javax.swing.JTable();
        panelButtons = new javax.swing.JPanel();
        checkInfo = new javax.swing.JCheckBox();
        radioName = new javax.swing.JRadioButton();
        radioNicknames = new javax.swing.JRadioButton();
        buttonExport = new javax.swing.JButton();
        buttonClose = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        panelMain.setLayout(new java.awt.BorderLayout());

        // The split puts the charts on top and the table below, with the divider 460 pixels from
        // the top.
        splitMain.setDividerLocation(460);
        splitMain.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);

        scrollPlot.setMinimumSize(new java.awt.Dimension(100, 100));
        scrollPlot.setName(""); // NOI18N
        scrollPlot.setPreferredSize(new java.awt.Dimension(940, 480));

        panelComparisonChart.setMinimumSize(new java.awt.Dimension(100, 100));
        panelComparisonChart.setName(""); // NOI18N
        panelComparisonChart.setPreferredSize(new java.awt.Dimension(940, 450));
        panelComparisonChart.setLayout(new java.awt.BorderLayout());

        jPanel2.setMinimumSize(new java.awt.Dimension(100, 100));
        // A line-axis BoxLayout places the hours and frequency panels side by side.
        jPanel2.setLayout(new javax.swing.BoxLayout(jPanel2, javax.swing.BoxLayout.LINE_AXIS));

        panelComparisonHours.setMaximumSize(new java.awt.Dimension(1000, 1000));
        panelComparisonHours.setMinimumSize(new java.awt.Dimension(100, 100));
        panelComparisonHours.setPreferredSize(new java.awt.Dimension(470, 450));
        panelComparisonHours.setLayout(new java.awt.BorderLayout());
        jPanel2.add(panelComparisonHours);

        panelComparisonFreq.setAlignmentX(0.0F);
        panelComparisonFreq.setMaximumSize(new java.awt.Dimension(1000, 1000));
        panelComparisonFreq.setMinimumSize(new java.awt.Dimension(100, 100));
        panelComparisonFreq.setPreferredSize(new java.awt.Dimension(470, 450));
        panelComparisonFreq.setLayout(new java.awt.BorderLayout());
        jPanel2.add(panelComparisonFreq);

        panelComparisonChart.add(jPanel2, java.awt.BorderLayout.CENTER);

        jPanel3.setBackground(new java.awt.Color(255, 255, 255));

        txtTitulo.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 16)); // NOI18N
        txtTitulo.setText("Titulo"); // NOI18N
        jPanel3.add(txtTitulo);

        panelComparisonChart.add(jPanel3, java.awt.BorderLayout.NORTH);

        scrollPlot.setViewportView(panelComparisonChart);

        splitMain.setTopComponent(scrollPlot);

        scrollTable.setMinimumSize(new java.awt.Dimension(940, 20));
        scrollTable.setPreferredSize(new java.awt.Dimension(940, 20));

        // Placeholder model, replaced by PieTableModel in initValues.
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
        scrollTable.setViewportView(table);

        splitMain.setBottomComponent(scrollTable);

        panelMain.add(splitMain, java.awt.BorderLayout.CENTER);

        getContentPane().add(panelMain, java.awt.BorderLayout.CENTER);

        panelButtons.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        checkInfo.setText("<Informacion>"); // NOI18N
        checkInfo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                checkInfoActionPerformed(evt);
            }
        });
        panelButtons.add(checkInfo);

        radioName.setText("<Nicks>"); // NOI18N
        radioName.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                radioNameActionPerformed(evt);
            }
        });
        panelButtons.add(radioName);

        radioNicknames.setText("<Names>"); // NOI18N
        radioNicknames.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                radioNicknamesActionPerformed(evt);
            }
        });
        panelButtons.add(radioNicknames);

        buttonExport.setText("<Exportar>"); // NOI18N
        buttonExport.setActionCommand("");
        buttonExport.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonExportActionPerformed(evt);
            }
        });
        panelButtons.add(buttonExport);

        buttonClose.setText("<Cerrar>"); // NOI18N
        buttonClose.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        panelButtons.add(buttonClose);

        getContentPane().add(panelButtons, java.awt.BorderLayout.SOUTH);

        // pack sizes the dialog to the preferred sizes here, but showMe later sets a fixed size of
        // 1080 by 690.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void buttonExportActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonExportActionPerformed
        export();
    }//GEN-LAST:event_buttonExportActionPerformed

    private void buttonCloseActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonCloseActionPerformed
        // Closing disposes the dialog, which returns control to the showMe caller.
        this.dispose();
    }//GEN-LAST:event_buttonCloseActionPerformed

    private void radioNameActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_radioNameActionPerformed
        // Only the flag changes; the table and plots read it the next time they draw.
        nameSelected = true;

        // Refreshing the table redraws the name cells. Setting a new tooltip generator makes each
        // plot fire a change event and redraw, so the section labels pick up the new flag too.
        tableModel.fireTableDataChanged();

        ((PiePlot) chartPanelHours.getChart().getPlot()).setToolTipGenerator(new SubsystemPieToolTipGenerator());
        ((PiePlot) chartPanelFreq.getChart().getPlot()).setToolTipGenerator(new SubsystemPieToolTipGenerator());
    }//GEN-LAST:event_radioNameActionPerformed

    private void radioNicknamesActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_radioNicknamesActionPerformed
        // Same steps as the name option, with the flag set to nicknames.
        nameSelected = false;

        tableModel.fireTableDataChanged();

        ((PiePlot) chartPanelHours.getChart().getPlot()).setToolTipGenerator(new SubsystemPieToolTipGenerator());
        ((PiePlot) chartPanelFreq.getChart().getPlot()).setToolTipGenerator(new SubsystemPieToolTipGenerator());
    }//GEN-LAST:event_radioNicknamesActionPerformed

    private void checkInfoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_checkInfoActionPerformed
        // A null label generator hides the section labels, and a new generator brings them back
        // with the current naming.
        if (checkInfo.isSelected()) {
            ((PiePlot) chartPanelHours.getChart().getPlot()).setLabelGenerator(new SubsystemPieSectionLabelGenerator());
            ((PiePlot) chartPanelFreq.getChart().getPlot()).setLabelGenerator(new SubsystemPieSectionLabelGenerator());
        } else {
            ((PiePlot) chartPanelHours.getChart().getPlot()).setLabelGenerator(null);
            ((PiePlot) chartPanelFreq.getChart().getPlot()).setLabelGenerator(null);
        }
    }//GEN-LAST:event_checkInfoActionPerformed
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton buttonClose;
    private javax.swing.JButton buttonExport;
    private javax.swing.JCheckBox checkInfo;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel panelButtons;
    private javax.swing.JPanel panelComparisonChart;
    private javax.swing.JPanel panelComparisonFreq;
    private javax.swing.JPanel panelComparisonHours;
    private javax.swing.JPanel panelMain;
    private javax.swing.JRadioButton radioName;
    private javax.swing.JRadioButton radioNicknames;
    private javax.swing.JScrollPane scrollPlot;
    private javax.swing.JScrollPane scrollTable;
    private javax.swing.JSplitPane splitMain;
    private javax.swing.JTable table;
    private javax.swing.JLabel txtTitulo;
    // End of variables declaration//GEN-END:variables

}
