/*
 * Shows each selected subsystem as one point in an XY scatter chart and can overlay dashed
 * isocurves of a third value computed from two supplied functions. updateForm rebuilds the point
 * series from the context, records the data extent and maps each subsystem to its series index.
 * The per-subsystem getters and setters, mark and updateIsoCurves all rely on that mapping and
 * extent, so updateForm must run first after the selection changes. Points and curves sit in two
 * datasets of one plot, each with its own renderer. A popup menu picks the point label style, and
 * clicks, label choices and random recolouring are announced as property changes named by the
 * public constants.
 */
package cl.cgs.rmes.calculators.criticalanalysis;

import cl.cgs.math.tools.IFunctionExtended;
import cl.cgs.rmes.calculators.criticalanalysis.context.CAPPlotItemLabelOption;
import cl.cgs.rmes.calculators.criticalanalysis.context.CAPSubcontext;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.ide.chartThemes.color.ColorSpectrumFactory;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.SimpleAction;
import cl.cgs.rmes.utilities.UtilitiesGUI;
import cl.cgs.rmes.utilities.chart.ChartMouseAdapter;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelAxisDialogAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelOptionsDialogAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelSeriesDialogAction;
import cl.cgs.rmes.utilities.components.jfree.utils.ComparableSubsystem;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Shape;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.geom.Ellipse2D;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JMenu;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JSeparator;

import org.jfree.chart.ChartMouseEvent;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.entity.ChartEntity;
import org.jfree.chart.entity.XYItemEntity;
import org.jfree.chart.labels.StandardXYItemLabelGenerator;
import org.jfree.chart.labels.XYItemLabelGenerator;
import org.jfree.chart.labels.XYToolTipGenerator;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.data.xy.XYDataset;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

public class CAPPlotPanel extends JPanel {
    
    /**
     * Property name fired with the clicked Subsystem as the new value.
     */
    public static final String FIRE_MARK_ON_TABLE = "FIRE_MARK_ON_TABLE";
    /**
     * Property name fired with the newly chosen label option as the new value.
     */
    public static final String FIRE_ITEM_LABEL_CHANGED = "FIRE_ITEM_LABEL_CHANGED";
    /**
     * Property name fired with null old and new values after random recolouring; both being null
     * does not suppress the event.
     */
    public static final String FIRE_RANDOM_COLORS = "FIRE_RANDOM_COLORS";
    
    private CAPSubcontext context;
    private ChartPanel panelChart;
    private JFreeChart chart;
    private XYPlot plot;
    /**
     * Dataset 0: one single-item series per selected subsystem, keyed by ComparableSubsystem, so
     * per-series renderer settings act per subsystem.
     */
    private XYSeriesCollection datasetPoints;
    private XYLineAndShapeRenderer rendererPoints;
    /**
     * Dataset 1: one series per isocurve, keyed by its contour value; these keys are not
     * ComparableSubsystem, which is how the mouse handlers tell curves from points.
     */
    private XYSeriesCollection datasetCurves;
    private XYLineAndShapeRenderer rendererCurves;
    
    private NumberAxis domainAxis;
    private NumberAxis rangeAxis;
    
    private final CAPPlotItemLabelGenerator labelGenerator = new CAPPlotItemLabelGenerator();
    private StandardXYItemLabelGenerator stdGenerator;
    
    private final CAPPlotToolTipGenerator tooltipGenerator = new CAPPlotToolTipGenerator();
    
    /**
     * An 8-pixel circle centred on the data point, since it spans -4 to 4 on both axes.
     */
    private final Shape shape = new Ellipse2D.Double(-4.0, -4.0, 8.0, 8.0);
    
    /**
     * Running extent of the plotted points, set by updateForm; updateIsoCurves samples only inside
     * it.
     */
    private double xMin, xMax, yMin, yMax;
    /**
     * Series index of each subsystem in datasetPoints, replaced on every loaded updateForm.
     */
    private Map<Subsystem, Integer> ssToIndex = new HashMap<Subsystem, Integer>();
    
