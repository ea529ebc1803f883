package cl.cgs.pos.ide.model.flow;

import cl.cgs.math.distributions.tools.Probability;
import cl.cgs.pos.core.main.POSEquipment;
import cl.cgs.pos.core.main.POSFraction;
import cl.cgs.pos.core.main.POSMachine;
import cl.cgs.pos.core.main.POSStockpile;
import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.rmes.historicCore.IMesNodeVisitor;
import cl.cgs.rmes.historicCore.interfacesRf.MesNodeType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Procesador de flujos. Se debe llamar cada vez que exista algun cambio en algun deltas
 * o flujos.
 *
 *
 */
public class POSFlowProcessor
{

    /**
     * These maps are rebuilt on every process call; getters return values from the last run only.
     */
    private Map<POSTreeNode, Double> nodeToCap;                         //Capacidad por cada nodo.
    private Map<POSTreeNode, Double> nodeToFlowDistPreDelta;           //Distribucion de flujo por cada nodo. PREVIO AL APLICAR EL DELTA.
    private Map<POSTreeNode, Double> nodeToDelta;                        //Delta asociado al flujo distribuido. Puede ser valor negativo.
    private Map<POSTreeNode, Double> nodeToFlowDistPostDelta;           //Distribucion usada para calcular delta para los hijos.
    private boolean changeFlow;
    private boolean changeDelta;

    /**
     * Order matters: capacities feed flow clamping, clamped flows feed distribution, and
     * distribution feeds impacts.
     */
    public void process(POSTreeNode rootNode)
    {
        if (!rootNode.isRoot())
        {
            throw new RuntimeException("El nodo no es raiz");   //NOI18N
        }
        nodeToCap = new HashMap<>();
        nodeToFlowDistPreDelta = new HashMap<>();
        nodeToDelta = new HashMap<>();
        nodeToFlowDistPostDelta = new HashMap<>();

        changeFlow = false;
        changeDelta = false;

        calculateCapacity(rootNode);
        updateMainFlows(rootNode);
        calculateFlowDist(rootNode);
        calculateImpactFlow(rootNode);
    }

    /**
     * Calcula las capacidades.
     *
     * @param node
     */
    private void calculateCapacity(POSTreeNode node)
    {
        // Post-order is required so each child's capacity is in the map before its parent reads
        // it.
        node.postOrden(new IMesNodeVisitor<POSTreeNode>()
        {

            @Override
            public void visit(POSTreeNode node)
            {
                // Every node type gets an entry: equipment uses its own capacity, fractions sum
                // children, other nodes take the minimum child.
                double cap = -1;
                MesNodeType type = node.getMesNodeType();
                if (type.isEquipment())
                {
                    POSEquipment eq = (POSEquipment) node;
                    cap = eq.getCapacity();
                } else if (type.isFraction())
                {
                    List<POSTreeNode> childs = node.getChilds();
                    double realCap = 0.0;
                    for (POSTreeNode child : childs)
                    {
                        double childCap = nodeToCap.get(child);
                        realCap += childCap;
                    }
                    cap = realCap;
                } else
                {
                    // A non-fraction node with no children keeps Double.MAX_VALUE as its capacity.
                    double minCap = Double.MAX_VALUE;
                    List<POSTreeNode> childs = node.getChilds();
                    for (POSTreeNode child : childs)
                    {
                        double childCap = nodeToCap.get(child);
                        if (childCap < minCap)
                        {
                            minCap = childCap;
                        }
                    }
                    cap = minCap;
                }
                nodeToCap.put(node, cap);
            }
        });
    }

    /**
     * Funcion que puede modificar el valor de un flujo principal por la
     * existencia de otro de menor capacidad. Se aplica jerarquia: los flujos
     * principales pueden cambiar los flujos principales intermedios.
     * Este cambio es solo para los flujos,la distribución se hace luego.
     *
     * @param rootNode
     */
    private void updateMainFlows(POSTreeNode rootNode)
    {
        changeFlow = false;
        // Any active or inactive machine flow above its node capacity is lowered to that capacity
        // and flagged in changeFlow.
        rootNode.preOrden(new IMesNodeVisitor<POSTreeNode>()
        {

            @Override
            public void visit(POSTreeNode node)
            {
                if (node.isMachine())
                {
                    POSMachine machine = (POSMachine) node;
                    POSFlow flow = machine.getFlow();
                    double cap = nodeToCap.get(machine);
                    if (flow.getValue() > cap)
                    {
                        flow.setValue(cap);
                        changeFlow = true;
                    }
                }
            }
        });
    }

    /**
     * Calcula distribucion de flujo.
     *
     * @param rootNode
     */
    private void calculateFlowDist(POSTreeNode rootNode)
    {
        changeDelta = false;
        // The root has no parent, so -1 is passed as a placeholder fraction sum that is never used
        // for it.
        recursiveFlowDistCalculate(rootNode, false, -1);
    }

