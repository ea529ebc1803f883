/*
 * A Swing panel shows the failure history of one KPI cluster node in three tabs. The first tab
 * plots the cumulative failure count against the cumulative TBF, with a least-squares trend line
 * and its r² as text. The second tab plots each TBF against the one before it, next to a y = x
 * reference line, and the third tab is a table of index, TBF and running total. The constructor
 * must build the widgets, then the titles, then the charts and the table model. After that,
 * callers set a node with setNode and then call updateForm, which rebuilds both datasets and
 * replaces the shared tbfList that the table model reads.
 */
package cl.cgs.kpicluster.uicore.report.trend;

import cl.cgs.rmes.calculators.kpicluster.KpiClusterLosNode;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterNode;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterUnitNode;
import cl.cgs.rmes.calculators.reliability.SubsystemTbfData;
import cl.cgs.rmes.imported.fitter.TbfData;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.comparator.DoubleComparator;
import cl.cgs.rmes.utilities.comparator.IntegerComparator;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelAxisDialogAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelOptionsDialogAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelSeriesDialogAction;
import cl.cgs.rmes.utilities.converter.DoubleRmesConverter;
import cl.cgs.rmes.utilities.table.SimpleTableModel;
import cl.cgs.rmes.utilities.table.TableRendererFactory;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.Component;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableRowSorter;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.annotations.XYTextAnnotation;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

/**
 * Owns both charts and the table; every displayed value is derived from the tbfList that
 * updateForm builds.
 */
public class KpiClusterTrendPanel extends JPanel {

    /**
     * Stored by setNode and read only when updateForm runs, so changing it alone does not refresh
     * anything.
     */
    private KpiClusterNode node        ;
    private XYSeriesCollection datasetTrend;
    /**
     * Created once in initValues and added to the trend plot; updateForm later sets its text and
     * position rather than creating new annotations.
     */
    private XYTextAnnotation xyTextTrendLine;
    private XYTextAnnotation xyTextTrendDet;
    private XYSeriesCollection datasetCorr;

    private JFreeChart chartTrend      ;
    private JFreeChart chartCorrelation;

    /**
     * Shared with TableModel; after updateForm it holds only the entries whose isMc() is true, and
     * it stays null until the first update with data.
     */
    private List<TbfData> tbfList;

    /**
     * Passed as the owner to the chart popup dialog actions.
     */
    private Window window;

    /** Creates new form KpiClusterTrendPanel */
    public KpiClusterTrendPanel(Window window) {
        // The order matters: initComponents creates tabbed, the tab panels and table, which
        // initI18NResources and initValues then use.
        this.window = window;
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
        // The indexes 0 to 2 follow the order of the addTab calls in initComponents and replace
        // the placeholder titles there.
        tabbed.setTitleAt(0,Keys.get("Jack_Knife_Acumulado"));
        tabbed.setTitleAt(1,Keys.get("Correlacion"));
        tabbed.setTitleAt(2,Keys.get("Datos"));
    }

