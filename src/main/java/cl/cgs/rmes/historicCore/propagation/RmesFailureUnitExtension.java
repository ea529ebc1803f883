package cl.cgs.rmes.historicCore.propagation;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.utilities.DurationUtil;

import java.util.Date;

/**
 * Una unidad de falla tal como llega a un subsistema: la unidad (tipo, impacto, equipo de origen),
 * el tramo de la falla compuesta que la contiene y el subsistema donde se observa.
 */
public class RmesFailureUnitExtension {

    /**
     * The unit has no interval, so dates and duration come from composite, while type, impact and
     * failure mode come from unit.
     */
    private final RmesFailureUnit unit;
    private final RmesFailureComposite composite;
    private final Subsystem actual;

    public RmesFailureUnitExtension(RmesFailureUnit unit, RmesFailureComposite composite, Subsystem actual) {
        this.unit = unit;
        this.composite = composite;
        this.actual = actual;
    }

    /**
     * El subsistema donde se observa la falla.
     */
    public Subsystem getActual() {
        return actual;
    }

    /**
     * El nodo donde se origino la falla.
     */
    public IMesNode getNode() {
        return unit.getNode();
    }

    public FailureType getType() {
        return unit.getType();
    }

    public double getImpact() {
        return unit.getImpact();
    }

    public String getFailureMode() {
        // Reads the unit's tuple, so that tuple must be non-null.
        return unit.getFailureMode();
    }

    public Date getFromAsDate() {
        return composite.getFromAsDate();
    }

    public Date getToAsDate() {
        return composite.getToAsDate();
    }

    public double getDurInHours() {
        // Every unit of the same composite reports this same span.
        return DurationUtil.getSecsToHours(composite.getTo() - composite.getFrom());
    }
}
