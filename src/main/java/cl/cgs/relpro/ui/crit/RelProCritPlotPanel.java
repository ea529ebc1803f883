package cl.cgs.relpro.ui.crit;

import cl.cgs.relpro.model.RelProContext;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.ide.chartThemes.color.ColorSpectrumFactory;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.UtilitiesGUI;
import cl.cgs.rmes.utilities.chart.ChartMouseAdapter;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelAxisDialogAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelOptionsDialogAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelSeriesDialogAction;
import cl.cgs.rmes.utilities.components.jfree.utils.ComparableSubsystem;
import cl.cgs.rmes.utilities.converter.DoubleRmesConverter;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Shape;
import java.awt.Window;
import java.awt.geom.Ellipse2D;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;

import org.jfree.chart.ChartMouseEvent;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.entity.ChartEntity;
import org.jfree.chart.entity.XYItemEntity;
import org.jfree.chart.labels.XYItemLabelGenerator;
import org.jfree.chart.labels.XYToolTipGenerator;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.data.xy.XYDataset;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

/**
 * Permite graficar en un plano Incidencia vs IndisponibilidadCorrectiva.
 *
 *
 */
public class RelProCritPlotPanel extends javax.swing.JPanel {

    /**
     * Logger.
     */
    private static final PluginLogger log = PluginServices.getLogger(RelProCritPlotPanel.class);

    /**
     * Nombre de la propiedad MARK_ON_TABLE, que indica a quien use este plot que el click
     * sobre un punto provocará cambios en la tabla.
     *
     */
    public static final String MARK_ON_TABLE = "MARK_ON_TABLE";
    /**
     * Panel donde se alojara el grafico JFreeChart.
     */
    private ChartPanel panelChart;
    /**
     * Grafico.
     */
    private JFreeChart chart;
    /**
     * Plot.
     */
    private XYPlot plot;
    /**
     * Dataset donde se alojan los puntos del grafico (utilizado para el renderizador de puntos).
     */
    private XYSeriesCollection datasetPoints;
    /**
     * Renderizador de los puntos del grafico.
     */
    private XYLineAndShapeRenderer rendererPoints;
    /**
     * Dataset donde se alojan las curvas del grafico (utilizado para el renderizador de curvas).
     */
    private XYSeriesCollection datasetCurves;
    /**
     * Renderizador de las curvas del grafico.
     */
    private XYLineAndShapeRenderer rendererCurves;
    /**
     * Eje horizontal (eje x). Escala: Indisponibilidad Correctiva.
     */
    private NumberAxis domainAxis;
    /**
     * Eje vertical (eje y). Escala: Incidencia.
     */
    private NumberAxis rangeAxis;
    /**
     * Label generator ItemLabels.
     */
    private final CAPPlotItemLabelGenerator labelGenerator = new CAPPlotItemLabelGenerator();
    /**
     * Tooltip generator.
     */
    private final CAPPlotToolTipGenerator tooltipGenerator = new CAPPlotToolTipGenerator();
    /**
     * Forma de los puntos del grafico (circulo).
     */
    private final Shape shape = new Ellipse2D.Double(-4, -4, 8, 8); // pixels unit size
    /**
     * minimum x value.
     */
    private double xMin;
    /**
     * maximum x value.
     */
    private double xMax;
    /**
     * minimum y value.
     */
    private double yMin;
    /**
     * maximum y value.
     */
    private double yMax;
    /**
     * Relations subsystems with index.
     */
    private Map<Subsystem, Integer> ssToIndex = new HashMap<Subsystem, Integer>();
    /**
     * Contexto de RelPro con los datos a graficar.
     */
    private final RelProContext relproContext;

    /**
     * Empty placeholder from the generated form; the chart panel is added to this panel itself,
     * not to panelCenter.
     */
    private JPanel panelCenter;

    /**
     * Constructor.
     *
     * @param relproContext
     */
    public RelProCritPlotPanel(
            RelProContext relproContext) {
        initComponents();
        this.relproContext = relproContext;
        // initValues needs the context already set, so it runs after the assignment.
        initValues();
    }

