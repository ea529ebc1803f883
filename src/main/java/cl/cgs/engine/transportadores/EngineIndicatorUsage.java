/*
 * Records, for one indicator id, whether it is calculated and whether a root node, a configuration
 * or equipment uses it. All flags default to false and both ids default to 0 until set.
 */
package cl.cgs.engine.transportadores;

import java.io.Serializable;

public class EngineIndicatorUsage implements Serializable {

    private int id;
    private int indicatorId;
    private boolean calculated;
    private boolean rootNode;
    private boolean configuration;
    private boolean equipment;

    public int getId() {
        return id;
    }

    public int getIndicatorId() {
        return indicatorId;
    }

    public boolean isCalculated() {
        return calculated;
    }

    /**
     * Named usedBy rather than is or get, so JavaBeans introspection does not pair it with
     * setRootNode. The same holds for the configuration and equipment readers.
     */
    public boolean usedByRootNode() {
        return rootNode;
    }

    public boolean usedByConfiguration() {
        return configuration;
    }

    public boolean usedByEquipment() {
        return equipment;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIndicatorId(int indicatorId) {
        this.indicatorId = indicatorId;
    }

    public void setCalculated(boolean calculated) {
        this.calculated = calculated;
    }

    public void setRootNode(boolean rootNode) {
        this.rootNode = rootNode;
    }

    public void setConfiguration(boolean configuration) {
        this.configuration = configuration;
    }

    public void setEquipment(boolean equipment) {
        this.equipment = equipment;
    }

}
