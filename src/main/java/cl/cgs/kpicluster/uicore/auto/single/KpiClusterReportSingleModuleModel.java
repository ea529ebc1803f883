/*
 * Calculation contract for a module: it receives input settings and the output model, calculates,
 * and notifies listeners of updates.
 */
package cl.cgs.kpicluster.uicore.auto.single;

public interface KpiClusterReportSingleModuleModel {
	public void setInput(KpiClusterReportSingleInput input);
	public void setOutput(KpiClusterReportSingleOutputModel output);
	public void calculate() throws KpiClusterReportSingleException;
	public void fireUpdate();
}