    /**
     * Inicia propiedades y sus valores.
     */
    private void initValues() {

        // Domain Axis: IndisponibilidadCorrectiva (eje x)
        domainAxis =
                new NumberAxis(Keys.get("Indisponibilidad_Correctiva"));
        domainAxis.setNumberFormatOverride(RmesNumberFormat.getPercentualDecimalFormat(2));
        // Both axes leave out zero, so the view fits the data points closely.
        domainAxis.setAutoRangeIncludesZero(false);
        // Range Axis: Incidence (eje y)
        rangeAxis =
                new NumberAxis(Keys.get("Incidencia"));
        rangeAxis.setNumberFormatOverride(RmesNumberFormat.getPercentualDecimalFormat(2));
        rangeAxis.setAutoRangeIncludesZero(false);

        // points dataset
        datasetPoints = new XYSeriesCollection();
        // Points are shapes only and the iso-curves are lines only, each on its own dataset and
        // renderer index.
        rendererPoints = new XYLineAndShapeRenderer(false, true); // only shapes
        // curves dataset
        datasetCurves = new XYSeriesCollection();
        rendererCurves = new XYLineAndShapeRenderer(true, false); // only line

        plot = new XYPlot();

        plot.setDomainAxis(domainAxis);
        plot.setRangeAxis(rangeAxis);

        // indice #0 indica las series(puntos)
        plot.setDataset(0, datasetPoints);
        plot.setRenderer(0, rendererPoints);

        // indice #1 indica las series(isolineas)
        plot.setDataset(1, datasetCurves);
        plot.setRenderer(1, rendererCurves);

        plot.setDomainCrosshairVisible(true);
        plot.setRangeCrosshairVisible(true);

        // Locking makes the crosshair snap to the nearest data item, including values set by mark.
        plot.setDomainCrosshairLockedOnData(true);
        plot.setRangeCrosshairLockedOnData(true);

        this.chart = new JFreeChart(plot);
        this.chart.removeLegend();
        this.chart.setBackgroundPaint(Color.WHITE);
        this.chart.setTitle(Keys.get("Grafico_Incidencia_vs_Indisponibilidad_Correctiva"));

        // ChartPanel
        this.panelChart = new ChartPanel(this.chart);
        // Allows drawing up to 1920x1080 before the chart gets scaled as an image.
        panelChart.setMaximumDrawWidth(1920);
        panelChart.setMaximumDrawHeight(1080);
        // findWindow runs during construction, before this panel is placed in a window, so the
        // result may be null.
        Window window = UtilitiesGUI.findWindow(this);
        JPopupMenu popupMenu = panelChart.getPopupMenu();
        popupMenu.add(new JSeparator());
        popupMenu.add(new RmesChartPanelSeriesDialogAction(window, this.chart));
        popupMenu.add(new RmesChartPanelAxisDialogAction(window, this.chart));
        popupMenu.add(new JSeparator());
        popupMenu.add(new RmesChartPanelOptionsDialogAction(window, this.chart));

        // Chart Listener
        panelChart.addChartMouseListener(new ChartMouseAdapter() {
            @Override
            public void chartMouseClicked(ChartMouseEvent cme) {

                ChartEntity entity = cme.getEntity();
                // Solo para los puntos del grafico
                if (entity != null && entity instanceof XYItemEntity) {

                    // Obtener el subsistema desde el serie
                    XYItemEntity xyentity = (XYItemEntity) entity;
                    int seriesIndex = xyentity.getSeriesIndex();
                    Comparable seriesKey = xyentity.getDataset().getSeriesKey(seriesIndex);

                    if (seriesKey instanceof ComparableSubsystem) {
                        ComparableSubsystem ssComparable = (ComparableSubsystem) seriesKey;
                        Subsystem ss = ssComparable.getSubsystem();
                        // MARK_ON_TABLE: Indica a quien escuche este evento, que debe
                        // actuar en funcion a este tipo de acción.
                        // En este caso se marca el ss en la tabla
                        firePropertyChange(MARK_ON_TABLE, null, ss);
                    }
                }
            }

            // Soporte para el cambio de cursor
            @Override
            public void chartMouseMoved(ChartMouseEvent cme) {

                ChartEntity entity = cme.getEntity();
                if (entity != null) {
                    // Solo para los puntos del grafico
                    if (entity instanceof XYItemEntity) {
                        // Obtener el subsistema desde el serie
                        XYItemEntity xyentity = (XYItemEntity) entity;
                        int seriesIndex = xyentity.getSeriesIndex();
                        Comparable seriesKey = xyentity.getDataset().getSeriesKey(seriesIndex);
                        if (seriesKey instanceof ComparableSubsystem) {
                            panelChart.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
                            // Assumes the chart panel already has a parent; this event comes only
                            // after it is shown.
                            panelChart.getParent().setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
                        } else {
                            panelChart.setCursor(Cursor.getDefaultCursor());
                            panelChart.getParent().setCursor(Cursor.getDefaultCursor());
                        }
                    }
                } else {
                    panelChart.setCursor(Cursor.getDefaultCursor());
                    panelChart.getParent().setCursor(Cursor.getDefaultCursor());
                }
            }
        });
        add(panelChart);
    }

