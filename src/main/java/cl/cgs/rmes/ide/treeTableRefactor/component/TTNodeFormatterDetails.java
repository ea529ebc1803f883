/*
 * Builds a detail label "name : nickname" and extends it by context. A node with no parent gets
 * only the base text. A child of a FRACTION node adds its impact as formatted by
 * RmesNumberFormat.porcentualFormat. A REDUNDANT node adds its min-to-work over its child count. A
 * child of a STANDBY node adds whether it is the main machine.
 */
package cl.cgs.rmes.ide.treeTableRefactor.component;

import cl.cgs.rmes.common.StandbyMachine;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.interfacesRf.MesNodeType;
import cl.cgs.rmes.utilities.RmesNumberFormat;

public class TTNodeFormatterDetails
    implements TTNodeFormatter {

    public TTNodeFormatterDetails() {
    }

    @Override
    public String format(IMesNode node) {

        IMesNode parent = (IMesNode) node.getParent();

        String details = node.getName() + " : " + node.getNickname();

        if (parent == null) {
            return details;
        }

        // The checks run in order and the first match wins, so a REDUNDANT node under a FRACTION
        // parent shows its impact, not its redundancy.
        if (parent.getMesNodeType() == MesNodeType.FRACTION) {
            return details + " |  " + RmesNumberFormat.porcentualFormat(2, node.getImpact());
        }

        if (node.getMesNodeType() == MesNodeType.REDUNDANT) {
            // For example, min-to-work 2 with 3 children appends " | 2:3".
            return details + " | " + node.getMinToWork() + ":" + node.getChildCount();
        }

        if (parent.getMesNodeType() == MesNodeType.STANDBY) {
            StandbyMachine sb = (StandbyMachine) parent;
            // Compares identity with the parent's main node; every other child is labelled
            // standby.
            String sbMode = (sb.getMain() == node) ? "main" : "standby";
            return details + " | " + sbMode;
        }

        return details;

    }

}
