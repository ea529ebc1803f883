/*
 * Applies a processed repository to the chain in the background. If asked, it first strips control
 * characters other than tab from each tuple's comment and order. It then adds the repository when
 * it is new, or replaces the original with it, and logs the alias.
 */
package cl.cgs.rmes.imported.tupleManagment.repository.gui.task;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.repository.IRepository;
import cl.cgs.rmes.imported.tupleManagment.repository.IRepositoryManager;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.basic.BasicRepositoryData;

import javax.swing.SwingWorker;

import org.apache.log4j.Logger;

/**
 * Aplica a la cadena el repositorio ya procesado: lo agrega si es nuevo o reemplaza al original.
 * Con filterCharacters, antes quita de los textos de las tuplas los caracteres de control.
 */
public class RepositoryUpdateTask extends SwingWorker<Void, Void> {

    private static final Logger LOG = Logger.getLogger(RepositoryUpdateTask.class);

    private final Chain chain;
    private final BasicRepositoryData brData;
    /**
     * When true, tuples are cleaned before the repository reaches the chain.
     */
    private final boolean filterCharacters;

    public RepositoryUpdateTask(Chain chain, BasicRepositoryData brData, boolean filterCharacters) {
        this.chain = chain;
        this.brData = brData;
        this.filterCharacters = filterCharacters;
    }

    @Override
    protected Void doInBackground() throws Exception {
        IRepository processed = brData.getProcessedRepository();
        // Cleaning happens before the repository is added or replaced, so the chain only receives
        // cleaned text; other tuple fields are left as they are.
        if (filterCharacters) {
            for (Tuple tuple : processed.getAllTuples()) {
                tuple.setComment(clean(tuple.getComment()));
                tuple.setOrder(clean(tuple.getOrder()));
            }
        }
        IRepositoryManager manager = chain.getRepositoryManager();
        // A new repository is added; otherwise the original is swapped for the processed one, with
        // the chain passed to replace.
        if (brData.isNewRepository()) {
            manager.addRepository(processed);
        } else {
            manager.replace(brData.getOriginalRepository(), processed, chain);
        }
        LOG.info("Repositorio actualizado: " + processed.getAlias());
        return null;
    }

    /**
     * Keeps tabs and drops the other ISO control characters; null stays null. For example,
     * "a\nb\tc" becomes "ab\tc".
     */
    private static String clean(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            if (!Character.isISOControl(c) || c == '\t') {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
