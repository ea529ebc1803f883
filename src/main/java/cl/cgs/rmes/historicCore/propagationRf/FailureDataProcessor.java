/*
 * Copies the failures of a node's children into the node's own PropagationData. Each child failure
 * is cloned onto that child node, and for FRACTION nodes it is scaled by the child's impact before
 * being appended. The context overload reads each child's data from the context cache, picking
 * slot 0 for production and 1 otherwise. The array overload takes the child data from the caller.
 * Both processFailureData overloads skip equipment nodes silently, while
 * processFailureDataNoEquipment throws on them.
 */
package cl.cgs.rmes.historicCore.propagationRf;

import cl.cgs.rmes.historicCore.PropagationConstants;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.interfacesRf.MesNodeType;
import cl.cgs.rmes.historicCore.util.PropagationContext;
import cl.cgs.rmes.historicCore.util.PropagationData;

import java.util.List;

/**
 * Clase Utilitaria que procesa la informacion de failures en el nodo
 */
public class FailureDataProcessor implements PropagationConstants
{

  public void processFailureData(IMesNode node, PropagationData pData,
          PropagationContext context, boolean production)
  {
    MesNodeType type = node.getMesNodeType();
    if (!type.equals(MesNodeType.EQUIPMENT))
    {
      List<? extends IMesNode> childs = node.getChilds();
      int childCount = childs.size();
      PropagationData[] childPds = new PropagationData[childCount];
      for (int i = 0; i < childCount; i++)
      {
        IMesNode child = childs.get(i);
        // The cache slot must match the kind of data being built, or production and non-production
        // failures would mix.
        childPds[i] = context.getCache(child, production ? 0 : 1);
      }
      processFailureDataNoEquipment(node, pData, childPds);
    }
  }

  public void processFailureData(IMesNode node, PropagationData pData,
          PropagationData[] childPd)
  {
    MesNodeType type = node.getMesNodeType();
    if (!type.equals(MesNodeType.EQUIPMENT))
    {
      this.processFailureDataNoEquipment(node, pData, childPd);
    }
  }

  public void processFailureDataNoEquipment(IMesNode node,
          PropagationData nodeData, PropagationData[] childPds)
  {
    //El objetivo de este metodo es traspasar los datos desde los nodos
    //hijos a la lista principal
    if (node.getMesNodeType().isEquipment())
    {
      String msg = "no se permiten equipos";
      // Equipment nodes are rejected here because the merge reads the children of the node.
      throw new IllegalArgumentException(msg);
    }

    List<IFailure> failList = nodeData.getFailures();

    // childPds is read in step with node.getChilds(), so entry i must hold the data of child i. An
    // array longer than the child list throws IndexOutOfBoundsException.
    for (int i = 0; i < childPds.length; i++)
    {
      PropagationData childPData = childPds[i];
      List<IFailure> failListChilds = childPData.getFailures();
      for (IFailure failChild : failListChilds)
      {
        IMesNode child = node.getChilds().get(i);
        // Cloning onto the child makes each copy record which child it came through.
        IFailure duplicate = failChild.clone(child);
        if (node.getMesNodeType().equals(MesNodeType.FRACTION))
        {
          // Only FRACTION parents scale by the child's impact, and every other parent takes the
          // copies unscaled.
          duplicate.scaleFailures(child.getImpact());
        }
        // Appends without clearing, so running the merge twice for one node duplicates its
        // failures.
        failList.add(duplicate);
      }
    }
  }
}
