/*
 * Static helpers restyle JFreeChart charts and Swing containers with one white background, a fixed
 * five-colour series palette and bold 10-point axis fonts. Every chart method reads
 * chart.getPlot() and branches: a CategoryPlot gets category renderers and axes, and any other
 * plot is cast to XYPlot, so the plot must be one of those two types. applyDefault sets
 * background, watermark, gridlines and fonts. The other chart methods restyle or replace one
 * renderer or range axis at an index the caller gives. The only shared state is the static
 * background colour and the watermark image, neither of which is modified after loading.
 */
package cl.cgs.math;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.GradientPaint;
import java.text.DecimalFormat;
import java.text.NumberFormat;

import javax.swing.ImageIcon;
import javax.swing.JButton;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.CategoryLabelPositions;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.labels.StandardCategoryToolTipGenerator;
import org.jfree.chart.labels.StandardXYToolTipGenerator;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.Plot;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.category.BarRenderer;
import org.jfree.chart.renderer.category.GradientBarPainter;
import org.jfree.chart.renderer.category.LineAndShapeRenderer;
import org.jfree.chart.renderer.xy.GradientXYBarPainter;
import org.jfree.chart.renderer.xy.XYBarRenderer;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.chart.title.LegendTitle;
import org.jfree.chart.title.TextTitle;
import org.jfree.util.ShapeUtilities;

/**
 * JFreeChart Styler.
 *
 */
public final class MesChartTheme {

    /**
     * Used both as the chart background in applyDefault and as the panel background in
     * setBackground, so charts and their surrounding containers match.
     */
    private static final Color backColor = Color.WHITE;
    /**
     * Loaded once when the class initialises, from the classpath root, and reused as the watermark
     * of every plot styled by applyDefault.
     */
    private static final ImageIcon rmes = new ImageIcon(MesChartTheme.class.getResource("/icons/rmes.png"));

    /**
     * Aplica los estilos por defecto.
     * 
     * @param chart de JFreeChart.
     */
    public static void applyDefault(JFreeChart chart) {
        //Background del grafico
        chart.setBackgroundPaint(backColor);       
        
        //Subtitulo
        chart.addSubtitle(new TextTitle("Reliability & Maintenance Engineering System"));
        
        // The addSubtitle call above guarantees at least one subtitle, so index 0 always exists;
        // it is only restyled when it is a legend, and if the chart has no legend it is the text
        // title just added, which the check skips.
        if (chart.getSubtitle(0) instanceof LegendTitle) {
            LegendTitle title = (LegendTitle) chart.getSubtitle(0);
            // deriveFont(float) keeps the legend's font family and style and only sets the size to
            // 10.
            Font titleFont = title.getItemFont().deriveFont(10f);
            title.setItemFont(titleFont);
        }
        
        //Fondo del plot
        Plot plot = chart.getPlot();
        plot.setBackgroundPaint(new GradientPaint(0, 0, new Color(200,200,200), 0, 0, Color.WHITE));
        // The watermark is drawn behind the data at 5% opacity, so it stays faint and does not
        // hide series.
        plot.setBackgroundImage(rmes.getImage());
        plot.setBackgroundImageAlpha(0.05f);

        //Grilla.
        if (plot instanceof CategoryPlot) {
            CategoryPlot categoryPlot = (CategoryPlot) plot;
            // Range gridlines use the same RGB as getPurpleColor, and with domain gridlines turned
            // off only value-axis lines are drawn.
            categoryPlot.setRangeGridlinePaint(new Color(142, 82, 136));
            categoryPlot.setDomainGridlinesVisible(false);                        
            
            // Text
            Font axisFont = categoryPlot.getDomainAxis().getLabelFont().deriveFont(Font.BOLD, 10);
            // One bold 10-point font, derived from the domain axis label font, is applied to the
            // labels and tick labels of both axes.
            categoryPlot.getDomainAxis().setLabelFont(axisFont);
            categoryPlot.getRangeAxis().setLabelFont(axisFont);
            categoryPlot.getDomainAxis().setTickLabelFont(axisFont);
            categoryPlot.getRangeAxis().setTickLabelFont(axisFont);
        }
        else{
            // A plot that is not a CategoryPlot is assumed to be an XYPlot; any other plot type
            // fails this cast with a ClassCastException.
            XYPlot xyPlot = (XYPlot) plot;
            xyPlot.setRangeGridlinePaint(new Color(142, 82, 136));
            xyPlot.setDomainGridlinesVisible(false);
            
            // Text
            Font axisFont = xyPlot.getDomainAxis().getLabelFont().deriveFont(10f);
            // Unlike the category branch, the font here comes from deriveFont(10f), which keeps
            // the original style and changes only the size.
            xyPlot.getDomainAxis().setLabelFont(axisFont);
            xyPlot.getRangeAxis().setLabelFont(axisFont);
            xyPlot.getDomainAxis().setTickLabelFont(axisFont);
            xyPlot.getRangeAxis().setTickLabelFont(axisFont);
        }
    }