    /**
     * Recorre todo el arbol distribuyendo el flujo.
     *
     * @param node
     * @param parentFlowActive
     * @param sumCap
     */
    private void recursiveFlowDistCalculate(POSTreeNode node, boolean parentFlowActive, double sumCap)
    {
        POSTreeNode parent = node.getPOSParent();
        Double nodeFlowPreDelta = null;
        // The inherited flow is computed first and then overridden when this machine holds the
        // active main flow.
        if (parent != null)
        {
            Double parentFlow = nodeToFlowDistPostDelta.get(parent);
            nodeFlowPreDelta = calculateDistributedFlow(parentFlow, parent, node, sumCap);
        }

        boolean active = false;
        if (node.isMachine())
        {
            POSMachine machine = (POSMachine) node;
            POSFlow flow = machine.getFlow();
            if (flow.isActive())
            {
                // Only one active main flow is allowed on any root-to-leaf path; a second one
                // throws.
                if (parentFlowActive)  //No se pueden haber dos flujos principales activos en el camino de un nodo.
                {
                    throw new RuntimeException("Flujo de hijo activo en presencia de padre activo"); //NOI18N
                }
                nodeFlowPreDelta = flow.getValue();
                active = true;
            }
            // The pre-delta flow must be stored before deltaCorrection, which reads it back from
            // this map.
            nodeToFlowDistPreDelta.put(machine, nodeFlowPreDelta);

            //El delta puede ser negativo por lo que su rango es:
            //[0-valor distribuido, capacidad-valor distribuido]
            //---------------------------------------------------------------------------
            //POSDeltaType.VALUE.
            //---------------------------------------------------------------------------
            //Verificar de que el valor no exceda el rango permitido. Si lo hace se ajusta al limite.
            deltaCorrection(machine);
            POSDelta delta = machine.getDelta();
            //---------------------------------------------------------------------------

            //Calcula el delta (de no existir flujo, su delta asociado queda como null).
            Double deltaValue = (nodeFlowPreDelta != null) ? delta.getValue(nodeFlowPreDelta) : null;
            nodeToDelta.put(machine, deltaValue);

            //Calcula el flujo a distribuir.
            Double nodeFlowPostDelta = calculateToDistributeFlow(delta, nodeFlowPreDelta);
            nodeToFlowDistPostDelta.put(machine, nodeFlowPostDelta);

            // Children of a fraction split the flow by capacity share; e.g. child capacities 30
            // and 70 give sumCap 100 and a flow of 50 splits into 15 and 35.
            sumCap = getCapacitySumatory(node);

            List<POSTreeNode> childs = node.getChilds();
            for (POSTreeNode child : childs)
            {
                // Only this node's own activity is passed down, not an ancestor's, so the path
                // check compares with the direct parent only.
                recursiveFlowDistCalculate(child, active, sumCap);
            }
        } else
        {
            // Non-machine nodes pass their inherited flow through unchanged and carry no delta.
            nodeToFlowDistPreDelta.put(node, nodeFlowPreDelta);
            nodeToDelta.put(node, null);
            nodeToFlowDistPostDelta.put(node, nodeFlowPreDelta);
        }
    }

    /**
     * Obtiene la sumatoria de la capacidad de un equipo de una fraccion.
     *
     * @param node
     * @return - 1 Si no es una fraccion.
     */
    private double getCapacitySumatory(POSTreeNode node)
    {
        if (node.getMesNodeType().isFraction())
        {
            List<POSTreeNode> childs = node.getChilds();
            double sum = 0.0;
            for (POSTreeNode child : childs)
            {
                sum += nodeToCap.get(child);
            }
            return sum;
        }
        return -1;
    }

    /**
     * Calcula el flujo distribuido para un nodo hijo.
     *
     * @param flowParent - Flujo del padre. Puede ser null.
     * @param parent - Padre.
     * @param child - Hijo.
     * @return - Si el flowParent es null entonces se retorna null.
     */
    private Double calculateDistributedFlow(Double flowParent, POSTreeNode parent, POSTreeNode child, double sumCap)
    {
        // A fraction splits the parent flow proportionally to child capacity; any other parent
        // passes it through whole.
        if (parent.getMesNodeType().isFraction())
        {
            if (flowParent != null)
            {
                return new Double((nodeToCap.get(child) / sumCap) * flowParent);
            } else
            {
                return null;
            }
        } else
        {
            if (flowParent != null)
            {
                return new Double(flowParent);
            } else
            {
                return null;
            }
        }
    }

    private Double calculateToDistributeFlow(POSDelta delta, Double flowParent)
    {
        if (flowParent != null)
        {
            double fp = flowParent;
            return new Double(fp + delta.getValue(fp));
        } else
        {
            return null;
        }
    }

    /**
     * Only VALUE deltas are clamped, to the range [-flow, capacity - flow]; e.g. flow 40, capacity
     * 100 allows -40 to 60. Percentage deltas are left as set.
     */
    private void deltaCorrection(POSMachine machine)
    {
        Double flowDist = nodeToFlowDistPreDelta.get(machine);
        if (flowDist != null)   //Hay flujo.
        {
            POSDelta delta = machine.getDelta();
            if (delta.getType().isValue())
            {
                double up = getDeltaUpperLimit(machine);
                if (delta.getDeltaValue() > up)
                {
                    delta.setDeltaValue(up);
                    changeDelta = true;
                } else
                {
                    double dw = getDeltaLowerLimit(machine);
                    if (delta.getDeltaValue() < dw)
                    {
                        delta.setDeltaValue(dw);
                        changeDelta = true;
                    }
                }
            }
        }
    }

