/*
 * Reads "planSS", "data", "year" and "CopiarPlan" from the parameters and builds an OPMSystem from
 * the plan subsystem, starting on January 1 of that year. It merges the supplied tuples into
 * matching nodes with OPMCloneVisitor. It then fills yearly and then monthly availability,
 * utilization and effective utilization lists, and returns the system together with the three
 * maps.
 */
package cl.cgs.opm.core.elements.service.budget;

import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystemGenerator;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.imported.Tuple;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OPMCloneService {

    public Map<String, Object> serve(Map<String, Object> params) {

        Subsystem ss = (Subsystem) params.get("planSS");

        Map<String, List<Tuple>> tuples = (Map) params.get("data");
        // Unboxing the Object throws a NullPointerException if "year" is absent and a
        // ClassCastException if it is not an Integer.
        int year = (int) params.get("year");
        // Month 0 is January in GregorianCalendar, so this is midnight at the start of the year.
        Date realStart = new GregorianCalendar(year, 0, 1, 0, 0, 0).getTime();

        OPMSystem sys = OPMSystemGenerator.getOPMSystem(ss, (boolean) params.get("CopiarPlan"), realStart);

        sys.preOrden(new OPMCloneVisitor(tuples));
        HashMap<String, Object> result = new HashMap<>();
        OPMTotalVisitor total = new OPMTotalVisitor(sys.calcularDisponibilidad(year));
        sys.preOrden(total);

        OPMDispVisitor disp = new OPMDispVisitor(total.getMap(), total.getUtil(), total.getEfectiva());

        // After this loop each nickname's list holds 13 values: the yearly figure, then months 0
        // to 11.
        for (int i = 0; i < 12; i++) {
            disp.setMetric(sys.getDispMonth(i, year));
            sys.preOrden(disp);
        }
        result.put("outss", sys);
        result.put("disponibilidad", disp.getMap());
        result.put("utilizacion", disp.getUtil());
        result.put("utilizacion_efectiva", disp.getEfectiva());
        return result;
    }

}
