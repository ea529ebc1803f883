/*
 * Builds a consequence plot and table panel for a given list of subsystems, after running the same
 * consequence calculation that the list service uses. serve first copies the request into instance
 * fields through initParameters. It then configures a CAPContextConsecuence, runs
 * CAPViewConsecuenceCalculatorTaskAlg2, builds a CAPViewConsecuencePanel and links its plot and
 * table. createSortedList reads the calculated values back from the context, so it only gives
 * results after the calculation has run. The fields are per-call state shared by serve,
 * initParameters and createSortedList, so one instance serving two requests at once would mix
 * their state.
 */
package cl.cgs.criticalanalysis.plugin.services;

import cl.cgs.rmes.calculators.criticalanalysis.context.CAPContext;
import cl.cgs.rmes.calculators.criticalanalysis.context.CAPContextConsecuence;
import cl.cgs.rmes.calculators.criticalanalysis.context.CAPOptions;
import cl.cgs.rmes.calculators.criticalanalysis.context.CAPTask;
import cl.cgs.rmes.calculators.criticalanalysis.context.CAPViewConsecuenceCalculatorTaskAlg2;
import cl.cgs.rmes.calculators.criticalanalysis.views.CAPViewConsecuencePanel;
import cl.cgs.rmes.calculators.criticalanalysis.views.CAPViewUtils;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCoreImpl.propagation.ISubsystemVisitor;
import cl.cgs.rmes.plugins.IPluginServiceFunction;
import cl.cgs.rmes.plugins.service.PluginServicesUtils;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.storage.RmesProject;
import cl.cgs.rmes.storage.StorageManagerUtils;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.EventQueue;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

public class CAPServiceConsecuencePlot implements IPluginServiceFunction
{
	private Chain chain;
	private Subsystem selectedSubsystem;
	private List<Subsystem> ssList;
	private Integer consecuenceOption;
	private Set<String> types;
	private IInterval interval;
	/**
	 * The number of subsystems to keep in the table; initParameters sets it to the list size when
	 * ssLimit is absent or 0.
	 */
	private int ssLimit;
	/**
	 * Set by serve before createSortedList is used; that method reads both the results and the
	 * current selection from it.
	 */
	private CAPContextConsecuence ctxConsecuence;

