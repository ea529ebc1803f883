/*
 * Keeps the ordered list of a chain's repositories and links them to the plant. importToPlant
 * points each subsystem whose nick has data in a repository at that repository and reprocesses its
 * historic data, remove unlinks a repository and drops it, and replace runs remove and then
 * importToPlant. The subsystems walked are the chain's root plus root.getChildrenAll(). The name
 * and the list are saved through the ODB context as references and rebuilt on restore.
 */
package cl.cgs.rmes.imported.tupleManagment.repository;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.imported.IHistoricData;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;

import java.util.ArrayList;
import java.util.List;

/**
 * Manager de repositorios tal como se guardaba en la version 0 de los proyectos.
 */
public class RepositoryManager implements IRepositoryManager {

    protected String name;
    protected List<IRepository> repositories = new ArrayList<IRepository>();

    public RepositoryManager() {
        this("");
    }

    public RepositoryManager(String name) {
        this.name = name;
    }

    @Override
    public List<IRepository> getRepositories() {
        return repositories;
    }

    @Override
    public void addRepository(IRepository repository) {
        // contains uses equals, so adding the same or an equal repository twice keeps a single
        // entry.
        if (!repositories.contains(repository)) {
            repositories.add(repository);
        }
    }

    @Override
    public void importToPlant(IRepository repository, Chain chain) {
        List<String> nicks = repository.getNicks();
        for (Subsystem ss : getAllSubsystems(chain)) {
            IHistoricData hd = ss.getImportedData();
            String nick = ss.getNickname();
            // Subsystems without imported data or without a nick are skipped, and a nick the
            // repository lacks leaves that subsystem's current repository as it was.
            if (hd != null && nick != null && nicks.contains(nick)) {
                hd.setRepository(repository);
                // mean times and fitted distribution come from the stored tuples
                hd.processTuples();
                hd.setDistribution();
            }
        }
    }

    @Override
    public void remove(IRepository repository, Chain chain) {
        for (Subsystem ss : getAllSubsystems(chain)) {
            IHistoricData hd = ss.getImportedData();
            // Compared by identity, so only subsystems pointing at this exact instance are
            // unlinked, not ones holding an equal copy.
            if (hd != null && hd.getRepository() == repository) {
                hd.setRepository(null);
            }
        }
        repositories.remove(repository);
    }

    @Override
    public void replace(IRepository oldRepository, IRepository newRepository, Chain chain) {
        // Every subsystem is unlinked from the old repository before the new one is linked by
        // importToPlant at the end.
        remove(oldRepository, chain);
        int index = repositories.indexOf(oldRepository);
        if (index >= 0) {
            repositories.set(index, newRepository);
        } else {
            addRepository(newRepository);
        }
        importToPlant(newRepository, chain);
    }

    private static List<Subsystem> getAllSubsystems(Chain chain) {
        // A chain with no root subsystem gives an empty list, so import and remove then touch only
        // the repository list.
        Subsystem root = chain.getRootSubsystem();
        List<Subsystem> all = new ArrayList<Subsystem>();
        if (root != null) {
            all.add(root);
            all.addAll(root.getChildrenAll());
        }
        return all;
    }

    @Override
    public ODBElement persist(ODBContext ctx) throws ODBException {
        ODBElement e = ctx.createElement(getDescriptorName());
        e.setAttribute("name", name);
        e.addReferencesGroup("repositories", "repository", repositories, ctx);
        return e;
    }

    @Override
    public String getDescriptorName() {
        return "RepositoryManager";
    }

    @Override
    public void restore(ODBElement e, ODBContext ctx) throws ODBException {
        name = e.getAttribute("name", "");
        // A fresh list replaces the current one, so restored references are never mixed with
        // repositories added before restore.
        repositories = new ArrayList<IRepository>();
        e.getReferencesGroup("repositories", repositories, ctx);
    }
}
