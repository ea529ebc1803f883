/*
 * Finds a system by exact nickname match. getSystem stays null until a match, and when several
 * nodes match, the last one visited wins.
 */
package cl.cgs.opm.core.elements.systems.visitor;

import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;

public class OPMSearchVisitor implements IOPMVisitor<OPMSystem>{

        private final String nick;
        private OPMSystem system;

        public OPMSearchVisitor(String nick) {
            this.nick = nick;
        }

        @Override
        public void visit(OPMSystem node) {
            // A node whose nickname is null throws here, since equals is called on that nickname.
            if (node.getNickname().equals(nick))
                system = node;
        }

        public OPMSystem getSystem() {
            return system;
        }  
    
}