	/**
	 * params = {"chain", "ssSelected", "ssList", "consecuenceOption", "consecuenceTypes", "interval", "filterAlias", "ssLimit"}
	 * answer = {"panel" :O: (CAPViewConsecuencePanel), "chartpanel", "table", "ssList", "ex", "msg"}
	 */
	@Override
	@SuppressWarnings({ "unchecked"})
	public Map<String, Object> serve(Map<String, Object> params)
	{
		try{
			initParameters(params);
			// The context receives a copy rather than ssList itself, which keeps the field apart
			// from what the context holds.
			List<Subsystem> ssListClone = new ArrayList(ssList);
			CAPContext contextCore = new CAPContext(chain);
			ctxConsecuence = new CAPContextConsecuence(contextCore);
			ctxConsecuence.setInterval( interval == null ? ctxConsecuence.getInterval() : interval);
			ctxConsecuence.setSelectedSubsystems(ssListClone);
			ctxConsecuence.setSelectedSubsystem(selectedSubsystem);
			ctxConsecuence.setConsecuenceOption(consecuenceOption);
			// Unlike in the list service, types is required here, so it is always set.
			ctxConsecuence.getOptions().setOperativeTimeTypes(types);
			CAPTask task = new CAPViewConsecuenceCalculatorTaskAlg2(ctxConsecuence);
			// This must run before the panel is built and before createSortedList, which reads the
			// values this call fills.
			task.calculate();
			
			CAPViewConsecuencePanel panel = new CAPViewConsecuencePanel(ctxConsecuence);
			panel.getSplit().setDividerLocation(400);
			CAPViewUtils.connectPlotAndTable(ctxConsecuence, panel.getPanelTable(), panel.getPanelPlot());

	
			// Both branches yield ssLimit. The result is then capped by the size of the sorted
			// selection: for example, ssLimit 15 with 10 selected subsystems found gives 10.
			int nLimit = ssLimit != ssListClone.size() ? ssLimit : ssListClone.size();
			nLimit = nLimit > createSortedList().size() ? createSortedList().size() : nLimit;

			// Only an explicit ssLimit narrows the context's selection to the top nLimit, and
			// later createSortedList calls see only those. Even ssLimit 0 counts here; nLimit is
			// then the whole sorted list.
			if(params.get("ssLimit")!=null){
				ctxConsecuence.setSelectedSubsystems(createSortedList().subList(0, nLimit));
			}
			// When the limit differs from the list size, the table shows the top nLimit by
			// consequence; otherwise it shows the copy in its given order.
			panel.getPanelTable().getTableModel().setRows( 
					ssLimit != ssListClone.size() ? createSortedList().subList(0, nLimit) : ssListClone);
			// The Z and Y functions come from the task and are only available after calculate.
			panel.updateForm(task.getZFunction(),task.getYFunction());
			
			// show labels for the three subsystems with the highest consecuence
			List<Subsystem> sortedListOk = createSortedList();
			// At most the top three get labels; with fewer subsystems, fewer are labelled.
			for(int i=0;i<3 && i<sortedListOk.size();i++){
				Subsystem ss = sortedListOk.get(i);
				panel.getPanelPlot().setItemLabelVisible(ss, true);
			}
			
			// The returned ssList is the sorted selection, which holds only the top nLimit after
			// an explicit ssLimit.
			return PluginServicesUtils.createMap(new Object[]{
					"panel", panel,
					"chartpanel",panel.getPanelPlot().getPanelChart(),
					"table", panel.getPanelTable().getTable(),
					"ssList", sortedListOk,
					"ex", (Exception)null,
					"msg", Keys.get2("Servicio finalizado correctamente")
			});
		}catch(Exception ex){
			// The error answer has no "table" or "ssList" keys.
			return PluginServicesUtils.createMap(new Object[]{
					"panel", null,
					"chartpanel",null,
					"ex", ex,
					"msg", Keys.Error_al_calcular
			});
		}
	}
	
	/**
	 * Reads params into fields and checks chain, ssSelected, ssList and consecuenceTypes; the
	 * optional values default to false for filterAlias and 0 for consecuenceOption.
	 */
	private void initParameters(Map<String, Object> params)
	{
		Boolean filterAlias = (Boolean)params.get("filterAlias");
		filterAlias = filterAlias == null ? false : filterAlias;
		chain = (Chain) params.get("chain");
		PluginServicesUtils.throwPRE(chain == null, "CAPServiceConsecuencePlot : chain nula");
		selectedSubsystem = (Subsystem) params.get("ssSelected");
		PluginServicesUtils.throwPRE(selectedSubsystem == null, "CAPServiceConsecuencePlot : ssSelected nulo");
		ssList = (List<Subsystem>) params.get("ssList");
		PluginServicesUtils.throwPRE(ssList == null, "CAPServiceConsecuencePlot : ssList nula");
		consecuenceOption = (Integer) params.get("consecuenceOption");
		consecuenceOption = consecuenceOption == null ? 0 : consecuenceOption;
		types = (Set<String>) params.get("consecuenceTypes");
		PluginServicesUtils.throwPRE(types == null, "CAPServiceConsecuencePlot : types nulo");
		interval = (IInterval) params.get("interval");
		// Alias filtering happens before ssLimit is derived, so a missing or 0 limit takes the
		// filtered size.
		if(filterAlias){
			ssList = Utilities.removeSsWithAlias(ssList);
		}

		if(params.get("ssLimit")!=null){
			// For example, ssLimit 5 keeps 5, and ssLimit 0 means all of ssList.
			ssLimit = (Integer)params.get("ssLimit") != 0 ? (Integer)params.get("ssLimit") :  ssList.size(); 
		}else{
			ssLimit = ssList.size();
		}
	}
	
