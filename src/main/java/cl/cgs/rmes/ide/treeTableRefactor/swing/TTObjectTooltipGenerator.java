package cl.cgs.rmes.ide.treeTableRefactor.swing;

import cl.cgs.rmes.common.StandbyMachine;
import cl.cgs.rmes.common.StockpileMachine;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.interfacesRf.MesNodeType;
import cl.cgs.rmes.utilities.RmesNumberFormat;

public class TTObjectTooltipGenerator {

    public String create(IMesNode node) {
        // Each label is HTML so Swing renders the bold text and line breaks. Every field is always
        // listed, and those that do not apply to this node are marked "[No aplica]".
        return "<html><b>Nombre</b>: " + node.getName() + "<br>"
                + "<b>Nick</b>: " + node.getNickname() + "<br>"
                + "<b>Tipo</b>: " + node.getMesNodeType() + "<br>"
                + "<b>Impacto</b>: " + getToolTipImpact(node) + "<br>"
                + "<b>MinToWork</b>: " + getToolTipMinToWork(node) + "<br>"
                + "<b>StandbyMode</b>: " + getToolTipStandbyMode(node) + "<br>"
                + "<b>StockpileData</b>: " + getToolTipStockpileData(node) + "<br>"
                + "</html>";
    }

    /**
     * @return {@link String} representing the impact value for the given node. The value is highlighted if the
     * node's parent is a {@link MesNodeType#FRACTION}; else it is followed by "[No aplica]" (not applicable).
     * A node without parent is also treated as not applicable.
     */
    private String getToolTipImpact(IMesNode node) {
        // The cast assumes that every parent in this tree is an IMesNode.
        IMesNode parent = (IMesNode) node.getParent();
        String imp = RmesNumberFormat.porcentualFormat(2, node.getImpact());
        if (parent == null) {
            return imp + " [No aplica]";
        } else if (parent.getMesNodeType() == MesNodeType.FRACTION) {
            return "<strong>" + imp + "</strong>";
        } else {
            return imp + " [No aplica]";
        }
    }

    /**
     * @return {@link String} representing the MinToWork value for the given node. The value is highlighted if the
     * node is a {@link MesNodeType#REDUNDANT}; else it is followed by "[No aplica]" (not applicable)
     */
    private String getToolTipMinToWork(IMesNode node) {
        String minToWork = Integer.toString(node.getMinToWork());
        // MinToWork is only meaningful for a REDUNDANT node itself, not for its children.
        if (node.getMesNodeType() == MesNodeType.REDUNDANT) {
            return "<strong>" + minToWork + "</strong>";
        } else {
            return minToWork + " [No aplica]";
        }
    }

    /**
     * @return {@link String} representing the StandbyMode value for the given node if its parent is a
     * {@link StandbyMachine}; else "[No aplica]" (not applicable)
     */
    private String getToolTipStandbyMode(IMesNode node) {
        IMesNode parent = (IMesNode) node.getParent();
        if (parent == null) {
            return "[No aplica]";
        }
        if (parent.getMesNodeType() == MesNodeType.STANDBY) {
            // A parent of type STANDBY is expected to be a StandbyMachine. Any other
            // implementation would fail this cast.
            StandbyMachine sb = (StandbyMachine) parent;
            // This is an identity comparison, so the node is "main" only if it is the same
            // instance the machine holds as main.
            return sb.getMain() == node ? "main" : "standby";
        } else {
            return "[No aplica]";
        }
    }

    private String getToolTipStockpileData(IMesNode node) {
        if (node.getMesNodeType() == MesNodeType.STOCKPILE) {
            // A node of type STOCKPILE is expected to be a StockpileMachine instance.
            StockpileMachine sb = (StockpileMachine) node;
            String q0 = RmesNumberFormat.format(2, sb.getQ0());
            String qmax = RmesNumberFormat.format(2, sb.getQMax());
            String in = RmesNumberFormat.format(2, sb.getInStream());
            String out = RmesNumberFormat.format(2, sb.getOutStream());
            // The text starts with a line break so that the four values appear as a list under the
            // "StockpileData" label.
            return "<br> - <b>q0</b>: " + q0
                    + " <br> - <b>qmax</b> : " + qmax
                    + " <br> - <b>in</b> : " + in
                    + " <br> - <b>out</b> : " + out;
        } else {
            return "[No aplica]";
        }
    }
}