    /**
     * Read only inside updateIsoCurves, so a change shows up on the next call to it.
     */
    private boolean isocurveLabelVisibles = false;
    
    private JRadioButtonMenuItem radioName, radioNick, radioNameValue;
    private JRadioButtonMenuItem radioNickValue, radioEmpty;
    private JPanel panelCenter;
    
    /**
     * initComponents runs first because it installs the BorderLayout that initValues then adds the
     * chart panel into.
     */
    public CAPPlotPanel(CAPSubcontext context) {
        this.context = context;
        initComponents();
        initValues();
    }
    
    private void initValues() {
        domainAxis = new NumberAxis("");
        domainAxis.setNumberFormatOverride(context.getXDecimalFormat());
        // Without zero forced into the auto range, each axis fits the data rather than stretching
        // to the origin.
        domainAxis.setAutoRangeIncludesZero(false);
        
        rangeAxis = new NumberAxis("");
        rangeAxis.setNumberFormatOverride(context.getYDecimalFormat());
        rangeAxis.setAutoRangeIncludesZero(false);
        
        datasetPoints = new XYSeriesCollection();
        // Points renderer draws shapes only; the curves renderer below draws lines only.
        rendererPoints = new XYLineAndShapeRenderer(false, true);
        datasetCurves = new XYSeriesCollection();
        rendererCurves = new XYLineAndShapeRenderer(true, false);
        
        plot = new XYPlot();
        plot.setDomainAxis(domainAxis);
        plot.setRangeAxis(rangeAxis);
        
        plot.setDataset(0, datasetPoints);
        plot.setRenderer(0, rendererPoints);
        
        plot.setDataset(1, datasetCurves);
        plot.setRenderer(1, rendererCurves);
        
        plot.setDomainCrosshairVisible(true);
        plot.setRangeCrosshairVisible(true);
        // Locked crosshairs snap to the nearest data item on a click; mark sets their values
        // directly.
        plot.setDomainCrosshairLockedOnData(true);
        plot.setRangeCrosshairLockedOnData(true);
        
        chart = new JFreeChart(plot);
        chart.getLegend().setVisible(false);
        chart.setBackgroundPaint(Color.WHITE);
        chart.setTitle(context.getPlotTitle());
        
        panelChart = new ChartPanel(chart);
        // Above these sizes the ChartPanel draws at the maximum and scales the image instead of
        // laying the chart out larger.
        panelChart.setMaximumDrawWidth(1920);
        panelChart.setMaximumDrawHeight(1080);
        add(panelChart);
        
        // The window found here is passed as owner to the series, axis and options dialogs.
        Window window = UtilitiesGUI.findWindow(this);
        JPopupMenu popupMenu = panelChart.getPopupMenu();
        popupMenu.add(new JSeparator());
        popupMenu.add(createItemLabelMenu());
        popupMenu.add(new RmesChartPanelSeriesDialogAction(window, chart));
        popupMenu.add(new RmesChartPanelAxisDialogAction(window, chart));
        popupMenu.add(new JSeparator());
        popupMenu.add(new RmesChartPanelOptionsDialogAction(window, chart));
        popupMenu.add(new JSeparator());
        popupMenu.add(new CAPRandomColorsAction());
        
        panelChart.addChartMouseListener(new CAPChartMouseAdapter());
        
        // Labels only item 0 of each isocurve with its contour value formatted by the Z converter;
        // with XYSeries sorting by x, a curve keyed 2.5 is labelled once, at its leftmost kept
        // point.
        stdGenerator = new StandardXYItemLabelGenerator() {
            @Override
            public String generateLabel(XYDataset dataset, int series, int item) {
                if (item == 0) {
                    return context.getZConverter().format(dataset.getSeriesKey(series));
                }
                return "";
            }
        };        
    }
    
    public JFreeChart getChart() {
        return chart;
    }
    
