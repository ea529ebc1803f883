/*
 * Builds a Pareto chart of lost hours per subsystem for one subsystem and one name passed as
 * ftname, using microevents loaded from the effectiveness context. The constructor sets the layout
 * first, then initValues builds the chart data and adds the chart panel. initValues works in three
 * stages. It folds the time of alias entries into their origin entry, sums the time per subsystem,
 * and turns those sums into sorted shares with running totals. The merged list and a
 * nickname-to-subsystem map are handed to OeeChartAlg2PanelSubsystemChartListener, so clicking a
 * bar opens that subsystem's failure-mode chart.
 */
package cl.cgs.rmes.calculators.oee;

import cl.cgs.rmes.calculators.oee.refactor.EffectivenessCalculateDataByType.Microevent;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessContext;
import cl.cgs.rmes.calculators.pareto.sistemic.ParetoSystemicChartData;
import cl.cgs.rmes.calculators.pareto.sistemic.ParetoSystemicReportPanel;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;

import java.awt.Window;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Map.Entry;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.jfree.chart.title.TextTitle;

/**
 * Horizontal box container holding a single ParetoSystemicReportPanel once initValues has run.
 */
public class OeeChartAlg2PanelSubsystem extends JPanel{

    private static final String TITLE = Keys.get("Analisis_de_Perdidas_por_Inoperatividad");
    private static final String TITLE_FM = Keys.get("Analisis_de_Perdidas_por_Modo_de_Detencion");
    //
    private Window window;
    private EffectivenessContext context;
    private Subsystem ss;
    private String ftname;
    
	/**
	 * The calls must run in this order, because initValues adds the chart panel to the BoxLayout
	 * that initComponents installs.
	 */
	public OeeChartAlg2PanelSubsystem(Window window,EffectivenessContext context,Subsystem ss, String ftname) {
		super();
		this.window = window;
		this.context = context;
		this.ss = ss;
		this.ftname = ftname;
		initComponents();
		initI18NResources();
		initValues();
	}

