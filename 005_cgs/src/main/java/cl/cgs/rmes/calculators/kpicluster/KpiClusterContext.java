/*
 * Holds the state of one KPI cluster session for a chain. That state is the node tree under a
 * root, the selected indicators, the goals, a notifier, the options built from the chain, the
 * current selection and the calculator input. addLos grows the tree by adding a list-of-subsystems
 * node under the root, with one unit node for each subsystem in the list's data.
 */
package cl.cgs.rmes.calculators.kpicluster;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.ide.listReportSelector.models.ListOfSubsystems;
import cl.cgs.rmes.ide.utilities.configurator.reliability.HRConfigManager;
import cl.cgs.rmes.utilities.notifier.RmesNotifierManager;

import java.util.List;

public class KpiClusterContext {

  private final Chain chain;
  private final KpiClusterRootNode root;
  private final KpiClusterKpiManager kpiManager;
  private final KpiClusterGoalsManager goalsManager;
  private final RmesNotifierManager notifier;
  private final KpiClusterOptions options;
  /**
   * The current selection and the calculator input are the only fields that change after
   * construction, and both start null.
   */
  private KpiClusterNode[] selectedNodes;
  private KpiClusterCalculatorData data;

  public KpiClusterContext(Chain chain) {
    this.chain = chain;
    this.root = new KpiClusterRootNode();
    this.kpiManager = new KpiClusterKpiManager();
    this.goalsManager = new KpiClusterGoalsManager();
    this.notifier = new RmesNotifierManager();
    this.options = new KpiClusterOptions(this.chain);
  }

  public Chain getChain() {
    return chain;
  }

  public KpiClusterRootNode getRoot() {
    return root;
  }

  public KpiClusterKpiManager getKpiManager() {
    return kpiManager;
  }

  public KpiClusterGoalsManager getGoalsManager() {
    return goalsManager;
  }

  public RmesNotifierManager getNotifier() {
    return notifier;
  }

  public KpiClusterCalculatorData getData() {
    return data;
  }

  public void setData(KpiClusterCalculatorData data) {
    this.data = data;
  }

  public void addLos(KpiClusterMainAddClusterDialogBean bean) {
    ListOfSubsystems los = bean.getLos();
    addLos(los);
  }

  public void addLos(ListOfSubsystems los) {
    KpiClusterLosNode losNode = new KpiClusterLosNode(los);
    root.addNode(losNode);
    List<Subsystem> ssList = los.getData();
    for (Subsystem ss : ssList) {
      losNode.addNode(new KpiClusterUnitNode(ss));
    }
  }

  public KpiClusterNode[] getSelectedNodes() {
    return selectedNodes;
  }

  public void setSelectedNodes(KpiClusterNode[] selectedNodes) {
    this.selectedNodes = selectedNodes;
  }

  public HRConfigManager getHrManager() {
    // The reliability configuration comes from the options, not from a field of this class.
    return options.getHrManager();
  }

  public KpiClusterOptions getOptions() {
    return options;
  }

}
