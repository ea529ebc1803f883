/*
 * Adapts a Subsystem into a scheduling Contact, using its name as display name and its nickname as
 * id. Equality is decided by that id alone, so a contact is also equal to a Subsystem with the
 * same nickname.
 */
package cl.cgs.opm.ide.dialog.modificar.planner.data;

import cl.cgs.rmes.common.Subsystem;

import com.mindfusion.scheduling.model.Contact;

public class OPMContact extends Contact{

    public OPMContact(Subsystem ss){
        setName(ss.getName());
        setId(ss.getNickname());
    }

    
    @Override
    public String toString() {
        return getName();
    }

    @Override
    public boolean equals(Object obj) {
        if(obj instanceof OPMContact){
           OPMContact other = (OPMContact) obj;
           return getId().equals(other.getId());
        }else if(obj instanceof Subsystem){
            Subsystem other = (Subsystem) obj;
           return getId().equals(other.getNickname());
        }
        return false;
    }
}