        private void initI18NResources() {}
        /**
         * Builds and attaches the chart; if loadMicroevents returns null, nothing is added and the
         * panel stays empty.
         */
        private void initValues() {
        List<Microevent> micros = context.getCalculateData().loadMicroevents(ss, ftname);

        if(micros==null){
                return;
        }
        // Alias merging below calls addTime and removes entries, so it runs on this local list of
        // duplicate() results rather than on the loaded list itself.
        List<Microevent> list = new ArrayList<Microevent>();
	        for(Microevent micro : micros){
	                list.add(micro.duplicate());
	        }
        // Filter origins with nicknames by parent subsystem: entries whose nickname is an Alias
        // of an already revised origin are removed and their time is added to that origin
        ListIterator<Microevent> it = list.listIterator();
        // Each nickname is handled as an origin once; any later entry with the same nickname is
        // skipped by the outer loop.
        List<String> listOriginNicksRevised = new ArrayList<String>();
        Microevent micro;
        while(it.hasNext()){
        	micro = it.next();
        	String originNick = micro.getSubsystem().getNickname();
        	if(!listOriginNicksRevised.contains(originNick)){
        		listOriginNicksRevised.add(originNick);
        		List<String> listAlias = micro.getSubsystem().getAlias();
        		// The forward pass and then the backward pass together scan the whole list, so an
        		// alias entry is merged whether it sits before or after its origin. Afterwards the
        		// iterator is back at the start, and the outer loop walks the list again, skipping
        		// origins already revised.
        		if(!listAlias.isEmpty()){
        			while(it.hasNext()){
        				Microevent ssToRemove = it.next();
        				String nickToRemove = ssToRemove.getSubsystem().getNickname();
        				// An entry with the origin's own nickname is kept even if that nickname is
        				// in its alias list; such entries are merged later by the per-subsystem
        				// map.
        				if(!originNick.equals(nickToRemove) && listAlias.contains(nickToRemove)){
        					micro.addTime(ssToRemove.getTime());
        					it.remove();
        				}
        			}
        			// Since there are not more an forward Microevent objects go backward
        			// continue de Alias revision
        			while(it.hasPrevious()){
        				Microevent previous = it.previous();
        				String nickToRemove = previous.getSubsystem().getNickname();
        				if(!originNick.equals(nickToRemove) && listAlias.contains(nickToRemove)){
        					micro.addTime(previous.getTime());
        					it.remove();
        				}
        			}
        		}
        	}
        }
        // Sums time per Subsystem key, so grouping depends on Subsystem equality; for example, two
        // entries of 2.5 and 1.5 hours for the same subsystem give 4.0.
        Map<Subsystem,Double> mapFilterBySubsystem = new HashMap<Subsystem,Double>();
        for(Microevent e : list){
        	Subsystem ssKey = e.getSubsystem();
        	Double value = mapFilterBySubsystem.get(ssKey);
        	if(value==null){
        		value = 0.0d;
        		mapFilterBySubsystem.put(ssKey, value);
        	}
        	mapFilterBySubsystem.put(ssKey, value+e.getTime());
        }

			        // The nickname map lets the click listener turn a bar's nickname back into its
			        // Subsystem.
			        Map<String,Subsystem> nickToSubsystem = new HashMap<String,Subsystem>();
			        double bigtotal = 0;
				            List<ParetoSystemicChartData> dataList = new ArrayList<ParetoSystemicChartData>();
				            for(Entry<Subsystem,Double> e : mapFilterBySubsystem.entrySet()){
				                Subsystem ss = e.getKey();
				                Double ssTime = e.getValue();
				                nickToSubsystem.put(ss.getNickname(), ss);
				                ParetoSystemicChartData data = new ParetoSystemicChartData(ss.getNickname(), ss.getName());
				                data.setTotal(ssTime);
				                bigtotal += ssTime;
				                dataList.add(data);
				            }
				            
				            // The share is each total divided by the grand total. Totals of 6, 3
				            // and 1 give shares of 0.6, 0.3 and 0.1; if every total is zero, each
				            // share is NaN.
				            for(ParetoSystemicChartData pdata : dataList){
				                pdata.setPer( pdata.getTotal()/bigtotal );
				            }
				            
				            // Sorts by share, largest first, so that the running total below
				            // builds the Pareto curve.
				            Collections.sort(dataList, new Comparator<ParetoSystemicChartData>(){
					        	@Override
					        	public int compare(ParetoSystemicChartData o1, ParetoSystemicChartData o2) {
					        		return -Double.compare(o1.getPer(), o2.getPer());
					        	}
					        });
				            // Continuing the example, the running totals are 0.6, 0.9 and 1.0.
				            double perAccum = 0;
				            for(ParetoSystemicChartData pdata : dataList){
				                perAccum += pdata.getPer();
				                pdata.setPerAccum(perAccum);
				            }
            ParetoSystemicReportPanel panel = new ParetoSystemicReportPanel(TITLE,Keys.Nombre,Keys.Nickname,Keys.Horas);
            // Here ss is the field again; the loop variable with the same name hid it only inside
            // the loop.
            panel.getParetoChart().getChart().addSubtitle(new TextTitle(ss.getName()));
            panel.getParetoChart().getChart().getLegend().setVisible(false);
            
            panel.getParetoChart().setCsvExportFilename(this.ss.getName()+"_"+ftname+"_paretoImpactoSistemico_subsistemas.csv");
            //GUI
            panel.updateForm(dataList);
            panel.getPanelOptionesEast().add(new JLabel(Keys.get("Total")+": "+RmesNumberFormat.format(bigtotal)));
            //EVENTS
            OeeChartAlg2PanelSubsystemChartListener listener = new OeeChartAlg2PanelSubsystemChartListener(window,panel,context,list,nickToSubsystem,TITLE_FM);
            panel.getParetoChart().getChartPanel().addChartMouseListener(listener);
            
            this.add(panel);
        }
        /**
         * BoxLayout.LINE_AXIS lays children left to right.
         */
        private void initComponents() {
            this.setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));
        }
	
}