    /**
     * Convierte por eje de una sola serie a porcentual.
     * 
     * @param chart
     * @param serieIndex
     * @param axisIndex 
     */
    public static void applyPercentageAxis(JFreeChart chart, int axisIndex, int serieIndex) {
        
        // Layout.
        NumberAxis paxis = new NumberAxis("");
        // The pattern multiplies by 100 and keeps one decimal, so data must be fractions: 0.1234
        // is shown as "12.3%" and 1.0 as "100.0%".
        NumberFormat pf = new DecimalFormat("0.0%");
        paxis.setNumberFormatOverride(pf);
                
        Plot plot = chart.getPlot();        
        // Example: applyPercentageAxis(chart, 1, 1) installs the percentage axis at range-axis
        // index 1 and draws dataset 1 against it, while dataset 0 stays on axis 0.
        if (plot instanceof CategoryPlot) {            
            CategoryPlot categoryPlot = chart.getCategoryPlot();        
            
            // Text
            Font axisFont = categoryPlot.getDomainAxis().getLabelFont().deriveFont(Font.BOLD, 10);
            // Label and tick fonts copy the bold 10-point style used by applyDefault, so the added
            // axis matches the existing ones.
            paxis.setLabelFont(axisFont);
            paxis.setTickLabelFont(axisFont);
            
            // Apply.        
            categoryPlot.setRangeAxis(axisIndex, paxis);
            // mapDatasetToRangeAxis takes the dataset index first and the axis index second.
            categoryPlot.mapDatasetToRangeAxis(serieIndex, axisIndex);
        }else{
            XYPlot xyPlot = chart.getXYPlot();            
            
            // Text
            Font axisFont = xyPlot.getDomainAxis().getLabelFont().deriveFont(Font.BOLD, 10);
            paxis.setLabelFont(axisFont);
            paxis.setTickLabelFont(axisFont);
            
            // Apply.
            xyPlot.setRangeAxis(axisIndex, paxis);
            // The first argument is the dataset index and the second the axis index, matching the
            // category branch above.
            xyPlot.mapDatasetToRangeAxis(serieIndex, axisIndex);
        }        
    }
    
    /**
     * Layout correcto para el texto del eje X.
     * 
     * @param chart 
     */
    public static void applyLabelPosition(JFreeChart chart){
        Plot plot = chart.getPlot();
        // Charts whose plot is not a CategoryPlot are left unchanged.
        if (!(plot instanceof CategoryPlot)) 
            return;
        
        CategoryAxis domainAxis = chart.getCategoryPlot().getDomainAxis();      
        // A ratio of 1.0 lets a label use up to the full category width, and the 45-degree upward
        // rotation set next keeps long labels from overlapping.
        domainAxis.setMaximumCategoryLabelWidthRatio(1.0f);
        domainAxis.setCategoryLabelPositions(CategoryLabelPositions.UP_45);                
    }
    