    private void initValues() {
        
        // Creando el trend chart
        // ----------------------
        datasetTrend = new XYSeriesCollection();
        NumberAxis domainAxisTrend    = new NumberAxis(Keys.get("Nro_acumulado_de_fallas"));
        NumberAxis rangeAxisTrend     = new NumberAxis(Keys.get("Tiempo_acumulado_de_TBFs"));
        // The renderer draws shapes only by default; series 0 is then set to lines only and series
        // 1 to points only, which works because updateForm adds the fitted line first and the data
        // second.
        XYLineAndShapeRenderer rendererTrend = new XYLineAndShapeRenderer(false,true);
        rendererTrend.setSeriesLinesVisible(0,true);
        rendererTrend.setSeriesLinesVisible(1,false);
        rendererTrend.setSeriesShapesVisible(0,false);
        rendererTrend.setSeriesShapesVisible(1,true);

        XYPlot plotTrend = new XYPlot(datasetTrend,domainAxisTrend,rangeAxisTrend,rendererTrend);
        // The annotations start empty at the origin and stay there until updateForm has at least
        // two entries to place text for.
        xyTextTrendLine = new XYTextAnnotation("",0.0,0.0);
        xyTextTrendDet = new XYTextAnnotation("",0.0,0.0);
        plotTrend.addAnnotation(xyTextTrendLine);
        plotTrend.addAnnotation(xyTextTrendDet);

        chartTrend = new JFreeChart(plotTrend);
        // There is no legend, so the line series and the point series are told apart only by their
        // style.
        chartTrend.removeLegend();

        ChartPanel paneChartTr = new ChartPanel(chartTrend);
        tabTrend.add(paneChartTr);

        JPopupMenu popupMenuTr = paneChartTr.getPopupMenu();
        popupMenuTr.add(new JSeparator());

        // The series, axis and options dialogs are appended to the chart's own popup menu, below a
        // separator.
        popupMenuTr.add(new RmesChartPanelSeriesDialogAction(window,chartTrend,true,false,false));
        popupMenuTr.add(new RmesChartPanelAxisDialogAction(window,chartTrend));
        popupMenuTr.add(new RmesChartPanelOptionsDialogAction(window,chartTrend));

        // Los datos de correlacion
        // ------------------------
        datasetCorr = new XYSeriesCollection();
        // The x axis is the previous TBF and the y axis the current one, so a point lies on the
        // diagonal when two consecutive TBFs are equal.
        NumberAxis domainAxisCorr    = new NumberAxis("TBF (i-1)");
        NumberAxis rangeAxisCorr     = new NumberAxis("TBF i");
        XYLineAndShapeRenderer rendererCorr = new XYLineAndShapeRenderer(false,true);
        rendererCorr.setSeriesLinesVisible(0,true);
        rendererCorr.setSeriesLinesVisible(1,false);
        rendererCorr.setSeriesShapesVisible(0,false);
        rendererCorr.setSeriesShapesVisible(1,true);

        XYPlot plotCorr = new XYPlot(datasetCorr,domainAxisCorr,rangeAxisCorr,rendererCorr);
        
        chartCorrelation = new JFreeChart(plotCorr);
        chartCorrelation.removeLegend();

        ChartPanel paneChartCor = new ChartPanel(chartCorrelation);
        tabCorrelation.add(paneChartCor);

        JPopupMenu popupMenucor = paneChartCor.getPopupMenu();
        popupMenucor.add(new JSeparator());
        
        popupMenucor.add(new RmesChartPanelSeriesDialogAction(window,chartCorrelation,true,false,false));
        popupMenucor.add(new RmesChartPanelAxisDialogAction(window,chartCorrelation));
        popupMenucor.add(new RmesChartPanelOptionsDialogAction(window,chartCorrelation));

        // Inicializando la tabla
        // ----------------------
        TableModel model = new TableModel();
        // This replaces the four-column placeholder model that initComponents set.
        table.setModel(model);
        table.setDefaultRenderer(Object.class,new TableRenderer());
        TableUtilities.configure(table,new int[]{50,100,120});
        
        // Column 0 gets an Integer comparator and columns 1 and 2 get Double comparators, matching
        // the types that TableModel.getValueAt returns. Sorting reorders only the view, so the
        // running totals still follow the model's row order.
        TableRowSorter sorter = new TableRowSorter(model);
        sorter.setComparator(0,IntegerComparator.getInstance());
        sorter.setComparator(1, DoubleComparator.getInstance());
        sorter.setComparator(2,DoubleComparator.getInstance());
        table.setRowSorter(sorter);
    }
    
    /**
     * The charts are not redrawn here; updateForm must be called afterwards.
     */
    public void setNode(KpiClusterNode node) {
        this.node = node;
    }

    /**
     * Passing true returns the cumulative trend chart and false returns the correlation chart.
     */
    public JFreeChart getChart(boolean isTrend) {
        if (isTrend) {
            return chartTrend;
        }
        return chartCorrelation;
    }

    public JTable getTable() {
        return table;
    }

