/*
 * Orders type codes so that names of MesTupleType constants come first, ordered among themselves
 * by the platform's default-priority comparator. All other codes follow in plain String order. A
 * code counts as a type only when it matches a constant's name exactly, including case.
 */
package cl.cgs.rmes.utilities.components.critical;

import cl.cgs.rmes.historicCore.interfacesRf.MesTupleType;
import cl.cgs.rmes.historicCore.util.MesTupleTypeComparatorPriorityDefault;

import java.util.Comparator;

/**
 * Ordena codigos de tipo: primero los tipos de la plataforma segun su prioridad por defecto, luego
 * los demas por orden alfabetico.
 */
public class TypeComparator implements Comparator<String> {

    @Override
    public int compare(String o1, String o2) {
        MesTupleType t1 = toType(o1);
        MesTupleType t2 = toType(o2);
        if (t1 != null && t2 != null) {
            int diff = MesTupleTypeComparatorPriorityDefault.getInstance().compare(t1, t2);
            if (diff != 0) {
                return diff;
            }
        } else if (t1 != null) {
            return -1;
        } else if (t2 != null) {
            return 1;
        }
        // Reached when two types tie on priority, and when neither code is a known type.
        // String.valueOf turns null into "null", so a null code sorts as that text.
        return String.valueOf(o1).compareTo(String.valueOf(o2));
    }

    private static MesTupleType toType(String code) {
        if (code == null) {
            return null;
        }
        // A linear scan that returns null for unknown codes instead of throwing, as
        // MesTupleType.valueOf would.
        for (MesTupleType type : MesTupleType.values()) {
            if (type.name().equals(code)) {
                return type;
            }
        }
        return null;
    }
}
