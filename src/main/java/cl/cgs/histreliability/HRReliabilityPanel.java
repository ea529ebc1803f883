/*
 * Shows the fitted reliability of one subsystem as a Swing panel with three parts stacked
 * vertically: a plot, a two-column property table, and the reliability equation drawn as a LaTeX
 * icon. The constructor builds the widgets first, then the localized labels, then the plot, series
 * and table model. The two-argument updateForm resets everything and then refills the curve
 * through HRUtils. It stores the distribution in the shared dist field, which the inner table
 * model reads on every cell request. The three-argument overload also overlays sample points on a
 * second plot dataset, each placed on the fitted reliability curve.
 */
package cl.cgs.histreliability;

import cl.cgs.histreliability.context.HRContext;
import cl.cgs.rmes.calculators.reliability.HRSubsystemDataInterface;
import cl.cgs.rmes.calculators.reliability.XYPlotPanel;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.imported.distributions.ARmesDistribution;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.components.latex.LatexIconCreator;
import cl.cgs.rmes.utilities.table.MinimalTableModel;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Window;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

public class HRReliabilityPanel extends JPanel
{
    // General attrs
    private Window window;
    private HRContext context;

    // Plot attrs
    private XYPlotPanel panelPlot;
    private XYSeries serie;
    /**
     * Distribution from the last updateForm call, or null when it found none; TableModel and the
     * point overlay both read it, so it must be set before the table is told to refresh.
     */
    private ARmesDistribution dist;

    // histogramas
    private XYSeriesCollection datasetHisto;
    /**
     * Overlay series and its dataset and renderer stay null until the first three-argument
     * updateForm creates them; after that they are reused and only cleared.
     */
    private XYSeries serieHisto;
    private XYLineAndShapeRenderer rendererHisto;

    // Etc
    private TableModel tableModel;
    private Box.Filler filler1;
    private JLabel labelFormulaKey;
    private JLabel labelFormulaValue;
    private JPanel panelDistFormula;
    private JPanel panelInfo;
    private JPanel panelPlotArea;
    private JScrollPane scrollTable;
    private JTable table;