    /**
     * Each radio item is also stored as a client property keyed by its option, so updateItemLabel
     * can find the item to select.
     */
    private JMenu createItemLabelMenu() {
        JMenu menu = new JMenu(Keys.get("Etiqueta"));
        
        radioName = new JRadioButtonMenuItem(new ItemLabelOptionAction(Keys.get("Nombre"), CAPPlotItemLabelOption.NAME));
        radioNick = new JRadioButtonMenuItem(new ItemLabelOptionAction(Keys.get("Nickname"), CAPPlotItemLabelOption.NICK));
        radioNameValue = new JRadioButtonMenuItem(new ItemLabelOptionAction(Keys.get("Nombre_y_valor"), CAPPlotItemLabelOption.NAME_VALUE));
        radioNickValue = new JRadioButtonMenuItem(new ItemLabelOptionAction(Keys.get("Nickname_y_valor"), CAPPlotItemLabelOption.NICK_VALUE));
        radioEmpty = new JRadioButtonMenuItem(new ItemLabelOptionAction(Keys.get("Ninguno"), CAPPlotItemLabelOption.EMPTY));
        
        ButtonGroup group = new ButtonGroup();
        group.add(radioName);
        group.add(radioNick);
        group.add(radioNameValue);
        group.add(radioNickValue);
        group.add(radioEmpty);
        radioName.setSelected(true);
        
        putClientProperty(CAPPlotItemLabelOption.NAME, radioName);
        putClientProperty(CAPPlotItemLabelOption.NICK, radioNick);
        putClientProperty(CAPPlotItemLabelOption.NAME_VALUE, radioNameValue);
        putClientProperty(CAPPlotItemLabelOption.NICK_VALUE, radioNickValue);
        putClientProperty(CAPPlotItemLabelOption.EMPTY, radioEmpty);
        
        menu.add(radioName);
        menu.add(radioNick);
        menu.add(radioNameValue);
        menu.add(radioNickValue);
        menu.add(radioEmpty);
        
        return menu;
    }
    
    /**
     * Selecting the radio item programmatically does not run its ItemLabelOptionAction, so this
     * path fires no FIRE_ITEM_LABEL_CHANGED event; updateForm then rebuilds the points so they
     * redraw with the new option.
     */
    public void updateItemLabel(CAPPlotItemLabelOption option) {
        context.setItemLabelOption(option);
        JRadioButtonMenuItem radio = (JRadioButtonMenuItem)getClientProperty(option);
        radio.setSelected(true);
        updateForm();
    }
    
    public NumberAxis getDomainAxis() {
        return domainAxis;
    }
    
    public NumberAxis getRangeAxis() {
        return rangeAxis;
    }
    
    public boolean isIsocurveLabelVisibles() {
        return isocurveLabelVisibles;
    }
    
    public void setIsocurveLabelVisibles(boolean isocurveLabelVisibles) {
        this.isocurveLabelVisibles = isocurveLabelVisibles;
    }
    
