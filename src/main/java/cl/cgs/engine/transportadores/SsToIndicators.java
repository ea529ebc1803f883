/*
 * Pairs one Subsystems entity with a list of Indicators entities, holding both exactly as given
 * through the bean accessors.
 */
package cl.cgs.engine.transportadores;

import cl.cgs.engine.constantes.IEngineConstants;
import cl.cgs.engine.jpa.Indicators;
import cl.cgs.engine.jpa.Subsystems;

import java.io.Serializable;
import java.util.List;
import java.util.logging.Logger;

public class SsToIndicators implements Serializable, IEngineConstants {

    /**
     * Static, so it sits outside the serialized state.
     */
    static final transient Logger logger = Logger.getLogger(SsToIndicators.class.getName());
    private static final long serialVersionUID = 1L;
    private Subsystems ss;
    /**
     * Serializing this object succeeds only if the held Subsystems and every listed Indicators
     * object are themselves serializable.
     */
    private List<Indicators> listIndicators;

    public List<Indicators> getListIndicators() {
        return listIndicators;
    }

    public void setListIndicators(List<Indicators> listIndicators) {
        this.listIndicators = listIndicators;
    }

    public Subsystems getSs() {
        return ss;
    }

    public void setSs(Subsystems ss) {
        this.ss = ss;
    }

}