    public HRReliabilityPanel( Window window, HRContext context )
    {
        this.window = window; 
        this.context = context;
        
        // Must run first, because initI18NResources and initValues use the labels and
        // panelPlotArea it creates.
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources()
    {
        labelFormulaKey.setText( Keys.get("Confiabilidad") );
    }

    private void initValues()
    {
        panelPlot = new XYPlotPanel(window);
        panelPlotArea.add(panelPlot);
        // Sets the chart title and a percentage range axis with two decimals.
        HRUtils.initReliabilityPlot(panelPlot);

        serie = new XYSeries( Keys.get("Confiabilidad") );
        panelPlot.getDataset().addSeries( serie );

        tableModel = new TableModel();
        table.setModel( tableModel );
        // The same object serves as model and as default renderer for every Object cell, so the
        // row data and its rendering come from one class.
        table.setDefaultRenderer( Object.class, tableModel );
        TableUtilities.configure( table, new int[]{150,300} );

        // Clears the placeholder text set in initComponents so the label shows only the equation
        // icon once one is set.
        labelFormulaValue.setText("");
        labelFormulaValue.setIcon(null);
    }

    /**
     * Resets icon, dist, curve, subtitle and message, then stops early in three cases: a null
     * subsystem leaves the panel blank, while a null hrsData or a null distribution shows the
     * subtitle and a no-data message. Every exit fires a table change so the table re-reads dist
     * and shows empty values when it is null.
     */
    public void updateForm( Subsystem ss, HRSubsystemDataInterface hrsData )
    {
        labelFormulaValue.setIcon(null);
        dist = null;

        serie.clear();
        panelPlot.getSubtitle().setText("");
        panelPlot.getMessage().setText("");
        if( ss == null )
        {
            tableModel.fireTableDataChanged();
            return;
        }

        panelPlot.getSubtitle().setText( ss.getName() );
        if( hrsData == null )
        {
            // limpiar todos los parametros del panel
            panelPlot.getMessage().setText( Keys.get("Sin_datos") );
            tableModel.fireTableDataChanged();
            return;
        }

        // hrsData must hold an ARmesDistribution or null; the cast throws ClassCastException for
        // any other distribution type.
        dist = (ARmesDistribution) hrsData.getDistribution();
        if( dist == null )
        {
            panelPlot.getMessage().setText( Keys.get("Sin_datos") );
            tableModel.fireTableDataChanged();
            return;
        }

        // datos
        HRUtils.updateReliabilitySerie(serie, hrsData);
        // The equation text is rendered into an icon at size 25; the text label stays empty.
        labelFormulaValue.setIcon( LatexIconCreator.create( dist.getReliabilityEquation(), 25f ));

        // poblar la tabla
        tableModel.fireTableDataChanged();
    }

    /**
     * Calls the two-argument form first so dist and the curve are current before the points are
     * placed.
     */
    public void updateForm( Subsystem ss, HRSubsystemDataInterface hrsData, double[] array )
    {
        updateForm(ss, hrsData);

        // histogramas han sido creados?
        if(datasetHisto==null)
        {
            datasetHisto = new XYSeriesCollection();
            serieHisto = new XYSeries(Keys.get("Puntos"));
            datasetHisto.addSeries(serieHisto);

            rendererHisto = new XYLineAndShapeRenderer(false, true); // solo puntos, sin lineas
            // Index 1 keeps the points in their own dataset with their own renderer, drawn
            // alongside the reliability line at index 0.
            panelPlot.getPlot().setDataset(1, datasetHisto);
            panelPlot.getPlot().setRenderer(1, rendererHisto);
        }

        // actualizar histograma con no datos
        serieHisto.clear();

        // actualizar histograma con datos
        if( array==null )
        {
            return;
        }

        if(dist==null)
        {
            // dist here is the field just set by updateForm, null when that call found no
            // distribution.
            return; // calcular cuando ya se tenga la distribucion
        }

        // Each sample x is plotted at its fitted reliability, so every point lies on the curve;
        // for example x = 100 becomes the point (100, R(100)).
        for( int i=0; i < array.length; i++ )
        {
            double x = array[i];
            double y = dist.getReliability( x );
            serieHisto.add( x, y );
        }
    }

    /**
     * Fixed three rows by two columns; values are computed on each getValueAt from dist, so
     * fireTableDataChanged alone refreshes the table.
     */
    private class TableModel extends MinimalTableModel
    {
        private String[] colNames = { Keys.Propiedad, Keys.Valor };
        private String[] rowNames =
        {
                Keys.Distribucion,

                Keys.get2("Coef._Correlacion")+" (r)",

                Keys.get2("Coef._Determinacion")+" (r2)",
        };

        public String[] getColumnNames()
        { return colNames; }

        @Override public int getRowCount()
        {   return rowNames.length;  }

        @Override public Object getValueAt(int rowIndex, int columnIndex)
        {
            if( columnIndex==0 )
            {
                return rowNames[rowIndex];
            }

            switch(rowIndex)
            {
                // With no distribution each value cell returns an empty string instead of a
                // number.
                case 0: return dist!=null? Utilities.createDistributionFullDescription( dist ) : "";
                case 1: return dist!=null? dist.getR() : "";
                // The determination coefficient is the square of r, for example r = 0.95 gives
                // 0.9025.
                case 2: return dist!=null? Math.pow( dist.getR(), 2 ) : "";
            }

            // Only rows 0 to 2 exist, matching the length of rowNames.
            throw new RuntimeException("fila no soportada: "+rowIndex);
        }
    }

    public JFreeChart getChart()
    { return panelPlot.getChart(); }

    public JLabel getLabelDistFormula()
    { return labelFormulaValue; }

    public JTable getTable()
    { return table; }

    /**
     * Vertical stack: plot area, then the table panel capped at 80 px high, then a left-aligned
     * row with the key label, a fixed 50 px gap and the formula label.
     */
    private void initComponents()
    {
        panelPlotArea = new JPanel();
        panelInfo = new JPanel();
        scrollTable = new JScrollPane();
        table = new JTable();
        panelDistFormula = new JPanel();
        labelFormulaKey = new JLabel();
        filler1 = new Box.Filler(new Dimension(50, 0), new Dimension(50, 0), new Dimension(50, 32767));
        labelFormulaValue = new JLabel();

        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

        panelPlotArea.setLayout(new BoxLayout(panelPlotArea, BoxLayout.X_AXIS));
        add(panelPlotArea);

        panelInfo.setMaximumSize(new Dimension(32767, 80));
        panelInfo.setPreferredSize(new Dimension(453, 80));
        panelInfo.setLayout(new BorderLayout());

        scrollTable.setMaximumSize(new Dimension(32767, 200));

        // Placeholder four-column model; initValues replaces it with TableModel.
        table.setModel(new DefaultTableModel(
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

        panelInfo.add(scrollTable, BorderLayout.CENTER);

        add(panelInfo);

        panelDistFormula.setMaximumSize(new Dimension(32767, 80));
        panelDistFormula.setPreferredSize(new Dimension(148, 80));
        panelDistFormula.setLayout(new FlowLayout(FlowLayout.LEFT));

        labelFormulaKey.setText("<Confiabilidad>");
        panelDistFormula.add(labelFormulaKey);
        panelDistFormula.add(filler1);

        labelFormulaValue.setText("<formula>");
        panelDistFormula.add(labelFormulaValue);

        add(panelDistFormula);
    }

}
