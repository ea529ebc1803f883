/*
 * Describes everything a simulation run is configured with, mostly as getter and setter pairs.
 * Some values can only be read: the random source, the interval, time and tuple modes, the
 * indicators' companions workspace, and the configured flow. Which flow is in use is held as an
 * int from the three SELECTED_FLOW constants and read back with getSelectedFlow.
 */
package cl.cgs.pos.ide.model.simulation;

import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.core.simulation.indicators.POSIndicator;
import cl.cgs.pos.core.simulation.interval.POSIntervalCreatorMode;
import cl.cgs.pos.core.simulation.interval.POSYears;
import cl.cgs.pos.core.simulation.tupleTime.POSTupleTimeCreatorMode;
import cl.cgs.pos.core.simulation.tupleType.POSTupleTypeCreatorMode;
import cl.cgs.pos.ide.main.POSWorkspace;

import java.util.List;
import java.util.Random;

public interface IPOSSimulationInput
{

    /**
     * Values for setSelectedFlow: 0 pairs with getConfiguredFlow, 1 with the value set through
     * setManualFlow, and 2 selects the variable flow, which has no value accessor here.
     */
    public static final int SELECTED_FLOW_CONFIGURATED = 0;
    public static final int SELECTED_FLOW_MANUAL = 1;
    public static final int SELECTED_FLOW_VARIABLE = 2;

    public POSYears getYears();

    public void setYears(POSYears years);

    public int getSimulationIterations();

    public void setSimulationIterations(int iterations);

    public boolean isPrintSelected();

    public void setPrintSelected(boolean printSelected);

    public POSSeed getSeed();

    public void setSeed(POSSeed seed);

    public POSIntervalCreatorMode getIntervalType();

    public POSTupleTimeCreatorMode getTimeType();

    public POSTupleTypeCreatorMode getTupleTypeMode();

    public POSIndicator[] getIndicators();

    public void setIndicators(POSIndicator[] indicators);

    public Random getRandom();

    public POSTreeNode getSimulationNode();

    public void setSimulationNode(POSTreeNode simulationNode);

    public List<POSTreeNode> getLeafNodeList();

    public void setLeafNodeList(List<POSTreeNode> leafNodeList);

    public POSCalculationType getSimulationCalculationType();

    public void setSimulationCalculationType(POSCalculationType calculationType);

    public POSSimulationType getSimulationType();

    public void setSimulationType(POSSimulationType simulationType);

    public POSWorkspace getWorkspace();

    public double getConfiguredFlow();

    public double getManualFlow();

    public void setManualFlow(double manualFlow);

    public int getSelectedFlow();

    public void setSelectedFlow(int selectedFlow);
}
