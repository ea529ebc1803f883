/*
 * Remote contract to read and persist a string configuration keyed by an integer plant id.
 */
package cl.cgs.engine.interfaces;

import javax.ejb.Remote;

@Remote
public interface IFCSirMesTupleTypeConf {
    public String getSirMesTupleTypeConf(int rmesIdPlantRodDev);
    public void persist(int rmesIdPlantRootDev,String iosonSTT);
}
