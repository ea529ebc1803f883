/*
 * Walks the plant tree from the chain's root subsystem in preorder. It records each subsystem in
 * visit order, together with a dotted position string. The getters return the internal list and
 * map themselves, not copies.
 */
package cl.cgs.rmes.utilities;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Los subsistemas de la planta en preorden, con su posicion en el arbol ("1", "1.2", "1.2.1"...).
 */
public class SystemTreeData {

    private final List<Subsystem> subsystems = new ArrayList<Subsystem>();
    private final Map<Subsystem, String> index = new HashMap<Subsystem, String>();

    public SystemTreeData(Chain chain) {
        add(chain.getRootSubsystem(), "1");
    }

    private void add(Subsystem ss, String position) {
        subsystems.add(ss);
        index.put(ss, position);
        // Equipment nodes are treated as leaves: their children are neither listed nor given a
        // position.
        if (ss.getMesNodeType().isEquipment()) {
            return;
        }
        int i = 1;
        for (Subsystem child : ss.getChilds()) {
            // Numbers the children from 1 under the parent's position. For example, the second
            // child of "1.3" becomes "1.3.2".
            add(child, position + "." + i);
            i++;
        }
    }

    public List<Subsystem> getSubsystems() {
        return subsystems;
    }

    public Map<Subsystem, String> getIndex() {
        return index;
    }
}
