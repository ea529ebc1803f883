/*
 * Remote EJB contract for a repository update by automatic import, plus a test call.
 */
package cl.cgs.engine.interfaces;

import javax.ejb.Remote;

@Remote
public interface IFCServicesRepository {
    boolean UpdateRepositoryByAutomaticImport();
    
    void test();
}
