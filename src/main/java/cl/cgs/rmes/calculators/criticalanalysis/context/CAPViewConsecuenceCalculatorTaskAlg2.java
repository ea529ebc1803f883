package cl.cgs.rmes.calculators.criticalanalysis.context;

import cl.cgs.math.tools.IFunctionExtended;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCoreImpl.fc.FCCalculatorFactory;
import cl.cgs.rmes.historicCoreImpl.fc.FCDataInterface;
import cl.cgs.rmes.historicCoreImpl.fc.FCMetricData;
import cl.cgs.rmes.historicCoreImpl.fc.FCOptions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Consequence of every subsystem of the chain in the context interval, from the fail cost
 * calculation with the operative types of the options: real inoperativity (with what propagates
 * to it), nominal inoperativity (its own failures only), incidence (its share of the plant's fail
 * cost) and consequence = real inoperativity x incidence. With the relative option the consequence
 * is divided by the largest one among the selected subsystems.
 */
public class CAPViewConsecuenceCalculatorTaskAlg2 extends CAPTask {

    private final CAPContextConsecuence context;

    public CAPViewConsecuenceCalculatorTaskAlg2(CAPContextConsecuence context) {
        this.context = context;
    }

    @Override
    public void calculate() throws Exception {
        // The options are rebuilt from the context on every run, so operative types chosen in the
        // dialog since the last run take effect here.
        FCOptions options = new FCOptions(context.getConfiguration());
        options.setOpertiveTypes(context.getOptions().getOperativeTypes());
        Map<Subsystem, FCDataInterface> fcData = FCCalculatorFactory.create()
                .calculate(context.getChain(), context.getInterval(), options);

        Map<Subsystem, double[]> values = new HashMap<>();
        for (Map.Entry<Subsystem, FCDataInterface> e : fcData.entrySet()) {
            FCDataInterface fc = e.getValue();
            FCMetricData metric = fc.getMetricData();
            // A subsystem without metric data gets zero inoperativity, so its consequence is 0
            // whatever its incidence.
            double inoperReal = metric != null ? metric.getInoper() : 0d;
            double inoperNominal = metric != null ? metric.getInoperOwn() : 0d;
            double incidence = fc.getIncidence();
            // Slot order is nominal, real, incidence, consequence; the loops below read slot 3 and
            // pass the slots to CAPConsecuenceData in this order.
            values.put(e.getKey(), new double[]{inoperNominal, inoperReal, incidence, inoperReal * incidence});
        }

        double max = 0d;
        List<Subsystem> selected = context.getSelectedSubsystems();
        for (Map.Entry<Subsystem, double[]> e : values.entrySet()) {
            // A null or empty selection counts every subsystem toward the maximum.
            if (selected == null || selected.isEmpty() || selected.contains(e.getKey())) {
                max = Math.max(max, e.getValue()[3]);
            }
        }
        final boolean relative = context.getConsecuenceOption() == CAPContextConsecuence.RELATIVE;
        // Scale falls back to 1 when no consequence is above 0, so the division below never uses
        // 0. Example: consequences 0.2 and 0.05 with the relative option give 1.0 and 0.25.
        final double scale = relative && max > 0d ? max : 1d;

        Map<Subsystem, CAPConsecuenceData> data = new HashMap<>();
        for (Map.Entry<Subsystem, double[]> e : values.entrySet()) {
            double[] v = e.getValue();
            data.put(e.getKey(), new CAPConsecuenceData(v[0], v[1], v[2], v[3] / scale));
        }
        context.setData(data);

        // z = x * y / scale, and its inverse for the iso curves: y = z * scale / x
        setZFunction(new IFunctionExtended() {
            @Override
            public double get(double... values) {
                // Dividing by the same scale as the table keeps the plotted iso-curves in the
                // units of the consequence column.
                return values[0] * values[1] / scale;
            }
        });
        setYFunction(new IFunctionExtended() {
            @Override
            public double get(double... values) {
                // values[1] is the z level; an x of 0 gives an infinite or NaN y, not an
                // exception.
                return values[1] * scale / values[0];
            }
        });
    }
}
