package cl.cgs.critialfailuremode.main.manager;

import cl.cgs.critialfailuremode.gui.risk.CfmObjectI;
import cl.sytenix.ishikawa.to.IshikawaNodo;

/**
 * Edits made to a critical failure mode that are not saved yet: its Ishikawa diagram, its
 * criticality rating and whether it is vulnerable. Null means not edited.
 */
public class CfmDataContainer {

    private IshikawaNodo ishikawaNodo;
    private CfmObjectI cfmObject;
    /**
     * This is a Boolean rather than a boolean so that null can mean the vulnerability was not
     * edited.
     */
    private Boolean isVulnerable;

    public IshikawaNodo getIshikawaNodo() {
        return ishikawaNodo;
    }

    public void setIshikawaNodo(IshikawaNodo ishikawaNodo) {
        this.ishikawaNodo = ishikawaNodo;
    }

    public CfmObjectI getCfmObject() {
        return cfmObject;
    }

    public void setCfmObject(CfmObjectI cfmObject) {
        this.cfmObject = cfmObject;
    }

    /**
     * May return null. Unboxing the result straight into a boolean throws NullPointerException
     * when the flag was never edited.
     */
    public Boolean isIsVulnerable() {
        return isVulnerable;
    }

    public void setIsVulnerable(Boolean isVulnerable) {
        this.isVulnerable = isVulnerable;
    }
}
