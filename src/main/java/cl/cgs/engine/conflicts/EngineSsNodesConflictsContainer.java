/*
 * Serializable holder of four independent conflict flags: nick, machine type, name and parent. It
 * holds no logic linking them, and each flag changes only through its own setter. IEngineConstants
 * defines matching string keys only for the nick and machine-type conflicts.
 */
package cl.cgs.engine.conflicts;

import java.io.Serializable;

public class EngineSsNodesConflictsContainer implements Serializable {

    /**
     * All four flags start false, so a freshly built container reports no conflict at all.
     */
    private boolean conflictNick = false, conflictTypeMachine = false, conflictName = false,conflictParent=false;
    /**
     * A fixed serialVersionUID keeps serialized instances readable across compatible class
     * changes. An incompatible change to the fields needs this value changed.
     */
    private static final long serialVersionUID = 1L;

    public boolean isConflictNick() {
        return conflictNick;
    }

    public void setConflictNick(boolean conflictNick) {
        this.conflictNick = conflictNick;
    }

    public boolean isConflictTypeMachine() {
        return conflictTypeMachine;
    }

    public void setConflictTypeMachine(boolean conflictTypeMachine) {
        this.conflictTypeMachine = conflictTypeMachine;
    }

    public boolean isConflictName() {
        return conflictName;
    }

    public void setConflictName(boolean conflictName) {
        this.conflictName = conflictName;
    }

    public boolean isConflictParent() {
        return conflictParent;
    }

    public void setConflictParent(boolean conflictParent) {
        this.conflictParent = conflictParent;
    }
}