    /**
     * Calcula el impacto por flujo;
     *
     * @param rootNode
     */
    private void calculateImpactFlow(POSTreeNode rootNode)
    {
        rootNode.preOrden(new IMesNodeVisitor<POSTreeNode>()
        {

            @Override
            public void visit(POSTreeNode node)
            {
                if (node.getMesNodeType().isFraction())
                {
                    POSFraction fraction = (POSFraction) node;
                    Double flowPreDelta = nodeToFlowDistPostDelta.get(fraction);
                    if (flowPreDelta != null) //Hay flujo.
                    {
                        double flowPreDeltaValue = flowPreDelta;
                        List<POSTreeNode> childs = fraction.getChilds();
                        // Impacts are summed as integers, where 100000000 stands for a whole total
                        // of one.
                        int sumImp = 0;
                        for (POSTreeNode child : childs)
                        {
                            double capChild = nodeToCap.get(child);
                            // Each child's impact is its capacity over the fraction's flow, capped
                            // at 1; a zero flow gives 1.
                            double impDbl = flowPreDeltaValue > 0 ? capChild / flowPreDeltaValue : 1;
                            impDbl = impDbl > 1 ? 1 : impDbl;
                            Probability imp = new Probability(impDbl);
                            child.setImpactFlowSafe(imp);
                            sumImp += imp.intValue();
                        }
                        // Only a shortfall is corrected and all of it goes to the first child; a
                        // total above 100000000 is left as is.
                        if (sumImp < 100000000)
                        {
                            //Ajuste solo al primero para que totalice uno.
                            int diff = 100000000 - sumImp;
                            POSTreeNode first = childs.get(0);
                            int impInt = first.getImpactFlowSafe().intValue() + diff;
                            first.setImpactFlowSafe(new Probability(impInt));
                        }
                    } else
                    {
                        // Without flow, each child's flow impact is copied from its manual impact.
                        List<POSTreeNode> childs = fraction.getChilds();
                        for (POSTreeNode child : childs)
                        {
                            Probability ims = child.getImpactManualSafe();
                            child.setImpactFlowSafe(ims.duplicate());
                        }
                    }

                } else if (node.getMesNodeType().isStockpile())
                {
                    POSStockpile sp = (POSStockpile) node;
                    //Calculo stream y flow.
                    double upStream = -1;
                    double dwStream = -1;
                    Double upFlow = nodeToFlowDistPostDelta.get(sp.getUpSubsystem());
                    Double dwFlow = nodeToFlowDistPostDelta.get(sp.getDownSubsystem());
                    // With upstream flow, a missing downstream flow falls back to the upstream
                    // one; with only downstream flow both streams use it; with neither both are
                    // -1.
                    if (upFlow != null) //Misma direccion.
                    {
                        upStream = upFlow;
                        dwStream = (dwFlow != null) ? dwFlow : upFlow;
                    } else if (dwFlow != null)  //Contraflujo.
                    {
                        upStream = (dwFlow != null) ? dwFlow : -1;
                        dwStream = (dwFlow != null) ? dwFlow : -1;
                    } else  //Sin flujo.
                    {
                        upStream = -1;
                        dwStream = -1;
                    }

                    //Calculo flow.
                    dwStream = Math.min(upStream, dwStream);

                    //Asignacion.
                    sp.setInStreamFlow(upStream);
                    sp.setOutStreamFlow(dwStream);
                }
            }
        });
    }

    public boolean isChangeFlow()
    {
        return changeFlow;
    }

    public boolean isChangeDelta()
    {
        return changeDelta;
    }

    public double getCapacity(POSTreeNode node)
    {
        return nodeToCap.get(node);
    }

    public Double getFlowDistPreDelta(POSTreeNode node)
    {
        return nodeToFlowDistPreDelta.get(node);
    }

    public Double getFlowDistPostDelta(POSTreeNode node)
    {
        return nodeToFlowDistPostDelta.get(node);
    }

    /**
     * These limits unbox the stored pre-delta flow, so they need a node that had flow in the last
     * run.
     */
    public double getDeltaLowerLimit(POSTreeNode node)
    {
        double flowDist = nodeToFlowDistPreDelta.get(node);
        return -flowDist;
    }

    public double getDeltaUpperLimit(POSTreeNode node)
    {
        double capacity = nodeToCap.get(node);
        double flowDist = nodeToFlowDistPreDelta.get(node);
        return capacity - flowDist;
    }

    public double getFlowLowerLimit(POSTreeNode node)
    {
        return 0.0;
    }

    public double getFlowUpperLimit(POSTreeNode node)
    {
        return nodeToCap.get(node);
    }

    public Double getDelta(POSTreeNode node)
    {
        return nodeToDelta.get(node);
    }
}
