package cl.cgs.pos.ide.model.simulation.confPanel;

import cl.cgs.math.distributions.continuous.IContinuousDistribution;

/**
 * What the add/duplicate distribution dialog hands back for a container: whether it was accepted,
 * the new name and the new distribution.
 */
public class POSAddActionContext {

    private final POSDistContainer distCont;
    /**
     * ok starts false, so a context never accepted reads as cancelled. name and dist stay null
     * until the dialog accepts.
     */
    private boolean ok = false;
    private String name;
    private IContinuousDistribution dist;

    public POSAddActionContext(POSDistContainer distCont) {
        this.distCont = distCont;
    }

    public POSDistContainer getDistContainer() {
        return distCont;
    }

    public boolean getOk() {
        return ok;
    }

    public void setOk(boolean ok) {
        this.ok = ok;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public IContinuousDistribution getDist() {
        return dist;
    }

    public void setDist(IContinuousDistribution dist) {
        this.dist = dist;
    }
}
