/*
 * Declares a persistable store of tuple lists keyed by equipment nick, together with the plant
 * nicks that use it. Implementations also copy themselves, save to and load from a file, rename or
 * drop a nick, look nicks up by index and hold a separate temporary tuple list.
 */
package cl.cgs.rmes.imported.tupleManagment.repository;

import cl.cgs.rmes.imported.Tuple;
import cl.garvonix.odb.core.ODBPersistent;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * Repositorio de tuplas (detenciones) por nick de equipo, con los nicks de la planta que lo usan.
 */
public interface IRepository extends ODBPersistent {

    String getAlias();

    void put(String nick, List<Tuple> tuples);

    List<Tuple> getTuples(String nick);

    List<Tuple> getAllTuples();

    void addNickInUse(String nick);

    void removeNickInUse(String nick);

    boolean isUsed();

    List<String> getNicksInUse();

    Repository duplicate();

    void persistOnFile(File fileRepo) throws IOException;

    void restoreFromFile(File fileRepo) throws IOException;

    String getNick(int index);

    List<String> getNicks();

    String getFilename(String nick);

    void remove(String nick);

    boolean isEmpty();

    int size();

    void updateNick(String oldNick, String newNick);

    void setTempTuples(List<Tuple> tuplas);

    List<Tuple> getTempTuplas();
}
