/*
 * Builds a two-tab panel for the Pareto data held in the context. The first tab gets one
 * hours-based Pareto chart per subsystem. The second gets, for the same subsystems, an inner tab
 * set with one mean-time chart per selected indicator. Only the first N entries of the Pareto list
 * are charted, where N is the context's Top N value. The constructor must run component creation,
 * then titles, then values, because the titles and charts go into tabs made in the first step. The
 * chart objects are kept so callers can reach them through the getters and change legends through
 * setLegend.
 */
package cl.cgs.relpro.ui.paretotopn;

import cl.cgs.relpro.model.RelProContext;
import cl.cgs.relpro.ui.RelProMeanTimesChart;
import cl.cgs.relpro.ui.pareto.RelProParetoSystemicReportData;
import cl.cgs.rmes.calculators.pareto.ParetoType;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.plugins.calculator.PluginIndicator;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelAxisDialogAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelLegendMenu;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelOptionsDialogAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelResizeAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelSeriesDialogAction;

import java.awt.Window;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.title.TextTitle;

/**
 * Contiene los Pareto que se generaran por cada SS.
 */
public class RelProParetoTopNPanel extends JPanel {

    private static final PluginLogger LOG = PluginServices.getLogger(RelProParetoTopNPanel.class);

    private final Window window;

    private final RelProContext context;

    /**
     * Maps each tuple type to its selected flag. It starts as the type's isMc value.
     */
    private Map<TupleType, Boolean> ttToSelected;

    private List<Subsystem> ssList = new ArrayList<Subsystem>();

    private List<JFreeChart> paretoChartList;
    
    private HashMap<Subsystem, List<RelProMeanTimesChart>> MeantimesSet;

    /**
     * The order is required: initResources renames tabs 0 and 1, which exist only after
     * initComponents, and initValues fills tabPareto and tabMeanT.
     */
    public RelProParetoTopNPanel(Window window, RelProContext context) {
        this.window = window;
        this.context = context;
        initComponents();
        initResources();
        initValues();
    }

    private void initResources() {
        // For example, with a Top N of 5 the title is the "Top_" text followed by 5.
        tabbed.setTitleAt(0, Keys.get("Top_") + context.getTopNPareto());
        tabbed.setTitleAt(1, Keys.Tiempos_Medios);
    }

    private void initValues() {
        paretoChartList = new ArrayList<JFreeChart>();

        MeantimesSet = new HashMap<Subsystem, List<RelProMeanTimesChart>>();
        
        //Iniciar ttToSelected
        TupleType[] tts = TupleType.values();
        ttToSelected = new HashMap<TupleType, Boolean>();

        for (TupleType tt : tts) {
            ttToSelected.put(tt, tt.isMc());
        }

        //Iniciar conjunto de tt seleccionadas
        Set<TupleType> ttSet = new HashSet<TupleType>();

        // Keeps only the types whose flag is true, so the set matches the isMc types.
        for (TupleType tt : tts) {
            if (ttToSelected.get(tt)) {
                ttSet.add(tt);
            }
        }
        
        //Generar el pareto del Top N
        //Obtenemos el tamaño de la lista de datos del top n
        setParetoList();
        
        // This is the smaller of Top N and the list size: a Top N of 10 with 4 entries gives 4,
        // and 3 with 4 entries gives 3. A zero or negative Top N makes both loops below run zero
        // times.
        int sizeSubsystems;
        
        if(context.getTopNPareto() < context.getData().getListParetoFMData().size()){
            
            sizeSubsystems = context.getTopNPareto();
        }else{
            sizeSubsystems = context.getData().getListParetoFMData().size();
        }
        
        //Crear grafico por cada subsistema
        for (int i = 0; i < sizeSubsystems; i++) {
            // Entries are taken in list order, so the "top" subsystems are the first ones in the
            // context's list.
            RelProParetoSystemicReportData data = context.getData().getListParetoFMData().get(i);
            
            JPanel paretoPanel = new JPanel();
            paretoPanel.setLayout(new BoxLayout(paretoPanel, BoxLayout.PAGE_AXIS));
            //Generar grafica por un periodo establecido

            RelProParetoTopNChart paretoChartHours = new RelProParetoTopNChart(ParetoType.HOURS);
            paretoChartHours.setData(data);
            paretoChartHours.updateForm();

            ChartPanel chartPanelHour = new ChartPanel(paretoChartHours.getChart());
            JPopupMenu popupPlot = chartPanelHour.getPopupMenu();
            popupPlot.add(new JSeparator());

            // These popup actions get a null window, while the mean-time charts below pass the
            // panel's window.
            popupPlot.add(new RmesChartPanelSeriesDialogAction(null, chartPanelHour.getChart(), true, false, true));
            popupPlot.add(new RmesChartPanelAxisDialogAction(null, chartPanelHour.getChart()));
            popupPlot.add(new RmesChartPanelLegendMenu(chartPanelHour.getChart()));
            popupPlot.add(new JSeparator());

            RmesChartPanelOptionsDialogAction options = new RmesChartPanelOptionsDialogAction(null, chartPanelHour.getChart(), true, true, true);
            options.setUpdateLineNumbersValidation(true);
            popupPlot.add(options);

            paretoPanel.add(chartPanelHour);

            // Each tab is titled with the subsystem name, and paretoChartList gets the charts in
            // the same order as the tabs.
            tabPareto.add(data.getSubsystem().getName(), paretoPanel);
            paretoChartList.add(paretoChartHours.getChart());
        }
        
        //Crear grafico de Kpis por cada Subsistema
        for(int i = 0; i < sizeSubsystems; ++i){
            // ssList was filled from the same Pareto list in the same order, so index i here names
            // the subsystem of the i-th Pareto tab.
            Subsystem ss = ssList.get(i);
            
            List<RelProMeanTimesChart> chartList = new ArrayList<RelProMeanTimesChart>();
             
            JTabbedPane meanTab = new JTabbedPane(JTabbedPane.BOTTOM);
            // If no indicators are selected, an empty inner tab set is still added for the
            // subsystem.
            for(PluginIndicator indicator : context.getSelectedListMeanTimesIndicators()){
                RelProMeanTimesChart chart = new RelProMeanTimesChart(indicator.getName(), context,
                        ss, indicator.getIndex(), 0);
                chart.getChart().addSubtitle(new TextTitle(ssList.get(i).getName()));
                chartList.add(chart);
                
                ChartPanel chartMeanT = new ChartPanel(chart.getChart());
                JPopupMenu popupMenu = chartMeanT.getPopupMenu();
                popupMenu.add(new JSeparator());
                popupMenu.add(new RmesChartPanelLegendMenu(chartMeanT.getChart()));
                popupMenu.add(new RmesChartPanelResizeAction(window, chartMeanT));
                popupMenu.add(new RmesChartPanelSeriesDialogAction(window, chartMeanT.getChart()));
                popupMenu.add(new RmesChartPanelAxisDialogAction(window, chartMeanT.getChart()));
                popupMenu.add(new JSeparator());

                RmesChartPanelOptionsDialogAction optAction
                        = new RmesChartPanelOptionsDialogAction(window, chartMeanT.getChart());
                optAction.setUpdateLineNumbersValidation(true);
                popupMenu.add(optAction);
                //Lo muestro en chartpanel con popup menu

                meanTab.add(indicator.getName(), chartMeanT);
            }
            // The map is keyed by subsystem, so a second equal subsystem would replace the earlier
            // chart list.
            MeantimesSet.put(ssList.get(i), chartList);
            tabMeanT.add(ssList.get(i).getName(), meanTab);     
        }
    }

