/*
 * Remote contract returning the server version as a String, plus a test call.
 */
package cl.cgs.engine.interfaces;

import javax.ejb.Remote;

@Remote
public interface IFCServerInfo {
    String getRmesServerVersion();
    
    void test();
    
}
