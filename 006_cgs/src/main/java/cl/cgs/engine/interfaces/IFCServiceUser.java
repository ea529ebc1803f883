/*
 * Remote contract with a single boolean check keyed on an RMES user id.
 */
package cl.cgs.engine.interfaces;

import javax.ejb.Remote;

@Remote
public interface IFCServiceUser {
     boolean isAuthorizedToUploadPlant(int rmesUserId);
}
