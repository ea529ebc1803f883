/*
 * Shows the results of a sensitization run for one indicator in three left-placed tabs: a plot, a
 * regression tab and a raw-data tab. The constructor stores its inputs and then runs
 * initComponents, initI18NResources and initValues in that order, because the later two
 * dereference the components the first one creates. The regression method fits one Regression per
 * inverse point against the shared x array from senOutputData. It then redraws the plot with real
 * and estimated series and pushes the same list into both regression table models.
 * getExportableReport bundles the three table models and an image of the current plot panel.
 */
package cl.cgs.pos.ide.model.sensitize;

import cl.cgs.pos.core.exception.POSException;
import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.core.simulation.indicators.POSIndicator;
import cl.cgs.pos.ide.model.simulation.POSCalculationType;
import cl.cgs.pos.ide.model.table.POSDoubleTableCellRenderer;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.rmes.exported.ExportableTableCreator;
import cl.cgs.rmes.exported.reportsexporter.ExportableImageCreator;
import cl.cgs.rmes.exported.reportsexporter.ExportableReport;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableTable;
import cl.cgs.rmes.exported.table.ATableLayer;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;
import cl.cgs.rmes.ide.chartThemes.axis.MesAxisFactory;
import cl.cgs.rmes.ide.chartThemes.axis.MesNumberAxis;
import cl.cgs.rmes.ide.chartThemes.chart.MesChartPanel;
import cl.cgs.rmes.ide.chartThemes.chart.MesXYChart;
import cl.cgs.rmes.ide.chartThemes.dataset.MesXYDataset;
import cl.cgs.rmes.ide.chartThemes.dataset.MesXYSeries;
import cl.cgs.rmes.ide.chartThemes.renderer.MesXYRendererFactory;
import cl.cgs.rmes.ide.chartThemes.renderer.MesXYRendererI;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.table.TableUtilities;

import flanagan.analysis.Regression;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.SpinnerNumberModel;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;

public class POSSensitizeReportPanel extends javax.swing.JPanel {
    /**
     * Owner window, passed to the chart panel and to the exception dialog in regression.
     */
    private Window parent;
    private POSIndicator ind;
    /**
     * Source of every plotted and fitted value: the x array, the point count, the calculation type
     * and the inverse points for ind.
     */
    private POSSensitizeOutput senOutputData;
    private POSTreeNode simulationNode;
    
    /**
     * The three models are created in initValues and also read by getExportableReport, so that
     * method relies on initValues having run.
     */
    private POSDataReportTableModel senDataModel;
    private RegressionDataTableModel regDataModel;
    private RegressionIndTableModel regIndModel;
    
    /**
     * Creates new form POSSensitizeReportPanel
     */
    public POSSensitizeReportPanel(Window parent, POSIndicator ind,
            POSSensitizeOutput senOutputData, POSTreeNode simulationNode ) {
        
        this.parent          = parent;
        this.ind             = ind;
        this.senOutputData   = senOutputData;
        this.simulationNode  = simulationNode;
        
        // Order matters: initI18NResources and initValues would throw NullPointerException on
        // components that initComponents has not yet created.
        initComponents();
        initI18NResources();
        initValues();
        
    }
    
