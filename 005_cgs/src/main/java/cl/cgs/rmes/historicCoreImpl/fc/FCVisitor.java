/*
 * Splits each parent subsystem's fail cost among its children, top-down, in proportion to each
 * child's inoperability weighted by its impact. The visitor reads the parent's entry from the
 * fail-cost map and writes one new entry per child into that same map, so a parent must be
 * visited, or seeded, before its children. Equipment nodes are left untouched.
 */
package cl.cgs.rmes.historicCoreImpl.fc;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNodeSafeVisitor;
import cl.cgs.rmes.historicCore.interfacesRf.MesNodeType;

import java.util.List;
import java.util.Map;

/**
 * Class <b>FCVisitor</b> </p>
 * Implements <i>descent method</i> for evaluate the fail cost for each Subsystem. </p>
 */
public class FCVisitor implements IMesNodeSafeVisitor<Subsystem> {

    Map<Subsystem, FCMetricData> ssToFailCostMetric;
    Map<Subsystem, FCDataInterface> ssToFailCost;
    double chainFc;

    public FCVisitor(Map<Subsystem, FCMetricData> ssToAvail, Map<Subsystem, FCDataInterface> ssToFc, double chainFc) {
        this.ssToFailCostMetric = ssToAvail;
        this.ssToFailCost = ssToFc;
        this.chainFc = chainFc;
    }

    @Override
    public void visit(Subsystem ssParent) {
        MesNodeType ssType = ssParent.getMesNodeType();

        // For a non-equipment node, a missing parent entry makes getToShare throw a
        // NullPointerException.
        FCData fcParent = (FCData) ssToFailCost.get(ssParent);
        if (!ssType.equals(MesNodeType.EQUIPMENT)) {
            List<Subsystem> ssList = ssParent.getChilds();
            double realInoperImpSum = 0;

            for (Subsystem child : ssList) {
                realInoperImpSum = realInoperImpSum + ssToFailCostMetric.get(child).getInoper() * child.getImpact();
            }

            double costToShare = fcParent.getToShare();
            for (Subsystem child : ssList) {
                double realInoperImpRate;

                FCMetricData metricData = ssToFailCostMetric.get(child);
                double impact = child.getImpact();
                double realInoperImp = metricData.getInoper() * impact;
                double simpleInoperImp = metricData.getInoperSimple() * impact;
                // Example: children A (inoper 0.2, impact 1) and B (inoper 0.1, impact 2) give a
                // sum of 0.4 and a rate of 0.5 each, so with 100 to share each global is 50. A
                // zero sum gives every child rate 0.
                realInoperImpRate = realInoperImpSum != 0 ? realInoperImp / realInoperImpSum : 0;
                double global = costToShare * realInoperImpRate;

                // Continuing the example, A with inoperSimple 0.1 gets a share of 50 × 0.1 / 0.2 =
                // 25.
                double share = realInoperImp != 0 ? global * (simpleInoperImp / realInoperImp) : 0;

                double incidence = chainFc > 0 ? global / chainFc : 0;
                ssToFailCost.put(child, new FCData(global, share, realInoperImpRate, incidence, metricData));

            }
        }

    }
}