    /**
     * Layout tipo Bar Gradient.
     * 
     * @param chart 
     */       
    public static void applyBarRenderer(JFreeChart chart){
        
        Plot plot = chart.getPlot();        
        if (plot instanceof CategoryPlot) {
            CategoryPlot categoryPlot = chart.getCategoryPlot();        
            // Renderer 0 is modified in place rather than replaced, so the chart must already have
            // been built with a BarRenderer there, or the cast fails.
            BarRenderer renderer = (BarRenderer) categoryPlot.getRenderer(0);    
            // Sombra.
            renderer.setShadowVisible(false);
            // Borde.
            renderer.setDrawBarOutline(false);
            // Brush.
            renderer.setBarPainter(new GradientBarPainter(0.1, 0, 0.8));
            
            // Series 0 to 4 get the fixed palette in the order blue, gray-green, orange, purple,
            // red getter; series 5 and beyond keep the renderer's default paints.
            renderer.setSeriesPaint(0, getBlueColor());
            renderer.setSeriesPaint(1, getGrayGreenColor());
            renderer.setSeriesPaint(2, getOrangeColor());
            renderer.setSeriesPaint(3, getPurpleColor());
            renderer.setSeriesPaint(4, getRedColor());
        }else{
            XYPlot xyPlot = chart.getXYPlot();        
            // As in the category branch, renderer 0 must already be an XYBarRenderer for this cast
            // to succeed.
            XYBarRenderer renderer = (XYBarRenderer) xyPlot.getRenderer(0);    
            // Sombra.
            renderer.setShadowVisible(false);
            // Borde.
            renderer.setDrawBarOutline(false);
            // Brush.
            renderer.setBarPainter(new GradientXYBarPainter(0.1, 0, 0.8));
            
            renderer.setSeriesPaint(0, getBlueColor());
            renderer.setSeriesPaint(1, getGrayGreenColor());
            renderer.setSeriesPaint(2, getOrangeColor());
            renderer.setSeriesPaint(3, getPurpleColor());
            renderer.setSeriesPaint(4, getRedColor());
        }
    }
    
    /**
     * Layout tipo Line Shape.
     * 
     * @param chart 
     * @param index 
     */
    public static void applyLineAndShapeRenderer(JFreeChart chart, int index) {
       // Delegates with black as the line colour.
       applyLineAndShapeRenderer(chart, index, Color.BLACK);
    }

    /**
     * Layout tipo Line Shape pero con color de linea definido.
     * 
     * @param chart 
     * @param index 
     * @param color 
     */
    public static void applyLineAndShapeRenderer(JFreeChart chart, int index, Color color) {

        
        Plot plot = chart.getPlot();
        if (plot instanceof CategoryPlot) {
            CategoryPlot categoyPlot = chart.getCategoryPlot();
            StandardCategoryToolTipGenerator toolTip = new StandardCategoryToolTipGenerator();
            // A new renderer replaces whatever was set at index, and only series 0 is configured:
            // its paint, a visible line, a diamond marker of size 2 and a tooltip, while other
            // series use the renderer defaults.
            LineAndShapeRenderer lfRenderer = new LineAndShapeRenderer();
            lfRenderer.setSeriesPaint(0, color);
            lfRenderer.setSeriesLinesVisible(0, true);
            lfRenderer.setSeriesShape(0, ShapeUtilities.createDiamond(2));
            lfRenderer.setDrawOutlines(true);
            // With fill paint enabled and a white base fill, each marker is drawn as a white
            // diamond outlined in the series colour.
            lfRenderer.setUseFillPaint(true);
            lfRenderer.setBaseFillPaint(Color.WHITE);
            lfRenderer.setSeriesToolTipGenerator(0, toolTip);
            categoyPlot.setRenderer(index, lfRenderer);
        }else{
            XYPlot xyPlot = chart.getXYPlot();            
            XYLineAndShapeRenderer lfRenderer = new XYLineAndShapeRenderer();
            StandardXYToolTipGenerator toolTip = new StandardXYToolTipGenerator();  
            lfRenderer.setSeriesPaint(0, color);
            lfRenderer.setSeriesLinesVisible(0, true);
            lfRenderer.setSeriesShape(0, ShapeUtilities.createDiamond(2));
            lfRenderer.setDrawOutlines(true);
            lfRenderer.setUseFillPaint(true);
            lfRenderer.setBaseFillPaint(Color.WHITE);            
            lfRenderer.setSeriesToolTipGenerator(0, toolTip);
            xyPlot.setRenderer(index, lfRenderer);
        }
        
    }
    
