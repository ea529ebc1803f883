/*
 * Holds the Pareto figures for one loss node: a sum per failure type, an MC sum, a total, and the
 * share and running share, which are set after all sums are in. Further nodes can be attached with
 * add, and nodeToAcum keeps each node's own running sum. The natural order is by total, largest
 * first, so sorting a list puts the biggest loss at the head.
 */
package cl.cgs.kpicluster.uicore.report.pareto;

import cl.cgs.rmes.calculators.kpicluster.KpiClusterLosNode;
import cl.cgs.rmes.calculators.pareto.ParetoFailureType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LosParetoData implements Comparable<LosParetoData> {
    KpiClusterLosNode node;
    Map<ParetoFailureType, Double> pftToValue;
    List<KpiClusterLosNode> nodes;
    Map<KpiClusterLosNode, Double> nodeToAcum;
    double mcValue = 0.0;
    double total = 0.0;
    double per;
    double perAcum;

    public LosParetoData(KpiClusterLosNode node) {
        this.node = node;
        pftToValue = new HashMap<>();
        nodes = new ArrayList<>();
        nodes.add(node);
        nodeToAcum = new HashMap<>();
    }

    public KpiClusterLosNode getNode() {
        return node;
    }

    /**
     * Sums into the type's bucket and into the node's running sum; e.g. two calls with value 2 for
     * the same type and node leave 4 in both.
     */
    public void addValue(KpiClusterLosNode node, ParetoFailureType pft, double value) {
        Double paretoValue = pftToValue.get(pft);
        if (paretoValue == null) {
            paretoValue = 0.0;
        }

        pftToValue.put(pft, value + paretoValue);

        double acum = nodeToAcum.containsKey(node) ? nodeToAcum.get(node) : 0.0;
        nodeToAcum.put(node, acum + value);
    }

    public Double getValue(ParetoFailureType pft) {
        return pftToValue.get(pft);
    }

    public double getMcValue() {
        return mcValue;
    }

    public void addMcValue(double mcValue) {
        this.mcValue += mcValue;
    }

    public double getTotal() {
        return total;
    }

    public void addTotal(double total) {
        this.total += total;
    }

    public double getPer() {
        return per;
    }

    public void setPer(double per) {
        this.per = per;
    }

    public double getPerAcum() {
        return perAcum;
    }

    public void setPerAcum(double perAcum) {
        this.perAcum = perAcum;
    }

    /**
     * Negating Double.compare reverses it, which gives descending totals; equal totals compare as
     * 0.
     */
    @Override
    public int compareTo(LosParetoData o) {
        return -Double.compare(total, o.getTotal());
    }

    /**
     * Only records the node; its values arrive through addValue, addMcValue and addTotal.
     */
    public void add(KpiClusterLosNode losNode) {
        nodes.add(losNode);
    }

    public List<KpiClusterLosNode> getNodes() {
        return nodes;
    }

    public Map<KpiClusterLosNode, Double> getNodeToAcum() {
        return nodeToAcum;
    }

    /**
     * The name always comes from the first node, even when others are attached.
     */
    public String getName() {
        return node.getName();
    }
}