    /**
     * Replaces the angle-bracket placeholder texts set in initComponents with localized ones. The
     * tab indexes 0, 1 and 2 follow the order of addTab calls there. The TitledBorder casts hold
     * only because initComponents builds those borders with createTitledBorder; a different border
     * type would raise ClassCastException.
     */
    private void initI18NResources() {
        radioLineal.setText     ( POSKey.Lineal+ " (y(x)= a0 + a1*x )" );
        radioPolynomial.setText ( POSKey.Polinomial + " (y(x) = a0 + a1*x + a2*x^2 + ...)" );
        labelDegree.setText     ( POSKey.Grado );
        buttonRegression.setText( POSKey.Estimar );
        
        tabbed.setTitleAt( 0, POSKey.Grafico );
        tabbed.setTitleAt( 1, POSKey.Regresion );
        tabbed.setTitleAt( 2, POSKey.Datos );
        
        TitledBorder border = null;
        
        border = (TitledBorder) panelPlot.getBorder();
        border.setTitle( POSKey.Grafico );
        
        border = (TitledBorder) panelRegression.getBorder();
        border.setTitle( POSKey.Regresion );
        
        border = (TitledBorder) scrollRegIndicators.getBorder();
        border.setTitle( POSKey.Indicadores_de_la_Regresion );

        border = (TitledBorder) scrollRegData.getBorder();
        border.setTitle( POSKey.Datos_de_la_Regresion );
        
        border = (TitledBorder) scrollSenData.getBorder();
        border.setTitle( POSKey.Datos );
        
    }
    
    private void initValues(){
        // Inicializo los radio button
        ButtonGroup group = new ButtonGroup();
        group.add( radioLineal );
        group.add( radioPolynomial );
        
        // setSelected fires no ActionEvent, so the spinner keeps its default enabled state, which
        // matches this polynomial default.
        radioPolynomial.setSelected( true );
        
        // Start 2, minimum 2, maximum 6, step 1, so polynomial fits use degrees 2 to 6; degree 1
        // is covered by the linear option.
        SpinnerNumberModel spinnerModel = new SpinnerNumberModel(2,2,6,1);
        spinnerDegree.setModel( spinnerModel );
        
        // Inicializo la tabla de los indicuadores de la regresion
	regIndModel = new RegressionIndTableModel( ind, senOutputData );
        // All three tables get the same setup: model, free cell selection, the double renderer,
        // the shared default actions and a header listener that selects a whole column on click.
        tableRegInd.setModel( regIndModel );
        tableRegInd.setCellSelectionEnabled( true );
        tableRegInd.setDefaultRenderer( Double.class, 
                                                new POSDoubleTableCellRenderer() );
        TableUtilities.setDefaultActions( tableRegInd );
        JTableHeader thRegInd = tableRegInd.getTableHeader();
        thRegInd.addMouseListener( new TableHeaderListener( tableRegInd ) );
        
        // Inicializo la tabla de los datos de la regresion
	regDataModel = new RegressionDataTableModel( ind, senOutputData );
        tableRegData.setModel( regDataModel );
        tableRegData.setCellSelectionEnabled( true );
        tableRegData.setDefaultRenderer( Double.class, 
                                                new POSDoubleTableCellRenderer() );
        TableUtilities.setDefaultActions( tableRegData );
        JTableHeader thRegData = tableRegData.getTableHeader();
        thRegData.addMouseListener( new TableHeaderListener( tableRegData ) );
        
        // Inicializo la tabla de los datos de la sensibilizacion
	senDataModel = new POSDataReportTableModel( ind, senOutputData );
        tableSenData.setModel( senDataModel );
        tableSenData.setCellSelectionEnabled( true );
        tableSenData.setDefaultRenderer( Double.class, 
                                                new POSDoubleTableCellRenderer() );
        TableUtilities.setDefaultActions( tableSenData );
        JTableHeader thSenData = tableSenData.getTableHeader();
        thSenData.addMouseListener( new TableHeaderListener( tableSenData ) );
    }
    
    /**
     * Rebuilds the chart from scratch on every call; with a null list only the real data is drawn.
     * updateUI is needed so the swapped child is laid out and repainted.
     */
    public void updatePanelPlot( List<Regression> regList ){
        MesChartPanel mesChartPanel = createMesChartPanel( regList );
        panelPlot.removeAll();
        panelPlot.add( mesChartPanel );
        panelPlot.updateUI();
    }
    
