package cl.cgs.rmes.imported.tupleManagment.repository.gui.stateManager;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.dialog.RepositoryWizardDialog;

import java.io.File;

/**
 * Elige el manejador de pasos del asistente: con la fuente SAP configurada (conf/ftp.properties)
 * se ofrece tambien la opcion SAP; si no, solo CSV y base de datos.
 */
public final class RepositoryWizardStateManagerFactory {

    private RepositoryWizardStateManagerFactory() {
    }

    public static RepositoryWizardStateManagerI create(RepositoryWizardDialog dialog, Chain chain) {
        // Only existence is checked, so an empty or unreadable file still selects the SAP manager,
        // and FTPConnection then uses its defaults.
        if (new File("conf" + File.separator + "ftp.properties").exists()) {
            return new SAPRepositoryWizardStateManagerImpl(dialog, chain);
        }
        return new RepositoryWizardStateManagerImpl(dialog, chain);
    }
}
