/*
 * Writes each visited subsystem's availability, as a percentage string, into one month column of
 * the availability table's model.
 */
package cl.cgs.opm.ide.tables.treevisitor;

import cl.cgs.opm.ide.tables.treemodel.TreePlanDispModel;
import cl.cgs.opm.ide.tables.treetable.TreePlanDisp;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.IMesNodeVisitor;
import cl.cgs.rmes.historicCoreImpl.metric.ISsMetric;
import cl.cgs.rmes.utilities.RmesNumberFormat;

import java.util.Map;

public class DispTableVisitor implements IMesNodeVisitor<Subsystem> {

    private final TreePlanDisp table;
    private final Map<Subsystem, ISsMetric> metric;
    private final int mes;

    public DispTableVisitor(TreePlanDisp table, Map<Subsystem, ISsMetric> metric, int mes) {
        this.table = table;
        this.metric = metric;
        this.mes = mes;
    }

    @Override
    public void visit(Subsystem node) {
        // The map must hold an entry for every visited subsystem, because a missing entry yields
        // null and a NullPointerException here.
        double value = metric.get(node).getAvailability();
        // Availability is scaled by 100 before formatting, so 0.9512 is passed as 95.12.
        String valuestr = RmesNumberFormat.format(2,value * 100);
        ((TreePlanDispModel) table.getModel()).setPlanValueAt(valuestr, node, mes + 2);
    }
}