    private MesChartPanel createMesChartPanel( List<Regression> regList ){
        MesXYChart mesChart = new MesXYChart();
        
        // Create the domain axis and the range axis
        MesNumberAxis domainAxis = MesAxisFactory.createDefaultAxis();
        domainAxis.setAxisTitle( POSKey.Capacidad_Maxima ) ;
        MesNumberAxis rangeAxis  = MesAxisFactory.createDefaultAxis();
        // The combined title, indicator title for this calculation type plus the simulation node
        // name in parentheses, is also the label under which the range axis is registered.
        POSCalculationType calcType = senOutputData.getCalcType();
        String domainAxisTitle = ind.getTitle(calcType) + " (" + 
                simulationNode.getName() + ")" ;
        domainAxis.setAxisTitle( domainAxisTitle );        
        mesChart.addRangeAxis( rangeAxis,domainAxisTitle );
        
        // Create the series for the real data        
        MesXYDataset datasetNormal = new MesXYDataset();

        // One x array is shared by every series, so real and estimated curves line up point for
        // point.
        double[] capacityArray = senOutputData.getValueArray();
        POSSensitizeInversePointContainer container = senOutputData.
                getInversePointContainer( ind );
        POSSensitizeInversePoint[] inversePointArray = container.
                getInversePointArray();
        // Precondition: the x array and each inverse point's value array hold at least pointCount
        // entries, or the inner loop throws ArrayIndexOutOfBoundsException.
        int pointCount               = senOutputData.getPointCount();
        int invCount                 = inversePointArray.length;
        // Index i ties together the series, its real and estimate colors and, further down,
        // regList.get(i); all of these must stay in the same inverse-point order.
        Color[] realColors           = new Color[ invCount ];
        Color[] estimateColors       = new Color[ invCount ];
        for( int i=0; i< invCount; i++ ){
            POSSensitizeInversePoint inversePoint = inversePointArray[i];
            MesXYSeries serie = new MesXYSeries(
                 "CM vs " + ind.getPlotSymbol(calcType) + ": " + 
                        inversePoint.getName() );
            double[] indValueArray = inversePoint.getIndValueArray();
            for( int j = 0; j< pointCount; j++ ){
                double x = capacityArray[j];
                double y = indValueArray[j];
                serie.add( x ,y );
            }
            // end for
            datasetNormal.addSeries( serie );
            realColors[i] = inversePoint.getRealPlotColor();
            estimateColors[i] = inversePoint.getEstimatePlotColor();
       }
        // end for
        
        // Create the XY Renderer for de MesXYDataset
        MesXYRendererI renderer = MesXYRendererFactory
                .createMultipleLineAndShapeRenderer( realColors );

        // Add the dataset with the corresponding MesXYRendererFactory
        mesChart.addDataset( rangeAxis, datasetNormal, renderer );
        
        // Create the dataset for the estimates
        if( regList != null ){
            
            MesXYDataset datasetEst = new MesXYDataset();
            
            for( int i=0; i< invCount; i++ ){
                POSSensitizeInversePoint inversePoint = inversePointArray[i];
                MesXYSeries serie = new MesXYSeries(
                        "CM vs A (EST): " + inversePoint.getName() );

                // The code treats bestEstimates[k] as the coefficient of x^k. With coefficients
                // {1, 2, 0.5} and x = 4, the sum is 1 + 2*4 + 0.5*16 = 17.
                double[] bestEstimates = regList.get(i).getBestEstimates();
                // Creo el indValueArray a partir de la formula de la regresion
                for( int j = 0; j < pointCount; j++ ){
                    double xValue = capacityArray[j];
                    double yEstValue = 0;
                    for( int k = 0; k < bestEstimates.length; k++)
                        yEstValue += bestEstimates[k] * Math.pow(xValue,k);
                    
                    serie.add( xValue, yEstValue );
                }
                // end for
                
                datasetEst.addSeries( serie );
            }
            // end for

            // Create the XY Renderer with all the differents collors for de MesXYDataset
            MesXYRendererI rendererEst = MesXYRendererFactory
                    .createMultipleLineRenderer( estimateColors );

            // Add the dataset with the corresponding MesXYRendererFactory
                mesChart.addDataset( rangeAxis, datasetEst, rendererEst );
            }
        // endif
        return new MesChartPanel( parent, mesChart );
    }
    
