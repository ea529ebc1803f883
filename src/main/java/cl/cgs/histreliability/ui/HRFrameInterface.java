/*
 * Contract for views that receive calculated data and a subsystem, then refresh through
 * updateForm.
 */
package cl.cgs.histreliability.ui;

import cl.cgs.rmes.calculators.reliability.HRData;
import cl.cgs.rmes.common.Subsystem;

public interface HRFrameInterface {
    
    public void setData(HRData data);
    
    public void setSubsystem(Subsystem ss);
    
    public void updateForm();

}
