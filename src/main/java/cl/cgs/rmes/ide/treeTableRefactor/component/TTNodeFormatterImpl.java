/*
 * Formats a node as its toString text; the default formatter elsewhere.
 */
package cl.cgs.rmes.ide.treeTableRefactor.component;

import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;

public class TTNodeFormatterImpl
    implements
        TTNodeFormatter {

    @Override
    public String format(IMesNode node) {
        return node.toString();
    }

}
