package cl.cgs.math.statistics;

import java.util.List;

/**
 *
 * Interfaz para visitar las combinaciones
 *
 */
public interface ICombinatoryVisitor<A> {

    /**
     * Called once for each combination produced; the list holds the elements of that combination.
     */
    void visit(List<A> list);

}
