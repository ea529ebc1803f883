package cl.cgs.rmes.historicCore.propagationScope;

import cl.cgs.rmes.historicCore.interfacesRf.ICompositeFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.propagationRf.Interval;
import cl.cgs.rmes.historicCore.util.PropagationData;

import java.util.ArrayList;
import java.util.List;

/**
 * Ventana de propagacion de PropagationVisitorScoped: junta las fallas que tocan un tramo
 * [from, to) (un tramo en que ninguna falla empieza ni termina), cortadas a ese tramo.
 *
 * <p>Uso: reset(from, to); fill(datos) una o mas veces; luego getFailCount(), toFail() o
 * toComposite(). Los datos de entrada no se modifican: se guardan cortes (copias) de las
 * fallas.</p>
 */
public class Scope {

    private int from;
    private int to;
    private IInterval interval;
    private final List<IFailure> fails = new ArrayList<IFailure>();

    public Scope() {
        // Starts empty over [0, 0) until the first reset.
        reset(0, 0);
    }

    /** Vacia la ventana y fija el tramo [from, to) en segundos. */
    public void reset(int from, int to) {
        this.from = from;
        this.to = to;
        // The interval is built once per reset and shared by every cut made in fill.
        this.interval = new Interval(from, to);
        this.fails.clear();
    }

    public int getFrom() {
        return from;
    }

    public int getTo() {
        return to;
    }

    /** Agrega las fallas de data que se cruzan con el tramo, cortadas al tramo. */
    public void fill(PropagationData data) {
        fill(data, 1.0);
    }

    /**
     * Como {@link #fill(PropagationData)}, escalando el impacto de cada falla por factor (el
     * impacto del hijo en un nodo fraccion; 1 deja el impacto igual).
     */
    public void fill(PropagationData data, double factor) {
        if (data == null || data.getFailures() == null) {
            return;
        }
        for (IFailure f : data.getFailures()) {
            // Half-open overlap test: with window [100, 200), failures [50, 100) and [200, 300)
            // are skipped, while [50, 101) is kept.
            if (f == null || f.getFrom() >= to || f.getTo() <= from) {
                continue;
            }
            // Scaling below is applied to this cut, not to f.
            IFailure cut = f.cut(interval);
            // The call is skipped only for exactly 1.0; any other factor, e.g. 0.5, scales the
            // cut's impact.
            if (factor != 1.0) {
                cut.scaleFailures(factor);
            }
            fails.add(cut);
        }
    }

    /** Numero de fallas juntadas en el tramo. */
    public int getFailCount() {
        return fails.size();
    }

    public List<IFailure> getFailures() {
        // This is the live list, so changes made through it alter what toFail and toComposite
        // return.
        return fails;
    }

    /**
     * La falla del tramo: null si no hay ninguna, la unica si hay una, y si hay varias un
     * compuesto con todas (su impacto es la suma de los impactos).
     */
    public IFailure toFail() {
        if (fails.isEmpty()) {
            return null;
        }
        if (fails.size() == 1) {
            // A single failure is returned as it is, not wrapped in a composite.
            return fails.get(0);
        }
        return toComposite();
    }

    /** Compuesto con todas las fallas del tramo (vacio si no hay ninguna). */
    public ICompositeFailure toComposite() {
        CompositeFailureScope composite = new CompositeFailureScope();
        for (IFailure f : fails) {
            composite.addElement(f);
        }
        return composite;
    }
}