    /**
     * Clears and refills the point series from the selected subsystems, keeping each subsystem's
     * visibility and label visibility across the rebuild and taking its colour from the colour
     * manager.
     */
    public void updateForm() {
        datasetPoints.removeAllSeries();
        // Inverted bounds (min +infinity, max -infinity) are the start of the running extent: the
        // loop below widens them from the data, so with no points they stay inverted and
        // updateIsoCurves draws nothing. Because the start is the infinities, the range covers
        // only the data; points all at x = 3 give xMin 3, xMax 3.
        xMin = Double.POSITIVE_INFINITY;
        xMax = Double.NEGATIVE_INFINITY;
        yMin = Double.POSITIVE_INFINITY;
        yMax = Double.NEGATIVE_INFINITY;
        
        domainAxis.setLabel(context.getXTitle());
        rangeAxis.setLabel(context.getYTitle());
        
        // With no data the points stay empty and only the axis titles change.
        if (!context.isDataLoaded()) {
            return;
        }
        
        // The snapshot must be taken before ssToIndex is replaced, because the renderer flags can
        // only be read through the old indices.
        Map<Subsystem, Boolean> oldVisible = new HashMap<Subsystem, Boolean>();
        Map<Subsystem, Boolean> oldLabelVisible = new HashMap<Subsystem, Boolean>();
        for (Map.Entry<Subsystem, Integer> entry : ssToIndex.entrySet()) {
            oldVisible.put(entry.getKey(), rendererPoints.isSeriesVisible(entry.getValue()));
            oldLabelVisible.put(entry.getKey(), rendererPoints.isSeriesItemLabelsVisible(entry.getValue()));
        }
        ssToIndex = new HashMap<Subsystem, Integer>();
        List<Subsystem> ssList = context.getSelectedSubsystems();
        
        int i = 0;
        for (Subsystem ss : ssList) {
            ssToIndex.put(ss, i);
            // XYSeries needs a Comparable key, so the subsystem is wrapped; the label, tooltip and
            // mouse code unwrap it again.
            XYSeries serie = new XYSeries(new ComparableSubsystem(ss));
            double x = context.getX(ss);
            double y = context.getY(ss);
            serie.add(x, y);
            datasetPoints.addSeries(serie);
            xMin = Math.min(xMin, x);
            xMax = Math.max(xMax, x);
            yMin = Math.min(yMin, y);
            yMax = Math.max(yMax, y);
            
            int index = i++;
            // Renderer settings are per index and outlive removeAllSeries, so each index is set
            // again here. Visibility set through setVisible and labels shown through
            // setItemLabelVisible are carried over by subsystem.
            Boolean visible = oldVisible.get(ss);
            rendererPoints.setSeriesVisible(index, visible != null ? visible : Boolean.TRUE);
            rendererPoints.setSeriesShape(index, shape);
            rendererPoints.setSeriesPaint(index, context.getColorManager().getColor(ss));
            Boolean labelVisible = oldLabelVisible.get(ss);
            rendererPoints.setSeriesItemLabelsVisible(index, labelVisible != null ? labelVisible : Boolean.FALSE);
            rendererPoints.setSeriesItemLabelGenerator(index, labelGenerator);
            rendererPoints.setSeriesToolTipGenerator(index, tooltipGenerator);
        }
    }
    
    /**
     * A subsystem not in the current selection has no index and reports false.
     */
    public boolean isVisible(Subsystem ss) {
        Integer index = ssToIndex.get(ss);
        return index != null ? rendererPoints.isSeriesVisible(index) : false;
    }
    
    /**
     * Subsystems without an index are ignored, as in setColor and setItemLabelVisible.
     */
    public void setVisible(Subsystem ss, boolean visible) {
        Integer index = ssToIndex.get(ss);
        if (index != null) {
            rendererPoints.setSeriesVisible(index, visible);
        }
    }
    
    public void setColor(Subsystem ss, Color color) {
        Integer index = ssToIndex.get(ss);
        if (index != null) {
            rendererPoints.setSeriesPaint(index, color);
        }
    }
    
    public boolean isItemLabelVisible(Subsystem ss) {
        Integer index = ssToIndex.get(ss);
        return index != null ? rendererPoints.isSeriesItemLabelsVisible(index) : false;
    }
    
    public void setItemLabelVisible(Subsystem ss, boolean visible) {
        Integer index = ssToIndex.get(ss);
        if (index != null) {
            rendererPoints.setSeriesItemLabelsVisible((int) index, visible);
        }
    }
    
