/*
 * Shows a paginated Pareto chart of TEPP per subsystem, with one stacked bar per subsystem split
 * by failure type and a cumulative-percentage line on a second axis. updateForm builds pcdList
 * from the input's TEPP data: it totals each subsystem, sorts the list by descending total, drops
 * zero totals and stores cumulative shares and the bar-axis maximum. It then calls updateChart,
 * which counts pages, resets the spinner and draws page 0. updatePage clears a chart's two
 * datasets, fills them with one page of ebp entries and reapplies the type colours; the spinner
 * and the export methods both go through it. Clicking a bar opens a drill-down dialog for that
 * subsystem.
 */
package cl.cgs.rmes.calculators.pareto;

import cl.cgs.rmes.calculators.failuremodes.FailureModesCalculateTask;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.exported.reportsexporter.ExportableImageCreator;
import cl.cgs.rmes.exported.reportsexporter.objects.IExportableObject;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.ide.chartThemes.color.SuiteColorFactory;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelAxisDialogAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelLegendMenu;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelOptionsDialogAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelSeriesDialogAction;
import cl.cgs.rmes.utilities.font.BebasNeue;
import cl.cgs.rmes.utilities.style.ColorsUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.image.BufferedImage;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.jfree.chart.ChartMouseEvent;
import org.jfree.chart.ChartMouseListener;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.CategoryLabelPositions;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.entity.CategoryItemEntity;
import org.jfree.chart.entity.ChartEntity;
import org.jfree.chart.labels.StandardCategoryItemLabelGenerator;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.DatasetRenderingOrder;
import org.jfree.chart.renderer.category.CategoryItemRenderer;
import org.jfree.chart.renderer.category.LineAndShapeRenderer;
import org.jfree.chart.renderer.category.StackedBarRenderer;
import org.jfree.chart.renderer.category.StandardBarPainter;
import org.jfree.chart.title.TextTitle;
import org.jfree.data.category.DefaultCategoryDataset;

public class ParetoTeppChartPanel extends JPanel{
    
    public static final int BARS = 0;
    public static final int ACCUM = 1;
    /*
    componentes de gráficos
    */
    private ChartPanel chartPanel;
    private JFreeChart chart;
    private DefaultCategoryDataset datasetBars;
    private DefaultCategoryDataset datasetAccum;
    /**
     * TEPP configuration name, or "---" when none is selected; it is fixed at construction and
     * used as the chart subtitle.
     */
    private final String subtitle;
    
    private ParetoReportPanelInput input;
    /**
     * Master list, sorted by descending total with zero totals removed; each page shows a slice of
     * it.
     */
    private List<ParetoChartData> pcdList;
    /**
     * Pushed into every ParetoChartData by updateForm and setElementKey.
     */
    private int elementKey;
    /**
     * Maps a failure type name to its bar colour; initColormap rebuilds it on every page draw.
     */
    private Map<String,Color> colormap;
    
    /*
    * Componentes de Spinner, opciones de navegación
    */
    private JPanel panelSpinnerArea;
    private JPanel panelChartArea;
    private JSpinner spinnerPages;
    private JLabel labelSpinnerInfo;
    
    /*
    variables de control
    */
    private int ebp=20; //elements by page
    /**
     * Stays 0 until updateChart has run; the spinner listener ignores changes while it is 0.
     */
    private int pages=0;
    /**
     * Upper bound of the bar axis, kept the same on every page so bar heights compare across
     * pages.
     */
    private double maxY;
    private double totalSum;
    /**
     * Zero-based index of the page last drawn.
     */
    private int page=0;
    private final ComparatorSum comparator;
    
    // <editor-fold defaultstate="collapsed" desc="Inicialización de componentes">
    public ParetoTeppChartPanel(ParetoReportPanelInput input) {
        this.input=input;
        this.subtitle=input.getSelectedTEPPConfiguration()!=null?input.getSelectedTEPPConfiguration().getName():"---";
        this.comparator=new ComparatorSum();
        this.colormap=new HashMap<String,Color>();
        // initComponents must run first, because initValues adds the chart panel into
        // panelChartArea, which initComponents creates.
        initComponents();
        initValues();
    }
    
    
    