	/**
	 * Walks the selected subtree in pre-order and keeps only the nodes in the context's current
	 * selection, sorted by descending consequence; the stable sort keeps pre-order for ties. Each
	 * call rebuilds the list, so the result changes after setSelectedSubsystems.
	 */
	private List<Subsystem> createSortedList(){
		final List<Object[]> sortedList = new ArrayList<Object[]>();
		selectedSubsystem.preOrden(new ISubsystemVisitor(){
			public void visit(Subsystem node)
			{
				double consecuence = ctxConsecuence.getData().get(node).getConsecuence();
				List<Subsystem> ssList = ctxConsecuence.getSelectedSubsystems();
				if(ssList.contains(node)){
					sortedList.add(new Object[]{node,consecuence});
				}
			}
		});
		Collections.sort(sortedList, new Comparator<Object[]>(){
			public int compare(Object[] o1, Object[] o2){
				double c1 = (Double)o1[1];
				double c2 = (Double)o2[1];
				return -Double.compare(c1,c2);
			}
		});
		// Drops the values and keeps just the subsystems in sorted order.
		List<Subsystem> sortedListOk = new ArrayList<Subsystem>();
		for(Object[] obj:sortedList){
			Subsystem ss = (Subsystem) obj[0];
			sortedListOk.add(ss);
		}
		return sortedListOk;
	}
	
	// test
	public static void main(String[] args) throws Exception {
		// Test that takes up to the ten highest-consequence subsystems from the list service and
		// shows their plot in a frame.
		String projName = "planta_chica_world_v6";
		RmesProject project = StorageManagerUtils.openProject(projName);
		Chain chain = project.getWorkspace().getChain();
		Subsystem ssSelected = chain.getRootSubsystem();
		CAPServiceConsecuenceList servList = new CAPServiceConsecuenceList();
		List<Object[]> pairList = (List<Object[]>) servList.serve(
				PluginServicesUtils.createMap(new Object[]{	"chain",chain,							
															"ss",ssSelected})).get("list");
		int n = pairList.size() < 10 ? pairList.size() : 10;
		List<Subsystem> ssList = new ArrayList<Subsystem>(n);
		for(int i=0;i<n;i++){
			ssList.add((Subsystem) pairList.get(i)[0]);
		}
		CAPOptions options = new CAPOptions(Configuration.getInstance());
		CAPServiceConsecuencePlot service = new CAPServiceConsecuencePlot();
		Map<String,Object> input = PluginServicesUtils.createMap(new Object[]{	"chain",chain,							
				"ssList",ssList,
				"ssSelected",chain.getRootSubsystem(),
				"consecuenceTypes",options.getOperativeTypes()});
		Map<String,Object> output = service.serve(input);
		Exception ex = (Exception) output.get("ex");
		if(ex==null){
			final JPanel panelPlot = (JPanel) output.get("panel");
			// The Swing frame is built and shown on the event dispatch thread.
			EventQueue.invokeLater(new Runnable(){
				public void run()
				{
					// Takes the panel's first child to be its split pane.
					JSplitPane split = (JSplitPane) panelPlot.getComponent(0);
					split.addAncestorListener(new SplitPaneAutoAjuster(split));
					JFrame frame = new JFrame();
					frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
					frame.getContentPane().setLayout(new BorderLayout());
					frame.getContentPane().add(panelPlot,BorderLayout.CENTER);
					frame.setSize(1024, 720);
					frame.setLocationRelativeTo(null);
					frame.setVisible(true);
				}
			});
		}else{
			ex.printStackTrace();
		}
	}
	
	/**
	 * Sets the divider to 70% of the split once it is added to a visible hierarchy; the other two
	 * events do nothing.
	 */
	private static class SplitPaneAutoAjuster implements AncestorListener{
		
		private JSplitPane split;
		
		public SplitPaneAutoAjuster(JSplitPane split) {
			this.split = split;
		}
		
		@Override
		public void ancestorAdded(AncestorEvent event){
			split.setDividerLocation(0.7);
		}
	
		@Override
		public void ancestorRemoved(AncestorEvent event){
		}
	
		@Override
		public void ancestorMoved(AncestorEvent event){
		}	
	}	
}