    public void updateForm() {

        // The datasets are cleared before the null checks, so a missing node or missing data
        // leaves both charts empty.
        datasetTrend.removeAllSeries();
        datasetCorr.removeAllSeries();

        // Validando que existan datos
        // ---------------------------
        if (node==null) return;
        if (node.getData()==null) return;

        // Creando el primer set de datos
        // -----------------------------
        XYSeries serieTrend = new XYSeries("trend");
        XYSeries serieCorrelation = new XYSeries("correlation");

        // A LOS node has no single list of its own, so the lists of its child units are merged and
        // sorted.
        if (node.isLosNode()) {
            tbfList = getTbfListForLosNode(node);
        } else {
            tbfList = node.getData().getTbfList();
        }

        double tbfAcum = 0.0;
        double maxTbf  = 0.0;
        double xAve = 0.0;
        double yAve = 0.0;

        // Eliminanado los planificados
        // ----------------------------
        List<TbfData> tbfSubList = new ArrayList<TbfData>();
        // The list is rebuilt, keeping only the entries whose isMc() is true and keeping their
        // order. Both the charts and the table use this filtered list.
        for (TbfData tbfData: tbfList) {
            if (tbfData.isMc()) {
                tbfSubList.add(tbfData);
            }
        }
        tbfList = tbfSubList;

        // With no entries, no series is added and the annotations keep whatever text and position
        // they had before.
        if (tbfList.size()>0) {
            // The first entry gives only a trend point, because a correlation point needs a
            // previous TBF. For TBFs 10, 20, 30 the trend points are (1,10), (2,30) and (3,60),
            // the correlation points are (10,20) and (20,30), and maxTbf is 30.
            double value = tbfList.get(0).getTbf();
            serieTrend.add(1.0,value);
            maxTbf = value;
            xAve += 1.0;
            yAve += value;
            tbfAcum         = value;
            double tbfBack  = value;
            for(int i=1; i< tbfList.size(); i++) {
                double tbfActual = tbfList.get(i).getTbf();
                tbfAcum+= tbfActual;
                double xi = i+1;
                serieTrend.add(xi,tbfAcum);
                serieCorrelation.add(tbfBack,tbfActual);
                tbfBack = tbfActual;
                maxTbf = Math.max(maxTbf,tbfActual);
                xAve += xi;
                yAve += tbfAcum;
            }

            // Calculando los promedios
            // ------------------------
            xAve/=tbfList.size();
            // xAve and yAve are the means of the plotted x and y values; in the example they are 2
            // and 33.33.
            yAve/=tbfList.size();


            // Calculando la linea de regresion
            // --------------------------------
            tbfAcum        = 0.0;
            double sum1    = 0.0;
            double sum2    = 0.0;

            // The cumulative sums are rebuilt to get the least-squares slope b1 = Σ(x−x̄)(y−ȳ) /
            // Σ(x−x̄)². In the example sum1 is 50 and sum2 is 2, so b1 is 25 and b0 is −16.67.
            // With a single entry sum2 is zero, so b1 and b0 come out as NaN.
            for (int i=0 ; i<tbfList.size(); i++) {
                tbfAcum +=tbfList.get(i).getTbf();
                double xi = i+1;
                double yi = tbfAcum;
                sum1 += (xi - xAve)*(yi - yAve);
                sum2 += Math.pow(xi - xAve,2.0);
            }

            double b1 = sum1/sum2;
            double b0 = yAve - b1*xAve;

            // Coeficiente de determinacion
            // ----------------------------
            tbfAcum = 0.0;
            double sce = 0.0;
            double sct = 0.0;

            // sce is the squared error of each cumulative point against the fitted line, and sct
            // is its squared distance from yAve. In the example the fitted values are 8.33, 33.33
            // and 58.33, so sce is 16.67, sct is 1266.67 and r² is 0.987. This loop also leaves
            // tbfAcum at the total TBF.
            for (int i=0 ; i<tbfList.size(); i++) {
                tbfAcum +=tbfList.get(i).getTbf();
                double yir = tbfAcum;
                double yie = b0 + b1*(i+1);
                sce += Math.pow(yir - yie,2.0);
                sct += Math.pow(yir - yAve,2.0);
            }

            double r2  = 1 - sce/sct;

            // Las series demostrandoras
            // -------------------------
            XYSeries lineTrend = new XYSeries("line");
            // The fitted line is drawn only between x = 1 and x = n, using the model's predicted
            // values at those two points.
            lineTrend.add(1.0,b0+b1);
            lineTrend.add(tbfList.size(),b0+b1*tbfList.size());
            datasetTrend.addSeries(lineTrend);

            XYSeries lineCorrelation = new XYSeries("line");
            // The reference line y = x runs from the origin to the largest TBF, so it covers the
            // full range of the scatter points.
            lineCorrelation.add(0.0,0.0);
            lineCorrelation.add(maxTbf,maxTbf);
            datasetCorr.addSeries(lineCorrelation);

            // La serie de datos
            // -----------------
            datasetTrend.addSeries(serieTrend);
            datasetCorr.addSeries(serieCorrelation);

            // Las lineas de tendencia son
            // ---------------------------
            if (tbfList.size()>1) {
                // The text is placed at one third of the entry count, at 99% and 94% of the total
                // TBF, so it sits near the top of the plot. For one entry it is cleared and moved
                // back to the origin.
                double xPos = tbfList.size()/3.0;

                String formula = Keys.get("Tendencia") + ": y = " + RmesNumberFormat.format(2,b1)
                 + " * x" + " + " +  RmesNumberFormat.format(2,b0);

                xyTextTrendLine.setText(formula);
                xyTextTrendLine.setX(xPos);
                xyTextTrendLine.setY(tbfAcum*0.99);

                String det = Keys.get("Coef._Determinacion") + ": r2 = "+ RmesNumberFormat.format(2,r2);

                xyTextTrendDet.setText(det);
                xyTextTrendDet.setX(xPos);
                xyTextTrendDet.setY(tbfAcum*0.94);

            } else {
                xyTextTrendLine.setText("");
                xyTextTrendLine.setX(0.0);
                xyTextTrendLine.setY(0.0);
                xyTextTrendDet.setText("");
                xyTextTrendDet.setX(0.0);
                xyTextTrendDet.setY(0.0);
            }
        }        
        // Actualizando la tabla de datos
        table.updateUI();
    }

