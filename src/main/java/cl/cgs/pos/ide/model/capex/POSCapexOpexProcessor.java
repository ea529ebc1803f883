/*
 * Computes, for every node in a tree, an original capacity, a current capacity and a current
 * CAPEX, and totals fixed OPEX, variable OPEX and CAPEX over the whole tree. process walks the
 * tree in post-order, so each parent is computed from its children's stored values: equipment uses
 * its own capacities, fraction nodes sum their children's, and any other node takes its children's
 * minimum. The getters return what the last process call stored.
 */
package cl.cgs.pos.ide.model.capex;

import cl.cgs.pos.core.main.POSEquipment;
import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.rmes.historicCore.IMesNodeVisitor;
import cl.cgs.rmes.historicCore.interfacesRf.MesNodeType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class POSCapexOpexProcessor
{

  /**
   * Per-node results of the last process call, keyed by node.
   */
  private Map<POSTreeNode,Double> nodeToOrCap;
  private Map<POSTreeNode,Double> nodeToCap;
  private Map<POSTreeNode,Double> nodeToCapex;

  private double rootOpexFixed     = 0;
  private double rootOpexVar     = 0;
  private double rootCapex    = 0;

  /**
   * Resetting the maps and totals lets repeated calls start fresh, as after an import, instead of
   * adding to the previous totals.
   */
  public void process(POSTreeNode rootNode)
  {
    if(!rootNode.isRoot())
      throw new RuntimeException("El nodo no es raiz");

    nodeToOrCap        = new HashMap<POSTreeNode,Double>();
    nodeToCap        = new HashMap<POSTreeNode,Double>();
    nodeToCapex   = new HashMap<POSTreeNode,Double>();

    rootOpexFixed    = 0;
    rootOpexVar    = 0;
    rootCapex   = 0;

    calculate(rootNode);
    
  }

  private void calculate(POSTreeNode node)
  {
    // Post-order guarantees that each child's entries exist before its parent reads them.
    node.postOrden(new IMesNodeVisitor<POSTreeNode>()
    {
      @Override
      public void visit(POSTreeNode node)
      {
        double orCap = -1.0, cap = -1.0;
        MesNodeType type = node.getMesNodeType();
        if (type.isEquipment())
        {
          POSEquipment eq = (POSEquipment) node;
          orCap = eq.getOriginalCapacity();
          cap = eq.getCapacity();
        }
        else if (type.isFraction())
        {
          // Example: children with capacities 10 and 30 give a fraction node 40; a fraction node
          // without children gets 0.
          List<POSTreeNode> childs = node.getChilds();
          double orAux = 0, aux = 0;
          for (POSTreeNode child : childs)
          {
            orAux += nodeToOrCap.get(child);
            aux += nodeToCap.get(child);
          }
          orCap = orAux;
          cap = aux;
        }
        else
        {
          // The same children give any other node 10, the smaller value; with no children the
          // capacity stays Double.MAX_VALUE.
          double orMin = Double.MAX_VALUE, min = Double.MAX_VALUE;
          List<POSTreeNode> childs = node.getChilds();
          for (POSTreeNode child : childs)
          {
            double childOrCap = nodeToOrCap.get(child);
            if (childOrCap < orMin)
            {
              orMin = childOrCap;
            }
            double childCap = nodeToCap.get(child);
            if (childCap < min)
            {
              min = childCap;
            }
          }
          orCap = orMin;
          cap = min;
        }

        nodeToOrCap      .put(node, orCap);
        nodeToCap        .put(node, cap);

        double capex = calculateCapex(node);

        nodeToCapex      .put(node, capex);

        // The totals include every visited node, branches as well as equipment.
        rootOpexFixed   += node.getOriginalOpexFixed();
        rootOpexVar     += node.getOriginalOpexVariable();
        rootCapex       += capex;
      }
    });
  }

  /**
   * Scales original CAPEX by the capacity ratio raised to 1/sf: with orCapex 100, orCap 50, cap
   * 100 and sf 2 the result is 100 × 2^0.5 ≈ 141.42. Because sf is a double, 1/sf is
   * floating-point division, so an sf of 0 gives an infinite exponent.
   */
  private double calculateCapex(POSTreeNode node)
  {
    double orCapex  = node.getOriginalCapex();
    double orCap    = nodeToOrCap.get(node);
    double cap      = nodeToCap.get(node);
    double sf       = node.getScalingFactor();
    return orCapex * Math.pow(cap / orCap, 1/sf);
  }

  /**
   * Unboxes the stored value; process must already have run on a tree that contains node.
   */
  public double getOriginalCapacity(POSTreeNode node)
  {
    return nodeToOrCap.get(node);
  }
  
  public double getCapacity(POSTreeNode node)
  {
    return nodeToCap.get(node);
  }

  public double getCapex(POSTreeNode node)
  {
    return nodeToCapex.get(node);
  }

  public double getRootOpexFixed()
  {
    return rootOpexFixed;
  }

  public double getRootOpexVar()
  {
    return rootOpexVar;
  }

  public double getRootCapex()
  {
    return rootCapex;
  }
}
