/*
 * Remote EJB contract through which clients check plant codes for duplicates, ask whether a plant
 * needs updating, and delete plants.
 */
package cl.cgs.engine.interfaces;

import java.util.List;

import javax.ejb.Remote;

@Remote
public interface IFCPlanta {
	public void testIFCPlanta();
	
    public boolean checkPlantasLOSCodeDuplicate(String losCodeAux, List<String> losCodeDb);
    
    public boolean isUpdateNeedForSelectedPlant(int losCode, int plantaId);
    
    public boolean deletePlanta(int plantaId);
}
