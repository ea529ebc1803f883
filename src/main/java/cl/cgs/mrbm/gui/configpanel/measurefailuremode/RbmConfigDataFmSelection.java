/*
 * Pairs one failure mode with a mutable include flag. Table rows and RbmConfigFailureModeData hold
 * these objects by reference, so setSelected is seen by every holder.
 */
package cl.cgs.mrbm.gui.configpanel.measurefailuremode;

import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;

public class RbmConfigDataFmSelection {
    private FailureModeRf failureMode;
    /**
     * The constructor always overwrites this default with its include argument.
     */
    private boolean selected = true;    

    public RbmConfigDataFmSelection( FailureModeRf fm, boolean include ) {
       failureMode =  fm;
       selected = include;
    }

    public FailureModeRf getFailureMode() {
        return failureMode;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean include) {
        this.selected = include;
    }
    
    
}
