/*
 * Serves a plugin request that returns each subsystem visited under a chosen one, paired with its
 * incidence value and ordered from highest to lowest. It runs the same consequence calculation as
 * the consequence list service, using the context's default interval, option and operative types,
 * then reads the incidence from each node's result. Exceptions raised in serve are returned in the
 * answer map under "ex", with a null list.
 */
package cl.cgs.criticalanalysis.plugin.services;

import cl.cgs.rmes.calculators.criticalanalysis.context.CAPContext;
import cl.cgs.rmes.calculators.criticalanalysis.context.CAPContextConsecuence;
import cl.cgs.rmes.calculators.criticalanalysis.context.CAPViewConsecuenceCalculatorTaskAlg2;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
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

public class CAPServiceIncidenceList implements IPluginServiceFunction
{
	/**
	 * Held as a field so the anonymous visitor can read it; each serve call replaces it, so
	 * concurrent calls on one instance would share it.
	 */
	private CAPContextConsecuence ctxConsecuence;
	
	/**
	 * params = {"chain", "ss"}
	 * answer = {"list" :R: (Subsystem,Double) sorted by descending incidence, "ex", "msg"}
	 */
	@Override
	@SuppressWarnings({ "rawtypes" })
	public Map<String, Object> serve(Map<String, Object> params)
	{
		try{
			Chain chain = (Chain) params.get("chain");
			PluginServicesUtils.throwPRE(chain == null, "CAPServiceIncidenceList : chain nula");
			Subsystem selectedSubsystem = (Subsystem) params.get("ss");
			PluginServicesUtils.throwPRE(selectedSubsystem == null, "CAPServiceIncidenceList : 'ss' nulo");

			CAPContext ctx = new CAPContext(chain);
			ctxConsecuence = new CAPContextConsecuence(ctx);
			// Only the subsystem is set; the interval, option and types stay as the new context
			// creates them.
			ctxConsecuence.setSelectedSubsystem(selectedSubsystem);
			// This must finish before the visit, which reads the results it fills.
			new CAPViewConsecuenceCalculatorTaskAlg2(ctxConsecuence).calculate();
			
			final List<Object[]> list = new ArrayList<Object[]>();
			selectedSubsystem.preOrden(new ISubsystemVisitor(){
				public void visit(Subsystem node)
				{
					double incidence = ctxConsecuence.getData().get(node).getIncidence();
					list.add(new Object[]{node,incidence});
				}
			});
			Collections.sort(list, new Comparator<Object[]>(){
				@Override
				public int compare(Object[] o1, Object[] o2){
					double c1 = (Double)o1[1];
					double c2 = (Double)o2[1];
					// Descending order: for incidences 0.2 and 0.7, the negated compare gives 1,
					// so 0.7 comes first.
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
	 * Manual run on a stored project that prints each subsystem and incidence pair tab-separated.
	 */
	public static void main(String[] args) throws Exception {
		String projName = "ACR";
		RmesProject project = StorageManagerUtils.openProject(projName);
		Chain chain = project.getWorkspace().getChain();
		Subsystem ssRoot = chain.getRootSubsystem();
		CAPServiceIncidenceList service = new CAPServiceIncidenceList();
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
