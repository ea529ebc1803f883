package cl.cgs.rmes.imported.tupleManagment.repository;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.FindByNickCriteria;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.imported.Tuple;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Repositorio que se llena de una vez con las tuplas ya leidas por nick (por ejemplo desde la base
 * de datos de RMES Data).
 */
public class RepositoryExtended extends Repository {

    public RepositoryExtended() {
        super();
    }

    public RepositoryExtended(String name) {
        super(name);
    }

    /**
     * Guarda las tuplas de cada nick que existe en la cadena, ordenadas por fecha; los nicks que la
     * cadena no tiene se descartan.
     */
    public void fillAndReprocess(Map<String, List<Tuple>> tupleMap, Chain chain) {
        Subsystem root = chain.getRootSubsystem();
        // Each nick is stored through put, so it replaces an existing entry of the same nick and
        // keeps nicks sorted.
        for (Map.Entry<String, List<Tuple>> entry : tupleMap.entrySet()) {
            String nick = entry.getKey();
            // Entries with a null or empty nick or no tuple list are skipped, as is every entry
            // when the chain has no root subsystem.
            if (nick == null || nick.isEmpty() || entry.getValue() == null) {
                continue;
            }
            if (root == null || root.search(new FindByNickCriteria(nick)) == null) {
                continue;
            }
            // Sorting works on a copy, so the caller's list is untouched, and tuples without a
            // date go first.
            List<Tuple> tuples = new ArrayList<Tuple>(entry.getValue());
            tuples.sort(Comparator.comparing(Tuple::getDate, Comparator.nullsFirst(Comparator.naturalOrder())));
            put(nick, tuples);
        }
    }
}