    /**
     * Draws ten dashed isocurves across the current data extent. zfunction gives the contour value
     * at an (x, y) point and yfunction gives the y of a curve for (x, contour value). With a null
     * zfunction the curves are just cleared.
     */
    public void updateIsoCurves(IFunctionExtended zfunction, IFunctionExtended yfunction) {
        datasetCurves.removeAllSeries();
        if (zfunction == null) {
            return;
        }
        
        int xsteps = 100;
        // With xMin 0 and xMax 100 the step is 1.0.
        double xrate = (xMax - xMin) / xsteps;
        
        // Both spans must be positive; a single point or the inverted infinities left by an empty
        // updateForm give zero or negative infinity and draw nothing.
        if ((xMax - xMin) > 0.0 && (yMax - yMin) > 0.0) {
            // Contour values run from z at the lower-left corner of the extent to z at the
            // upper-right corner.
            double cMin = zfunction.get(new double[]{xMin, yMin});
            double cMax = zfunction.get(new double[]{xMax, yMax});
            int csteps = 10;
            // With cMin 0 and cMax 10 the step is 1, giving curves 0, 1, ..., 9; cMax itself gets
            // no curve because i stops at 9.
            double crate = (cMax - cMin) / csteps;
            
            // Colours are applied in reverse order, so curve 0 takes the last colour of the
            // spectrum.
            Color[] curveColors = ColorSpectrumFactory.createColors(Color.red, csteps);
            
            for (int i = 0; i < csteps; i++) {
                double ci = crate * i + cMin;
                XYSeries serie = new XYSeries(ci);
                
                // j runs 0 to 99, so the samples stop one step short of xMax: with xMin 0 and xMax
                // 100, x goes 0 to 99.
                for (int j = 0; j < xsteps; j++) {
                    double xi = xrate * j + xMin;
                    double yi = yfunction.get(new double[]{xi, ci});
                    // Points outside the data's y range are dropped; a curve with none left is
                    // still added, keeping its index equal to i for the renderer settings below.
                    if (yi >= yMin && yi <= yMax) {
                        serie.add(xi, yi);
                    }
                }
                
                datasetCurves.addSeries(serie);
                // A 0.5-wide stroke dashed 2 on, 3 off.
                rendererCurves.setSeriesStroke(i, new BasicStroke(0.5f, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, new float[] {2.0f, 3.0f}, 0.0f));
                rendererCurves.setSeriesPaint(i, curveColors[curveColors.length - 1 - i]);
                rendererCurves.setSeriesItemLabelGenerator(i, stdGenerator);
                rendererCurves.setSeriesItemLabelsVisible(i, isocurveLabelVisibles);
            }
        }
    }
    
    /**
     * Builds point labels from the option currently held by the context, so a change of option
     * shows on the next redraw.
     */
    private class CAPPlotItemLabelGenerator implements XYItemLabelGenerator {

        @Override
        public String generateLabel(XYDataset xyd, int i, int item) {
            // The cast holds because this generator is set only on the point series.
            ComparableSubsystem ssComparable = (ComparableSubsystem)xyd.getSeriesKey(i);
            CAPPlotItemLabelOption option = context.getItemLabelOption();
            
            switch (option) {
                case NAME:
                    return ssComparable.getSubsystem().getName();
                case NICK:
                    return ssComparable.getSubsystem().getNickname();
                case NAME_VALUE:
                    return ssComparable.getSubsystem().getName() + " [" + 
                            context.getZConverter().format(context.getZ(ssComparable.getSubsystem())) + "]";
                case NICK_VALUE:
                    return ssComparable.getSubsystem().getNickname() + " [" + 
                            context.getZConverter().format(context.getZ(ssComparable.getSubsystem())) + "]";
                default:
                    return "";
            }
        }
    }
    
    /**
     * Tooltip lists the subsystem name and its X, Y and Z values, each formatted by its own
     * converter and headed by the context's titles.
     */
    private class CAPPlotToolTipGenerator implements XYToolTipGenerator {

        @Override
        public String generateToolTip(XYDataset xyd, int i, int item) {
            ComparableSubsystem ssComparable = (ComparableSubsystem)xyd.getSeriesKey(i);
            Subsystem ss = ssComparable.getSubsystem();
            return String.format("<html><b>%s</b>: %s<br><b>%s</b>: %s<br><b>%s</b>: %s<br><b>%s</b>: %s</html>",
                    Keys.get("Subsistema"), ss.getName(),
                    context.getXTitle(), context.getXConverter().format(context.getX(ss)),
                    context.getYTitle(), context.getYConverter().format(context.getY(ss)),
                    context.getZTitle(), context.getZConverter().format(context.getZ(ss)));
        }
    }
    
