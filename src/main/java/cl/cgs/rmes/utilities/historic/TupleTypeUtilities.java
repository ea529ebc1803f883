package cl.cgs.rmes.utilities.historic;

import cl.cgs.rmes.historicCore.interfacesRf.MesTupleType;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.imported.tupleManagment.TupleTypeEvent;
import cl.cgs.rmes.imported.tupleManagment.TupleTypeState;

import java.util.ArrayList;
import java.util.List;

/**
 * Names and look-ups of tuple types for reports, tables and exports.
 */
public class TupleTypeUtilities {

    /**
     * Type code padded to a fixed width so columns of printed tuples line up.
     */
    public static String format(TupleType tt) {
        // Left-justified to 6 characters, and a null type prints as "-". Longer codes are not cut,
        // so they push the columns after them.
        return String.format("%-6s", tt == null ? "-" : tt.toString());
    }

    public static String format(MesTupleType mtt) {
        return format(TupleType.get(mtt));
    }

    /**
     * Planner group of the type: the maintenance specialty of corrective types (M, E, I, ...),
     * the type's own code for the other types: the reader joins Tipo and GPlan with "-" and
     * ACsvTypeManager.getType splits them again, so a "-" here would leave no subtype to read.
     */
    public static String formatGplan(TupleType tt) {
        // Any type whose cause string is null falls back to its enum name. Example: a
        // non-corrective type prints as its own code.
        String cause = tt.getMesTupleType().getCauseStr();
        return cause == null ? tt.name() : cause;
    }

    /**
     * Work center of the type for the CODELCO export. A tuple type carries no work center, so
     * "-" is written; as the last part of "Tipo-GPlan-PWork" it is dropped when the type is read.
     */
    public static String formatPWork(TupleType tt) {
        // The argument is not read, so every type gives the same value.
        return "-";
    }

    /**
     * Full or short user name of the type.
     */
    public static String getDisplayName(TupleType tt, boolean full) {
        return full ? tt.getFullName() : tt.getShortName();
    }

    public static TupleType get(TupleTypeEvent event, TupleTypeState state) {
        return TupleType.get(event, state);
    }

    /**
     * All corrective maintenance types.
     */
    public static List<TupleType> getTypesMC() {
        // The list is in declaration order, because values() returns the constants in that order.
        List<TupleType> list = new ArrayList<>();
        for (TupleType tt : TupleType.values()) {
            if (tt.isMc()) {
                list.add(tt);
            }
        }
        return list;
    }

    /**
     * Lanza TupleTypeException con el mensaje cuando la condicion se cumple.
     */
    public static void throwTTE(boolean condition, String message) throws TupleTypeException {
        if (condition) {
            throw new TupleTypeException(message);
        }
    }

    /**
     * Como throwTTE, para donde el tipo debe existir siempre: lanza una excepcion no verificada.
     */
    public static void throwTTRE(boolean condition, String message) {
        if (condition) {
            throw new IllegalStateException(message);
        }
    }
}