    private void initComponents(){
        setLayout(new BorderLayout());
        panelSpinnerArea= new JPanel(new FlowLayout());
        panelSpinnerArea.setBackground(Color.WHITE);
        add(panelSpinnerArea,BorderLayout.NORTH);
        
        panelChartArea = new JPanel();
        panelChartArea.setLayout(new BoxLayout(panelChartArea, BoxLayout.PAGE_AXIS));
        add(panelChartArea,BorderLayout.CENTER);
        
        spinnerPages= new JSpinner();
        labelSpinnerInfo=new JLabel();
        panelSpinnerArea.add(new JLabel(Keys.get("Pagina")));
        panelSpinnerArea.add(spinnerPages);
        panelSpinnerArea.add(labelSpinnerInfo);
        spinnerPages.addChangeListener(new ChangeListener() {

            @Override
            public void stateChanged(ChangeEvent e) {
                if(pages>0){
                    // The spinner is 1-based and updatePage is 0-based, so spinner value 2 draws
                    // page index 1.
                    int page=(Integer) spinnerPages.getValue();
                    updatePage(chart, page-1);
                }
            }
        });
    }

    
    private void initValues(){
        pcdList=new ArrayList<ParetoChartData>();
        datasetBars = new DefaultCategoryDataset();
        datasetAccum = new DefaultCategoryDataset();
        // createParetoChart replaces both dataset fields with the datasets bound to the new plot.
        chart = createParetoChart();
        chartPanel = new ChartPanel(chart);
        // Above 1980x1080 the ChartPanel scales its drawn image instead of laying the chart out
        // again.
        chartPanel.setMaximumDrawWidth(1980);
        chartPanel.setMaximumDrawHeight(1080);
        chartPanel.setBackground(Color.white);
        chartPanel.addChartMouseListener(new ChartMouseListener(){

            @Override
            public void chartMouseClicked(ChartMouseEvent cme) {
                ChartEntity en = cme.getEntity();
                if(en!=null && en instanceof CategoryItemEntity){
                    CategoryItemEntity cie=(CategoryItemEntity) en;
                    // Column keys in both datasets are ParetoChartData objects (see updatePage),
                    // so the clicked column identifies its subsystem.
                    Comparable comparable = cie.getColumnKey();
                    if(comparable instanceof ParetoChartData){
                        ParetoChartData pcd=(ParetoChartData) comparable;
                        Subsystem ss = pcd.getSubsystem();
                        // For equipment, the failure modes are computed by calling run() directly,
                        // so the calculation finishes in this handler before the dialog opens.
                        if(ss.isEquipment()){
                            List<Subsystem> eqList= new ArrayList<Subsystem>();
                            eqList.add(ss);
                            IInterval intv = input.getInterval();
                            Set<TupleType> tts = ParetoUtils.getSelectedTupleTypes(input.getPftToSelected());
                            FailureModesCalculateTask task=new FailureModesCalculateTask(eqList, intv.getFromAsDate(), intv.getToAsDate(), input.getChain(), tts);
                            task.run();  
                            List<FmParetoData> fmParetoDataList = task.getFmParetoDataList();
                            ParetoFmChartDialog dialog=new ParetoFmChartDialog(null, ss, Keys.Modo_de_Falla, fmParetoDataList);
                            dialog.showMe();
                        }else{
                            // For other subsystems, the same input opens another Pareto dialog
                            // over the children, one level down.
                            ParetoChartDialog dialog=new ParetoChartDialog(null, input,ss.getChilds());
                            dialog.showMe();
                        }
                    }else{
                        System.err.println("El elemento no es 'ComparableSubsystem': "+comparable);
                    }
                }
            }

            @Override
            public void chartMouseMoved(ChartMouseEvent cme) {
                ChartEntity en = cme.getEntity();
                // Any entity under the mouse, not only bars, switches to the hand cursor.
                if(en!=null){
                    chartPanel.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
                }else{
                    chartPanel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                } 
            }
        });
        
        // Extends JFreeChart's built-in popup with legend, series, axis and options entries for
        // this chart.
        JPopupMenu popupPlot=chartPanel.getPopupMenu();
        popupPlot.add(new JSeparator());
        popupPlot.add(new RmesChartPanelLegendMenu(chart));
        popupPlot.add(new RmesChartPanelSeriesDialogAction(null, chart,false,false,true));
        popupPlot.add(new RmesChartPanelAxisDialogAction(null, chart));
        
        popupPlot.add(new JSeparator());
        
        RmesChartPanelOptionsDialogAction optionsAction=new RmesChartPanelOptionsDialogAction(null, chart,true,false,true);
        popupPlot.add(optionsAction);
        
        panelChartArea.add(chartPanel);
    }
    
