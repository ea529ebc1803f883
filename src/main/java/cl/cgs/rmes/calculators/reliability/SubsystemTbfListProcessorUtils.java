package cl.cgs.rmes.calculators.reliability;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.propagation.RmesFailureComposite;
import cl.cgs.rmes.historicCore.propagation.RmesFailureUnit;
import cl.cgs.rmes.historicCore.util.MesTupleTypeComparatorPriorityDefault;
import cl.cgs.rmes.properties.Configuration;

import java.util.List;

/**
 * Clase que encapsula el logica algorimtica, para definir qué fallas pasan
 * por el filtro de las disponibilidades (MCM/MP).
 *
 * El método accept, recibe un objeto de tipo IFailure; si es un
 * {@link RmesFailureComposite} se procesa con el algoritmo 2, en otro caso
 * con el algoritmo 1.
 *
 * accept devolverá nulo, si el objeto a procesar no es ni MCM o MP.
 *
 * Elegirá la causa de mayor impacto, en el caso en que haya 2 causas; si ambas
 * tienen el mismo impacto se decide por la prioridad por defecto.
 */
public final class SubsystemTbfListProcessorUtils {

    /**
     * Accepted failures must have impact 1.0; EPSILON lets values a hair off 1.0 from floating
     * arithmetic (e.g. 0.9999999) still count as 1.
     */
    private static final double THRESHOLD = 1.0;
    private static final double EPSILON = 0.00001;

    /**
     * Returns null when the failure is neither MC nor MP, or when its impact is not 1. Composites
     * of class RmesFailureComposite go to algorithm 2; everything else, including other
     * composites, goes to algorithm 1.
     */
    public static SubsystemTbfListProcessorData accept(IFailure fail, Configuration conf) {
        if (fail instanceof RmesFailureComposite) {
            return acceptAlg2(fail, conf);
        } else {
            return acceptAlg1(fail, conf);
        }
    }

    /**
     * Algorithm 1: a plain failure is checked alone. A composite is checked only when it has
     * exactly two elements.
     */
    private static SubsystemTbfListProcessorData acceptAlg1(IFailure fail, Configuration conf) {
        //se ignora por completo cualquier falla que no sea impacto=1.
        if (Math.abs(fail.getImpact() - THRESHOLD) > EPSILON) {
            return null;
        }

        if (fail.isComposite()) {
            int elementCount = fail.getElementCount();
            // Composites with 0, 1 or 3 or more elements return null.
            if (elementCount == 2) {
                //solo se aceptan 2 elementos, ambos deben ser MC o MP.
                SubsystemTbfListProcessorData f1 = acceptUnit(fail.getElementAt(0));
                if (f1 == null) {
                    return null;
                }
                SubsystemTbfListProcessorData f2 = acceptUnit(fail.getElementAt(1));
                if (f2 == null) {
                    return null;
                }

                // The comparison is exact double equality; only an exact tie goes to the
                // default-priority comparator. A comparator result of 0 keeps f1, so the first
                // element wins when priorities are equal.
                double diff=f1.getImpact()-f2.getImpact();
                if(diff==0.0){
                    //cuando ambos tienen el mismo impacto, se elige por la prioridad por defecto.
                    MesTupleTypeComparatorPriorityDefault comparator = MesTupleTypeComparatorPriorityDefault.getInstance();
                    return comparator.compare(f1.getType().getMesTupleType(), f2.getType().getMesTupleType()) <= 0 ? f1 : f2;
                }
                return diff>0.0 ? f1 : f2;
            } else {
                return null;
            }
        } else {
            return acceptUnit(fail);
        }
    }

    /**
     * Copies from, to, type and impact of the failure, but only for MC or MP types. Any other type
     * returns null.
     */
    private static SubsystemTbfListProcessorData acceptUnit(IFailure fail) {
        if (fail.getType().isMc() || fail.getType().isMp()) {
            return new SubsystemTbfListProcessorData(fail.getFrom(), fail.getTo(), fail.getType(), fail.getImpact());
        } else {
            return null;//ni MCM ni MP
        }
    }

    /**
     * Algoritmo número 2. Acumula el impacto de cada unidad según su tipo
     * (MC, MP u otro) y elige entre MC y MP el de mayor impacto.
     */
    private static SubsystemTbfListProcessorData acceptAlg2(IFailure fail, Configuration conf) {

        // This cast holds because accept only sends RmesFailureComposite instances here.
        RmesFailureComposite composite = (RmesFailureComposite) fail;

        //se ignora por completo cualquier falla que no sea impacto=1.
        if (Math.abs(fail.getImpact() - THRESHOLD) > EPSILON) {
            return null;
        }

        List<RmesFailureUnit> units = composite.getUnits();
        // With one unit, the composite's own type and impact are used, not those of the unit.
        if (units.size() == 1) {
            //la escencia es la misma que en el algoritmo 1 con una sola unidad y un solo impacto=1.
            if (fail.getType().isMc() || fail.getType().isMp()) {
                return new SubsystemTbfListProcessorData(composite.getFrom(), composite.getTo(), fail.getType(), fail.getImpact());
            } else {
                return null;//ni MCM ni MP
            }
        }

        //tendremos 3 cubos.
        SubsystemTbfListProcessorData fmc = new SubsystemTbfListProcessorData(fail.getFrom(), fail.getTo(), FailureType.MCM, 0.0);
        SubsystemTbfListProcessorData fmp = new SubsystemTbfListProcessorData(fail.getFrom(), fail.getTo(), FailureType.MP, 0.0);
        SubsystemTbfListProcessorData fddl = new SubsystemTbfListProcessorData(fail.getFrom(), fail.getTo(), FailureType.DDL, 0.0);
        boolean mc = false;
        boolean mp = false;
        boolean ddl = false;

        SubsystemTbfListProcessorData f = null;//un cubo temporal.
        // Each unit adds its impact to the bucket of its type. The flags record which types
        // appeared, even if the impact sums to 0.
        for (RmesFailureUnit unit : units) {
            if (unit.getType().isMc()) {
                f = fmc;
                mc = true;
            } else if (unit.getType().isMp()) {
                f = fmp;
                mp = true;
            } else {
                f = fddl;
                ddl = true;
            }

            double impact = f.getImpact();
            impact += unit.getImpact();
            f.setImpact(impact);
        }

        // A tie is broken by the default priority. A result of 0 keeps fmc.
        if (mc && mp) {

            double diff = fmc.getImpact() - fmp.getImpact();
            if (diff == 0.0) {
                //cuando ambos tienen el mismo impacto, se elige por la prioridad por defecto.
                MesTupleTypeComparatorPriorityDefault comparator = MesTupleTypeComparatorPriorityDefault.getInstance();
                return comparator.compare(fmc.getType().getMesTupleType(), fmp.getType().getMesTupleType()) <= 0 ? fmc : fmp;
            }
            return diff > 0.0 ? fmc : fmp;
        } else if (mc && !mp) {
            return fmc;
        } else if (!mc && mp) {
            return fmp;
        }
        // Reached when no unit is MC or MP, that is, when every unit fell into the other bucket.
        return null;//ni MCM ni MP
    }

}