    /**
     * Barras gradiente en el renderer indicado.
     * 
     * @param chart
     * @param index
     * @param cbar 
     */
    public static void applyBarRenderer(JFreeChart chart, int index, Color cbar) {

        Plot plot = chart.getPlot();
        if (plot instanceof CategoryPlot) {
            CategoryPlot categoryPlot = chart.getCategoryPlot();        
            // A new renderer is built for index, and cbar is the paint of its series 0.
            BarRenderer renderer = new BarRenderer();    
            // Sombra.
            renderer.setShadowVisible(false);
            // Borde.
            renderer.setDrawBarOutline(false);
            // Brush.
            renderer.setBarPainter(new GradientBarPainter(0.1, 0, 0.8));
            
            renderer.setSeriesPaint(0, getBlueColor());
            renderer.setSeriesPaint(1, getGrayGreenColor());
            renderer.setSeriesPaint(2, getOrangeColor());
            renderer.setSeriesPaint(3, getPurpleColor());
            renderer.setSeriesPaint(4, getRedColor());
            // This overwrites the blue set for series 0 a few lines above, so series 0 draws in
            // cbar while series 1 to 4 keep the palette.
            renderer.setSeriesPaint(0, cbar);
            categoryPlot.setRenderer(index, renderer);  
        }else{
            XYPlot xyPlot = chart.getXYPlot();
            XYBarRenderer renderer = new XYBarRenderer();
            // Sombra.
            renderer.setShadowVisible(false);
            // Borde.
            renderer.setDrawBarOutline(false);
            // Brush.
            renderer.setBarPainter(new GradientXYBarPainter(0.1, 0, 0.8));
            
            renderer.setSeriesPaint(0, getBlueColor());
            renderer.setSeriesPaint(1, getGrayGreenColor());
            renderer.setSeriesPaint(2, getOrangeColor());
            renderer.setSeriesPaint(3, getPurpleColor());
            renderer.setSeriesPaint(4, getRedColor());            
            // Same override as the category branch: cbar replaces the palette colour for series 0
            // only.
            renderer.setSeriesPaint(0, cbar);
            xyPlot.setRenderer(index, renderer);
        }
        
    }
    
    /**
     * Mantiene la fuente de los ejes especificados donde marca los rangos.
     * 
     * @param chart
     * @param axis 
     */
    public static void applyFontToAxis(JFreeChart chart, NumberAxis axis){
        
        Plot plot = chart.getPlot();
        if (plot instanceof CategoryPlot) {
            CategoryPlot categoryPlot = chart.getCategoryPlot();        
            // The caller's axis receives the bold 10-point font derived from the domain axis, so
            // an axis created outside this class matches the chart's other axes.
            Font axisFont = categoryPlot.getDomainAxis().getLabelFont().deriveFont(Font.BOLD, 10);
            axis.setLabelFont(axisFont);
            axis.setTickLabelFont(axisFont);
        }
        else{
            XYPlot xyPlot = chart.getXYPlot();        
            // The XY branch also forces bold here, whereas applyDefault keeps the original style
            // on XY axes.
            Font axisFont = xyPlot.getDomainAxis().getLabelFont().deriveFont(Font.BOLD, 10);
            axis.setLabelFont(axisFont);
            axis.setTickLabelFont(axisFont);
        }
        
    }
    
    /**
     * Recorre el container y le setea el background.
     * 
     * @param container 
     */
    public static void setBackground(Container container) {                
        
        // The tree is walked depth first; since every Swing component is a Container, labels and
        // panels alike get the background, while a JButton and everything inside it are skipped.
        int n = container.getComponentCount();
        for (int i = 0; i < n; i++) {
            Component contenedor = container.getComponent(i);
            if (contenedor instanceof Container && !(contenedor instanceof JButton)) {
                // This re-reads the same child already held in contenedor, and the recursive call
                // then applies the colour to its descendants.
                Container cont = (Container) container.getComponent(i);
                cont.setBackground(backColor);
                setBackground(cont);
            }
        }
    }
    
    /**
     * Each palette getter builds a new Color on every call, so callers can hold or compare the
     * result without sharing one instance.
     */
    public static Color getRedColor(){
        return new Color(230, 162, 81);
    }
    
    public static Color getPurpleColor(){
        // This RGB is also the range gridline colour set in applyDefault.
        return new Color(142, 82, 136);
    }
    
    public static Color getOrangeColor(){
        return new Color(202, 60, 56);
    }
    
    public static Color getGrayGreenColor(){
        return new Color(113, 137, 124);
    }
    
    public static Color getBlueColor(){
        return new Color(27, 87, 183);
    }
    
}