    /**
     * Obtiene la lista de ss basandose en tiempos perdidos
     */
    private void setParetoList() {
        List<RelProParetoSystemicReportData> listParetoFmData = context.getData().getListParetoFMData();
        for (RelProParetoSystemicReportData data : listParetoFmData) {
            ssList.add(data.getSubsystem());
        }
        // The full subsystem list is stored, not capped at Top N, and the context receives this
        // same list object.
        context.setParetoSsList(ssList);
    }
  
    /**
     * Returns the live list field, so a caller's changes show up here.
     */
    public List<JFreeChart> getParetoChartList() {
        return paretoChartList;
    }
    
    public HashMap<Subsystem, List<RelProMeanTimesChart>> getMeanTimeCharts(){
        return MeantimesSet;
    }

    public List<Subsystem> getSsList() {
        return ssList;
    }

    /**
     * Calls setLegend on every mean-time chart. The subsystems are visited in HashMap order, which
     * has no fixed sequence.
     */
    public void setLegend() {
        for (Subsystem ss : MeantimesSet.keySet()) {
            for (RelProMeanTimesChart chart : MeantimesSet.get(ss)) {
                chart.setLegend();
            }
        }
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables  
    private JTabbedPane tabbed;
    private JPanel panelFMArea;
    private JTabbedPane tabPareto;
    private JPanel panelMeanTArea;
    private JTabbedPane tabMeanT;   
    // End of variables declaration//GEN-END:variables

    private void initComponents() {

        tabbed = new javax.swing.JTabbedPane();
        panelFMArea = new JPanel();
        tabPareto = new javax.swing.JTabbedPane();

        panelMeanTArea = new JPanel();
        tabMeanT = new JTabbedPane();

        setLayout(new javax.swing.BoxLayout(this, javax.swing.BoxLayout.LINE_AXIS));

        panelFMArea.setLayout(new javax.swing.BoxLayout(panelFMArea, javax.swing.BoxLayout.LINE_AXIS));
        panelFMArea.add(tabPareto);

        // The "<Top N>" title is a placeholder that initResources replaces.
        tabbed.addTab("<Top N>", panelFMArea);

        panelMeanTArea.setLayout(new javax.swing.BoxLayout(panelMeanTArea, javax.swing.BoxLayout.LINE_AXIS));
        panelMeanTArea.add(tabMeanT);

        // initResources replaces this placeholder as well.
        tabbed.addTab("<Tiempos Medios>", panelMeanTArea);
        add(tabbed);
    }

   
}
