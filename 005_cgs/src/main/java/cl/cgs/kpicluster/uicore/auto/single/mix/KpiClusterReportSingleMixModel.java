/*
 * Holds the data for the single-node maintenance mix report. calculate wraps the output's los node
 * in a one-element list and runs the mix calculator over it twice, with mode 0 for hours and mode
 * 1 for count. It keeps each resulting map for the panel to read through the getters.
 */
package cl.cgs.kpicluster.uicore.auto.single.mix;

import cl.cgs.kpicluster.uicore.auto.single.KpiClusterReportSingleModuleModelAbstract;
import cl.cgs.kpicluster.uicore.report.mix.KpiClusterLosMixCalculator;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterLosNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class KpiClusterReportSingleMixModel extends KpiClusterReportSingleModuleModelAbstract
{
	/** información a graficar */
	private List<KpiClusterLosNode> losNodes;
	/** información por horas */
	private Map<KpiClusterLosNode,double[]> dataHoras;
	/** información por cantidad */
	private Map<KpiClusterLosNode,double[]> dataCantidad;

	@Override
	public void calculate()
	{
		// datos a mostrar
		losNodes = new ArrayList<>();
		// Needs getOutput() ready before calculate runs, and it leaves exactly this one node in
		// the list.
		losNodes.add(getOutput().getLosNode());
		// mix horas
		dataHoras = KpiClusterLosMixCalculator.calculate(0, losNodes);
		// mix cantidad
		dataCantidad = KpiClusterLosMixCalculator.calculate(1, losNodes);
	}

	public List<KpiClusterLosNode> getLosNodes()
	{
		return losNodes;
	}

	public Map<KpiClusterLosNode,double[]> getDataHoras()
	{
		return dataHoras;
	}

	public Map<KpiClusterLosNode,double[]> getDataCantidad()
	{
		return dataCantidad;
	}
}
