/*
 * Merges the failures of several inputs into one composite, splitting each input by macro type.
 * For each macro type, it keeps units in priority order until their impact reaches the largest
 * impact any single input has for that macro type. It then fills a new composite with the kept
 * units until the largest overall input impact is reached. setNode, setFrom and setTo must be
 * called before process, because the new composite takes from and to. The ODC flag has no effect.
 */
package cl.cgs.rmes.historicCore.propagation;

import cl.cgs.rmes.historicCore.interfacesRf.ICompositeFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.util.CompositeFailureMacro;
import cl.cgs.rmes.historicCore.util.FailureComparatorPriorityDefault;
import cl.cgs.rmes.historicCore.util.MacroType;
import cl.cgs.rmes.historicCore.util.MacroTypeUtils;
import cl.cgs.rmes.historicCore.util.RmesFailureCreator;
import cl.cgs.rmes.properties.Configuration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Procesa la propgacion en lineales.
 */
public class RmesPropagationHelperLinearV4 implements RmesPropagationHelperLinear {

    /**
     * Built once from configuration. Its order decides which macro types contribute first, which
     * matters when the total cap cuts the list short.
     */
    private List<MacroType> macroTypes;
    private final RmesFailureCreator creator = new RmesFailureCreatorImpl();
    private IMesNode node;
    private int from;
    private int to;

    public RmesPropagationHelperLinearV4(Configuration conf) {
        this.macroTypes = MacroTypeUtils.createMacrotypes(conf);
    }

    @Override
    public void setOdcActive(boolean odcActive) {
    }

    @Override
    public void setNode(IMesNode node) {
        this.node = node;
    }

    @Override
    public void setFrom(int from) {
        this.from = from;
    }

    @Override
    public void setTo(int to) {
        this.to = to;
    }

    @Override
    public IFailure process(List<IFailure> fails) {

        if (fails == null) {

            return null;
        }
        if (fails.isEmpty()) {

            return null;
        }
        if (fails.size() == 1) {

            // A single input is returned as it is, without copying or clipping.
            return fails.get(0);
        }

        //1. construir estructura. composites con macro    
        double maxTotal = 0;
        int n = fails.size();
        CompositeFailureMacro[] mfailures = new CompositeFailureMacro[n];
        for (int i = 0; i < n; i++) {
            IFailure composite = fails.get(i);
            // maxTotal is the largest impact of any single input and becomes the cap for the final
            // composite.
            maxTotal = Math.max(maxTotal, composite.getImpact());
            mfailures[i] = new CompositeFailureMacro(macroTypes, composite);
        }

        List<IFailure> runits = new ArrayList<>();
        for (MacroType mt : macroTypes) {

            List<IFailure> units = new ArrayList<>();
            double maxImpactMacro = 0d;

            for (CompositeFailureMacro c : mfailures) {
                List<IFailure> aux = c.getUnits(mt);
                if (aux != null) {
                    units.addAll(aux);
                }
                // An input with no impact for this macro type counts as 0.
                double impactMacro = c.getImpact(mt) != null ? c.getImpact(mt) : 0;
                maxImpactMacro = Math.max(maxImpactMacro, impactMacro);
            }

            if (units.isEmpty()) {
                continue;
            }

            // primero, hay que ordenar ...
            Collections.sort(units, FailureComparatorPriorityDefault.getInstance());
            // segundo, ir tomando hasta maxImpactMacro

            double sum = 0.0d;
            for (IFailure unit : units) {

                double impact = unit.getImpact();
                double test = sum + impact;

                // With a cap of 0.6 and sorted impacts 0.3, 0.2 and 0.4, the first two are kept
                // (sum 0.5). Then 0.4 is set to 0.1 and the loop stops. A unit that would reach or
                // pass the cap is clipped to the remainder on the unit object itself, and a cap of
                // 0 sets the first unit to 0.
                if (test < maxImpactMacro) {
                    runits.add(unit);
                    sum += impact;
                } else {
                    double diff = maxImpactMacro - sum;
                    unit.setImpact(diff);
                    runits.add(unit);
                    break;
                }
            }
        }

        // ahora colocar los units .. obteniendo el maximo impact total
        double sum = 0.0d;
        // The second pass caps the total across all macro types, taking units in macro-type order.
        ICompositeFailure composite = creator.createComposite(node, from, to);
        for (IFailure unit : runits) {

            double impact = unit.getImpact();
            double test = sum + impact;

            if (test < maxTotal) {
                composite.addElement(unit);
                sum += impact;
            } else {
                // With maxTotal 1.0 and kept impacts 0.6 and 0.5, the 0.6 is kept and the 0.5 is
                // clipped to 0.4.
                double diff = maxTotal - sum;
                unit.setImpact(diff);
                composite.addElement(unit);
                break;
            }
        }

        return composite;

    }
}
