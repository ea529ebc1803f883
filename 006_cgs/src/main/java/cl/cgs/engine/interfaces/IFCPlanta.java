/*
 * Remote contract with a test call, a duplicate check on a code against a list of nicknames, and
 * an update check; the code is a String in the duplicate check but an int in the update check.
 */
package cl.cgs.engine.interfaces;

import java.util.List;

import javax.ejb.Remote;

@Remote
public interface IFCPlanta {

    void testIFCPlanta();

    boolean checkPlantasLOSCodeDuplicate(String ivLosCode, List<String> iolsNickNames);

    public boolean isUpdateNeedForSelectedPlant(int ivLosCode, int iivRmesCharNickId);
}
