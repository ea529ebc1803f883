/*
 * Collects a subsystem and its descendants into _afectados, going down only through linear nodes.
 * A non-linear node is recorded, but its children are not.
 */
package cl.cgs.opm.core.elements.task.optimizar.criterios;

import cl.cgs.rmes.common.Subsystem;

import java.util.ArrayList;
import java.util.List;

public class RecorridoDeLinea {

    private final List<Subsystem> _afectados = new ArrayList<>();

    public List<Subsystem> getAfectados() {
        return _afectados;
    }

    public void recorrer(Subsystem linear) {
        _afectados.add(linear);
        // Only linear nodes are expanded. For example, a linear root with one non-linear child
        // records both, and none of that child's children.
        if (linear.getMesNodeType().isLinear()) {
            for (Subsystem child : linear.getChilds()) {
                recorrer(child); //Rescatamos todos los elementos
            }
        }
    }

}
