/*
 * Shared helpers for diagram editing actions: structural checks before nodes are added, reduction
 * of a tree selection to the nodes worth copying, and equal sharing of impact time among a
 * fraction node's children. The checks signal a refusal by throwing POSException, and the other
 * helpers return a result or change nodes in place.
 */
package cl.cgs.pos.ide.action.diagram;

import cl.cgs.math.distributions.tools.Probability;
import cl.cgs.pos.core.exception.POSException;
import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.utilities.POSKey;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.swing.tree.TreePath;

public class POSDiagramUtilities {

    /**
     * Starts at the given node and climbs through every ancestor, throwing at the first redundant
     * one. Reaching past the root (null) ends the climb without error.
     */
    static void checkRedundanCondition(POSTreeNode parentNode)
            throws POSException {
        if (parentNode == null) {
            return;
        }
        if (parentNode.getMesNodeType().isRedundant()) {
            throw new POSException(POSKey.Configuraciones_Redundantes_no_pueden_contener_Configuraciones_Fraccionados_a_ningun_nivel);
        } else {
            checkRedundanCondition(parentNode.getPOSParent());
        }
    }

    /**
     * Child limits by parent type: equipment takes none, standby and stockpile take two, and
     * parallel takes three. Each limit is tested by equality with the current child count.
     */
    public static void checkParentForAddAction(POSTreeNode parentNode)
            throws POSException {
        // 1. Un equipo no puede tener hijos
        if (parentNode.getMesNodeType().isEquipment()) {
            throw new POSException(POSKey.No_es_posible_agregar_mas_equipos_a_la_configuracion);
        }

        // 2. En Standby no se pueden agregar mas de 2 hijos.
        if (parentNode.getMesNodeType().isStandby() && parentNode.getChildCount() == 2) {
            throw new POSException(POSKey.No_es_posible_agregar_mas_equipos_a_la_configuracion);
        }

        // 3. En Stockpile no se pueden agregar mas de 2 hijos
        if (parentNode.getMesNodeType().isStockpile() && parentNode.getChildCount() == 2) {
            throw new POSException(POSKey.No_es_posible_agregar_mas_equipos_a_la_configuracion);
        }

        // 4. En Parallel no se pueden agregar mas de 3 hijos
        if (parentNode.getMesNodeType().isParallel() && parentNode.getChildCount() == 3) {
            throw new POSException(POSKey.No_es_posible_agregar_mas_equipos_a_la_configuracion);
        }
    }

    /**
     * Sorts the caller's array in place, so ancestors come before their descendants and one pass
     * is enough. The array must not be empty. Example: selected paths A/B, A/B/C and A/D give
     * nodes B and D, because A/B/C lies under the already kept A/B.
     */
    public static POSTreeNode[] getEffectiveNodesForCopy(TreePath[] selectionPaths) {
        LinkedList<TreePath> parentPaths = new LinkedList<TreePath>();
        //1. Sort paths by length
        Arrays.sort(selectionPaths, new TreePathSizeComparator());
        // A path of length one is the root. It covers every other node, so only the root is
        // returned.
        if (selectionPaths[0].getPathCount() == 1) {
            /**
             * The root is selected: copy it alone
             */
            parentPaths.add(selectionPaths[0]);
        } else {
            //2. Now, select nodes that aren't descendants of already selected nodes
            int n = selectionPaths.length;
            for (int i = 0; i < n; i++) {
                TreePath path = selectionPaths[i];
                boolean descendant = false;
                for (Iterator<TreePath> itr = parentPaths.iterator(); itr.hasNext();) {
                    TreePath parent = itr.next();
                    POSTreeNode node = (POSTreeNode) parent.getLastPathComponent();
                    // Only non-leaf kept paths are tested, since a leaf cannot have descendants in
                    // the selection.
                    if (!node.isLeaf() && parent.getPathCount() < path.getPathCount() && parent.isDescendant(path)) {
                        descendant = true;
                        break;
                    }
                }
                if (!descendant) {
                    parentPaths.add(path);
                }
            }
        }
        int i = 0;

        POSTreeNode[] nodes = new POSTreeNode[parentPaths.size()];

        for (TreePath path : parentPaths) {
            nodes[i++] = (POSTreeNode) path.getLastPathComponent();
        }
        return nodes;
    }

    private static class TreePathSizeComparator implements Comparator<TreePath> {

        @Override
        public int compare(TreePath o1, TreePath o2) {
            // Path lengths are small positive counts, so subtraction cannot overflow.
            return o1.getPathCount() - o2.getPathCount();
        }
    }

    /**
     * Non-fraction nodes, and fractions with no children, are left unchanged.
     */
    public static void updateImpactTime(POSTreeNode parentNode) {
        if (!parentNode.getMesNodeType().isFraction()) {
            return;
        }

        List<POSTreeNode> childs = parentNode.getChilds();
        if (childs == null || childs.isEmpty()) {
            return;
        }

        int n = childs.size();

        int sum = 0;

        // Each child gets an equal share, 1/n. Its integer form is counted in units of 1e-8.
        double imp = 1.0 / n;
        for ( Iterator iterator = childs.iterator(); iterator.hasNext(); ){
        	POSTreeNode child = (POSTreeNode)iterator.next();        	
            
            Probability impTime = new Probability( imp );
            
            sum+= impTime.intValue();
            
            child.setImpactTimeSafe(impTime);
        }
        
        // The shares are truncated in integer form, so any shortfall from 100000000 is added to
        // the first child. Example: with three children each share is 33333333, the sum is
        // 99999999, and the first child's share becomes 33333334.
        if( sum < 100000000 )
        {
            int diff = 100000000 - sum;
            POSTreeNode first = childs.get( 0 );
            Probability impSafe = first.getImpactTimeSafe();
            int intValue = impSafe.intValue();
            impSafe.setIntValue( intValue+diff );
        }
    }
}
