/*
 * Swing panel with a Pareto chart of loss hours by failure mode for one subsystem and one type
 * name, taken from the calculated data in an EffectivenessContext. The constructor sets the layout
 * before initValues, which sums hours per failure mode, computes shares and cumulative shares, and
 * sorts modes by descending share. It then fills a ParetoSystemicReportPanel with a subsystem
 * subtitle, yellow bars, a failure-mode mouse listener and a total label.
 */
package cl.cgs.rmes.calculators.oee;

import cl.cgs.rmes.calculators.oee.refactor.EffectivenessCalculateDataTypes;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessContext;
import cl.cgs.rmes.calculators.pareto.sistemic.ParetoSystemicChartData;
import cl.cgs.rmes.calculators.pareto.sistemic.ParetoSystemicReportPanel;
import cl.cgs.rmes.calculators.pareto.sistemic.RmesFailureModeSeekerChartMouseListener;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.style.ColorsUtil;

import java.awt.Window;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.jfree.chart.title.TextTitle;

public class OeeChartAlg2PanelMode extends JPanel{
   private static final String TITLE=Keys.get("Analisis_de_Perdidas_por_Modo_de_Detencion");
   private final Window window;
   private final EffectivenessContext context;
   private final Subsystem ss;
   private final String ftname;

   public OeeChartAlg2PanelMode(Window window,EffectivenessContext context,Subsystem ss,String ftname){
      this.window=window;
      this.context=context;
      this.ss=ss;
      this.ftname=ftname;
      // The layout has to be set before initValues adds the chart panel to this container.
      this.initComponents();
      this.initI18NResources();
      this.initValues();
   }


   private void initValues() {
      EffectivenessCalculateDataTypes ecdt=context.getCalculateData().getSsToData().get(ss);
      List<EffectivenessCalculateDataTypes.SubsystemData> list=ecdt.getTypeToData().get(ftname);
      Map<FailureModeRf, Double> mapModeFilterBySubsystem=new HashMap<FailureModeRf, Double>();
      for(EffectivenessCalculateDataTypes.SubsystemData e:list){
         // Sums the time of entries that share a failure mode, e.g. entries of 1.5 h and 2.0 h for
         // one mode give 3.5 h.
         Double value=mapModeFilterBySubsystem.get(e.getFailureMode());
         if(value==null){
            value=0d;
            mapModeFilterBySubsystem.put(e.getFailureMode(), value);
         }
         mapModeFilterBySubsystem.put(e.getFailureMode(), value+e.getTime());
      }
      
      Map<String, FailureModeRf>nickToObj=new HashMap<String, FailureModeRf>();

      double bigtotal=0;
      List<ParetoSystemicChartData> dataList=new ArrayList<ParetoSystemicChartData>();
      for(Map.Entry<FailureModeRf,Double>e:mapModeFilterBySubsystem.entrySet()){
         FailureModeRf fm=e.getKey();
         Double ssTime=e.getValue();
         nickToObj.put(fm.getCode(), fm);
         ParetoSystemicChartData data=new ParetoSystemicChartData(fm.getCode(), fm.getName());
         data.setTotal(ssTime);
         bigtotal+=ssTime;
         dataList.add(data);
      }
      // Each share is the mode's hours over the sum of all modes; if every total is zero, the
      // division gives NaN.
      for(ParetoSystemicChartData pdata:dataList){
         pdata.setPer(pdata.getTotal()/bigtotal);
      }
      // Negating Double.compare sorts by descending share, so the largest loss comes first, as a
      // Pareto chart needs.
      Collections.sort(dataList, new Comparator<ParetoSystemicChartData>(){

         public int compare(ParetoSystemicChartData o1, ParetoSystemicChartData o2) {
            return -Double.compare(o1.getPer(), o2.getPer());
         }
      });
      double perAccum=0;
      // The cumulative share must be computed after sorting: shares 0.5, 0.3 and 0.2 give 0.5, 0.8
      // and 1.0.
      for(ParetoSystemicChartData pdata:dataList){
         perAccum+=pdata.getPer();
         pdata.setPerAccum(perAccum);
      }
      ParetoSystemicReportPanel panel=new ParetoSystemicReportPanel(TITLE, Keys.Nombre,Keys.Nickname,Keys.Horas);
      panel.getParetoChart().getChart().addSubtitle(new TextTitle(ss.getName()));
      panel.getParetoChart().getChart().getLegend().setVisible(false);
      panel.getParetoChart().getChart().getCategoryPlot().getRenderer(0).setSeriesPaint(0, ColorsUtil.PARETOFMBARYELLOW);
      // The listener gets the window, the report panel, the context and this subsystem.
      panel.getParetoChart().getChartPanel().addChartMouseListener(new RmesFailureModeSeekerChartMouseListener(window,panel,context,ss));
      panel.updateForm(dataList);
      
      // The label shows bigtotal, the sum over all modes of the selected type.
      panel.getPanelOptionesEast().add(new JLabel(Keys.get("Total")+": "+RmesNumberFormat.format(bigtotal)));
      
      this.add(panel);
   }

   private void initI18NResources() {
   }

   private void initComponents() {
      this.setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));
   }
}