    /**
     * Table layer that hands the same StringCellManager back for every cell, whatever the row and
     * column.
     */
    public class InputLayer extends ATableLayer{
        private StringCellManager strManager = new StringCellManager();
        
        public ICellManager getCellManagerAt(int rowIndex, int columnIndex) {
            return  strManager;
        }
    }
    
    /**
     * Selects an entire column, all rows, when its header is clicked, so it can be copied with the
     * default table actions.
     */
    private class TableHeaderListener extends MouseAdapter {
        private JTable table;

        // Creo la clase que capturara el evento del mouse pulsado
        // en le encabezado de la tabla.
        TableHeaderListener( JTable tableData ) {
            table = tableData;
        }

        public void mouseClicked(MouseEvent e) {
            // columnAtPoint returns -1 when the click is outside every column, and that case is
            // ignored.
            int columnAtPoint = table.columnAtPoint( e.getPoint() );
            if ( columnAtPoint != -1 ){
                table.setColumnSelectionInterval( columnAtPoint , columnAtPoint );
                int rowCount = table.getRowCount();
                // The guard skips row selection on an empty table, where the interval would be 0
                // to -1.
                if( rowCount > 0 )
                    table.setRowSelectionInterval( 0 , rowCount -1 );
            }
        }
    }
    
    /**
     * Fits every inverse point with the currently chosen model, then refreshes the plot and both
     * regression tables. Everything runs inside one try, so a failure on any point leaves the plot
     * and tables as they were. A POSException is shown as a localized warning, and any other
     * exception is shown in an exception dialog owned by parent.
     */
    public void regression(){
        try{
            List<Regression> regDataList = new ArrayList<Regression>();
            
            double[] capacityArray = senOutputData.getValueArray();
            
            POSSensitizeInversePointContainer inversePointContainer =
                    senOutputData.getInversePointContainer( ind );
            POSSensitizeInversePoint[] inversePointArray =
                    inversePointContainer.getInversePointArray();
            int invCount = inversePointArray.length;
            
            for( int i=0; i< invCount; i++ ){
                POSSensitizeInversePoint inversePoint = inversePointArray[i];
                double[] indValueArray = inversePoint.getIndValueArray();
                Regression reg = createRegression( capacityArray, indValueArray );
                regDataList.add( reg );
            }
            // end for
            
            updatePanelPlot( regDataList );
            
            // Update table of regresions indicators
            regIndModel.setData( regDataList );
            // A structure change makes the JTable rebuild its columns from the model, not just
            // repaint the cell values.
            regIndModel.fireTableStructureChanged();
            
            // Update table of regresions data
            regDataModel.setData( regDataList );
            regDataModel.fireTableStructureChanged();
        }catch( POSException ex ) {
            Utilities.showWarn( this, ex.getI18NMessage() );
        }catch( Exception ex ) {
            Utilities.showException( parent, ex );
        }
    }
    
    /**
     * Reads the radio buttons and spinner at call time, so the fit uses whatever the user selected
     * when the estimate button was pressed. Any exception thrown while fitting is turned into a
     * POSException with the too-few-data message, which regression shows as a warning.
     */
    private Regression createRegression( double[] capacityArray, double[] indValueArray )
            throws POSException{
        Regression reg = new Regression( capacityArray, indValueArray );
        try{
            if( radioLineal.isSelected() )
                reg.linear();
            else{ 
                // The spinner model was built from int values, so getValue returns an Integer.
                int degree = (Integer) spinnerDegree.getValue();
                reg.polynomial( degree );
            }
        }catch( Exception e ){
            throw new POSException( POSKey.Pocos_datos_para_realizar_regresion );
        }
        return reg;
    }
    
