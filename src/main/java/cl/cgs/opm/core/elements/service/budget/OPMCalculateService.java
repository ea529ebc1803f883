/*
 * Takes a chain under "chain" and tuples keyed by nickname under "data", and builds an OPMSystem
 * tree from a clone of the chain's root. It adds the tuples with OPMServiceVisitor and then
 * computes metrics for year NEXT_YEAR - 1. OPMTotalVisitor first seeds the per-nickname lists with
 * yearly values, then twelve OPMDispVisitor passes append monthly values. Only the availability
 * map is returned.
 */
package cl.cgs.opm.core.elements.service.budget;

import cl.cgs.opm.core.elements.data.OpmDataController;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystemGenerator;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.imported.Tuple;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public class OPMCalculateService {

    public Map<String, Object> serve(Map<String, Object> params) {

        try {
                HashMap<String, Object> result = new HashMap<>();
                Chain chain = (Chain) params.get("chain");
                Map<String, List<Tuple>> tuples = (Map) params.get("data");
                OPMServiceVisitor visitor = new OPMServiceVisitor(tuples, chain);
                // Works on a clone of the root subsystem rather than on the chain's root itself.
                OPMSystem ss = OPMSystemGenerator.getOPMSystem((Subsystem) chain.getRootSubsystem().clone());
                ss.preOrden(visitor);

                // The totals must run first, because OPMDispVisitor appends to the very lists it
                // creates. Each nickname's list ends with the yearly value at index 0 and months 0
                // to 11 at indices 1 to 12.
                OPMTotalVisitor total = new OPMTotalVisitor(ss.calcularDisponibilidad(OpmDataController.NEXT_YEAR - 1));
                ss.preOrden(total);
                OPMDispVisitor disp = new OPMDispVisitor(total.getMap(), total.getUtil(), total.getEfectiva());
                for (int i = 0; i < 12; i++) {
                    // The metric is replaced before each pass, so pass i appends month i's values.
                    disp.setMetric(ss.getDispMonth(i, OpmDataController.NEXT_YEAR - 1));
                    ss.preOrden(disp);
                }

                return disp.getMap();

        } catch (CloneNotSupportedException ex) {
            Logger.getLogger(OPMCalculateService.class.getName()).log(Level.SEVERE, null, ex);
        }
        // Reached only when cloning fails, so callers get null instead of a map.
        return null;

    }
}
