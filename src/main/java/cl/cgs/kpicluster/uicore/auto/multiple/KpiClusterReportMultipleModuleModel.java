/*
 * Module model contract: takes an input and output model, calculate may throw
 * KpiClusterReportMultipleException, and fireUpdate.
 */
package cl.cgs.kpicluster.uicore.auto.multiple;

public interface KpiClusterReportMultipleModuleModel {

	void setInput(KpiClusterReportMultipleInput input);
	
	void setOutput(KpiClusterReportMultipleOutputModel output);
	
	void calculate() throws KpiClusterReportMultipleException;
	
	void fireUpdate();

}