    public NumberAxis getDomainAxis() {
        return domainAxis;
    }

    public NumberAxis getRangeAxis() {
        return rangeAxis;
    }

    /**
     * Obtiene el grafico JFreeChart.
     *
     * @return
     */
    public JFreeChart getChart() {
        return chart;
    }

    /**
     * Actualiza el plot. Obtiene los indicadores de cada subsistema desde el contexto (valores a
     * usar en los ejes x, y). Actualiza propiedades del plot.
     */
    public void updateForm() {
        // limpiar grafico
        datasetPoints.removeAllSeries();
        // Starts inverted (min 1, max 0) so the first point sets both bounds. This assumes values
        // lie in [0,1]; otherwise the bounds still take them in.
        xMin = 1d;
        xMax = 0d;
        yMin = 1d;
        yMax = 0d;
        domainAxis.setLabel(Keys.get("Indisponibilidad_Correctiva"));
        rangeAxis.setLabel(Keys.get("Incidencia"));
        // The series index of each subsystem; the visibility methods use it to find the renderer
        // series.
        this.ssToIndex = new HashMap<Subsystem, Integer>();
        int i = 0;
        List<Subsystem> ssList = relproContext.getListSsConsecuence();
        log.info("vacia : " + ssList.isEmpty());
        for (Subsystem ss : ssList) {

            ssToIndex.put(ss, i);
            // One series per subsystem, so that each point gets its own color, label and
            // visibility.
            XYSeries serie = new XYSeries(new ComparableSubsystem(ss));
            // Every subsystem in the consequence list must have an entry in getMapCrit, or this
            // throws NullPointerException.
            double x = relproContext.getMapCrit().get(ss).getInoperativity(); // indisponibilidad
            double y = relproContext.getMapCrit().get(ss).getIncidence(); // incidencia
            // add data point
            serie.add(x, y);
            datasetPoints.addSeries(serie);
            // Range
            xMin = Math.min(xMin, x);
            xMax = Math.max(xMax, x);
            yMin = Math.min(yMin, y);
            yMax = Math.max(yMax, y);

            {
                // The index matches the position of the series just added, since the dataset was
                // cleared above.
                final int index = i++;
                rendererPoints.setSeriesShape(index, shape);

                rendererPoints.setSeriesPaint(index, relproContext.getColorManager().getColor(ss));
                rendererPoints.setSeriesItemLabelsVisible(index, true);
                rendererPoints.setSeriesItemLabelGenerator(index, labelGenerator);

                rendererPoints.setSeriesToolTipGenerator(index, tooltipGenerator);
            }
        }
    }

    /**
     * Return true si la serie es visible.
     *
     * @param ss
     * @return
     */
    public boolean isVisible(Subsystem ss) {
        Integer index = ssToIndex.get(ss);
        // Subsystems that are not plotted report as not visible.
        return (index != null) ? rendererPoints.isSeriesVisible(index) : false;
    }

    /**
     * Establece la visibilidad de la serie (un punto y su etiqueta son una serie tambien).
     *
     * @param ss
     * @param visible
     */
    public void setVisible(Subsystem ss, boolean visible) {
        Integer index = ssToIndex.get(ss);
        if (index != null) {
            rendererPoints.setSeriesVisible(index, visible);
        }
    }

    /**
     * Return true si el item label (texto del punto) es visible.
     *
     * @param ss
     * @return
     */
    public boolean isItemLabelVisible(Subsystem ss) {
        Integer index = ssToIndex.get(ss);
        return (index != null) ? rendererPoints.isSeriesItemLabelsVisible(index) : false;
    }

    /**
     * Establece la visibilidad del item label (texto del punto).
     *
     * @param ss
     * @param visible
     */
    public void setItemLabelVisible(Subsystem ss, boolean visible) {
        Integer index = ssToIndex.get(ss);
        if (index != null) {
            rendererPoints.setSeriesItemLabelsVisible(index.intValue(), visible);
        }
    }