    private JFreeChart createParetoChart() {
        CategoryPlot plot = new CategoryPlot();
        
        CategoryAxis domainAxis = new CategoryAxis("Subsistemas");
        domainAxis.setCategoryLabelPositions(CategoryLabelPositions.UP_45);
        
        NumberAxis numberAxisBars = new NumberAxis(Keys.get("TEPP"));
        NumberAxis numberAxisLines = new NumberAxis("%");
        // Formats the right axis as a percentage, so 0.5 shows as 50.00%.
        numberAxisLines.setNumberFormatOverride(new DecimalFormat("#0.00%"));
        
        //color de letras
        Color darkGrey=ColorsUtil.DARKGREY;
        domainAxis.setLabelPaint(darkGrey);
        domainAxis.setTickLabelPaint(darkGrey);
        numberAxisBars.setLabelPaint(darkGrey);
        numberAxisBars.setTickLabelPaint(darkGrey);
        numberAxisLines.setLabelPaint(darkGrey);
        numberAxisLines.setTickLabelPaint(darkGrey);
        
        plot.setDomainAxis(domainAxis);
        plot.setRangeAxis(0,numberAxisBars);
        plot.setRangeAxis(1,numberAxisLines);
        
        // Every call makes fresh datasets, so the displayed chart and each export chart keep
        // separate data.
        datasetBars = new DefaultCategoryDataset();
        datasetAccum = new DefaultCategoryDataset();
        
        plot.setDataset(0,datasetBars);
        plot.setDataset(1,datasetAccum);
        // Bars use the left TEPP axis (index 0) and the cumulative line uses the right percentage
        // axis (index 1).
        plot.mapDatasetToRangeAxis(0, 0);
        plot.mapDatasetToRangeAxis(1, 1);
        
        StackedBarRenderer rendererBar = new StackedBarRenderer();
        rendererBar.setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator());
        rendererBar.setMaximumBarWidth(.1);
        rendererBar.setShadowVisible(false);
        rendererBar.setAutoPopulateSeriesShape(false);
        rendererBar.setBarPainter(new StandardBarPainter());
        
        rendererBar.setBaseItemLabelsVisible(true);
        rendererBar.setBaseItemLabelPaint(Color.white);
        rendererBar.setBaseItemLabelFont(BebasNeue.getFont(13));
        // Replaces the generator set above; labels show only the value with one decimal, so 12.34
        // shows as 12.3.
        rendererBar.setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator("{2}", new DecimalFormat("#.0")));

        
        LineAndShapeRenderer rendererLines = new LineAndShapeRenderer();
        rendererLines.setSeriesPaint(0,new Color(80,80,80));
        rendererLines.setBaseItemLabelFont(BebasNeue.getFont(13));
        rendererLines.setBaseItemLabelPaint(new Color(80,80,80));
        rendererLines.setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator("{2}", new DecimalFormat("#0.00%")));
        rendererLines.setBaseItemLabelsVisible(true);
        
        plot.setRenderer(0, rendererBar);
        plot.setRenderer(1, rendererLines);
        
        // FORWARD draws dataset 0 first, so the cumulative line is painted over the bars.
        plot.setDatasetRenderingOrder(DatasetRenderingOrder.FORWARD);
        
        JFreeChart chartToReturn = new JFreeChart(plot);
        chartToReturn.setBackgroundPaint(Color.white);
        TextTitle titleChart=new TextTitle(Keys.get("Tiempo_Equivalente_de_Perdida_de_Produccion"));
        titleChart.setPaint(darkGrey);
        // This local variable hides the subtitle field, whose text it takes.
        TextTitle subtitle=new TextTitle(this.subtitle);
        subtitle.setPaint(darkGrey);
        chartToReturn.addSubtitle(subtitle);
        chartToReturn.setTitle(titleChart);
        return chartToReturn;
    }
    
