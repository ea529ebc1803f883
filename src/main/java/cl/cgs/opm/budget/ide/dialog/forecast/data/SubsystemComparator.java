package cl.cgs.opm.budget.ide.dialog.forecast.data;

import cl.cgs.rmes.common.Subsystem;

import java.util.Comparator;

/**
 * Compara todos los subsistemas alfabeticamente en el calendario (comparando los nicknames).
 */
public class SubsystemComparator implements Comparator<Subsystem> {

    @Override
    public int compare(Subsystem o1, Subsystem o2) {
        // Case-insensitive order, so "abc" and "ABC" compare as equal and their relative order is
        // not fixed.
        return String.CASE_INSENSITIVE_ORDER.compare(o1.getNickname(),o2.getNickname());
    }
}