    /**
     * Report title and header both come from the indicator title for the output's calculation
     * type. Objects are added in the order sensitization data, regression indicators, regression
     * data, then the plot.
     */
    public ExportableReport getExportableReport(){
        POSCalculationType calcType = senOutputData.getCalcType();        
        ExportableReport report = new ExportableReport();
        report.setTitle( ind.getTitle(calcType) );
        report.setHeader( ind.getTitle(calcType)  );
        report.setSubtitle( POSKey.Reporte_de_Sensibilizacion );
        
        // Exports the Sensitize Data
        ExportableTable eTable = null;
        eTable = ExportableTableCreator.create("", senDataModel );
        eTable.setAlign( ExportableTable.TableAligment.CENTER );
        report.addExportableObject( eTable );
        
        // Exports the regresion indicators
        eTable = ExportableTableCreator.create("", regIndModel );
        eTable.setAlign( ExportableTable.TableAligment.CENTER );
        report.addExportableObject( eTable );
        
        // Exports the regresion data
        eTable = ExportableTableCreator.create("", regDataModel );
        eTable.setAlign( ExportableTable.TableAligment.CENTER );
        report.addExportableObject( eTable );
        
        // Exports the Graphics
        new ExportableImageCreator();
        // Captures panelPlot as currently drawn, so estimated curves appear only if regression ran
        // before export.
        report.addExportableObject( ExportableImageCreator.create( panelPlot ) );
       
        return report;
    }
    
    
    /**
     * Builds the component tree. The angle-bracket texts and four-column DefaultTableModels are
     * placeholders: initI18NResources replaces the texts and initValues replaces the models.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        tabbed = new JTabbedPane();
        panelPlot = new JPanel();
        panelRegression = new JPanel();
        panelNorth = new JPanel();
        jPanel3 = new JPanel();
        radioLineal = new JRadioButton();
        panelPolynomial = new JPanel();
        radioPolynomial = new JRadioButton();
        labelDegree = new JLabel();
        spinnerDegree = new JSpinner();
        panelCenter = new JPanel();
        scrollRegIndicators = new JScrollPane();
        tableRegInd = new JTable();
        scrollRegData = new JScrollPane();
        tableRegData = new JTable();
        panelSouth = new JPanel();
        buttonRegression = new JButton();
        scrollSenData = new JScrollPane();
        tableSenData = new JTable();

        setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));

        // Tabs sit on the left edge, in the order plot, regression, data.
        tabbed.setTabPlacement(JTabbedPane.LEFT);
        panelPlot.setBorder(BorderFactory.createTitledBorder("<Grafico>"));
        panelPlot.setLayout(new BoxLayout(panelPlot, BoxLayout.LINE_AXIS));

        tabbed.addTab("<Grafico>", panelPlot);
        panelRegression.setBorder(BorderFactory.createTitledBorder("<Regresion>"));
        panelRegression.setLayout(new BorderLayout());

        panelNorth.setLayout(new BoxLayout(panelNorth, BoxLayout.Y_AXIS));

        jPanel3.setLayout(new FlowLayout(FlowLayout.LEFT));

        radioLineal.setText("<Lineal> (y(x) = a0 + a1*x)");
        radioLineal.setMaximumSize(new Dimension(250, 23));
        radioLineal.setMinimumSize(new Dimension(250, 23));
        radioLineal.setPreferredSize(new Dimension(250, 23));
        radioLineal.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                radioLinealActionPerformed(evt);
            }
        });

        jPanel3.add(radioLineal);

        panelNorth.add(jPanel3);

        panelPolynomial.setLayout(new FlowLayout(FlowLayout.LEFT));

        radioPolynomial.setText("<Polinomial> (Modelo: y(x) = a0 + a1*x + a2*x^2 + ...)");
        radioPolynomial.setMaximumSize(new Dimension(500, 23));
        radioPolynomial.setMinimumSize(new Dimension(50, 23));
        radioPolynomial.setPreferredSize(new Dimension(350, 23));
        radioPolynomial.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                radioPolynomialActionPerformed(evt);
            }
        });

        panelPolynomial.add(radioPolynomial);

        labelDegree.setText("<Grado>");
        panelPolynomial.add(labelDegree);

        spinnerDegree.setMaximumSize(new Dimension(200, 20));
        spinnerDegree.setMinimumSize(new Dimension(10, 20));
        spinnerDegree.setPreferredSize(new Dimension(50, 20));
        panelPolynomial.add(spinnerDegree);

        panelNorth.add(panelPolynomial);

        panelRegression.add(panelNorth, BorderLayout.NORTH);

        panelCenter.setLayout(new BoxLayout(panelCenter, BoxLayout.Y_AXIS));

        scrollRegIndicators.setBorder(BorderFactory.createTitledBorder("<Indicadores de la Regresion>"));
        tableRegInd.setModel(new DefaultTableModel(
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
        scrollRegIndicators.setViewportView(tableRegInd);

        panelCenter.add(scrollRegIndicators);

        scrollRegData.setBorder(BorderFactory.createTitledBorder("<Datos de la Regresion>"));
        tableRegData.setModel(new DefaultTableModel(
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
        scrollRegData.setViewportView(tableRegData);

        panelCenter.add(scrollRegData);

        panelRegression.add(panelCenter, BorderLayout.CENTER);

        panelSouth.setLayout(new FlowLayout(FlowLayout.RIGHT));

        buttonRegression.setText("<Estimar>");
        buttonRegression.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonRegressionActionPerformed(evt);
            }
        });

        panelSouth.add(buttonRegression);

        panelRegression.add(panelSouth, BorderLayout.SOUTH);

        tabbed.addTab("<Regresion>", panelRegression);

        scrollSenData.setBorder(BorderFactory.createTitledBorder("<Datos>"));
        tableSenData.setModel(new DefaultTableModel(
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
        scrollSenData.setViewportView(tableSenData);

        tabbed.addTab("<Datos>", scrollSenData);

        add(tabbed);

    }//GEN-END:initComponents
    
    /**
     * The degree is read only when the polynomial option is selected, so the spinner is disabled
     * while linear is chosen.
     */
    private void radioLinealActionPerformed(ActionEvent evt) {//GEN-FIRST:event_radioLinealActionPerformed
        spinnerDegree.setEnabled( false );
    }//GEN-LAST:event_radioLinealActionPerformed
    
    /**
     * Re-enables the degree spinner for polynomial fits.
     */
    private void radioPolynomialActionPerformed(ActionEvent evt) {//GEN-FIRST:event_radioPolynomialActionPerformed
        spinnerDegree.setEnabled( true );
    }//GEN-LAST:event_radioPolynomialActionPerformed
    
    /**
     * The estimate button is the only trigger for regression inside this panel.
     */
    private void buttonRegressionActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonRegressionActionPerformed
        regression();
    }//GEN-LAST:event_buttonRegressionActionPerformed
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton buttonRegression;
    private JPanel jPanel3;
    private JLabel labelDegree;
    private JPanel panelCenter;
    private JPanel panelNorth;
    private JPanel panelPlot;
    private JPanel panelPolynomial;
    private JPanel panelRegression;
    private JPanel panelSouth;
    private JRadioButton radioLineal;
    private JRadioButton radioPolynomial;
    private JScrollPane scrollRegData;
    private JScrollPane scrollRegIndicators;
    private JScrollPane scrollSenData;
    private JSpinner spinnerDegree;
    private JTabbedPane tabbed;
    private JTable tableRegData;
    private JTable tableRegInd;
    private JTable tableSenData;
    // End of variables declaration//GEN-END:variables
    
}