// </editor-fold>
    

    private void reloadSpinner(){
        // With pages > 0 the spinner runs from 1 to pages and starts at 1; otherwise it is locked
        // to 0 and shows "de 0".
        if(pages>0){
            spinnerPages.setModel(new SpinnerNumberModel(1, 1, pages, 1));
            labelSpinnerInfo.setText(Keys.get("de")+" "+Integer.toString(pages));
        }else{
            spinnerPages.setModel(new SpinnerNumberModel(0, 0, 0, 0));
            labelSpinnerInfo.setText(Keys.get("de")+" "+ 0);
        }
    }
    
    
    /**
     * Se debe crear la lista de datos necesarios para el gráfico
     * Basándose principalmente en los datos TEPP los cuales contienen los datos
     * por sub-sistema
     */
    public void updateForm() {
        // Each TEPP entry's total counts only its positive type values, so types {A:3, B:-1, C:2}
        // give a total of 5. Subsystems with no TEPP entry are skipped. totalSum adds up every
        // total, including totals of 0.
        pcdList.clear();
        totalSum=0;
        for(Subsystem ss:input.getSelectedSubsystems()){
            if(input.getTeppData().containsKey(ss)){
                ParetoChartData pdata = input.getTeppData().get(ss);
                pdata.setElementKey(elementKey);
                double sum=0;
                Map<String, Double> pftToSelected = pdata.getTypeMap();
                for(String type:pftToSelected.keySet()){
                    double value=pdata.getTypeValue(type);
                    if(value>0){
                        sum+=value;
                        pdata.putTypeValue(type, value);
                    }
                }       
                pdata.setSumTotal(sum);
                pcdList.add(pdata);
                totalSum+=sum;
            }
        }
        
        // The chart is cleared even when nothing will be drawn, so bars from the last call do not
        // stay on screen.
        clear(chart);
        if(!pcdList.isEmpty()){
            // Totals are never negative, so after the descending sort the zero totals that are
            // removed below are the last entries.
            Collections.sort(pcdList,comparator);
            Iterator<ParetoChartData> iterator = pcdList.iterator();
            while (iterator.hasNext()) {
                ParetoChartData next = iterator.next();
                if(next.getSumTotal()==0){
                    iterator.remove();
                }
            }
        
            if(!pcdList.isEmpty()){
                double perAccum=0;
                for(ParetoChartData pcd:pcdList){
                    // Each entry stores the running share of totalSum, so totals 6, 3 and 1 give
                    // 0.6, 0.9 and 1.0. Removed zero totals add nothing to totalSum, so the last
                    // entry reaches 1.0.
                    double perIndividual=totalSum>0?pcd.getSumTotal()/totalSum:0;
                    perAccum+=perIndividual;
                    pcd.setPerAccum(perAccum);
                }

                //se fija el máximo de R1 = (mayor total) * 1.1
                this.maxY = pcdList.get(0).getSumTotal()*1.1; 
                updateChart();
            }
        }
    }
    

    /**
     * los elementos por página (ebp)
     * @param ebp 
     */
    public void setEbp(int ebp) {
        this.ebp = ebp;
    }

    /**
     * 1.- recalcular el número de páginas y recargar el spinner
     * 2.- mostrar la primera página, con un número ebp de elementos desde la lista
     * maestra del gráfico.
     */
    public void updateChart() {
        if(pcdList!=null && !pcdList.isEmpty()){
            updatePagination();
            reloadSpinner();
            updatePage(chart, 0);
        }
    }
    
    private void updatePagination(){
        // Rounds up, so 45 entries with ebp 20 give 3 pages, the last holding 5.
        pages= (int)Math.ceil((double)pcdList.size()/(double)ebp);
    }
    
    /**
     * Fills the given chart with master-list indices ebp*page up to ebp*page+ebp-1, stopping at
     * the end of the list; page 1 with ebp 20 covers 20–39. It also stores page, and export calls
     * change it too.
     */
    private void updatePage(JFreeChart chartToUpdate, int page){
        this.page=page;
        initColormap();
        clear(chartToUpdate);
        CategoryPlot plot = chartToUpdate.getCategoryPlot();
        ValueAxis numberAxisBars = plot.getRangeAxis(0);
        ValueAxis numberAxisLines = plot.getRangeAxis(1);
        // Reads the datasets back from the plot, so the fields refer to the data of whichever
        // chart is being filled.
        datasetBars = (DefaultCategoryDataset)plot.getDataset(0);
        datasetAccum = (DefaultCategoryDataset)plot.getDataset(1);
        CategoryItemRenderer rendererBar = plot.getRenderer(0);

        // set R1 range
        numberAxisBars.setRange(0, maxY);
        // The percentage axis is fixed at 0–110%, so a cumulative point at 100% sits below the top
        // edge.
        numberAxisLines.setRange(0, 1.1);
        
        
        for (int vindex = 0; vindex < ebp; vindex++) {
            int mindex=ebp*page+vindex;
            if(mindex>=pcdList.size()){
                break;
            }
            //actualizar serie por sólo un elemento
            ParetoChartData pcd = pcdList.get(mindex);
            // Adds one point per subsystem to the single series whose key is the translated
            // "Acumulado".
            datasetAccum.addValue(pcd.getPerAccum(),Keys.get("Acumulado"),pcd);

            //actualizar barras
            Map<String, Double> typeMap = pcd.getTypeMap();
            if (typeMap.isEmpty() == false) {
                for (Map.Entry<String, Double> e : typeMap.entrySet()) {
                    // Each failure type becomes a row (series) in this subsystem's column, and
                    // StackedBarRenderer stacks the rows into one bar.
                    datasetBars.addValue(e.getValue(), e.getKey(), pcd);
                }
            }              
            //visualizar
            rendererBar.setSeriesItemLabelsVisible(vindex,true); // Show Value labels
        }
        // Runs after the datasets are filled, so the rows whose indices get coloured already
        // exist.
        setRendererColors();
    }
    
    /**
     * Realiza una limpieza completa del contenido de las series del gráfico
     */
    public void clear(){
        clear(chart);
    }
    
    /**
     * Empties both datasets of the given chart in place, which keeps the plot's links to them.
     */
    private void clear(JFreeChart chartToClean){
        CategoryPlot plot = chartToClean.getCategoryPlot();
        datasetBars = (DefaultCategoryDataset)plot.getDataset(0);
        datasetAccum = (DefaultCategoryDataset)plot.getDataset(1);
        datasetBars.clear();
        datasetAccum.clear();
    }
    
    /**
     * Esta funcion se llama en {@link #updatePage(JFreeChart, int) } 
     * con esto se asegura que los colores sean los mismo todo el tiempo.
     * aplica los colores del colormap a las series del renderer de barras
     */
    private void setRendererColors(){
        // Which failure types appear, and so their row indices, can change from page to page.
        // Matching each row by key gives a type the same colour on every page. A type with no
        // matching row gets no paint.
        CategoryPlot plot = (CategoryPlot) chart.getPlot();
        for (String keyTipo :colormap.keySet() ) {
            for ( int i=0; i<plot.getDataset().getRowCount(); i++){
                if(plot.getDataset().getRowKey(i).equals(keyTipo)){
                    plot.getRenderer(0).setSeriesPaint(i, colormap.get(keyTipo));
                }
            }
        }
    }
    
    private void initColormap(){
        colormap.clear();
        Color[] colors= SuiteColorFactory.getFullColorList();
        int i=0;
        // Colours are given in the key order of getPftToSelected(). Each key is its enum name(),
        // so only rows keyed by that name get a colour.
        for(ParetoFailureType pft:input.getPftToSelected().keySet()){
            if(i>=colors.length){
                // i grows by one each step, so one subtraction wraps it: with 3 colours, 5 types
                // get colours 0, 1, 2, 0, 1.
                i-=colors.length;
            }
            colormap.put(pft.name(), colors[i]);
            i++;
        }
    }

    /**
     * setea el elementKey en el actual y en todos los pcd de pcdList
     * @param elementKey 
     */
    public void setElementKey(int elementKey) {
        // Nothing is redrawn here; the new key only shows after updateActualPage or updateForm.
        this.elementKey = elementKey;
        for(ParetoChartData pcd:pcdList){
            pcd.setElementKey(elementKey);
        }
    }
    
    
    public void updateActualPage(){
        // Redraws the stored page index without touching the pagination or the spinner.
        updatePage(chart, page);
    }
    
    public List<BufferedImage> getCharts(){
        List<BufferedImage> list=new ArrayList<BufferedImage>();
        
        // Uses a separate chart so that drawing every page does not change the displayed one. The
        // result has one 800x600 image per page, and the list is empty while pages is 0.
        JFreeChart chartToExport=createParetoChart();
        // This title is built from the string alone, so it has the default paint, not the dark
        // grey of the displayed title.
        chartToExport.setTitle(Keys.get("Tiempo_Equivalente_de_Perdida_de_Produccion"));
        for (int i = 0; i < pages; i++) {
            updatePage(chartToExport,i);
            list.add(chartToExport.createBufferedImage(800, 600));
        }
        return list;
    }

    public List<IExportableObject> getExportableCharts() {
        // Images take the size that ParetoChartUtils works out from the on-screen panel; they are
        // not fixed at 800x600.
        Dimension d=ParetoChartUtils.getExportableDimension(chartPanel);
        List<IExportableObject> list= new ArrayList<IExportableObject>();
        JFreeChart chartToExport=createParetoChart();

        for (int i = 0; i < pages; i++) {
            updatePage(chartToExport,i);
            list.add(ExportableImageCreator.create(chartToExport.createBufferedImage(d.width, d.height)));
        }
        return list;
    }
 
    public int getPage() {
        return page;
    }

    public List<ParetoChartData> getPcdList() {
        return pcdList;
    }
    
    public class ComparatorSum implements Comparator<ParetoChartData>{
        @Override
        public int compare(ParetoChartData o1, ParetoChartData o2) {
            int diff= Double.compare(o2.getSumTotal(), o1.getSumTotal());
            return (diff==0?o1.toString().compareTo(o2.toString()):diff);
        }
    }
    
}