    /**
     * The node is cast to KpiClusterLosNode, so only LOS nodes may be passed here. Each child's
     * TBF list is appended in child order, and the combined list is then sorted.
     */
    private List<TbfData> getTbfListForLosNode(KpiClusterNode node) {

        List<TbfData> allTbfList = new ArrayList<TbfData>();

        KpiClusterLosNode losNode = (KpiClusterLosNode) node;
        List<KpiClusterUnitNode> childs = losNode.getChilds();

        for (KpiClusterUnitNode unit : childs) {
            List<TbfData> tbfList = unit.getData().getTbfList();
            allTbfList.addAll(tbfList);
        }

        // Ordenando la lista de Tbf
        // -------------------------
        Collections.sort(allTbfList, new KpiClusterTbfDataComparator());

        return allTbfList;
    }

    /**
     * The entries are cast to SubsystemTbfData through Object and sorted in ascending order of
     * getFrom. Null entries are sorted after all non-null ones, and two nulls compare as equal.
     */
    private class KpiClusterTbfDataComparator implements Comparator<TbfData> {

        public int compare(TbfData o1, TbfData o2) {

            SubsystemTbfData d1 = (o1!=null?(SubsystemTbfData)(Object)o1:null);
            SubsystemTbfData d2 = (o2!=null?(SubsystemTbfData)(Object)o2:null);

            if (d1!=null) {
                if (d2!=null) {
                    return d1.getFrom() - d2.getFrom();
                } else {
                    return -1;
                }
            } else {
                if (d2!=null) {
                    return 1;
                } else {
                    return 0;
                }
            }
        }
    }

    // Modelo de tabla de datos
    //-------------------------
    private class TableModel extends SimpleTableModel {

