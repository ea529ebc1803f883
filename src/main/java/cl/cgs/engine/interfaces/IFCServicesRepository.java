/*
 * Remote contract with a boolean automatic-import test call and a void test call.
 */
package cl.cgs.engine.interfaces;

import javax.ejb.Remote;

@Remote
public interface IFCServicesRepository {
    boolean testUpdateRepositoryByAutomaticImport();
    void test();
}