    /**
     * Actualiza las isolineas del plano IncidenciaVsIndisponibilidadCorrectiva, en resumen, se
     * calculan curvas de forma x^2+y^2 = c^2, donde c es la constante de las isolienas.
     */
    public void updateIsoCurves() {
        // limpiar grafico
        datasetCurves.removeAllSeries();

        int xsteps = 100;
        // An x range of 0.10 to 0.30 gives a step of 0.002 over 100 samples; the last sample falls
        // one step short of xMax.
        double xrate = (xMax - xMin) / xsteps;

        // With no spread on either axis (one point, or all points equal) no curves are drawn.
        if ((xMax - xMin) > 0d && (yMax - yMin) > 0d) {
            double cMin = Math.sqrt(Math.pow(xMin, 2) + Math.pow(yMin, 2));
            double cMax = Math.sqrt(Math.pow(xMax, 2) + Math.pow(yMax, 2));
            int csteps = 10;
            // Ten curves from cMin upwards. With corners (0.1,0.2) and (0.3,0.4), c goes from
            // about 0.2236 to 0.5 in steps of 0.0276, so cMax itself is never drawn.
            double crate = (cMax - cMin) / csteps;

            // Spectrum
            Color[] curveColors = ColorSpectrumFactory.createColors(Color.RED, csteps);

            // para todas las curvas
            for (int i = 0; i < csteps; i++) {
                // constante de la isolinea
                double ci = crate * i + cMin;
                XYSeries serie = new XYSeries(ci);

                // por cada punto del eje x
                for (int j = 0; j < xsteps; j++) {
                    double xi = xrate * j + xMin;
                    // When xi is greater than ci the square root gives NaN; the range check below
                    // then fails and leaves the point out.
                    double yi = Math.sqrt(Math.pow(ci, 2) - Math.pow(xi, 2));

                    // add data point (si esta dentro de los rangos)
                    if (yi >= yMin && yi <= yMax) {
                        serie.add(xi, yi);
                    }
                }
                datasetCurves.addSeries(serie);

                rendererCurves.setSeriesStroke(
                        i,
                        new BasicStroke(
                                0.5f, // boldness
                                BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f,
                                new float[] {2.0f, 3.0f}, // disrupted stroke
                                0.0f));
                // Colors are taken from the end of the spectrum backwards, so the innermost curve
                // gets the last color.
                rendererCurves.setSeriesPaint(i, curveColors[curveColors.length - 1 - i]);
            }
        }
    }

    /**
     * Clase para generar los ItemLabels.
     *
     */
    private class CAPPlotItemLabelGenerator implements XYItemLabelGenerator {

        @Override
        public String generateLabel(XYDataset xyd, int series, int item) {
            // This cast assumes the labels are used only on the point series, where every key is a
            // ComparableSubsystem.
            ComparableSubsystem ssComparable = (ComparableSubsystem) xyd.getSeriesKey(series);
            return ssComparable.getSubsystem().getName();
        }
    }

    /**
     * Clase para generar los ToolTip.
     *
     */
    private class CAPPlotToolTipGenerator implements XYToolTipGenerator {

        @Override
        public String generateToolTip(XYDataset xyd, int series, int item) {
            ComparableSubsystem ssComparable = (ComparableSubsystem) xyd.getSeriesKey(series);
            Subsystem ss = ssComparable.getSubsystem();
            // Ejemplo:
            // <html>
            // <b>Sistema</b>: SS1<br>
            // <b>Indisponibilidad Correctiva</b>: 5.1234<br>
            // <b>Incidencia</b>: 45.1234
            // </html>
            DoubleRmesConverter converter = relproContext.getConverterDoublePercentual();
            // Returns HTML, so Swing renders the bold names and the line breaks in the tooltip.
            return String.format(
                    "<html><b>%s</b>: %s<br>" + "<b>%s</b>: %s<br>" + "<b>%s</b>: %s</html>",
                    Keys.get("Subsistema"), ss.getName(),
                    Keys.get("Indisponibilidad_Correctiva"),
                    converter.format(relproContext.getMapCrit().get(ss).getInoperativity()),
                    Keys.get("Incidencia"),
                    converter.format(relproContext.getMapCrit().get(ss).getIncidence()));
        }
    }
    
    
    public void mark(Subsystem ss) {
        // Throws NullPointerException if ss has no entry in the criticality map.
        plot.setDomainCrosshairValue(relproContext.getMapCrit().get(ss).getInoperativity());
        plot.setRangeCrosshairValue(relproContext.getMapCrit().get(ss).getIncidence());
        
    }
    
    
    
    
    public ChartPanel getPanelChart(){
        return panelChart;
    }

    /**
     * This method is called from within the constructor to initialize the form. WARNING: Do NOT
     * modify this code. The content of this method is always regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        panelCenter = new javax.swing.JPanel();

        setLayout(new java.awt.BorderLayout());

        panelCenter.setLayout(new javax.swing.BoxLayout(panelCenter, javax.swing.BoxLayout.LINE_AXIS));
        add(panelCenter, java.awt.BorderLayout.CENTER);
    }// </editor-fold>//GEN-END:initComponents
    // Variables declaration - do not modify//GEN-BEGIN:variables
    // End of variables declaration//GEN-END:variables
}
