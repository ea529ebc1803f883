/*
 * Remote contract to upload a Plantas entity for a user id, returning a boolean.
 */
package cl.cgs.engine.interfaces;

import cl.cgs.engine.jpa.Plantas;

import javax.ejb.Remote;

@Remote
public interface IFCPlantUploader {
    
    boolean uploadPlant(int rmesUserId, Plantas updatedPlant);
}