        /**
         * The column titles are read from Keys once, when the model is created.
         */
        private final String[] colNames = {Keys.get("Indice"),
                                           Keys.get("Tbf"),
                                           Keys.get("Tbf_Acumulado")
        };

        @Override
        public String getColumnName(int column) {
            return colNames[column];
        }

        public int getRowCount() {
            // Returns zero rows before the first updateForm that has data, so the table starts
            // empty.
            return tbfList!=null?tbfList.size():0;
        }

        public int getColumnCount() {
            return colNames.length;
        }

        public Object getValueAt(int rowIndex, int columnIndex) {
            if (columnIndex==0) {
                // Returns a 1-based position in the model list, boxed as an Integer, which is what
                // the renderer and the sorter expect.
                return rowIndex+1;
            } else if (columnIndex==1) {
                return tbfList.get(rowIndex).getTbf();
            } else {
                // Column 2 calls itself for the row before, so row k is the sum of rows 0 to k.
                // For TBFs 10, 20, 30 this gives 10, 30, 60. Each cell walks back to row 0, so the
                // depth and the cost grow with the row index.
                double backValue = rowIndex==0?0.0:(Double)getValueAt(rowIndex-1,columnIndex);
                return (backValue + tbfList.get(rowIndex).getTbf());
            }
        }
    }

    // El renderer de la tabla de datos
    //---------------------------------
    public class TableRenderer implements TableCellRenderer {

        /**
         * One factory is kept per renderer and reused for every cell.
         */
        private final TableRendererFactory factory = new TableRendererFactory();

        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int rowIndex, int columnIndex) {

            // A new converter is made for each cell; columns 1 and 2 are right-aligned and
            // formatted the same way.
            DoubleRmesConverter converter = new DoubleRmesConverter();
            
            if (columnIndex==0) {
                // Column 0 is cast to Integer and centred; this relies on getValueAt returning an
                // Integer for that column.
                return factory.getLabel(SwingConstants.CENTER).getComponent(((Integer)value).toString(),isSelected);                
            } else if (columnIndex==1) {
                return factory.getLabel(SwingConstants.RIGHT).getComponent(converter.format((Double)value),isSelected);
            } else {
                return factory.getLabel(SwingConstants.RIGHT).getComponent(converter.format((Double)value),isSelected);
            }
        }

    }

    /** This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // This is generated form code. The placeholder tab titles and table model set here are
        // replaced later by initI18NResources and initValues.
        tabbed = new javax.swing.JTabbedPane();
        tabTrend = new javax.swing.JPanel();
        tabCorrelation = new javax.swing.JPanel();
        tabData = new javax.swing.JPanel();
        scroll = new javax.swing.JScrollPane();
        table = new javax.swing.JTable();

        setLayout(new javax.swing.BoxLayout(this, javax.swing.BoxLayout.LINE_AXIS));

        tabTrend.setLayout(new javax.swing.BoxLayout(tabTrend, javax.swing.BoxLayout.LINE_AXIS));
        tabbed.addTab("<Jack_Knife_Acumulado>", tabTrend);

        tabCorrelation.setLayout(new javax.swing.BoxLayout(tabCorrelation, javax.swing.BoxLayout.LINE_AXIS));
        tabbed.addTab("<Correlacion>", tabCorrelation);

        tabData.setLayout(new javax.swing.BoxLayout(tabData, javax.swing.BoxLayout.LINE_AXIS));

        // This placeholder has four columns, but it is replaced by TableModel, which has three,
        // before the panel is shown.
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

        tabData.add(scroll);

        tabbed.addTab("<Datos>", tabData);

        add(tabbed);
    }// </editor-fold>//GEN-END:initComponents


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JScrollPane scroll;
    /**
     * The tab panels use a LINE_AXIS BoxLayout, so the single chart panel or scroll pane added to
     * each fills the tab.
     */
    private javax.swing.JPanel tabCorrelation;
    private javax.swing.JPanel tabData;
    private javax.swing.JPanel tabTrend;
    private javax.swing.JTabbedPane tabbed;
    private javax.swing.JTable table;
    // End of variables declaration//GEN-END:variables

}
