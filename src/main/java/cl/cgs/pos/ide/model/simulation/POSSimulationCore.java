/*
 * Base simulation loop. initSimulation() copies the input into the protected fields shared with
 * subclasses. Each iteration then calls generateSimulatedTuples() and calculateIndicators(). Tuple
 * generation installs drawn tuples on masters and then on equipment, which reuse their master's
 * list, and finally overlays maintenance-plan stops. Indicator calculation propagates over the
 * simulation interval and adds one point per indicator to output. Any failure becomes a
 * POSSimulationException, and the global simulation flag is cleared on every exit.
 */
package cl.cgs.pos.ide.model.simulation;

import cl.cgs.pos.core.calculator.POSAsarcoMetric;
import cl.cgs.pos.core.calculator.POSSinglePropagator;
import cl.cgs.pos.core.exception.POSException;
import cl.cgs.pos.core.exception.POSSimulationException;
import cl.cgs.pos.core.main.POSEquipment;
import cl.cgs.pos.core.main.POSMachine;
import cl.cgs.pos.core.main.POSSimulationModel;
import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.core.simulation.POSExogenousProcessor;
import cl.cgs.pos.core.simulation.POSTuplesCreator;
import cl.cgs.pos.core.simulation.indicators.POSIndicator;
import cl.cgs.pos.core.simulation.interval.IPOSIntervalCreator;
import cl.cgs.pos.core.simulation.interval.POSIntervalCreatorFactory;
import cl.cgs.pos.ide.main.POSMainSystem;
import cl.cgs.pos.ide.main.POSWorkspace;
import cl.cgs.pos.ide.model.flow.POSFlow;
import cl.cgs.pos.ide.model.maintenance.POSMaintenance;
import cl.cgs.pos.ide.model.maintenance.POSMaintenancePlan;
import cl.cgs.pos.ide.model.maintenance.POSMaintenancePlanManager;
import cl.cgs.pos.ide.model.maintenance.POSMaintenancePlanUtilities;
import cl.cgs.pos.ide.model.master.POSMaster;
import cl.cgs.pos.ide.model.master.POSMasterManager;
import cl.cgs.pos.utilities.POSUtilities;
import cl.cgs.rmes.historicCore.IMesNodeVisitor;
import cl.cgs.rmes.historicCore.ex.CalculateException;
import cl.cgs.rmes.historicCore.ex.PropagationException;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.filter.AutoIntersectionFilter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class POSSimulationCore {

    /**
     * Notified once per iteration with the current index.
     */
    protected IPOSSimulationMonitor monitor;
    protected IPOSSimulationInput input;
    protected int totalIterations;
    protected POSCalculationType calcType;
    /**
     * Index 0 is availability and index 1 is usage; index 2 is productivity, which is read only
     * for PRODUCTIVITY runs.
     */
    protected POSIndicator[] indicators;
    /**
     * Every equipment node under the simulation node, in pre-order.
     */
    protected List<POSTreeNode> leafNodeList;
    protected POSTreeNode simulationNode;
    protected IPOSIntervalCreator intvCreator;
    protected POSTuplesCreator tlCreator;
    protected int it;
    /**
     * Only masters that have at least one equipment.
     */
    protected List<POSMaster> masterList;
    protected Map<POSEquipment, POSMaster> eqToMaster;
    /**
     * Maps a node to its maintenance stops; all nodes of one plan share the same list object.
     */
    protected Map<POSTreeNode, List<Tuple>> maintPlantMap;
    protected POSSimulationOutput output;

    public void setInput(IPOSSimulationInput input) {
        this.input = input;
    }

    public void setMonitor(IPOSSimulationMonitor monitor) {
        this.monitor = monitor;
    }

    /**
     * Fields are only valid after initSimulation(), so that call must come first.
     */
    public void simulate() throws POSSimulationException {
        try {
            initSimulation();
            it = 0;
            while (it < totalIterations) {
                generateSimulatedTuples();
                calculateIndicators();
                it++;
            }
        } catch (Exception ex) {
            throw new POSSimulationException(ex);
        } finally {
            // Runs on success and on failure, undoing the flag that initSimulation() set.
            POSMainSystem.getInstance().setSimulationFlag(false);
        }
    }

    protected void initSimulation() throws InterruptedException {
        // Set before anything else, so simulate's finally always has something to undo.
        POSMainSystem.getInstance().setSimulationFlag(true);
        POSWorkspace ws = input.getWorkspace();
        calcType = input.getSimulationCalculationType();
        POSMainSystem.getInstance().setCalculationType(calcType);
        indicators = input.getIndicators();
        totalIterations = input.getSimulationIterations();
        simulationNode = input.getSimulationNode();
        leafNodeList = getLeaftNodeListFor(simulationNode);
        // The seed's Random is rebuilt here, before any tuple is drawn for this run.
        input.getSeed().setRandom();
        input.setLeafNodeList(leafNodeList);
        output = new POSSimulationOutput(indicators, totalIterations);
        intvCreator = POSIntervalCreatorFactory.create(input);
        tlCreator = new POSTuplesCreator(input, intvCreator);
        // Lista de maestros. Contiene a todos los maestros que tendran 
        // generados tuplas para el simulado
        POSMasterManager masterManager = ws.getMasterManager();
        List<POSMaster> masters = masterManager.getMasterList();
        masterList = getEffectiveMasterList(masters);
        // Tabla de referencia inversa: desde un equipo hasta su maestro
        eqToMaster = masterManager.getEqToMaster();

        // Lets a cancelled run stop before the maintenance plans are expanded.
        POSUtilities.checkInterrupted();

        // Agregando las detenciones por plan de mantencion
        maintPlantMap = new HashMap<POSTreeNode, List<Tuple>>();
        POSMaintenancePlanManager manager = ws.getMaintenancePlanManager();
        List<POSMaintenancePlan> maintPlanList = manager.getList();

        if (!maintPlanList.isEmpty()) {
            // The stop list of each plan is built once for the input's number of years.
            int years = input.getYears().getValue();
            for (POSMaintenancePlan maintPlan : maintPlanList) {
                List<POSMaintenance> maintenceList = maintPlan.getMaintenceList();                
                List<Tuple> plantDetList = POSMaintenancePlanUtilities.create(maintenceList, years);
                List<POSTreeNode> nodeList = maintPlan.getNodeList();
                for (POSTreeNode node : nodeList) {
                    System.out.println("Agregando plan de mantencion a " + node.getName());
                    // A node listed in several plans keeps only the last plan's stops, because put
                    // replaces earlier values.
                    maintPlantMap.put(node, plantDetList);
                }
            }
        }
    }

    /**
     * Masters are filled first, because equipment linked to a master takes that master's list from
     * this same iteration.
     */
    protected void generateSimulatedTuples() throws InterruptedException, POSSimulationException, POSException {
        // Itero sobre todos los maestros, para generar tuputas de monitoreo        
        for (int j = 0; j < masterList.size(); j++) {
            POSUtilities.checkInterrupted();
            POSMaster master = masterList.get(j);
            List<Tuple> tuples = tlCreator.createTupleList(master);
            // Instalando a maestro
            master.setSimulatedTuples(tuples);
        } // Por cada maestro
        // Itero sobre todas las hojas del simulado, para generar tuplas de proceso
        for (Iterator<POSTreeNode> iterator = leafNodeList.iterator(); iterator.hasNext();) {
            POSUtilities.checkInterrupted();
            POSEquipment eq = (POSEquipment) iterator.next();
            // Equipment that cannot be simulated ends up with null simulated tuples.
            List<Tuple> tuples = null;
            POSSimulationModel simulationModel = eq.getSimulationModel();
            if (simulationModel.isSimulable()) {
                POSMaster master = eqToMaster.get(eq);
                if (master == null) {
                    tuples = tlCreator.createTupleList(eq);
                } // Sin maestro
                else {
                    tuples = master.getSimulatedTuples();
                } // Con maestro
                // Reseteo mis procesos exogenos soportados
                POSExogenousProcessor.process(eq, input);
            } // Es simulable
            eq.setSimulatedTuples(tuples);
        } // For nodos de simulado

        POSUtilities.checkInterrupted();

        // Applied last, so plan stops override what was drawn above.
        if (!maintPlantMap.isEmpty()) {
            Set<Map.Entry<POSTreeNode, List<Tuple>>> entrySet = maintPlantMap.entrySet();
            for (Map.Entry<POSTreeNode, List<Tuple>> e : entrySet) {
                POSTreeNode node = e.getKey();
                List<Tuple> plantDetList = e.getValue();

                if (node.isEquipment()) {
                    // Fusionando el plan
                    POSEquipment eq = (POSEquipment) node;
                    // A copy of this list is extended with the plan stops before filtering, so the
                    // list shared with other owners stays untouched.
                    List<Tuple> simTuples = new ArrayList<Tuple>();
                    // The merge starts from getTuples(), not from the tuples drawn above.
                    List<Tuple> eqTuples = eq.getTuples();
                    if (eqTuples != null) {
                        simTuples.addAll(eqTuples);
                    }
                    simTuples.addAll(plantDetList);
                    // The combined list goes through AutoIntersectionFilter, and the filtered
                    // result becomes the equipment's simulated tuples.
                    List<Tuple> rfTuples = AutoIntersectionFilter.getInstance().applyFilter(simTuples, true);
                    eq.setSimulatedTuples(rfTuples);
                } else {
                    // Non-equipment nodes receive the shared plan list itself.
                    node.setSimulatedTuples(plantDetList);
                }
            }
        }
    }

    /**
     * Propagates the simulated tuples over the node's interval and records this iteration's metric
     * values. For example, usage 0.8, flow 100 and a 720-hour interval give productivity 0.8 × 100
     * × 720 = 57600.
     */
    protected void calculateIndicators() throws PropagationException, CalculateException, POSSimulationException, InterruptedException {
        POSUtilities.checkInterrupted();
        IInterval interval = intvCreator.getInterval(simulationNode);
        POSSinglePropagator propagator = POSSinglePropagator.getInstance();
        propagator.propagate(simulationNode, interval);
        POSAsarcoMetric metric = propagator.getMetric();
        if (calcType == POSCalculationType.PRODUCTIVITY) {
            // A PRODUCTIVITY run needs at least three indicators; other runs need at least two.
            POSIndicator avail = indicators[0];
            POSIndicator usage = indicators[1];
            POSIndicator prod = indicators[2];

            double mainFlow = getMainFlow();
            double availValue = metric.getAvailability();
            double usageValue = metric.getUsage();
            double prodValue = usageValue * mainFlow * interval.getDurInHours();

            output.addPoint(avail, availValue);
            output.addPoint(usage, usageValue);
            output.addPoint(prod, prodValue);
        } else {
            POSIndicator avail = indicators[0];
            POSIndicator usage = indicators[1];
            output.addPoint(avail, metric.getAvailability());
            output.addPoint(usage, metric.getUsage());
        }
        monitor.updateForSimulation(it);
    }

    /**
     * Picks the flow source that the input selects. The variable option is valid only when the
     * simulation node is a machine, and any unknown selection throws.
     */
    protected double getMainFlow() {
        int sFlow = input.getSelectedFlow();
        switch (sFlow) {
            case IPOSSimulationInput.SELECTED_FLOW_CONFIGURATED: // flujo configurado
                return input.getConfiguredFlow();
            case IPOSSimulationInput.SELECTED_FLOW_MANUAL: // flujo manual
                return input.getManualFlow();
            case IPOSSimulationInput.SELECTED_FLOW_VARIABLE: // flujo de la sensibilizacion
                POSTreeNode node = input.getSimulationNode();
                if (node.isMachine()) {
                    POSMachine machine = (POSMachine) node;
                    POSFlow flow = machine.getFlow();
                    return flow.getValue();
                } else {
                    throw new RuntimeException("No se deberia llegar aqui con 'SELECTED_FLOW_SENSITIZE'");
                }
            default:
                throw new RuntimeException("Tipo de flujo seleccinado desconocido: " + sFlow);
        }

    }

    /**
     * Collects every equipment node reached in pre-order from rootNode, including rootNode itself
     * if it is equipment.
     */
    private List<POSTreeNode> getLeaftNodeListFor(POSTreeNode rootNode) {
        final List<POSTreeNode> list = new LinkedList<POSTreeNode>();
        IMesNodeVisitor<POSTreeNode> visitor = new IMesNodeVisitor<POSTreeNode>() {
            @Override
            public void visit(POSTreeNode node) {
                if (node.isEquipment()) {
                    list.add(node);
                }
            }
        };
        rootNode.preOrden(visitor);
        return list;
    }

    /**
     * A null or empty list yields an empty list; masters with no equipment are dropped.
     */
    protected List<POSMaster> getEffectiveMasterList(List<POSMaster> masterList) {
        List<POSMaster> effMasterList = new ArrayList<POSMaster>();
        if (masterList != null && !masterList.isEmpty()) {
            for (int j = 0; j < masterList.size(); j++) {
                POSMaster master = masterList.get(j);
                if (master.getEquipmentList().size() > 0) {
                    effMasterList.add(master);
                }
            }
        }
        return effMasterList;
    }

    /**
     * Null until initSimulation() has run.
     */
    public POSSimulationOutput getSimulationOutput() {
        return output;
    }
}
