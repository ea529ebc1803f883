package cl.cgs.engine.transportadores;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A type of indicator the server calculates, with the usages configured for it.
 */
public class EngineIndicatorType implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * This list is final and never null. Callers add usages to the returned list itself.
     */
    private final List<EngineIndicatorUsage> usages = new ArrayList<EngineIndicatorUsage>();

    public List<EngineIndicatorUsage> getUsages() {
        return usages;
    }
}