    /**
     * Moves both crosshairs onto the subsystem's coordinates, read from the context rather than
     * from the dataset.
     */
    public void mark(Subsystem ss) {
        plot.setDomainCrosshairValue(context.getX(ss));
        plot.setRangeCrosshairValue(context.getY(ss));
    }

    public ChartPanel getPanelChart() {
        return panelChart;
    }
    
    private class CAPRandomColorsAction extends SimpleAction {

        public CAPRandomColorsAction() {
            super(Keys.get2("Random_de_colores"));
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            // A fresh Random on each run, so the colours differ every time.
            Random r = new Random();
            List<Subsystem> ssList = context.getSelectedSubsystems();
            for (int i = 0; i < ssList.size(); i++) {
                Subsystem ss = ssList.get(i);
                // Only the hue is random; saturation and brightness are both full.
                Color color = Color.getHSBColor(r.nextFloat(), 1.0f, 1.0f);
                CAPPlotPanel.this.setColor(ss, color);
                // Stored in the colour manager too, so the next updateForm keeps the new colour.
                context.getColorManager().setColor(ss, color);
            }
            
            firePropertyChange(FIRE_RANDOM_COLORS, null, null);
        }
    }
    
    private class CAPChartMouseAdapter extends ChartMouseAdapter {

        @Override
        public void chartMouseClicked(ChartMouseEvent cme) {
            ChartEntity entity = cme.getEntity();
            if (entity == null || !(entity instanceof XYItemEntity)) {
                return;
            }
            
            XYItemEntity xyentity = (XYItemEntity)entity;
            int seriesIndex = xyentity.getSeriesIndex();
            Comparable seriesKey = xyentity.getDataset().getSeriesKey(seriesIndex);
            if (seriesKey instanceof ComparableSubsystem) {
                ComparableSubsystem ssComparable = (ComparableSubsystem)seriesKey;
                Subsystem ss = ssComparable.getSubsystem();
                //Mark on table:
                firePropertyChange(FIRE_MARK_ON_TABLE, null, ss);
            }
        }

        @Override
        public void chartMouseMoved(ChartMouseEvent cme) {
            ChartEntity entity = cme.getEntity();
            if (entity == null) {
                panelChart.setCursor(Cursor.getDefaultCursor());
                panelChart.getParent().setCursor(Cursor.getDefaultCursor());
                return;
            }
            
            if (!(entity instanceof XYItemEntity)) {
                return;
            }
            
            XYItemEntity xyentity = (XYItemEntity)entity;
            int seriesIndex = xyentity.getSeriesIndex();
            Comparable seriesKey = xyentity.getDataset().getSeriesKey(seriesIndex);
            // Hand cursor only over subsystem points; isocurve items get the default cursor.
            if (seriesKey instanceof ComparableSubsystem) {
                panelChart.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
                panelChart.getParent().setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
            } else {
                panelChart.setCursor(Cursor.getDefaultCursor());
                panelChart.getParent().setCursor(Cursor.getDefaultCursor());
            }
        }
    }
    
    /**
     * One instance per radio item, each bound to a fixed label option.
     */
    private class ItemLabelOptionAction extends SimpleAction {
        
        private CAPPlotItemLabelOption option;
        
        public ItemLabelOptionAction(String name, CAPPlotItemLabelOption option) {
            super(name);
            this.option = option;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            context.setItemLabelOption(option);
            // Rebuilding the series makes the chart redraw with the new option before listeners
            // are told.
            updateForm();
            firePropertyChange(FIRE_ITEM_LABEL_CHANGED, null, option);
        }
        
    }
    
    /**
     * Sets the BorderLayout and a horizontal box panel in its centre, before initValues adds the
     * chart.
     */
    private void initComponents() {

        panelCenter = new JPanel();

        setLayout(new BorderLayout());

        panelCenter.setLayout(new BoxLayout(panelCenter, BoxLayout.LINE_AXIS));
        add(panelCenter, BorderLayout.CENTER);

    }
}
