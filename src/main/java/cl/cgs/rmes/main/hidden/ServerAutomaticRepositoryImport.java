/*
 * Test action that asks a new BeanServicesRepository to update the server repository by automatic
 * import and logs whether it succeeded, showing a wait cursor on the owner window meanwhile.
 */
package cl.cgs.rmes.main.hidden;

import cl.cgs.rmes.context.ModuleContext;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.server.BeanServicesRepository;

import java.awt.Cursor;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class ServerAutomaticRepositoryImport extends AbstractAction {
    
    /**
     * Per-instance logger from the plugin services; used here for the two result messages.
     */
    private final PluginLogger LOG = PluginServices
            .getLogger(ServerAutomaticRepositoryImport.class);
    
    private final Window window;
    private final ModuleContext context;

    /**
     * Package-private, so it is created from this package, as MainHiddenUtilsAction does; window
     * must be non-null because actionPerformed sets its cursor.
     */
    ServerAutomaticRepositoryImport(Window window, ModuleContext context) {
        this.window = window;
        this.context = context;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        try {
            // The import runs synchronously on the calling thread; the finally block restores the
            // default cursor even when it throws, and the exception still propagates.
            window.setCursor(new Cursor(Cursor.WAIT_CURSOR));
            final BeanServicesRepository beanServicesRepository = new BeanServicesRepository();
            // Only the boolean result is used, and it is logged rather than shown to the user.
            if(beanServicesRepository.testUpdateRepositoryByAutomaticImport()) {
                LOG.info("Caraga automatizada de repositorio en el servidor realizada");
            } else {
                LOG.info("Caraga automatizada de repositorio en el servidor no pudo ser realizada");
            }
        } finally {
            window.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }
    }

    @Override
    public Object getValue(String key) {
        if (key.equals("Name")) {
            return "Test carga automatica repositorio servidor";
        }
        return super.getValue(key);
    }

}
