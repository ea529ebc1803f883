/*
 * Static helpers that work on a whole POS tree and accept only its root; any other node raises a
 * RuntimeException through checkRoot. The fixed and variable opex totals come from a private
 * visitor, PropertyCalculator, run in post-order over every node; it sums one original opex figure
 * selected by an integer code. createNicknameMap walks the tree in pre-order and indexes each node
 * by nickname. getCapex hands the root to POSCapexOpexProcessor and reads its root result.
 */
package cl.cgs.pos.core.main;

import cl.cgs.pos.ide.model.capex.POSCapexOpexProcessor;
import cl.cgs.rmes.historicCore.IMesNodeVisitor;

import java.util.HashMap;
import java.util.Map;

/**
 * Clase auxiliar para la obtención de datos relacionados con el encadenamiento
 * de los objetos POS en su raiz.
 */
public class POSChainHelper
{

    /**
     * Codes that PropertyCalculator switches on; any other value makes visit throw.
     */
    private static final int OPEX_FIXED = 0;
    private static final int OPEX_VARIABLE = 1;

    public static double getOpexFixed(POSTreeNode rootNode)
    {
        return getProperty(rootNode, OPEX_FIXED);
    }

    public static double getOpexVariable(POSTreeNode rootNode)
    {
        return getProperty(rootNode, OPEX_VARIABLE);
    }

    /**
     * The root is visited too, so a root with opex 2 and two children with 3 and 5 returns 10.
     */
    private static double getProperty(POSTreeNode rootNode, int property)
    {
        checkRoot(rootNode);
        PropertyCalculator cc = new PropertyCalculator(property);
        rootNode.postOrden(cc);
        return cc.getValue();
    }

    private static void checkRoot(POSTreeNode rootNode)
    {
        if (!rootNode.isRoot())
        {
            throw new RuntimeException("El nodo no es raiz");
        }
    }

    public static Map<String, POSTreeNode> createNicknameMap(POSTreeNode rootNode)
    {
        checkRoot(rootNode);
        final Map<String, POSTreeNode> map = new HashMap<String, POSTreeNode>();
        rootNode.preOrden(new IMesNodeVisitor<POSTreeNode>(){
            @Override
            public void visit(POSTreeNode node)
            {
                // If two nodes share a nickname, the one visited later in pre-order overwrites the
                // earlier entry.
                map.put(node.getNickname(), node);
            }
        });
        return map;
    }

    public static double getCapex(POSTreeNode rootNode)
    {
        checkRoot(rootNode);
        POSCapexOpexProcessor cp = new POSCapexOpexProcessor();
        cp.process(rootNode);
        return cp.getRootCapex();
    }

    /**
     * Accumulates one opex property per visited node; the instance is single-use because value is
     * never reset.
     */
    private static class PropertyCalculator implements IMesNodeVisitor<POSTreeNode>
    {

        private double value = 0;
        private int property = 0;

        PropertyCalculator(int property)
        {
            this.property = property;
        }

        @Override
        public void visit(POSTreeNode node)
        {
            switch (property)
            {
                case OPEX_FIXED:
                {
                    value += node.getOriginalOpexFixed();
                    break;
                }
                case OPEX_VARIABLE:
                {
                    value += node.getOriginalOpexVariable();
                    break;
                }
                default:
                {
                    throw new RuntimeException("Propiedad desconocida: " + property);
                }
            }
        }

        public double getValue()
        {
            return value;
        }
    }
}
