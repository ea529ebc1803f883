/*
 * Ranks subsystems by consequence using values already held in a set of TTSsColumn objects.
 * calculate walks the tree under the root in pre-order and collects the equipment, then hands them
 * to calculateBySubsystemList. That method reads fail cost, incidence and incidence percent for
 * each subsystem and builds RiskBlocks. It sorts them and keeps the first topN as riskList. The
 * from and to dates are only stored and returned.
 */
package cl.cgs.rmes.calculators.criticalanalysis;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.IMesNodeVisitor;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.ide.treeTableRefactor.model.TTSsColumn;
import cl.cgs.rmes.plugins.riskblock.RiskBlock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Ranks equipment by consequence (incidence times fail cost) from the columns the critical
 * analysis visitor filled, keeping the topN most critical.
 */
public class CriticalAnalysisRiskBlocksCalculator implements CAConstansts {

    private final Subsystem ssRoot;
    private final TTSsColumn[] columns;
    private final int topN;
    private final Date from;
    private final Date to;
    /**
     * Empty until a calculation runs. Each calculation replaces the list instead of adding to it.
     */
    private List<RiskBlock> riskList = new ArrayList<RiskBlock>();

    public CriticalAnalysisRiskBlocksCalculator(Subsystem ssRoot, TTSsColumn[] columns, int topN, Date from, Date to) {
        this.ssRoot = ssRoot;
        this.columns = columns;
        this.topN = topN;
        this.from = from;
        this.to = to;
    }

    /** Ranks every equipment under the root. */
    public void calculate() {
        final List<Subsystem> equipments = new ArrayList<Subsystem>();
        ssRoot.preOrden(new IMesNodeVisitor() {

            public void visit(IMesNode node) {
                Subsystem ss = (Subsystem) node;
                // Only nodes whose type is equipment are ranked; other nodes are walked but not
                // collected.
                if (ss.getMesNodeType().isEquipment()) {
                    equipments.add(ss);
                }
            }
        });
        calculateBySubsystemList(equipments);
    }

    /** Ranks only the given subsystems. Subsystems without values in the columns are left out. */
    public void calculateBySubsystemList(List<Subsystem> subsystems) {
        List<RiskBlock> blocks = new ArrayList<RiskBlock>();
        for (Subsystem ss : subsystems) {
            // The columns are indexed by the FAILCOST, INCIDENCE and INCIDENCE_PERCENTUAL
            // constants, so the array must be laid out in that order. A missing or non-numeric
            // value gives null, and the subsystem is skipped.
            Double failCost = toDouble(columns[FAILCOST].getValueAt(ss));
            Double incidence = toDouble(columns[INCIDENCE].getValueAt(ss));
            if (failCost == null || incidence == null) {
                continue;
            }
            RiskBlock rb = new RiskBlock();
            rb.subsystem = ss;
            rb.failCost = failCost;
            Double incidencePercentual = toDouble(columns[INCIDENCE_PERCENTUAL].getValueAt(ss));
            // A missing percentage does not exclude the subsystem; it is recorded as 0.
            rb.incidencePercentual = incidencePercentual != null ? incidencePercentual : 0d;
            // consecuence = incidence * failCost
            rb.setIncidence(incidence);
            blocks.add(rb);
        }
        // RiskBlock orders by consequence, highest first.
        Collections.sort(blocks);
        // Clamps the cut to 0..size. For example, topN 10 with 4 blocks keeps 4, and a negative
        // topN keeps none.
        int max = Math.max(0, Math.min(topN, blocks.size()));
        // Copied because subList is only a view of blocks.
        riskList = new ArrayList<RiskBlock>(blocks.subList(0, max));
    }

    private static Double toDouble(Object value) {
        // Any Number is widened, so Integer 3 gives 3.0. Null or text such as "3" gives null.
        return value instanceof Number ? ((Number) value).doubleValue() : null;
    }

    public List<RiskBlock> getRiskList() {
        return riskList;
    }

    public Date getFrom() {
        return from;
    }

    public Date getTo() {
        return to;
    }
}
