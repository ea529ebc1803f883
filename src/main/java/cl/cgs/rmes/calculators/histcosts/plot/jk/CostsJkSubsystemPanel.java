/*
 * Adds one point per given subsystem that has costs data for the interval to the Jack-Knife
 * dataset, and supplies the chart title; the constructor hands the base panel the nickname key and
 * the "Subsistema" label.
 */
package cl.cgs.rmes.calculators.histcosts.plot.jk;

import cl.cgs.rmes.calculators.histcosts.CostsContext;
import cl.cgs.rmes.calculators.histcosts.CostsData;
import cl.cgs.rmes.calculators.histcosts.CostsKpi;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.utilities.Keys;

import java.util.List;

/**
 * Costs Jack-Knife of the selected subsystems: each one at its maintenance (intervention) cost and
 * failure (opportunity) cost in the interval.
 */
public class CostsJkSubsystemPanel extends ACostsJkPanel {

    public CostsJkSubsystemPanel(CostsContext context) {
        super(context, Keys.Nickname, Keys.get("Subsistema"));
    }

    @Override
    protected void addPoints(JackKnifeDataset dataset, IInterval interval, List<Subsystem> nodes) {
        for (Subsystem ss : nodes) {
            CostsData data = context.getCalculateContext().getCostsData(ss, interval);
            // A subsystem without costs data for the interval gets no point, so it also takes no
            // part in the averages the dataset uses as its limits.
            if (data == null) {
                continue;
            }
            // A cost of 0 is still added: it counts in the averages, but the dataset gives no
            // logarithm for it and it is not drawn.
            dataset.addPoint(new CostsJkPlotPoint(ss, ss.getNickname(), ss.getName(),
                    data.getValue(CostsKpi.MAINT_COST), data.getValue(CostsKpi.FAIL_COST)));
        }
    }

    @Override
    protected String getTitle() {
        return Keys.get2("Jack Knife de Subsistemas");
    }
}
