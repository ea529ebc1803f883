/*
 * Serves a plugin request that runs the consequence calculation over a chain and returns each
 * subsystem visited under a chosen one, paired with its consequence value and ordered from highest
 * to lowest. serve reads and checks the parameters, builds a CAPContextConsecuence on a new
 * CAPContext and runs CAPViewConsecuenceCalculatorTaskAlg2 on it. It then walks the chosen subtree
 * in pre-order, reading each node's result from the context data. Any exception raised inside
 * serve is caught and returned in the answer map under "ex", with a null list.
 */
package cl.cgs.criticalanalysis.plugin.services;

import cl.cgs.rmes.calculators.criticalanalysis.context.CAPContext;
import cl.cgs.rmes.calculators.criticalanalysis.context.CAPContextConsecuence;
import cl.cgs.rmes.calculators.criticalanalysis.context.CAPViewConsecuenceCalculatorTaskAlg2;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCoreImpl.propagation.ISubsystemVisitor;
import cl.cgs.rmes.plugins.IPluginServiceFunction;
import cl.cgs.rmes.plugins.service.PluginServicesUtils;
import cl.cgs.rmes.storage.RmesProject;
import cl.cgs.rmes.storage.StorageManagerUtils;
import cl.cgs.rmes.utilities.Keys;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CAPServiceConsecuenceList implements IPluginServiceFunction
{
	/**
	 * params = {"chain", "ss", "types", "consecuenceOption", "interval"}
	 * answer = {"list" :R: (Subsystem, double) sorted by descending consecuence, "ex", "msg"}
	 */
	@Override
	@SuppressWarnings({ "unchecked","rawtypes" })
	public Map<String, Object> serve(Map<String, Object> params)
	{
		try{
			Chain chain = (Chain) params.get("chain");
			PluginServicesUtils.throwPRE(chain == null, "CAPServiceConsecuenceList : chain nula");
			final Subsystem selectedSubsystem = (Subsystem) params.get("ss");
			PluginServicesUtils.throwPRE(selectedSubsystem == null, "CAPServiceConsecuenceList : 'ss' nulo");
			Set<String> types = (Set<String>) params.get("types");
			Integer consecuenceOption = (Integer) params.get("consecuenceOption");
			// A missing consecuenceOption becomes 0, so callers may leave it out.
			consecuenceOption = consecuenceOption == null ? 0 : consecuenceOption;
			CAPContext ctx = new CAPContext(chain);
			final CAPContextConsecuence ctxConsecuence = new CAPContextConsecuence(ctx);
			IInterval interval = (IInterval)params.get("interval");
			// Without an interval in params, the context's own interval is set back on it, so it
			// keeps the value it was created with.
			ctxConsecuence.setInterval(interval == null ? ctxConsecuence.getInterval() : interval);
			ctxConsecuence.setSelectedSubsystem(selectedSubsystem);
			ctxConsecuence.setConsecuenceOption(consecuenceOption);
			// A null types set leaves the context's default operative time types as they are.
			if(types != null) ctxConsecuence.getOptions().setOperativeTimeTypes(types);

			// The calculation has to run before the visit below, because the visitor reads each
			// node's result from the data this call fills.
			new CAPViewConsecuenceCalculatorTaskAlg2(ctxConsecuence).calculate();
			final List<Object[]> list = new ArrayList<Object[]>();
			// Each visited node yields one {Subsystem, Double} pair; the double is boxed so the
			// comparator can cast it back.
			selectedSubsystem.preOrden(new ISubsystemVisitor(){
				public void visit(Subsystem node)
				{
					double consecuence = ctxConsecuence.getData().get(node).getConsecuence();
					list.add(new Object[]{node,consecuence});
				}
			});
			Collections.sort(list, new Comparator<Object[]>(){
				public int compare(Object[] o1, Object[] o2){
					double c1 = (Double)o1[1];
					double c2 = (Double)o2[1];
					// Negating the comparison sorts in descending order: for values 3.0 and 5.0,
					// Double.compare gives -1, negated to 1, so 5.0 comes first. Collections.sort
					// is stable, so equal values keep their pre-order positions.
					return -Double.compare(c1,c2);
				}
			});
			return PluginServicesUtils.createMap(
					new Object[]{
							"list",list,
							"ex", (Exception)null,
							"msg", Keys.get2("Servicio finalizado correctamente")
			}
			);
		}catch(Exception ex){
			return PluginServicesUtils.createMap(
					new Object[]{
							"list",null,
							"ex", ex,
							"msg", Keys.Error_al_calcular
			}
			);
		}
	}
	
	/**
	 * Manual run that opens a stored project by name, serves the root subsystem of its chain and
	 * prints each pair tab-separated.
	 */
	public static void main(String[] args) throws Exception {
		String projName = "planta_chica_world_v6";
		RmesProject project = StorageManagerUtils.openProject(projName);
		Chain chain = project.getWorkspace().getChain();
		Subsystem ssRoot = chain.getRootSubsystem();
		CAPServiceConsecuenceList service = new CAPServiceConsecuenceList();
		Map<String,Object> response = service.serve(
				PluginServicesUtils.createMap(new Object[]{	"chain",chain,							
															"ss",ssRoot})
		);
		List<Object[]> list = (List<Object[]>) response.get("list");
		for(Object[] pair : list){
			System.out.println(String.format("%s \t\t %s",pair[0],pair[1]));
		}
	}
}
